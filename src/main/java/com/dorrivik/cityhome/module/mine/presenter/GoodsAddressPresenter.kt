/*
 * Loads the address list for LoginInfoManager's uid one page at a time, and marks one address as
 * the default. getData resets or keeps the page counter and builds the request body, and
 * requestData sends it. The callback then advances page, sets mHasData and picks the content,
 * empty, no-more or error state. These fields persist across calls, so a refresh (status 0) resets
 * them before the request goes out.
 */
package com.dorrivik.cityhome.module.mine.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.AddressListBean
import com.dorrivik.cityhome.module.mine.contract.GoodsAddressContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoodsAddressPresenter(private val mView: GoodsAddressContract.IView) : GoodsAddressContract.IPresenter {

    /**
     * Set once any page has been shown since the last refresh. It decides whether an empty or
     * failed reply keeps the list on screen or replaces it.
     */
    private var mHasData = false
    /**
     * Next 1-based page to request. It moves forward only after a non-empty page within totalPage
     * arrives.
     */
    private var page = 1
    private val pageSize = 10
    /**
     * Holds -1 until the first successful reply, and is read only right after each reply
     * overwrites it.
     */
    private var totalPage = -1

    override fun getData(status: Int) {
        // 0 = refresh, 1 = load more
        if (status == 0) {
            // Clearing mHasData here makes a failed or empty first page show the error or empty
            // view instead of a load-more footer.
            page = 1
            mHasData = false
        }
        val json = JSONObject()
        json["uid"] = LoginInfoManager.uid
        json["pageNo"] = page
        json["pageSize"] = pageSize
        requestData(status, json)
    }

    private fun requestData(status: Int, json: JSONObject) {
        mView.showLoadingView(true)
        ServiceClient.service.addressList(BaseModel.generalRequestBody(json))
            .enqueue(object : Callback<AddressListBean> {
                override fun onResponse(call: Call<AddressListBean>,
                                        response: Response<AddressListBean>
                ) {
                    // A view that is no longer alive gets no calls at all, not even the one that
                    // hides loading.
                    if (!mView.isAlive()) {
                        return
                    }
                    mView.showLoadingView(false)
                    // Runs on every reply, before any branch.
                    mView.onLoadMoreComplete()
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            val dataList = response.body()!!.dataList
                            totalPage = response.body()!!.totalPage
                            // Example with totalPage 3: a refresh takes page to 2, and two load
                            // mores take it to 4. The next load more then asks for page 4, and
                            // because 4 > 3 the reply falls through to noMoreData.
                            if (dataList.isNotEmpty() && page <= totalPage) {
                                mHasData = true
                                // A status other than 0 or 1 still advances page, but neither
                                // setter receives the list.
                                page++
                                when (status) {
                                    0 -> {
                                        mView.setNewData(dataList)
                                    }
                                    1 -> {
                                        mView.addData(dataList)
                                    }
                                }
                                mView.showContentView(true)
                                mView.showErrorView(false)
                                mView.showEmptyView(false)
                                return
                            } else {
                                // An empty reply after earlier rows means the end of the list;
                                // with no earlier rows it shows the empty view.
                                if (mHasData) {
                                    mView.showContentView(true)
                                    mView.showErrorView(false)
                                    mView.showEmptyView(false)
                                    mView.noMoreData()
                                } else {
                                    mView.showContentView(false)
                                    mView.showEmptyView(true)
                                    mView.showErrorView(false)
                                }
                                return
                            }
                        }
                    }
                    // Reached on an HTTP error or on a body code that BaseModel does not count as
                    // success.
                    dealError()
                }

                override fun onFailure(call: Call<AddressListBean>, t: Throwable) {
                    if (!mView.isAlive()) {
                        return
                    }
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    dealError()
                }
            })
    }

    /**
     * Keeps loaded rows and reports a load-more failure; with nothing loaded it shows the error
     * view instead.
     */
    private fun dealError() {
        if (mHasData) {
            mView.showContentView(true)
            mView.showErrorView(false)
            mView.loadMoreFailed()
        } else {
            mView.showContentView(false)
            mView.showErrorView(true)
        }
    }

    /**
     * The view hears back only on a success code. Failures and rejected codes produce no view
     * call.
     */
    override fun setDefaultAddress(addressId: String) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        map["addressId"] = addressId
        ServiceClient.service.updateDefaultAddress(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo> {
                override fun onResponse(call: Call<ResultInfo>,
                                        response: Response<ResultInfo>) {
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            mView.setDefaultAddress()
                        }
                    }
                }

                override fun onFailure(call: Call<ResultInfo>, t: Throwable) {
                }
            })
    }

}

/*
 * Loads the paged list of live rooms and checks whether the logged-in user is a merchant, posting
 * both results to the view. getData(0) restarts from page 1, and getData(1) loads the next page.
 * requestData then chooses content, empty, no-more or error states from the page counter and
 * mHasData. page always points at the next page to request and advances only after a non-empty
 * page arrives, so a failed load retries the same page.
 */
package com.dorrivik.cityhome.module.live.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.LiveRoomBean
import com.dorrivik.cityhome.bean.MerchantsBean
import com.dorrivik.cityhome.module.live.contract.LiveHomeContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveHomePresenter(private val mView: LiveHomeContract.IView) : LiveHomeContract.IPresenter {
    /**
     * Starts at 1 and is reset by getData(0).
     */
    private var page = 1
    /**
     * True once any page has loaded since the last refresh. It decides whether an empty or failed
     * response keeps the list shown or replaces it with the empty or error view.
     */
    private var mHasData = false
    /**
     * Stays -1 until the first successful response sets it from the server.
     */
    private var totalPage: Int = -1
    private val pageSize = 10

    /**
     * Any status other than 0 or 1 still sends a request, but its rows are never put into the
     * list.
     */
    override fun getData(status: Int) {
        if (status == 0) {
            page = 1
            mHasData = false
        }
        val json = JSONObject()
        json["pageNo"] = page
        json["pageSize"] = pageSize
        requestData(status, json)
    }

    override fun isMerchants() {
        val json = JSONObject()
        json["uid"] = LoginInfoManager.uid
        // The result is true only when a success code arrives with a non-empty shopId. Failures
        // and non-success codes send nothing to the view.
        ServiceClient.getService().isMerchant(BaseModel.generalRequestBody(json))
            .enqueue(object : Callback<MerchantsBean> {
                override fun onResponse(
                    call: Call<MerchantsBean>,
                    response: Response<MerchantsBean>
                ) {
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            val shopId = response.body()!!.shopId
                            if (shopId.isNullOrEmpty()) {
                                mView.isMerchants(false, "")
                            } else {
                                mView.isMerchants(true, shopId)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<MerchantsBean>, t: Throwable) {
                }
            })
    }

    private fun requestData(status: Int, json: JSONObject) {
        mView.showLoadingView(true)
        ServiceClient.getService().getRoomList(BaseModel.generalRequestBody(json))
            .enqueue(object : Callback<ResultListInfo<LiveRoomBean>> {
                override fun onResponse(
                    call: Call<ResultListInfo<LiveRoomBean>>,
                    response: Response<ResultListInfo<LiveRoomBean>>
                ) {
                    // A response that arrives after the view is gone is dropped before any view
                    // call.
                    if (!mView.isAlive()) return
                    mView.showLoadingView(false)
                    // Called on every response that reaches this point, success or not, so the
                    // pending load-more state always ends.
                    mView.onLoadMoreComplete()
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            val dataList = response.body()!!.dataList
                            totalPage = response.body()!!.totalPage
                            // Example: with totalPage 3, a request for page 4 means nothing is
                            // left. If rows are already shown, only no-more-data is signalled;
                            // otherwise the empty view appears. page does not advance on this
                            // path.
                            if (dataList.isEmpty() || page > totalPage) {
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
                            // page advances only here, so the next load-more asks for the
                            // following page.
                            mHasData = true
                            page++
                            when (status) {
                                0 -> {
                                    // A refresh replaces the list, and a load-more appends to it.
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
                        }
                    }
                    // Reached when the HTTP call fails or the server code is not success.
                    dealError()
                }

                override fun onFailure(call: Call<ResultListInfo<LiveRoomBean>>, t: Throwable) {
                    if (!mView.isAlive()) return
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    dealError()
                }
            })
    }

    /**
     * If rows are already shown, a failure keeps them and only marks the load-more as failed. If
     * no rows are shown, the error view replaces the content.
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
}

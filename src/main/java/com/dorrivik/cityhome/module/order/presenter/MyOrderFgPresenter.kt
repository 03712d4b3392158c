/*
 * Loads one order-state list page by page and runs the per-order confirm-receipt, cancel and
 * delete requests, reporting to the list view. getData keeps the paging state. A refresh (status
 * 0) resets to page one, each non-empty page moves the counter forward, and the server's totalPage
 * decides when no more data remains. mHasData records whether the current load sequence has shown
 * rows. That flag chooses between keeping the list with a no-more or load-failed signal and
 * showing the empty or error view. Each action request opens a loading dialog and ends with
 * showLoadingResult, status 0 with a success text or 1 with a failure text plus the server or
 * exception message.
 */
package com.dorrivik.cityhome.module.order.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.MyOrderBean
import com.dorrivik.cityhome.module.order.contract.MyOrderContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyOrderFgPresenter(private val mView: MyOrderContract.IView) : MyOrderContract.IPresenter {
    /**
     * True once any page of the current sequence returned rows. A refresh resets it, so a failed
     * or empty refresh shows the error or empty view even if rows were shown before.
     */
    private var mHasData = false
    private val pageSize = 10
    /**
     * Page number sent in the next request. It moves forward only after a page with rows has been
     * delivered.
     */
    private var page = 1
    /**
     * Last totalPage reported by the server. The -1 is overwritten by the first successful
     * response before it is read.
     */
    private var totalPage = -1

    // status: 0 refreshes from the first page, 1 loads the next page
    override fun getData(status: Int, type: String) {
        // A refresh resets page and mHasData before the request is built. A load-more keeps both,
        // so it asks for the page after the last one delivered.
        if (status == 0) {
            page = 1
            mHasData = false
        }
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        map["state"] = type
        map["pageNo"] = page
        map["pageSize"] = pageSize
        mView.showLoadingView(true)
        ServiceClient.getService()
            .getMyOrder(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultListInfo<MyOrderBean>> {
                override fun onResponse(
                    call: Call<ResultListInfo<MyOrderBean>>,
                    response: Response<ResultListInfo<MyOrderBean>>
                ) {
                    // Stale responses for a destroyed view are dropped before any UI call.
                    if (!mView.isAlive()) return
                    mView.showLoadingView(false)
                    // Load-more completion is signalled on every live response, even on a refresh,
                    // so a pending load-more indicator always ends.
                    mView.onLoadMoreComplete()
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        val data: List<MyOrderBean>? = response.body()!!.dataList
                        totalPage = response.body()!!.totalPage
                        // page is still the number that was requested. Example: totalPage 3 and
                        // pages 1 to 3 delivered leave page at 4, so the next load-more is treated
                        // as no more data even if rows come back. An empty first page with
                        // mHasData false shows the empty view.
                        if (data.isNullOrEmpty() || page > totalPage) {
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
                        } else {
                            mHasData = true
                            // Example: a refresh with 10 rows sets page from 1 to 2, so the next
                            // status 1 call asks for pageNo 2.
                            page++
                            when (status) {
                                // Only status 0 replaces the list and only status 1 appends. Any
                                // other status delivers nothing, but page has already moved
                                // forward.
                                0 -> mView.setNewData(data)
                                1 -> mView.addData(data)
                            }
                            mView.showContentView(true)
                            mView.showErrorView(false)
                            mView.showEmptyView(false)
                        }
                    } else
                        dealError()
                }

                override fun onFailure(call: Call<ResultListInfo<MyOrderBean>>, t: Throwable) {
                    if (!mView.isAlive()) return
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    dealError()
                }

            })
    }

    /**
     * With rows already shown, the list stays and only the load-more fails. Without rows, the
     * content is swapped for the error view.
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

    override fun confirmReceive(orderId: String) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        map["orderId"] = orderId
        // The dialog is opened here and closed only through showLoadingResult in either callback.
        // Unlike getData, these callbacks do not check isAlive.
        mView.showLoadingDialog(true)
        ServiceClient.getService()
            .confirmReceive(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo> {
                override fun onResponse(
                    call: Call<ResultInfo>,
                    response: Response<ResultInfo>
                ) {
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        mView.showLoadingResult(0, "确定收货成功")
                        // onSuccess follows the result message, the same call deleteOrder makes
                        // after a delete.
                        mView.onSuccess()
                    } else
                        mView.showLoadingResult(1, "确定收货失败" + (response.body()?.msg ?: response.message()))
                }

                override fun onFailure(call: Call<ResultInfo>, t: Throwable) {
                    mView.showLoadingResult(1, "确定收货失败" + t.message)
                }

            })
    }

    override fun orderCancel(orderId: String) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        map["orderId"] = orderId
        mView.showLoadingDialog(true)
        ServiceClient.getService()
            .orderCancel1(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo> {
                override fun onResponse(
                    call: Call<ResultInfo>,
                    response: Response<ResultInfo>
                ) {
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        mView.showLoadingResult(0, "订单取消成功")
                        // The cancelled id goes back to the view, unlike confirm and delete, which
                        // call the argument-less onSuccess.
                        mView.onCancelSuccess(orderId)
                    } else
                        mView.showLoadingResult(1, "订单取消失败" + (response.body()?.msg ?: response.message()))
                }

                override fun onFailure(call: Call<ResultInfo>, t: Throwable) {
                    mView.showLoadingResult(1, "订单取消失败" + t.message)
                }

            })
    }

    override fun deleteOrder(orderId: String) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        map["orderId"] = orderId
        mView.showLoadingDialog(true)
        ServiceClient.getService()
            .deleteOrder(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo> {
                override fun onResponse(
                    call: Call<ResultInfo>,
                    response: Response<ResultInfo>
                ) {
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        mView.showLoadingResult(0, "订单删除成功")
                        mView.onSuccess()
                    } else
                        mView.showLoadingResult(1, "订单删除失败" + (response.body()?.msg ?: response.message()))
                }

                override fun onFailure(call: Call<ResultInfo>, t: Throwable) {
                    mView.showLoadingResult(1, "订单删除失败" + t.message)
                }

            })
    }

}

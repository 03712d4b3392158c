/*
 * Serves one points-order list tab: it pages through orders filtered by a state string and
 * confirms receipt of an order, reporting to MyOrderFragmentContract.IView. getData keeps page and
 * mHasData shared between the request builder and the response callback; status 0 restarts from
 * page 1 and status 1 appends the next page. confirmReceipt does not touch the paging state and
 * signals the view only on a success code.
 */
package com.dorrivik.cityhome.module.score.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.ScoreOrderBean
import com.dorrivik.cityhome.module.order.contract.MyOrderFragmentContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ScoreOrderFgPresenter(private val mView: MyOrderFragmentContract.IView) : MyOrderFragmentContract.IPresenter{
    /**
     * Replaced by each successful response before the page comparison reads it.
     */
    private var totalPage: Int = -1
    private var page = 1
    private val pageSize = 10
    /**
     * Set after the first non-empty page since the last refresh; decides between keeping the list
     * with a footer state and showing a full empty or error view.
     */
    private var mHasData = false
    override fun getData( status: Int,type:String) {
        if (status ==0){
            page = 1
            mHasData = false
        }
        val map= JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        // The state filter is sent as given, so an empty string goes to the server unchanged.
        map["state"] = type
        map["pageNo"] = page
        map["pageSize"] = pageSize

        ServiceClient.getService().scoreOrderList(BaseModel.generalRequestBody(map)).enqueue(object : Callback<ResultListInfo<ScoreOrderBean>>{
            override fun onResponse(
                call: Call<ResultListInfo<ScoreOrderBean>>,
                response: Response<ResultListInfo<ScoreOrderBean>>
            ) {
                if (!mView.isAlive()) {
                    return
                }
                // Both the loading view and the load-more footer are stopped before any result is
                // judged, so every path below starts from a settled footer.
                mView.showLoadingView(false)
                mView.onLoadMoreComplete()
                if (response.isSuccessful) {
                    val code = response.body()!!.code
                    if (BaseModel.isSuccess(code!!)) {
                        val data = response.body()!!.dataList
                        totalPage =response.body()!!.totalPage
                        // True for a null or empty list, or once page has passed totalPage. For
                        // example, with totalPage 2, two loads leave page at 3, so the third
                        // response ends paging with noMoreData.
                        if ((data?.isEmpty() != false) || page > totalPage) {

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
                        mHasData = true
                        // Only a page with items advances the counter, so a failed load-more
                        // requests the same page again.
                        page++
                        when (status) {
                            0 -> mView.setNewData(data)
                            1 -> mView.addData(data)
                        }

                        mView.showContentView(true)
                        mView.showErrorView(false)
                        mView.showEmptyView(false)
                        return
                    }
                }
                // Covers an HTTP error or a non-success code.
                dealError()
            }

            override fun onFailure(call: Call<ResultListInfo<ScoreOrderBean>>, t: Throwable) {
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
     * An existing list stays visible and only the load-more is marked failed; with no data yet,
     * the error view replaces the content.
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

    override fun confirmReceipt(orderId: String) {
        val map= JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["orderId"] = orderId

        ServiceClient.getService().confirmReceiveGoods(BaseModel.generalRequestBody(map)).enqueue(object : Callback<ResultInfo>{
            override fun onResponse(call: Call<ResultInfo>, response: Response<ResultInfo>) {
                if (!mView.isAlive()) {
                    return
                }
                if (response.isSuccessful){
                    val code = response.body()!!.code
                    if (BaseModel.isSuccess(code!!)) {
                        // Called only when the HTTP call succeeds and the code counts as success;
                        // every other outcome leaves the view untouched.
                        mView.setConfirmSuccess()
                    }
                }
            }

            override fun onFailure(call: Call<ResultInfo>, t: Throwable) {

            }

        })
    }

}

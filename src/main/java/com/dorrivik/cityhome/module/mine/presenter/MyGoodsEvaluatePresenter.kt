/*
 * Loads the user's evaluation list one page at a time through the myEvaluate service call and
 * decides whether the view shows the content, empty or error state. getData(0) resets paging and
 * replaces the list, while other status values continue from the stored page. page, mHasData and
 * totalPage persist between calls and are shared by both callbacks. page advances only after a
 * page is accepted, so a failed request retries the same page on the next call. Both callbacks
 * return early once the view is no longer alive.
 */
package com.dorrivik.cityhome.module.mine.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.MyEvaluateBean
import com.dorrivik.cityhome.module.mine.contract.MyGoodsEvaluateContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyGoodsEvaluatePresenter(private val mView: MyGoodsEvaluateContract.IView) : MyGoodsEvaluateContract.IPresenter {

    /**
     * Number of the next page to request. It starts at 1 and is incremented only inside the
     * accepted-page branch of onResponse.
     */
    private var page: Int = 1
    private val pageSize: Int = 10
    /**
     * True once at least one page has been shown since the last refresh. It decides whether
     * failures and empty results keep the existing list or replace it with the error or empty
     * screen.
     */
    private var mHasData: Boolean = false
    /**
     * Stays at -1 until the first successful response sets it.
     */
    private var totalPage: Int = -1

    override fun getData(status: Int) {
        // Status 0 is a refresh. Any other value keeps page and mHasData, so the request fetches
        // the next page after those already shown.
        if (status == 0) {
            page = 1
            mHasData = false
        }
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        map["pageNo"] = page
        map["pageSize"] = pageSize
        ServiceClient.service.myEvaluate(BaseModel.generalRequestBody(map)).enqueue(object : Callback<ResultListInfo<MyEvaluateBean>> {
            override fun onFailure(call: Call<ResultListInfo<MyEvaluateBean>>, t: Throwable) {
                if (!mView.isAlive()) return
                mView.showLoadingView(false)
                mView.onLoadMoreComplete()
                dealError()
            }

            override fun onResponse(call: Call<ResultListInfo<MyEvaluateBean>>, response: Response<ResultListInfo<MyEvaluateBean>>) {
                if (!mView.isAlive()) return
                mView.showLoadingView(false)
                mView.onLoadMoreComplete()
                // Only an HTTP success whose body code passes BaseModel.isSuccess reaches the list
                // handling. Every other response falls through to dealError.
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    val list = response.body()!!.dataList
                    totalPage = response.body()!!.totalPage
                    // Example: with totalPage 3, after pages 1 to 3 are accepted, page is 4. The
                    // next response fails the page <= totalPage check, and because mHasData is
                    // true it reaches noMoreData. An empty first page, with mHasData false, shows
                    // the empty view instead.
                    if (list.isNotEmpty() && page <= totalPage) {
                        mHasData = true
                        page++
                        when {
                            status == 0 -> mView.setNewData(list)
                            status == 1 -> mView.addData(list)
                        }
                        mView.showContentView(true)
                        mView.showErrorView(false)
                        mView.showEmptyView(false)
                        return
                    } else if (mHasData) {
                        mView.showContentView(true)
                        mView.showErrorView(false)
                        mView.showEmptyView(false)
                        mView.noMoreData()
                        return
                    } else {
                        mView.showContentView(false)
                        mView.showEmptyView(true)
                        mView.showErrorView(false)
                        return
                    }
                }
                dealError()
            }
        })
    }

    /**
     * When a list is already on screen, the list is kept and the view is told the load-more
     * failed. Otherwise the content is replaced by the error view.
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

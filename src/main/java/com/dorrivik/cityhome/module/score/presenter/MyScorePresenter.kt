/*
 * Drives the points screen by fetching the signed-in user's points total and paging through the
 * points-goods list, pushing results and view states into MyScoreContract.IView. getScoreGoods
 * builds each page request and requestScoreData sends it. The response callback advances the
 * shared page counter and sets mHasData, and dealError and the empty-result branch read that flag
 * to decide whether to keep the list or switch to an empty or error view. Call getScoreGoods(0)
 * first to start from page 1, then getScoreGoods(1) for each further page.
 */
package com.dorrivik.cityhome.module.score.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.GoodsBean
import com.dorrivik.cityhome.bean.MyInfoBean
import com.dorrivik.cityhome.module.score.contract.MyScoreContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyScorePresenter(private val mView: MyScoreContract.IView) : MyScoreContract.IPresenter {
    /**
     * Overwritten by each successful list response before the comparison reads it, so the -1 start
     * value never takes part in a comparison.
     */
    private var totalPage: Int = -1
    /**
     * Next page number to request; a refresh resets it to 1, and it is bumped only after a page
     * with items arrives.
     */
    private var page = 1
    private val pageSize = 10
    /**
     * True once any page has produced items since the last refresh; decides whether an empty or
     * failed result keeps the list on screen.
     */
    private var mHasData = false



    override fun getMyInfo() {
        val map=JSONObject()
        // The request body carries only the user id; on a success code the body's jifen value goes
        // to the view, and a failure only hides the loading view.
        map["uid"] = LoginInfoManager.getUid()
        mView.showLoadingView(true)
        ServiceClient.getService().getMyInfo(BaseModel.generalRequestBody(map)).enqueue(object : Callback<MyInfoBean>{
            override fun onResponse(
                call: Call<MyInfoBean>,
                response: Response<MyInfoBean>
            ) {
                mView.showLoadingView(false)
                if (response.isSuccessful) {
                    val code = response.body()!!.code
                    if (BaseModel.isSuccess(code!!)) {
                        mView.setScore(response.body()!!.jifen)
                    }
                }
            }

            override fun onFailure(call: Call<MyInfoBean>, t: Throwable) {
                mView.showLoadingView(false)
            }

        })
    }

    override fun getScoreGoods(status: Int) {
        // Status 0 is a refresh and restarts paging; any other status keeps page, so the next page
        // is requested.
        if (status == 0) {
            page = 1
            mHasData = false
        }
        val json = JSONObject()
        json["pageNo"] = page
        json["pageSize"] = pageSize
        requestScoreData(status, json)

    }


    private fun requestScoreData(status: Int, json: JSONObject) {
        mView.showLoadingView(true)
        ServiceClient.getService().scoreGoodsList(BaseModel.generalRequestBody(json)).enqueue(object : Callback<ResultListInfo<GoodsBean>> {
            override fun onFailure(call: Call<ResultListInfo<GoodsBean>>, t: Throwable) {
                if (!mView.isAlive()) {
                    return
                }
                mView.showLoadingView(false)
                mView.onLoadMoreComplete()
                dealError()
            }

            override fun onResponse(
                call: Call<ResultListInfo<GoodsBean>>,
                response: Response<ResultListInfo<GoodsBean>>
            ) {
                if (!mView.isAlive()) {
                    return
                }
                mView.showLoadingView(false)
                mView.onLoadMoreComplete()
                if (response.isSuccessful) {
                    val code = response.body()!!.code
                    if (BaseModel.isSuccess(code!!)) {
                        val data = response.body()!!.dataList
                        totalPage =response.body()!!.totalPage
                        // Both a null and an empty list make this true. Example with totalPage 3:
                        // pages 1 to 3 each bump page, leaving it at 4, and the next load-more
                        // response finds 4 > 3 and reports no more data instead of appending.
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
                        // Advanced only here, so a failed or empty response retries the same page
                        // number.
                        page++
                        when (status) {
                            // Status 0 replaces the list and 1 appends to it; any other status
                            // still advances page and sets mHasData but passes the data to
                            // neither.
                            0 -> mView.setNewData(data)
                            1 -> mView.addData(data)
                        }

                        mView.showContentView(true)
                        mView.showErrorView(false)
                        mView.showEmptyView(false)
                        return
                    }
                }
                // Reached for an unsuccessful HTTP response or a non-success code.
                dealError()
            }
        })
    }

    /**
     * When items are already shown, the list stays and only the load-more footer reports failure;
     * otherwise the whole screen switches to the error view.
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

/*
 * Loads paged record lists for the current user from one of two endpoints and sets the view's
 * content, empty, error and load-more states from each result. getData resets or keeps the page
 * cursor, builds a JSON body with uid, pageNo and pageSize, and sends it to the member or score
 * request based on type. Both requests share page, totalPage and mHasData: a non-empty page within
 * totalPage advances page and either replaces or appends the list. Otherwise the view shows
 * no-more-data if earlier pages arrived, or an empty state if none did. Failures go through
 * dealError, which uses the same mHasData flag, and every callback returns early once the view
 * reports it is no longer alive.
 */
package com.dorrivik.cityhome.module.mine.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.ScoreRecordBean
import com.dorrivik.cityhome.bean.VipRecordBean
import com.dorrivik.cityhome.module.mine.contract.RecordContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecordPresenter(val mView: RecordContract.IView) : RecordContract.IPresenter {
    /**
     * Next page number to request: starts at 1, is reset to 1 by a status 0 call, and is
     * incremented only after a page with items is accepted.
     */
    private var page = 1
    private val pageSize = 10
    /**
     * Stays -1 until the first successful response, then takes the server's totalPage from every
     * successful response.
     */
    private var totalPage = -1
    /**
     * True once any page has been shown since the last reset; it decides between no-more-data or
     * load-more failure and the full empty or error views.
     */
    private var mHasData = false
    /**
     * Type 1 requests member records and type 2 score records; any other type sends no request.
     * For example, after two status 1 loads page is 3, and a status 0 call sets it back to 1 and
     * clears mHasData before the body is built.
     */
    override fun getData(status: Int, type: Int) {

        // status 0 reloads from the first page, status 1 loads the next page
        if (status == 0) {
            page = 1
            mHasData = false
        }

        val params = JSONObject()
        params["uid"] = LoginInfoManager.getUid()
        params["pageNo"] = page
        params["pageSize"] = pageSize

        if (1 == type) {
            requestMemberData(status, params)
        }

        if (2 == type) {
            requestScoreData(status, params)
        }
    }


    private fun requestMemberData(status: Int, json: JSONObject) {

        mView.showContentView(true)

        ServiceClient.getService()
            .vipRecordList(BaseModel.generalRequestBody(json))
            .enqueue(object : Callback<ResultListInfo<VipRecordBean>> {
                override fun onResponse(
                    call: Call<ResultListInfo<VipRecordBean>>,
                    response: Response<ResultListInfo<VipRecordBean>>
                ) {
                    // Skips all view updates if the view reports it is no longer alive by the time
                    // the response arrives.
                    if (!mView.isAlive()) {
                        return
                    }

                    mView.showLoadingView(false)
                    // The load-more indicator is stopped for every response, successful or not,
                    // before the outcome is rendered.
                    mView.onLoadMoreComplete()

                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {

                        val items = response.body()!!.dataList

                        totalPage = response.body()!!.totalPage

                        // The page is accepted only if it has items and the requested page does
                        // not pass totalPage. For example, with totalPage 3, page 3 with 10 items
                        // is shown and page becomes 4; if the server still reports 3, the next
                        // request fails this check.
                        if (items.isNotEmpty() && page <= totalPage) {

                            mHasData = true
                            page++

                            when (status) {
                                0 -> mView.setNewData(items)
                                1 -> mView.addData(items)
                            }

                            mView.showContentView(true)
                            mView.showErrorView(false)
                            mView.showEmptyView(false)

                        } else {

                            // With earlier pages already shown, an empty or out-of-range page
                            // means the end of the list; with none shown, the list is empty.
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
                        }

                    } else {
                        // An HTTP error or a non-success business code is handled the same way as
                        // a network failure.
                        dealError()
                    }
                }

                override fun onFailure(call: Call<ResultListInfo<VipRecordBean>>, t: Throwable) {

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
     * Same flow as requestMemberData, but against the score endpoint with ScoreRecordBean items,
     * sharing the same page, totalPage and mHasData fields.
     */
    private fun requestScoreData(status: Int, json: JSONObject) {

        mView.showContentView(true)

        ServiceClient.getService()
            .scoreRecordList(BaseModel.generalRequestBody(json))
            .enqueue(object : Callback<ResultListInfo<ScoreRecordBean>> {
                override fun onResponse(
                    call: Call<ResultListInfo<ScoreRecordBean>>,
                    response: Response<ResultListInfo<ScoreRecordBean>>
                ) {
                    if (!mView.isAlive()) {
                        return
                    }

                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()

                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {

                        val items = response.body()!!.dataList

                        totalPage = response.body()!!.totalPage

                        // Same acceptance rule as the member list: items must be present and page
                        // must not exceed totalPage.
                        if (items.isNotEmpty() && page <= totalPage) {

                            mHasData = true
                            page++

                            when (status) {
                                0 -> mView.setNewData(items)
                                1 -> mView.addData(items)
                            }

                            mView.showContentView(true)
                            mView.showErrorView(false)
                            mView.showEmptyView(false)

                        } else {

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
                        }

                    } else {
                        dealError()
                    }
                }

                override fun onFailure(call: Call<ResultListInfo<ScoreRecordBean>>, t: Throwable) {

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
     * Keeps the list visible and signals a load-more failure when data was already shown;
     * otherwise hides the content and shows the error view. page is left unchanged, so a retried
     * status 1 load requests the same page again.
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

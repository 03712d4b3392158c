/*
 * Loads goods of one type page by page into a list view, keeping the page number, the page count
 * and whether rows have been shown across calls. getData resets paging on a refresh (status 0) or
 * keeps it for a load-more (status 1) and builds the request, requestData posts it and chooses
 * between new rows, appended rows, no-more-data, empty and error states, and dealError picks the
 * error display.
 */
package com.dorrivik.cityhome.module.mall.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.GoodsBean
import com.dorrivik.cityhome.module.mall.contract.GroupSpecialContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GroupSpecialPresenter(private val mView: GroupSpecialContract.IView) : GroupSpecialContract.IPresenter {
    private var mHasData = false

    private var page = 1
    private val pageSize = 10
    /**
     * Set from each successful reply; -1 before the first one.
     */
    private var totalPage = -1


    override fun getData(status: Int,type:String) {
        if (status == 0) {
            page = 1
            mHasData = false
        }

        val map: MutableMap<String, Any> = JSONObject()
        map["type"] = type
        map["pageNo"] = page
        map["pageSize"] = pageSize

        requestData(status, map as JSONObject)
    }



    private fun requestData(status: Int, json: JSONObject) {
        mView.showLoadingView(true)
        ServiceClient.getService().getGoods(BaseModel.generalRequestBody(json))
            .enqueue(object : Callback<ResultListInfo<GoodsBean>> {
                override fun onResponse(
                    call: Call<ResultListInfo<GoodsBean>>,
                    response: Response<ResultListInfo<GoodsBean>>
                ) {
                    // The isAlive check keeps a late reply from touching a view that is gone;
                    // loading and load-more indicators are cleared only after it.
                    if (!mView.isAlive()) return

                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()

                    if (response.isSuccessful) {
                        val code = response.body()!!.code

                        if (BaseModel.isSuccess(code!!)) {

                            val data = response.body()!!.dataList
                            totalPage = response.body()!!.totalPage

                            // An empty page, or a page number past totalPage, ends paging; page is
                            // incremented only here, e.g. from 2 to 3 after page 2 arrives.
                            if (!data.isNullOrEmpty() && page <= totalPage) {
                                mHasData = true
                                page++

                                when (status) {
                                    // Status 0 replaces the list and status 1 appends; other
                                    // values change no rows.
                                    0 -> mView.setNewData(data)
                                    1 -> mView.addData(data)
                                }


                                mView.showContentView(true)
                                mView.showErrorView(false)
                                mView.showEmptyView(false)
                            } else {

                                // With rows already shown only the footer reports the end;
                                // otherwise the empty view is shown.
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
                            return
                        }
                    }


                    dealError()
                }

                override fun onFailure(call: Call<ResultListInfo<GoodsBean>>, t: Throwable) {

                    if (!mView.isAlive()) return

                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()

                    dealError()
                }
            })
    }

    private fun dealError() {
        // A load-more failure keeps the current list and marks the footer failed; a refresh
        // failure with nothing shown brings up the full-screen error view.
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

/*
 * Loads a shop's goods page by page, optionally filtered by keyword, and posts a request that adds
 * one goods item to a room at a given sort position. getData sets the paging state and builds the
 * request body, requestData posts it and maps the reply onto the view's content, empty, error and
 * load-more states, and dealError handles failed replies. page, totalPage and mHasData persist
 * between calls, so a refresh with status 0 should come before load-more calls with status 1.
 */
package com.dorrivik.cityhome.module.mall.presenter

import com.alibaba.fastjson.JSONObject
import com.belrovio.StringUtil
import com.dorrivik.cityhome.bean.GoodsBean
import com.dorrivik.cityhome.module.mall.contract.GoodsUpContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoodsUpPresenter(private val mView: GoodsUpContract.IView) : GoodsUpContract.IPresenter {
    /**
     * True once a page has delivered rows since the last refresh; it decides between list footer
     * states and full-screen empty or error views.
     */
    private var mHasData = false

    /**
     * Next page to request; it advances only after rows are accepted, so a failed load-more asks
     * for the same page again.
     */
    private var page = 1
    private val pageSize = 10
    private var totalPage = -1


    override fun getData(status: Int,shopId:String,keywords:String) {
        // Status 0 is a refresh that restarts at page 1; any other status keeps the current page.
        if (status == 0) {
            page = 1
            mHasData = false

        }

        val map: MutableMap<String, Any> = JSONObject()
        map["shopId"] = shopId
        // A blank keyword is left out of the request, so the whole shop is listed.
        if (StringUtil.isNotEmpty(keywords)) {
            map["keyWord"] = keywords
        }
        map["pageNo"] = page
        map["pageSize"] = pageSize







        requestData(status, map as JSONObject)
    }

    override fun upGoods(roomId: String, goodsId: String, sort: Int) {
        val map: MutableMap<String, Any> = JSONObject()
        map["roomId"] = roomId
        map["goodsId"] = goodsId
        map["sort"] = sort
        // Only a success code reaches the view, through upSuccess.
        ServiceClient.getService().roomAddGoods(BaseModel.generalRequestBody(map)).enqueue(object :
            Callback<ResultInfo> {
            override fun onResponse(call: Call<ResultInfo>, response: Response<ResultInfo>) {
                if (response.isSuccessful) {
                    val code = response.body()!!.code
                    if (BaseModel.isSuccess(code!!)) {
                        mView.upSuccess()
                    }
                }
            }


            override fun onFailure(call: Call<ResultInfo>, t: Throwable) {

            }
        })
    }


    private fun requestData(status: Int, json: JSONObject) {
        mView.showLoadingView(true)
        ServiceClient.getService().getStoreGoodsList(BaseModel.generalRequestBody(json))
            .enqueue(object : Callback<ResultListInfo<GoodsBean>> {
                override fun onResponse(
                    call: Call<ResultListInfo<GoodsBean>>,
                    response: Response<ResultListInfo<GoodsBean>>
                ) {
                    if (!mView.isAlive()) return

                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()

                    if (response.isSuccessful) {
                        val code = response.body()!!.code

                        if (BaseModel.isSuccess(code!!)) {

                            val data = response.body()!!.dataList
                            totalPage = response.body()!!.totalPage

                            // Rows count only while page is within totalPage: with totalPage 3,
                            // accepting page 3 moves page to 4, and a further load-more falls to
                            // the else branch and reports no more data.
                            if (!data.isNullOrEmpty() && page <= totalPage) {
                                mHasData = true
                                page++

                                when (status) {
                                    0 -> mView.setNewData(data)
                                    1 -> mView.addData(data)
                                }


                                mView.showContentView(true)
                                mView.showErrorView(false)
                                mView.showEmptyView(false)
                            } else {

                                // Earlier rows stay and only the footer changes; with none since
                                // the refresh, the empty view replaces the content.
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


                    // Reached on an HTTP error or a code that BaseModel does not count as success.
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

/*
 * Loads a store's goods list page by page and drives the view's content, empty, error and
 * load-more states. getData resets paging when status is 0 and builds the query, and requestData
 * posts it. On success, requestData either replaces the list (status 0) or appends to it (status
 * 1), then advances the page. dealError chooses between a whole-screen error and a load-more
 * failure, depending on whether anything has been shown yet. page, mHasData and totalPage persist
 * between calls, so a load-more continues from the last successful page.
 */
package com.dorrivik.cityhome.module.shopping.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.GoodsBean
import com.dorrivik.cityhome.module.shopping.contract.ShoppingfgContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShoppingFgPresenter(private val mView: ShoppingfgContract.IView) : ShoppingfgContract.IPresenter {
    /**
     * Next page to request, starting at 1; it is only increased after a non-empty page arrives.
     */
    private var page = 1
    private val pageSize = 10
    /**
     * True once any page has been shown; it decides between whole-screen empty or error views and
     * load-more end or failure.
     */
    private var mHasData = false
    /**
     * -1 until the first successful response, then the page count reported by the server.
     */
    private var totalPage = -1

    override fun getData(status: Int, type : String, shopId: String) {
        if (status == 0) {
            page = 1
            mHasData = false
        }
        val jsonObject = JSONObject()
        jsonObject["sortType"] = type
        jsonObject["shopId"] = shopId
        jsonObject["pageNo"] = page
        jsonObject["pageSize"] = pageSize
        requestData(status, jsonObject)
    }

    private fun requestData(status: Int, jsonObject: JSONObject) {
        mView.showLoadingView(true)
        ServiceClient.getService().getStoreGoodsList(BaseModel.generalRequestBody(jsonObject)).enqueue(object : Callback<ResultListInfo<GoodsBean>?> {
            override fun onResponse(call: Call<ResultListInfo<GoodsBean>?>, response: Response<ResultListInfo<GoodsBean>?>) {
                if (!mView.isAlive()) return
                mView.showLoadingView(false)
                mView.onLoadMoreComplete()
                if (response.isSuccessful) {
                    val code = response.body()!!.code
                    if (BaseModel.isSuccess(code!!)) {
                        val data = response.body()!!.dataList
                        totalPage = response.body()!!.totalPage
                        // Example: after pages 1 to 3 load with totalPage 3, page is 4, so the
                        // next load-more sends pageNo 4, finds 4 > 3 and signals no more data.
                        if (data.isEmpty() || page > totalPage) {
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
                        // Advanced before the view is updated, so the next load-more asks for the
                        // following page.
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
                // Non-2xx responses and non-success codes get the same handling as a network
                // failure.
                dealError()
            }

            override fun onFailure(call: Call<ResultListInfo<GoodsBean>?>, t: Throwable) {
                if (!mView.isAlive()) return
                mView.showLoadingView(false)
                mView.onLoadMoreComplete()
                dealError()
            }
        })
    }

    private fun dealError() {
        // With data already shown, the list stays visible and only the load-more footer reports
        // the failure.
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

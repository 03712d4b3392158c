/*
 * Runs a paged keyword search over one shop's goods. Status 0 starts a fresh search from page 1
 * and replaces the list, and status 1 appends the next page. page, totalPage and mHasData persist
 * between calls and change only inside the response callback, so page advances only after a
 * non-empty page arrives. Errors show a full error screen when nothing has loaded yet, and
 * otherwise a load-more failure.
 */
package com.dorrivik.cityhome.module.mall.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.GoodsBean
import com.dorrivik.cityhome.module.mall.contract.StoreSearchContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoreSearchPresenter(private val mView:StoreSearchContract.IView) :StoreSearchContract.IPresenter{
    private val pageSize = 10
    /**
     * Next page to request; reset to 1 by status 0 and incremented after each non-empty page is
     * shown.
     */
    private var page = 1
    private var totalPage = -1
    /**
     * True once any page has been shown since the last reset; it chooses between the empty or
     * error screens and the no-more-data or load-more-failed states.
     */
    private var mHasData = false

    override fun getData(status: Int, keywords: String,storeId:String) {
        // Any status other than 0 keeps the current page and mHasData, so it continues the
        // previous search.
        if (status == 0) {
            page = 1
            mHasData = false
        }

        val obj = JSONObject()
        obj["keyWord"] = keywords
        obj["shopId"] = storeId
        obj["pageNo"] = page
        obj["pageSize"] = pageSize
        requestData(status, obj)
    }

    private fun requestData(status: Int, obj: JSONObject) {
        mView.showLoadingView(true)
        ServiceClient.getService().getStoreGoodsList(BaseModel.generalRequestBody(obj))
            .enqueue(object : Callback<ResultListInfo<GoodsBean>> {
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
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            val beans = response.body()!!.dataList
                            totalPage = response.body()!!.totalPage

                            // The page just requested is checked against the server's total. For
                            // example, with totalPage 2 and a request for page 3, this calls
                            // noMoreData if a list exists, or shows the empty view on a fresh
                            // search.
                            if (beans.isEmpty() || page > totalPage) {
                                if (mHasData) {
                                    mView.showContentView(true)
                                    mView.showErrorView(false)
                                    mView.showEmptyView(false)
                                    mView.noMoreData()
                                    return
                                }
                                mView.showContentView(false)
                                mView.showEmptyView(true)
                                mView.showErrorView(false)
                                return
                            }
                            mHasData = true
                            page++
                            when (status) {
                                0 ->  mView.setNewData(beans)
                                1 ->  mView.addData(beans)
                            }
                            mView.showContentView(true)
                            mView.showErrorView(false)
                            mView.showEmptyView(false)
                            return
                        }
                    }

                    dealError()
                }

                override fun onFailure(call: Call<ResultListInfo<GoodsBean>>, t: Throwable) {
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
     * Keeps an already loaded list visible and only marks the load-more as failed; with nothing
     * loaded, it swaps the content for the error view.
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

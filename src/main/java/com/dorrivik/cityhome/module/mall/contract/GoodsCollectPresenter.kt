/*
 * Loads the user's goods-collect list page by page and sets the view's loading, content, empty and
 * error states from each response. getData resets paging when status is 0, builds the request JSON
 * and passes it to requestData. The requestData callback updates page, totalPage and mHasData,
 * then calls setNewData or addData. dealError uses the same mHasData to choose between a load-more
 * failure and a full error screen.
 */
package com.dorrivik.cityhome.module.mall.contract

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.GoodsCollectBean
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoodsCollectPresenter(val mView: GoodsCollectContract.IView) : GoodsCollectContract.IPresenter {


    private val pageSize = 10

    /**
     * Next page to request; it advances only after a non-empty page, so a failed load-more retries
     * the same page.
     */
    private var page = 1

    private var totalPage = -1

    /**
     * True once any page has been shown; it keeps the list visible when a later load is empty or
     * fails.
     */
    private var mHasData: Boolean = false

    override fun getData(status: Int) {

        if (status == 0) {

            page = 1

            // Cleared before the response arrives, so a refresh that fails or comes back empty
            // shows the error or empty screen instead of the old list.
            mHasData = false
        }

        val json = JSONObject()

        json["uid"] = LoginInfoManager.uid
        json["pageNo"] = page

        json["pageSize"] = pageSize

        requestData(status, json)

    }

    private fun requestData(status: Int, json: JSONObject) {

        mView.showLoadingView(true)

        ServiceClient.getService().goodsCollectList(BaseModel.generalRequestBody(json)).enqueue(object : Callback<GoodsCollectBean> {

            override fun onFailure(call: Call<GoodsCollectBean>, t: Throwable) {

                // Skips every view call once the view is gone, because the reply arrives
                // asynchronously.
                if (!mView.isAlive()) {

                    return
                }

                mView.showLoadingView(false)

                mView.onLoadMoreComplete()

                dealError()
            }

            override fun onResponse(call: Call<GoodsCollectBean>, response: Response<GoodsCollectBean>) {

                if (!mView.isAlive()) {

                    return
                }

                mView.showLoadingView(false)

                mView.onLoadMoreComplete()

                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {

                    val goodsList: List<GoodsCollectBean.Data> = response.body()!!.dataList
                    totalPage = response.body()!!.totalPage
                    // Example with totalPage 2: pages 1 and 2 load and page becomes 3, so the next
                    // load-more reaches noMoreData.
                    if (!goodsList.isEmpty() && page <= totalPage) {

                        mHasData = true

                        page++

                        when (status) {

                            0 -> {

                                mView.setNewData(goodsList)
                            }

                            1 -> {

                                mView.addData(goodsList)
                            }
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

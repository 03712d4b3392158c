/*
 * Loads the evaluations of one goods item page by page into a view typed by the message module's
 * common contract. getData resets paging on refresh (status 0), sends goodsId, pageNo and pageSize
 * to goodsEvaluationList, and the callback delivers or appends the list, moves page forward and
 * sets the content, empty and error views. Unlike the other list flows it never calls
 * showLoadingView(true), yet still hides the loading view on every response.
 */
package com.dorrivik.cityhome.module.mall.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.EvaluateGoodsBean
import com.dorrivik.cityhome.module.message.contract.MessageCommonContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 商品评价
 */
class GoodsEvaluatePresenter(private val mView: MessageCommonContract.IView) : MessageCommonContract.IPresenter {

    /**
     * Next page to request; shared between refresh and load-more calls and advanced only on a
     * delivered page.
     */
    private var page = 1
    private val pageSize = 10
    private var mHasData = false
    private var totalPage = -1

    override fun getData(status: Int, goodsId: String) {
        if (status == 0) {//刷新
            page = 1
            mHasData = false
        }

        val map = JSONObject()
        map.put("goodsId", goodsId)
        map.put("pageNo", page)
        map.put("pageSize", pageSize)

        ServiceClient.getService().goodsEvaluationList(BaseModel.generalRequestBody(map)).enqueue(object : Callback<ResultListInfo<EvaluateGoodsBean>> {
            override fun onResponse(call: Call<ResultListInfo<EvaluateGoodsBean>>, response: Response<ResultListInfo<EvaluateGoodsBean>>) {
                if (!mView.isAlive()) return
                mView.showLoadingView(false)
                mView.onLoadMoreComplete()
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    val list = response.body()!!.dataList
                    totalPage = response.body()!!.totalPage
                    // With totalPage 2 and page 3, or an empty list, paging stops: noMoreData if
                    // evaluations are shown, otherwise the empty view.
                    if (list.isEmpty() || page > totalPage) {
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
                    // Advanced after the check above, so a failure keeps the same pageNo for the
                    // next attempt.
                    page++
                    when (status) {
                        0 -> mView.setNewData(list)
                        1 -> mView.addData(list)
                        else -> {
                        }
                    }
                    mView.showContentView(true)
                    mView.showErrorView(false)
                    mView.showEmptyView(false)
                    return
                }
                dealError()
            }

            override fun onFailure(call: Call<ResultListInfo<EvaluateGoodsBean>>, t: Throwable) {
                if (!mView.isAlive()) return
                mView.showLoadingView(false)
                mView.onLoadMoreComplete()
                dealError()
            }
        })
    }

    /**
     * Shown evaluations stay with a load-more failure; with none shown, the error view replaces
     * the content.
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

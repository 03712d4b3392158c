/*
 * Loads the current user's followed shops page by page and lets the user unfollow one. getData
 * sends uid, pageNo and pageSize to shopCollectList; the callback advances page, fills or appends
 * the list and sets the content, empty and error views, with page, mHasData and totalPage shared
 * across calls. cancelFocus sends uid and shopId to focusCancelStore and calls onCancel only on
 * success; it shows no loading state, does not check isAlive and reports nothing on failure.
 */
package com.dorrivik.cityhome.module.mall.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.ShopCollectBean
import com.dorrivik.cityhome.module.mall.contract.FocusShopContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 关注店铺
 */
class FocusShopPresenter(private val mView: FocusShopContract.IView) : FocusShopContract.IPresenter {

    /**
     * 1-based page to request next; increments only when a non-empty page within totalPage
     * arrives.
     */
    private var page = 1
    private val pageSize = 10
    /**
     * Set once any page is shown after a refresh; selects load-more-level versus full-screen empty
     * and error handling.
     */
    private var mHasData = false
    private var totalPage = -1

    override fun getData(status: Int) {
        // A refresh must reset page and mHasData before pageNo is written into the request.
        if (status == 0) {//刷新
            page = 1
            mHasData = false
        }

        val map = JSONObject()
        map.put("uid", LoginInfoManager.uid)
        map.put("pageNo", page)
        map.put("pageSize", pageSize)
        requestData(status, map)
    }

    /**
     * 取消关注
     */
    override fun cancelFocus(shopId:String) {
        val map = JSONObject()
        map.put("uid", LoginInfoManager.uid)
        map.put("shopId", shopId)
        ServiceClient.getService().focusCancelStore(BaseModel.generalRequestBody(map)).enqueue(object : Callback<ResultInfo> {
            override fun onResponse(call: Call<ResultInfo>, response: Response<ResultInfo>) {
                // The list is not reloaded here; onCancel is the only signal the view gets.
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    mView.onCancel()
                }
            }

            override fun onFailure(call: Call<ResultInfo>, t: Throwable) {

            }
        })
    }

    private fun requestData(status: Int, json: JSONObject) {
        mView.showLoadingView(true)
        ServiceClient.getService().shopCollectList(BaseModel.generalRequestBody(json)).enqueue(object : Callback<ShopCollectBean> {
            override fun onResponse(call: Call<ShopCollectBean>, response: Response<ShopCollectBean>) {
                if (!mView.isAlive()) return
                mView.showLoadingView(false)
                mView.onLoadMoreComplete()
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    val list = response.body()!!.dataList
                    totalPage = response.body()!!.totalPage
                    // An empty page, or a page number past totalPage (for example page 2 when
                    // totalPage is 1), ends paging: noMoreData if shops are shown, otherwise the
                    // empty view.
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
                    page++
                    when (status) {
                        // Status 0 replaces the list and 1 appends; any other status still
                        // advances page but delivers nothing to the view.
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

            override fun onFailure(call: Call<ShopCollectBean>, t: Throwable) {
                if (!mView.isAlive()) return
                mView.showLoadingView(false)
                mView.onLoadMoreComplete()
                dealError()
            }
        })
    }

    /**
     * Keeps shown shops and fails only the load-more when data exists; otherwise hides the content
     * and shows the error view.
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

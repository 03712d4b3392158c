/*
 * Runs paged keyword searches for goods and for stores against the backend, and drives the view's
 * loading, content, empty, error and load-more states from the results. Each public getter resets
 * or keeps the paging state and builds the JSON request body. It then hands the body to a request
 * method whose Retrofit callback updates the view. Goods and store searches share one set of page
 * counters on this instance, so a new search of either kind restarts paging for both. Every
 * failure, whether a network error or a non-success result code, ends in dealError, which keeps
 * results already shown if there are any.
 */
package com.dorrivik.cityhome.module.mall.presenter

import android.content.Context

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.GoodsBean
import com.dorrivik.cityhome.bean.StoreBean
import com.dorrivik.cityhome.module.mall.contract.MallSearchGoodsStoreContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 商城搜索：商品与店铺分页加载
 * status：0 为新搜索，1 为加载更多
 */
class MallSearchGoodsPresenter(private val context: Context, private val mView: MallSearchGoodsStoreContract.IView) : MallSearchGoodsStoreContract.IPresenter {
    /**
     * Set once any page of the current search has delivered items. It decides whether an empty or
     * failed response shows as end of list or load-more failure, or as a full empty or error view.
     */
    private var mHasData = false
    /**
     * Next page number to request, starting at 1. It advances only after a non-empty page arrives,
     * so a failed load-more asks for the same page again.
     */
    private var page = 1
    private val pageSize = 10
    /**
     * Page count reported by the last successful response, and -1 until one arrives.
     */
    private var totalPage = -1

    /**
     * Status 0 starts a new search by resetting the counters; any other status keeps the current
     * page as the next one to fetch.
     */
    override fun getGoodsData(status: Int, key: String, type: String) {
        if (status == 0) {
            page = 1
            mHasData = false
        }
        val params = JSONObject()
        params["keyWord"] = key
        params["sortType"] = type
        params["pageNo"] = page
        params["pageSize"] = pageSize
        requestGoodsData(status, params)
    }

    /**
     * Same paging rules as getGoodsData but for stores, and it resets the same page and mHasData
     * fields.
     */
    override fun getStoreData(status: Int, key: String, type: String) {
        if (status == 0) {
            page = 1
            mHasData = false
        }
        val params = JSONObject()
        params["keyWord"] = key
        params["sortType"] = type
        params["pageNo"] = page
        params["pageSize"] = pageSize
        requestStoreData(status, params)
    }


    private fun requestGoodsData(status: Int, params: JSONObject) {
        mView.showLoadingView(true)
        ServiceClient.service.getGoods(BaseModel.generalRequestBody(params)).enqueue(object : Callback<ResultListInfo<GoodsBean>> {
            override fun onResponse(call: Call<ResultListInfo<GoodsBean>>, response: Response<ResultListInfo<GoodsBean>>) {
                // The view may be gone when the callback runs, so nothing is touched then.
                // Otherwise both the loading and load-more indicators are cleared before the
                // result is inspected.
                if (!mView.isAlive()) return
                mView.showLoadingView(false)
                mView.onLoadMoreComplete()
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    val data = response.body()!!.dataList as List<GoodsBean>?
                    totalPage = response.body()!!.totalPage
                    // The requested page counts only while it is at most totalPage. For example,
                    // with totalPage 3, pages 1 to 3 are shown and page becomes 4, so the next
                    // load-more falls into the else branch and reports no more data.
                    if (data!!.isNotEmpty() && page <= totalPage) {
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
                        when {
                            mHasData -> {
                                mView.showContentView(true)
                                mView.showErrorView(false)
                                mView.showEmptyView(false)
                                // 没有更多数据
                                mView.noMoreData()
                            }
                            else -> {
                                // A new search found nothing, so the empty view replaces the
                                // content.
                                mView.showContentView(false)
                                mView.showEmptyView(true)
                                mView.showErrorView(false)
                            }
                        }
                    }
                    // Returns so a handled success does not fall through to dealError, which
                    // covers HTTP errors and non-success result codes.
                    return
                }
                dealError()
            }

            // A network or conversion failure gets the same cleanup as onResponse, then the shared
            // error handling.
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
     * Mirrors requestGoodsData with StoreBean results and the same view-state rules.
     */
    private fun requestStoreData(status: Int, params: JSONObject) {
        mView.showLoadingView(true)
        ServiceClient.service.getStoreList(BaseModel.generalRequestBody(params)).enqueue(object : Callback<ResultListInfo<StoreBean>> {
            override fun onResponse(call: Call<ResultListInfo<StoreBean>>, response: Response<ResultListInfo<StoreBean>>) {
                if (!mView.isAlive()) return
                mView.showLoadingView(false)
                mView.onLoadMoreComplete()
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    val data = response.body()!!.dataList as List<StoreBean>?
                    totalPage = response.body()!!.totalPage
                    if (data!!.isNotEmpty() && page <= totalPage) {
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
                        when {
                            mHasData -> {
                                mView.showContentView(true)
                                mView.showErrorView(false)
                                mView.showEmptyView(false)
                                // 没有更多数据
                                mView.noMoreData()
                            }
                            else -> {
                                mView.showContentView(false)
                                mView.showEmptyView(true)
                                mView.showErrorView(false)
                            }
                        }
                    }
                    return
                }
                dealError()
            }

            override fun onFailure(call: Call<ResultListInfo<StoreBean>>, t: Throwable) {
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
     * Shows a load-more failure under the existing list when earlier pages succeeded, or a full
     * error view when nothing has been shown yet for this search.
     */
    private fun dealError() {
        when {
            mHasData -> {
                mView.showContentView(true)
                mView.showErrorView(false)
                mView.loadMoreFailed()
            }
            else -> {
                mView.showContentView(false)
                mView.showErrorView(true)
            }
        }
    }
}

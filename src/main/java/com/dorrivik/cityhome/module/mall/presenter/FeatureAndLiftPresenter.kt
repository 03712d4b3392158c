/*
 * Loads paged goods lists for one screen and switches the view among loading, content, empty and
 * error states. getData builds a JSON request of sortType, pageNo and pageSize, then sends type
 * "1" or "2" (with the type field added) through getGoods and type "3" through scoreGoodsList; any
 * other type sends no request. Both callbacks share page, mHasData and totalPage, so a refresh
 * (status 0) resets them before the request is built, and page only moves forward after a
 * non-empty page is delivered. dealError chooses a full error screen or a load-more failure
 * depending on whether anything has been shown.
 */
package com.dorrivik.cityhome.module.mall.presenter

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.GoodsBean
import com.dorrivik.cityhome.module.mall.contract.FeatureAndLiftContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 品牌特惠\推荐商品\高分商品
 */
class FeatureAndLiftPresenter(private val context: Context, private val mView: FeatureAndLiftContract.IView) :FeatureAndLiftContract.IPresenter  {
    /**
     * Next page number to request, starting at 1; it is written into the request before the call
     * and advanced only when a page is delivered.
     */
    private var page = 1
    private val pageSize = 10
    /**
     * True once any page has been shown since the last refresh; it decides whether empty and
     * failed results replace the whole list or only end or fail the load-more.
     */
    private var mHasData = false
    /**
     * Total page count from the latest successful response; -1 until one arrives.
     */
    private var totalPage = -1

    /**
     * Status 0 refreshes from page 1 and replaces the list; status 1 requests the next page and
     * appends it.
     */
    override fun getData(status: Int, type: String, sortType: String) {
        if (status == 0) {//刷新
            page = 1
            mHasData = false
        }

        val map = JSONObject()
        map.put("sortType", sortType)
        map.put("pageNo", page)
        map.put("pageSize", pageSize)

        if(("1"==type) || ("2"==type)){ //品牌特惠、推荐
            map.put("type", type)
            requestData(status, map)
        }
        //高分商品
        if("3"==type){
            requestScoreData(status, map)
        }
    }

    private fun requestData(status: Int, json: JSONObject) {
        mView.showLoadingView(true)
        ServiceClient.getService().getGoods(BaseModel.generalRequestBody(json)).enqueue(object : Callback<ResultListInfo<GoodsBean>> {
            override fun onResponse(call: Call<ResultListInfo<GoodsBean>>, response: Response<ResultListInfo<GoodsBean>>) {
                // Drops the response when the view is no longer alive, so no view method runs on a
                // screen that has gone.
                if (!mView.isAlive()) return
                mView.showLoadingView(false)
                mView.onLoadMoreComplete()
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    val list = response.body()!!.dataList
                    totalPage = response.body()!!.totalPage
                    // With totalPage 3, after page 3 is shown page becomes 4; the next request
                    // with pageNo 4 ends here, giving noMoreData because mHasData is true.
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
                    // Advanced only after a non-empty page, so a failed or empty response asks for
                    // the same pageNo next time.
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
                // Reached on a non-2xx HTTP response or a server code that BaseModel.isSuccess
                // rejects.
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

    /**
     * 高分商品
     */
    private fun requestScoreData(status: Int, json: JSONObject) {
        // Same paging and view flow as requestData, but against scoreGoodsList and with no type
        // field in the request.
        mView.showLoadingView(true)
        ServiceClient.getService().scoreGoodsList(BaseModel.generalRequestBody(json)).enqueue(object : Callback<ResultListInfo<GoodsBean>> {
            override fun onResponse(call: Call<ResultListInfo<GoodsBean>>, response: Response<ResultListInfo<GoodsBean>>) {
                if (!mView.isAlive()) return
                mView.showLoadingView(false)
                mView.onLoadMoreComplete()
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    val list = response.body()!!.dataList
                    totalPage = response.body()!!.totalPage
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

            override fun onFailure(call: Call<ResultListInfo<GoodsBean>>, t: Throwable) {
                if (!mView.isAlive()) return
                mView.showLoadingView(false)
                mView.onLoadMoreComplete()
                dealError()
            }
        })
    }

    /**
     * With items already shown, the list stays and only the load-more fails; otherwise the content
     * is hidden behind the error view.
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

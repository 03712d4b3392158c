/*
 * Loads one flash-sale session's goods list page by page and moves the view between content,
 * empty, error and no-more-data states. getData resets paging when status is 0 (refresh) and
 * continues from the stored page otherwise, typically when status is 1 (load more). requestData
 * then fetches that page. page, totalPage and mHasData persist across calls. They decide whether
 * an empty or failed response replaces the whole screen or only ends load-more.
 */
package com.dorrivik.cityhome.module.mall.presenter

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.GoodsBean
import com.dorrivik.cityhome.module.mall.contract.MallSecKillFgContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MallSecKillFgPresenter(private val context: Context, private val mView: MallSecKillFgContract.IView) : MallSecKillFgContract.IPresenter {
    /**
     * This is the next page to request. It starts at 1 and goes up only after a page that returned
     * items.
     */
    private var page = 1
    private val pageSize = 10
    /**
     * Holds -1 until the first successful response supplies the server's total page count.
     */
    private var totalPage = -1
    /**
     * Becomes true once any page has delivered items, and is cleared on refresh. It is used to
     * choose between full-screen empty/error views and load-more feedback.
     */
    private var mHasData = false
    override fun getData(status: Int, type: String) {
        if (status == 0) {
            page = 1
            mHasData = false
        }
        val json = JSONObject()
        json["type"] = "4"
        json["miaoshaTimeId"] = type
        json["pageNo"] = page
        json["pageSize"] = pageSize
        requestData(status, json)
    }

    private fun requestData(status: Int, json: JSONObject) {
        mView.showLoadingView(true)
        ServiceClient.getService()
            .getGoods(BaseModel.generalRequestBody(json))
            .enqueue(object : Callback<ResultListInfo<GoodsBean>?> {
                override fun onFailure(call: Call<ResultListInfo<GoodsBean>?>, t: Throwable) {
                    if (!mView.isAlive()) return
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    dealError()
                }

                override fun onResponse(call: Call<ResultListInfo<GoodsBean>?>, response: Response<ResultListInfo<GoodsBean>?>) {
                    if (!mView.isAlive()) return
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        val dataList = response.body()!!.dataList
                        totalPage = response.body()!!.totalPage
                        // page is still the page just requested. For example, with totalPage 3,
                        // after three good pages page is 4, and the next load-more asks for page
                        // 4. The check 4 > 3 then leads to noMoreData instead of new items.
                        if (dataList.isEmpty() || page > totalPage) {
                            // If earlier pages already showed items, the list stays visible and
                            // only load-more is ended. Otherwise the empty view replaces the
                            // content.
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
                        // page is advanced only here, so a failed or empty response will retry the
                        // same page number next time.
                        ++page
                        when (status) {
                            0 -> mView.setNewData(dataList)
                            1 -> mView.addData(dataList)
                        }
                        mView.showContentView(true)
                        mView.showErrorView(false)
                        mView.showEmptyView(false)
                        return
                    }
                    dealError()
                }
            })
    }

    /**
     * If items are already shown, the list stays and only the load-more footer reports failure.
     * Otherwise the full error view replaces the content.
     */
    private fun dealError() {
        //数据加载错误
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

/*
 * Loads paged goods lists for a classification screen and switches the view between content, empty
 * and error states. getData filters by a single type key, while getSubData sends a two-level type.
 * Both add only the non-empty filter ids and hand the JSON to requestData, which posts it and
 * interprets the page. page, totalPage and mHasData are shared across calls. A status of 0 starts
 * over from page 1, and 1 continues from where the last accepted page left off.
 */
package com.dorrivik.cityhome.module.mall.presenter

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.belrovio.StringUtil
import com.dorrivik.cityhome.bean.GoodsBean
import com.dorrivik.cityhome.module.mall.contract.MallPrimaryClassifyFgContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrimaryClassifyFgPresenter(val mContext: Context, val mView: MallPrimaryClassifyFgContract.IView) : MallPrimaryClassifyFgContract.IPresenter {

    private val pageSize = 10
    /**
     * Next page to request. It starts at 1 and only advances after a non-empty page is accepted.
     */
    private var page = 1
    /**
     * Stays -1 until the first successful response overwrites it.
     */
    private var totalPage = -1
    /**
     * True once any rows have been shown since the last refresh. It decides between "no more data"
     * and the empty view, and between a failed load-more and the full error view.
     */
    private var mHasData = false

    override fun getData(status: Int, type: String, ppId: String, ccId: String, fgId: String, clId: String) {
        // Only status 0 resets paging. With status 1 the previously advanced page number is
        // reused.
        if (status == 0) {
            page = 1
            mHasData = false
        }
        val json = JSONObject()
        json["type"] = type
        json["pageNo"] = page
        json["pageSize"] = pageSize
        // Blank filter ids are left out of the request entirely rather than being sent as empty
        // strings.
        if (StringUtil.isNotEmpty(ppId)) json["pinpaiId"] = ppId
        if (StringUtil.isNotEmpty(ccId)) json["chicunId"] = ccId
        if (StringUtil.isNotEmpty(fgId)) json["fenggeId"] = fgId
        if (StringUtil.isNotEmpty(clId)) json["cailiaoId"] = clId

        requestData(status, json)
    }

    override fun getSubData(status: Int, type: String, subType: String, ppId: String, ccId: String, fgId: String, clId: String) {
        if (status == 0) {
            page = 1
            mHasData = false
        }
        val json = JSONObject()
        // Unlike getData, which sends "type", this request names the two levels goodsType1 and
        // goodsType2.
        json["goodsType1"] = type
        json["goodsType2"] = subType
        if (StringUtil.isNotEmpty(ppId)) json["pinpaiId"] = ppId
        if (StringUtil.isNotEmpty(ccId)) json["chicunId"] = ccId
        if (StringUtil.isNotEmpty(fgId)) json["fenggeId"] = fgId
        if (StringUtil.isNotEmpty(clId)) json["cailiaoId"] = clId
        json["pageNo"] = page
        json["pageSize"] = pageSize

        requestData(status, json)
    }

    private fun requestData(status: Int, json: JSONObject) {
        mView.showContentView(true)

        ServiceClient.getService().getGoods(BaseModel.generalRequestBody(json)).enqueue(object : Callback<ResultListInfo<GoodsBean>> {
            override fun onResponse(call: Call<ResultListInfo<GoodsBean>>, response: Response<ResultListInfo<GoodsBean>>) {
                // Responses that arrive after the view is gone are dropped before any state
                // changes.
                if (!mView.isAlive()) return

                // The loading spinner and the load-more indicator are cleared on every live
                // response, whatever the outcome.
                mView.showLoadingView(false)
                mView.onLoadMoreComplete()

                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    val mData = response.body()!!.dataList
                    totalPage = response.body()!!.totalPage

                    // For example, with totalPage 3 and page 3 returning 10 items, the rows are
                    // accepted and page becomes 4. A further load then has page 4 > 3 and takes
                    // the else branch even if items come back.
                    if (mData.isNotEmpty() && page <= totalPage) {
                        mHasData = true
                        page++
                        when (status) {
                            // Refresh replaces the list, and load-more appends to it.
                            0 -> mView.setNewData(mData)
                            1 -> mView.addData(mData)
                        }
                        mView.showContentView(true)
                        mView.showErrorView(false)
                        mView.showEmptyView(false)
                    } else {
                        // If items are already on screen, an empty page only stops load-more. If
                        // there are none, the empty view replaces the content and the previous
                        // filter's rows are dropped.
                        if (mHasData) {
                            mView.showContentView(true)
                            mView.showErrorView(false)
                            mView.showEmptyView(false)
                            mView.noMoreData()
                        } else {
                            mView.setNewData(mData)
                            mView.showContentView(false)
                            mView.showEmptyView(true)
                            mView.showErrorView(false)
                        }
                    }
                } else {
                    dealError()
                }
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
     * When rows are already shown, they stay visible and only the load-more footer reports
     * failure. Otherwise the error view replaces the content.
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

/*
 * Loads one type of message page by page from the server and tells the view which of content,
 * empty or error state to show. The fragment calls getData with status 0 to refresh or 1 to load
 * more. page, totalPage and mHasData persist between calls and decide whether a reply is shown,
 * appended, ends paging or is treated as an error. Each callback first checks that the view is
 * still alive, then stops the spinner and the load-more footer before switching states.
 */
package com.dorrivik.cityhome.module.message.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.MessageBean
import com.dorrivik.cityhome.module.message.contract.MessageCommonContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MessageCommonPresenter(private val mView: MessageCommonContract.IView) : MessageCommonContract.IPresenter {
    /**
     * Holds the next page to request. It only advances after a page with rows arrives.
     */
    private var page = 1
    private val pageSize = 10
    /**
     * Stays at -1 until the first reply, then holds the server's page count.
     */
    private var totalPage = -1
    /**
     * Set once any page has shown rows. It decides between the end-of-list footer and the empty
     * view, and between the failed footer and the error view.
     */
    private var mHasData = false
    override fun getData(status: Int, goodsId: String) {
        // Only a refresh resets paging. Because mHasData is cleared before the request, a failed
        // refresh shows the error view even if rows were shown before.
        when (status) {
            0 -> {
                page = 1
                mHasData = false
            }
        }
        val request: MutableMap<String, Any> = JSONObject()
        request["uid"] = LoginInfoManager.getUid()
        request["type"] = goodsId
        request["pageNo"] = page
        request["pageSize"] = pageSize
        ServiceClient.getService().myMessageList(BaseModel.generalRequestBody(request))
                .enqueue(object : Callback<ResultListInfo<MessageBean>?> {
                    override fun onResponse(call: Call<ResultListInfo<MessageBean>?>, response: Response<ResultListInfo<MessageBean>?>) {
                        if (!mView.isAlive()) return
                        mView.showLoadingView(false)
                        mView.onLoadMoreComplete()
                        // Both the HTTP status and the body's code must pass. Otherwise control
                        // falls through to dealError.
                        if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                            var list = response.body()!!.dataList
                            totalPage = response.body()!!.totalPage
                            // Example: with totalPage 3, the reply for page 3 is shown and page
                            // becomes 4. The next load-more then fails this check and, since
                            // mHasData is true, ends paging with noMoreData.
                            if (!list.isEmpty() && page <= totalPage) {
                                mHasData = true
                                page++
                                when (status) {
                                    // Any status other than 0 or 1 advances the page without
                                    // showing the rows.
                                    0 -> mView.setNewData(list)
                                    1 -> mView.addData(list)
                                }
                                mView.showContentView(true)
                                mView.showErrorView(false)
                                mView.showEmptyView(false)
                                return
                            } else if (mHasData) {
                                mView.showContentView(true)
                                mView.showErrorView(false)
                                mView.showEmptyView(false)
                                //没有更多数据
                                mView.noMoreData()
                                return
                            } else {
                                mView.showContentView(false)
                                mView.showEmptyView(true)
                                mView.showErrorView(false)
                                return
                            }
                        }
                        dealError()
                    }

                    override fun onFailure(call: Call<ResultListInfo<MessageBean>?>, t: Throwable) {
                        if (!mView.isAlive()) return
                        mView.showLoadingView(false)
                        mView.onLoadMoreComplete()
                        dealError()
                    }
                })
    }

    /**
     * Keeps the loaded list and marks only the load-more as failed when rows exist. Otherwise it
     * hides the list and shows the error view.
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

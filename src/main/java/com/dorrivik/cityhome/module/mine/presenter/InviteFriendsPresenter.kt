/*
 * Loads the invited-friends list for LoginInfoManager's uid one page at a time, and separately
 * fetches a background image. getData resets the paging fields on a refresh (status 0), sends uid,
 * page and size, and handles the reply inline. The reply moves page forward and sets mHasData, and
 * dealError uses mHasData to choose between a load-more failure and a full error view. getBgImage
 * is independent, and on success it only calls setBgImg.
 */
package com.dorrivik.cityhome.module.mine.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.ImageBean
import com.dorrivik.cityhome.bean.InviteFriendBean
import com.dorrivik.cityhome.module.mine.contract.InviteFriendsContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InviteFriendsPresenter(private val mView: InviteFriendsContract.IView) : InviteFriendsContract.IPresenter {


    /**
     * Marks that at least one page has been delivered since the last refresh.
     */
    private var mHasData = false
    /**
     * 1-based page sent as pageNo. It is reset only by a refresh and incremented only on an
     * accepted page.
     */
    private var page = 1
    private val pageSize = 10
    /**
     * Starts at -1 and is overwritten from each successful reply before it is compared.
     */
    private var totalPage = -1

    override fun getData(status: Int) {
        // 0 = refresh, 1 = load more
        if (status == 0) {
            page = 1
            // Without this reset, a failed refresh after earlier pages would show a load-more
            // failure instead of the error view.
            mHasData = false
        }
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        map["pageNo"] = page
        map["pageSize"] = pageSize
        mView.showLoadingView(true)
        ServiceClient.service.inviteFriendList(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultListInfo<InviteFriendBean>> {
                override fun onResponse(call: Call<ResultListInfo<InviteFriendBean>>,
                                        response: Response<ResultListInfo<InviteFriendBean>>
                ) {
                    // Leaves a view that is no longer alive untouched, including its loading
                    // indicator.
                    if (!mView.isAlive()) {
                        return
                    }
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            val dataList = response.body()!!.dataList
                            totalPage = response.body()!!.totalPage
                            // Example with totalPage 2: a refresh moves page to 2 and a load more
                            // moves it to 3. The next load more asks for page 3, which exceeds 2,
                            // so noMoreData follows even if rows came back.
                            if (dataList.isNotEmpty() && page <= totalPage) {
                                mHasData = true
                                // With a status other than 0 or 1, page still advances but the
                                // list reaches neither setter.
                                page++
                                when (status) {
                                    0 -> {
                                        mView.setNewData(dataList)
                                    }
                                    1 -> {
                                        mView.addData(dataList)
                                    }
                                }
                                mView.showContentView(true)
                                mView.showErrorView(false)
                                mView.showEmptyView(false)
                                return
                            } else {
                                // No new rows after earlier ones means the end of the list; no
                                // rows ever means the empty view.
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
                        }
                    }
                    // HTTP failures and non-success codes both end here.
                    dealError()
                }

                override fun onFailure(call: Call<ResultListInfo<InviteFriendBean>>, t: Throwable) {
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
     * Sends a fixed id and passes the returned img to setBgImg on a success code; otherwise the
     * view is not called.
     */
    override fun getBgImage() {
        val map = JSONObject()
        map["id"] = "7"
        ServiceClient.service.getPlaceholder(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ImageBean> {
                override fun onResponse(call: Call<ImageBean>, response: Response<ImageBean>) {
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            val img = response.body()!!.img
                            mView.setBgImg(img)
                        }
                    }
                }

                override fun onFailure(call: Call<ImageBean>, t: Throwable) {
                }
            })
    }

    /**
     * With rows loaded, they stay visible and the footer reports a failure; otherwise the list is
     * hidden behind the error view.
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

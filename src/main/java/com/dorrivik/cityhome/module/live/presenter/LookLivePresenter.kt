/*
 * Fetches what a live-room viewing screen shows and sends follow requests, passing the results
 * back through the LookLiveContract view. Every method follows one pattern: build a fastjson
 * JSONObject of parameters, usually including the logged-in uid, wrap it with generalRequestBody,
 * and enqueue the matching ServiceClient call. A result reaches the view only when the HTTP status
 * is successful and isSuccess accepts the code in the body. Failed calls call no view method. The
 * methods do not depend on each other, so callers may invoke them in any order, and each one feeds
 * a single view callback.
 */
package com.dorrivik.cityhome.module.live.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.AccessTokenBean
import com.dorrivik.cityhome.bean.AnchorInfoBean
import com.dorrivik.cityhome.bean.LiveGoodsBean
import com.dorrivik.cityhome.bean.LiveRoomInfoBean
import com.dorrivik.cityhome.bean.LiveRoomMemberBean
import com.dorrivik.cityhome.module.live.contract.LookLiveContract
import com.dorrivik.cityhome.network.BaseModel.Companion.generalRequestBody
import com.dorrivik.cityhome.network.BaseModel.Companion.isSuccess
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LookLivePresenter(mView: LookLiveContract.IView) : LookLiveContract.IPresenter {

    /**
     * The target of every callback below and the only state the presenter keeps, so each method
     * call simply issues a fresh request.
     */
    private val mView: LookLiveContract.IView = mView

    override fun getAnchorInfo(anchorId: String) {
        var map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        // The uid identifies the requester and shopId names the anchor whose profile is fetched;
        // the whole AnchorInfoBean is passed to the view.
        map["shopId"] = anchorId
        ServiceClient.getService().getAnchorInfo(generalRequestBody(map))
            .enqueue(object : Callback<AnchorInfoBean> {
                // Retrofit on Android delivers onResponse on the main thread, so the view can be
                // updated directly from here.
                override fun onResponse(call: Call<AnchorInfoBean>, response: Response<AnchorInfoBean>) {
                    if (response.isSuccessful) {
                        // Two checks are needed: isSuccessful covers the HTTP status, while
                        // isSuccess judges the application-level code carried inside a 2xx body.
                        if (isSuccess(response.body()!!.code!!)) {
                            mView.setAnchorInfo(response.body()!!)
                        }
                    }
                }

                override fun onFailure(call: Call<AnchorInfoBean>, t: Throwable) {

                }
            })
    }

    override fun getAccessToken() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        ServiceClient.getService().getAccessToken(generalRequestBody(map))
            .enqueue(object : Callback<AccessTokenBean> {
                override fun onResponse(
                    call: Call<AccessTokenBean>,
                    response: Response<AccessTokenBean>
                ) {
                    if (response.isSuccessful) {
                        if (isSuccess(response.body()!!.code!!)) {
                            // Only the accessToken field is forwarded, not the whole bean.
                            mView.setAccessToken(response.body()!!.accessToken)
                        }
                    }
                }

                override fun onFailure(call: Call<AccessTokenBean>, t: Throwable) {

                }
            })
    }

    override fun getRoomUserList(roomId: String) {
        val map = JSONObject()
        map["roomId"] = roomId
        // Only the first page of at most 100 members is requested, and no later pages are fetched
        // here.
        map["pageNo"] = 1
        map["pageSize"] = 100
        ServiceClient.getService().getRoomMember(generalRequestBody(map))
            .enqueue(object : Callback<ResultListInfo<LiveRoomMemberBean>> {
                override fun onResponse(
                    call: Call<ResultListInfo<LiveRoomMemberBean>>,
                    response: Response<ResultListInfo<LiveRoomMemberBean>>
                ) {
                    // Stops a response that arrives late from updating a view that is no longer
                    // alive.
                    if (!mView.isAlive()) {
                        return
                    }
                    if (response.isSuccessful) {
                        if (isSuccess(response.body()!!.code!!)) {
                            // totalCount is passed separately from the list, so the view can show
                            // the full audience size. For example, with 250 members and a server
                            // that honours pageSize, the list holds at most 100 entries while the
                            // count is 250.
                            mView.setRoomMemberList(
                                response.body()!!.dataList.toMutableList(),
                                response.body()!!.totalCount
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<ResultListInfo<LiveRoomMemberBean>>, t: Throwable) {

                }
            })
    }

    override fun getRoomInfo(roomId: String) {
        //房间信息
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["roomId"] = roomId
        ServiceClient.getService().getRoomInfo(generalRequestBody(map))
            .enqueue(object : Callback<LiveRoomInfoBean> {
                override fun onResponse(
                    call: Call<LiveRoomInfoBean>,
                    response: Response<LiveRoomInfoBean>
                ) {
                    if (!mView.isAlive()) {
                        return
                    }
                    if (response.isSuccessful) {
                        if (isSuccess(response.body()!!.code!!)) {
                            // The whole LiveRoomInfoBean goes to the view; LiveEndAct receives the
                            // same type as its data extra.
                            mView.setRoomInfo(response.body()!!)
                        }
                    }
                }

                override fun onFailure(call: Call<LiveRoomInfoBean>, t: Throwable) {

                }
            })
    }

    override fun setFocus(shopId: String) {
        //关注
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["shopId"] = shopId
        // Posts uid and shopId to focusCancelStore. The view learns only that the call succeeded,
        // through onFocusSuccess, with no payload.
        ServiceClient.getService().focusCancelStore(generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo> {
                override fun onResponse(call: Call<ResultInfo>, response: Response<ResultInfo>) {
                    if (response.isSuccessful) {
                        if (isSuccess(response.body()!!.code!!)) {
                            mView.onFocusSuccess()
                        }
                    }
                }

                override fun onFailure(call: Call<ResultInfo>, t: Throwable) {

                }
            })
    }

    override fun getGoodsList(roomId: String) {
        //商品列表
        val map = JSONObject()
        map["roomId"] = roomId
        // This uses the same single-page limit as getRoomUserList: goods beyond the first 100 are
        // not requested, and no total is passed on.
        map["pageNo"] = 1
        map["pageSize"] = 100
        ServiceClient.getService().roomGoodsList(generalRequestBody(map))
            .enqueue(object : Callback<ResultListInfo<LiveGoodsBean>> {
                override fun onResponse(
                    call: Call<ResultListInfo<LiveGoodsBean>>,
                    response: Response<ResultListInfo<LiveGoodsBean>>
                ) {
                    if (!mView.isAlive()) {
                        return
                    }
                    if (response.isSuccessful) {
                        if (isSuccess(response.body()!!.code!!)) {
                            // toMutableList gives the view its own mutable copy of the data list.
                            mView.setGoodsList(response.body()!!.dataList.toMutableList())
                        }
                    }
                }

                override fun onFailure(call: Call<ResultListInfo<LiveGoodsBean>>, t: Throwable) {}
            })
    }

}

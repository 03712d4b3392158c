/*
 * Sends live-room requests to the backend and passes the successful results to the view: room
 * info, access token, member list, anchor info, adding, removing and banning members, and listing
 * and removing goods. Each method builds a JSONObject body, wraps it with
 * BaseModel.generalRequestBody and enqueues an asynchronous Retrofit call. Each callback first
 * checks HTTP success, then checks the body's code with BaseModel.isSuccess, and only then calls
 * the matching view method. Most callbacks return early when mView.isAlive() is false, so results
 * that arrive after the screen is gone are dropped. The only state kept is the view reference.
 */
package com.dorrivik.cityhome.module.live.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.AccessTokenBean
import com.dorrivik.cityhome.bean.AnchorInfoBean
import com.dorrivik.cityhome.bean.LiveGoodsBean
import com.dorrivik.cityhome.bean.LiveRoomInfoBean
import com.dorrivik.cityhome.bean.LiveRoomMemberBean
import com.dorrivik.cityhome.module.live.contract.LiveContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * mView is the single receiver of every result. Calls are not tracked or cancelled here, so
 * several requests of the same kind can be in flight at once, and each one reports to the view
 * independently.
 */
class LivePresenter(private val mView: LiveContract.IView) : LiveContract.IPresenter {

    /**
     * The body carries the logged-in uid alongside roomId. The whole decoded LiveRoomInfoBean is
     * handed to the view, not a single field.
     */
    override fun getRoomInfo(roomId: String) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        map["roomId"] = roomId
        ServiceClient.getService().getRoomInfo(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<LiveRoomInfoBean> {
                override fun onResponse(
                    call: Call<LiveRoomInfoBean>,
                    response: Response<LiveRoomInfoBean>
                ) {
                    // A response can arrive after the view has been closed. This guard keeps the
                    // callback from touching a dead view.
                    if (!mView.isAlive())
                        return
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            mView.setRoomInfo(response.body()!!)
                        }
                    }
                }

                // Network failures are ignored. The view gets no callback and keeps whatever it
                // showed before.
                override fun onFailure(call: Call<LiveRoomInfoBean>, t: Throwable) {

                }
            })
    }

    /**
     * Only the uid is sent. Only the accessToken field of the reply reaches the view. Unlike
     * getRoomInfo, this callback does not consult isAlive before calling the view.
     */
    override fun getAccessToken() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        ServiceClient.getService().getAccessToken(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<AccessTokenBean> {
                override fun onResponse(
                    call: Call<AccessTokenBean>,
                    response: Response<AccessTokenBean>
                ) {
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            mView.setAccessToken(response.body()!!.accessToken)
                        }
                    }
                }

                override fun onFailure(call: Call<AccessTokenBean>, t: Throwable) {

                }
            })
    }

    /**
     * The request always asks for page 1 with a size of 100, so at most one page is ever loaded.
     * totalCount is passed along with the list so the view can show the full count. For example,
     * with 250 members the list holds up to 100 entries and the count is 250.
     */
    override fun getRoomUserList(roomId: String) {
        val map = JSONObject()
        map["roomId"] = roomId
        map["pageNo"] = 1
        map["pageSize"] = 100
        ServiceClient.getService().getRoomMember(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultListInfo<LiveRoomMemberBean>> {
                override fun onResponse(
                    call: Call<ResultListInfo<LiveRoomMemberBean>>,
                    response: Response<ResultListInfo<LiveRoomMemberBean>>
                ) {
                    if (!mView.isAlive())
                        return
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            mView.setRoomMemberList(
                                response.body()!!.dataList,
                                response.body()!!.totalCount
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<ResultListInfo<LiveRoomMemberBean>>, t: Throwable) {

                }
            })
    }

    override fun getUserInfo(userId: String) {

    }

    /**
     * The anchor id goes to the server under the key shopId, not under a separate anchor key.
     */
    override fun getAnchorInfo(anchorId: String) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        map["shopId"] = anchorId
        ServiceClient.getService().getAnchorInfo(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<AnchorInfoBean> {
                override fun onResponse(
                    call: Call<AnchorInfoBean>,
                    response: Response<AnchorInfoBean>
                ) {
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            mView.setAnchorInfo(response.body()!!)
                        }
                    }
                }

                override fun onFailure(call: Call<AnchorInfoBean>, t: Throwable) {

                }
            })
    }

    /**
     * uids and type are sent exactly as the caller gives them. Both callbacks are empty, so
     * neither success nor failure is reported to the view.
     */
    override fun saveMember(roomId: String, uids: String, type: String) {
        val map = JSONObject()
        map["roomId"] = roomId
        map["uids"] = uids
        map["type"] = type
        ServiceClient.getService().saveRoomMember(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo> {
                override fun onResponse(call: Call<ResultInfo>, response: Response<ResultInfo>) {

                }

                override fun onFailure(call: Call<ResultInfo>, t: Throwable) {

                }
            })
    }

    /**
     * position is not sent to the server. The callback captures it and returns it through
     * outMemberSuccess, so the view can update that row only after the server confirms the
     * removal.
     */
    override fun outMember(roomId: String, otherId: String, position: Int) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        map["roomId"] = roomId
        map["otherId"] = otherId
        ServiceClient.getService().removeRoomUser(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo> {
                override fun onResponse(call: Call<ResultInfo>, response: Response<ResultInfo>) {
                    if (!mView.isAlive())
                        return
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            mView.outMemberSuccess(position)
                        }
                    }
                }

                override fun onFailure(call: Call<ResultInfo>, t: Throwable) {

                }
            })
    }


    /**
     * type is forwarded unchanged to the server, which decides what it means for the ban. As with
     * outMember, position is kept locally and passed to bannedMemberSuccess once the server
     * reports success.
     */
    override fun bannedMember(roomId: String, otherId: String, type: String, position: Int) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        map["roomId"] = roomId
        map["otherId"] = otherId
        map["type"] = type
        ServiceClient.getService().bannedRoomUser(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo> {
                override fun onResponse(call: Call<ResultInfo>, response: Response<ResultInfo>) {
                    if (!mView.isAlive())
                        return
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            mView.bannedMemberSuccess(position)
                        }
                    }
                }

                override fun onFailure(call: Call<ResultInfo>, t: Throwable) {

                }
            })


    }

    /**
     * As with the member list, only page 1 with up to 100 goods is requested. No total count is
     * passed on, so the view only sees the returned dataList.
     */
    override fun getGoodsList(roomId: String) {
        val map = JSONObject()
        map["roomId"] = roomId
        map["pageNo"] = 1
        map["pageSize"] = 100
        ServiceClient.getService().roomGoodsList(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultListInfo<LiveGoodsBean>> {
                override fun onResponse(
                    call: Call<ResultListInfo<LiveGoodsBean>>,
                    response: Response<ResultListInfo<LiveGoodsBean>>
                ) {
                    if (!mView.isAlive())
                        return
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            mView.setGoodsList(response.body()!!.dataList)
                        }
                    }
                }

                override fun onFailure(call: Call<ResultListInfo<LiveGoodsBean>>, t: Throwable) {

                }
            })
    }

    /**
     * Unlike outMember and bannedMember, this request sends no uid, only roomId and goodsId.
     * position is echoed back to downGoodsSuccess so the view can drop that item after the server
     * confirms.
     */
    override fun downGoods(roomId: String, goodsId: String, position: Int) {
        val map = JSONObject()
        map["roomId"] = roomId
        map["goodsId"] = goodsId
        ServiceClient.getService().roomDeleteGoods(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo> {
                override fun onResponse(call: Call<ResultInfo>, response: Response<ResultInfo>) {
                    if (!mView.isAlive())
                        return
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            mView.downGoodsSuccess(position)
                        }
                    }
                }

                // If the removal fails, downGoodsSuccess is never called, so the item stays in the
                // view's list.
                override fun onFailure(call: Call<ResultInfo>, t: Throwable) {

                }
            })
    }


}

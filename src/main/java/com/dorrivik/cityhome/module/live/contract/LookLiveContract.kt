/*
 * Declares the MVP pair for watching a live room. It has the same room, token, member, goods and
 * anchor lookups as LiveContract, plus setFocus. It has no member or goods actions. Here the list
 * callbacks take MutableList instead of List.
 */
package com.dorrivik.cityhome.module.live.contract

import com.dorrivik.cityhome.base.BaseContractView
import com.dorrivik.cityhome.bean.AnchorInfoBean
import com.dorrivik.cityhome.bean.LiveGoodsBean
import com.dorrivik.cityhome.bean.LiveRoomInfoBean
import com.dorrivik.cityhome.bean.LiveRoomMemberBean

interface LookLiveContract {
    interface IView : BaseContractView {
        fun setRoomInfo(roomInfo: LiveRoomInfoBean)
        fun setAccessToken(token: String)
        fun setRoomMemberList(list: MutableList<LiveRoomMemberBean>, total: Int)
        fun setGoodsList(list: MutableList<LiveGoodsBean>)
        fun setAnchorInfo(data: AnchorInfoBean)
        fun onFocusSuccess()
    }

    interface IPresenter {
        fun getRoomInfo(roomId: String)
        fun getAccessToken()
        fun getRoomUserList(roomId: String)
        fun getGoodsList(roomId: String)
        fun getAnchorInfo(anchorId: String)
        /**
         * Success is reported through onFocusSuccess, which takes no arguments, so the view must
         * track the resulting state itself.
         */
        fun setFocus(type: String)
    }
}

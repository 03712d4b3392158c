/*
 * Declares the MVP pair for the anchor's live room screen. The presenter fetches room info, the
 * access token, members, goods and anchor info, and it also performs the member and goods actions.
 * The view receives each result through the matching set or success callback. The position
 * arguments name the affected list row, and the success callbacks take a position too, so the view
 * can update that row.
 */
package com.dorrivik.cityhome.module.live.contract

import com.dorrivik.cityhome.base.BaseContractView
import com.dorrivik.cityhome.bean.AnchorInfoBean
import com.dorrivik.cityhome.bean.LiveGoodsBean
import com.dorrivik.cityhome.bean.LiveRoomInfoBean
import com.dorrivik.cityhome.bean.LiveRoomMemberBean

interface LiveContract {
    interface IView : BaseContractView {
        fun setRoomInfo(roomInfo: LiveRoomInfoBean)
        fun setAccessToken(token: String)
        /**
         * total is passed separately from the list, so it can differ from list.size.
         */
        fun setRoomMemberList(list: List<LiveRoomMemberBean>, total: Int)
        fun setGoodsList(list: List<LiveGoodsBean>)
        fun setAnchorInfo(data: AnchorInfoBean)
        /**
         * Receives the same kind of row position that outMember takes, so the view can remove or
         * change that row.
         */
        fun outMemberSuccess(position: Int)
        fun bannedMemberSuccess(position: Int)
        fun downGoodsSuccess(position: Int)
    }

    interface IPresenter {
        fun getRoomInfo(roomId: String)
        fun getAccessToken()
        fun getRoomUserList(roomId: String)
        fun getGoodsList(roomId: String)
        fun getUserInfo(userId: String)
        fun outMember(
            roomId: String,
            otherId: String,
            position: Int
        )

        fun bannedMember(
            roomId: String,
            otherId: String,
            type: String,
            position: Int
        )

        fun getAnchorInfo(anchorId: String)
        fun downGoods(
            roomId: String,
            goodsId: String,
            position: Int
        )

        /**
         * Unlike the other actions, it takes no position and has no matching success callback in
         * IView.
         */
        fun saveMember(
            roomId: String,
            uids: String,
            type: String
        )

    }
}

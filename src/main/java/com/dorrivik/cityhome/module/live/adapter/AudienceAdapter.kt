/*
 * Binds live-room members into list rows showing nickname and avatar, with rtOut and rtBanned
 * action buttons that are visible only when isAnchor is true. Both buttons are registered as
 * child-click views, so the host handles taps by view id and row position.
 */
package com.dorrivik.cityhome.module.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.LiveRoomMemberBean
import com.dorrivik.cityhome.utils.GlideHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class AudienceAdapter(
    layoutId: Int,
    list: MutableList<LiveRoomMemberBean>
) : BaseQuickAdapter<LiveRoomMemberBean, BaseViewHolder>(
    layoutId,
    list
) {
    /**
     * Read on every bind, so after changing it the host must refresh the list before existing rows
     * show or hide the buttons.
     */
    var isAnchor = false
    override fun convert(helper: BaseViewHolder, item: LiveRoomMemberBean?) {
        // The rtBanned label follows item.isBanned, so one button both bans and lifts a ban; item
        // must not be null.
        helper.setText(R.id.tvName, item!!.nickname)
            .setText(
                R.id.rtBanned,
                if (item.isBanned) "解除禁言" else "禁言"
            )
            .setVisible(R.id.rtOut, isAnchor)
            .setVisible(R.id.rtBanned, isAnchor)
            .addOnClickListener(R.id.rtOut)
            .addOnClickListener(R.id.rtBanned)
        GlideHelper.loadCustomSize(
            mContext, item.headimg,
            helper.convertView.findViewById<QMUIRadiusImageView>(R.id.ivMember)
        )
    }
}

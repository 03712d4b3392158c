/*
 * Lists invited friends with nickname, creation date and a round avatar.
 */
package com.dorrivik.cityhome.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.InviteFriendBean
import com.dorrivik.cityhome.utils.GlideHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class InviteFriendsAdapter(layoutResId: Int, list: MutableList<InviteFriendBean>) :
    BaseQuickAdapter<InviteFriendBean, BaseViewHolder>(layoutResId, list) {
    override fun convert(helper: BaseViewHolder, item: InviteFriendBean) {
        helper.setText(R.id.tvName,item.nickname)
        helper.setText(R.id.tvTime,item.createDate)

        // The avatar view is looked up on the row root rather than through the holder's cache, and
        // headimg is passed to GlideHelper unchanged.
        GlideHelper.loadCircleHeadView(mContext,item.headimg,helper.convertView.findViewById<QMUIRadiusImageView>(R.id.iv_head))
    }
}

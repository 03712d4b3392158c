/*
 * Binds the goods rows of a live room, showing a 1-based index, name, price prefixed with ¥, and
 * thumbnail. isAnchor chooses the buttons: rtExplain and rtDown for the anchor, rtSee for everyone
 * else. All three buttons are registered for child clicks, but a hidden one cannot be tapped.
 */
package com.dorrivik.cityhome.module.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.LiveGoodsBean
import com.dorrivik.cityhome.utils.GlideHelper
import com.ruffian.library.widget.RImageView

class LiveGoodsAdapter(
    layoutId: Int,
    list: MutableList<LiveGoodsBean>
) : BaseQuickAdapter<LiveGoodsBean, BaseViewHolder>(
    layoutId, list
) {
    var isAnchor = false
    override fun convert(helper: BaseViewHolder, item: LiveGoodsBean?) {
        // layoutPosition 0 shows as "1". The number comes from the row's position, so it changes
        // only when the row is rebound.
        helper.setText(R.id.rtIndex, (helper.layoutPosition + 1).toString())
            .setText(R.id.tvName, item!!.name)
            .setText(R.id.tvPrice, "¥ ${item.price}")
            .setVisible(R.id.rtExplain, isAnchor)
            .setVisible(R.id.rtDown, isAnchor)
            .setVisible(R.id.rtSee, !isAnchor)
            .addOnClickListener(R.id.rtExplain)
            .addOnClickListener(R.id.rtDown)
            .addOnClickListener(R.id.rtSee)
        GlideHelper.loadCustomSize(
            mContext, item.thumbnail,
            helper.convertView.findViewById<RImageView>(R.id.ivMall)
        )
    }
}

/*
 * Binds the cards on the live home list, showing title, shop name, viewer count, shop logo and
 * cover image. The viewer count is parsed from item.people and shortened for large values before
 * it is set.
 */
package com.dorrivik.cityhome.module.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.LiveRoomBean
import com.dorrivik.cityhome.utils.GlideHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.ruffian.library.widget.RImageView

class LiveHomeAdapter(
    layoutId: Int,
    list: MutableList<LiveRoomBean>
) : BaseQuickAdapter<LiveRoomBean, BaseViewHolder>(
    layoutId,
    list
) {
    override fun convert(helper: BaseViewHolder, item: LiveRoomBean?) {
        helper.setText(R.id.tvTag, item!!.title)
            .setText(R.id.tvStore, item.shopName)
        // Viewer counts of 10000 and above are shown in units of 10000 ("W")
        val name = when {
            // people is parsed with toInt() in every branch, so it must hold a whole number. Any
            // value that parses to 0 is shown as "0".
            item.people.toInt() == 0 -> {
                "0"
            }
            item.people.toInt() < 10000 -> {
                // Counts below 10000 are shown exactly as they arrive.
                item.people
            }
            else -> {
                // 12345 becomes 1.2345 and is formatted to one decimal as "1.2W". 15678 rounds up
                // to "1.6W".
                String.format("%.1f", item.people.toInt() / 10000f) + "W"
            }
        }
        helper.setText(R.id.tvNum, name)
        GlideHelper.loadCustomSize(
            mContext, item.shopLogo,
            helper.convertView.findViewById<QMUIRadiusImageView>(R.id.ivStore)
        )
        GlideHelper.loadCustomSize(
            mContext, item.cover,
            helper.convertView.findViewById<RImageView>(R.id.ivCover)
        )
    }
}

/*
 * Shows image strings as square thumbnails, four across the screen.
 */
package com.dorrivik.cityhome.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.utils.GlideHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class StoreImageAdapter(
    layoutResId: Int,
    list: MutableList<String>
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, list) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        val imageView = helper.getView<QMUIRadiusImageView>(R.id.ivPic)
        // The width is screen width minus 50dp, split four ways; e.g. 1080px at 3x density gives
        // (1080 − 150) / 4 = 232px, and the height is set equal to it.
        imageView.layoutParams.width =
            (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 50F)) / 4
        imageView.layoutParams.height = imageView.layoutParams.width
        GlideHelper.loadCustomSize(mContext, item, helper.getView(R.id.ivPic))
    }
}

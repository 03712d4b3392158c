/*
 * Shows evaluation pictures as square cells sized so three fit across the screen.
 */
package com.dorrivik.cityhome.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.utils.GlideHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class GoodsEvaluateAdapter(layoutResId: Int, list: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, list) {

    override fun convert(helper: BaseViewHolder, item: String?) {

        val params = helper.convertView.findViewById<QMUIRadiusImageView>(R.id.ivImg).layoutParams
        // The width is screen width minus 76dp, split three ways; e.g. a 1080px screen at 3x
        // density gives (1080 − 228) / 3 = 284px.
        params.width = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 76f)) / 3
        params.height = params.width
        // The image's params object is set on the row root, so the whole cell takes this square
        // size.
        helper.convertView.layoutParams = params
        GlideHelper.loadCustomSize(mContext,item,helper.getView(R.id.ivImg))
    }
}

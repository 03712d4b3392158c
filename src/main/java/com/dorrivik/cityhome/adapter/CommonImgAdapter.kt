/*
 * Adapter that binds each image URL string to a square grid cell sized so three fit across the
 * screen, then loads it with GlideHelper.
 */
package com.dorrivik.cityhome.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.utils.GlideHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class CommonImgAdapter(layoutRes: Int, list: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutRes, list) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        //设置九宫格图片尺寸
        val layoutParams = helper.convertView.findViewById<QMUIRadiusImageView>(R.id.ivImg).layoutParams
        // Integer division; e.g. a 1080px-wide screen with 76dp = 228px at density 3 gives (1080 -
        // 228) / 3 = 284px.
        layoutParams.width = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 76f)) / 3
        layoutParams.height = layoutParams.width
        helper.convertView.layoutParams = layoutParams

        //设置图片
        GlideHelper.loadCustomSize(mContext, item, helper.getView<ImageView>(R.id.ivImg))
    }

}

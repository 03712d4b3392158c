/*
 * Loads each string item through Glide into a 50dp square thumbnail, centre-cropped, with a
 * default picture shown while loading and on failure.
 */
package com.dorrivik.cityhome.module.mine.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R

class CommonImageAdapter(layoutResId: Int, list: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, list) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        // The options are rebuilt on every bind; the 50dp override is converted to pixels so the
        // decoded bitmap fits the cell on any screen density.
        val options: RequestOptions =
            RequestOptions()
                .placeholder(R.mipmap.ic_default) //图片加载出来前，显示的图片
                .error(R.mipmap.ic_default) //图片加载失败后，显示的图片
                .override(
                    DensityUtil.dip2px(mContext, 50f),
                    DensityUtil.dip2px(mContext, 50f)
                )
                .centerCrop()
        Glide.with(mContext).asBitmap()
            .load(item)
            .apply(options)
            .into(helper.getView(R.id.ivPic))
    }
}

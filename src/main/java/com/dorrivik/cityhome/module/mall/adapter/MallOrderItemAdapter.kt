/*
 * Binds the goods lines of the nested list that MallOrderAdapter creates: four text views and an
 * 82dp square image.
 */
package com.dorrivik.cityhome.module.mall.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.MallGoodsBean

/**
 * 确认订单的适配器
 */
class MallOrderItemAdapter(layoutRes: Int, list: MutableList<MallGoodsBean>) :
    BaseQuickAdapter<MallGoodsBean, BaseViewHolder>(layoutRes, list) {

    override fun convert(helper: BaseViewHolder, item: MallGoodsBean?) {
        helper.setText(R.id.tvGoodsName, "")
            .setText(R.id.tvSpec, "")
            .setText(R.id.tvNum, "")
            .setText(R.id.tvPrice, "")
        // Glide decodes the image as a bitmap sized to 82 by 82 dp in pixels and center-crops it,
        // with the logo as placeholder and error image. The URL is fixed, so every line loads the
        // same picture.
        Glide.with(mContext).asBitmap()
                .load("https://img.alicdn.com/imgextra/i4/132133658/O1CN01eEEpqI1ctPZrd6Oi1_!!0-saturn_solar.jpg_468x468q75.jpg_.webp")
            .apply(RequestOptions().placeholder(R.mipmap.logo).error(R.mipmap.logo).override(DensityUtil.dip2px(mContext,82f), DensityUtil.dip2px(mContext,82f)
            ).centerCrop()).into(helper.getView<ImageView>(R.id.ivImg))

    }
}

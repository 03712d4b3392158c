/*
 * Binds one goods line on the order detail screen: it sets name, SKU title and price, writes the
 * quantity after an "x", and loads the thumbnail into img.
 */
package com.dorrivik.cityhome.module.order.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.OrderDetailsBean

class MyOrderDetailsItemAdapter(layoutRes: Int, list: MutableList<OrderDetailsBean.Goods>) :
    BaseQuickAdapter<OrderDetailsBean.Goods, BaseViewHolder>(layoutRes, list) {

    override fun convert(helper: BaseViewHolder, item: OrderDetailsBean.Goods?) {
        helper.setText(R.id.tvName, item!!.name)
            .setText(R.id.tvStandard, item.skuTitle)
            .setText(R.id.tvPrice, item.goodsPrice)
            .setText(R.id.tvGoodsNum, "x" + item.goodsNum)

        // The image is decoded as a bitmap, resized by DensityUtil.dip2px(mContext, 100f) on both
        // sides and center-cropped. R.mipmap.logo shows while it loads and stays if the load
        // fails.
        Glide.with(mContext).asBitmap().load(item.thumbnail).apply(RequestOptions()
            .placeholder(R.mipmap.logo)
            .error(R.mipmap.logo)
            .override(DensityUtil.dip2px(mContext, 100f), DensityUtil.dip2px(mContext, 100f))
            .centerCrop()).into(helper.getView<ImageView>(R.id.img))
    }

}

/*
 * Shows each goods line of an order with its name, spec title, price and a centre-cropped
 * thumbnail, loaded through Glide with the logo as both placeholder and error picture.
 */
package com.dorrivik.cityhome.module.mine.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.OrderDetailsBean

class RefundGoodsDetailsAdapter(layoutResId: Int, list: List<OrderDetailsBean.Goods>) :
    BaseQuickAdapter<OrderDetailsBean.Goods, BaseViewHolder>(layoutResId, list) {

    override fun convert(helper: BaseViewHolder, item: OrderDetailsBean.Goods) {

        // The 100 by 87dp override is converted to pixels so the decoded bitmap matches the image
        // cell.
        val options: RequestOptions =
            RequestOptions()
                .placeholder(R.mipmap.logo) //图片加载出来前，显示的图片
                .error(R.mipmap.logo) //图片加载失败后，显示的图片
                .override(
                    DensityUtil.dip2px(mContext, 100f),
                    DensityUtil.dip2px(mContext, 87f)
                )
                .centerCrop()


        // tvGoodsNum is hidden on every row, and price is shown as received with no currency mark.
        helper.setText(R.id.tvName, item.name)
            .setText(R.id.tvStandard, item.skuTitle)
            .setText(R.id.tvPrice, item.price)
            .setVisible(R.id.tvGoodsNum, false)

        // asBitmap decodes the thumbnail as a still bitmap, so an animated image shows only one
        // frame.
        Glide.with(mContext).asBitmap()
            .load(item.thumbnail)
            .apply(options)
            .into(helper.getView(R.id.img))
    }
}

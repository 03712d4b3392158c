/*
 * Binds one CartBean.Goods row inside an order-submit entry: name, spec title, price, quantity and
 * a thumbnail.
 */
package com.dorrivik.cityhome.module.mall.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.CartBean

class MallOrderSubmitItemAdapter(layoutResId: Int, list: List<CartBean.Goods>) :
  BaseQuickAdapter<CartBean.Goods, BaseViewHolder>(layoutResId, list) {

  override fun convert(helper: BaseViewHolder, item: CartBean.Goods) {
    helper.setText(R.id.tvGoodsName, item.name).setText(R.id.tvSpec, item.skuTitle)
      .setText(R.id.tvPrice, "¥ " + item.price)
      .setText(R.id.tvNum, "x " + item.num)

    // The thumbnail is decoded as a bitmap sized to an 82dp square, converted to pixels by
    // DensityUtil, and center-cropped. The logo shows while it loads and on error.
    Glide.with(mContext).asBitmap().load(item.thumbnail)
      .apply(
        RequestOptions()
          .placeholder(R.mipmap.logo).error(R.mipmap.logo)
          .override(DensityUtil.dip2px(mContext, 82f), DensityUtil.dip2px(mContext, 82f))
          .centerCrop()
      )
      .into(helper.getView<ImageView>(R.id.ivImg))
  }
}

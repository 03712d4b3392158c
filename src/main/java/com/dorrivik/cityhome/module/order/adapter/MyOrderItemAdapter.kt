/*
 * Binds one goods line inside an order card of MyOrderAdapter: name, SKU title, price, quantity
 * after an "x", and a thumbnail.
 */
package com.dorrivik.cityhome.module.order.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.MyOrderBean

class MyOrderItemAdapter(layoutRes: Int, list: MutableList<MyOrderBean.Goods>) :
    BaseQuickAdapter<MyOrderBean.Goods, BaseViewHolder>(layoutRes, list) {

    override fun convert(helper: BaseViewHolder, item: MyOrderBean.Goods?) {
        helper.setText(R.id.tvName, item!!.name)
            .setText(R.id.tvStandard, item.skuTitle)
            .setText(R.id.tvPrice, item.goodsPrice)
            .setText(R.id.tvGoodsNum, "x" + item.goodsNum)

        // Bitmap load with the same size as the detail line, center crop, and logo placeholder and
        // error image, so goods look alike in the list and on the detail screen.
        Glide.with(mContext).asBitmap().load(item.thumbnail).apply(RequestOptions()
            .placeholder(R.mipmap.logo)
            .error(R.mipmap.logo)
            .override(DensityUtil.dip2px(mContext, 100f), DensityUtil.dip2px(mContext, 100f))
            .centerCrop()).into(helper.getView<ImageView>(R.id.img))
    }

}

/*
 * Binds each GoodsBean row of a product list: its name, its price after a yuan sign, and a
 * thumbnail fetched by Glide.
 */
package com.dorrivik.cityhome.module.mall.adapter

import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.GoodsBean

/**
 * 猜你喜欢的适配器
 */

class GoodsAdapter(layoutRes: Int, list: List<GoodsBean>): BaseQuickAdapter<GoodsBean, BaseViewHolder>(layoutRes, list)  {
    override fun convert(helper: BaseViewHolder, item: GoodsBean?) {
        // Left padding of 10dp, converted to pixels, is set in code on every bind, so each row
        // gets the same inset whatever the layout declares.
        helper.getView<LinearLayout>(R.id.mLlRoot).setPadding(DensityUtil.dip2px(mContext, 10f), 0, 0, 0)
        helper.setText(R.id.title,item!!.name)
        helper.setText(R.id.money,"￥${item.price}")
        // The bitmap is decoded at 100 by 87 dp in pixels and center-cropped, with the logo shown
        // while loading and on failure.
        Glide.with(mContext).asBitmap().load(item.thumbnail).apply(
            RequestOptions().placeholder(R.mipmap.logo).error(R.mipmap.logo).override(DensityUtil.dip2px(mContext,100f), DensityUtil.dip2px(mContext,87f)
        ).centerCrop()).into(helper.getView<ImageView>(R.id.goodsBg))
    }
}

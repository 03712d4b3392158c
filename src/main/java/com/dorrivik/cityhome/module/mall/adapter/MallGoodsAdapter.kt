/*
 * Binds MallGoodsBean rows: title, price text, and an image that Glide loads as a 100 by 87 dp,
 * center-cropped bitmap with the logo as placeholder and error image.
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
import com.dorrivik.cityhome.bean.MallGoodsBean

/**
 * 商品的适配器
 */
class MallGoodsAdapter(layoutRes: Int, list: List<MallGoodsBean>): BaseQuickAdapter<MallGoodsBean,BaseViewHolder>(layoutRes, list)  {


    override fun convert(helper: BaseViewHolder, item: MallGoodsBean?) {
        // The 10dp left inset is applied in code on every bind, converted to pixels.
        helper.getView<LinearLayout>(R.id.mLlRoot).setPadding(DensityUtil.dip2px(mContext, 10f), 0, 0, 0)
        helper.setText(R.id.title,item!!.title)
        helper.setText(R.id.money,item.price)
        // The URL is a fixed string, so the image does not depend on item.
        Glide.with(mContext).asBitmap().load("https://img.alicdn.com/imgextra/i4/132133658/O1CN01eEEpqI1ctPZrd6Oi1_!!0-saturn_solar.jpg_468x468q75.jpg_.webp").
                apply(RequestOptions().placeholder(R.mipmap.logo).error(R.mipmap.logo).override(DensityUtil.dip2px(mContext,100f), DensityUtil.dip2px(mContext,87f)
        ).centerCrop()).into(helper.getView<ImageView>(R.id.goodsBg))
    }
}

/*
 * Binds the seller's own listed goods: the name, the price text and a 100dp square thumbnail, with
 * the rtUp view wired as a child-click target.
 */
package com.dorrivik.cityhome.module.mall.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.GoodsBean

/**
 * 个人信息 - 我的售卖
 */
class GoodsUpAdapter(layoutRes: Int, list: List<GoodsBean>) :
    BaseQuickAdapter<GoodsBean, BaseViewHolder>(layoutRes, list) {

    override fun convert(helper: BaseViewHolder, item: GoodsBean?) {
        // price is passed to setText as it is, without the yuan sign the other lists add. Taps on
        // rtUp reach the adapter's child-click listener rather than the row click.
        helper.setText(R.id.shopTitle, item!!.name)
            .setText(R.id.mTvMoney, item.price)
            .addOnClickListener(R.id.rtUp)

        Glide.with(mContext).asBitmap().load(item.thumbnail)
            .apply(RequestOptions().placeholder(R.mipmap.logo).error(R.mipmap.logo).override(DensityUtil.dip2px(mContext,100f), DensityUtil.dip2px(mContext,100f)
            ).centerCrop()).into(helper.getView<ImageView>(R.id.shopLogo))

    }
}

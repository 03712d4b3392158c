/*
 * Binds collected products: each row shows the name, a sold count built from xuniSales, the price
 * after a yuan sign and a space, and a Glide thumbnail.
 */
package com.dorrivik.cityhome.module.mall.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.GoodsCollectBean

/**
 * 收藏的商品
 */
class GoodsCollectAdapter(layoutRes: Int, list: List<GoodsCollectBean.Data>)
    :BaseQuickAdapter<GoodsCollectBean.Data,BaseViewHolder>(layoutRes, list){

    override fun convert(helper: BaseViewHolder, item: GoodsCollectBean.Data?) {
        // A null item throws at the !! here, and the chained setText calls all act on the same
        // holder.
        helper.setText(R.id.mTvTitle,item!!.name)
            .setText(R.id.mTvNum,"已售${item.xuniSales}")
            .setText(R.id.mTvPrice,"￥ ${item.price}")
        // The thumbnail is sized to 100 by 87 dp in pixels and center-cropped, with the logo as
        // both placeholder and error image.
        Glide.with(mContext).asBitmap().load(item.thumbnail).apply(
            RequestOptions().placeholder(R.mipmap.logo).error(R.mipmap.logo).override(DensityUtil.dip2px(mContext,100f), DensityUtil.dip2px(mContext,87f)
            ).centerCrop()).into(helper.getView<ImageView>(R.id.ivCover))
    }
}

/*
 * Fills one exchangeable-goods cell per GoodsBean with the name, the price with a 分 suffix and the
 * exchanged count. The thumbnail then loads through Glide as a bitmap, sized by override to the
 * DensityUtil.dip2px values for 100 and 120, center-cropped, with the logo shown while loading and
 * on error.
 */
package com.dorrivik.cityhome.module.score.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.GoodsBean

class MyScoreGoodsAdapter(layoutRes: Int, list: MutableList<GoodsBean>) : BaseQuickAdapter<GoodsBean, com.chad.library.adapter.base.BaseViewHolder>(layoutRes, list) {

    override fun convert(helper: BaseViewHolder, item: GoodsBean?) {
        helper.setText(R.id.title,item!!.name)
        helper.setText(R.id.money,"${item.price}分")
        helper.setText(R.id.count,"已兑${item.sales}")
        Glide.with(mContext).asBitmap().load(item.thumbnail)
            .apply(
                RequestOptions().placeholder(R.mipmap.logo).error(R.mipmap.logo).override(
                    DensityUtil.dip2px(mContext, 100f), DensityUtil.dip2px(mContext, 120f)
                ).centerCrop()
            ).into(helper.getView<ImageView>(R.id.goodsBg))
    }
}

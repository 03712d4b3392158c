/*
 * Binds the category grid on the shop index. Each entry shows its name and a 60dp square,
 * center-cropped icon, and the entry with id "-1" takes a local image instead of a URL.
 */
package com.dorrivik.cityhome.module.mall.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.ShopIndexDataBean

/**
 * 商品分类的适配器
 */
class GoodsTypeAdapter(layoutRes: Int, list: List<ShopIndexDataBean.GoodsType>) :
    BaseQuickAdapter<ShopIndexDataBean.GoodsType, BaseViewHolder>(layoutRes, list) {
    override fun convert(helper: BaseViewHolder, item: ShopIndexDataBean.GoodsType?) {
        helper.setText(R.id.mTvTitle, item!!.name)
        // id "-1" marks the "more" entry
        if (item.id == "-1") {
            // The local more image has no placeholder, and holder_photo shows only if it fails to
            // load.
            Glide.with(mContext).load(R.mipmap.more)
                .apply(
                    RequestOptions().error(R.mipmap.holder_photo).override(
                        DensityUtil.dip2px(mContext, 60f),
                        DensityUtil.dip2px(mContext, 60f)
                    ).centerCrop()
                )
                .into(helper.getView<ImageView>(R.id.ivIcon))
        } else {
            // Regular categories load icon as a bitmap, with avatar_def as placeholder and error
            // image. This branch also replaces the more image when a recycled view moves to a
            // normal entry.
            Glide.with(mContext).asBitmap().load(item.icon)
                .apply(
                    RequestOptions().placeholder(R.mipmap.avatar_def).error(R.mipmap.avatar_def)
                        .override(
                            DensityUtil.dip2px(mContext, 60f),
                            DensityUtil.dip2px(mContext, 60f)
                        )
                        .centerCrop()
                )
                .into(helper.getView<ImageView>(R.id.ivIcon))
        }
    }
}

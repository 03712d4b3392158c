/*
 * Binds each cart goods entry to a row with name, spec, price, count, check state and thumbnail.
 * Minus, plus and check taps change the CartBean.Goods object in place and rebind the row. Every
 * change sends EventCartRefresh on RxBus, and count changes also send EventCartCountEdit with the
 * goods id and new count. The listeners are set again on each bind and capture that bind's item.
 */
package com.dorrivik.cityhome.module.shopping.adapter

import android.widget.CheckBox
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.CartBean
import com.dorrivik.cityhome.event.EventCartCountEdit
import com.dorrivik.cityhome.event.EventCartRefresh
import com.dorrivik.cityhome.utils.RxBus
import com.ruffian.library.widget.RTextView

class ShopCartItemAdapter(layoutRes: Int, list: MutableList<CartBean.Goods>) :
    BaseQuickAdapter<CartBean.Goods, BaseViewHolder>(layoutRes, list) {
    override fun convert(helper: BaseViewHolder, item: CartBean.Goods?) {
        helper.setText(R.id.tvName, item!!.name)
            .setText(R.id.tvSpec, item.skuTitle)
            .setText(R.id.tvPrice, item.price)
            .setText(R.id.rtCount, item.num.toString())
        helper.setChecked(R.id.check, item.isChecked)
        // Loads the thumbnail as a bitmap sized 82dp square and center-cropped, with the logo
        // shown while loading and on error.
        Glide.with(mContext)
            .asBitmap()
            .load(item.thumbnail)
            .apply(
                RequestOptions()
                    .placeholder(R.mipmap.logo)
                    .error(R.mipmap.logo)
                    .override(
                        DensityUtil.dip2px(mContext, 82f),
                        DensityUtil.dip2px(mContext, 82f)
                    )
                    .centerCrop()
            )
            .into(helper.getView<ImageView>(R.id.ivPic))

        helper.getView<RTextView>(R.id.rtReduce).setOnClickListener {
            // The count can fall to 0 but not below: at num 1 a tap sets 0, and at 0 taps do
            // nothing.
            if (item.num > 0) {
                item.num -= 1
                helper.getView<RTextView>(R.id.rtCount).text = item.num.toString()

                //刷新购物车
                RxBus.getDefault().send(EventCartRefresh())
                //修改数量刷新接口
                RxBus.getDefault().send(EventCartCountEdit(item.id, item.num))
                notifyItemChanged(helper.layoutPosition)
            }
        }
        helper.getView<RTextView>(R.id.rtPlus).setOnClickListener {
            // The count is capped at stock: with stock 5 and num 5, the tap is ignored.
            if (item.num < item.stock) {
                item.num += 1
                helper.getView<RTextView>(R.id.rtCount).text = item.num.toString()

                RxBus.getDefault().send(EventCartRefresh())
                RxBus.getDefault().send(EventCartCountEdit(item.id, item.num))
                notifyItemChanged(helper.layoutPosition)
            }
        }
        helper.getView<CheckBox>(R.id.check).setOnClickListener {
            // Flips the model flag rather than only the view, so the rebind's setChecked shows the
            // model value.
            item.isChecked = !item.isChecked
            notifyItemChanged(helper.layoutPosition)
            //刷新购物车
            RxBus.getDefault().send(EventCartRefresh())
        }
    }
}

/*
 * Binds one points-order row per ScoreOrderBean: order number, goods name, quantity, price and a
 * status label. The logistics and receipt buttons are registered as child clicks so the list's
 * owner handles them. The thumbnail loads through Glide as in the goods list, but at a square 87
 * by 87 size.
 */
package com.dorrivik.cityhome.module.score.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.ScoreOrderBean
import com.ruffian.library.widget.RTextView

class ScoreOrderAdapter(layoutRes: Int, list: MutableList<ScoreOrderBean>) : BaseQuickAdapter<ScoreOrderBean, BaseViewHolder>(layoutRes, list) {

    override fun convert(helper: BaseViewHolder, item: ScoreOrderBean?) {
        helper.setText(R.id.bindNumber, "订单号：${item!!.orderNumber}")
            .setText(R.id.title, item.name)
            .setText(R.id.tvScoreNum, "x${item.num}")
            .setText(R.id.totalPrice, "${item.price}分")
            .addOnClickListener(R.id.rtLogistics)
            .addOnClickListener(R.id.rtReceipt)

        // Both buttons are set visible or gone on every bind, so a recycled row never keeps
        // buttons from an earlier order; they show only while state is "2", awaiting receipt.
        helper.getView<RTextView>(R.id.rtLogistics).visibility = if (item.state == "2") View.VISIBLE else View.GONE
        helper.getView<RTextView>(R.id.rtReceipt).visibility = if (item.state == "2") View.VISIBLE else View.GONE

        // Any state other than "1", "2" or "3" leaves the label text as it was before this bind.
        when (item.state) {
            "1" ->helper.setText(R.id.state, "待发货")
            "2" ->helper.setText(R.id.state, "待收货")
            "3" ->helper.setText(R.id.state, "已完成")
        }

        Glide.with(mContext).asBitmap().load(item.thumbnail)
            .apply(
                RequestOptions().placeholder(R.mipmap.logo).error(R.mipmap.logo).override(
                    DensityUtil.dip2px(mContext, 87f), DensityUtil.dip2px(mContext, 87f)
                ).centerCrop()
            ).into(helper.getView<ImageView>(R.id.goodsImg))
    }
}

/*
 * Binds group-buy products: name, group size, price, and a progress bar with a label for the share
 * of units already sold.
 */
package com.dorrivik.cityhome.module.mall.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.BigDecimalUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.GoodsBean
import com.dorrivik.cityhome.utils.GlideHelper
import com.makeramen.roundedimageview.RoundedImageView
import com.qmuiteam.qmui.widget.QMUIProgressBar

/**
 * 拼团专区的适配器
 */

class GroupSpecialAdapter(layoutRes: Int, list: List<GoodsBean>) :
    BaseQuickAdapter<GoodsBean, BaseViewHolder>(layoutRes, list) {

    override fun convert(helper: BaseViewHolder, item: GoodsBean?) {
        // The group size comes from pintuanPeople. Taps on rtQg go to the adapter's child-click
        // listener.
        helper.setText(R.id.mTvTitle, item!!.name)
            .setText(R.id.mTvNum, item.pintuanPeople.toString() + "人成团")
            .setText(R.id.mTvMoney, "¥ " + item.price)
            .addOnClickListener(R.id.rtQg)
        // sold share in percent
        val soldPercent =
            item.sales / (item.sales.toFloat() + item.stock) * 100
        // The Float in the denominator makes the division fractional: sales 30 and stock 70 give
        // 30 / 100.0 * 100 = 30.0, which is then formatted with 2 as its second argument.
        val progress = BigDecimalUtils.format(soldPercent, 2)
        helper.getView<QMUIProgressBar>(R.id.progress).setType(2)
        // The bar gets the formatted value cut to an Int by toInt, while the label beside it shows
        // the formatted value followed by a percent sign.
        helper.getView<QMUIProgressBar>(R.id.progress).setProgress(progress.toInt(),true)
        helper.setText(R.id.tvProgress,progress.toString()+"%")
        GlideHelper.loadWithCenterCrop(
            mContext,
            item.thumbnail,
            helper.convertView.findViewById<RoundedImageView>(R.id.ivMall)
        )
    }
}

/*
 * Binds seckill GoodsBean rows: name, remaining stock, price, thumbnail, a sold-percentage bar,
 * and a buy button whose text and enabled state come from one list-wide type code set through
 * setType.
 */
package com.dorrivik.cityhome.module.mall.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.BigDecimalUtils
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.GoodsBean
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.ruffian.library.widget.RTextView

class MallSecKillAdapter(layoutResId: Int, list: List<GoodsBean>) :
        BaseQuickAdapter<GoodsBean, BaseViewHolder>(layoutResId, list) {

    /**
     * Every convert call reads this field, so rows already bound keep the button state of the
     * previous value until they are rebound. Null, or any code other than "1" or "2", gives "已结束"
     * with the button disabled.
     */
    private var mType: String? = null

    fun setType(type: String) {
        mType = type
    }

    override fun convert(helper: BaseViewHolder, item: GoodsBean) {
        helper.setText(R.id.tvName, item.name)
                .setText(R.id.tvNum, "剩余" + item.stock + "件")
                .setText(R.id.tvSalePrice, item.price)
                .addOnClickListener(R.id.rtQg)
        val rtQg = helper.getView<RTextView>(R.id.rtQg)
        rtQg.isEnabled = mType=="2"
        rtQg.text = when (mType) {
            "1" -> "未开始"
            "2" -> "抢购"
            else -> "已结束"
        }
        // Share sold out of sales plus stock, as a percentage: sales 30 and stock 70 give 30 / 100
        // * 100 = 30. With both at 0, the float division yields NaN.
        val progress = BigDecimalUtils.format((item.sales.toFloat() / (item.sales + item.stock)) * 100, 2)
        helper.getView<QMUIProgressBar>(R.id.progressBar).setType(2)
        helper.getView<QMUIProgressBar>(R.id.progressBar).setProgress(progress.toInt(), true)
        helper.setText(R.id.tvProgress, "$progress%")
        Glide.with(mContext).asBitmap().load(item.thumbnail)
                .apply(RequestOptions()
                        .placeholder(R.mipmap.logo).error(R.mipmap.logo)
                        .override(DensityUtil.dip2px(mContext, 100f), DensityUtil.dip2px(mContext, 100f))
                        .centerCrop())
                .into(helper.getView<ImageView>(R.id.ivImg))
    }
}

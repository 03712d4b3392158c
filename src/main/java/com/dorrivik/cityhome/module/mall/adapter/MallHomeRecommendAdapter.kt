/*
 * Binds recommended goods in one of two modes: setScore decides whether the price reads as money
 * or as points. Each bind also shows the name, a sold count and a 160dp square thumbnail.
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
 * 推荐商品的适配器
 */

class MallHomeRecommendAdapter(layoutRes: Int, list: MutableList<GoodsBean>): BaseQuickAdapter<GoodsBean,BaseViewHolder>(layoutRes,list)  {
    /**
     * This is read only in convert, so changing it through setScore leaves rows already on screen
     * unchanged until they are bound again.
     */
    private  var isScore = false
    fun setScore(isScore:Boolean){
        this.isScore = isScore
    }
    override fun convert(helper: BaseViewHolder, item: GoodsBean?) {
        helper.setText(R.id.title, item!!.name)
        var text :String
        // A price of 120 reads "¥ 120" in money mode and "120分" in points mode.
        if (!isScore) {
             text="¥ ${item.price}"
        }else{
             text="${item.price}分"
        }

        helper.setText(R.id.money, text)
        helper.setText(R.id.count, "已售${item.xuniSales}")
        Glide.with(mContext).asBitmap()
            .load(item.thumbnail)
            .apply(RequestOptions().placeholder(R.mipmap.logo).error(R.mipmap.logo).override(DensityUtil.dip2px(mContext,160f), DensityUtil.dip2px(mContext,160f)
        ).centerCrop()).into(helper.getView<ImageView>(R.id.goodsBg))

    }
}

/*
 * Pairs clip-style titles from mList (color_black_33 text, with color_green_298E8D as the clip
 * color) with a pill-shaped LinePagerIndicator in color_green_DDFCFC. The bar's size comes from
 * DensityUtil.dip2px values for 44f and 1f instead of a dimension resource. All size math is done
 * on Ints before conversion to Float. Taps send only the index to the NavigatorClickListener.
 */
package com.dorrivik.cityhome.view.widget

import android.content.Context
import androidx.core.content.ContextCompat
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class StoreHomeNavigator(private val mList: List<String>,private val onClickListener: NavigatorClickListener) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return mList.size
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val simpleClipPagerTitleView = ClipPagerTitleView(context)
        simpleClipPagerTitleView.text = mList[index]
        // context!! throws here if the navigator passes no context; the smart cast covers the
        // getColor call below.
        simpleClipPagerTitleView.textColor = ContextCompat.getColor(context!!, R.color.color_black_33)
        simpleClipPagerTitleView.setClipColor(ContextCompat.getColor(context,R.color.color_green_298E8D))
        simpleClipPagerTitleView.setOnClickListener {
            onClickListener.onClick(index)
        }
        return simpleClipPagerTitleView
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // 设置indicator的高度
        val onePx = DensityUtil.dip2px(context, 1f)
        val dimen = DensityUtil.dip2px(context, 44f)
        // The arithmetic is in Int, so halving drops any .5. For example, dimen 121 with onePx 3
        // gives lineHeight 115 and roundRadius 57, not 57.5.
        indicator.lineHeight = (dimen -  onePx * 2).toFloat()
        // 设置indicator圆角弧度
        indicator.roundRadius = ((dimen -  onePx * 2) / 2).toFloat()
        // 设置indicator的y轴偏移量
        indicator.yOffset = onePx.toFloat()
        // 设置indicator的颜色
        indicator.setColors(ContextCompat.getColor(context!!, R.color.color_green_DDFCFC))
        return indicator
    }
}

/*
 * Supplies a MagicIndicator CommonNavigator with one clip-style title for each string in mList and
 * one rounded bar indicator. Titles are built on demand by index. A tap only forwards that index
 * to the NavigatorClickListener, so switching the page is left to the listener. The bar's height
 * comes from the common_navigator_height dimension, less a small inset at top and bottom, and its
 * corner radius is half that height, so the bar reads as a pill.
 */
package com.dorrivik.cityhome.view.widget

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class CommonShadowNavigator(private val mList: List<String>,private val onClickListener: NavigatorClickListener) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return mList.size
    }

    /**
     * index runs from 0 to getCount() - 1, so mList must keep the size the navigator was built
     * with or mList[index] can throw.
     */
    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val simpleClipPagerTitleView = ClipPagerTitleView(context)
        simpleClipPagerTitleView.text = mList[index]
        simpleClipPagerTitleView.textColor = Color.parseColor("#000000")
        // 设置裁剪画笔（即选中文字的颜色）
        simpleClipPagerTitleView.setClipColor(ContextCompat.getColor(simpleClipPagerTitleView.context, R.color.color_green_298E8D))
        // The lambda captures this title's index, so the listener receives the position and not
        // the text.
        simpleClipPagerTitleView.setOnClickListener {
            onClickListener.onClick(index)
        }
        return simpleClipPagerTitleView
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // 设置indicator的高度
        val dimension = context!!.getResources()
            .getDimension(R.dimen.common_navigator_height);
        // context!! above throws if the navigator passes no context. Example: a 120px dimension
        // with onePx 3 gives lineHeight 114, roundRadius 57 and yOffset 3, so the bar sits 3px
        // above the bottom and leaves 3px at the top.
        val onePx = DensityUtil.dip2px(context, 1f)
        indicator.lineHeight = dimension - 2 * onePx
        // 设置indicator圆角弧度
        indicator.roundRadius = (dimension - 2 * onePx) / 2
        // 设置indicator的y轴偏移量
        indicator.yOffset = onePx.toFloat()
        // 设置indicator的颜色
        indicator.setColors(Color.parseColor("#DDFCFC"))
        return indicator
    }
}

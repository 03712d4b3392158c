/*
 * Builds 16sp ScaleTransitionPagerTitleView titles for a CommonNavigator, in color_black_33 when
 * unselected and color_green_298E8D when selected. On a tap, each title forwards its index to the
 * NavigatorClickListener. The indicator is a line with separate start and end interpolators and
 * fixed pixel offsets, but its color is fully transparent, so only the titles show the selection.
 */
package com.dorrivik.cityhome.view.widget

import android.content.Context
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.dorrivik.cityhome.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MallNavigator(private val mList: List<String>,private val onClickListener: NavigatorClickListener) : CommonNavigatorAdapter() {

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val scaleTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
        scaleTransitionPagerTitleView.setText(mList[index])
        scaleTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        // context!! throws on a null context; the smart cast then covers the getColor call on the
        // next line.
        scaleTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context!!, R.color.color_black_33))
        scaleTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_green_298E8D))
        scaleTransitionPagerTitleView.setOnClickListener {
            onClickListener.onClick(index)
        }
        return scaleTransitionPagerTitleView
    }


    override fun getCount(): Int {
       return mList.size
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // During a swipe, the start interpolator moves the line's left edge and the end
        // interpolator its right edge. Because the two curves differ, the edges travel at
        // different rates and the line stretches, then shrinks.
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(1.6f)
        indicator.xOffset = 36.toFloat()
        indicator.yOffset = 8.toFloat()
        indicator.lineHeight = 6.toFloat()
        // 0x00000000 has zero alpha, so the line is drawn invisibly even though it still tracks
        // the page position.
        indicator.setColors(0x00000000)
        return indicator
    }

}

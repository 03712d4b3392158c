/*
 * Feeds a CommonNavigator with ScaleTransitionPagerTitleView titles at 16sp, fake bold, in
 * color_black_33 when unselected and color_green_298E8D when selected, plus one solid line
 * indicator. A tap reports only the title's index to the NavigatorClickListener. The indicator
 * uses fixed numeric offsets and height in MODE_NORMAL.
 */
package com.dorrivik.cityhome.view.widget

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.dorrivik.cityhome.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MallFgNavigator(private val mList: List<String>,private val onClickListener: NavigatorClickListener) : CommonNavigatorAdapter() {

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val scaleTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
        scaleTransitionPagerTitleView.setText(mList[index])
        scaleTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        // context!! throws on a null context; after it, Kotlin smart-casts context to non-null, so
        // the next line can pass it directly.
        scaleTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context!!, R.color.color_black_33))
        scaleTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_green_298E8D))
        // Fake bold thickens the glyphs through the Paint instead of switching to a bold typeface.
        scaleTransitionPagerTitleView.paint.isFakeBoldText = true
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
        // These are plain floats, not converted from dp, so the offsets and the 6px line height
        // stay the same in pixels at every screen density.
        indicator.xOffset = 36.toFloat()
        indicator.yOffset = 8.toFloat()
        indicator.lineHeight = 6.toFloat()
        indicator.mode = LinePagerIndicator.MODE_NORMAL
        indicator.setColors(Color.parseColor("#298E8d"))
        return indicator
    }

}

/*
 * Builds a CommonNavigator title bar from mList with ScaleTransitionPagerTitleView titles at 18sp,
 * fake bold, with min scale 0.8. Unselected titles use color_black_33 and the selected one
 * color_green_298E8D. No indicator is supplied, so the titles alone show the current position.
 * Each tap reports only its index to the NavigatorClickListener.
 */
package com.dorrivik.cityhome.view.widget

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.dorrivik.cityhome.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class SecKillNavigator(private val mList: List<String>,private val onClickListener: NavigatorClickListener) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return mList.size
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val scaleTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
        scaleTransitionPagerTitleView.setText(mList[index])
        scaleTransitionPagerTitleView.setMinScale(0.8f)
        scaleTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        // context!! throws if the navigator passes no context; the smart cast lets the next
        // getColor reuse it.
        scaleTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context!!, R.color.color_black_33))
        scaleTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_green_298E8D))
        scaleTransitionPagerTitleView.paint.isFakeBoldText = true
        scaleTransitionPagerTitleView.setOnClickListener {
            onClickListener.onClick(index)
        }
        return scaleTransitionPagerTitleView
    }

    /**
     * The nullable return type allows null, which leaves the navigator with no indicator to draw.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? {
        return null
    }
}

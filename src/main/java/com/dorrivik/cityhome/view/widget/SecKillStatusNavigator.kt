/*
 * Builds 18sp, fake-bold ScaleTransitionPagerTitleView titles with min scale 0.8 for a
 * CommonNavigator, and supplies no indicator. The normal and selected colors are both
 * R.color.white, so color never marks the current tab; any visible difference comes from the title
 * view's scaling. Taps forward the title index to the NavigatorClickListener.
 */
package com.dorrivik.cityhome.view.widget

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.dorrivik.cityhome.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class SecKillStatusNavigator(private val mList: List<String>,private val onClickListener: NavigatorClickListener) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return mList.size
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val scaleTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
        scaleTransitionPagerTitleView.setText(mList[index])
        scaleTransitionPagerTitleView.setMinScale(0.8f)
        scaleTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        // context!! throws on a null context. Both colors resolve to the same resource, so nothing
        // changes color during a swipe.
        scaleTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context!!, R.color.white))
        scaleTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.white))
        scaleTransitionPagerTitleView.paint.isFakeBoldText = true
        scaleTransitionPagerTitleView.setOnClickListener {
            onClickListener.onClick(index)
        }
        return scaleTransitionPagerTitleView
    }

    /**
     * With null here the navigator gets no indicator, so the white titles stand alone.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? {
        return null
    }
}

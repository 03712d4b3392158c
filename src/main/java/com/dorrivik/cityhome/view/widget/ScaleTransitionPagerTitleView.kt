package com.dorrivik.cityhome.view.widget

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Pager title that turns from the normal to the selected colour and grows from minScale to full
 * size as its page comes in, and goes back as the page leaves.
 */
class ScaleTransitionPagerTitleView(context: Context?) : TextView(context), IPagerTitleView {

    private var mNormalColor = 0
    private var mSelectedColor = 0
    private var mMinScale = 0.75f

    init {
        gravity = Gravity.CENTER
        val padding = (10 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        setSingleLine()
    }

    fun setNormalColor(normalColor: Int) {
        mNormalColor = normalColor
    }

    fun setSelectedColor(selectedColor: Int) {
        mSelectedColor = selectedColor
    }

    fun setMinScale(minScale: Float) {
        mMinScale = minScale
    }

    override fun onSelected(index: Int, totalCount: Int) {}

    override fun onDeselected(index: Int, totalCount: Int) {}

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(ColorUtils.blendARGB(mNormalColor, mSelectedColor, enterPercent))
        scaleX = mMinScale + (1f - mMinScale) * enterPercent
        scaleY = scaleX
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        setTextColor(ColorUtils.blendARGB(mSelectedColor, mNormalColor, leavePercent))
        scaleX = 1f + (mMinScale - 1f) * leavePercent
        scaleY = scaleX
    }
}

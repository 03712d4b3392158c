package com.dorrivik.cityhome.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager with swiping turned off: pages change only through setCurrentItem.
 */
class CantScrollViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    // Touches are neither taken from the pages nor used to drag, so the pages' own views still
    // get them.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}

package com.dorrivik.cityhome.view.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView as tall as its content, for pages inside a scrolling parent: the parent scrolls, the
 * WebView never does.
 */
class NoScrollWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Largest height a MeasureSpec carries, so the content is never cut to the parent.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}

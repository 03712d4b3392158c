package com.dorrivik.cityhome.view.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView that centres its left or top compound drawable together with the text, instead of
 * pinning the drawable to the edge.
 */
class CenterDrawableTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        val left = compoundDrawables[0]
        val top = compoundDrawables[1]
        if (left != null) {
            // Drawn from the start edge, then the drawable and text are shifted as one block.
            setGravityIfChanged(Gravity.START or Gravity.CENTER_VERTICAL)
            val body = paint.measureText(text.toString()) + compoundDrawablePadding + left.intrinsicWidth
            canvas.translate((width - paddingLeft - paddingRight - body) / 2, 0f)
        } else if (top != null) {
            setGravityIfChanged(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            val textHeight = layout?.height ?: 0
            val body = textHeight + compoundDrawablePadding + top.intrinsicHeight
            canvas.translate(0f, (height - paddingTop - paddingBottom - body) / 2f)
        }
        super.onDraw(canvas)
    }

    private fun setGravityIfChanged(g: Int) {
        if (gravity != g) {
            gravity = g
        }
    }
}

package com.dorrivik.cityhome.view.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorrivik.cityhome.R

/**
 * Logistics time line in a vertical list: a column on the left of each row with a dot and the
 * line joining the dots. The first (latest) row's dot is green, the others grey.
 */
class TimeLineItemDecoration : RecyclerView.ItemDecoration() {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = (COLUMN_DP * parent.resources.displayMetrics.density).toInt()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val density = parent.resources.displayMetrics.density
        val x = COLUMN_DP * density / 2
        val grey = ContextCompat.getColor(parent.context, R.color.color_black_99)
        mPaint.strokeWidth = density
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val dotY = child.top + DOT_TOP_DP * density
            // The line runs through the row, starting at the first dot and stopping at the last.
            mPaint.color = grey
            val lineTop = if (position == 0) dotY else child.top.toFloat()
            val lineBottom = if (position == state.itemCount - 1) dotY else child.bottom.toFloat()
            c.drawLine(x, lineTop, x, lineBottom, mPaint)
            mPaint.color = if (position == 0) ContextCompat.getColor(parent.context, R.color.color_green_298E8D) else grey
            c.drawCircle(x, dotY, (if (position == 0) 6 else 4) * density, mPaint)
        }
    }

    companion object {
        private const val COLUMN_DP = 40f
        private const val DOT_TOP_DP = 12f
    }
}

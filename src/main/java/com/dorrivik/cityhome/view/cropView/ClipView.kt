package com.dorrivik.cityhome.view.cropView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

/**
 * Crop frame drawn over the image: everything outside a centred frame is dimmed. Mode 3 gives a
 * rectangle whose width/height is scale (16:9 when scale is 0); any other mode gives a square.
 */
class ClipView(context: Context, private val mode: Int, private val scale: Float) : View(context) {

    enum class ClipType { SQUARE, RECTANGLE }

    val clipRect = RectF()
    private val maskPaint = Paint().apply { color = 0x99000000.toInt() }
    private val framePaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val ratio = if (mode == 3) (if (scale > 0f) scale else 16f / 9f) else 1f
        // The frame takes 90% of the width, or less when its height would not fit.
        var frameW = w * 0.9f
        var frameH = frameW / ratio
        if (frameH > h * 0.9f) {
            frameH = h * 0.9f
            frameW = frameH * ratio
        }
        clipRect.set((w - frameW) / 2, (h - frameH) / 2, (w + frameW) / 2, (h + frameH) / 2)
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        canvas.drawRect(0f, 0f, w, clipRect.top, maskPaint)
        canvas.drawRect(0f, clipRect.bottom, w, h, maskPaint)
        canvas.drawRect(0f, clipRect.top, clipRect.left, clipRect.bottom, maskPaint)
        canvas.drawRect(clipRect.right, clipRect.top, w, clipRect.bottom, maskPaint)
        canvas.drawRect(clipRect, framePaint)
    }
}

package com.dorrivik.cityhome.view.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged

/**
 * EditText with a clear button at its end, shown while it has focus and text. Tapping the button
 * empties the field. The end drawable from the layout is the button, else the platform's clear
 * icon.
 */
class ClearEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    // Null until init runs; the super constructor may already report focus or text.
    private var mClearDrawable: Drawable? = null

    init {
        mClearDrawable = (compoundDrawables[2] ?: ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)!!)
            .apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
        updateClearIcon()
        doAfterTextChanged { updateClearIcon() }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A release over the shown button clears the text instead of moving the cursor.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawables[2] != null &&
            event.x >= width - totalPaddingRight && event.x <= width - paddingRight
        ) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun updateClearIcon() {
        if (mClearDrawable == null) {
            return
        }
        val show = hasFocus() && !text.isNullOrEmpty()
        val d = compoundDrawables
        setCompoundDrawables(d[0], d[1], if (show) mClearDrawable else null, d[3])
    }
}

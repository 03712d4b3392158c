/*
 * Builds a full-screen PopupWindow that shows a formatted time and an audience text, with cancel
 * and confirm buttons over a translucent backdrop. The Builder stores values from its chained
 * setters. create() then inflates the layout, binds those values, wires the buttons and the
 * outside-touch handling, and returns the window made when the Builder was constructed; the caller
 * shows it.
 */
package com.dorrivik.cityhome.view.pop

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belrovio.TimeUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.view.OnCancelConfirmListener
import com.ruffian.library.widget.RTextView

class CloseLivePop(context: Context) : PopupWindow(context) {
    class Builder(private val mContext: Context) {
        /**
         * The popup is made once per Builder, so every create() call reconfigures and returns this
         * same window.
         */
        private val popWindow: CloseLivePop = CloseLivePop(mContext)
        private var onCancelConfirmListener: OnCancelConfirmListener? = null
        private var mTime: String? = null
        private var mAudience: String? = null
        fun setOnCancelConfirmListener(onCancelConfirmListener: OnCancelConfirmListener): Builder {
            this.onCancelConfirmListener = onCancelConfirmListener
            return this
        }

        fun setTime(time: String): Builder {
            this.mTime = time
            return this
        }

        fun setAudience(audience: String): Builder {
            this.mAudience = audience
            return this
        }

        fun create(): CloseLivePop {
            val inflater = LayoutInflater.from(mContext)
            val view: View = inflater.inflate(R.layout.pop_close_live, null)
            val contentView = view.findViewById<LinearLayout>(R.id.llPopCoupon)
            val tvTime = view.findViewById<TextView>(R.id.tvTime)
            val audience = view.findViewById<TextView>(R.id.audience)
            val tvCancel = view.findViewById<RTextView>(R.id.tvCancel)
            val tvConfirm = view.findViewById<RTextView>(R.id.tvConfirm)
            // setTime must have been called with a string that toLong can parse, such as "1700",
            // or create() throws; TimeUtil decides how the number is displayed.
            tvTime.text = TimeUtil.formatTime(mTime!!.toLong())
            audience.text = mAudience
            tvCancel.setOnClickListener { popWindow.dismiss() }
            tvConfirm.setOnClickListener {
                // setOnCancelConfirmListener must have been called before confirm is tapped; the
                // listener runs first, and the popup closes after it returns.
                onCancelConfirmListener!!.onConfirm()
                popWindow.dismiss()
            }
            popWindow.contentView = view
            popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.isOutsideTouchable = true
            popWindow.isClippingEnabled = false
            popWindow.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_translucent_50
                    )
                )
            )
            // Dismiss when a touch ends outside the content area
            view.setOnTouchListener { v, event ->
                val left = contentView.left
                val right = contentView.right
                val top = contentView.top
                val bottom = contentView.bottom
                val x = event.x.toInt()
                val y = event.y.toInt()
                when (event.action) {
                    // The bounds are the content layout's edges inside its parent and count as
                    // inside, so with left=40 and right=680 a release at x=20 dismisses while x=40
                    // keeps the popup open; only the release is tested, so a press that starts
                    // inside and lifts outside also dismisses.
                    MotionEvent.ACTION_UP -> if (x < left || x > right || y < top || y > bottom) {
                        popWindow.dismiss()
                    }
                }
                // Returning true for the down event is what makes the root keep receiving this
                // gesture, so the up event reaches the test above.
                true
            }
            return popWindow
        }

    }
}

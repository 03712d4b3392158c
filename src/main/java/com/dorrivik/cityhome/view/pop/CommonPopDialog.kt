/*
 * Builds a full-screen confirmation PopupWindow with an optional title and content, configurable
 * cancel and confirm labels, and a translucent backdrop. The Builder's setters only store values.
 * create() inflates the layout, hides empty text rows, applies the labels, wires the buttons and
 * returns the single window the Builder made. Confirm calls OnCommonConfirmClickListener and then
 * dismisses; cancel and a release outside the content only dismiss.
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
import com.belrovio.StringUtil
import com.dorrivik.cityhome.R
import com.ruffian.library.widget.RTextView

class CommonPopDialog (context: Context) : PopupWindow(context) {
    class Builder(private val mContext: Context) {
        private val popWindow: CommonPopDialog = CommonPopDialog(mContext)
        private var onCommonConfirmClickListener: OnCommonConfirmClickListener? = null
        private var mContent: String? = null
        private var mTitle: String? = null
        /**
         * These are the default button labels, used unless setCancelText or setConfirmText
         * replaces them before create().
         */
        private var cancelText:String="取消"
        private var confirmText:String="确定"
        fun setOnCommonConfirmClickListener(onCommonConfirmClickListener: OnCommonConfirmClickListener): Builder {
            this.onCommonConfirmClickListener = onCommonConfirmClickListener
            return this
        }

        fun setTitle(title: String): Builder {
            this.mTitle = title
            return this
        }

        fun setContent(content: String): Builder {
            this.mContent = content
            return this
        }

        fun setCancelText(cancelText: String): Builder {
            this.cancelText = cancelText
            return this
        }

        fun setConfirmText(confirmText: String): Builder {
            this.confirmText = confirmText
            return this
        }

        fun create(): CommonPopDialog {
            val inflater = LayoutInflater.from(mContext)
            val view: View = inflater.inflate(R.layout.pop_dialog_common, null)
            val contentView = view.findViewById<LinearLayout>(R.id.content_layout)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            val tvCancel = view.findViewById<RTextView>(R.id.tv_cancel)
            val tvConfirm = view.findViewById<RTextView>(R.id.tv_confirm)
            // A title or content that StringUtil.isEmpty reports as empty is set to GONE, so its
            // row collapses instead of leaving a blank gap; the text is still assigned below
            // either way.
            tvTitle.visibility = if (StringUtil.isEmpty(mTitle)) View.GONE else View.VISIBLE
            tvContent.visibility = if (StringUtil.isEmpty(mContent)) View.GONE else View.VISIBLE
            tvTitle.text = mTitle
            tvContent.text = mContent
            tvCancel.text=cancelText
            tvConfirm.text=confirmText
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
            tvCancel.setOnClickListener {
                popWindow.dismiss()
            }
            tvConfirm.setOnClickListener {
                // setOnCommonConfirmClickListener must be called before the confirm button is
                // tapped; the popup closes only after onConfirm returns.
                onCommonConfirmClickListener!!.onConfirm()
                popWindow.dismiss()
            }
            // Dismiss when a touch ends outside the content area
            view.setOnTouchListener { v, event ->
                val left = contentView.left
                val right = contentView.right
                val top = contentView.top
                val bottom = contentView.bottom
                val x = event.x.toInt()
                val y = event.y.toInt()
                when (event.action) {
                    // For example, if the content layout spans top=300 to bottom=900 in its
                    // parent, a release at y=950 dismisses and a release at y=900 does not, since
                    // the edges count as inside.
                    MotionEvent.ACTION_UP -> if (x < left || x > right || y < top || y > bottom) {
                        popWindow.dismiss()
                    }
                }
                // Consuming the down event is what lets the root keep receiving the move and up
                // events of the same gesture.
                true
            }
            return popWindow
        }

    }
}

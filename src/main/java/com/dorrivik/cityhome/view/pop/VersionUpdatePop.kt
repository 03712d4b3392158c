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
import com.dorrivik.cityhome.R

/**
 * Full-screen popup telling of a new version: its name, what changed, and update and later
 * buttons. Taps are reported through OnWhichClickListener; Builder configures it.
 */
class VersionUpdatePop(context: Context) : PopupWindow(context) {

    /**
     * which is 0 for the update button and 1 for the later button.
     */
    fun interface OnWhichClickListener {
        fun onClick(view: View, which: Int)
    }

    class Builder(private val mContext: Context) {
        private val popWindow: VersionUpdatePop = VersionUpdatePop(mContext)
        private var onWhichClickListener: OnWhichClickListener? = null
        private var mContent: String? = null

        fun setOnWhichClickListener(onWhichClickListener: OnWhichClickListener): Builder {
            this.onWhichClickListener = onWhichClickListener
            return this
        }

        fun setContent(content: String): Builder {
            this.mContent = content
            return this
        }

        fun create(versionName: String): VersionUpdatePop {
            val view: View = LayoutInflater.from(mContext).inflate(R.layout.mine_pop_version_update, null)
            val contentView = view.findViewById<LinearLayout>(R.id.content_layout)
            view.findViewById<TextView>(R.id.tv_version_tip).text = "发现新版本 V$versionName"
            view.findViewById<TextView>(R.id.tv_content).text = mContent
            // Without a listener the buttons do nothing; the caller dismisses in its callback.
            view.findViewById<TextView>(R.id.tv_sure).setOnClickListener { onWhichClickListener?.onClick(it, 0) }
            view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { onWhichClickListener?.onClick(it, 1) }
            popWindow.contentView = view
            popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.isOutsideTouchable = true
            popWindow.isClippingEnabled = false
            popWindow.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(mContext, R.color.color_translucent_50)))
            // Dismiss when a touch ends outside the content area
            view.setOnTouchListener { _, event ->
                val x = event.x.toInt()
                val y = event.y.toInt()
                if (event.action == MotionEvent.ACTION_UP &&
                    (x < contentView.left || x > contentView.right || y < contentView.top || y > contentView.bottom)
                ) {
                    popWindow.dismiss()
                }
                true
            }
            return popWindow
        }
    }
}

/*
 * Builds a full-screen PopupWindow with a quantity stepper that starts at 1, lets the user raise
 * or lower the count, and hands the chosen count to an OnGoodsIndexListener on confirm. The count
 * lives in the Builder as a decimal string and is parsed on each tap, so it persists across
 * create() calls on the same Builder.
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
import androidx.core.content.ContextCompat
import com.dorrivik.cityhome.R
import com.ruffian.library.widget.RTextView

class GoodsUpDialog (context: Context) : PopupWindow(context) {

    /**
     * Receives the count shown when confirm is tapped.
     */
    interface OnGoodsIndexListener{
        fun setOnGoodsIndexListener(index:Int)
    }
    class Builder(private val mContext: Context) {
        private val popWindow: GoodsUpDialog = GoodsUpDialog(mContext)
         private var onGoodsIndexListener: OnGoodsIndexListener? = null
        /**
         * This is the current count as text, shown directly in tvNum; it is not reset on cancel or
         * dismiss.
         */
        private var mIndex:String="1"

        fun setOnCancelConfirmListener(onGoodsIndexListener: OnGoodsIndexListener): Builder {
            this.onGoodsIndexListener = onGoodsIndexListener
            return this
        }

        fun create(): GoodsUpDialog {
            val inflater = LayoutInflater.from(mContext)
            val view: View = inflater.inflate(R.layout.pop_goods_up, null)
            val contentView = view.findViewById<LinearLayout>(R.id.llPopCoupon)
            val tvSub = view.findViewById<RTextView>(R.id.tvSub)
            val tvAdd = view.findViewById<RTextView>(R.id.tvAdd)
            val tvNum = view.findViewById<RTextView>(R.id.tvNum)
            val tvConfirm = view.findViewById<RTextView>(R.id.tvConfirm)
            val tvCancel = view.findViewById<RTextView>(R.id.tvCancel)
            tvNum!!.text=mIndex
            tvCancel.setOnClickListener { popWindow.dismiss() }
            tvConfirm.setOnClickListener {
                // The listener must be set through setOnCancelConfirmListener before confirm is
                // tapped; it receives the parsed count, for example 3 after two taps on add.
                onGoodsIndexListener!!.setOnGoodsIndexListener(mIndex.toInt())
                popWindow.dismiss()
            }
            tvAdd!!.setOnClickListener {
                mIndex=(mIndex.toInt()+1).toString()
                tvNum.text=mIndex
            }
            tvSub!!.setOnClickListener {
                // The minus button does nothing at 1, so this button never takes the count below
                // 1: from "2" it goes to "1", and at "1" it stays.
                if (mIndex.toInt() >1){
                    mIndex=(mIndex.toInt()-1).toString()
                    tvNum.text=mIndex
                }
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
                    // A release exactly on an edge of the content layout counts as inside and
                    // keeps the popup open.
                    MotionEvent.ACTION_UP -> if (x < left || x > right || y < top || y > bottom) {
                        popWindow.dismiss()
                    }
                }
                true
            }
            return popWindow
        }

    }
}

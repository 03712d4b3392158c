/*
 * Builds a full-screen PopupWindow describing one ZxgjBean place: its address, names, distance,
 * phone and a four-column image grid. setMapBean must run before create(), which reads the bean,
 * fills the views and wires the close, dial and navigation actions. This window is focusable, and
 * a tap on the navigation row hands the coordinates and address to an OnViewListener without
 * closing the popup.
 */
package com.dorrivik.cityhome.view.pop

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrovio.BigDecimalUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.ZxgjBean
import com.dorrivik.cityhome.module.mine.adapter.StoreImageAdapter
import java.util.ArrayList

class MarkerDetailsPop (context: Context) : PopupWindow(context) {

    interface OnViewListener {
        /**
         * Receives the bean's latitude, longitude and address strings when the navigation row is
         * tapped.
         */
        fun onConfirm(lat: String,lon:String,site:String)
    }

    class Builder(private val mContext: Context) {
        private val popWindow: MarkerDetailsPop = MarkerDetailsPop(mContext)
        private var onViewListener: OnViewListener? = null
        private var mMapBean: ZxgjBean? = null
        /**
         * Assigned in every create() call, so each call gets a fresh adapter bound to the newly
         * inflated grid.
         */
        private lateinit var  mAdapter:StoreImageAdapter

        fun setOnPopConfirmListener(onViewListener: OnViewListener): Builder {
            this.onViewListener = onViewListener
            return this
        }

        fun setMapBean(mapBean: ZxgjBean): Builder {
            this.mMapBean = mapBean
            return this
        }

        fun create(): MarkerDetailsPop {
            val inflater = LayoutInflater.from(mContext)
            val view: View = inflater.inflate(R.layout.pop_marker_details, null)
            val contentView = view.findViewById<LinearLayout>(R.id.llPopCoupon)
            val tvAddress = view.findViewById<TextView>(R.id.tvAddress)
            val tvName = view.findViewById<TextView>(R.id.tvName)
            val tvDistance = view.findViewById<TextView>(R.id.tvDistance)
            val tvPhone = view.findViewById<TextView>(R.id.tvPhone)
            val tvCall = view.findViewById<TextView>(R.id.tvCall)
            val llNav = view.findViewById<LinearLayout>(R.id.llNav)
            val tvShopName = view.findViewById<TextView>(R.id.tvShopName)
            val ivClose = view.findViewById<ImageView>(R.id.ivClose)
            val rvImages = view.findViewById<RecyclerView>(R.id.rvImages)
            tvAddress.text=mMapBean!!.address
            tvName.text=mMapBean!!.shopname
            // The distance is divided by 1000 through BigDecimalUtils before a unit suffix is
            // added; a distance of 2500 becomes 2.5 in value, with scale and rounding left to that
            // helper.
            tvDistance.text="${BigDecimalUtils.divide(mMapBean!!.distance.toString(),"1000.0")}公里"
            tvPhone.text=mMapBean!!.phone
            tvShopName.text=mMapBean!!.name
            val mLayoutManager = GridLayoutManager(mContext, 4)
            rvImages!!.layoutManager = mLayoutManager
            // The adapter starts with an empty list and only receives the bean's images when there
            // are some, so a place with none shows an empty grid.
            mAdapter = StoreImageAdapter(R.layout.item_common_image, ArrayList())
            rvImages!!.adapter = mAdapter
            val imgs=mMapBean!!.imgs
            if (mMapBean!!.imgs.isNotEmpty()){
                mAdapter.setNewData(imgs)
            }
            ivClose.setOnClickListener { popWindow.dismiss() }
            tvCall.setOnClickListener {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:${mMapBean!!.phone}")
                mContext.startActivity(intent)
            }
            llNav.setOnClickListener {
                // With no listener set the tap does nothing; in either case the popup stays open,
                // so the caller must dismiss it if needed.
                if (onViewListener != null){
                    onViewListener!!.onConfirm(mMapBean!!.latitude,mMapBean!!.longitude,mMapBean!!.address)
                }

            }
            popWindow.contentView = view
            popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.isOutsideTouchable = true
            popWindow.isClippingEnabled = false
            // Focusable lets the popup take key focus, so the back key closes it instead of
            // reaching the screen underneath.
            popWindow.isFocusable = true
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
                    MotionEvent.ACTION_UP -> if (x < left || x > right || y < top || y > bottom) {
                        popWindow.dismiss()
                    }
                }
                // Returning true for the down event is what makes the up event arrive here for the
                // outside check.
                true
            }
            return popWindow
        }

    }
}

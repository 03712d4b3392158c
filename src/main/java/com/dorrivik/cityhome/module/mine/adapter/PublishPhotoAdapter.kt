/*
 * Shows picked photos as square cells with a delete button, capped at picNum cells, where an
 * empty-string item stands for the add-photo cell. Delete taps go to a listener kept in this
 * adapter rather than in the base adapter, and report the row's position.
 */
package com.dorrivik.cityhome.module.mine.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.utils.GlideHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class PublishPhotoAdapter(private val context: Context, layoutId: Int, mList: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutId, mList) {
    /**
     * Held here instead of in the base class, so only the delete button wired in convert reaches
     * it.
     */
    private var mOnItemChildClickListener: OnItemChildClickListener? = null

    //最多显示几张图片
    private var picNum = 3

    /**
     * getItemCount reads this value on each call, so a new cap applies from the next layout pass.
     */
    fun setPicNum(num: Int) {
        this.picNum = num
    }

    override fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        this.mOnItemChildClickListener = listener
    }

    override fun getItemCount(): Int {
        // Returns the smaller of the list size and picNum; e.g. 5 items with picNum 3 show 3
        // cells, and items past the cap are never bound.
        return if (super.getItemCount() <= picNum) super.getItemCount() else picNum
    }

    override fun convert(helper: BaseViewHolder, item: String?) {
        val params = helper.convertView.findViewById<QMUIRadiusImageView>(R.id.iv_img).layoutParams
        params.width = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 76f)) / 3
        params.height = params.width
        helper.convertView.layoutParams = params
        // An empty string marks the add cell, which shows the create icon and hides the delete
        // button.
        if (item == "") {
            helper.setImageResource(R.id.iv_img, R.mipmap.icon_create)
                .setVisible(R.id.iv_delete, false)
        } else {
            GlideHelper.loadCustomSize(context, item, helper.getView(R.id.iv_img))
            helper.setVisible(R.id.iv_delete, true)
            val imageView = helper.getView<ImageView>(R.id.iv_delete)
            // layoutPosition is read when the tap happens, so it reflects the row's place at that
            // moment.
            imageView.setOnClickListener { v ->
                if (null != mOnItemChildClickListener) {
                    mOnItemChildClickListener!!.onItemChildClick(
                        this@PublishPhotoAdapter,
                        v,
                        helper.layoutPosition
                    )
                }
            }
        }
    }
}

/*
 * Shows each entry as a text label with an icon drawn above it.
 */
package com.dorrivik.cityhome.module.mine.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.TextIconBean

class CommonTextIconAdapter(layoutResId: Int, list: MutableList<TextIconBean>) :
    BaseQuickAdapter<TextIconBean, BaseViewHolder>(layoutResId, list) {

    override fun convert(helper: BaseViewHolder, item: TextIconBean) {

        helper.setText(R.id.tv, item.title)
        // item.id is used as a drawable resource id in the top slot; 0 shows no icon, and
        // intrinsic bounds keep the drawable at its own size.
        helper.getView<TextView>(R.id.tv)
            .setCompoundDrawablesWithIntrinsicBounds(0, item.id, 0, 0)
    }
}

/*
 * Binds one choice row, with the item's name as title and a checkbox.
 */
package com.dorrivik.cityhome.module.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.OrderCancelBean

class OrderCancelAdapter(layoutRes: Int, list: MutableList<OrderCancelBean>) :
    BaseQuickAdapter<OrderCancelBean, BaseViewHolder>(layoutRes, list) {

    override fun convert(helper: BaseViewHolder, item: OrderCancelBean?) {
        helper.setText(R.id.tvTitle, item!!.name)
            .addOnClickListener(R.id.checkbox)
        // The checked state is always read back from item.selected, so a recycled row shows this
        // item's choice.
        helper.setChecked(R.id.checkbox, item.selected)
    }

}

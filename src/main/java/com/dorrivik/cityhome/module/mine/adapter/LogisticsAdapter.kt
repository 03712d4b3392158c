/*
 * Shows each logistics trace as a row with its accept time and station text, in list order.
 */
package com.dorrivik.cityhome.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.LogisticsBean

class LogisticsAdapter(layoutResId: Int, list: List<LogisticsBean.TracesBean>) :
    BaseQuickAdapter<LogisticsBean.TracesBean, BaseViewHolder>(layoutResId, list) {
    override fun convert(helper: BaseViewHolder, item: LogisticsBean.TracesBean) {
        // Both fields are shown as received, with no formatting.
        helper.setText(R.id.tvTime, item.AcceptTime)
            .setText(R.id.tvStation, item.AcceptStation)
    }
}

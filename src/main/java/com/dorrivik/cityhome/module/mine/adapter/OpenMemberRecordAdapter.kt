/*
 * Lists payment records, each with a title, an amount shown as a deduction with a ¥ sign, and a
 * date.
 */
package com.dorrivik.cityhome.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.VipRecordBean

class OpenMemberRecordAdapter(layoutResId: Int, list: List<VipRecordBean>) :
    BaseQuickAdapter<VipRecordBean, BaseViewHolder>(layoutResId, list) {
    override fun convert(helper: BaseViewHolder, item: VipRecordBean) {
        // money is appended to the prefix as is, so 30 shows as "— ¥30".
        helper.setText(R.id.tvName,item.title)
            .setText(R.id.tvPayMoney,"— ¥"+item.money)
            .setText(R.id.tvTime,item.createDate)

    }
}

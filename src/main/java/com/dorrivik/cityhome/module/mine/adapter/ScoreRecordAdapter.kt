/*
 * Lists score records with a title, a signed amount and a date.
 */
package com.dorrivik.cityhome.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.ScoreRecordBean

class ScoreRecordAdapter(layoutResId: Int, list: List<ScoreRecordBean>) :
    BaseQuickAdapter<ScoreRecordBean, BaseViewHolder>(layoutResId, list) {
    override fun convert(helper: BaseViewHolder, item: ScoreRecordBean) {
        // The sign comes from type: "1" gives '+' and anything else '-'; e.g. type "1" with jifen
        // 20 shows "+20".
        helper.setText(R.id.tvName, item.title)
            .setText(R.id.tvPayMoney, "" + (if (item.type == "1") '+' else '-') + item.jifen)
            .setText(R.id.tvTime, item.createDate)
    }
}

/*
 * Binds each CouponsBean to one coupon row: name, amount, the shop it is limited to, the minimum
 * spend and the end date. The rtUse button is registered as a child click for the list's owner.
 */
package com.dorrivik.cityhome.module.score.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.CouponsBean

class CouponAdapter(layoutRes: Int, list: MutableList<CouponsBean>) : BaseQuickAdapter<CouponsBean, BaseViewHolder>(layoutRes, list) {

    override fun convert(helper: BaseViewHolder, item: CouponsBean?) {
        helper.setText(R.id.couponName,item!!.name)
            .setText(R.id.tvMoney,item.money)
            .setText(R.id.tvApplication, "仅限${item.shopName}店使用")
            .setText(R.id.tvCondition, "满${item.fullMoney}元可用")
            .setText(R.id.tvUsefulTime, "有效期至${item.endDate}")
            .addOnClickListener(R.id.rtUse)
    }
}

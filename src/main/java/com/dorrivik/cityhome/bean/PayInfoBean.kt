/*
 * Extends ResultInfo with money, an order id, a nested PayInfo object and a separate alipayInfo
 * string.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

data class PayInfoBean(
        val money: String,
        val orderId: String,
        val payInfo: PayInfo,
        val alipayInfo: String
) : ResultInfo() {
    data class PayInfo(
            val appid: String,
            val noncestr: String,
            val `package`: String,
            val partnerid: String,
            val pre_pay_order_status: String,
            val prepayid: String,
            val sign: String,
            val timestamp: String
    )
}

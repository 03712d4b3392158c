/*
 * Network result that pairs an order id with its money amount.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

data class VipOrderBean(
    val orderId: String,
    val money: String
) : ResultInfo()

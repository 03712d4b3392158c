/*
 * Carries order id, money and pay info as strings, extending ResultInfo.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

data class OrderPayBean(
        val orderId: String,
        val money: String,
        val payInfo: String
) : ResultInfo()

/*
 * Extends ResultInfo with the order's id and price, both as strings.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

data class OrderBean (
    val orderId:String,
    val orderPrice:String
):ResultInfo()

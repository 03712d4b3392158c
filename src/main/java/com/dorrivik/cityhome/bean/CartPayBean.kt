/*
 * Order number, money and payInfo strings, typed as a ResultInfo subclass.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

data class CartPayBean(
    val orderNumber: String,
    val money: String,
    val payInfo: String,
) : ResultInfo()

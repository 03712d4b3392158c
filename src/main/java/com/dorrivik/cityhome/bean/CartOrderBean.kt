/*
 * Order number and order price, both strings, typed as a ResultInfo subclass.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

data class CartOrderBean(
        val orderNumber: String,
        val orderPrice: String,
) : ResultInfo()

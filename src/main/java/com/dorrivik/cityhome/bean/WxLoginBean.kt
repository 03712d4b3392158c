/*
 * Login network result; isBind stays a String, not a Boolean.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

data class WxLoginBean(
    val uid: String,
    val unionId: String,
    val isBind: String
) : ResultInfo()

/*
 * Wraps a single data string in a ResultInfo subclass with value equality.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

data class LogisticsInfoBean(
    val data : String
) : ResultInfo()

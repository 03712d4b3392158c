/*
 * Carries only a message content string, extending ResultInfo unlike MessageBean.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

data class MessageDetailsBean(
    val content :String
) : ResultInfo()

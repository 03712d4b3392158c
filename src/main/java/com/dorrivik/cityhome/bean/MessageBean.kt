/*
 * Holds six message strings; unlike MessageDetailsBean, it does not extend ResultInfo.
 */
package com.dorrivik.cityhome.bean

data class MessageBean(
    val content: String,
    val createDate: String,
    val id: String,
    val messageId: String,
    val title: String,
    val type: String
)

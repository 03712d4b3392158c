/*
 * Holds a date, money and title, and unlike its neighbours extends no result base.
 */
package com.dorrivik.cityhome.bean

data class VipRecordBean(
    val createDate: String,
    val money: String,
    val title: String
)

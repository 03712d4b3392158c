package com.dorrivik.cityhome.bean

/**
 * @fileName SecKillTimeBean
 * @packageName com.dorrivik.cityhome.bean
 */
data class SecKillTimeBean(
    val id: String,
    val state: String,
    val startTime: String,
    val endTime: String
)

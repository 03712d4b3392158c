package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

/**
 *@des 版本号
 */
data class VersionBean(
    val content: String,
    val number: String,
    val url: String,
    val version: String
) : ResultInfo()

package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

// 关于我们图片 电话
data class AboutUsBean(
    val email: String,
    val logo: String,
    val phone: String,
    val wx: String,
    val address:String,
) : ResultInfo()

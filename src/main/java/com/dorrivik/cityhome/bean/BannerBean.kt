package com.dorrivik.cityhome.bean

// banner详情
data class BannerBean(
    val goodsId: String,
    val id: String,
    val img: String,
    val shopId: String,
    val type: String,// 1 链接 2商品 3商家 4 无跳转
)

package com.dorrivik.cityhome.bean

/**
 * @description 商品规格数据
 * @fileName SpecBean
 * @packageName com.dorrivik.cityhome.bean
 */
data class SpecBean(
    val id: String, // spzh_54426_4
    val value:String // 红色 绿色  20 21
)

package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

/**
 * @fileName ShopInBean
 * @packageName com.dorrivik.cityhome.bean
 */
data class ShopInBean(
    val address: String,
    val area: String,
    val city: String,
    val idcardFan: String, // 身份证人像
    val idcardZheng: String, // 身份证国徽
    val jujueReason: String, // 审核拒绝原因
    val latitude: String,
    val logo: String,
    val longitude: String,
    val name: String,
    val phone: String,
    val province: String,
    val shopAuditState: String,
    val shopName: String,
    val yingyezhizhao: String,
) : ResultInfo()

package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

// 地址详情
data class AddressBean(
    val addressId: String,
    val address: String,// 详细地址
    val area: String,// 区
    val city: String,// 市
    val ifNull: String,
    val ifDefault: String,// 1默认 2不是
    val longitude: String,// 经纬度
    val name: String,// 收货人
    val phone: String,// 手机号码
    val province: String,// 省
) : ResultInfo()

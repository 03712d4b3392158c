/*
 * Holds one shop coupon's amount, spending threshold and end date; money stays as strings.
 */
package com.dorrivik.cityhome.bean

data class CouponsBean(
    val endDate: String,// 结束时间
    val fullMoney: String,// 使用门槛
    val id: String,
    val money: String,// 金额
    val name: String,// 优惠券名称
    val shopId: String,
    val shopName: String,// 店铺名称
    val youxiaoqi: Int
)

/*
 * Immutable data holder grouping shop id, car ids, member coupon id and note.
 */
package com.dorrivik.cityhome.bean

data class CarInfoBean(
    val shopId: String,
    val carIds: String,
    val memberCouponsId: String,
    val note: String,
)

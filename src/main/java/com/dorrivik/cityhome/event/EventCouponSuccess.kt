package com.dorrivik.cityhome.event

/**
 * Holds a coupon id and a coupon string, both of them read-only.
 */
class EventCouponSuccess(
    val couponId: String,
    val coupon: String,
)

package com.dorrivik.cityhome.event

/**
 * @desc: 支付的状态
 */
class EventPayStatus(val success: Boolean)

package com.dorrivik.cityhome.event

/**
 * @desc: 订单取消，带取消原因
 */
class EventOrderCancel(val reason: String)

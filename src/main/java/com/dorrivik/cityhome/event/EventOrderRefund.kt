package com.dorrivik.cityhome.event

/**
 * @desc: 选择的退款原因
 */
class EventOrderRefund(val reason: String)

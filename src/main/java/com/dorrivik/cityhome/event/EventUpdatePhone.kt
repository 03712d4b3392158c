package com.dorrivik.cityhome.event

/**
 * @desc: 手机号已修改
 */
class EventUpdatePhone(val phone: String)

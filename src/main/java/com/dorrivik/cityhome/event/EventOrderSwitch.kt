package com.dorrivik.cityhome.event

/**
 * @desc: 切换到指定标题的订单列表
 */
class EventOrderSwitch(val title: String)

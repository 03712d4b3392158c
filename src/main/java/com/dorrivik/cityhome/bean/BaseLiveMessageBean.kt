package com.dorrivik.cityhome.bean

/**
 * 直播间自定义信令的公共部分：type 区分信令（"1" 推广商品，"3" 禁言，"4" 取消禁言）
 */
data class BaseLiveMessageBean(val type: String?)

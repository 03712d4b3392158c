/*
 * This is a mutable process-wide value, null until it is first set.
 */
package com.dorrivik.cityhome.bean

/**
 * 全局状态：最近一次取到的会员标记，"1" 为会员
 */
object AppConstants {
    var ifVip: String? = null
}

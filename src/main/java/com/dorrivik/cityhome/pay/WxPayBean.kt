/*
 * Holds the string fields of a payment request as an immutable data class; `package` is backquoted
 * because package is a Kotlin keyword.
 */
package com.dorrivik.cityhome.pay

data class WxPayBean(val appid: String,
                     val noncestr: String,
                     val `package`: String,
                     val partnerid: String,        //微信商户号
                     val pre_pay_order_status: String,
                     val prepayid: String,
                     val sign: String,
                     val timestamp: String)

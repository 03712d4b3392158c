/*
 * Groups four immutable strings, with images held as one imgs string.
 */
package com.dorrivik.cityhome.bean

data class OrderEvaluateBean(
        val goodsId: String,
        val xingji: String,
        val content: String,
        val imgs: String
)

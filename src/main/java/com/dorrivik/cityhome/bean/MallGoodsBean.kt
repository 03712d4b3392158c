/*
 * Serializable goods row; changing the var selected flag also changes equals and hashCode.
 */
package com.dorrivik.cityhome.bean

import java.io.Serializable

data class MallGoodsBean(
    val title: String,
    val price: String,
    val count: String,
    var selected: Boolean  // 选中状态
) : Serializable

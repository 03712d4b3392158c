/*
 * Holds one order row as immutable strings: item name, quantity, price, state, thumbnail, order
 * number and courier fields.
 */
package com.dorrivik.cityhome.bean

data class ScoreOrderBean(
    val id: String,
    val kuaidiCode: String,
    val kuaidiDanhao: String,
    val kuaidiName: String,
    val kuaidiIcon: String,
    val name: String,
    val num: String,
    val orderNumber: String,
    val price: String,
    val state: String,
    val thumbnail: String
)

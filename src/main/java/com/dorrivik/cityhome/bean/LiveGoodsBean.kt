/*
 * Holds one goods entry; only type is mutable, and reassigning it changes equality and hash.
 */
package com.dorrivik.cityhome.bean

data class LiveGoodsBean(
    val goodsId: String,
    val name: String,
    val pintuanPeople: Int,
    val price: String,
    val sales: String,
    val stock: String,
    val thumbnail: String,
    var type: String,
    val xuniSales: String
)

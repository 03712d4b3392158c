/*
 * Holds one product listing; price stays a string, and type "1" marks a group-buy product.
 */
package com.dorrivik.cityhome.bean

data class GoodsBean(
    val id: String,
    val name: String,
    val pintuanPeople: Int,
    val price: String,
    val sales: Int,
    val state: String,// 2待售 1热卖
    val stock: Int,
    val thumbnail: String,
    val type: String,//1拼团 其他 普通商品
    val xuniSales: Int
)

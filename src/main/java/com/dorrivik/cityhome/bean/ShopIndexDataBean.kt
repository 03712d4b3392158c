/*
 * Holds the shop index payload as one immutable data class that extends ResultInfo, with a nested
 * data class for each kind of list entry. Every property is declared non-null, so callers read the
 * lists without null checks.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

/**
 * Data-class equality and hashCode cover all seven lists, so two beans are equal only when every
 * list matches element by element.
 */
data class ShopIndexDataBean(
    val gonggao: List<Gonggao>,
    val goodsType: List<GoodsType>,
    val huiyuanGoods: List<HuiyuanGood>,
    val lunbo: List<Lunbo>,
    val shenghuoGoods: List<ShenghuoGood>,
    val techanGoods: List<TechanGood>,
    val zhanweitu: List<Zhanweitu>
): ResultInfo() {
    data class Gonggao(
        val id: String,
        val title: String
    )

    data class GoodsType(
        val icon: String,
        val id: String,
        val name: String
    )

    /**
     * Has the same fields as ShenghuoGood and TechanGood, but the three are distinct types, so
     * converting between them needs an explicit copy. Price is a String while sales and stock are
     * Ints.
     */
    data class HuiyuanGood(
        val id: String,
        val name: String,
        val pintuanPeople: Int,
        val price: String,
        val sales: Int,
        val stock: Int,
        val thumbnail: String,
        val type: String,
        val xuniSales: Int
    )

    /**
     * Carries goodsId, shopId and type together.
     */
    data class Lunbo(
        val goodsId: String,
        val id: String,
        val img: String,
        val shopId: String,
        val type: String
    )

    data class ShenghuoGood(
        val id: String,
        val name: String,
        val pintuanPeople: Int,
        val price: String,
        val sales: Int,
        val stock: Int,
        val thumbnail: String,
        val type: String,
        val xuniSales: Int
    )

    data class TechanGood(
        val id: String,
        val name: String,
        val pintuanPeople: Int,
        val price: String,
        val sales: Int,
        val stock: Int,
        val thumbnail: String,
        val type: String,
        val xuniSales: Int
    )

    data class Zhanweitu(
        val img: String,
        val type: String
    )
}

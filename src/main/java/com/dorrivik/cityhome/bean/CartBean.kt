/*
 * One shop's cart, which is Serializable as a whole. It holds a mutable list of goods lines, the
 * shop details, and editable note and coupon fields. It also holds running totals, which default
 * to zero until something sets them.
 */
package com.dorrivik.cityhome.bean

import java.io.Serializable

data class CartBean(
        val dataList: MutableList<Goods>,
        val shopId: String,
        val shopLogo: String,
        val shopName: String,
        var note: String?,
        var coupons: String?,
        var couponId: String?,
        var totalCount: Int = 0,
        var totalPrice: Float = 0f,
        var totalYunFei: Float = 0f,
) : Serializable {
    /**
     * Goods must be Serializable too, or serializing a CartBean with goods in its list would fail.
     * Only num and isChecked are mutable, and isChecked starts false.
     */
    data class Goods(
            val goodsId: String,
            val id: String,
            val name: String,
            var num: Int,
            val price: String,
            val skuTitle: String,
            val yunfei: String,
            val state: String,
            val stock: Int,
            val thumbnail: String,
            var isChecked: Boolean = false,
    ) : Serializable
}

/*
 * A two-level category: a top entry with icon, id and name, holding child items with the same
 * fields.
 */
package com.dorrivik.cityhome.bean

/**
 * 多层级的的商品类别bean
 */
data class GoodsMultiTypeBean(val icon: String,
                              val id: String,
                              val items: List<Item>,
                              val name: String) {
    data class Item(val icon: String,
                    val id: String,
                    val name: String)
}

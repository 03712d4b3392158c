/*
 * Holds one store's display fields plus a nullable goods list; even prices and fan counts are
 * strings.
 */
package com.dorrivik.cityhome.bean

data class StoreBean(val goodsList: List<Goods>?, val id: String, val shopFans: String, val shopHaoping: String, val shopLogo: String, val shopName: String, val shopPhone: String) {
    data class Goods(val id: String, val name: String, val price: String, val thumbnail: String)
}

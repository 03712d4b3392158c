/*
 * Holds one page of collected shops, plus the total count and total page number, and inherits
 * ResultInfo's members.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

/**
 * @fileName ShopCollectBean
 * @packageName com.dorrivik.cityhome.bean
 */
data class ShopCollectBean(
    val dataList: List<Data>,
    val totalCount: Int,
    val totalPage: Int
) :ResultInfo(){
    /**
     * Describes one shop; every field is a String, including shopFans, so any numeric use needs
     * parsing first.
     */
    data class Data(
        val id: String,
        val shopFans: String,
        val shopHaoping: String,
        val shopLogo: String,
        val shopName: String,
        val shopPhone: String
    )
}

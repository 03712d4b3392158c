/*
 * Holds a list of addresses plus a totalPage count, extending ResultInfo like the other beans.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo
import java.io.Serializable

data class AddressListBean(
    val dataList: List<Data>,
    val totalPage: Int
) : ResultInfo() {
    /**
     * Each entry is Serializable; ifDefault is its only var field, so it alone can change after
     * creation.
     */
    data class Data(
        val addressId: String,
        val address: String,// 详细地址
        val area: String,// 区
        val city: String,// 市
        var ifDefault: String,// 1默认2不是
        val name: String,
        val phone: String,
        val province: String// 省
    ) : Serializable
}

/*
 * Holds one order's details as a read-only data class, including a list of its Goods lines. Every
 * field, amounts and dates included, is a non-null String or List, so any parsing or arithmetic is
 * left to callers. It extends ResultInfo and implements Serializable.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover all these properties, and goodsList compares
 * element by element through Goods' own equals.
 */
data class OrderDetailsBean(
    val addressAddress: String,
    val addressName: String,
    val addressPhone: String,
    val chengtuanDate: String,
    val couponsMoney: String,
    val createDate: String,
    val fahuoDate: String,
    val goodsList: List<Goods>,
    val goodsNum: String,
    val goodsPrice: String,
    val id: String,
    val ifPlatform: String,//是否平台振件
    val kuaidiCode: String,
    val kuaidiDanhao: String,
    val kuaidiIcon: String,
    val kuaidiName: String,
    val note: String,
    val orderNumber: String,
    val orderPrice: String,
    val payDate: String,
    val payType: String,
    val pingjiaDate: String,
    val platformJujueReason: String,
    val platformShenheDate: String,
    val platformState: String,
    val quxiaoDate: String,
    val quxiaoReason: String,
    val shopId: String,
    val shopName: String,
    val shopPhone: String,
    val shouhouDate: String,
    val shouhouImgs: List<String>,
    val shouhouJujueReason: String,
    val shouhouMoney: String,
    val shouhouReason: String,
    val shouhouShenheDate: String,//售后审核时间
    val shouhouShuoming: String,
    val shouhouState: String,
    val shouhuoDate: String,
    val state: String,
    val type: String,
    val yunfei: String,//运费
    val endDate: String,

    ) : ResultInfo(), Serializable {
    /**
     * Goods must be Serializable too, because Java serialization of the outer bean also writes
     * each goodsList element and throws NotSerializableException on any that are not.
     */
    data class Goods(
        val goodsId: String,
        val goodsNum: String,
        val goodsPrice: String,
        val name: String,
        val price: String,
        val skuTitle: String,
        val thumbnail: String
    ) : Serializable
}

/*
 * Holds the full detail of one order, adding address, date, note and jifen fields to the row data,
 * and extends ResultInfo.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

/**
 * The generated equals, hashCode and toString use only these constructor properties, so anything
 * inherited from ResultInfo is ignored by them; num, price and orderJifen are Int here, unlike the
 * String fields of ScoreOrderBean.
 */
data class ScoreOrderDetailsBean(
    val addressAddress: String,
    val addressName: String,
    val addressPhone: String,
    val createDate: String,
    val fahuoDate: String,
    val id: String,
    val jifenGoodsId: String,
    val kuaidiCode: String,
    val kuaidiDanhao: String,
    val kuaidiName: String,
    val orderJifen: Int,
    val name: String,
    val note: String,
    val num: Int,
    val kuaidiIcon: String,
    val orderNumber: String,
    val price: Int,
    val shouhuoDate: String,
    val state: String,
    val thumbnail: String
) : ResultInfo()

/*
 * Room details that extend ResultInfo and implement Serializable.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo
import java.io.Serializable

/**
 * Generated equals and copy use only these twelve constructor fields, not inherited ResultInfo
 * state.
 */
data class LiveRoomInfoBean(
    val cover: String,
    val id: String,
    val ifJinyan: String,
    val people: String,
    val shopId: String,
    val shopLogo: String,
    val shopName: String,
    val times: String,
    val title: String,
    val orderNums: String,
    val state: String,
    val orderPrices: String
) : ResultInfo(), Serializable

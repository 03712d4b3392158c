package com.dorrivik.cityhome.bean

/**
 * isBanned is mutable, defaults to false, and is never derived from ifJinyan.
 */
data class LiveRoomMemberBean(
    val headimg: String,
    val ifJinyan: String,
    val nickname: String,
    val otherId: String,
    var isBanned: Boolean = false,  // 禁言状态字段，默认不禁言
)

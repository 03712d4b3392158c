package com.dorrivik.cityhome.bean

/**
 * isBanned is mutable; LiveAct sets it from ifJinyan ("1": muted) when the member list arrives.
 */
data class LiveRoomMemberBean(
    val headimg: String,
    val ifJinyan: String,
    val nickname: String,
    val otherId: String,
    var isBanned: Boolean = false,  // 禁言状态字段，默认不禁言
)

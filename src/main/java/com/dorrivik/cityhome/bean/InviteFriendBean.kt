package com.dorrivik.cityhome.bean

//headimg头像，nickname昵称
data class InviteFriendBean(
    val createDate: String,
    val headimg: String,
    val nickname: String
)

package com.dorrivik.cityhome.bean

/**
 * The rating is a String; imgs may be empty but is never null.
 */
data class EvaluateGoodsBean(
    val content: String,// 内容
    val createDate: String,// 时间
    val headimg: String,// 头像
    val id: String,// id
    val imgs: List<String>,
    val nickname: String,// 昵称
    val xingji: String//评分
)

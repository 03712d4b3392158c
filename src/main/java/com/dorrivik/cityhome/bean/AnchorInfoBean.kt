package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

// 主播详情
data class AnchorInfoBean(
    val fans: String?,// 粉丝数量
    val ifGuanzhu: String,// 1 关注  2 未关注
    val shopLogo: String,
    val shopName: String
) : ResultInfo()

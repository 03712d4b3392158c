package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo
import java.io.Serializable

/**
 * 个人信息
 */
data class MyInfoBean(
    val birthday: String,
    val city: String,
    val collectionGoodsNum: String,
    val couponsNum: String,
    val daifahuoNum: String,
    val daifukuanNum: String,
    val daipingjiaNum: String,//待评价
    val daishouhuoNum: String,
    val guanzhuShopNum: String,
    val headimg: String?,
    val id: String,
    val ifVip: String,//是否是会员
    val inviteCode: String,
    val jifen: String,
    val messageNum: String,
    val nickname: String?,
    val phone: String,
    val province: String,
    val qrcode: String,
    val sex: String,
    val shopAuditState: String,//店铺状态
    val shouhouNum: String,
    val vipEndDate: String,//会员到期时间
    val vipStartDate: String,
    val vipType: String//会员类型
):ResultInfo(), Serializable

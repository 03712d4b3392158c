package com.dorrivik.cityhome.common

/**
 * 常量：网页地址跟随 CommonUrl.url；各平台的 key 与 id 在此只留空位
 */
object Constants {
    val CLAIM_URL get() = CommonUrl.url + "display/claim" //用户协议
    val PRIVACY_URL get() = CommonUrl.url + "display/privacy" //隐私政策
    val INVITE_URL get() = CommonUrl.url + "display/invite" //邀请规则
    val COMMON_PROBLEM_URL get() = CommonUrl.url + "display/problem?id=" //常见问题详情
    val LIVE_URL get() = CommonUrl.url + "display/live" //直播服务条款
    val MERCHANT_URL get() = CommonUrl.url + "display/merchant" //商家入驻服务条款
    val SHARE_GOODS_URL get() = CommonUrl.url + "display/shareGoods?" //分享商品，后接 goodsId=
    val SHARE_INVITE_FRIENDS_URL get() = CommonUrl.url + "display/shareInvite?code=" //分享邀请码

    const val WXAPPID = ""
    const val WXAPPSECRET = ""
    const val UMKEY = ""
    const val JGAPPID = 0L //直播引擎 appID
    const val SHARE_DES = "好物推荐，快来看看吧"
    const val UMINIT = "um_init" //是否已同意协议并初始化友盟，存 "1" / "0"

    var anchorId: String? = null //正在观看的主播
}

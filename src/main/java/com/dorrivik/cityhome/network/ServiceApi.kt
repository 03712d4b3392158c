/*
 * Declares the backend endpoints as a Retrofit interface, which ServiceClient turns into a proxy;
 * every method is a POST to a path under the base URL. All methods except the two upload methods
 * take one prebuilt body, such as the one BaseModel.generalRequestBody returns. Each method
 * returns a Call that does nothing until the caller executes or enqueues it. The client's
 * converters decode each reply into one of three shapes: ResultInfo for plain acknowledgements,
 * ResultListInfo<T> for paged lists, or a dedicated bean. BaseModel.isSuccess can test the code
 * field of the first two.
 */
package com.dorrivik.cityhome.network

import com.dorrivik.cityhome.bean.AboutUsBean
import com.dorrivik.cityhome.bean.AccessTokenBean
import com.dorrivik.cityhome.bean.AddressBean
import com.dorrivik.cityhome.bean.AddressListBean
import com.dorrivik.cityhome.bean.AnchorInfoBean
import com.dorrivik.cityhome.bean.BannerBean
import com.dorrivik.cityhome.bean.CartBean
import com.dorrivik.cityhome.bean.CartOrderBean
import com.dorrivik.cityhome.bean.CouponsBean
import com.dorrivik.cityhome.bean.EvaluateGoodsBean
import com.dorrivik.cityhome.bean.GoodsBean
import com.dorrivik.cityhome.bean.GoodsCollectBean
import com.dorrivik.cityhome.bean.GoodsDetailsBean
import com.dorrivik.cityhome.bean.GoodsInfoBean
import com.dorrivik.cityhome.bean.GoodsMultiTypeBean
import com.dorrivik.cityhome.bean.GoodsSpecificBean
import com.dorrivik.cityhome.bean.GoodsTypeBean
import com.dorrivik.cityhome.bean.ImageBean
import com.dorrivik.cityhome.bean.ImageTypeBean
import com.dorrivik.cityhome.bean.InviteFriendBean
import com.dorrivik.cityhome.bean.LiveGoodsBean
import com.dorrivik.cityhome.bean.LiveRoomBean
import com.dorrivik.cityhome.bean.LiveRoomInfoBean
import com.dorrivik.cityhome.bean.LiveRoomMemberBean
import com.dorrivik.cityhome.bean.LiveStateBean
import com.dorrivik.cityhome.bean.LoginBean
import com.dorrivik.cityhome.bean.LogisticsInfoBean
import com.dorrivik.cityhome.bean.MerchantsBean
import com.dorrivik.cityhome.bean.MessageBean
import com.dorrivik.cityhome.bean.MessageDetailsBean
import com.dorrivik.cityhome.bean.MyEvaluateBean
import com.dorrivik.cityhome.bean.MyInfoBean
import com.dorrivik.cityhome.bean.MyOrderBean
import com.dorrivik.cityhome.bean.OpenRoomBean
import com.dorrivik.cityhome.bean.OrderBean
import com.dorrivik.cityhome.bean.OrderCancelBean
import com.dorrivik.cityhome.bean.OrderDetailsBean
import com.dorrivik.cityhome.bean.PayInfoBean
import com.dorrivik.cityhome.bean.ProblemBean
import com.dorrivik.cityhome.bean.ScoreGoodsBean
import com.dorrivik.cityhome.bean.ScoreGoodsDetailsBean
import com.dorrivik.cityhome.bean.ScoreOrderBean
import com.dorrivik.cityhome.bean.ScoreOrderDetailsBean
import com.dorrivik.cityhome.bean.ScoreRecordBean
import com.dorrivik.cityhome.bean.SecKillTimeBean
import com.dorrivik.cityhome.bean.ShopCollectBean
import com.dorrivik.cityhome.bean.ShopInBean
import com.dorrivik.cityhome.bean.ShopIndexDataBean
import com.dorrivik.cityhome.bean.StoreBean
import com.dorrivik.cityhome.bean.StoreHomeBean
import com.dorrivik.cityhome.bean.UploadPicBean
import com.dorrivik.cityhome.bean.UploadPicListBean
import com.dorrivik.cityhome.bean.VersionBean
import com.dorrivik.cityhome.bean.VipBean
import com.dorrivik.cityhome.bean.VipOrderBean
import com.dorrivik.cityhome.bean.VipRecordBean
import com.dorrivik.cityhome.bean.WxLoginBean
import com.dorrivik.cityhome.bean.ZxgjBean
import com.dorrivik.cityhome.common.TestBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface ServiceApi{

    /**
     * 获取APP版本信息
     */
    @POST("my/versionUpdate")
    fun updateVersion(@Body jsonBody: RequestBody): Call<VersionBean>
    /**
     * 微信登录第一步
     */
    @POST("login/wxLogin")
    fun wxLogin(@Body jsonBody: RequestBody): Call<WxLoginBean>
    /**
     * 微信登录第二步 绑定手机号
     */
    @POST("login/wxLoginBindPhone")
    fun loginBindPhone(@Body jsonBody: RequestBody): Call<LoginBean>
    /**
     * 短信验证码登录
     */
    @POST("login/phoneCodeLogin")
    fun phoneCodeLogin(@Body jsonBody: RequestBody): Call<LoginBean>
    /**
     * 密码登录
     */
    @POST("qishou/phonePasswordlogin")
    fun loginPwd(@Body jsonBody: RequestBody): Call<TestBean>

    /**
     * 手机号登录
     */
    @POST("login/phoneLogin")
    fun phoneLogin(@Body jsonBody: RequestBody): Call<LoginBean>
    /**
     * 注册
     */
    @POST("login/registered")
    fun register(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 发送短信验证码
     */
    @POST("sendSms")
    fun sendSms(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     *
     * 修改密码
     */
    @POST("my/updatePassword")
    fun updatePwd(@Body jsonBody: RequestBody): Call<ResultInfo>

    /**
     * 忘记密码
     */
    @POST("login/forgetPassword")
    fun forgetPwd(@Body jsonBody: RequestBody): Call<LoginBean>

    /**
     * 修改手机号
     */
    @POST("my/updatePhone")
    fun updatePhone(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 校验短信验证码
     */
    @POST("checkPhoneCode")
    fun checkPhoneAuthCode(@Body jsonBody: RequestBody): Call<ResultInfo>

    /**
     * 轮播图
     */
    @POST("shop/getBanner")
    fun getBanner(@Body jsonBody: RequestBody): Call<ResultListInfo<BannerBean>>
    /**
     * 轮播图详情
     */
    @POST("shop/getBannerDetails")
    fun getBannerDetails(@Body jsonBody: RequestBody): Call<MessageDetailsBean>
    /**
     * 占位图
     */
    @POST("shop/getPlaceholderImg")
    fun getPlaceholder(@Body jsonBody: RequestBody): Call<ImageBean>
    /**
     * 图片类型列表
     */
    @POST("shop/getPlaceholderImgList")
    fun getPlaceholderList(@Body jsonBody: RequestBody): Call<ResultListInfo<ResultListInfo<ImageTypeBean>>>
    /**
     * 公告
     */
    @POST("shop/getAnnouncement")
    fun getAnnouncement(@Body jsonBody: RequestBody): Call<MessageDetailsBean>
    /**
     * 进入商城
     */
    @POST("shop/getShopIndexInfo")
    fun getShopIndexData(@Body jsonBody: RequestBody): Call<ShopIndexDataBean>
    /**
     * 优惠券列表
     */
    @POST("shop/shopCouponsPage")
    fun shopCouponsList(@Body jsonBody: RequestBody): Call<ResultListInfo<CouponsBean>>
    /**
     * 领取优惠券
     */
    @POST("shop/receiveCoupons")
    fun receiveCoupons(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 热门搜索
     */
    @POST("shop/getHotSearch")
    fun getHotSearch(@Body jsonBody: RequestBody): Call<ResultListInfo<GoodsTypeBean>>
    /**
     * vip专区分类
     */
    @POST("shop/getVipGoodsType")
    fun getVipType(@Body jsonBody: RequestBody): Call<ResultListInfo<GoodsTypeBean>>

    /**
     * 秒杀时间
     */
    @POST("shop/getMiaoshaTime")
    fun getSecKillTime(@Body jsonBody: RequestBody): Call<ResultListInfo<SecKillTimeBean>>
    /**
     * 获取商品列表
     */
    @POST("shop/goodsPage")
    fun getGoods(@Body jsonBody: RequestBody): Call<ResultListInfo<GoodsBean>>
    /**
     * 获取一级商品类别
     */
    @POST("shop/getGoodstypeOne")
    fun getGoodsOne(@Body jsonBody: RequestBody): Call<ResultListInfo<GoodsTypeBean>>
    /**
     * 获取二级商品类别
     */
    @POST("shop/getGoodstypeTwo")
    fun getGoodsTwo(@Body jsonBody: RequestBody): Call<ResultListInfo<GoodsTypeBean>>
    /**
     * 获取商品类别
     */
    @POST("shop/getGoodstype")
    fun getGoodsType(@Body jsonBody: RequestBody): Call<ResultListInfo<ResultListInfo<GoodsMultiTypeBean>>>

    /**
     * 获取商品详情
     */
    @POST("shop/goodsDetails")
    fun getGoodsDetails(@Body jsonBody: RequestBody): Call<GoodsDetailsBean>

    /**
     * 获取商品规格
     */
    @POST("shop/goodsSkuDetail")
    fun getGoodsSpecification(@Body jsonBody: RequestBody): Call<GoodsSpecificBean>

    /**
     * 获取商品评价列表
     */
    @POST("shop/goodsPingjiaPage")
    fun goodsEvaluationList(@Body jsonBody: RequestBody): Call<ResultListInfo<EvaluateGoodsBean>>


    /**
     * 我的信息
     */
    @POST("my/getMyInfo")
    fun getMyInfo(@Body jsonBody: RequestBody): Call<MyInfoBean>
    /**
     * 修改头像
     */
    @POST("my/updateHeadimg")
    fun updateHeadImg(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 修改昵称
     */
    @POST("my/updateNickname")
    fun updateNickName(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 修改生日
     */
    @POST("my/updateBirthday")
    fun updateBirthday(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 修改性别
     */
    @POST("my/updateSex")
    fun updateGender(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 修改居住的城市
     */
    @POST("my/updateCity")
    fun updateCity(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 获取vip设置信息
     */
    @POST("my/getVipsetInfo")
    fun vipDetails(@Body jsonBody: RequestBody): Call<VipBean>

    /**
     * 新增多个图
     */
    @Multipart
    @POST("addimgs")
    fun multiImg(@PartMap map:Map<String,@JvmSuppressWildcards  RequestBody>): Call<UploadPicListBean>
    /**
     * 新增单个图片
     */
    @Multipart
    @POST("addimg")
    fun singleImg(@Part file:MultipartBody.Part): Call<UploadPicBean>

    /**
     * 商品购物车列表
     */
    @POST("shopcar/shopCarPage")
    fun getCartList(@Body jsonBody: RequestBody): Call<ResultListInfo<CartBean>>
    /**
     * 商品添加至购物车
     */
    @POST("shopcar/addShopcar")
    fun addCart(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 更改购物车商品数量
     */
    @POST("shopcar/updateShopcarNum")
    fun updateCartNum(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 删除购物车
     */
    @POST("shopcar/deleteShopcar")
    fun deleteCart(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 购物车创建订单
     */
    @POST("order/shopcarCreateOrder")
    fun cartCreateOrder(@Body jsonBody: RequestBody): Call<CartOrderBean>
    /**
     * 购物车订单支付
     */
    @POST("order/shopcarOrderPay")
    fun cartOrderPay(@Body jsonBody: RequestBody): Call<PayInfoBean>
    /**
     * 商品收藏列表
     */
    @POST("my/collectionGoodsPage")
    fun goodsCollectList(@Body jsonBody: RequestBody): Call<GoodsCollectBean>
    /**
     * 商品搜索页面 点击收藏和取消收藏
     */
    @POST("shop/collectionGoods")
    fun collectionGoods(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 商品搜索页面 关注收藏和取消关注
     */
    @POST("shop/guanzhuShop")
    fun focusCancelStore(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 我的关注
     */
    @POST("my/guanzhuShopPage")
    fun shopCollectList(@Body jsonBody: RequestBody): Call<ShopCollectBean>
    /**
     * 我的优惠券
     */
    @POST("my/myCouponsPage")
    fun couponsList(@Body jsonBody: RequestBody): Call<ResultListInfo<CouponsBean>>

    /**
     * vip充值记录
     */
    @POST("my/vipRecord")
    fun vipRecordList(@Body jsonBody: RequestBody): Call<ResultListInfo<VipRecordBean>>

    /**
     * 获取我的积分记录
     */
    @POST("my/jifenRecordPage")
    fun scoreRecordList(@Body jsonBody: RequestBody): Call<ResultListInfo<ScoreRecordBean>>
    /**
     * 商家入驻
     */
    @POST("my/ruzhuShop")
    fun shopIn(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 商家入驻信息
     */
    @POST("my/getRuzhuShopInfo")
    fun shopInInfo(@Body jsonBody: RequestBody): Call<ShopInBean>
    /**
     * 我的消息列表
     */
    @POST("my/myMessagePage")
    fun myMessageList(@Body jsonBody: RequestBody): Call<ResultListInfo<MessageBean>>
    /**
     * 消息详情
     */
    @POST("my/messageDetails")
    fun messageDetails(@Body jsonBody: RequestBody): Call<MessageDetailsBean>
    /**
     * 获取商家详情
     */
    @POST("shop/shopDetails")
    fun getStoreHome(@Body jsonBody: RequestBody): Call<StoreHomeBean>
    /**
     * 获取商家商品列表
     */
    @POST("shop/shopGoodsPage")
    fun getStoreGoodsList(@Body jsonBody: RequestBody): Call<ResultListInfo<GoodsBean>>
    /**
     * 门店列表
     */
    @POST("shop/shopPage")
    fun getStoreList(@Body jsonBody: RequestBody): Call<ResultListInfo<StoreBean>>
    /**
     * 立即购买，创建订单
     */
    @POST("order/createOrder")
    fun goodsCreateOrder(@Body jsonBody: RequestBody): Call<OrderBean>
    /**
     * 我的地址列表
     */
    @POST("my/addressPage")
    fun addressList(@Body jsonBody: RequestBody): Call<AddressListBean>
    /**
     * 默认地址
     */
    @POST("my/getDefaultAddress")
    fun getDefaultAddress(@Body jsonBody: RequestBody): Call<AddressBean>
    /**
     * 更改默认地址
     */
    @POST("my/updateDefault")
    fun updateDefaultAddress(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 删除地址
     */
    @POST("my/deleteAddress")
    fun deleteAddress(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 添加和更新地址
     */
    @POST("my/addEditAddress")
    fun updateAddress(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 退出登录
     */
    @POST("my/logout")
    fun logout(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 关于我们
     */
    @POST("my/getAboutUs")
    fun aboutUs(@Body jsonBody: RequestBody): Call<AboutUsBean>
    /**
     * 常见问题
     */
    @POST("my/problemPage")
    fun commonProblemList(@Body jsonBody: RequestBody): Call<ResultListInfo<ProblemBean>>
    /**
     * 问题详情
     */
    @POST("my/problemPage")
    fun msgDetails(@Body jsonBody: RequestBody): Call<MessageDetailsBean>
    /**
     * 意见反馈
     */
    @POST("my/freeback")
    fun feedback(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 我的订单
     */
    @POST("order/myOrderPage")
    fun getMyOrder(@Body jsonBody: RequestBody): Call<ResultListInfo<MyOrderBean>>
    /**
     * 取消订单的原因
     */
    @POST("order/orderQuxiaoReasonList")
    fun getOrderCancelReason(@Body jsonBody: RequestBody): Call<ResultListInfo<OrderCancelBean>>
    /**
     * 退款的原因
     */
    @POST("order/orderTuikuanReasonList")
    fun getOrderRefundReason(@Body jsonBody: RequestBody): Call<ResultListInfo<OrderCancelBean>>
    /**
     * 取消订单
     */
    @POST("order/quxiaoOrder2")
    fun orderCancel2(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 取消订单
     */
    @POST("order/quxiaoOrder1")
    fun orderCancel1(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     *  取消订单
     */
    @POST("order/quxiaoOrder")
    fun orderCancel(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     *  申请售后或退款
     */
    @POST("order/shenqingShouhou")
    fun applyAfterRefund(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 订单信息
     */
    @POST("order/orderDetails")
    fun orderDetails(@Body jsonBody: RequestBody): Call<OrderDetailsBean>
    /**
     * 我的评价
     */
    @POST("order/myPingjia")
    fun myEvaluate(@Body jsonBody: RequestBody): Call<ResultListInfo<MyEvaluateBean>>
    /**
     * 订单评价
     */
    @POST("order/orderPingjia")
    fun orderEvaluate(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 确认收货
     */
    @POST("order/querenshouhuo")
    fun confirmReceive(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 订单支付调取三方支付信息
     */
    @POST("order/orderPay")
    fun orderPay(@Body jsonBody: RequestBody): Call<PayInfoBean>
    /**
     * 订单物流信息
     */
    @POST("my/chakanWuliu")
    fun checkLogistics(@Body jsonBody: RequestBody): Call<LogisticsInfoBean>
    /**
     * 删除订单信息
     */
    @POST("order/deleteOrder")
    fun deleteOrder(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 申请平台介入
     */
    @POST("order/shenqingShouhouPlatform")
    fun applyPlatformIntervention(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 类目
     */
    @POST("v2/infoList")
    fun infoList(@Body jsonBody: RequestBody): Call<GoodsInfoBean>
    /**
     * 积分商品可兑换列表
     */
    @POST("my/jifenGoodsPage")
    fun scoreGoodsList(@Body jsonBody: RequestBody): Call<ResultListInfo<GoodsBean>>
    /**
     * 积分商品兑换
     */
    @POST("my/duihuanJifenGoods")
    fun exchangeScoreGoods(@Body jsonBody: RequestBody): Call<ScoreGoodsBean>
    /**
     * 积分商品兑换详情
     */
    @POST("my/jifenGoodsDetails")
    fun scoreGoodsDetails(@Body jsonBody: RequestBody): Call<ScoreGoodsDetailsBean>
    /**
     *  积分订单列表
     */
    @POST("my/jifenOrderPage")
    fun scoreOrderList(@Body jsonBody: RequestBody): Call<ResultListInfo<ScoreOrderBean>>
    /**
     * 兑换订单详情
     */
    @POST("my/jifenOrderDetails")
    fun scoreOrderDetails(@Body jsonBody: RequestBody): Call<ScoreOrderDetailsBean>
    /**
     * 积分订单确认收货
     */
    @POST("my/jifenQuerenShouhuo")
    fun confirmReceiveGoods(@Body jsonBody: RequestBody): Call<ResultInfo>
    /**
     * 支付购买vip
     */
    @POST("my/buyVipCreateOrder")
    fun buyVipCreateOrder(@Body jsonBody: RequestBody): Call<VipOrderBean>
    /**
     * vip支付
     */
    @POST("my/buyVipOrderPay")
    fun buyVipOrderPay(@Body jsonBody: RequestBody): Call<PayInfoBean>
    /**
     * 装修管家列表
     */
    @POST("v2/zhuangxiuguanjiaList")
    fun zxgjList(@Body jsonBody: RequestBody): Call<ResultListInfo<ZxgjBean>>

    /**
     *  邀请好友
     */
    @POST("my/myYaoqingPage")
    fun inviteFriendList(@Body jsonBody: RequestBody): Call<ResultListInfo<InviteFriendBean>>
    /**
     * 判断商家是否入驻
     */
    @POST("zego/getShopIdByUid")
    fun isMerchant(@Body jsonBody: RequestBody): Call<MerchantsBean>
    /**
     * 申请装修贷
     */
    @POST("my/applyZhuangxiudai")
    fun LoadDecoration(@Body jsonBody: RequestBody): Call<ResultInfo>

    /**
     * 房间列表
     */
    @POST("zego/roomList")
    fun getRoomList(@Body jsonBody: RequestBody): Call<ResultListInfo<LiveRoomBean>>
    /**
     * 房间详情
     */
    @POST("zego/roomInfo")
    fun getRoomInfo(@Body jsonBody: RequestBody): Call<LiveRoomInfoBean>

    /**
     * 开启私播
     */
    @POST("zego/addRoom")
    fun openRoom(@Body jsonBody: RequestBody): Call<OpenRoomBean>

    /**
     * 私播者个人信息
     */
    @POST("zego/anchorInfo")
    fun getAnchorInfo(@Body jsonBody: RequestBody): Call<AnchorInfoBean>

    /**
     * 获取房间人员信息
     */
    @POST("zego/roomMemberList")
    fun getRoomMember(@Body jsonBody: RequestBody): Call<ResultListInfo<LiveRoomMemberBean>>

    /**
     * 保存房间人员信息
     */
    @POST("zego/saveRoomMember")
    fun saveRoomMember(@Body jsonBody: RequestBody): Call<ResultInfo>

    /**
     * 获取房间直播状态
     */
    @POST("zego/checkRoomState")
    fun checkRoomState(@Body jsonBody: RequestBody): Call<LiveStateBean>

    /**
     * 获取房间直播商品
     */
    @POST("zego/roomGoodsList")
    fun roomGoodsList(@Body jsonBody: RequestBody): Call<ResultListInfo<LiveGoodsBean>>


    /**
     * 房间添加商品
     */
    @POST("zego/roomAddGoods")
    fun roomAddGoods(@Body jsonBody: RequestBody): Call<ResultInfo>

    /**
     * 房间移除商品
     */
    @POST("zego/roomDeleteGoods")
    fun roomDeleteGoods(@Body jsonBody: RequestBody): Call<ResultInfo>

    /**
     * 房间进入鉴权
     */
    @POST("zego/getAccessToken")
    fun getAccessToken(@Body jsonBody: RequestBody): Call<AccessTokenBean>

    /**
     * 移除房间成员
     */
    @POST("zego/removeRoomUser")
    fun removeRoomUser(@Body jsonBody: RequestBody): Call<ResultInfo>

    /**
     * 房间禁言
     */
    @POST("zego/bannedRoomUser")
    fun bannedRoomUser(@Body jsonBody: RequestBody): Call<ResultInfo>
}

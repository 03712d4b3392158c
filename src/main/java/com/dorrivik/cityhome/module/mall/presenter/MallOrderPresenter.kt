/*
 * Backs the order confirmation screen with three requests to the shared Retrofit service: loading
 * the user's default address, ordering a single goods item, and ordering from cart groups. Each
 * method builds a fastjson body keyed by the logged-in uid and enqueues it. Results are pushed to
 * the view contract, and order failures are reported with a short toast. The class holds no state
 * besides the view.
 */
package com.dorrivik.cityhome.module.mall.presenter

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.bean.AddressBean
import com.dorrivik.cityhome.bean.CarInfoBean
import com.dorrivik.cityhome.bean.CartBean
import com.dorrivik.cityhome.bean.CartOrderBean
import com.dorrivik.cityhome.bean.GoodsDetailsBean
import com.dorrivik.cityhome.bean.OrderBean
import com.dorrivik.cityhome.module.mall.contract.MallOrderContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MallOrderPresenter(
        private val mView: MallOrderContract.IView
) : MallOrderContract.IPresenter {

    override fun getDefaultAddress() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        ServiceClient.getService().getDefaultAddress(BaseModel.generalRequestBody(map))
                .enqueue(object : Callback<AddressBean> {
                    override fun onResponse(call: Call<AddressBean>, response: Response<AddressBean>) {
                        if (!mView.isAlive()) return
                        if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                            val bean = response.body()!!
                            // An ifNull of "1" sends the user to add an address; any other value
                            // is passed on as a usable default address.
                            if (bean.ifNull == "1") {
                                mView.toAddAddress()
                            }else {
                                mView.setDefaultAddress(bean)
                            }
                        }
                    }

                    override fun onFailure(call: Call<AddressBean>, t: Throwable) {
                    }
                })
    }

    override fun submit() {
    }

    override fun createGoodsOrder(addressId: String, goodsSkuId: String,
            count: String, mGoodsDetails: GoodsDetailsBean) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["goodsSkuId"] = goodsSkuId
        map["goodsId"] = mGoodsDetails.id
        map["memberAddressId"] = addressId
        map["num"] = count
        // Coupon and note are added only when present, so the request carries no key at all rather
        // than an empty value.
        if (!mGoodsDetails.couponId.isNullOrEmpty()) {
            map["memberCouponsId"] = mGoodsDetails.couponId
        }
        if (!mGoodsDetails.note.isNullOrEmpty()) {
            map["note"] = mGoodsDetails.note
        }
        ServiceClient.getService().goodsCreateOrder(BaseModel.generalRequestBody(map))
                .enqueue(object : Callback<OrderBean> {
                    override fun onResponse(call: Call<OrderBean>, response: Response<OrderBean>) {
                        if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                            val bean = response.body()!!
                            // A single goods order reports orderId, while the cart path below
                            // reports orderNumber.
                            mView.goodsOrderSuccess(bean.orderId, bean.orderPrice)
                        }else {
                            // A response that arrives but is not successful shows the same toast
                            // as a network failure.
                            ToastUtils.showShort("购物车创建订单失败")
                        }
                    }

                    override fun onFailure(call: Call<OrderBean>, t: Throwable) {
                        ToastUtils.showShort("购物车创建订单失败")
                    }
                })
    }

    override fun createCartOrder(addressId: String, list: List<CartBean>) {
        val json = JSONObject()
        val jsonArray = JSONArray()
        json["uid"] = LoginInfoManager.getUid()
        json["memberAddressId"] = addressId
        // Builds one CarInfoBean per cart group, each identified by its shopId.
        for (i in 0 until list.size) {
            val carBean = list[i]
            val builder = StringBuilder()
            // Joins the group's item ids with commas and no trailing separator: ids 11, 12 and 13
            // become "11,12,13", and a group with no items gives an empty string.
            for (j in 0 until carBean.dataList.size) {
                builder.append(carBean.dataList[j].id)
                if (j != carBean.dataList.size - 1) {
                    builder.append(",")
                }
            }

            jsonArray.add(
                    CarInfoBean(carBean.shopId.toString(), builder.toString(),
                            carBean.couponId ?: "", carBean.note ?: ""))
        }
        // An empty cart list still sends an empty carInfos array.
        json["carInfos"] = jsonArray
        ServiceClient.getService().cartCreateOrder(BaseModel.generalRequestBody(json))
                .enqueue(object : Callback<CartOrderBean> {
                    override fun onResponse(call: Call<CartOrderBean>,
                            response: Response<CartOrderBean>) {
                        if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                            val bean = response.body()!!
                            mView.cartOrderSuccess(bean.orderNumber, bean.orderPrice)
                        }else {
                            ToastUtils.showShort("购物车创建订单失败")
                        }
                    }

                    override fun onFailure(call: Call<CartOrderBean>, t: Throwable) {
                        ToastUtils.showShort("购物车创建订单失败")
                    }
                })
    }
}

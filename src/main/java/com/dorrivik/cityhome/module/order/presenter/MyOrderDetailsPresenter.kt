/*
 * Sends order detail, confirm-receipt and cancel requests for the logged-in user as asynchronous
 * Retrofit calls and routes each outcome back to the detail view. Every request body is a fastjson
 * object with uid from LoginInfoManager and the order id, wrapped by BaseModel.generalRequestBody.
 * A response counts as success only when the HTTP call succeeded and BaseModel.isSuccess accepts
 * the body's code. Otherwise the view gets status 1 with the server's msg or the HTTP reason. A
 * confirmed receipt is also posted as EventConfirmReceive on the default RxBus.
 */
package com.dorrivik.cityhome.module.order.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.OrderDetailsBean
import com.dorrivik.cityhome.event.EventConfirmReceive
import com.dorrivik.cityhome.module.order.contract.MyOrderDetailsContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager
import com.dorrivik.cityhome.utils.RxBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyOrderDetailsPresenter(private val mView: MyOrderDetailsContract.IView) :
    MyOrderDetailsContract.IPresenter {
    override fun getData(orderId: String) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        map["orderId"] = orderId
        ServiceClient.getService()
            .orderDetails(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<OrderDetailsBean> {
                override fun onResponse(
                    call: Call<OrderDetailsBean>,
                    response: Response<OrderDetailsBean>
                ) {
                    // The response can arrive after the screen has gone, so the liveness check
                    // drops it instead of updating a dead view.
                    if (!mView.isAlive()) return
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        mView.setData(response.body()!!)
                    } else {
                        // Status 1 marks failure. The text prefers the body's msg and falls back
                        // to the HTTP status message when the body or msg is null.
                        mView.showLoadingResult(1, (response.body()?.msg ?: response.message()).toString())
                    }
                }

                override fun onFailure(call: Call<OrderDetailsBean>, t: Throwable) {
                    if (!mView.isAlive()) return
                    mView.showLoadingResult(1, t.message.toString())
                }

            })
    }

    override fun confirmReceive(orderId: String) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        map["orderId"] = orderId
        // The dialog opens before the call is enqueued, and each callback ends in
        // showLoadingResult: status 0 on success, 1 on failure.
        mView.showLoadingDialog(true)
        ServiceClient.getService()
            .confirmReceive(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo> {
                override fun onResponse(
                    call: Call<ResultInfo>,
                    response: Response<ResultInfo>
                ) {
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        mView.showLoadingResult(0, "")
                        // The event is sent only after the success result has been shown, so the
                        // result display comes before any bus subscriber runs.
                        RxBus.getDefault().send(EventConfirmReceive())
                    } else
                        mView.showLoadingResult(1, (response.body()?.msg ?: response.message()).toString())
                }

                override fun onFailure(call: Call<ResultInfo>, t: Throwable) {
                    mView.showLoadingResult(1, t.message.toString())
                }

            })
    }

    override fun cancelOrder(orderId: String) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        map["orderId"] = orderId
        // Same dialog-then-result sequence as confirmReceive, but the failure text adds the server
        // or exception message to a fixed prefix.
        mView.showLoadingDialog(true)
        ServiceClient.getService()
            .orderCancel1(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo> {
                override fun onResponse(
                    call: Call<ResultInfo>,
                    response: Response<ResultInfo>
                ) {
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        mView.showLoadingResult(0, "订单取消成功")
                        // The view gets the cancelled id only after the success message, so it can
                        // update the shown order.
                        mView.orderCancel(orderId)
                    } else
                        mView.showLoadingResult(1, "订单取消失败" + (response.body()?.msg ?: response.message()))
                }

                override fun onFailure(call: Call<ResultInfo>, t: Throwable) {
                    mView.showLoadingResult(1, "订单取消失败" + t.message)
                }

            })
    }
}

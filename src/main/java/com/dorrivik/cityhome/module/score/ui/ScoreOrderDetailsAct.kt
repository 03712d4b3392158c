/*
 * Shows the details of one score order. start puts the order id into the "orderId" extra, and
 * initView reads it back. initData then posts uid and orderId as a JSON body to scoreOrderDetails.
 * When both the HTTP status and the body code report success, initOrderData copies the bean's
 * fields into the views. onCreate keeps initView ahead of initData because the request depends on
 * mOrderId.
 */
package com.dorrivik.cityhome.module.score.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alibaba.fastjson.JSONObject
import com.belrovio.StringUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.ScoreOrderDetailsBean
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.ClipboardUtil
import com.dorrivik.cityhome.utils.GlideHelper
import com.dorrivik.cityhome.utils.LoginInfoManager

import kotlinx.android.synthetic.main.act_score_order_details.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 *  积分订单详情
 */
class ScoreOrderDetailsAct : BaseActivity() {

    /**
     * Null when the activity was started without the extra; in that case no request is made and
     * the views keep their layout defaults.
     */
    private var mOrderId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_score_order_details)
        initView()
        initData()
        initListener()
    }

    private fun initListener() {
        ivLeft.setOnClickListener {
            finish()
        }
        rtCopy.setOnClickListener {
            // Copies whatever tvOrder currently shows, which is the order number only after
            // initOrderData has run.
            ToastUtils.showShort("复制成功")
            ClipboardUtil.getInstance().copyText("copy", tvOrder.text.toString())
        }
    }

    private fun initData() {
        // Without an order id there is nothing to fetch, so the screen stays unfilled and no error
        // is shown.
        if (StringUtil.isEmpty(mOrderId)) {
            return
        }
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["orderId"] = mOrderId

        // Retrofit delivers these callbacks on the Android main thread, so initOrderData can write
        // to views directly.
        ServiceClient.getService().scoreOrderDetails(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ScoreOrderDetailsBean> {
                override fun onResponse(call: Call<ScoreOrderDetailsBean>, response: Response<ScoreOrderDetailsBean>) {
                    // A non-2xx response or a failing body code is silently ignored; only a
                    // transport failure in onFailure shows a toast.
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            initOrderData(response.body()!!)
                        }
                    }
                }

                override fun onFailure(call: Call<ScoreOrderDetailsBean>, t: Throwable) {
                    ToastUtils.showShort("网络请求失败，请稍后重试")
                }

            })
    }

    private fun initView() {
        mOrderId = intent.getStringExtra("orderId")
    }

    private fun initOrderData(data: ScoreOrderDetailsBean) {
        // "1" maps to awaiting shipment, "2" to awaiting receipt and "3" to completed; any other
        // state leaves the status text and icon at their layout defaults.
        when (data.state) {
            "1" -> {
                tvStatus.text = "待发货"
                ivStatus.setBackgroundResource(R.mipmap.icon_trade_delivery)
            }
            "2" -> {
                tvStatus.text = "待收货"
                ivStatus.setBackgroundResource(R.mipmap.icon_trade_goods)
            }
            "3" -> {
                tvStatus.text = "交易成功"
                ivStatus.setBackgroundResource(R.mipmap.icon_trade_success)
            }
        }
        GlideHelper.loadCustomSize(this@ScoreOrderDetailsAct, data.thumbnail, ivMall)
        tvName.text = data.name
        tvScore.text = "${data.price} 分"
        tvCount.text = "x${data.num}"
        tvAddress.text = data.addressAddress
        tvContract.text = "${data.addressName} ${data.addressPhone}"
        tvOrder.text = data.orderNumber
        tvCreate.text = data.createDate
        tvPay.text = data.createDate
        // Each date row is hidden while its date string is empty. For example, an order with a
        // shipping date but an empty receipt date shows only rlDelivery.
        rlDelivery.visibility = if (data.fahuoDate.isEmpty()) View.GONE else View.VISIBLE
        rlBargain.visibility = if (data.shouhuoDate.isEmpty()) View.GONE else View.VISIBLE

        tvDelivery.text = data.fahuoDate
        tvBargain.text = data.shouhuoDate

    }

    companion object {

        /**
         * The id is stored under "orderId", the key that initView reads.
         */
        fun start(context: Context, orderId: String) {
            val starter = Intent(context, ScoreOrderDetailsAct::class.java)
            starter.putExtra("orderId", orderId)
            context.startActivity(starter)
        }
    }
}

/*
 * Shows the after-sales refund details of one order and lets the user ask for platform
 * intervention. initData reads the order id from the intent and posts it with the user id to
 * orderDetails, with a loading dialog shown until either callback runs. setData then maps the
 * returned state codes and fields onto the views. The rtPlatform button calls platformJoin, which
 * reuses mOrderId. initListener runs after initData in onCreate, so the id is set before the
 * button can be tapped.
 */
package com.dorrivik.cityhome.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONObject
import com.belrovio.DensityUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.OrderDetailsBean
import com.dorrivik.cityhome.module.mine.adapter.CommonImageAdapter
import com.dorrivik.cityhome.module.mine.adapter.RefundGoodsDetailsAdapter
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import com.dorrivik.cityhome.utils.LoginInfoManager
import com.dorrivik.cityhome.view.GridSpaceItemDecoration
import kotlinx.android.synthetic.main.act_refund_details.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 退款详情
 */
class RefundDetailsAct : BaseActivity() {

    private var mAdapter: RefundGoodsDetailsAdapter? = null

    /**
     * Filled from the intent in initData. It can be null if the activity was started without the
     * "orderId" extra.
     */
    private var mOrderId: String? = null

    companion object {
        fun start(context: Context, orderId: String) {
            val intent = Intent(context, RefundDetailsAct::class.java)
            intent.putExtra("orderId", orderId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_refund_details)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    private fun initListener() {
        setNavigationClickListener { finish() }
        rtPlatform.setOnClickListener { platformJoin() }
    }

    private fun initData() {
        mOrderId = intent.getStringExtra("orderId")
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["orderId"] = mOrderId
        // Both callbacks dismiss this dialog, so it never outlives the request.
        showLoadingDialog(true)
        ServiceClient.getService().orderDetails(BaseModel.generalRequestBody(map))
                .enqueue(object : Callback<OrderDetailsBean> {
                    override fun onFailure(call: Call<OrderDetailsBean>, t: Throwable) {
                        showLoadingDialog(false)
                        ToastUtils.showShort(t.message.toString())
                    }

                    override fun onResponse(call: Call<OrderDetailsBean>, response: Response<OrderDetailsBean>) {
                        showLoadingDialog(false)
                        // Counts as success only when the HTTP call succeeded and
                        // BaseModel.isSuccess accepts the body's code.
                        if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                            setData(response.body()!!)
                        } else {
                            // The toast uses the body's msg if present, otherwise the HTTP status
                            // message.
                            ToastUtils.showShort((response.body()?.msg ?: response.message()).toString())
                        }
                    }
                })
    }

    private fun showLoadingDialog(active: Boolean) {
        if (active) LoadingDialogUtils.getInstance().showDialog(supportFragmentManager)
        else LoadingDialogUtils.getInstance().dismissDialog()
    }

    private fun initView() {
        setTitle("订单详情", 1)
        showNavigationIcon()
    }

    private fun setData(data: OrderDetailsBean) {
        // The icon shows only for state "7" (refunding) or "8" (refund succeeded).
        ivStatus.visibility = if ("7" == data.state || "8" == data.state) View.VISIBLE else View.GONE
        if ("7" == data.state) {
            tvStatus.text = "退款中"
        }
        if ("8" == data.state) {
            tvStatus.text = "退款成功"
        }
        // This runs after the state checks, so it overrides their text. For example, state "8"
        // with shouhouState "3" shows 商家拒绝.
        if ("3" == data.shouhouState) {
            tvStatus.text = "商家拒绝"
        }
        // The button is only ever made visible here. Otherwise it keeps the visibility set in the
        // layout.
        if ("3" == data.shouhouState && "1" == data.ifPlatform) {
            rtPlatform.visibility = View.VISIBLE
        }
        // With a null or empty goods list, rvGoods keeps its layout visibility and gets no
        // adapter.
        if (data.goodsList != null && !data.goodsList!!.isEmpty()) {
            rvGoods.visibility = View.VISIBLE
            mAdapter = RefundGoodsDetailsAdapter(R.layout.item_my_order_list, ArrayList())
            rvGoods.layoutManager = LinearLayoutManager(this)
            rvGoods.adapter = mAdapter
            mAdapter?.setNewData(data.goodsList)
        }
        tvCount.text = "x ${data.goodsNum}"
        tvReason.text = data.shouhouReason
        tvMoney.text = "¥ ${data.shouhouMoney}"
        tvDescribe.text = data.shouhouShuoming
        // A five-column image grid with 5dp gaps between columns and none between rows.
        val layoutManager = GridLayoutManager(this, 5)
        recyclerview.layoutManager = layoutManager
        val horizontalSpacing = DensityUtil.dip2px(this, 5F)
        val verticalSpacing = DensityUtil.dip2px(this, 0F)
        recyclerview.addItemDecoration(GridSpaceItemDecoration(horizontalSpacing, verticalSpacing, 5, true))
        val commonImageAdapter = CommonImageAdapter(R.layout.item_common_image, ArrayList())
        recyclerview.adapter = commonImageAdapter
        commonImageAdapter.setNewData(data.shouhouImgs)
        tvApplyTime.text = data.shouhouDate
        //平台同意
        if ("2" == data.platformState) {
            tvSellTime.text = data.platformShenheDate
            rlRefuse.visibility = View.GONE
            llRefuseReason.visibility = View.GONE
            rlSellAgree.visibility = View.VISIBLE
        }
        //平台拒绝
        if ("3" == data.platformState) {
            tvRefuseTime.text = data.shouhouShenheDate
            rlRefuse.visibility = View.VISIBLE
            llRefuseReason.visibility = View.VISIBLE
            tvRefuseReason.text = data.shouhouJujueReason
        } else {
            llRefuseReason.visibility = View.GONE
        }
    }

    /**
     * Sends the same uid and orderId pair as initData but shows no loading dialog. A failed call
     * leaves the screen unchanged.
     */
    private fun platformJoin() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["orderId"] = mOrderId
        ServiceClient.getService().applyPlatformIntervention(BaseModel.generalRequestBody(map))
                .enqueue(object : Callback<ResultInfo> {
                    override fun onFailure(call: Call<ResultInfo>, t: Throwable) {
                    }

                    override fun onResponse(call: Call<ResultInfo>, response: Response<ResultInfo>) {
                        // On success, the button text changes to show that intervention has been
                        // applied for.
                        if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                            rtPlatform.text = "平台介入已申请"
                        }
                    }
                })
    }
}

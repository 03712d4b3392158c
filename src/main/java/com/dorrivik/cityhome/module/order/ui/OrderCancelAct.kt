/*
 * Lets the user choose one reason from a list fetched from the server and then cancel an order
 * with that reason. onCreate sets the layout and then runs initView, initData and initListener in
 * that order, since the listeners and the network callback both use the adapter that initView
 * creates. The choice lives in each item's selected flag and in mCancelReason. The submit button
 * checks that reason before orderCancel sends the uid, the order id and the reason. On success it
 * posts an EventOrderCancel on RxBus and closes the screen after a short delay.
 */
package com.dorrivik.cityhome.module.order.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.OrderCancelBean
import com.dorrivik.cityhome.event.EventOrderCancel
import com.dorrivik.cityhome.module.order.adapter.OrderCancelAdapter
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import com.dorrivik.cityhome.utils.LoginInfoManager
import com.dorrivik.cityhome.utils.RxBus
import com.dorrivik.cityhome.utils.RxTimerUtils
import com.hjq.toast.ToastUtils
import com.ruffian.library.widget.RTextView

import kotlinx.android.synthetic.main.act_order_cancel.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderCancelAct : BaseActivity() {
    private lateinit var mAdapter: OrderCancelAdapter
    /**
     * Read from the "orderId" extra in initData and sent unchanged in the cancel request.
     */
    private var mOrderId: String? = null
    /**
     * Stays null until a checkbox is tapped, and submitting does nothing while it is null or
     * empty.
     */
    private var mCancelReason:String? = null

    companion object {
        /**
         * The "orderId" key must match the key initData reads.
         */
        fun start(context: Context, orderId: String) {
            val intent = Intent(context, OrderCancelAct::class.java)
            intent.putExtra("orderId", orderId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_order_cancel)

        bindActivity(this)

        initView()
        initData()
        initListener()
    }

    private fun initView() {
        showNavigationIcon()
        setTitle("取消原因", 1)

        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = OrderCancelAdapter(R.layout.item_refund_reason, mutableListOf())
        recyclerView.adapter = mAdapter
    }

    private fun initData() {
        mOrderId = intent.getStringExtra("orderId")

        // Sends an empty JSON body. The list is replaced only when the HTTP call succeeds and
        // BaseModel accepts the response code. Any other response leaves the list empty and shows
        // no message.
        ServiceClient.getService().getOrderCancelReason(BaseModel.generalRequestBody(JSONObject())).enqueue(object : Callback<ResultListInfo<OrderCancelBean>> {
            override fun onFailure(call: Call<ResultListInfo<OrderCancelBean>>, t: Throwable) {
                ToastUtils.showShort("取消原因加载失败" + (t.message ?: ""))
            }

            override fun onResponse(call: Call<ResultListInfo<OrderCancelBean>>, response: Response<ResultListInfo<OrderCancelBean>>) {
                if (response.isSuccessful) {
                    if (BaseModel.isSuccess(response.body()!!.code!!)) {
                        setNewData(response.body()!!.dataList.toMutableList())
                    }
                }
            }

        })
    }

    private fun initListener() {
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.checkbox) {
                // Gives single-choice behaviour: every item is visited, only the tapped one is
                // marked, and the rest are cleared. For example, tapping position 2 of 4 items
                // selects item 2, unselects 0, 1 and 3, and stores item 2's name as the reason.
                for (index in 0 until (mAdapter.data.size)) {
                    if (index == position) {
                        mAdapter.data[index].selected = true
                        mCancelReason = mAdapter.data[index].name
                    } else {
                        mAdapter.data[index].selected = false
                    }
                }
                // Redraws every row so the checkboxes match the new flags.
                mAdapter.notifyDataSetChanged()
            }
        }

        mTvSubmit.setOnClickListener {
            if (mCancelReason.isNullOrEmpty()) return@setOnClickListener

            orderCancel()
        }
    }

    private fun setNewData(dataList: MutableList<OrderCancelBean>) {
        mAdapter.setNewData(dataList)
    }

    /**
     * 显示加载框
     */
    private fun showLoadingDialog(isShow: Boolean) {
        if (isShow) LoadingDialogUtils.getInstance().showDialog(supportFragmentManager)
        else LoadingDialogUtils.getInstance().dismissDialog()
    }

    /**
     * 显示加载结果
     */
    private fun showLoadingResult(codeType: Int, msg: String) {
        LoadingDialogUtils.getInstance().onLoadResult(codeType, msg)
    }

    private fun orderCancel() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["orderId"] = mOrderId
        map["reason"] = mCancelReason

        // Shown before the request so that showLoadingResult can later report the outcome in the
        // same dialog.
        showLoadingDialog(true)
        ServiceClient.getService().orderCancel2(BaseModel.generalRequestBody(map)).enqueue(object : Callback<ResultInfo> {
            override fun onFailure(call: Call<ResultInfo>, t: Throwable) {
                showLoadingResult(1, "订单取消失败" + t.message)
            }

            override fun onResponse(call: Call<ResultInfo>, response: Response<ResultInfo>) {
                if (response.isSuccessful) {
                    if (BaseModel.isSuccess(response.body()!!.code!!)) {
                        // In this file, code 0 reports success and code 1 reports failure.
                        showLoadingResult(0, "订单取消成功")
                        // Listeners receive the reason the user chose.
                        RxBus.getDefault().send(EventOrderCancel(mCancelReason!!))
                        // Waits 200 ms so the success result can be seen before the activity
                        // finishes, then cancels the shared timer.
                        RxTimerUtils.getInstance().delayToDoWithMillis(200) {
                            finish()
                            RxTimerUtils.getInstance().cancel()
                        }
                        return
                    }
                }

                // Reached for a non-successful HTTP status or a rejected code. The server's msg is
                // appended when a body exists.
                showLoadingResult(1, "订单取消失败" + (response.body()?.msg ?: ""))
            }
        })
    }
}

/*
 * Lets the user pick one refund reason from a list fetched from the server and passes the chosen
 * reason back through an RxBus event. onCreate builds the list first, then requests the reasons,
 * then wires the listeners. The reason list is posted with an empty JSON body, and the returned
 * dataList replaces the adapter's contents. Tapping a row's checkbox selects only that row and
 * stores its name. Submitting sends that name as EventOrderRefund and closes the screen.
 */
package com.dorrivik.cityhome.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.OrderCancelBean
import com.dorrivik.cityhome.event.EventOrderRefund
import com.dorrivik.cityhome.module.order.adapter.OrderCancelAdapter
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.RxBus
import com.hjq.toast.ToastUtils
import com.ruffian.library.widget.RTextView
import kotlinx.android.synthetic.main.act_refund_reason.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//申请退款（原因）
class RefundReasonAct : BaseActivity() {
    /**
     * Created in initView, so initView must run before setNewData or initListener touch it.
     */
    private lateinit var mAdapter: OrderCancelAdapter

    //退款原因
    private var mRefundReason: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_refund_reason)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        showNavigationIcon()
        setTitle("退款原因", 1)

        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = OrderCancelAdapter(R.layout.item_refund_reason, ArrayList())
        recyclerView.adapter = mAdapter

    }

    private fun initData() {
        ServiceClient.getService().getOrderRefundReason(BaseModel.generalRequestBody(JSONObject()))
            .enqueue(object : Callback<ResultListInfo<OrderCancelBean>> {
                override fun onResponse(
                    call: Call<ResultListInfo<OrderCancelBean>>,
                    response: Response<ResultListInfo<OrderCancelBean>>,
                ) {
                    if (response.isSuccessful) {
                        // The list is filled only when both the HTTP status and the body code
                        // count as success; otherwise it stays empty with no message.
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            setNewData(response.body()!!.dataList)
                        }
                    }

                }

                override fun onFailure(call: Call<ResultListInfo<OrderCancelBean>>, t: Throwable) {
                    ToastUtils.showShort("网络请求失败，请稍后重试")
                }
            })

    }

    private fun initListener() {
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.checkbox -> {
                    // Keeps a single selection: with 4 rows and position 2 tapped, only index 2
                    // gets selected = true and its name becomes mRefundReason.
                    for (i in mAdapter.data.indices) {
                        if (i == position) {
                            mAdapter.data[i].selected = true
                            mRefundReason = mAdapter.data[i].name
                        } else {
                            mAdapter.data[i].selected = false
                        }
                    }
                    // Full refresh because the previously selected row, anywhere in the list, must
                    // also redraw unchecked.
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        mTvSubmit.setOnClickListener {
            // Does nothing while no reason has been chosen or the chosen name is empty.
            if (mRefundReason.isNullOrEmpty()) return@setOnClickListener
            RxBus.getDefault().send(EventOrderRefund(mRefundReason!!))
            finish()
        }
    }

    private fun setNewData(dataList: List<OrderCancelBean>) {
        mAdapter.setNewData(dataList)
    }

    companion object {
        /**
         * Takes no extras; the caller receives the reason through the RxBus event, not an activity
         * result.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, RefundReasonAct::class.java))
        }
    }
}

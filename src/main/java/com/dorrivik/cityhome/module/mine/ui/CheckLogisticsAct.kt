/*
 * Shows a parcel's tracking timeline: start packs the carrier name, logo, item count, carrier code
 * and tracking number into Intent extras, and onCreate reads them in initView before initData uses
 * them. initData fills the header views, then posts the carrier code and tracking number to
 * checkLogistics. On a success code the body's data is parsed by Gson into LogisticsBean, and its
 * Traces list goes to the adapter through setData. The list starts empty and stays empty when the
 * request returns a non-success code. The copy button puts the tracking number shown in tvOrder on
 * the clipboard.
 */
package com.dorrivik.cityhome.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.LogisticsBean
import com.dorrivik.cityhome.bean.LogisticsInfoBean
import com.dorrivik.cityhome.module.mine.adapter.LogisticsAdapter
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.ClipboardUtil
import com.dorrivik.cityhome.utils.GlideHelper
import com.dorrivik.cityhome.view.widget.TimeLineItemDecoration

import kotlinx.android.synthetic.main.act_check_logistics.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckLogisticsAct : BaseActivity() {

    /**
     * Created in initView with an empty list and refilled by setData, so initView must run before
     * any response arrives.
     */
    private var mAdapter: LogisticsAdapter? = null

    private var code: String? = null
    private var orderCode: String? = null

    private var mName: String? = null
    private var mLogo: String? = null
    private var mNum: String? = null

    companion object {

        /**
         * Every argument is non-null here, which initData's !! on name, num and code relies on.
         */
        fun start(context: Context, name: String, logo: String, num: String, code: String, orderCode: String) {
            val intent = Intent(context, CheckLogisticsAct::class.java)
            intent.putExtra("code", code)
            intent.putExtra("name", name)
            intent.putExtra("num", num)
            intent.putExtra("logo", logo)
            intent.putExtra("orderCode", orderCode)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_check_logistics)
        bindActivity(this)
        // initView has to come first because it builds the adapter and reads the extras that
        // initData needs.
        initView()
        initData()
        initListener()
    }

    /** 初始化监听器   */
    private fun initListener() {
        rtCopy.setOnClickListener {
            ToastUtils.showShort("复制成功")
            // The text comes from tvOrder, which initData set to the tracking number.
            ClipboardUtil.getInstance().copyText("copy", tvOrder.text.toString())
        }
    }

    /** 初始化数据   */
    private fun initData() {
        GlideHelper.loadCustomSize(this, mLogo, ivLogo)
        tvCompany.text = mName!!
        tvOrder.text = orderCode
        // The count gets a fixed suffix, so num "3" is shown as "3件商品".
        tvCount.text = mNum!! + "件商品"
        val map = JSONObject()
        map["kuaidiCode"] = code!!
        map["kuaidiDanhao"] = orderCode
        // The request runs asynchronously, and Retrofit on Android delivers the callbacks on the
        // main thread, so setData can touch the adapter directly.
        ServiceClient.getService().checkLogistics(BaseModel.Companion.generalRequestBody(map)).enqueue(object : Callback<LogisticsInfoBean?> {
            override fun onResponse(call: Call<LogisticsInfoBean?>, response: Response<LogisticsInfoBean?>) {
                // An unsuccessful HTTP status, or a code that isSuccess rejects, is dropped
                // without any message.
                if (response.isSuccessful()) {
                    if (BaseModel.isSuccess(response.body()!!.code!!)) {
                        // The data field from the body is parsed a second time, here into
                        // LogisticsBean.
                        val bean = Gson().fromJson(response.body()!!.data, LogisticsBean::class.java)
                        // The cast throws if Traces is null.
                        setData(bean.Traces as MutableList<LogisticsBean.TracesBean>)
                    }
                }
            }

            // A failure shows a short message, and the timeline stays empty.
            override fun onFailure(call: Call<LogisticsInfoBean?>, t: Throwable) {
                ToastUtils.showShort("获取物流信息失败")
            }
        })
    }

    /** 初始化视图   */
    private fun initView() {
        showNavigationIcon()
        setTitle("查看物流", 1)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        recyclerView.addItemDecoration(TimeLineItemDecoration())
        mAdapter = LogisticsAdapter(R.layout.item_logistics, ArrayList())
        recyclerView.setAdapter(mAdapter)

        code = intent.getStringExtra("code")
        orderCode = intent.getStringExtra("orderCode")
        mName = intent.getStringExtra("name")
        mLogo = intent.getStringExtra("logo")
        mNum = intent.getStringExtra("num")
    }


    /** 设置数据   */
    private fun setData(list: MutableList<LogisticsBean.TracesBean>) {
        mAdapter!!.setNewData(list)
    }

}

/*
 * Shows an about screen whose contact details come from the server. On creation it sets the layout
 * and toolbar, sends one request with an empty JSON body, and wires the click handlers. Only a 2xx
 * reply whose body code passes BaseModel.isSuccess reaches initUsData, which fills the logo,
 * phone, email and address views. Any other outcome, including onFailure, leaves those views as
 * the layout draws them. The two agreement rows open CommonWebActivity with a constant URL and
 * title, and the submit text only shows a toast.
 */
package com.dorrivik.cityhome.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.fastjson.JSONObject
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.AboutUsBean
import com.dorrivik.cityhome.common.CommonWebActivity
import com.dorrivik.cityhome.common.Constants
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.GlideHelper
import com.ruffian.library.widget.RTextView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AboutUsActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * Starts the screen with no extras, because everything it shows is either fixed or fetched
         * in initData.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_about_us)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        showNavigationIcon()
        setTitle("关于我们", 1)
    }

    private fun initData() {
        val requestBody =
            BaseModel.generalRequestBody(JSONObject())
        // The call is asynchronous, so the views are filled only once the callback runs, after
        // initListener has already finished.
        ServiceClient.getService()
            .aboutUs(requestBody).enqueue(object : Callback<AboutUsBean> {
                override fun onResponse(call: Call<AboutUsBean>, response: Response<AboutUsBean>) {
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                                val data: AboutUsBean = response.body()!!
                                initUsData(data)
                            }
                    }
                }
                override fun onFailure(call: Call<AboutUsBean>, t: Throwable) {}
            })
    }

    private fun initListener() {
        setNavigationClickListener {
            finish()
        }
        findViewById<RelativeLayout>(R.id.rlUserAgree).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlPrivacy).setOnClickListener(this)
        findViewById<RTextView>(R.id.mTvSubmit).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.mTvSubmit -> {
                ToastUtils.showShort("联系客服")
            }
            R.id.rlUserAgree -> {
                CommonWebActivity.start(this, Constants.CLAIM_URL, "用户协议")
            }
            R.id.rlPrivacy -> {
                CommonWebActivity.start(this, Constants.PRIVACY_URL, "隐私协议")
            }
        }
    }

    private fun initUsData(data: AboutUsBean) {
        // An empty logo string skips the image load and leaves ivLogo as laid out, while the three
        // text fields below are always assigned, even when empty.
        if (data.logo.length>0){
            GlideHelper.loadCustomSize(this,data.logo,findViewById(R.id.ivLogo))

        }
        findViewById<TextView>(R.id.tvPhone).text=data.phone
        findViewById<TextView>(R.id.tvEmail).text=data.email
        findViewById<TextView>(R.id.tvAddress).text=data.address
    }
}

/*
 * Shows the result of a submission. start packs the tips text, button label, button visibility and
 * success flag as extras. initData reads them back to choose the image, the message and the
 * button. Leaving through the button or the back key sends EventFinish on RxBus before finishing,
 * while the navigation icon only finishes.
 */
package com.dorrivik.cityhome.module.setting.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.event.EventFinish
import com.dorrivik.cityhome.utils.RxBus
import kotlinx.android.synthetic.main.act_order_submit_status.*

/**
 * 通用提交审核页
 */
class CommonSubmitStatusAct : BaseActivity() {

    private var mTips: String? = null
    private var isShowBtn: Boolean = false
    private var btnString: String? = null
    private var isSuccess: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_order_submit_status)
        bindActivity(this)
        initView()
        initData()
        initListener()

    }

    private fun initView() {
        showNavigationIcon()
        setTitle("")
    }

    private fun initData() {

        mTips = intent.getStringExtra("tips")
        // Both booleans default to false, so an intent that lacks them shows the failure image and
        // hides the button.
        isSuccess = intent.getBooleanExtra("isSuccess",false)
        btnString = intent.getStringExtra("btnString")
        isShowBtn = intent.getBooleanExtra("isShowBtn",false)

        if (isSuccess){
            ivStatus.setImageResource(R.mipmap.bg_submit_success)
            mTvStatus.text = mTips

        }else{
            ivStatus.setImageResource(R.mipmap.bg_submit_fail)
            // On failure the tips text is shown as the reason after the "拒绝原因：" label; on success
            // it is shown as it is.
            mTvStatus.text = "拒绝原因："+mTips

        }
        mTvSubmit.text = btnString
        mTvSubmit.visibility = if (!isShowBtn) View.GONE else View.VISIBLE
    }

    private fun initListener() {
        // Unlike the button and the back key, this path sends no EventFinish.
        setNavigationClickListener { finish() }
        mTvSubmit.setOnClickListener {
            RxBus.getDefault().send(EventFinish())
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed() runs first; the event is sent afterwards, and finish() is then
        // called again.
        RxBus.getDefault().send(EventFinish())
        finish()
    }

    companion object {
        fun start(context: Context,tips: String, btnString: String, isShowBtn: Boolean,isSuccess:Boolean) {
            val starter = Intent(context, CommonSubmitStatusAct::class.java)
                .putExtra("tips", tips)
                .putExtra("btnString", btnString)
                .putExtra("isShowBtn", isShowBtn)
                .putExtra("isSuccess", isSuccess)
            context.startActivity(starter)
        }
    }
}

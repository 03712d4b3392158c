/*
 * Shows a message after an order is submitted, with an optional button that leads to the score
 * order list. start packs the tip text, button text and button flag into intent extras. initData
 * reads them back under the same keys and applies them to the views.
 */
package com.dorrivik.cityhome.module.score.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import kotlinx.android.synthetic.main.act_order_submit_status.*

/**
 * @Description: 下单成功页
 */

class OrderSubmitStatusAct : BaseActivity() {

    //提示内容
    private var mTips: String? = null
    private var isSuccess = false
    // Button text, read from the intent extra "btnString".
    private var btnString: String? = null

    //是否显示按钮文字
    private var isShowBtn: Boolean = false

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
        btnString = intent.getStringExtra("btnString")
        // Defaults to false when the extra is absent, which hides the button.
        isShowBtn = intent.getBooleanExtra("isShowBtn", false)

        mTvSubmit.text = btnString
        // The button's text is set even when it stays hidden.
        mTvSubmit.visibility = if (!isShowBtn) View.GONE else View.VISIBLE
        mTvStatus.text = mTips
    }

    private fun initListener() {
        setNavigationClickListener { finish() }
        // Finishing after starting the order list keeps this page from coming back when the user
        // presses back.
        mTvSubmit.setOnClickListener { //积分兑换订单
            ScoreOrderAct.start(this)
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    companion object {
        /**
         * The extra keys must match the ones read in initData.
         */
        fun start(context: Context, tips: String, btnString: String, isShowBtn: Boolean) {
            val intent = Intent(context, OrderSubmitStatusAct::class.java)
            intent.putExtra("tips", tips)
            intent.putExtra("btnString", btnString)
            intent.putExtra("isShowBtn", isShowBtn)
            context.startActivity(intent)
        }
    }
}

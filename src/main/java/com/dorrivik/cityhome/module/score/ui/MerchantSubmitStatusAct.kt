/*
 * Shows the result of a submission as a success or failure screen, built entirely from the four
 * intent extras that start puts in. On success the tips text appears under the success image, and
 * on failure it is prefixed with a refusal-reason label under the failure image. Leaving by the
 * button or by back posts EventFinish on RxBus only when the result was a success, then finishes.
 * The toolbar navigation icon finishes without posting anything.
 */
package com.dorrivik.cityhome.module.score.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.event.EventFinish
import com.dorrivik.cityhome.utils.RxBus
import kotlinx.android.synthetic.main.act_order_submit_status.*

class MerchantSubmitStatusAct : BaseActivity() {

    private var mTips: String? = null
    private var isSuccess: Boolean = false
    private var btnString: String? = null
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
        // A missing extra defaults to false, which shows the failure layout.
        isSuccess = intent.getBooleanExtra("isSuccess", false)
        btnString = intent.getStringExtra("btnString")
        isShowBtn = intent.getBooleanExtra("isShowBtn", false)
        if (isSuccess) {
            ivStatus.setImageResource(R.mipmap.bg_submit_success)
            mTvStatus.text = mTips
        } else {
            ivStatus.setImageResource(R.mipmap.bg_submit_fail)
            // The prefix reads "Reason for refusal:" and sits before the tips.
            mTvStatus.text = "拒绝原因：" + mTips
        }
        mTvSubmit.text = btnString
        // With the button hidden, back is the only way out that can post EventFinish.
        mTvSubmit.visibility = if (isShowBtn) View.VISIBLE else View.GONE
    }

    private fun initListener() {
        setNavigationClickListener {
            finish()
        }
        mTvSubmit.setOnClickListener {
            if (isSuccess) {
                RxBus.getDefault().send(EventFinish())
            }
            finish()
        }
    }

    // EventFinish is sent after the default back handling and only on success.
    override fun onBackPressed() {
        super.onBackPressed()
        if (isSuccess) {
            RxBus.getDefault().send(EventFinish())
        }
        finish()
    }

    companion object {

        /**
         * All four values are required, and each one is stored under the key that initData reads.
         */
        fun start(
            context: Context,
            tips: String,
            btnString: String,
            isShowBtn: Boolean,
            isSuccess: Boolean
        ) {
            val starter = Intent(context, MerchantSubmitStatusAct::class.java)
            starter.putExtra("tips", tips)
            starter.putExtra("btnString", btnString)
            starter.putExtra("isShowBtn", isShowBtn)
            starter.putExtra("isSuccess", isSuccess)
            context.startActivity(starter)
        }
    }
}

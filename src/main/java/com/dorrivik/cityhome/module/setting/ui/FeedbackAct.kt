/*
 * Shows a feedback form with an issue field and a phone field, and sends the entry to the feedback
 * service. The activity is the TextWatcher for both fields, and every edit goes through
 * checkListener, which enables the submit view only while both trimmed fields are non-empty. A tap
 * checks the phone with RegexUtil.checkMobile, then submitData builds a JSON body and enqueues the
 * call. The loading dialog shown before the call is switched to a success or failure state by the
 * callback. Any EventFinish on RxBus finishes the activity, and that subscription is disposed in
 * onDestroy.
 */
package com.dorrivik.cityhome.module.setting.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.fastjson.JSONObject
import com.belrovio.RegexUtil
import com.belrovio.StringUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.base.CheckEnableListener
import com.dorrivik.cityhome.event.EventFinish
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import com.dorrivik.cityhome.utils.LoginInfoManager
import com.dorrivik.cityhome.utils.RxBus
import com.dorrivik.cityhome.utils.RxTimerUtils
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.act_feed_back.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedbackAct : BaseActivity(), TextWatcher {
    /**
     * Holds the RxBus subscription made in initListener; onDestroy reads it, so initListener must
     * have run by then.
     */
    private lateinit var mDisposable: Disposable
    /**
     * Set in initListener before the text watchers are attached, because afterTextChanged calls it
     * on the first edit.
     */
    private lateinit var checkListener: CheckEnableListener

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    FeedbackAct::class.java
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_feed_back)

        bindActivity(this)

        initView()
        initListener()
    }

    private fun initView() {
        showNavigationIcon()
        setTitle("意见反馈", 1)
    }

    private fun initListener() {
        mDisposable = RxBus.getDefault().toObservable()
            .subscribe {
                if (it is EventFinish) {
                    finish()
                }
            }


        // Both values are trimmed, so a phone of only spaces keeps submit disabled.
        checkListener = object : CheckEnableListener {
            override fun checkEnable() {
                mTvSubmit.isEnabled =
                    StringUtil.isNotEmpty(etIssue.text.toString().trim())
                            && StringUtil.isNotEmpty(et_phone.text.toString().trim())
            }
        }

        etIssue.addTextChangedListener(this)
        et_phone.addTextChangedListener(this)

        mTvSubmit.setOnClickListener {
            val issue = etIssue.text.toString().trim()
            val phone = et_phone.text.toString().trim()
            // The format check runs only on tap, so a non-empty but malformed phone such as "123"
            // enables the button, shows the toast and sends nothing.
            if (!RegexUtil.checkMobile(phone)) {
                ToastUtils.showShort("请输入正确手机号")
                return@setOnClickListener
            }
            submitData(issue, phone)
        }
    }

    private fun submitData(issue: String, phone: String) {
        // The body carries the current uid, the phone, the issue text as content and a fixed type
        // of "1".
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["phone"] = phone
        map["content"] = issue
        map["type"] = "1"
        // No explicit dismiss follows; the callback replaces the dialog state through
        // onLoadResult, with status 0 for success and 1 for failure.
        showLoadingDialog(true)
        ServiceClient.getService().feedback(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo> {
                override fun onFailure(call: Call<ResultInfo>, t: Throwable) {
                    showLoadingResult("反馈提交失败" + t.message, 1)
                }

                override fun onResponse(
                    call: Call<ResultInfo>,
                    response: Response<ResultInfo>
                ) {
                    // Success needs both an HTTP success status and a code that
                    // BaseModel.isSuccess accepts; anything else takes the failure branch.
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        showLoadingResult("反馈提交成功", 0)
                        // After a delay of 1 in RxTimerUtils' unit, opens the submit-status
                        // screen, then cancels the shared timer instance.
                        RxTimerUtils.getInstance().delayToDo(1) {
                            CommonSubmitStatusAct.start(
                                this@FeedbackAct, "您的反馈已提交\n我们会虚心接受您的意见",
                                "确定", true, true
                            )
                            RxTimerUtils.getInstance().cancel()
                        }
                    } else {
                        // The error text prefers the body's msg and falls back to the HTTP reason
                        // phrase when the body or msg is null.
                        showLoadingResult("反馈提交失败" + (response.body()?.msg ?: response.message()), 1)
                    }
                }
            })
    }

    private fun showLoadingDialog(show: Boolean) {
        if (show) {
            LoadingDialogUtils.getInstance().showDialog(supportFragmentManager)
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    private fun showLoadingResult(msg: String, status: Int) {
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Runs after each edit to either field, so the button state always follows the latest text
        // in both.
        checkListener.checkEnable()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skips dispose when the subscription is already disposed.
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
    }
}

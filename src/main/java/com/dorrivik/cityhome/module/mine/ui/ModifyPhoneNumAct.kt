/*
 * Lets the user prove they own the stored phone number with an SMS code before moving on to the
 * phone change screen. initData reads the old number from preferences. Tapping rlAuthCode starts a
 * 60 second countdown on tvCode and requests an SMS through sendSms. mTvSubmit posts the number
 * and the typed code to checkPhoneAuthCode and opens ModifyPhoneAct when the server reports
 * success. The submit button is enabled only while both the old number and the trimmed code are
 * non-empty, and this is checked again after every edit of et_auth_code. An RxBus subscription
 * closes the screen on EventFinish, and onDestroy disposes both it and the countdown.
 */
package com.dorrivik.cityhome.module.mine.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.alibaba.fastjson.JSONObject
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
import com.dorrivik.cityhome.utils.PreferenceTool
import com.dorrivik.cityhome.utils.RxBus

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.act_modify_phone_num.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ModifyPhoneNumAct : BaseActivity(), View.OnClickListener {
    /**
     * Old phone number read under "user_phone"; it feeds the description text, the SMS request and
     * the verification request.
     */
    private var mOldPhone: String? = null
    /**
     * Subscription to the RxBus event stream, kept so onDestroy can dispose it.
     */
    private var mDisposable: Disposable? = null
    /**
     * Countdown subscription, stored in onSubscribe and disposed when the count reaches zero or on
     * destroy.
     */
    private var mTimerDisposable: Disposable? = null
    private lateinit var checkEnableListener: CheckEnableListener

    /**
     * Runs the submit-button check after each edit of the code field; it relies on
     * checkEnableListener, which initListener assigns right after registering this watcher and
     * before the user can type.
     */
    private val authCodeTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            checkEnableListener.checkEnable()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

    }

    companion object {
        /**
         * Countdown length in seconds; the timer emits 61 values, from 60 down to 0.
         */
        const val COUNT_TIME = 60L
        fun start(context: Context) {
            context.startActivity(Intent(context, ModifyPhoneNumAct::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_modify_phone_num)
        bindActivity(this)
        initView()
        initListener()
        initData()
    }

    private fun initData() {
        mOldPhone = PreferenceTool.getString("user_phone")
        tvDescribe.text =
            "点击获取验证码，系统将向原手机号${mOldPhone!!}\n发送一条验证码短信"
    }

    private fun initListener() {
        // Any EventFinish posted on the shared bus finishes this screen; other event types are
        // ignored.
        mDisposable = RxBus.getDefault().toObservable().subscribe {
            if (it is EventFinish) {
                finish()
            }
        }
        setNavigationClickListener { finish() }
        rlAuthCode.setOnClickListener(this)
        mTvSubmit.setOnClickListener(this)
        et_auth_code.addTextChangedListener(authCodeTextWatcher)
        checkEnableListener = object : CheckEnableListener {
            override fun checkEnable() {
                // Example: the old number is present but the code field holds only spaces, which
                // trim to empty, so submit stays disabled.
                mTvSubmit.isEnabled = StringUtil.isNotEmpty(mOldPhone)&&StringUtil.isNotEmpty(et_auth_code.text.toString().trim())
            }

        }
    }


    private fun initView() {
        showNavigationIcon()
        setTitle("修改手机号", 1)
    }

    private fun showLoadingDialog(active: Boolean) {
        if (active) {
            LoadingDialogUtils.getInstance().showDialog(supportFragmentManager)
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    private fun showLoadingResult(status: Int, msg: String?) {
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.mTvSubmit -> {
                checkPhoneAndCode(mOldPhone!!, et_auth_code.text.toString().trim())
            }
            R.id.rlAuthCode -> {
                // tvCode is disabled while a countdown runs, so taps during those 60 seconds
                // return here and no second SMS is requested.
                if (!tvCode.isEnabled) return
                doCountTimer(COUNT_TIME)
                getAuthCode(mOldPhone!!)
            }
        }
    }

    private fun checkPhoneAndCode(phone: String, code: String) {
        val map = JSONObject()
        map["phone"] = phone
        map["code"] = code//短信验证码

        // The dialog shown here is followed by showLoadingResult with status 0 on the success path
        // and 1 on every failure path below.
        showLoadingDialog(true)
        ServiceClient.service.checkPhoneAuthCode(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo> {
                override fun onResponse(
                    call: Call<ResultInfo>,
                    response: Response<ResultInfo>
                ) {
                    if (response.isSuccessful) {
                        // Only a 2xx HTTP response whose body code passes BaseModel.isSuccess
                        // leads to the next screen; every other response falls through to the
                        // failure result.
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            showLoadingResult(0, "校验成功")
                            toModifyPhone()
                            return
                        }
                    }
                    // The message is the server's msg when a body exists, otherwise the HTTP
                    // status message, for example a 500 response with no body.
                    showLoadingResult(
                        1,
                        (response.body()?.msg ?: response.message()).toString()
                    )
                }

                override fun onFailure(call: Call<ResultInfo>, t: Throwable) {
                    // Transport or conversion failures both show a toast and report status 1 with
                    // the throwable's message.
                    ToastUtils.showShort("手机号与验证码校验失败" + t.message)
                    showLoadingResult(1, t.message.toString())
                }

            })
    }

    private fun toModifyPhone() {
        ModifyPhoneAct.start(this)
    }


    private fun getAuthCode(phone: String) {
        val map = JSONObject()
        map["phone"] = phone

        ServiceClient.service.sendSms(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo> {
                override fun onResponse(
                    call: Call<ResultInfo>,
                    response: Response<ResultInfo>
                ) {
                    // A non-2xx HTTP response shows no toast at all, and the countdown has already
                    // started whatever the outcome.
                    if (response.isSuccessful) {

                            if (BaseModel.isSuccess(response.body()!!.code!!)) {
                                ToastUtils.showShort("已发送，注意接收")
                            } else {
                                ToastUtils.showShort("发送验证码失败")
                            }
                    }
                }

                override fun onFailure(call: Call<ResultInfo>, t: Throwable) {
                    ToastUtils.showShort("发送验证码失败:" + t.message)
                }

            })
    }


    @SuppressLint("CheckResult")
    private fun doCountTimer(count: Long) {
        if (TextUtils.isEmpty(mOldPhone)) {
            return
        }
        // interval(0, 1s) emits 0, 1, 2, ... starting at once; take(1 + count) keeps 61 of them
        // when count is 60, and map turns them into 60, 59, ..., 0, so each value is the seconds
        // left.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(1 + count)
            .map { aLong -> count - aLong }
            .subscribeOn(Schedulers.computation())
            .doOnSubscribe { tvCode.isEnabled = false }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    this@ModifyPhoneNumAct.mTimerDisposable = d
                }

                override fun onNext(t: Long) {
                    tvCode.text = "剩余 ${t} 秒"

                    // At zero the label is reset, the button is enabled again and the timer is
                    // disposed; onComplete repeats the same reset, so the state is restored
                    // whichever of the two callbacks arrives.
                    if (t == 0L) {
                        tvCode.text = "重新发送"
                        tvCode.isEnabled = true
                        mTimerDisposable?.let {
                            if (!it.isDisposed) it.dispose()
                        }
                    }
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {
                    tvCode.text = "重新发送"
                    tvCode.isEnabled = true
                    mTimerDisposable?.let {
                        if (!it.isDisposed) it.dispose()
                    }
                }
            })
    }

    /**
     * Stops the subscriptions held in mDisposable and mTimerDisposable so no callback updates views
     * after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDisposable?.dispose()
        mTimerDisposable?.dispose()
    }

}

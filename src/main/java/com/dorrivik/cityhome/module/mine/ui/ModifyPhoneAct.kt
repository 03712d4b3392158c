/*
 * Screen where a logged-in user changes their phone number by entering a new number, requesting an
 * SMS code and submitting both. Text watchers on both fields re-check the submit button after
 * every edit, so it is enabled only while neither field is blank. Tapping the code area starts a
 * countdown on tvCode and sends the SMS request, and submitting posts uid, phone and code. On
 * success the number is saved to preferences, an EventUpdatePhone is broadcast on RxBus and the
 * screen closes. The countdown subscription is kept in mDisposable so it can be stopped at zero or
 * when the screen is destroyed.
 */
package com.dorrivik.cityhome.module.mine.ui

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
import com.dorrivik.cityhome.event.EventUpdatePhone
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import com.dorrivik.cityhome.utils.LoginInfoManager
import com.dorrivik.cityhome.utils.PreferenceTool
import com.dorrivik.cityhome.utils.RxBus
import com.dorrivik.cityhome.utils.RxTimerUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.act_modify_phone.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 修改手机号码
 */
class ModifyPhoneAct : BaseActivity(), TextWatcher, View.OnClickListener {

    /**
     * Holds the running countdown subscription. onSubscribe sets it, and it is disposed when the
     * count reaches zero, on completion or in onDestroy.
     */
    private var mDisposable: Disposable? = null
    /**
     * Assigned in initListener during onCreate, before any edit can reach afterTextChanged, which
     * calls it.
     */
    private lateinit var checkEnableListener: CheckEnableListener


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_modify_phone)
        // initView and initListener touch the layout's views, so they must run after
        // setContentView.
        bindActivity(this)
        initView()
        initListener()
    }

    private fun initListener() {
        setNavigationClickListener {
            onBackPressed()
        }

        rlAuthCode.setOnClickListener(this)
        mTvSubmit.setOnClickListener(this)
        et_phone.addTextChangedListener(this)
        et_auth_code.addTextChangedListener(this)

        // Trimmed text is checked, so input of only spaces keeps submit disabled.
        checkEnableListener = object : CheckEnableListener {
            override fun checkEnable() {
                mTvSubmit.isEnabled = StringUtil.isNotEmpty(et_phone.text.toString().trim())
                        && StringUtil.isNotEmpty(et_auth_code.text.toString().trim())
            }

        }

    }


    private fun initView() {
        showNavigationIcon()
        setTitle("修改手机号", 1)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlAuthCode -> {
                // tvCode stays disabled for the whole countdown, so taps during it neither restart
                // the timer nor resend the SMS.
                if (!tvCode.isEnabled) return
                // With an empty phone field doCountTimer only shows a prompt and returns, and the
                // check below then skips the request too.
                doCountTimer(COUNT_TIME)
                if (!TextUtils.isEmpty(et_phone.text.toString().trim())) getAuthCode(et_phone.text.toString().trim())
            }

            R.id.mTvSubmit -> {
                updatePwd(et_phone.text.toString().trim(), et_auth_code.text.toString().trim())
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Runs after each edit of either field, because the same watcher is registered on both.
        checkEnableListener.checkEnable()
    }

    private fun getAuthCode(phone: String) {
        val map = JSONObject()
        map["phone"] = phone
        val rBody = BaseModel.generalRequestBody(map)
        ServiceClient.getService().sendSms(rBody)
            .enqueue(object : Callback<ResultInfo> {
                override fun onResponse(call: Call<ResultInfo>, response: Response<ResultInfo>) {
                    // A non-2xx HTTP response shows no toast at all. A 2xx response expects a body
                    // with a non-null code.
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

    private fun showLoadingDialog(active: Boolean) {
        if (active) {
            LoadingDialogUtils.getInstance().showDialog(supportFragmentManager)
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    private fun showLoadingResult(status: Int, msg: String) {
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }

    //修改手机
    private fun updatePwd(phone: String, code: String) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["phone"] = phone
        map["code"] = code
        // The dialog stays up until a result replaces it. Status 0 is used for success and 1 for a
        // refusal (with the server's message) or a transport failure.
        showLoadingDialog(true)
        val params = BaseModel.generalRequestBody(map)
        ServiceClient.getService()
            .updatePhone(params)
            .enqueue(object : Callback<ResultInfo> {
                override fun onResponse(call: Call<ResultInfo>, response: Response<ResultInfo>) {
                    if (response.isSuccessful) {
                        // Success needs both a 2xx HTTP status and a success code in the body. Any
                        // other case falls through to the failure result below.
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            showLoadingResult(0, "修改成功")

                            PreferenceTool.putString("user_phone", phone)

                            // After a 300 ms delay the phone-changed event is sent, the screen
                            // finishes and the shared timer is cancelled.
                            RxTimerUtils.getInstance().delayToDoWithMillis(300) {
                                RxBus.getDefault().send(EventUpdatePhone(phone))
                                finish()
                                RxTimerUtils.getInstance().cancel()
                            }
                            // Returning here keeps the failure result below from replacing the
                            // success result.
                            return
                        }
                    }
                    // Uses the server's msg when the body has one, otherwise the HTTP status
                    // message.
                    showLoadingResult(1, response.body()?.msg?.toString() ?: response.message())
                }

                override fun onFailure(call: Call<ResultInfo>, t: Throwable) {
                    showLoadingResult(1, "修改手机号失败" + t.message)
                }
            })
    }

    /***
     * 获取验证码倒计时
     * @param count 倒计时时长
     */
    private fun doCountTimer(count: Long) {
        if (TextUtils.isEmpty(et_phone.text.toString().trim())) {
            ToastUtils.showShort("请先填写手机号")
            return
        }
        // With count 60, take(61) emits ticks 0 to 60, and count - it maps them to 60 down to 0.
        // So the label counts down once per second and shows 0 about 60 seconds after the first
        // tick.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(count + 1)
            .map { count - it }
            .subscribeOn(Schedulers.computation())
            .doOnSubscribe { tvCode.isEnabled = false }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Long> {
                override fun onNext(t: Long) {
                    tvCode.text = "剩余 $t 秒"
                    // At zero the label and button are reset and the subscription is disposed, so
                    // the button can be used again.
                    if (t == 0L) {
                        tvCode.text = "重新发送"
                        tvCode.isEnabled = true
                        mDisposable?.apply {
                            if (!isDisposed) {
                                dispose()
                            }
                        }
                    }
                }

                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    mDisposable = d
                }

                // Does the same reset as the zero tick in onNext, so the button is re-enabled
                // whichever of the two runs.
                override fun onComplete() {
                    tvCode.text = "重新发送"
                    tvCode.isEnabled = true
                    mDisposable?.apply {
                        if (!isDisposed) {
                            dispose()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a countdown that is still running so it does not update tvCode after the screen is
        // gone.
        mDisposable?.dispose()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    companion object {
        /**
         * Countdown length in seconds, passed to doCountTimer.
         */
        const val COUNT_TIME = 60L
        fun start(context: Context) {
            val starter = Intent(context, ModifyPhoneAct::class.java)
            context.startActivity(starter)
        }
    }
}

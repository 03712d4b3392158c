/*
 * Signs the user in with a phone number and SMS code, or through WeChat authorization via the
 * Umeng share SDK. Click and text listeners route into onClick and checkLoginListener, which keeps
 * the login button enabled only while both fields have text and the agreement box is checked.
 * Phone and WeChat logins go to the presenter built in initData, which answers through the IView
 * callbacks; the success paths end in goToMain. Requesting a code posts the phone to sendSms and
 * runs a countdown on the code button. mPresenter and checkLoginListener are lateinit, so clicks
 * and typing depend on initData and initListener having run first.
 */
package com.dorrivik.cityhome.module.login.ui

import android.app.AlertDialog
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import cn.jpush.android.api.JPushInterface

import com.alibaba.fastjson.JSONObject
import com.belrovio.RegexUtil
import com.belrovio.StringUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseLazyFragment
import com.dorrivik.cityhome.base.CheckEnableListener
import com.dorrivik.cityhome.common.CommonWebActivity
import com.dorrivik.cityhome.common.Constants
import com.dorrivik.cityhome.module.home.MainAct
import com.dorrivik.cityhome.module.login.contract.CodeLoginContract
import com.dorrivik.cityhome.module.login.presenter.CodeLoginPresenter
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.ApkUtils
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import com.dorrivik.cityhome.utils.PreferenceTool
import com.dorrivik.cityhome.utils.RxTimerUtils
import com.ruffian.library.widget.REditText
import com.ruffian.library.widget.RTextView
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CodeLoginFragment : BaseLazyFragment(), CodeLoginContract.IView, View.OnClickListener {

    /**
     * Holds the handle of the running countdown so it can be disposed when it reaches zero, when
     * it completes, or in onDestroy.
     */
    private var mDisposable: Disposable? = null
    private lateinit var mPresenter: CodeLoginContract.IPresenter
    private var isAgree: Boolean = false

    /**
     * Assigned at the end of initListener; both text watchers call it, so a text change before
     * that assignment would throw UninitializedPropertyAccessException.
     */
    private lateinit var checkLoginListener: CheckEnableListener

    /**
     * These three are filled from the WeChat profile map in umAuthListener; only thirdUid is
     * passed on to the presenter.
     */
    private var nickName: String? = null
    private var userIcon: String? = null
    private var  thirdUid :String? = null
     companion object {
         /**
          * Seconds of the resend countdown: doCountTimer(60) shows 60 down to 0, which is 61
          * ticks.
          */
         const val COUNT_TIME =  60L
     }

    override fun getLayout(): Int {
        return R.layout.fragment_code_login
    }

    override fun initView() {
    }

    override fun initData() {
        // The presenter gets this fragment as its view and reports back through showLoadingDialog,
        // showLoginResult, onLoginSuccess, toBindPhone and toMain.
        mPresenter = CodeLoginPresenter(this)
    }

    override fun initListener() {
        requireView().findViewById<RTextView>(R.id.mTvLogin).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.weChat).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvXy).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvZc).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvRegister).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvForgetPwd).setOnClickListener(this)
        requireView().findViewById<RTextView>(R.id.tvCode).setOnClickListener(this)
        requireView().findViewById<REditText>(R.id.et_phone).addTextChangedListener(mAccountWatcher)
        requireView().findViewById<AppCompatEditText>(R.id.et_auth_code).addTextChangedListener(mPwdWatcher)
        requireView().findViewById<CheckBox>(R.id.cbAgree).setOnClickListener(this)

        checkLoginListener = object : CheckEnableListener {
            override fun checkEnable() {
                val mobile = requireView().findViewById<REditText>(R.id.et_phone).text.toString().trim()
                val authCode =  requireView().findViewById<AppCompatEditText>(R.id.et_auth_code).text.toString().trim()
                // Example: phone "13800000000" with an empty code leaves the button disabled; once
                // the code field has text and the box is checked, it becomes enabled. Input is
                // trimmed, so spaces alone count as empty.
                requireView().findViewById<RTextView>(R.id.mTvLogin).isEnabled = !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(authCode)&&requireView().findViewById<CheckBox>(R.id.cbAgree).isChecked

            }
        }
    }

    override fun isAlive(): Boolean {
        // activity is checked for null first because requireActivity throws when the fragment is
        // detached.
        return activity != null && !requireActivity().isFinishing && isAdded
    }

    override fun showLoadingDialog(active: Boolean, msg: String) {
        if (active)
            // The loading dialog is a shared singleton shown in this fragment's child manager;
            // dismissing goes through the same instance.
            LoadingDialogUtils.getInstance().showDialog(childFragmentManager, msg)
        else
            LoadingDialogUtils.getInstance().dismissDialog()
    }

    override fun showLoginResult(status: Int, msg: String) {
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }

    override fun onLoginSuccess(uid: String) {
        // The uid is registered as the push alias and the callback result is ignored, so
        // navigation continues whether or not the alias is set.
        JPushInterface.setAlias(requireContext(), uid) { _, _, _ -> }

        goToMain()
    }

    override fun toBindPhone() {
        // The int tells RegisterAct how it was opened: 1 here, 0 for register and 2 for forgotten
        // password in onClick.
        RegisterAct.start(requireContext(),1)
    }

    override fun toMain() {
        goToMain()
    }

    private fun goToMain() {
        // Navigation runs later through RxTimerUtils, and the block calls requireContext and
        // requireActivity only when it fires.
        RxTimerUtils.getInstance().delayToDo(1) {
            MainAct.start(requireContext())

            requireActivity().overridePendingTransition(R.anim.activity_translate_top_in, R.anim.alpha_out)
            // Finishing the host activity removes the login screen, so Back from MainAct does not
            // return to it.
            requireActivity().finish()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvLogin -> {
                login()
            }
            R.id.tvZc -> {
                CommonWebActivity.start(requireContext(), Constants.CLAIM_URL, "服务协议")
            }
            R.id.tvXy -> {
                CommonWebActivity.start(requireContext(), Constants.PRIVACY_URL, "隐私协议")
            }
            R.id.tvRegister -> {
                RegisterAct.start(requireContext(), 0)
            }
            R.id.tvForgetPwd -> {
                RegisterAct.start(requireContext(), 2)
            }
            R.id.tvCode->{
                // Only emptiness is checked before sending; the phone format is checked only in
                // login through RegexUtil.checkMobile.
                if(TextUtils.isEmpty(requireView().findViewById<REditText>(R.id.et_phone).text.toString().trim())){
                    ToastUtils.show("手机号不能为空")
                    return
                }
                // The countdown starts before the request is sent and keeps running whatever the
                // send result.
                doCountTimer(COUNT_TIME)
                getAuthCode(requireView().findViewById<REditText>(R.id.et_phone).text.toString().trim())
            }
            R.id.weChat->{
                // Umeng authorization is started only when the WeChat app is installed; otherwise
                // a toast is shown and nothing else happens.
                if (!ApkUtils.isInstallWechat(requireContext())) {
                    ToastUtils.showShort("请安装微信客户端");
                    return
                }
                ToastUtils.showShort("正在跳转微信登录...");
                UMShareAPI.get(requireContext()).doOauthVerify(
                    requireActivity(),
                    SHARE_MEDIA.WEIXIN,
                    umOauthListener
                )
            }
            R.id.cbAgree ->{
                // isAgree follows the CheckBox's own toggle, then the login button state is
                // refreshed.
                isAgree = requireView().findViewById<CheckBox>(R.id.cbAgree).isChecked
                checkLoginListener.checkEnable()
            }
        }
    }


    /**
     * Checks run in order, phone format first and then a non-empty code, and each stops at the
     * first failure with a toast. Only when both pass is the presenter asked to log in.
     */
    private fun login() {

        val code =
            requireView().findViewById<AppCompatEditText>(R.id.et_auth_code).text.toString().trim()
        val phone =requireView().findViewById<REditText>(R.id.et_phone).text.toString().trim()

        if (!RegexUtil.checkMobile(phone)) {
            ToastUtils.showShort("请输入正确手机号")
            return
        }

        if (StringUtil.isEmpty(code)) {
            ToastUtils.showShort("验证码不能为空")
            return
        }

        mPresenter.login(phone, code)
    }


    private fun getAuthCode(phone: String) {
        // fastjson's JSONObject is a Map, so it serves as the key-value body that
        // BaseModel.generalRequestBody turns into the request.
        val jsonObject: MutableMap<String, Any> = JSONObject()
        jsonObject["phone"] = phone


        ServiceClient.getService().sendSms(BaseModel.generalRequestBody(jsonObject))
            .enqueue(object : Callback<ResultInfo?> {
                override fun onResponse(
                    call: Call<ResultInfo?>,
                    response: Response<ResultInfo?>
                ) {
                    // A toast appears only for an HTTP success; other HTTP statuses show nothing.
                    if (response.isSuccessful) {
                            // The business code inside the body, judged by BaseModel.isSuccess,
                            // picks between the sent and failed toasts.
                            if (BaseModel.isSuccess(response.body()!!.code!!)) {
                                ToastUtils.showShort("已发送，注意接收")
                            } else {
                                ToastUtils.showShort("发送验证码失败" )
                            }
                    }
                }

                override fun onFailure(call: Call<ResultInfo?>, t: Throwable) {
                    // On network failure the throwable's message is appended; when it is null,
                    // only the prefix is shown.
                    ToastUtils.showShort("发送验证码失败:" + (t.message ?: ""))
                }
            })
    }
    /**
     * Both watchers act only in afterTextChanged, so any edit to phone or code re-evaluates the
     * login button.
     */
    private val mAccountWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            checkLoginListener.checkEnable()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private val mPwdWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            checkLoginListener.checkEnable()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    }
    /**
     * Records the user's answer to the agreement dialog in preferences and mirrors it on cbAgree.
     * Setting isChecked from code fires no click, so isAgree and the login button are not
     * refreshed here; they update only on the next tap or text change.
     */
    private fun showContractPrivacyDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialog)
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.xieyi_pop_layout, null)
        builder.setView(view)
        val tvXy = view.findViewById<TextView>(R.id.tvXy)
        val tvPrivacy = view.findViewById<TextView>(R.id.tvPrivacy)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        // builder.show() returns the dialog that the cancel and confirm handlers dismiss, so it is
        // kept before the listeners are set.
        val dialog = builder.show()
        tvXy.setOnClickListener {
            CommonWebActivity.start(
                requireContext(), Constants.CLAIM_URL,
                "用户协议"
            )
        }
        tvPrivacy.setOnClickListener {
            CommonWebActivity.start(
                requireContext(), Constants.PRIVACY_URL,
                "隐私政策"
            )
        }
        tvCancel.setOnClickListener {
            PreferenceTool.putBoolean("is_show_privacy_dialog", false)
            // Declining stores false and "0"; confirming below stores true and "1".
            PreferenceTool.putString(Constants.UMINIT, "0")
            requireView().findViewById<CheckBox>(R.id.cbAgree).isChecked = false

            dialog.dismiss()
        }

        tvConfirm.setOnClickListener {
            PreferenceTool.putBoolean("is_show_privacy_dialog", true)
            PreferenceTool.putString(Constants.UMINIT, "1")
            requireView().findViewById<CheckBox>(R.id.cbAgree).isChecked = true

            dialog.dismiss()

            // Umeng is initialized only on this confirm path, after consent has been saved.
            initUMConfirg()
        }


    }

    /**
     * Initializes Umeng analytics with automatic page collection and registers the WeChat app id
     * and secret, which the WeChat authorization in onClick relies on.
     */
    private fun initUMConfirg(){
        UMConfigure.init(requireContext().applicationContext, Constants.UMKEY, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "")
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        PlatformConfig.setWeixin(Constants.WXAPPID, Constants.WXAPPSECRET)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding the result to UMShareAPI lets the WeChat authorization listeners receive
        // their callbacks.
        UMShareAPI.get(requireContext()).onActivityResult(requestCode, resultCode, data)
    }

    private val umOauthListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(share_media: SHARE_MEDIA) {}
        // The authorization data map is not read; this callback only starts the profile request
        // for WeChat.
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String?, String?>?) {
            // Authorization alone gives no profile; the profile fetch is handled by
            // umAuthListener. Errors are toasted and cancels ignored.
            if ( platform == SHARE_MEDIA.WEIXIN) {
                UMShareAPI.get(requireContext()).getPlatformInfo(
                    requireActivity(),
                    SHARE_MEDIA.WEIXIN,
                    umAuthListener)
            }
        }
        override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) { ToastUtils.showShort("微信授权失败") }
        override fun onCancel(share_media: SHARE_MEDIA, i: Int) {}
    }

    private val umAuthListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(share_media: SHARE_MEDIA) {}
        override fun onComplete(s: SHARE_MEDIA, i: Int, map: Map<String?, String?>) {
            // Umeng's profile map supplies name, iconurl and openid; a missing key gives null.
            nickName = map["name"]
            userIcon = map["iconurl"]

            thirdUid =  map["openid"]


            // Nickname and icon are stored in preferences before login; the openid goes to the
            // presenter.
            PreferenceTool.putString("wx_nick_name",nickName)
            PreferenceTool.putString("WX_USER_ICON",userIcon)
            // thirdUid is unwrapped with !!, so a profile without openid throws here instead of
            // calling umLogin.
            mPresenter.umLogin(thirdUid!!)
        }
        override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) { ToastUtils.showShort("微信授权失败") }
        override fun onCancel(share_media: SHARE_MEDIA, i: Int) {}
    }

    // Counts down from count to 0, once per second, on the send-code button
    private fun doCountTimer(count: Long) {
        // interval emits 0, 1, 2 and so on; take keeps count + 1 of them and map turns each into
        // count - n. With count 60, tick 0 shows 60, tick 59 shows 1, and tick 60 shows 0.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(count + 1)
            .map( { aLong -> count - aLong })

            .subscribeOn(Schedulers.computation())
            .doOnSubscribe({
                // The code button is disabled as soon as the countdown is subscribed, which keeps
                // it from starting a second timer while one runs.
                requireView().findViewById<RTextView>(R.id.tvCode).setEnabled(false)
            } )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable ) {
                    mDisposable = d
                }

                // Items arrive on the main thread because of observeOn, so the button can be
                // updated directly.
                override fun onNext(o: Any ) {
                    val t = o as Long
                    requireView().findViewById<RTextView>(R.id.tvCode).text =  ("剩余 $t 秒")
                    // At zero the button is reset and the subscription is disposed; onComplete
                    // applies the same reset, so either path leaves it enabled and reading
                    // "resend".
                    if (t.toInt() == 0) {
                        requireView().findViewById<RTextView>(R.id.tvCode).text =  ("重新发送")
                        requireView().findViewById<RTextView>(R.id.tvCode).isEnabled = true
                        if (mDisposable !== null) {
                            if (!mDisposable!!.isDisposed) {
                                mDisposable!!.dispose()
                            }
                        }
                    }
                }

                override fun onError(e: Throwable ) {
                }

                override fun onComplete() {
                    requireView().findViewById<RTextView>(R.id.tvCode).text =  ("重新发送")
                    requireView().findViewById<RTextView>(R.id.tvCode).isEnabled = true
                    if (mDisposable !== null) {
                        if (!mDisposable!!.isDisposed) {
                            mDisposable!!.dispose()
                        }
                    }
                }
            })

    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops a countdown still running when the fragment is destroyed, so onNext no longer
        // calls requireView on a view that is gone.
        mDisposable?.dispose()

    }
    override fun lazyLoadData() {
    }

}

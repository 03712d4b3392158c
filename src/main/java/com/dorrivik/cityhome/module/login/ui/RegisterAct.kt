/*
 * One screen drives four flows chosen by the "type" extra: app registration, WeChat registration,
 * forgotten password and password change. initData reads that type and hides or shows input rows;
 * initListener attaches five text watchers that all call one shared checkEnable, which turns the
 * submit button on only when the fields needed by the current type are non-empty. onClick checks
 * the inputs with RegexUtil, turns passwords into MD5Tool hashes and passes them to the presenter,
 * which answers through the IView callbacks. The auth-code button starts an Rx countdown whose
 * Disposable is kept in mDisposable until it reaches zero or the activity is destroyed.
 */
package com.dorrivik.cityhome.module.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager

import cn.jpush.android.api.JPushInterface

import com.belrovio.MD5Tool
import com.belrovio.RegexUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.base.CheckEnableListener
import com.dorrivik.cityhome.module.home.MainAct
import com.dorrivik.cityhome.module.login.contract.RegisterContract
import com.dorrivik.cityhome.module.login.presenter.RegisterPresenter
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import com.dorrivik.cityhome.utils.PreferenceTool

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.act_register.*

import java.util.concurrent.TimeUnit

class RegisterAct : BaseActivity(), RegisterContract.IView,
    View.OnClickListener {

    companion object {
        /**
         * SINGLE_TOP together with CLEAR_TOP removes the activities above an existing RegisterAct
         * in the task instead of stacking a second copy. The type passed here should be one of the
         * four constants below; any other value sets no title, hides no rows, never changes the
         * submit button's state and makes submit do nothing.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, RegisterAct::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        /**
         * With 60, doCountTimer emits 61 values, from 60 down to 0, one per second.
         */
        const val MAX_COUNT_TIME: Long = 60   //倒计时单位秒
        const val WX_TYPE: Int = 1    //从微信来的注册
        const val APP_TYPE: Int = 0   //从APP来的注册
        const val FORGET_TYPE: Int = 2  //从忘记密码来的
        const val UPDATE_TYPE: Int = 3 //修改密码
    }

    /**
     * Stays -1 until initData reads the extra; -1 is also the default when the extra is missing,
     * and it matches no branch.
     */
    private var type: Int = -1

    /**
     * Set in onSubscribe of the current countdown and replaced by each new countdown; disposed
     * when the count hits zero, on completion, or in onDestroy.
     */
    private var mDisposable: Disposable? = null

    private lateinit var mPresenter: RegisterContract.IPresenter
    /**
     * Assigned at the end of initListener; the watchers added earlier in that same method call it,
     * so it has to be assigned before the first text change reaches them.
     */
    private lateinit var checkLoginListener: CheckEnableListener

    /**
     * initData must run before any click so that mPresenter and type are set; bindActivity is
     * called after setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_register)
        bindActivity(this)
        // Panning keeps the focused field in view without resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView()
        initData()
        initListener()
    }

    /**
     * Only active decides between showing and dismissing; msg is not used here.
     */
    override fun showLoadingDialog(active: Boolean, msg: String) {
        if (active) {
            LoadingDialogUtils.getInstance().showDialog(supportFragmentManager)
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    override fun showLoginResult(status: Int, msg: String) {
        // The presenter closes the loading dialog before each result, so a failure is toasted.
        if (status == 1) ToastUtils.showShort(msg)
        // status and msg are also passed to the dialog helper in every case, toasted or not.
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }

    override fun toLoginAct() {
        LoginAct.start(this)
    }

    override fun toMainAct() {
        MainAct.start(this)
    }

    /**
     * Registers the uid as the push alias; the callback is empty, so the outcome of the alias call
     * is ignored.
     */
    override fun onBindSuccess(uid: String) {
        JPushInterface.setAlias(this, uid) { i, s, p ->

        }
    }

    /**
     * 初始化布局
     */
    override fun initView() {
        showNavigationIcon()
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        mPresenter = RegisterPresenter(this)
        type = intent.getIntExtra("type", -1)
        // Each branch hides the rows its flow does not send: WeChat registration sends no
        // password, and a password change uses the old password instead of phone, auth code and
        // invite code.
        when (type) {

            APP_TYPE -> {
                setTitle("注册", 1)
            }

            WX_TYPE -> {
                setTitle("注册", 1)
                rlPwd.visibility = View.GONE
                rlAgainPwd.visibility = View.GONE
            }

            FORGET_TYPE -> {
                setTitle("忘记密码", 1)
                rlInvite.visibility = View.GONE
            }

            UPDATE_TYPE -> {
                setTitle("修改密码", 1)
                rlPhone.visibility = View.GONE
                rlAuthCode.visibility = View.GONE
                rlInvite.visibility = View.GONE
                rlOld.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 初始化监听
     */
    override fun initListener() {
        setNavigationClickListener { this.finish() }
        mTvSubmit.setOnClickListener(this)
        tvCode.setOnClickListener(this)
        ivEye.setOnClickListener(this)
        ivAgainEye.setOnClickListener(this)
        et_phone.addTextChangedListener(mAccountWatcher)
        et_pwd.addTextChangedListener(mPwdWatcher)
        et_auth_code.addTextChangedListener(mAuthCodeWatcher)
        et_old_pwd.addTextChangedListener(mOldPwdWatcher)
        et_again_pwd.addTextChangedListener(mAgainPwdWatcher)

        // All five fields are read and trimmed on every call, but each type looks only at its own
        // set, so text in hidden rows has no effect. The invite code is never required. Example:
        // in APP_TYPE with every field filled but the second password holding only spaces,
        // trimming leaves it empty and the button is disabled.
        checkLoginListener = object : CheckEnableListener {
            override fun checkEnable() {
                val account = et_phone.text.toString().trim()
                val pwd = et_pwd.text.toString().trim()
                val authCode = et_auth_code.text.toString().trim()
                val oldPwd = et_old_pwd.text.toString().trim()
                val againPwd = et_again_pwd.text.toString().trim()
                when (type) {
                    APP_TYPE -> {
                        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(authCode) || TextUtils.isEmpty(
                                againPwd
                            )
                        ) {
                            mTvSubmit.isEnabled = false
                        } else {
                            mTvSubmit.isEnabled = true
                        }
                    }
                    WX_TYPE -> {
                        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(authCode)) {
                            mTvSubmit.isEnabled = false
                        } else {
                            mTvSubmit.isEnabled = true
                        }
                    }
                    FORGET_TYPE -> {
                        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(
                                authCode
                            ) || TextUtils.isEmpty(againPwd)
                        ) {
                            mTvSubmit.isEnabled = false
                        } else {
                            mTvSubmit.isEnabled = true
                        }
                    }
                    UPDATE_TYPE -> {
                        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(
                                againPwd
                            )
                        ) {
                            mTvSubmit.isEnabled = false
                        } else {
                            mTvSubmit.isEnabled = true
                        }
                    }
                }


            }

        }
    }


    /**
     * The five watchers are the same: only afterTextChanged does work, re-running checkEnable
     * after each edit.
     */
    private val mAccountWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            checkLoginListener.checkEnable()
        }
    }

    private val mPwdWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            checkLoginListener.checkEnable()
        }
    }

    private val mAuthCodeWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            checkLoginListener.checkEnable()
        }
    }

    private val mOldPwdWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            checkLoginListener.checkEnable()
        }
    }

    private val mAgainPwdWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            checkLoginListener.checkEnable()
        }
    }


    /**
     * Turns false as soon as finish() has been called, before onDestroy runs.
     */
    override fun isAlive(): Boolean {
        return !isFinishing
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivEye -> {
                switchPwdType()  //切换密码
            }
            R.id.ivAgainEye -> {
                switchAgainPwdType()
            }
            // Inside each type, checks run in order and the first one that fails shows a toast and
            // returns, so nothing reaches the presenter.
            R.id.mTvSubmit -> {  //提交
                val account = et_phone.text.toString().trim()
                var pwd = et_pwd.text.toString().trim()
                var authCode = et_auth_code.text.toString().trim()
                var oldPwd = et_old_pwd.text.toString().trim()
                var againPwd = et_again_pwd.text.toString().trim()
                var inviteCode = et_invite_code.text.toString().trim()


                when (type) {
                    APP_TYPE -> {
                        if (!RegexUtil.checkMobile(account)) {
                            ToastUtils.showShort("请输入正确手机号")
                            return
                        }
                        if (!RegexUtil.isPwd(pwd)) {
                            ToastUtils.showShort("密码格式不正确")
                            return
                        }
                        if (!RegexUtil.isPwd(againPwd)) {
                            ToastUtils.showShort("密码格式不正确")
                            return
                        }

                        // Only the MD5 hashes go to the presenter, never the typed passwords. The
                        // two new passwords are not compared with each other in this method.
                        pwd = MD5Tool.string2MD5(pwd)
                        againPwd = MD5Tool.string2MD5(againPwd)
                        mPresenter.registerApp(account, authCode, pwd, againPwd, inviteCode)  //注册
                    }
                    WX_TYPE -> {
                        if (!RegexUtil.checkMobile(account)) {
                            ToastUtils.showShort("请输入正确手机号")
                            return
                        }
                        // The WeChat flow sends the unionId stored under the "unionId" preference
                        // key and no password.
                        val unionId = PreferenceTool.getString("unionId")
                        mPresenter.registerWx(account, authCode, unionId,inviteCode)
                    }
                    FORGET_TYPE -> {

                        if (!RegexUtil.checkMobile(account)) {
                            ToastUtils.showShort("请输入正确手机号")
                            return
                        }
                        if (!RegexUtil.isPwd(pwd)) {
                            ToastUtils.showShort("密码格式不正确")
                            return
                        }
                        if (!RegexUtil.isPwd(againPwd)) {
                            ToastUtils.showShort("密码格式不正确")
                            return
                        }

                        pwd = MD5Tool.string2MD5(pwd)
                        againPwd = MD5Tool.string2MD5(againPwd)
                        mPresenter.forgetPwd(account, authCode, pwd, againPwd)
                    }
                    UPDATE_TYPE -> {
                        if (!RegexUtil.isPwd(oldPwd)) {
                            ToastUtils.showShort("密码格式不正确")
                            return
                        }
                        if (!RegexUtil.isPwd(pwd)) {
                            ToastUtils.showShort("密码格式不正确")
                            return
                        }
                        if (!RegexUtil.isPwd(againPwd)) {
                            ToastUtils.showShort("密码格式不正确")
                            return
                        }
                        oldPwd = MD5Tool.string2MD5(oldPwd)
                        pwd = MD5Tool.string2MD5(pwd)
                        againPwd = MD5Tool.string2MD5(againPwd)
                        mPresenter.updatePwd(oldPwd, pwd, againPwd)
                    }
                }


            }

            R.id.tvCode -> {
                // Only emptiness is checked here, not the number's format, and the countdown
                // starts before the request is sent, whatever its outcome.
                if (et_phone.text.toString().trim().isEmpty()) {
                    ToastUtils.showShort("请先填写手机号")
                    return
                }
                doCountTimer(MAX_COUNT_TIME)
                mPresenter.getAuthCode(et_phone.text.toString().trim())
            }
        }
    }

    /**
     * interval(0, 1, SECONDS) emits 0, 1, 2 … starting at once; take(count + 1) keeps count + 1 of
     * them and map turns each into count minus it. With count 60 the label reads 60 at once, 59
     * after one second and so on down to 0 after sixty seconds. The button is disabled when the
     * subscription starts, so it can't be tapped mid-count.
     */
    private fun doCountTimer(count: Long) {
        Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .take(count + 1)
            .map { it -> count - it }
            .subscribeOn(Schedulers.computation())
            .doOnSubscribe {
                tvCode.isEnabled = false
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                // The zero item resets the button and disposes the subscription; once disposed,
                // onComplete is no longer delivered, which is why the same reset also sits in
                // onComplete.
                override fun onNext(t: Any) {
                    tvCode.setText("剩余 $t 秒")
                    if (t == 0L) {
                        tvCode.setText("重新发送")
                        tvCode.isEnabled = true

                        if (mDisposable != null && !mDisposable!!.isDisposed) {
                            this@RegisterAct.mDisposable!!.dispose()
                        }

                    }
                }

                override fun onComplete() {
                    tvCode.setText("重新发送")
                    tvCode.isEnabled = true

                    if (mDisposable != null && !mDisposable!!.isDisposed) {
                        this@RegisterAct.mDisposable!!.dispose()
                    }
                }

                // Receives the Disposable before any item arrives, so the dispose checks in onNext
                // and onComplete see the current countdown.
                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }

                override fun onError(e: Throwable) {

                }

            })
    }


    /**
     * The selected state of the eye icon means the password is shown: when selected it masks
     * again, otherwise HideReturnsTransformationMethod shows plain text. The cursor is moved back
     * to the end after the change, and only then is the selected state flipped.
     */
    private fun switchPwdType() {
        if (ivEye.isSelected) {
            et_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            et_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        et_pwd.setSelection(et_pwd.text!!.length)
        ivEye.isSelected = !ivEye.isSelected
    }

    /**
     * Same toggle as switchPwdType, applied to the repeated password field and its own eye icon.
     */
    private fun switchAgainPwdType() {
        if (ivAgainEye.isSelected) {
            et_again_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            et_again_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        et_again_pwd.setSelection(et_again_pwd.text!!.length)
        ivAgainEye.isSelected = !ivAgainEye.isSelected
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running countdown so that onNext no longer writes to tvCode after the activity
        // is gone; the ?. skips it when no countdown was ever started.
        mDisposable?.dispose()
    }

}

/*
 * Runs the phone-and-password login screen and its WeChat login path, passing results to a
 * LoginPresenter and reacting to its IView callbacks. If a login is already recorded at start, the
 * screen goes straight to MainAct. Otherwise the login button stays enabled only while both fields
 * hold text and the agreement box is checked. Password login checks the input format, hashes the
 * password and sends it to the presenter. WeChat login runs in two steps: authorization, then a
 * profile fetch that hands the openid to the presenter. The presenter reports back through the
 * loading-dialog, success, bind-phone and main callbacks.
 */
package com.dorrivik.cityhome.module.login.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.TagAliasCallback

import com.belrovio.MD5Tool
import com.belrovio.RegexUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.base.CheckEnableListener
import com.dorrivik.cityhome.common.CommonWebActivity
import com.dorrivik.cityhome.common.Constants
import com.dorrivik.cityhome.module.home.MainAct
import com.dorrivik.cityhome.module.login.contract.LoginContract
import com.dorrivik.cityhome.module.login.presenter.LoginPresenter
import com.dorrivik.cityhome.utils.ApkUtils
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import com.dorrivik.cityhome.utils.LoginInfoManager
import com.dorrivik.cityhome.utils.PreferenceTool
import com.dorrivik.cityhome.utils.RxTimerUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import kotlinx.android.synthetic.main.act_login.*

/**
 * @describe: 登录页
 */
class LoginAct : BaseActivity(), LoginContract.IView, View.OnClickListener {

    // Set only from a click on cbAgree; checkEnable reads the checkbox itself, not this field.
    private var isAgree: Boolean = false
    private var userIcon: String? = null
    private var thirdUid: String? = null
    private var nickName: String? = null

    // Created in initData, so it must not be used before onCreate has run initData.
    private lateinit var mPresenter: LoginContract.IPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_login)
        //软键盘弹出时平移页面
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Order matters: initView may already schedule the jump to MainAct, initData creates the
        // presenter, and initListener wires the views that use it.
        initView()
        initData()
        initListener()
    }

    override fun initView() {
        if (LoginInfoManager.isLogin()) {
            goToMain()
        }
    }

    // Starts MainAct and closes this screen inside the RxTimerUtils delay callback; the slide-in
    // animation is set after finish so it applies to this close.
    private fun goToMain() {
        RxTimerUtils.getInstance().delayToDo(1) {
            MainAct.start(this)
            finish()
            overridePendingTransition(R.anim.activity_translate_top_in, R.anim.alpha_out)
        }
    }

    override fun initData() {
        mPresenter = LoginPresenter(this)
    }

    override fun initListener() {
        mTvLogin.setOnClickListener(this)
        weChat.setOnClickListener(this)
        tvXy.setOnClickListener(this)
        tvZc.setOnClickListener(this)
        ivEye.setOnClickListener(this)
        tvRegister.setOnClickListener(this)
        tvForgetPwd.setOnClickListener(this)
        // These watchers call checkLoginListener, which is only assigned a few lines below, so no
        // text change may fire before that assignment.
        et_phone.addTextChangedListener(mAccountWatcher)
        et_pwd.addTextChangedListener(mPwdWatcher)
        cbAgree.setOnClickListener(this)
        // Example: phone "  138..." with password "abc" and the box unchecked gives disabled;
        // checking the box enables it. Whitespace-only input trims to empty and counts as missing.
        checkLoginListener = object : CheckEnableListener {
            override fun checkEnable() {
                val account = et_phone.text.toString().trim() //手机号
                val pwd = et_pwd.text.toString().trim()

                mTvLogin.isEnabled =
                    !TextUtils.isEmpty(account) && !TextUtils.isEmpty(pwd) && cbAgree.isChecked
            }
        }
    }

    private val mAccountWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            checkLoginListener.checkEnable()
        }
    }
    private val mPwdWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            checkLoginListener.checkEnable()
        }
    }


    // Lateinit: any call to checkEnable before initListener assigns it throws
    // UninitializedPropertyAccessException.
    private lateinit var checkLoginListener: CheckEnableListener

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.mTvLogin -> {
                login()
            }
            R.id.weChat -> {
                // Shows a toast and stops when the WeChat client is not installed; otherwise
                // starts authorization, whose result comes back through onActivityResult to
                // umOauthListener.
                if (!ApkUtils.isInstallWechat(this)) {
                    ToastUtils.showShort("请安装微信客户端")
                    return
                }
                ToastUtils.showShort("正在跳转微信登录...")
                UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, umOauthListener)
            }
            R.id.tvForgetPwd -> {
                // The forgot-password, register and bind-phone paths all open RegisterAct and
                // differ only by the integer passed.
                RegisterAct.start(this, 2)
            }
            R.id.tvRegister -> {
                RegisterAct.start(this, 0)
            }
            R.id.tvXy -> {

                CommonWebActivity.start(this, Constants.CLAIM_URL, "服务协议")
            }
            R.id.tvZc -> {


                CommonWebActivity.start(this, Constants.PRIVACY_URL, "隐私协议")
            }
            R.id.cbAgree -> {
                isAgree = cbAgree.isChecked
                checkLoginListener.checkEnable()
            }
            R.id.ivEye -> {
                switchPwdType()
            }
            else -> {}
        }
    }


    // Both checks run on trimmed text and return after a toast on the first failure. Only the hash
    // from MD5Tool, not the plain password, reaches the presenter.
    private fun login() {
        val pwd = et_pwd.text.toString().trim()
        val phone = et_phone.text.toString().trim() //手机号
        if (!RegexUtil.checkMobile(phone)) {
            ToastUtils.showShort("请输入正确手机号")
            return
        }
        if (!RegexUtil.isPwd(pwd)) {
            ToastUtils.showShort("密码格式不正确")
            return
        }
        val pwdMd5 = MD5Tool.string2MD5(pwd)
        mPresenter.login(phone, pwdMd5)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result to UMShareAPI so the pending WeChat authorization can finish and call
        // its listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)

    }

    override fun isAlive(): Boolean {
        // Returns false once the activity is finishing, so callers can skip view updates on a
        // closing screen.
        return !isFinishing
    }

    //umeng第三方授权回调
    private val umOauthListener: UMAuthListener = object : UMAuthListener {
        // First step: after authorization succeeds for WEIXIN, it requests the user's profile and
        // hands the reply to umAuthListener.
        override fun onStart(platform: SHARE_MEDIA?) {}
        override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: Map<String, String>?) {
            //判断是否是微信登录
            if (SHARE_MEDIA.WEIXIN == platform) {
                //获取微信用户信息
                UMShareAPI.get(this@LoginAct).getPlatformInfo(
                    this@LoginAct,
                    SHARE_MEDIA.WEIXIN, umAuthListener
                )
            }
        }

        override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
            ToastUtils.showShort("微信授权失败")
        }

        override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
        }
    }

    private val umAuthListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA?) {}
        // Second step: reads the "name", "iconurl" and "openid" keys. The !! assertions need a
        // non-null map with an openid entry. Nickname and icon are saved to preferences, and the
        // openid goes to the presenter's third-party login.
        override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: Map<String, String>?) {
            nickName = data!!["name"]
            userIcon = data["iconurl"]
            thirdUid = data["openid"]
            PreferenceTool.putString("wx_nick_name",nickName)
            PreferenceTool.putString("WX_USER_ICON",userIcon)
            mPresenter.umLogin(thirdUid!!)
        }

        override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
            ToastUtils.showShort("微信授权失败")
        }

        override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LoginAct::class.java)
            context.startActivity(intent)

        }
    }

    // Both states go through the shared LoadingDialogUtils instance, so one dialog is shown or
    // dismissed across calls.
    override fun showLoadingDialog(active: Boolean, msg: String) {
        if (active) {
            LoadingDialogUtils.getInstance()
                .showDialog(supportFragmentManager, msg)
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    override fun showLoginResult(status: Int, msg: String) {
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }

    override fun onLoginSuccess(uid: String) {
        // Registers the user id as the push alias before moving on; the callback ignores the
        // result, so navigation does not wait for it.
        JPushInterface.setAlias(this, uid, object : TagAliasCallback {
            override fun gotResult(code: Int, alias: String?, tags: Set<String>?) {
            }

        })
        goToMain()
    }

    override fun toBindPhone() {
        RegisterAct.start(this, 1)
    }

    override fun toMain() {
        goToMain()
    }

    // A selected ivEye means the password is visible. Example: selected, so the text is masked and
    // the icon is deselected; a second tap reverses this. The cursor is moved back to the end
    // because changing the transformation method can reset the selection.
    private fun switchPwdType() {
        if (ivEye.isSelected) {
            et_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            et_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        et_pwd.setSelection(et_pwd.text!!.length)
        ivEye.isSelected = !ivEye.isSelected // 切换选中状态
    }

    private fun showContractPrivacyDialog() {
        val builder = AlertDialog.Builder(this, R.style.AlertDialog)
        val view =
            LayoutInflater.from(this).inflate(
                R.layout.xieyi_pop_layout,
                null
            )
        builder.setView(view)
        val tvUser = view.findViewById<TextView>(R.id.tvUser)
        val tvPrivacy = view.findViewById<TextView>(R.id.tvPrivacy)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        val dialog = builder.show()

        tvUser.setOnClickListener {
            CommonWebActivity.start(this, Constants.CLAIM_URL, "用户协议")
        }
        tvPrivacy.setOnClickListener {
            CommonWebActivity.start(this, Constants.PRIVACY_URL, "隐私政策")
        }
        // Declining stores false and "0" under Constants.UMINIT and unchecks the agreement.
        // Accepting stores true and "1", checks it, and only then initializes the Umeng SDK.
        tvCancel.setOnClickListener {//用户不同意
            PreferenceTool.putBoolean("is_show_privacy_dialog", false)
            PreferenceTool.putString(Constants.UMINIT, "0")
            cbAgree.isChecked = false
            dialog.dismiss()
        }
        tvConfirm.setOnClickListener {//用户同意协议
            PreferenceTool.putBoolean("is_show_privacy_dialog", true)
            PreferenceTool.putString(Constants.UMINIT, "1")
            cbAgree.isChecked = true
            dialog.dismiss()
            initUMConfirg()
        }

    }


    // Sets up Umeng analytics with automatic page collection and registers the WeChat app id and
    // secret. The WeChat login in onClick goes through UMShareAPI and depends on this
    // registration.
    private fun initUMConfirg() {
        UMConfigure.init(
            applicationContext,
            Constants.UMKEY,
            "Umeng",
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        //微信
        PlatformConfig.setWeixin(Constants.WXAPPID, Constants.WXAPPSECRET)
    }


}

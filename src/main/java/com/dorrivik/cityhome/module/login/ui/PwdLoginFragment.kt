/*
 * A phone-and-password login screen that also offers WeChat sign-in through the Umeng share SDK.
 * Text watchers and the agreement checkbox re-run checkLoginListener, which keeps the login button
 * enabled only while both fields are non-blank and the box is checked. A login tap validates the
 * input, MD5-hashes the password and passes both to the LoginPresenter, which answers through the
 * LoginContract.IView callbacks here. WeChat sign-in is a two-step chain: OAuth verification, then
 * a profile fetch whose openid goes to the presenter. onActivityResult must forward results to
 * UMShareAPI or neither step reports back.
 */
package com.dorrivik.cityhome.module.login.ui

import android.app.AlertDialog
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cn.jpush.android.api.JPushInterface

import com.belrovio.MD5Tool
import com.belrovio.RegexUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseLazyFragment
import com.dorrivik.cityhome.base.CheckEnableListener
import com.dorrivik.cityhome.common.CommonWebActivity
import com.dorrivik.cityhome.common.Constants
import com.dorrivik.cityhome.module.home.MainAct
import com.dorrivik.cityhome.module.login.contract.LoginContract
import com.dorrivik.cityhome.module.login.presenter.LoginPresenter
import com.dorrivik.cityhome.utils.ApkUtils
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import com.dorrivik.cityhome.utils.PreferenceTool
import com.dorrivik.cityhome.utils.RxTimerUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.android.synthetic.main.fragment_pwd_login.*

class PwdLoginFragment : BaseLazyFragment(), LoginContract.IView, View.OnClickListener {

    private var isAgree = false
    // Assigned in initData; any click that reaches the presenter before that throws
    // UninitializedPropertyAccessException, because the field is lateinit.
    private lateinit var mPresenter: LoginContract.IPresenter

    //微信登录信息
    private var userIcon: String? = null
    // Filled from the WeChat profile in umAuthListener, together with userIcon and thirdUid.
    private var nickName: String? = null
    private var thirdUid: String? = null
    // Assigned in initListener right after the watchers are registered, so the watchers may only
    // fire once initListener has finished.
    private lateinit var checkLoginListener: CheckEnableListener

    /**
     * 账号和密码
     */
    private val mAccountWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {}
        // Every edit re-checks the button state instead of tracking the field itself, so the
        // account and password rules live in one place.
        override fun afterTextChanged(editable: Editable?) {
            checkLoginListener.checkEnable()
        }
    }

    // Mirrors mAccountWatcher for the password field. Both fields feed the same check.
    private val mPwdWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            checkLoginListener.checkEnable()
        }
    }

    override fun getLayout() = R.layout.fragment_pwd_login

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
        et_phone.addTextChangedListener(mAccountWatcher)
        et_pwd.addTextChangedListener(mPwdWatcher)
        cbAgree.setOnClickListener(this)
        checkLoginListener = object : CheckEnableListener {
            override fun checkEnable() {
                val phone = et_phone.text.toString().trim()
                val pwd = et_pwd.text.toString().trim()
                // Both values are trimmed first. For example, phone " 138 " becomes "138" and
                // counts as filled, but a password of only spaces becomes empty and keeps the
                // button disabled.
                mTvLogin.isEnabled = !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd) && cbAgree.isChecked
            }
        }
    }

    override fun initView() {

    }

    override fun lazyLoadData() {
    }

    override fun isAlive(): Boolean {
        // The activity is null-checked first because requireActivity throws once the fragment is
        // detached.
        return activity != null && !requireActivity().isFinishing && isAdded
    }

    override fun showLoadingDialog(active: Boolean, msg: String) {
        if (active)
            // Uses childFragmentManager, so the dialog is tied to this fragment rather than its
            // host activity.
            LoadingDialogUtils.getInstance().showDialog(childFragmentManager, msg)
        else LoadingDialogUtils.getInstance().dismissDialog()
    }

    override fun showLoginResult(status: Int, msg: String) {
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }

    override fun onLoginSuccess(uid: String) {
        // The push alias callback ignores its result, so navigation to main happens whether or not
        // the alias call succeeds.
        JPushInterface.setAlias(requireContext(), uid) { _, _, _ -> }
        goToMain()
    }

    override fun toBindPhone() {
        // The bind-phone, register and forgot-password paths all open RegisterAct and differ only
        // by the argument 1, 0 or 2.
        RegisterAct.start(requireContext(), 1)
    }

    override fun toMain() {
        goToMain()
    }

    private fun goToMain() {
        // The delay of 1 uses RxTimerUtils' unit. Finishing the host activity afterwards removes
        // the login screen from the back stack. overridePendingTransition is called right after
        // starting MainAct so it applies to that transition.
        RxTimerUtils.getInstance().delayToDo(1) {
            MainAct.start(requireContext())
            requireActivity().overridePendingTransition(R.anim.activity_translate_top_in, R.anim.alpha_out)
            requireActivity().finish()
        }
    }

    override fun onClick(v: View?) {
        // A null view throws here. Ids that are not listed fall through to a silent return.
        when (v!!.id) {
            R.id.mTvLogin -> login()
            R.id.tvZc -> {
                CommonWebActivity.start(requireContext(), Constants.CLAIM_URL, "服务协议")
            }
            R.id.tvXy -> {
                CommonWebActivity.start(requireContext(), Constants.PRIVACY_URL, "隐私协议")
            }
            R.id.weChat -> {
                // Checks for the WeChat client first so OAuth is never started without it.
                if (!ApkUtils.isInstallWechat(requireContext())) {
                    ToastUtils.showShort("请安装微信客户端")
                    return
                }
                ToastUtils.showShort("正在跳转微信登录...")
                // The result arrives asynchronously in umOauthListener, which needs
                // onActivityResult forwarding to fire.
                UMShareAPI.get(requireContext()).doOauthVerify(requireActivity(), SHARE_MEDIA.WEIXIN, umOauthListener)
            }
            R.id.ivEye -> switchPwdType()
            R.id.tvRegister -> {
                RegisterAct.start(requireContext(), 0)
            }
            R.id.tvForgetPwd -> {
                RegisterAct.start(requireContext(), 2)
            }
            R.id.cbAgree -> {
                isAgree = cbAgree.isChecked
                // The text watchers do not cover the checkbox, so a tick or untick must re-check
                // the button state itself.
                checkLoginListener.checkEnable()
            }
            else -> return
        }
    }

    private val umOauthListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA?) {}
        override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: Map<String, String>?) {
            if (SHARE_MEDIA.WEIXIN == platform) {
                // Successful authorization only starts the profile fetch. Completions for any
                // other platform are ignored.
                UMShareAPI.get(requireContext()).getPlatformInfo(requireActivity(), SHARE_MEDIA.WEIXIN, umAuthListener)
            }
        }

        override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) { ToastUtils.showShort("微信授权失败") }
        override fun onCancel(platform: SHARE_MEDIA?, action: Int) {}
    }


    private val umAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA?) {}
        override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: Map<String, String>?) {
            // A null data map, or a missing openid at the umLogin call, throws. A missing name or
            // iconurl just stores null.
            nickName = data!!["name"]
            userIcon = data["iconurl"]
            thirdUid = data["openid"]
            PreferenceTool.putString("wx_nick_name", nickName)
            PreferenceTool.putString("WX_USER_ICON", userIcon)
            // The presenter then calls toBindPhone, toMain, onLoginSuccess or the result
            // callbacks.
            mPresenter.umLogin(thirdUid!!)
        }

        override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) { ToastUtils.showShort("微信授权失败") }
        override fun onCancel(platform: SHARE_MEDIA?, action: Int) {}
    }

    private fun login() {
        val pwd = et_pwd.text.toString().trim()
        val phone = et_phone.text.toString().trim()
        // The phone is validated before the password, so when both are invalid only the phone
        // message is shown.
        if (!RegexUtil.checkMobile(phone)) {
            ToastUtils.showShort("请输入正确手机号")
            return
        }

        if (!RegexUtil.isPwd(pwd)) {
            ToastUtils.showShort("密码格式不正确")
            return
        }
        // Only the MD5 digest of the trimmed password reaches the presenter. The plain text never
        // leaves this method.
        mPresenter.login(phone, MD5Tool.string2MD5(pwd))
    }

    /**
     * 用户协议隐私协议弹窗
     */
    private fun showContractPrivacyDialog() {
        val builder = AlertDialog.Builder(requireContext(),R.style.AlertDialog)
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.xieyi_pop_layout, null)
        builder.setView(dialogView)
        val tvContract = dialogView.findViewById<TextView>(R.id.tvContract)
        val tvPrivacy = dialogView.findViewById<TextView>(R.id.tvPrivacy)
        val cancel = dialogView.findViewById<TextView>(R.id.tv_cancel)
        val confirm = dialogView.findViewById<TextView>(R.id.tv_confirm)
        val dialog = builder.show()
        tvContract.setOnClickListener {
            CommonWebActivity.start(requireContext(), Constants.CLAIM_URL, "用户协议")
        }
        tvPrivacy.setOnClickListener {
            CommonWebActivity.start(requireContext(), Constants.PRIVACY_URL, "隐私政策")
        }
        cancel.setOnClickListener {
            PreferenceTool.putBoolean("is_show_privacy_dialog", false)
            PreferenceTool.putString(Constants.UMINIT, "0")
            cbAgree.isChecked = false
            dialog.dismiss()
        }
        confirm.setOnClickListener {
            PreferenceTool.putBoolean("is_show_privacy_dialog", true)
            PreferenceTool.putString(Constants.UMINIT, "1")
            cbAgree.isChecked = true
            dialog.dismiss()
            initUMConfirg()
        }

    }

    /**
     * 初始化友盟配置
     */
    private fun initUMConfirg() {
        UMConfigure.init(requireContext().applicationContext, Constants.UMKEY, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "")
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        PlatformConfig.setWeixin(Constants.WXAPPID, Constants.WXAPPSECRET)
    }

    /**
     * 切换密码显示隐藏状态
     */
    private fun switchPwdType() {
        // ivEye's selected state means the password is currently visible, so a tap while selected
        // masks it again.
        if (ivEye.isSelected) {
            et_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            et_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        // Changing the transformation method moves the cursor. Placing the selection at the text
        // length puts it back at the end, for example position 3 for "abc".
        et_pwd.setSelection(et_pwd.text!!.length)
        // The eye's state is toggled after the field is updated so the next tap takes the opposite
        // branch.
        ivEye.isSelected = !ivEye.isSelected
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // UMShareAPI needs the activity result to complete OAuth and deliver umOauthListener and
        // umAuthListener callbacks.
        UMShareAPI.get(requireContext()).onActivityResult(requestCode, resultCode, data)
    }
}

/*
 * Splash screen. On first launch it shows an agreement dialog. Accepting stores consent flags,
 * starts analytics and push, and runs a countdown. Declining closes the screen, and later launches
 * skip the dialog. The countdown updates the skip label each second and navigates by login state
 * when it ends. The skip and immediate views navigate at once. The subscription is kept so
 * onDestroy can cancel it.
 */
package com.dorrivik.cityhome.module.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import cn.jpush.android.api.JPushInterface

import com.belrovio.StatusBarUtils
import com.belrovio.StringUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.common.Constants
import com.dorrivik.cityhome.module.login.ui.LoginSecAct
import com.dorrivik.cityhome.utils.PreferenceTool
import com.dorrivik.cityhome.view.dialog.AgreementDialog
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.act_welcome.*

/** 启动页  */
class WelcomeAct : BaseActivity(), WelcomeContract.IWelcomeView {

    companion object {
        /**
         * Countdown length in seconds.
         */
        const val count = 5L
    }

    // Set in onSubscribe and disposed in onDestroy.
    private var mDisposable: Disposable? = null
    // onNext updates the skip label only while this is false.
    private var mIsSkipping = false
    // onResume goes straight to the main screen only when this is true.
    private var canJumpImmediately = false
    private var isLogin = false
    lateinit var mAgreementDialog: AgreementDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this activity is not the task root, a task already exists, so it finishes instead
        // of stacking a second splash.
        if (!isTaskRoot) {
            finish()
            return
        }
        StatusBarUtils.setNavigationBarColor(this, Color.WHITE)
        setContentView(R.layout.act_welcome)
        initView()
    }

    private fun initView() {
        mAgreementDialog = AgreementDialog(this, object : AgreementDialog.onRightClickListener {
            override fun onRightClickListener() {
                // The flags are written first. The "1" stored under UMINIT is what lets initUM run
                // the full init just after.
                PreferenceTool.putBoolean("is_show_privacy_dialog", true)
                PreferenceTool.putString(Constants.UMINIT, "1")
                initUM()
                initJPush()
                doCountTimer(count)
                immediateView.setOnClickListener {
                    goOn()
                }
                skipView.setOnClickListener {
                    goOn()
                }
            }

            override fun onLeftClickListener() {
                finish()
            }

        })
        // Returning users go through the same steps as accepting, without writing the flags again.
        if (!PreferenceTool.getBoolean("is_show_privacy_dialog", false)) {
            mAgreementDialog.show()
        } else {
            initUM()
            initJPush()
            doCountTimer(count)
            immediateView.setOnClickListener {
                goOn()
            }
            skipView.setOnClickListener {
                goOn()
            }
        }
    }

    // Sets the push alias to the stored "user_token" only when that token is not empty. The alias
    // callback ignores its result.
    private fun initJPush() {
        JPushInterface.setDebugMode(false)
        JPushInterface.init(this)

        if (StringUtil.isNotEmpty(PreferenceTool.getString("user_token"))) {
            JPushInterface.setAlias(
                this,
                PreferenceTool.getString("user_token")
            ) { code: Int, alias: String, tags: Set<String> ->

            }
        }
    }

    // preInit always runs. The full init and the platform config run only when UMINIT holds "1",
    // which the accept path writes.
    private fun initUM() {
        UMConfigure.setLogEnabled(true) //设置日志模式
        UMConfigure.preInit(applicationContext, Constants.UMKEY, "Umeng")
        if ("1" == PreferenceTool.getString(Constants.UMINIT)) {
            UMConfigure.init(
                applicationContext, //上下文
                Constants.UMKEY,//在官网注册得到的appkey
                "Umeng", //分发渠道
                UMConfigure.DEVICE_TYPE_PHONE,//设备类型
                ""//Push推送业务消息加密 ,Push推送业务的secret 填充Umeng Message Secret对应信息
            )
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            //微信
            PlatformConfig.setWeixin(Constants.WXAPPID, Constants.WXAPPSECRET)
        }

    }

    // Routes by "is_login". Unlike GuideActivity, it leads to LoginSecAct and leaves "six_guide"
    // alone.
    private fun goOn() {
        if (PreferenceTool.getBoolean("is_login", false)) {
            goToMain()
        } else {
            goToLogin()
        }
    }

    override fun goToLogin() {
        LoginSecAct.start(this)
        finish()
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
    }

    override fun goToMain() {
        startActivity(Intent(this, MainAct::class.java))
        finish()
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
    }

    // Ticks start at 0, one second apart, and take(count + 1) keeps ticks 0 to count. The map
    // turns them into remaining seconds. With count 5 the label shows 5, 4, 3, 2, 1, 0 over about
    // five seconds, then onComplete navigates. Values are observed on the main thread because they
    // touch views.
    private fun doCountTimer(count: Long) {
        skipView.visibility = View.VISIBLE
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(count + 1)
            .map { aLong: Long -> count - aLong }
            .subscribeOn(Schedulers.computation())
            .doOnSubscribe { }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }

                override fun onNext(t: Long) {
                    if (!mIsSkipping) {
                        val skipText = getString(R.string.ad_skip_text)
                        val formatText = String.format(skipText, t)
                        skipView.text = formatText
                    }
                }

                // Errors are ignored, so no navigation happens on that path.
                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    goOn()
                }
            })
    }

    override fun isAlive(): Boolean {
        return !isFinishing
    }

    private fun jumpWhenCanClick() {
        if (canJumpImmediately) {
            goToMain()
        }
    }

    override fun onResume() {
        super.onResume()
        jumpWhenCanClick()
    }

    // Disposing stops pending ticks, and so the onComplete navigation, after the activity is
    // destroyed.
    override fun onDestroy() {
        super.onDestroy()
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
        }
    }
}

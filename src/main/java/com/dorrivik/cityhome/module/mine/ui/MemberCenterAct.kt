/*
 * Shows the member center: an HTML head fragment is read from the bundled config.json, then the
 * user's profile is requested, and only a successful profile response triggers the VIP details
 * request. The profile response sets the status texts. The VIP response stores the VipBean, shows
 * its price and renders its benefits HTML into the WebView. The open-membership click depends on
 * that last step, because it does nothing until mVipBean has been set.
 */
package com.dorrivik.cityhome.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.HtmlConfigBean
import com.dorrivik.cityhome.bean.MyInfoBean
import com.dorrivik.cityhome.bean.VipBean
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.AssetsUtil
import com.dorrivik.cityhome.utils.LoginInfoManager
import com.dorrivik.cityhome.view.widget.NoScrollWebView
import com.ruffian.library.widget.RTextView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 会员中心
 */
class MemberCenterAct : BaseActivity(), View.OnClickListener {
    private var isVip = false
    /**
     * Set only by initMemberData after a successful vipDetails response; it stays null before that
     * or on failure, and the llOpen click is ignored while it is null.
     */
    private var mVipBean: VipBean? = null
    private var mVipType: String? = null
    /**
     * Head markup taken from config.json, placed between "<html>" and "<body>" in loadWeb; empty
     * until onCreate has parsed the asset.
     */
    private var headConfig = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_member_center)
        // Read synchronously before any request starts, so headConfig is already filled when a
        // later network callback reaches loadWeb.
        val spJson: String = AssetsUtil.getFromAssets(this@MemberCenterAct, "config.json")
        val jsonBean = Gson().fromJson<Any>(
            spJson,
            object : TypeToken<HtmlConfigBean?>() {}.type
        ) as HtmlConfigBean
        headConfig = jsonBean.htmlHead

        // Starts the chain initData, then initMyInfo, then getVipData, then initMemberData;
        // initListener runs right away and does not wait for the responses.
        initData()
        initListener()
    }

    private fun initData() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        ServiceClient.getService()
            .getMyInfo(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<MyInfoBean?> {
                override fun onResponse(
                    call: Call<MyInfoBean?>,
                    response: Response<MyInfoBean?>
                ) {
                    // Success needs both an HTTP 2xx status and a code accepted by
                    // BaseModel.isSuccess; otherwise the toast appends the server msg, or nothing
                    // when the body is null.
                    if (response.isSuccessful && BaseModel.isSuccess(
                            response.body()!!.code!!
                        )
                    ) {
                        initMyInfo(response.body()!!)
                    } else ToastUtils.showShort("会员中心数据异常" + (response.body()?.msg ?: ""))
                }

                override fun onFailure(call: Call<MyInfoBean?>, t: Throwable) {
                    ToastUtils.showShort("会员中心数据异常" + t.message)
                }
            })
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlRecord).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llOpen).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivLeft -> finish()

            R.id.rlRecord ->{
                OpenMemberRecordAct.start(this@MemberCenterAct,1)
            }
            R.id.llOpen -> {
                // Opening is possible only after the VIP details have loaded; the bean is passed
                // on to OpenMemberCenterAct.
                mVipBean?.let { OpenMemberCenterAct.start(this@MemberCenterAct, it) }
            }

            else -> {}
        }
    }

    /**
     * Only ifVip values "1" and "0" change views; any other value leaves the layout as inflated
     * but still goes on to fetch the VIP details.
     */
    private fun initMyInfo(data: MyInfoBean) {
        if ("1" == data.ifVip) {
            isVip = true
            findViewById<TextView>(R.id.tvTime).visibility = View.VISIBLE
            findViewById<RTextView>(R.id.rtOpen).visibility = View.INVISIBLE
            findViewById<RTextView>(R.id.rtOpen).isEnabled = false
            mVipType = data.vipType

            // Example: vipType "2" gives "季度会员", so tvOpen reads "已开通季度会员"; any value other than
            // "1" or "2", including null, falls through to "年度会员".
            var month: String =
                if ("1" == data.vipType) "月会员" else if ("2" == data.vipType) "季度会员" else "年度会员"
            findViewById<TextView>(R.id.tvOpen).text = "已开通$month"
            findViewById<TextView>(R.id.tvTime).text = "永久有效"
        }
        if ("0" == data.ifVip) {
            isVip = false
            findViewById<RTextView>(R.id.rtOpen).visibility = View.VISIBLE
            // rtOpen is disabled in both branches, so it is never itself clickable here; opening
            // goes through the llOpen listener.
            findViewById<RTextView>(R.id.rtOpen).isEnabled = false
            findViewById<RTextView>(R.id.rtOpen).text = "立即开通"
            findViewById<TextView>(R.id.tvTime).visibility = View.GONE
            findViewById<TextView>(R.id.tvOpen).text = "会员未开通"
        }

        // Runs after either branch, so the VIP details are requested whether or not the user is a
        // member.
        getVipData()
    }
    /**
     * quanyi is used as the HTML body for the WebView and price as plain text.
     */
    private fun initMemberData(data:VipBean){
        mVipBean=data
        loadWeb(data.quanyi)
        findViewById<TextView>(R.id.tvMember).text=data.price
    }
    private fun getVipData() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        ServiceClient.getService()
            .vipDetails(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<VipBean?> {
                override fun onResponse(
                    call: Call<VipBean?>,
                    response: Response<VipBean?>
                ) {
                    // Unlike initData, a non-successful response here shows no toast, so the price
                    // and the WebView simply stay empty.
                    if (response.isSuccessful && BaseModel.isSuccess(
                            response.body()!!.code!!
                        )
                    ) {
                        initMemberData(response.body()!!)
                    }
                }

                override fun onFailure(call: Call<VipBean?>, t: Throwable) {
                    ToastUtils.showShort("会员中心数据异常" + t.message)
                }
            })
    }
    /**
     * Reconfigures the settings and clients on every call before loading the new content.
     */
    private fun loadWeb(content: String) {
        //获取WebSettings对象
        val settings = findViewById<NoScrollWebView>(R.id.mWebView).settings
        // Mixed content mode exists only from API 21, and TEXT_AUTOSIZING below only from API 19.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        if (Build.VERSION.SDK_INT >= 19) {
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        }
        settings.javaScriptEnabled = true
        settings.pluginState = WebSettings.PluginState.ON
        settings.useWideViewPort = true
        settings.allowFileAccess = false
        settings.setSupportZoom(true)
        settings.loadWithOverviewMode = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.domStorageEnabled = true
        settings.setAppCacheEnabled(true)
        settings.loadsImagesAutomatically = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.displayZoomControls = true
        findViewById<NoScrollWebView>(R.id.mWebView).webChromeClient = WebChromeClient()
        //页面不跳转 ，在本网页中跳转
        findViewById<NoScrollWebView>(R.id.mWebView).webViewClient = ViewClient()
        // Exposes this activity to page scripts as window.android, which is the object the
        // onPageFinished script calls.
        findViewById<NoScrollWebView>(R.id.mWebView).addJavascriptInterface(this, "android")
        val html = "<html>" +headConfig+ "<body>" + content + "</body></html>"
        // A null base URL means the page is loaded with "about:blank" as its origin.
        findViewById<NoScrollWebView>(R.id.mWebView).loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    private inner class ViewClient : WebViewClient() {
        /**
         * http and https links are loaded inside this same WebView and any other scheme is
         * dropped; returning true keeps every URL from being handed to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (URLUtil.isNetworkUrl(url)) {
                view!!.loadUrl(url!!)
            }
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // After each page finishes, injects a script that passes the document's html
            // innerHTML, wrapped in "<head>" tags, to showSource on the window.android object.
            view!!.loadUrl(
                "javascript:window.android.showSource('<head>'+" + "document.getElementsByTagName('html')[0].innerHTML+'</head>');"
            )
            super.onPageFinished(view, url)
        }
    }

    companion object {
        /**
         * Takes no extras; the screen fetches everything itself using the uid from
         * LoginInfoManager.
         */
        fun start(context: Context) {
            val intent = Intent(context, MemberCenterAct::class.java)

            context.startActivity(intent)
        }
    }
}

/*
 * Shows one redeemable goods item: an image banner, title, price, how many have been exchanged, an
 * HTML description and a redeem button. The goods id comes from the intent, and the presenter
 * loads the item and hands it to setData. setData fills the views and keeps the item in mData for
 * the click handlers. The description is wrapped in an HTML head read from the asset config.json
 * in initView, then rendered in a WebView. Pull-to-refresh asks for the same id again.
 */
package com.dorrivik.cityhome.module.score.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cc.shinichi.library.ImagePreview
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.HtmlConfigBean
import com.dorrivik.cityhome.bean.ScoreGoodsDetailsBean
import com.dorrivik.cityhome.module.score.contract.ScoreGoodsDetailsContract
import com.dorrivik.cityhome.module.score.presenter.ScoreGoodsDetailsPresenter
import com.dorrivik.cityhome.utils.AssetsUtil
import com.dorrivik.cityhome.view.BannerImageLoader
import kotlinx.android.synthetic.main.act_score_goods_details.*

class ScoreGoodsDetailsAct : BaseActivity(), ScoreGoodsDetailsContract.IView,
    SwipeRefreshLayout.OnRefreshListener {
    private lateinit var mPresenter: ScoreGoodsDetailsContract.IPresenter
    // Read from the "goodsId" extra and asserted non-null, so the activity has to be opened
    // through start.
    private var mGoodsId: String? = null
    // Collects the image URLs handed to setBanner.
    private val mBannerList = ArrayList<String>()
    // Null until setData runs; until then the image and submit taps do nothing.
    private var mData: ScoreGoodsDetailsBean? = null
    // Filled in initView, which runs before initData, so it is set before any data reaches
    // loadWeb.
    private var headConfig = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_score_goods_details)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    // The refresh spinner is the only content-state indicator here.
    override fun showContentView(active: Boolean) {
        mRefreshLayout.isRefreshing = active
    }

    override fun setData(data: ScoreGoodsDetailsBean) {
        mData = data
        val imgs = data.imgs
        // A null or empty image list hides the whole banner card.
        if (imgs == null || imgs.isEmpty()) {
            bannerCardView.visibility = View.GONE
        } else {
            setBanner(data.imgs)
        }
        tvTitle.text = data.name
        tvScore.text = data.price
        tvCount.text = "已兑换${data.sales}"
        loadWeb(data.content)
        // The button is enabled only while stock is positive; stock 0 disables it.
        mTvSubmit.isEnabled = data.stock > 0
    }

    private fun initBannerView() {
        banner.setBannerStyle(4)
        banner.setImageLoader(BannerImageLoader())
        banner.setIndicatorGravity(6)
        // An empty listener, so tapping a banner image does nothing.
        banner.setOnBannerListener {}
    }

    private fun setBanner(list: List<String>?) {
        if (list == null || list.isEmpty()) return
        mBannerList.addAll(list)
        val imagesUrl = ArrayList<String>(list)
        banner.setImages(imagesUrl)
        // Gives one empty title per image so the two lists are the same length; 3 images give 3
        // empty titles.
        val titles = ArrayList<String>()
        for (i in imagesUrl.indices) {
            titles.add("")
        }
        banner.setBannerTitles(titles)
        banner.start()
        circleIndicator.visibility = View.VISIBLE
    }

    override fun initView() {
        showNavigationIcon()
        setTitle("商品详情", 1)
        // Parsing this asset must succeed, because htmlHead is read from the result right away.
        val config = AssetsUtil.getFromAssets(this, "config.json")
        val bean = Gson().fromJson<HtmlConfigBean>(
            config,
            object : TypeToken<HtmlConfigBean>() {}.type
        )
        headConfig = bean.htmlHead
        initBannerView()
    }

    override fun initData() {
        mGoodsId = intent.getStringExtra("goodsId")
        mPresenter = ScoreGoodsDetailsPresenter(this)
        mPresenter.getData(mGoodsId!!)
    }

    override fun initListener() {
        setNavigationClickListener { finish() }
        mRefreshLayout.setOnRefreshListener(this)
        ivTop.setOnClickListener {
            // The preview opens the item's thumbnail at index 0.
            val builder = ImagePreview.getInstance()
                .setContext(this)
                .setIndex(0)
            mData?.let { builder.setImage(it.thumbnail).start() }
        }
        mTvSubmit.setOnClickListener {
            //立即兑换
            mData?.let { ScoreOrderSubmitAct.start(this, it) }
        }
    }

    override fun isAlive(): Boolean {
        return !isFinishing
    }

    override fun onRefresh() {
        mPresenter.getData(mGoodsId!!)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWeb(url: String) {
        val webSettings = mWebView!!.settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode is set only on API 21 and up, and text autosizing only on API 19
            // and up.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        }
        webSettings.javaScriptEnabled = true
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.useWideViewPort = true
        webSettings.allowFileAccess = false
        webSettings.setSupportZoom(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.setAppCacheEnabled(true)
        webSettings.loadsImagesAutomatically = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.displayZoomControls = true
        mWebView.setWebChromeClient(WebChromeClient())
        mWebView.setWebViewClient(ViewClient())
        // Registers this activity under the name android; the script run in onPageFinished calls
        // it.
        mWebView.addJavascriptInterface(this, "android")
        // The argument is HTML, not a URL: body "<p>x</p>" becomes "<html>" + head +
        // "<body><p>x</p></body></html>".
        val content = "<html>" + headConfig + "<body>" + url + "</body></html>"
        mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
    }

    private inner class ViewClient : WebViewClient() {
        /**
         * Every link the page follows is loaded by hand in this same WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // The interface is removed before loading, so pages reached through links do not get
            // the android object.
            view!!.removeJavascriptInterface("android")
            view.loadUrl(url!!)
            // Returning true stops the WebView from handling the URL again, since loadUrl was
            // already called.
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // After each page load, this passes the page's HTML markup, wrapped in head tags, to
            // showSource on the android object.
            view!!.loadUrl("javascript:window.android.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');")
            super.onPageFinished(view, url)
        }
    }

    companion object {
        /**
         * The "goodsId" key must match the one read in initData.
         */
        fun start(context: Context, goodsId: String) {
            val intent = Intent(context, ScoreGoodsDetailsAct::class.java)
            intent.putExtra("goodsId", goodsId)
            context.startActivity(intent)
        }
    }
}

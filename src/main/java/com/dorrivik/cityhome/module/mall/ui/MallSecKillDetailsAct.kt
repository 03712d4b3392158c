/*
 * Shows one mall product as a flash-sale, group-buy or ordinary item, chosen by the "type" extra
 * that start() puts in the launch intent. initView reads an HTML head from the assets file
 * config.json, and initData then sets which sections are visible and sends the presenter requests.
 * The presenter answers through setData, setEvaluateGoods, setGoodsSpecification and setMyInfo,
 * which fill the views and store state in fields. onClick reads that state later: the spec fields
 * feed the spec dialog, mData feeds the order screen, and mMyInfoBean gates exclusive goods. The
 * product's HTML body is wrapped with the configured head and loaded into a WebView whose client
 * keeps every link inside the view.
 */
package com.dorrivik.cityhome.module.mall.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cc.shinichi.library.ImagePreview

import com.belrovio.BigDecimalUtils
import com.belrovio.StringUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.AppConstants
import com.dorrivik.cityhome.bean.EvaluateGoodsBean
import com.dorrivik.cityhome.bean.GoodsDetailsBean
import com.dorrivik.cityhome.bean.GoodsSpecificBean
import com.dorrivik.cityhome.bean.HtmlConfigBean
import com.dorrivik.cityhome.bean.MyInfoBean
import com.dorrivik.cityhome.common.Constants
import com.dorrivik.cityhome.module.mall.adapter.GoodsEvaluateAdapter
import com.dorrivik.cityhome.module.mall.contract.MallSecKillDetailsContract
import com.dorrivik.cityhome.module.mall.presenter.MallSecKillDetailsPresenter
import com.dorrivik.cityhome.module.mine.ui.MemberCenterAct
import com.dorrivik.cityhome.module.shopping.ui.ShoppingHomeAct
import com.dorrivik.cityhome.utils.AssetsUtil
import com.dorrivik.cityhome.utils.GlideHelper
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import com.dorrivik.cityhome.utils.ShareUtil
import com.dorrivik.cityhome.view.dialog.CustomDialog
import com.dorrivik.cityhome.view.dialog.GoodsTypeDialog
import com.dorrivik.cityhome.view.pop.CommonPopDialog
import com.dorrivik.cityhome.view.pop.OnCommonConfirmClickListener
import com.dorrivik.cityhome.view.widget.NoScrollWebView
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Acts as the view side of MallSecKillDetailsContract, and is also the click listener for every
 * button and the swipe-to-refresh listener.
 */
class MallSecKillDetailsAct : BaseActivity(), MallSecKillDetailsContract.IView,
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Product id from the "id" extra. It is dereferenced with !! for every presenter request, for
     * collecting and for the evaluation list, so each of these fails if the screen was opened
     * without an id.
     */
    @JvmField
    var mId: String? = null
    /**
     * Latest details from setData, and null until the first response arrives. The buy callback
     * dereferences it with !!, while the image preview returns early when it is null.
     */
    @JvmField
    var mData: GoodsDetailsBean? = null
    private var shareDialog: BottomSheetDialog? = null
    /**
     * "1" means collected. setData seeds it from the server, and setCollect flips it locally after
     * each collect request without fetching the details again.
     */
    private var isCollected: String? = null
    private var mSecKillState //秒杀状态
            : String? = null
    private var mGroupState //拼团状态
            : String? = null
    /**
     * Holds one of the companion type constants. -1 means no "type" extra was given, and initData
     * then stops before anything is shown or requested.
     */
    private var mType: Int? = -1
    /**
     * Total count from the last non-empty evaluation response. It stays 0 when the list is empty
     * and is put into the title passed to GoodsEvaluateAct.
     */
    private var mEvaluateNum = 0
    private var mSpecificBean: GoodsSpecificBean? = null
    /**
     * Filled only by setGoodsSpecification. While it is empty, showGoodsTypeBottomSheetDialog
     * returns silently, so the buy, cart and spec buttons do nothing until that response arrives.
     */
    private var mSpecs: MutableList<GoodsSpecificBean.Spec> = ArrayList()
    private var dataList: MutableList<GoodsSpecificBean.Data> = ArrayList()
    private var mShopId: String? = null
    private var shopPhone: String? = null

    /**
     * Assigned only in initData, after the type check, so every presenter call assumes the screen
     * was launched with a type extra.
     */
    lateinit var mPresenter: MallSecKillDetailsContract.IPresenter

    /**
     * The htmlHead value from config.json. loadWeb puts it between <html> and <body>, so initView
     * must run before the first setData.
     */
    private var headConfig = ""

    private var isVip: String? = null
    /**
     * Requested only when mShareType is "5". Until it arrives, the safe call ?.ifVip yields null,
     * which the exclusive-goods checks treat as not VIP.
     */
    private var mMyInfoBean: MyInfoBean? = null
    private var mShareType: String? = null

    /**
     * Pull-to-refresh reloads only the details. Evaluations and specs keep their first response.
     */
    override fun onRefresh() {
        mPresenter.getData(mId!!)
    }

    /**
     * The order matters: initView loads headConfig before initData sends the details request whose
     * answer uses it, and listeners are attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_mall_sec_kill_details)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    /**
     * Hides both the status bar and the navigation bar for a full-screen page, then parses
     * config.json with Gson into HtmlConfigBean.
     */
    override fun initView() {
        ImmersionBar.with(this).fullScreen(true).keyboardEnable(false)
            .navigationBarAlpha(0f).hideBar(BarHide.FLAG_HIDE_BAR)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
        showNavigationIcon()
        setTitle("商品详情", 1)
        val json = AssetsUtil.getFromAssets(this, "config.json")
        val gson = Gson()
        val htmlConfig = gson.fromJson<HtmlConfigBean>(json,
            object : TypeToken<HtmlConfigBean?>() {}.type)
        headConfig = htmlConfig.htmlHead
    }

    /**
     * Sets section visibility from mType. Type 1 shows llInstantKill and llSpellGroup, hides
     * rlCart and labels the button "立即秒杀". Type 2 shows only llInstantKill and labels it "参与拼团".
     * Type 0 shows only rlCart, and the button also reads "参与拼团". The four requests are sent
     * together with no enforced reply order.
     */
    override fun initData() {
        mType = intent.getIntExtra("type", -1)
        mId = intent.getStringExtra("id")
        mShareType = intent.getStringExtra("shareType")
        if (mType == -1) {
            return
        }
        //秒杀&拼团
        findViewById<RelativeLayout>(R.id.llInstantKill).visibility =
            if ((mType == SKILL_TYPE || mType == GROUP_TYPE)) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.llSpellGroup).visibility =
            if ((mType == SKILL_TYPE)) View.VISIBLE else View.GONE
        findViewById<RelativeLayout>(R.id.rlCart).visibility =
            if ((mType == GOODS_TYPE)) View.VISIBLE else View.GONE
        findViewById<RTextView>(R.id.mTvCommit).text =
            if ((mType == SKILL_TYPE)) "立即秒杀" else "参与拼团"
        mPresenter = MallSecKillDetailsPresenter(this)
        mPresenter.getData(mId!!)
        mPresenter.getGoodsEvaluate(mId!!)
        mPresenter.getGoodsSpecification(mId!!)
        if ("5" == mShareType) {
            mPresenter.getMyInfo()
        }
    }


    /**
     * Every clickable view routes to onClick. The navigation icon simply finishes the activity.
     */
    override fun initListener() {
        findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(this)
        setNavigationClickListener(View.OnClickListener { v: View? ->
            finish()
        })
        findViewById<RTextView>(R.id.mTvCommit).setOnClickListener(this)
        findViewById<TextView>(R.id.tvKefu2).setOnClickListener(this)
        findViewById<TextView>(R.id.tvKefu).setOnClickListener(this)
        findViewById<TextView>(R.id.tvShare).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCollect).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCart).setOnClickListener(this)
        findViewById<TextView>(R.id.tvBuy).setOnClickListener(this)
        findViewById<RTextView>(R.id.rtStore).setOnClickListener(this)
        findViewById<TextView>(R.id.tvMore).setOnClickListener(this)
        findViewById<RTextView>(R.id.mTvDown).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSpecifications).setOnClickListener(this)
        findViewById<RImageView>(R.id.ivTop).setOnClickListener(this)
    }

    /**
     * Reports false once finish() has been called on this activity.
     */
    override fun isAlive(): Boolean {
        return !this.isFinishing
    }

    /**
     * Uses the shared LoadingDialogUtils instance, so only one loading dialog exists at a time.
     */
    override fun showLoadingDialog(active: Boolean) {
        if (active) {
            LoadingDialogUtils.getInstance().showDialog(supportFragmentManager)
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    override fun showLoadingResult(status: Int, msg: String) {
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }

    /**
     * Drives the swipe-refresh spinner: true shows it, false hides it, which ends a
     * pull-to-refresh.
     */
    override fun showContentView(active: Boolean) {
        findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout).isRefreshing = active
    }


    override fun setBanner() {

    }

    /**
     * Copies the details into the views and stores the ids, phone, sale states and collect flag
     * that onClick and setCollect use later.
     */
    override fun setData(data: GoodsDetailsBean) {
        mData = data
        GlideHelper.loadWithCenterCrop(this, data.thumbnail, findViewById<RImageView>(R.id.ivTop))
        findViewById<TextView>(R.id.tvOldPrice).text = data.oldPrice
        findViewById<TextView>(R.id.tvTitle).text = data.name
        findViewById<TextView>(R.id.tvCount).text = "已售" + data.xuniSales
        findViewById<TextView>(R.id.tvNewPrice).text = data.price
        // For group-buy items this label is set to "已拼", but the flash-sale branch below
        // overwrites it when ifMiaosha is also "1".
        if ("1" == data.ifPintuan) {
            findViewById<TextView>(R.id.tvSaleNum).text = "已拼"
        }
        isVip = data.ifVip
        mShopId = data.shopId
        findViewById<TextView>(R.id.tvPostage).text =
            if (("1" == data.ifBaoyou)) "包邮" else ("¥ " + data.youfei)
        findViewById<TextView>(R.id.tvShopName).text = data.shopName
        findViewById<TextView>(R.id.tvShopDesc).text =
            ("好评率" + data.shopHaoping + "% 粉丝数：" + data.shopFans)
        shopPhone = data.shopPhone
        GlideHelper.loadCustomSize(this, data.shopLogo, findViewById<RImageView>(R.id.ivShop))
        loadWeb(data.content)
        mSecKillState = data.miaoshaState
        mGroupState = data.pintuanState
        // The commit button is enabled only when the flash-sale state or the group-buy state is
        // "1".
        findViewById<RTextView>(R.id.mTvCommit).isEnabled =
            "1" == data.miaoshaState || "1" == data.pintuanState
        isCollected = data.ifCollection
        if ("1" == data.ifCollection) {
            findViewById<TextView>(R.id.tvCollect).setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.mipmap.icon_collected,
                0,
                0)
        } else {
            findViewById<TextView>(R.id.tvCollect).setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.mipmap.icon_collect,
                0,
                0)
        }
        // Sales are converted to float so the ratio does not truncate. For example, sales 30 and
        // stock 70 give 30/100*100 = 30.0, which is formatted with 2 passed as the scale and shown
        // with a percent sign.
        if ("1" == data.ifMiaosha) {
            val miaoshaProgress =
                BigDecimalUtils.format(data.sales.toFloat() / (data.sales + data.stock) * 100, 2)
            findViewById<TextView>(R.id.tvProgress).text = "$miaoshaProgress%"
            findViewById<TextView>(R.id.tvSaleNum).text = "已秒杀" + data.sales
            findViewById<TextView>(R.id.tvRemainNum).text = "剩余" + data.stock + "件"
        }
        // State "2" shows the llDown banner and hides the cart bar, overriding the visibility that
        // initData chose for type 0.
        findViewById<LinearLayout>(R.id.llDown).visibility =
            if ("2" == data.state) View.VISIBLE else View.GONE
        if ("2" == data.state) {
            findViewById<RelativeLayout>(R.id.rlCart).visibility = View.GONE
        }
    }

    /**
     * Stores mutable copies of specs and data rows so the spec dialog gets lists that later
     * responses replace rather than change.
     */
    override fun setGoodsSpecification(data: GoodsSpecificBean) {
        mSpecificBean = data
        mSpecs = data.specs.toMutableList()
        dataList = mSpecificBean!!.dataList.toMutableList()
    }

    /**
     * type 1 means buy now and type 0 means add to cart. With a quantity of at least 1, buy opens
     * MallOrderSubmitAct with the chosen spec, price and thumbnail, which needs mData to be
     * loaded; cart sends addCart for the chosen specId. A quantity of 0 only shows a toast.
     */
    private fun showGoodsTypeBottomSheetDialog(type: Int) {
        if (mSpecs.size == 0) {
            return
        }
        GoodsTypeDialog.Builder(this)
            .setSpecs(mSpecs)
            .setDataList(dataList)
            .setType(type)
            .setOnSpecDataListener(object : GoodsTypeDialog.OnSpecDataListener {
                override fun setOnSpecDataListener(
                    specId: String,
                    price: String,
                    spec: String,
                    num: Int,
                    thumbnail: String,
                ) {
                    if (num >= 1) {
                        if (type == 1) {
                            MallOrderSubmitAct.start(this@MallSecKillDetailsAct,
                                mData!!,
                                spec,
                                specId,
                                price,
                                num.toString(),
                                thumbnail,
                                "2")
                        }
                        if (type == 0) {
                            mPresenter.addCart(mId!!, specId, num.toString())
                        }
                    } else {
                        ToastUtils.showShort("至少添加一件商品")
                    }
                }
            })
            .create()
            .show()
    }

    /**
     * Toggles the icon and flag against the current local value, not a server answer. A collected
     * item therefore shows icon_collect afterwards and isCollected becomes "0".
     */
    override fun setCollect() {
        if ("1" == isCollected) {
            findViewById<TextView>(R.id.tvCollect).setCompoundDrawablesWithIntrinsicBounds(0,
                R.mipmap.icon_collect,
                0,
                0)
            isCollected = "0"
        } else {
            findViewById<TextView>(R.id.tvCollect).setCompoundDrawablesWithIntrinsicBounds(0,
                R.mipmap.icon_collected,
                0,
                0)
            isCollected = "1"
        }
    }

    /**
     * An empty list hides the section and shows a count of 0 whatever totalCount says. Otherwise a
     * new adapter and layout manager are installed on each call.
     */
    override fun setEvaluateGoods(data: List<EvaluateGoodsBean>, totalCount: Int) {
        if (data.size == 0) {
            findViewById<RLinearLayout>(R.id.rlEvaluate).visibility = View.GONE
            findViewById<TextView>(R.id.tvEvaluateCount).text = "商品评价（0）"
            return
        } else {
            findViewById<RLinearLayout>(R.id.rlEvaluate).visibility = View.VISIBLE
        }
        mEvaluateNum = totalCount
        findViewById<TextView>(R.id.tvEvaluateCount).text = "商品评价（$totalCount）"
        findViewById<RecyclerView>(R.id.rvEvaluate).layoutManager = LinearLayoutManager(this)
        val adapter = GoodsEvaluateAdapter(R.layout.goods_details_item_goods_evaluate,
            ArrayList())
        findViewById<RecyclerView>(R.id.rvEvaluate).adapter = adapter
        adapter.setNewData(data)
    }

    override fun setMyInfo(myInfo: MyInfoBean) {
        mMyInfoBean = myInfo
        // Also writes the VIP flag into the shared AppConstants, where other screens can read it.
        AppConstants.ifVip = myInfo.ifVip
    }

    private fun showServicePhoneDialog() {
        CustomDialog.Builder(this)
            .setTitle("拨打电话")
            .setCancelMsg("取消")
            .setConfirmMsg("拨打")
            .setContent("400-000-0000")
            .setOnDialogClickListener(object : CustomDialog.OnConfirmClickListener {
                override fun onCancel() {}

                override fun onConfirm() {}
            })
            .create()
            .show()
    }

    /**
     * mTvCommit and tvSpecifications both open the spec dialog in buy mode. tvCart and tvBuy first
     * apply the exclusive-goods VIP check.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.mTvCommit //立即购买
            -> showGoodsTypeBottomSheetDialog(1)
            R.id.tvSpecifications //选择规格
            -> showGoodsTypeBottomSheetDialog(1)
            // With no shop phone a toast is shown. Otherwise the dialer opens with the number.
            R.id.tvKefu, R.id.tvKefu2 -> if (StringUtil.isEmpty(shopPhone)) {
                ToastUtils.showShort("暂无店铺电话")
                return
            } else {
                callPhone(shopPhone!!)
            }

            R.id.tvShare -> showShareDialog()
            R.id.tvCollect -> mPresenter.collect(mId!!)
            // For exclusive goods ("5"), a non-VIP or not-yet-loaded user gets a popup whose
            // confirm opens MemberCenterAct instead of the cart dialog.
            R.id.tvCart -> if ("5" == mShareType) { //专属商品加入购物车
                if ("1" == mMyInfoBean?.ifVip) {
                    showGoodsTypeBottomSheetDialog(0)
                } else {
                    CommonPopDialog.Builder(this)
                        .setTitle("此商品为会员专属商品，是否前往开通请会员？")
                        .setConfirmText("去开通")
                        .setCancelText("取消")
                        .setOnCommonConfirmClickListener(object : OnCommonConfirmClickListener {
                            override fun onConfirm() {
                                MemberCenterAct.start(this@MallSecKillDetailsAct)
                            }
                        })
                        .create().showAtLocation(
                            findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout),
                            Gravity.NO_GRAVITY,
                            0,
                            0)
                }
            } else {
                showGoodsTypeBottomSheetDialog(0)
            }

            R.id.tvBuy -> { //专属商品立即购买
                if ("5" == mShareType) {
                    if ("1" == mMyInfoBean?.ifVip) {
                        showGoodsTypeBottomSheetDialog(1)
                    } else {
                        CommonPopDialog.Builder(this)
                            .setTitle("此商品为会员专属商品，是否前往开通请会员？")
                            .setConfirmText("去开通")
                            .setCancelText("取消")
                            .setOnCommonConfirmClickListener(object : OnCommonConfirmClickListener {
                                override fun onConfirm() {
                                    MemberCenterAct.start(this@MallSecKillDetailsAct)
                                }
                            })
                            .create().showAtLocation(
                                findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout),
                                Gravity.NO_GRAVITY,
                                0,
                                0)
                    }
                } else {
                    showGoodsTypeBottomSheetDialog(1)
                }
            }

            R.id.ivTop //预览商品主图
            -> {
                val imagePreview = ImagePreview.getInstance().setContext(this).setIndex(0)
                // The elvis return leaves onClick without previewing when details have not loaded.
                imagePreview.setImage(mData?.thumbnail ?: return).start()
            }

            R.id.rtStore //店铺
            -> ShoppingHomeAct.start(this, mShopId ?: return)
            R.id.tvMore //商品评价
            -> GoodsEvaluateAct.start(this, "商品评价($mEvaluateNum)", mId!!)
            else -> {}
        }
    }

    /**
     * Builds a new sheet on every call and replaces the field. Both share buttons send the same
     * goods link and description to different share targets, and only Cancel dismisses the sheet.
     */
    private fun showShareDialog() {
        shareDialog = BottomSheetDialog(this)
        val mView = LayoutInflater.from(this).inflate(R.layout.common_share_layout, null)
        val wechatTV = mView.findViewById<AppCompatTextView>(R.id.mTvWeChat)
        val moment = mView.findViewById<AppCompatTextView>(R.id.mTvWeChatMoments)
        val cancel = mView.findViewById<AppCompatTextView>(R.id.tvCancel)
        //分享微信点击事件
        wechatTV.setOnClickListener { v ->
            //微信分享
            val url = Constants.SHARE_GOODS_URL + "goodsId=" + mId
            ShareUtil.share(this, url, Constants.SHARE_DES, SHARE_MEDIA.WEIXIN)
        }
        //分享朋友圈点击事件
        moment.setOnClickListener { v ->
            //微信分享
            val url = Constants.SHARE_GOODS_URL + "goodsId=" + mId
            ShareUtil.share(this, url, Constants.SHARE_DES, SHARE_MEDIA.WEIXIN_CIRCLE)
        }
        //取消点击事件
        cancel.setOnClickListener { v: View? -> shareDialog!!.dismiss() }
        shareDialog!!.setContentView(mView)
        shareDialog!!.show()
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in, and the user still has to place the
     * call.
     */
    private fun callPhone(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phone")
        intent.data = data
        startActivity(intent)
    }

    /**
     * Values for the "type" extra, which initData uses to decide visibility and button text.
     */
    companion object {
        //1:秒杀；2：拼团；0:加入购物车 3:已下架
        const val GOODS_TYPE = 0
        const val SKILL_TYPE = 1
        const val GROUP_TYPE = 2
        const val DOWN_TYPE = 3

        /**
         * shareType "5" marks an exclusive product whose cart and buy actions need VIP status. The
         * value also makes initData request the user info.
         */
        fun start(context: Context, type: Int, id: String, shareType: String) {
            val starter = Intent(context, MallSecKillDetailsAct::class.java)
            starter.putExtra("id", id)
            starter.putExtra("type", type)
            starter.putExtra("shareType", shareType) //5:专属商品
            context.startActivity(starter)
        }
    }


    /**
     * The argument is the product's HTML fragment from data.content, not an address. It becomes
     * "<html>" + headConfig + "<body>" + content + "</body></html>" and is loaded with a null base
     * URL and UTF-8 encoding.
     */
    private fun loadWeb(url: String) {
        val settings = findViewById<NoScrollWebView>(R.id.mWebView)!!.settings
        // Mixed-content mode and text autosizing are set only on the API levels where these
        // settings exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        }
        settings.javaScriptEnabled = true
        //支持插件
        settings.pluginState = WebSettings.PluginState.ON
        //设置自适应屏幕，两者合用
        settings.useWideViewPort = true //将图片调整到适合WebView的大小
        //缩放操作
        settings.allowFileAccess = true
        settings.setSupportZoom(true)
        settings.loadWithOverviewMode = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        //其他细节操作
        settings.domStorageEnabled = true //开启DOM存储
        settings.setAppCacheEnabled(true) //启动缓存
        settings.loadsImagesAutomatically = true //支持自动加载图片
        //设置自适应
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.displayZoomControls = true
        findViewById<NoScrollWebView>(R.id.mWebView).setWebChromeClient(WebChromeClient())
        findViewById<NoScrollWebView>(R.id.mWebView).setWebViewClient(ViewClient())
        // Wrapping the fragment here means the configured head's styles and meta tags apply to
        // bare body content from the server.
        val data = "<html>" + headConfig + "<body>" + url + "</body></html>"
        findViewById<NoScrollWebView>(R.id.mWebView).loadDataWithBaseURL(null,
            data,
            "text/html",
            "utf-8",
            null)
    }

    /**
     * Keeps navigation inside this WebView: every clicked link is loaded in place, and returning
     * true tells the WebView not to handle it itself.
     */
    private inner class ViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            view!!.loadUrl(url!!)
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // After each page loads, runs a script that passes the document's html innerHTML,
            // wrapped in a head tag, to window.android.showSource.
            view!!.loadUrl("javascript:window.android.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');")
            super.onPageFinished(view, url)
        }
    }
}

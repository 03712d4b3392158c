/*
 * Lets the user pick one of three membership plans and a payment method, then buys the plan
 * through two chained server calls and hands the result to the WeChat or Alipay SDK. The plan and
 * payment choices live in mVipType and mPayType; onClick and switchCombo update these fields and
 * the matching visuals together, and initData sets the defaults to month and WeChat. The open
 * button posts a create-order request, and a successful orderId feeds the pay request, whose
 * payment info goes to onWxPay or onAlipay. Alipay runs on a worker thread and reports back
 * through mHandler on the main looper, which broadcasts EventPayState on success and opens the
 * status screen.
 */
package com.dorrivik.cityhome.module.mine.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.PayTask
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.PayInfoBean
import com.dorrivik.cityhome.bean.VipBean
import com.dorrivik.cityhome.bean.VipOrderBean
import com.dorrivik.cityhome.event.EventPayState
import com.dorrivik.cityhome.module.score.ui.OrderSubmitStatusAct
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.pay.PayResult
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import com.dorrivik.cityhome.utils.LoginInfoManager
import com.dorrivik.cityhome.utils.RxBus
import com.ruffian.library.widget.RTextView
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 开通会员中心
 */
class OpenMemberCenterAct: BaseActivity(), View.OnClickListener {

    /**
     * Set once in initData from the launching Intent and only read there to fill the three price
     * labels.
     */
    private var mVipBean: VipBean? = null
    /**
     * Sent unchanged as "vipType" in the create-order request, and kept equal to the number last
     * passed to switchCombo.
     */
    private var mVipType = "1"  //  1 一个月 2 一季度 3 全年

    /**
     * Declared nullable but assigned "1" in initData before any click can reach createMemberOrder,
     * so the later non-null assertion holds.
     */
    private var mPayType: String? = null  //  支付方式 1微信 2支付宝
    /**
     * Written from a successful pay response; no code in this class reads it back.
     */
    private var mOrderId: String? = null

    /**
     * initData runs before initListener, so the defaults are in place before any click can start
     * an order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_open_member_center)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        showNavigationIcon()
        setTitle("开通会员", 1)
    }

    private fun initData() {
        // The extra must be present; start() stores it under "data", and a missing or null extra
        // makes this non-null cast throw during onCreate.
        mVipBean = intent.getSerializableExtra("data") as VipBean
        findViewById<TextView>(R.id.tvMonthPrice).text = "¥ ${mVipBean!!.price}"
        findViewById<TextView>(R.id.tvSeasonPrice).text = "¥ ${mVipBean!!.jikaPrice}"
        findViewById<TextView>(R.id.tvYearPrice).text = "¥ ${mVipBean!!.niankaPrice}"

        // Fixes the month plan as the default to match mVipType's initial "1".
        switchCombo(1)
        findViewById<CheckBox>(R.id.cbWeChat).isChecked = true
        findViewById<CheckBox>(R.id.cbAlipay).isChecked = false
        mPayType = "1"
    }

    private fun initListener() {
        setNavigationClickListener {
            finish()
        }

        findViewById<RTextView>(R.id.RtOpen).setOnClickListener(this)
        findViewById<CheckBox>(R.id.cbWeChat).setOnClickListener(this)
        findViewById<CheckBox>(R.id.cbAlipay).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.rlMonth).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.rlSeason).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.rlYear).setOnClickListener(this)
    }

    /**
     * The two CheckBoxes act as a single choice: each click forces its own box on and the other
     * off, so clicking an already checked box leaves it checked.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.rlMonth -> {
                switchCombo(1)
                mVipType = "1"
            }
            R.id.rlSeason -> {
                switchCombo(2)
                mVipType = "2"
            }
            R.id.rlYear -> {
                switchCombo(3)
                mVipType = "3"
            }
            R.id.cbWeChat -> {
                findViewById<CheckBox>(R.id.cbWeChat).isChecked = true
                findViewById<CheckBox>(R.id.cbAlipay).isChecked = false
                mPayType = "1"
            }
            R.id.cbAlipay -> {
                findViewById<CheckBox>(R.id.cbWeChat).isChecked = false
                findViewById<CheckBox>(R.id.cbAlipay).isChecked = true
                mPayType = "2"
            }
            R.id.RtOpen -> {
                // Only the plan is passed; the payment type is read from mPayType later, when the
                // order comes back.
                createMemberOrder(mVipType)
            }
        }
    }

    /**
     * Values 1, 2 and 3 stand for month, season and year; each case marks one plan as selected,
     * shows its badge and colours its price red, while the other two get the normal background, a
     * hidden badge and a grey price. Any other value changes nothing.
     */
    private fun switchCombo(type: Int) {
        when (type) {
            1 -> {
                findViewById<LinearLayout>(R.id.rlMonth).background = ContextCompat.getDrawable(this, R.drawable.shape_vip_corner10_selected)
                findViewById<LinearLayout>(R.id.rlSeason).background = ContextCompat.getDrawable(this, R.drawable.shape_vip_corner10_normal)
                findViewById<LinearLayout>(R.id.rlYear).background = ContextCompat.getDrawable(this, R.drawable.shape_vip_corner10_normal)
                findViewById<RTextView>(R.id.rtMonth).visibility = View.VISIBLE
                findViewById<RTextView>(R.id.rtSeason).visibility = View.INVISIBLE
                findViewById<RTextView>(R.id.rtYear).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tvMonthPrice).setTextColor(ContextCompat.getColor(this, R.color.color_red_E2010F))
                findViewById<TextView>(R.id.tvSeasonPrice).setTextColor(ContextCompat.getColor(this, R.color.color_grey_222222))
                findViewById<TextView>(R.id.tvYearPrice).setTextColor(ContextCompat.getColor(this, R.color.color_grey_222222))
            }
            2 -> {
                findViewById<LinearLayout>(R.id.rlMonth).background = ContextCompat.getDrawable(this, R.drawable.shape_vip_corner10_normal)
                findViewById<LinearLayout>(R.id.rlSeason).background = ContextCompat.getDrawable(this, R.drawable.shape_vip_corner10_selected)
                findViewById<LinearLayout>(R.id.rlYear).background = ContextCompat.getDrawable(this, R.drawable.shape_vip_corner10_normal)
                findViewById<RTextView>(R.id.rtMonth).visibility = View.INVISIBLE
                findViewById<RTextView>(R.id.rtSeason).visibility = View.VISIBLE
                findViewById<RTextView>(R.id.rtYear).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tvMonthPrice).setTextColor(ContextCompat.getColor(this, R.color.color_grey_222222))
                findViewById<TextView>(R.id.tvSeasonPrice).setTextColor(ContextCompat.getColor(this, R.color.color_red_E2010F))
                findViewById<TextView>(R.id.tvYearPrice).setTextColor(ContextCompat.getColor(this, R.color.color_grey_222222))
            }
            3 -> {
                findViewById<LinearLayout>(R.id.rlMonth).background = ContextCompat.getDrawable(this, R.drawable.shape_vip_corner10_normal)
                findViewById<LinearLayout>(R.id.rlSeason).background = ContextCompat.getDrawable(this, R.drawable.shape_vip_corner10_normal)
                findViewById<LinearLayout>(R.id.rlYear).background = ContextCompat.getDrawable(this, R.drawable.shape_vip_corner10_selected)
                findViewById<RTextView>(R.id.rtMonth).visibility = View.INVISIBLE
                findViewById<RTextView>(R.id.rtSeason).visibility = View.INVISIBLE
                findViewById<RTextView>(R.id.rtYear).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvMonthPrice).setTextColor(ContextCompat.getColor(this, R.color.color_grey_222222))
                findViewById<TextView>(R.id.tvSeasonPrice).setTextColor(ContextCompat.getColor(this, R.color.color_grey_222222))
                findViewById<TextView>(R.id.tvYearPrice).setTextColor(ContextCompat.getColor(this, R.color.color_red_E2010F))
            }
        }
    }

    //  控制loading
    private fun showLoadingDialog(isShow: Boolean) {
        if(isShow) {
            LoadingDialogUtils.getInstance().showDialog(supportFragmentManager)
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    //  控制LoadingDialog回调
    private fun showLoadingResult(code: Int, msg: String) {
        // Every caller in this class passes code 1, each on a failed or errored request.
        LoadingDialogUtils.getInstance().onLoadResult(code, msg)
    }

    /**
     * 创建订单, 购买会员
     */
    private fun createMemberOrder(vipType: String) {
        // fastjson's JSONObject is a map, so the fields are set by key and the map is turned into
        // the request body by BaseModel.
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["vipType"] = vipType
        showLoadingDialog(true)
        ServiceClient.getService().buyVipCreateOrder(BaseModel.generalRequestBody(map)).enqueue(object :
            Callback<VipOrderBean> {
            override fun onResponse(call: Call<VipOrderBean>, response: Response<VipOrderBean>) {
                // Success needs an HTTP success, a body, and a business code that BaseModel
                // accepts; the code field itself must be non-null here.
                if (response.isSuccessful && response.body() != null && BaseModel.isSuccess(response.body()!!.code!!)) {
                    // Chains straight into the pay request with the server's orderId, using
                    // whichever payment method is selected when the response arrives.
                    orderPay(mPayType!!, response.body()!!.orderId)
                } else {
                    // Uses the server's msg when the body has one, else the HTTP status message,
                    // e.g. on a 500 with an empty body.
                    showLoadingResult(1, (response.body()?.msg ?: response.message()).toString())
                }
            }

            override fun onFailure(call: Call<VipOrderBean>, t: Throwable) {
                showLoadingResult(1, "购买会员创建订单异常：" + t.message)
            }
        })
    }

    /**
     * 支付
     * @param payType 支付方式 1微信, 2支付宝
     * @param orderId 订单号
     */
    private fun orderPay(payType: String, orderId: String?) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["orderId"] = orderId
        map["payType"] = payType
        // The loading dialog opened in createMemberOrder is dismissed here, before the pay request
        // is sent.
        showLoadingDialog(false)
        ServiceClient.getService().buyVipOrderPay(BaseModel.generalRequestBody(map)).enqueue(object :
            Callback<PayInfoBean?> {
            override fun onResponse(
                call: Call<PayInfoBean?>,
                response: Response<PayInfoBean?>
            ) {
                if (response.isSuccessful && response.body() != null && BaseModel.isSuccess(response.body()!!.code!!)) {
                    mOrderId = response.body()!!.orderId
                    // The two checks are independent ifs, so a payType other than "1" or "2"
                    // stores the order id and does nothing else.
                    if ("1" == payType) {
                        onWxPay(response.body()!!.payInfo)
                    }
                    if ("2" == payType) {
                        // The install check runs only after the server has returned the pay info,
                        // so without Alipay the user sees a toast and the response is dropped.
                        if (!checkAliPayInstalled(this@OpenMemberCenterAct)) {
                            ToastUtils.showShort("请先安装支付宝App")
                            return
                        }
                        onAlipay(response.body()!!.alipayInfo)
                    }
                } else {
                    showLoadingResult(1, "购买会员订单支付异常" + (response.body()?.msg ?: response.message()))
                }
            }

            override fun onFailure(call: Call<PayInfoBean?>, t: Throwable) {
                ToastUtils.showShort("购买会员订单支付异常：" + t.message)
                showLoadingResult(1, "购买会员订单支付异常" + t.message)
            }
        })
    }


    /**
     * 开通成功
     */
    private fun openSuccess() {
        OrderSubmitStatusAct.start(this, "开通成功", "完成", true)
    }

    /**
     * 微信
     */
    private fun onWxPay(wxPayBean: PayInfoBean.PayInfo) {
        // The API object is created with no app id; the id is supplied by registerApp before the
        // request is sent.
        val api = WXAPIFactory.createWXAPI(this, null)
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort("请安装微信App")
            return
        }
        api.registerApp("YOUR_WECHAT_APP_ID")
        val request = PayReq()
        request.appId = wxPayBean.appid
        request.partnerId = wxPayBean.partnerid
        request.prepayId = wxPayBean.prepayid
        // The package field is a fixed literal, not taken from the server; every other field is
        // copied from the pay info.
        request.packageValue = "Sign=WXPay"
        request.nonceStr = wxPayBean.noncestr
        request.timeStamp = wxPayBean.timestamp
        request.sign = wxPayBean.sign
        // This class reads no result back from the WeChat request.
        api.sendReq(request)
    }

    /**
     * 支付宝
     */
    private fun onAlipay(payInfo: String) {
        val payRunnable = Runnable {
            val alipay = PayTask(this@OpenMemberCenterAct)
            // payV2 waits until the user finishes paying, which is why this Runnable runs on its
            // own thread; it returns the outcome as a string map.
            val result = alipay.payV2(payInfo, true)
            val msg = Message.obtain()
            msg.obj = result
            // what = 1 is the only value mHandler acts on.
            msg.what = 1
            mHandler.sendMessage(msg)
        }

        //  在后台线程中发起支付
        val payThread = Thread(payRunnable)
        // A fresh thread is started on each Alipay payment.
        payThread.start()
    }

    /**
     * 和支付宝通信
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so starting an activity and sending the RxBus event here happen
        // on the UI thread.
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                // The map from payV2 is cast without a check and wrapped by PayResult, which gives
                // the status and result strings.
                val payResult = PayResult(msg.obj as Map<String?, String?>)
                val resultInfo = payResult.result
                val resultStatus = payResult.resultStatus
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Other screens learn of the paid membership through this event; any other
                    // status code leaves the screen as it is, with no message.
                    RxBus.getDefault().send(EventPayState(true))
                    OrderSubmitStatusAct.start(this@OpenMemberCenterAct, "恭喜您支付成功", "查看订单", true)
                }
            }
        }
    }

    /**
     * 判断支付宝客户端是否已安装
     */
    fun checkAliPayInstalled(context: Activity): Boolean {
        // Checks whether any app can handle the alipays scheme rather than looking up a package
        // name.
        val uri: Uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // resolveActivity returns null when no installed activity matches the view intent, which
        // is read as not installed.
        val componentName: ComponentName? = intent.resolveActivity(context.packageManager)
        return componentName != null
    }


    companion object {
        /**
         * Stores the VipBean as a Serializable under "data", the key that initData reads.
         */
        fun start(context: Context, data: VipBean) {
            val intent: Intent = Intent(context, OpenMemberCenterAct::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }
}

/*
 * Lets the user choose between two payment channels for an existing order and hands the server's
 * payment parameters to the matching SDK. start() passes payFrom, orderId and money as extras, and
 * initData reads them and sets the channel to "1" with the first checkbox ticked. Submit picks the
 * cart or single-goods endpoint by payFrom. On a successful response, mPayType decides whether
 * payInfo goes into a WeChat PayReq or alipayInfo into an Alipay PayTask. The Alipay task runs on
 * its own thread and posts its result map back through mHandler on the main looper, which
 * broadcasts EventPayState and opens the status screen only on success.
 */
package com.dorrivik.cityhome.module.mall.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View

import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.PayTask
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.PayInfoBean
import com.dorrivik.cityhome.event.EventPayState
import com.dorrivik.cityhome.module.score.ui.OrderSubmitStatusAct
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.pay.PayResult
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import com.dorrivik.cityhome.utils.LoginInfoManager
import com.dorrivik.cityhome.utils.RxBus
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.android.synthetic.main.act_mall_order_pay.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MallOrderPayAct : BaseActivity(), View.OnClickListener {
    private var mPayFrom: String? = null
    private var mOrderId: String? = null
    private var mMoney: String? = null
    private var mPayType: String? = null
    /**
     * Bound to the main looper so that UI work after the background Alipay call runs on the UI
     * thread; messages whose what is not SDK_PAY_FLAG are ignored.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultInfo = payResult.result// 同步返回需要验证的信息
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success is broadcast over RxBus before the status screen opens; any
                        // other status gives no feedback here.
                        RxBus.getDefault().send(EventPayState(true))
                        OrderSubmitStatusAct.start(this@MallOrderPayAct, "恭喜您支付成功", "查看订单", true)
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_mall_order_pay)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        showNavigationIcon()
        setTitle("支付方式", 1)

    }

    private fun initData() {
        mOrderId = intent.getStringExtra("orderId")
        mPayFrom = intent.getStringExtra("payFrom")
        mMoney = intent.getStringExtra("money")
        tvTotalPrice.text = mMoney
        cbWeChat.isChecked = true
        cbAlipay.isChecked = false
        // "1" is the value the onClick and response branches treat as WeChat, so mPayType matches
        // the ticked box from the start.
        mPayType = "1"
    }

    private fun initListener() {
        cbWeChat.setOnClickListener(this)
        cbAlipay.setOnClickListener(this)
        mTvSubmit.setOnClickListener(this)
    }

    private fun showLoadingDialog(isLoading: Boolean) =
            if (isLoading) {
                LoadingDialogUtils.getInstance().showDialog(supportFragmentManager)
            } else {
                LoadingDialogUtils.getInstance().dismissDialog()
            }

    private fun showLoadingResult(state: Int, msg: String) {
        LoadingDialogUtils.getInstance().onLoadResult(state, msg)
    }

    /**
     * The two checkboxes act as a radio pair: each click sets mPayType and forces both boxes into
     * a consistent state, re-ticking the clicked box even if the click just unticked it.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.cbWeChat -> {
                mPayType = "1"
                cbWeChat.isChecked = true
                cbAlipay.isChecked = false
            }

            R.id.cbAlipay -> {
                mPayType = "2"
                cbWeChat.isChecked = false
                cbAlipay.isChecked = true
            }
            R.id.mTvSubmit -> {
                // A payFrom other than CART_TYPE or GOODS_TYPE makes submit do nothing, and no
                // loading dialog is shown.
                if (mPayFrom == CART_TYPE) {
                    submitCartBuy()
                }

                if (mPayFrom == GOODS_TYPE) {
                    submitGoodsBuy()
                }
            }


        }
    }

    /**
     * 购物车结算支付
     */
    private fun submitCartBuy() {
        showLoadingDialog(true)
        val map = JSONObject()
        map.put("uid", LoginInfoManager.getUid())
        // The cart endpoint takes the order id under orderNumber, while submitGoodsBuy sends it as
        // orderId.
        map.put("orderNumber", mOrderId)
        map.put("payType", mPayType)
        val yztOrderBody = BaseModel.generalRequestBody(map)
        ServiceClient.getService().cartOrderPay(yztOrderBody)
                .enqueue(object : Callback<PayInfoBean> {
                    override fun onResponse(call: Call<PayInfoBean>, response: Response<PayInfoBean>) {
                        if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                            showLoadingResult(0, "")

                            // mPayType is read when the response arrives, so it reflects the
                            // checkbox at that moment rather than at submission.
                            if ("1" == mPayType) {
                                onWxPay(response.body()!!.payInfo)
                            }

                            if ("2" == mPayType) {
                                // This check runs only after the server has answered; the loading
                                // dialog has already been closed with result 0 when the toast
                                // appears.
                                if (!checkAliPayInstalled(this@MallOrderPayAct)) {
                                    ToastUtils.showShort("请先安装支付宝App")
                                    return
                                }
                                onAlipay(response.body()!!.alipayInfo)
                            }

                        } else {
                            // The cart path prefixes the server message, and a null body shows the
                            // text null after the prefix.
                            showLoadingResult(1, "异常${response.body()?.msg}")
                        }
                    }

                    override fun onFailure(call: Call<PayInfoBean>, t: Throwable) {
                        showLoadingResult(1, t.message.toString())
                    }
                })

    }

    /**
     * 单独商品购买支付
     */
    private fun submitGoodsBuy() {
        showLoadingDialog(true)
        val map = JSONObject()
        map.put("uid", LoginInfoManager.getUid())
        map.put("orderId", mOrderId)
        map.put("payType", mPayType)
        val yztOrderBody = BaseModel.generalRequestBody(map)
        ServiceClient.getService().orderPay(yztOrderBody)
                .enqueue(object : Callback<PayInfoBean> {
                    override fun onResponse(call: Call<PayInfoBean>, response: Response<PayInfoBean>) {
                        if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                            showLoadingResult(0, "")

                            if ("1" == mPayType) {
                                onWxPay(response.body()!!.payInfo)
                            }

                            if ("2" == mPayType) {
                                if (!checkAliPayInstalled(this@MallOrderPayAct)) {
                                    ToastUtils.showShort("请先安装支付宝App")
                                    return
                                }
                                onAlipay(response.body()!!.alipayInfo)
                            }

                        } else {
                            // No prefix here; when the body is null, msg?.toString() yields the
                            // text null.
                            showLoadingResult(1, response.body()?.msg.toString())
                        }
                    }

                    override fun onFailure(call: Call<PayInfoBean>, t: Throwable) {
                        showLoadingResult(1, t.message.toString())
                    }
                })

    }

    /**
     * 微信支付
     */
    private fun onWxPay(wxPayBean: PayInfoBean.PayInfo) {
        // The install check comes first, so a missing WeChat app ends with a toast before anything
        // is registered or sent.
        val api = WXAPIFactory.createWXAPI(this, null)
        val isOK = api.isWXAppInstalled
        if (!isOK) {
            ToastUtils.showShort("请安装微信App")
            return
        }
        val appId = "YOUR_WECHAT_APP_ID"
        // The id registered with the API comes from this local value, while the request's appId
        // below comes from the server response.
        api.registerApp(appId)
        val payReq = PayReq()
        payReq.appId = wxPayBean.appid
        payReq.partnerId = wxPayBean.partnerid
        payReq.prepayId = wxPayBean.prepayid
        // A fixed package value that WeChat app payment requires in place of a server field.
        payReq.packageValue = "Sign=WXPay"
        payReq.nonceStr = wxPayBean.noncestr
        payReq.timeStamp = wxPayBean.timestamp
        payReq.sign = wxPayBean.sign
        api.sendReq(payReq)
    }

    /**
     * 支付宝支付，在后台线程中调用
     */
    private fun onAlipay(payInfo: String) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and reports back
        // only through mHandler; passing true lets the SDK show its own loading UI.
        val alipayRunnable = Runnable {
            val alipay = PayTask(this)
            //调用支付接口，获取支付结果
            val result = alipay.payV2(payInfo, true)
            // Message.obtain takes a message from the shared pool instead of allocating one.
            val msg = Message.obtain()
            msg.obj = result
            msg.what = SDK_PAY_FLAG
            mHandler.sendMessage(msg)
        }
        Thread(alipayRunnable).start()
    }

    /*
    *  判断是否安装支付宝
    * */
    fun checkAliPayInstalled(context: Activity): Boolean {
        // A null resolved component means no installed activity handles the alipays scheme, which
        // is taken to mean that Alipay is absent.
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        var componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }


    companion object {
        /**
         * Values that start() callers pass as payFrom, compared in onClick to choose the endpoint.
         */
        const val GOODS_TYPE = "2"
        const val CART_TYPE = "1"
        /**
         * Message id shared by onAlipay and mHandler.
         */
        const val SDK_PAY_FLAG = 1

        fun start(context: Context, payFrom: String, orderId: String, money: String) {
            val intent = Intent(context, MallOrderPayAct::class.java)
            intent.putExtra("payFrom", payFrom)
            intent.putExtra("orderId", orderId)
            intent.putExtra("money", money)
            context.startActivity(intent)
        }
    }

}

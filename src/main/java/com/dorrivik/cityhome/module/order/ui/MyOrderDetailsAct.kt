/*
 * Shows one order's details. The screen reads an order id from its launch intent and asks the
 * presenter to load that order. The presenter calls back setData, which fills the text fields and
 * goods list and uses the state code to decide which rows and action buttons are visible. Buttons
 * either open other screens using fields of the last loaded order, or open confirmation dialogs
 * whose confirm button calls the presenter. An event-bus subscription made in initListener reloads
 * the order, and onDestroy disposes of it.
 */
package com.dorrivik.cityhome.module.order.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.OrderDetailsBean
import com.dorrivik.cityhome.event.EventConfirmReceive
import com.dorrivik.cityhome.event.EventOrderCancel
import com.dorrivik.cityhome.event.EventRefreshDetails
import com.dorrivik.cityhome.module.mall.ui.MallOrderPayAct
import com.dorrivik.cityhome.module.mine.ui.CheckLogisticsAct
import com.dorrivik.cityhome.module.mine.ui.RefundAfterAct
import com.dorrivik.cityhome.module.mine.ui.RefundDetailsAct
import com.dorrivik.cityhome.module.order.adapter.MyOrderDetailsItemAdapter
import com.dorrivik.cityhome.module.order.contract.MyOrderDetailsContract
import com.dorrivik.cityhome.module.order.presenter.MyOrderDetailsPresenter
import com.dorrivik.cityhome.utils.FormatTimeUtil
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import com.dorrivik.cityhome.utils.RxBus
import com.dorrivik.cityhome.view.pop.CommonPopDialog
import com.dorrivik.cityhome.view.pop.OnCommonConfirmClickListener

import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.act_my_order_details.*

class MyOrderDetailsAct : BaseActivity(), MyOrderDetailsContract.IView, View.OnClickListener {
    companion object {
        /**
         * The extra key "orderId" must match the key read in initData; if the extra is missing,
         * mOrderId is null and the !! in initData throws.
         */
        fun start(context: Context, orderId: String) {
            val starter = Intent(context, MyOrderDetailsAct::class.java)
            starter.putExtra("orderId", orderId)
            context.startActivity(starter)
        }
    }

    private lateinit var mPresenter: MyOrderDetailsContract.IPresenter
    private lateinit var mAdapter: MyOrderDetailsItemAdapter
    private var mOrderId: String? = null
    // Last order bean given to setData. It is null until the first load completes and is replaced
    // on every reload; onClick and the pending-payment countdown read it.
    private var data: OrderDetailsBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_my_order_details)
        // initView runs first so that mAdapter exists before initData starts a load that ends in
        // setData. Click listeners and the bus subscription are set up last.
        initView()
        initData()
        initListener()
    }

    override fun showLoadingDialog(active: Boolean) {
        if (active) {
            LoadingDialogUtils.getInstance().showDialog(supportFragmentManager)
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    override fun showLoadingResult(status: Int, msg: String?) {
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }

    override fun setData(details: OrderDetailsBean) {
        // data is assigned before initOrderStatus because the state "0" branch reads
        // data!!.endDate to build the countdown.
        this.data = details
        initOrderStatus(details.state)
        tvAddress.text = details.addressAddress
        // Name and phone are concatenated with no separator between them.
        tvContract.text = details.addressName + details.addressPhone
        tvToGoodsTalPrice.text = "¥ " + details.goodsPrice
        tvFee.text = "¥ " + details.yunfei
        tvCoupons.text = "- ¥ " + details.couponsMoney
        tvOrderTotalPrice.text = "¥ " + details.orderPrice
        tvOrderNumber.text = details.orderNumber
        tvCreateTime.text = details.createDate
        // An empty goods list leaves the adapter unchanged, so a reload that returns no goods
        // keeps the previously shown items.
        if (details.goodsList.isNotEmpty()) mAdapter.setNewData(details.goodsList)

        tvPayTime.text = details.payDate
        tvDeliveryTime.text = details.fahuoDate
        // The submit time is always cleared rather than filled from the bean.
        tvSubmitTime.text = ""
    }

    override fun orderCancel(orderId: String) {
        // Presenter callback. It navigates with the id it receives, not with mOrderId.
        OrderCancelAct.start(this, orderId)
    }

    // Assigned in initListener. onDestroy checks isInitialized so that it does not throw if
    // onCreate never reached initListener.
    private lateinit var mDisposable: Disposable
    override fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Starts with an empty list; setData swaps in the order's goods.
        mAdapter = MyOrderDetailsItemAdapter(R.layout.item_my_order_list, ArrayList())
        recyclerView.adapter = mAdapter
    }

    override fun initData() {
        mOrderId = intent.getStringExtra("orderId")
        mPresenter = MyOrderDetailsPresenter(this)
        mPresenter.getData(mOrderId!!)
    }

    override fun initListener() {
        rtRefund.setOnClickListener(this)
        rtStore.setOnClickListener(this)
        rtBuy.setOnClickListener(this)
        rtLogistics.setOnClickListener(this)
        rtCancel.setOnClickListener(this)
        rtConfirm.setOnClickListener(this)
        ivLeft.setOnClickListener(this)
        rtRefunding.setOnClickListener(this)
        // These events reload the order opened by this screen. The event's content is not checked,
        // so an event about any order triggers the reload.
        mDisposable = RxBus.getDefault().toObservable().subscribe { event ->
            if (event is EventOrderCancel) {
                mPresenter.getData(mOrderId!!)

            } else if (event is EventRefreshDetails || event is EventConfirmReceive) {
                mPresenter.getData(mOrderId!!)

            }
        }
    }

    /**
     *  0.待付款;1.待成团;2.待发货;3.待收货;4.待评价;5.交易成功;6.已取消;7.退款售后中;8.已退款;9.拼团失败
     */
    private fun initOrderStatus(state: String) {
        rlPayTime.visibility =
            if ("2" == state || "3" == state || "4" == state) View.VISIBLE else View.GONE
        rlDeliveryTime.visibility = if ("3" == state || "4" == state) View.VISIBLE else View.GONE
        rtCancel.visibility = if ("0" == state) View.VISIBLE else View.GONE
        rtBuy.visibility = if ("0" == state) View.VISIBLE else View.GONE
        rtConfirm.visibility = if ("3" == state) View.VISIBLE else View.GONE
        rtRefund.visibility = if ("2" == state || "3" == state) View.VISIBLE else View.GONE
        rtLogistics.visibility = if ("3" == state) View.VISIBLE else View.GONE
        rlTradeTime.visibility = if ("4" == state || "5" == state) View.VISIBLE else View.GONE
        rtRefunding.visibility = if ("7" == state) View.VISIBLE else View.GONE
        // The countdown is hidden first, and only the state "0" branch shows it again.
        llcountDown.visibility = View.GONE
        // A state code outside "0".."9" matches no branch, so the status text keeps its previous
        // value. The icon is set only for states 0, 2, 3 and 5; other states keep whatever image
        // was shown before.
        when (state) {
            "0" -> {
                tvStatus.text = "订单已提交，待付款"
                ivStatus.setImageResource(R.mipmap.icon_trade_for_pay)
                llcountDown.visibility = View.VISIBLE
                try {
                    // endDate is parsed as epoch milliseconds, and the time remaining until then
                    // is formatted. The result is split on ":", field 0 is ignored and fields 1 to
                    // 3 go to the timer. A non-numeric endDate, a null data, or fewer than four
                    // fields throws, and the catch hides the countdown row.
                    val endTime = data!!.endDate.toLong()
                    val timeStr = FormatTimeUtil.formatLongToTimeStr(endTime - System.currentTimeMillis())
                    val split = timeStr.split(":".toRegex()).toTypedArray()
                    countDownTimerView.setTime(
                        split[1].toInt(),
                        split[2].toInt(),
                        split[3].toInt()
                    )
                    countDownTimerView.start()

                } catch (e: Exception) {
                    e.printStackTrace()
                    llcountDown.visibility = View.GONE
                }

            }
            "1" -> {
                tvStatus.text = "待成团"
            }
            "2" -> {
                tvStatus.text = "买家已付款，等待发货"
                ivStatus.setImageResource(R.mipmap.icon_trade_delivery)
            }
            "3" -> {
                tvStatus.text = "订单待收货"
                ivStatus.setImageResource(R.mipmap.icon_trade_goods)
            }
            "4" -> {
                tvStatus.text = "待评价"
            }
            "5" -> {
                tvStatus.text = "交易成功"
                ivStatus.setImageResource(R.mipmap.icon_trade_success)
            }
            "6" -> {
                tvStatus.text = "已取消"
            }
            "7" -> {
                tvStatus.text = "退款售后中"
            }
            "8" -> {
                tvStatus.text = "已退款"
            }
            "9" -> {
                tvStatus.text = "拼团失败"
            }
        }
    }

    override fun onDestroy() {
        // Guards against both a subscription that was never created and one already disposed.
        // Disposing stops bus events from calling the presenter after the screen is gone.
        if (::mDisposable.isInitialized && !mDisposable.isDisposed) {
            mDisposable.dispose()
        }
        super.onDestroy()
    }

    override fun isAlive(): Boolean {
        // Reports false as soon as finish has been called, even before onDestroy runs.
        return !isFinishing
    }

    override fun onClick(v: View?) {
        // The !! assumes a non-null view, which holds for the listeners registered in
        // initListener.
        when (v!!.id) {
            R.id.ivLeft -> finish()
            // Refunding and confirm-receipt use mOrderId from the intent, so they work before any
            // load. The refund, buy and logistics actions use the bean's own id and fields
            // instead.
            R.id.rtRefunding -> RefundDetailsAct.start(this, mOrderId!!)
            // The store, refund, buy and logistics actions read data, so they do nothing until
            // setData has run at least once.
            R.id.rtStore -> data?.let { callPhone(it.shopPhone) }
            R.id.rtRefund -> data?.let { RefundAfterAct.start(this, it.id, it) }
            R.id.rtBuy -> data?.let { MallOrderPayAct.start(this, "2", it.id, it.orderPrice) }
            R.id.rtLogistics -> data?.let { CheckLogisticsAct.start(
                this,
                it.kuaidiName,
                it.kuaidiIcon,
                it.goodsNum,
                it.kuaidiCode,
                it.kuaidiDanhao
            ) }
            R.id.rtCancel -> {
                showCancelDialog()
            }
            R.id.rtConfirm -> showGoodsDialog(mOrderId!!)
            else -> {
            }
        }
    }

    // orderId is captured when the dialog is built, and only the confirm button calls into the
    // presenter.
    private fun showGoodsDialog(orderId: String) {
        CommonPopDialog.Builder(this)
                .setCancelText("取消")
                .setConfirmText("确定")
                .setContent("您确定已经收到货了吗？")
                .setOnCommonConfirmClickListener(object : OnCommonConfirmClickListener {
                    override fun onConfirm() {
                        mPresenter.confirmReceive(orderId)
                    }
                })
                .create()
                .showAtLocation(nestedScrollView, Gravity.NO_GRAVITY, 0, 0)
    }

    private fun showCancelDialog() {
        // Unlike showGoodsDialog, this reads mOrderId when confirm is pressed rather than when the
        // dialog is built.
        CommonPopDialog.Builder(this)
                .setCancelText("取消")
                .setConfirmText("确定")
                .setContent("您确定取消此订单吗？")
                .setOnCommonConfirmClickListener(object : OnCommonConfirmClickListener {
                    override fun onConfirm() {
                        mPresenter.cancelOrder(mOrderId!!)
                    }
                })
                .create()
                .showAtLocation(nestedScrollView, Gravity.NO_GRAVITY, 0, 0)
    }

    private fun callPhone(phone: String) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed. An empty phone gives the bare URI "tel:".
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phone")
        intent.data = data
        startActivity(intent)
    }
}

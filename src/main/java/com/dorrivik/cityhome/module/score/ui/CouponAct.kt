/*
 * Lists coupons, either the user's own or those of one shop, depending on whether an "id" extra
 * came with the intent. onCreate builds the list, creates the presenter and starts the first load,
 * then attaches listeners. The presenter answers through the IView methods: it toggles the
 * refresh, error, empty and content views and either replaces or extends the adapter's data.
 * Pull-to-refresh and load-more make the same presenter call with 0 and 1. Tapping "use" hands the
 * coupon to the presenter, and a success is broadcast on RxBus before the screen closes.
 */
package com.dorrivik.cityhome.module.score.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.CouponsBean
import com.dorrivik.cityhome.event.EventCouponSuccess
import com.dorrivik.cityhome.module.score.adapter.CouponAdapter
import com.dorrivik.cityhome.module.score.contract.CouponContract
import com.dorrivik.cityhome.module.score.presenter.CouponPresenter
import com.dorrivik.cityhome.module.shopping.ui.ShoppingHomeAct
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import com.dorrivik.cityhome.utils.RxBus
import kotlinx.android.synthetic.main.act_open_member_record.*

/**
 * 我的优惠券/商家优惠券 页面
 */
class CouponAct : BaseActivity(),
    CouponContract.IView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener
{
    // Assigned in initData. It must exist before onRefresh first runs, or the lateinit read
    // throws.
    private lateinit var mPresenter: CouponContract.IPresenter
    private lateinit var mAdapter: CouponAdapter
    // Null or empty selects the user's own coupons. Any other value is the shop whose coupons are
    // listed.
    private var shopId: String? = null

    // The order matters: initView must create mAdapter before initData triggers a load whose
    // callbacks write into it.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_open_member_record)
        bindActivity(this)

        initView()
        initData()
        initListener()
    }

    override fun showLoadingDialog(active: Boolean, msg: String?) {
        if (active) LoadingDialogUtils.getInstance().showDialog(supportFragmentManager, msg) else LoadingDialogUtils.getInstance().dismissDialog()
    }

    // Hands status and msg to the shared loading dialog so that it shows the outcome.
    override fun showLoginResult(status: Int, msg: String?) {
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }

    // Sends the coupon's id and money to any RxBus subscriber of EventCouponSuccess, then closes
    // this screen.
    override fun receiveSuccess(couponId: String, money: String) {
        RxBus.getDefault().send(EventCouponSuccess(couponId, money))
        finish()
    }

    override fun showLoadingView(active: Boolean) {
        mRefreshLayout.isRefreshing = active
    }

    override fun showErrorView(active: Boolean) {
        mErrorLayout.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun showEmptyView(active: Boolean) {
        mEmptyLayout.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun showContentView(active: Boolean) {
        mRecyclerView.visibility = if (active) View.VISIBLE else View.GONE
    }

    // The presenter's list is cast to MutableList<CouponsBean>. setNewData replaces the shown
    // data, while addData below appends a page to it.
    override fun setNewData(data: List<*>) {
        mAdapter.setNewData(data as MutableList<CouponsBean>)
    }

    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<CouponsBean>)
    }

    // These three calls set the adapter's load-more footer to ended, failed or ready for the next
    // page.
    override fun noMoreData() {
        mAdapter.loadMoreEnd()
    }

    override fun loadMoreFailed() {
        mAdapter.loadMoreFail()
    }

    override fun onLoadMoreComplete() {
        mAdapter.loadMoreComplete()
    }

    override fun initView() {
        showNavigationIcon()
        setTitle("优惠券", 1)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = CouponAdapter(R.layout.item_coupon_list, ArrayList())
        mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        // This is present only when the one-argument-plus-id start was used.
        shopId = intent.getStringExtra("id")// 商家ID
        mPresenter = CouponPresenter(this)
        onRefresh()
    }

    override fun initListener() {
        setNavigationClickListener {
            finish()
        }
        mRefreshLayout.setOnRefreshListener(this)
        // Load-more fires when the user scrolls mRecyclerView to the end of the adapter.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.rtUse -> { // 使用
                    // i is the adapter position, so the coupon comes from the adapter's current
                    // data.
                    val coupon = mAdapter.data[i]
                    mPresenter.useCoupon(coupon.id, coupon.money)
                }
            }
        }
        // 点击进入商家主页
        mAdapter.setOnItemClickListener { adapter, view, i ->
            ShoppingHomeAct.start(this, mAdapter.data[i].shopId)
        }
    }

    // The presenter checks this before touching views. It turns false once finishing begins.
    override fun isAlive(): Boolean {
        return !isFinishing
    }

    // A refresh passes 0 and load-more passes 1 to the same presenter method.
    override fun onRefresh() {
        if (shopId.isNullOrEmpty()) { // 为空 获取 我的优惠券
            mPresenter.getMyCoupon(0)
        } else { // 不为空 获取 商家优惠券
            // The !! cannot throw here, because isNullOrEmpty was false.
            mPresenter.getCoupon(0, shopId!!)
        }
    }

    override fun onLoadMoreRequested() {
        if (shopId.isNullOrEmpty()) {
            mPresenter.getMyCoupon(1)
        } else {
            mPresenter.getCoupon(1, shopId!!)
        }
    }

    companion object {

        /**
         * Opens the shop's coupons, and id becomes shopId.
         */
        fun start(context: Context, id: String) {
            val starter = Intent(context, CouponAct::class.java)
            starter.putExtra("id", id)
            context.startActivity(starter)
        }

        /**
         * Opens the user's own coupons, with no extra.
         */
        fun start(context: Context) {
            val starter = Intent(context, CouponAct::class.java)
            context.startActivity(starter)
        }
    }
}

/*
 * Lists the followed shops in a vertical list with pull-to-refresh and paged loading, using views
 * from the act_goods_evaluate layout. The activity is the view for FocusShopPresenter: getData(0)
 * runs at start-up and on refresh, and getData(1) runs on load more. The view methods below update
 * the list, the state layouts and the load-more footer. Tapping a row's tvFocus calls cancelFocus
 * with that shop's id, after which onCancel reloads the list, while tapping elsewhere on the row
 * opens ShoppingHomeAct for the shop.
 */
package com.dorrivik.cityhome.module.mall.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.ShopCollectBean
import com.dorrivik.cityhome.module.mall.adapter.FocusShopAdapter
import com.dorrivik.cityhome.module.mall.contract.FocusShopContract
import com.dorrivik.cityhome.module.mall.presenter.FocusShopPresenter
import com.dorrivik.cityhome.module.shopping.ui.ShoppingHomeAct
import kotlinx.android.synthetic.main.act_goods_evaluate.*

class FocusShopAct : BaseActivity(), FocusShopContract.IView, SwipeRefreshLayout.OnRefreshListener,
                     BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var mPresenter: FocusShopContract.IPresenter

    private lateinit var mAdapter: FocusShopAdapter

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

    // Unchecked cast: the items must be ShopCollectBean.Data, because both click listeners read
    // their id.
    override fun setNewData(data: List<*>) {
        mAdapter.setNewData(data as MutableList<ShopCollectBean.Data>?)
    }

    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<ShopCollectBean.Data>)
    }

    override fun noMoreData() {
        mAdapter.loadMoreEnd()
    }

    override fun loadMoreFailed() {
        mAdapter.loadMoreFail()
    }

    override fun onLoadMoreComplete() {
        mAdapter.loadMoreComplete()
    }

    // initView must run first, since it creates mAdapter, which initListener uses. initData
    // creates mPresenter before any refresh or cancel listener can call it.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_goods_evaluate)
        bindActivity(this)
        initView()
        initData()
        initListener()

    }

    override fun initView() {
        showNavigationIcon()
        setTitle("店铺关注", 1)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = FocusShopAdapter(R.layout.item_focus_shop, ArrayList())
        mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        mPresenter = FocusShopPresenter(this)
        mPresenter.getData(0)
    }

    override fun initListener() {
        setNavigationClickListener {
            finish()
        }
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)
        mRefreshLayout.setOnRefreshListener(this)
        // Only tvFocus is handled. Clicks on other child views do nothing here.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tvFocus) {
                mPresenter.cancelFocus(mAdapter.data[position].id)
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            ShoppingHomeAct.start(this@FocusShopAct, mAdapter.data[position].id)
        }
    }

    // Reloads the list from the start through the same path as pull-to-refresh.
    override fun onCancel() {
        onRefresh()
    }

    override fun isAlive(): Boolean {
        return !isFinishing
    }

    override fun onRefresh() {
        mPresenter.getData(0)
    }

    // Asks for the next page with 1, in contrast to the 0 used at start-up and on refresh.
    override fun onLoadMoreRequested() {
        mPresenter.getData(1)
    }
}

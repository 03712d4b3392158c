/*
 * Shows the user's collected goods (商品收藏) in a pull-to-refresh list that loads more rows on
 * scroll. The presenter calls back through the view methods to switch the loading, error, empty
 * and content views and to replace or append adapter rows. Initial load, refresh and resume call
 * getData(0), reaching the list end calls getData(1), and tapping a row opens the detail screen
 * with that row's id.
 */
package com.dorrivik.cityhome.module.mall.ui

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.GoodsCollectBean
import com.dorrivik.cityhome.module.mall.adapter.GoodsCollectAdapter
import com.dorrivik.cityhome.module.mall.contract.GoodsCollectContract
import com.dorrivik.cityhome.module.mall.contract.GoodsCollectPresenter
import kotlinx.android.synthetic.main.act_open_member_record.*

/**
 * 商品收藏列表
 */
class GoodsCollectAct: BaseActivity(), GoodsCollectContract.IView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private lateinit var mPresenter: GoodsCollectContract.IPresenter
    private lateinit var mAdapter : GoodsCollectAdapter
    // Order matters: initView creates the lateinit mAdapter that initListener attaches listeners
    // to, and initData builds mPresenter before onResume can call onRefresh.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_open_member_record)
        bindActivity(this)
        initView()
        initData()
        initListener()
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

    override fun setNewData(data: List<*>) {
        // The cast is unchecked, so the presenter must pass lists of GoodsCollectBean.Data; this
        // replaces all rows, while addData below appends a page.
        mAdapter.setNewData(data as MutableList<GoodsCollectBean.Data>)
    }

    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<GoodsCollectBean.Data>)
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

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen; on first launch this follows the getData(0)
        // already sent from initData.
        onRefresh()
    }

    override fun initView() {
        showNavigationIcon()
        setTitle("商品收藏", 1)

        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = GoodsCollectAdapter(R.layout.item_goods_collect, mutableListOf())
        mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        mPresenter = GoodsCollectPresenter(this)
        mPresenter.getData(0)
    }

    override fun initListener() {
        setNavigationClickListener(View.OnClickListener {
            finish()
        })
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)
        mRefreshLayout.setOnRefreshListener(this)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.data[position] as GoodsCollectBean.Data
            MallSecKillDetailsAct.start(this, 0, bean.id, "")
        }
    }

    override fun isAlive() = !isFinishing
    override fun onRefresh() {
        mPresenter.getData(0)
    }

    override fun onLoadMoreRequested() {
        mPresenter.getData(1)
    }
}

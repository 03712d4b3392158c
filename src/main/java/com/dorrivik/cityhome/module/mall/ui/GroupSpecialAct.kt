/*
 * Shows goods in a paged list with pull-to-refresh and load-more, driven by GroupSpecialPresenter
 * through the IView callbacks. Every request passes "3" as its second argument, with 0 as the
 * first argument for the first load and a refresh and 1 for load more. The presenter sets the
 * refresh spinner and the error, empty and content layouts, and feeds the adapter through
 * setNewData, addData and the load-more calls. Tapping rtQg opens MallSecKillDetailsAct for that
 * item.
 */
package com.dorrivik.cityhome.module.mall.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.GoodsBean
import com.dorrivik.cityhome.module.mall.adapter.GroupSpecialAdapter
import com.dorrivik.cityhome.module.mall.contract.GroupSpecialContract
import com.dorrivik.cityhome.module.mall.presenter.GroupSpecialPresenter
import kotlinx.android.synthetic.main.act_group_special.*

/**
 *    desc   :拼团专区
 */
class GroupSpecialAct : BaseActivity(), GroupSpecialContract.IView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, GroupSpecialAct::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var mAdapter: GroupSpecialAdapter
    private lateinit var mPresenter: GroupSpecialContract.IPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_group_special)
        bindActivity(this)
        // initView creates mAdapter, which initListener then uses.
        initView()
        initData()
        initListener()
    }

    override fun showLoadingView(active: Boolean) {
        // The swipe spinner is also the loading indicator.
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
        // Casts the untyped list to GoodsBean rows; setNewData replaces the rows and addData
        // appends to them.
        mAdapter.setNewData(data as MutableList<GoodsBean>)
    }

    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<GoodsBean>)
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

    override fun initView() {
        showNavigationIcon()
        setTitle("拼团专区", 1)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = GroupSpecialAdapter(R.layout.item_group_special, ArrayList())
        mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        mPresenter = GroupSpecialPresenter(this)
        mPresenter.getData(0, "3")
    }

    override fun initListener() {
        // Binding to mRecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)
        mRefreshLayout.setOnRefreshListener(this)

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.rtQg -> {
                    val data = mAdapter.data[position]
                    // Opens the detail screen with 2, the item id and "3", the same value every
                    // list request here uses.
                    MallSecKillDetailsAct.start(this, 2, data.id, "3")
                }
            }
        }
    }

    override fun isAlive(): Boolean {
        return !isFinishing
    }

    // A refresh differs from load more only in its first argument: 0 here and 1 in
    // onLoadMoreRequested.
    override fun onRefresh() {
        mPresenter.getData(0, "3")
    }

    override fun onLoadMoreRequested() {
        mPresenter.getData(1, "3")
    }
}

/*
 * Shows the user's goods evaluations in a list with pull-to-refresh and paged loading, and the
 * presenter pushes results back through the IView methods. A refresh asks the presenter for
 * getData(0) and a load-more request asks for getData(1). The presenter then replaces or appends
 * adapter data and reports the paging state through noMoreData, loadMoreFailed or
 * onLoadMoreComplete. onCreate must build the adapter in initView before initData starts the first
 * refresh and before initListener attaches the load-more listener to it.
 */
package com.dorrivik.cityhome.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.MyEvaluateBean
import com.dorrivik.cityhome.module.mine.adapter.MyGoodsEvaluateAdapter
import com.dorrivik.cityhome.module.mine.contract.MyGoodsEvaluateContract
import com.dorrivik.cityhome.module.mine.presenter.MyGoodsEvaluatePresenter

import kotlinx.android.synthetic.main.my_goods_evaluate.*

class MyGoodsEvaluateAct : BaseActivity(), MyGoodsEvaluateContract.IView,
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    // Created in initData; every refresh and load-more request goes through it.
    private lateinit var mPresenter: MyGoodsEvaluateContract.IPresenter
    private lateinit var mAdapter: MyGoodsEvaluateAdapter

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyGoodsEvaluateAct::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.my_goods_evaluate)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    override fun showLoadingView(active: Boolean) {
        // The refresh indicator changes 500 ms later on the view's message queue, so a quick show
        // followed by a hide is still applied in the order it was posted.
        mRefreshLayout.postDelayed({ mRefreshLayout.isRefreshing = active }, 500)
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
        // Unchecked cast: the list is handed to the adapter as MyEvaluateBean items, so the
        // presenter must pass only such elements, and the same holds for addData.
        mAdapter.setNewData(data as MutableList<MyEvaluateBean>)
    }

    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<MyEvaluateBean>)
    }

    override fun noMoreData() {
        // These three calls drive the adapter's load-more footer: end of data, a failed page that
        // can be retried, or a finished page.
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
        (setTitle("商品评价"))
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = MyGoodsEvaluateAdapter(R.layout.item_goods_evaluate, ArrayList())
        mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        mPresenter = MyGoodsEvaluatePresenter(this)
        onRefresh()
    }

    override fun initListener() {
        setNavigationClickListener { finish() }
        mRefreshLayout.setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)
    }

    override fun isAlive(): Boolean {
        // Reports the view as alive until the activity starts finishing.
        return !isFinishing
    }

    override fun onRefresh() {
        // 0 asks for a fresh first load; onLoadMoreRequested passes 1 to ask for the next page.
        mPresenter.getData(0)
    }

    override fun onLoadMoreRequested() {
        mPresenter.getData(1)
    }



}

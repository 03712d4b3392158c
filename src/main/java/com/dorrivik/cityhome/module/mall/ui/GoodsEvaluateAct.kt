/*
 * Lists the evaluations for one goods item, whose id and screen title arrive as intent extras set
 * by start. GoodsEvaluatePresenter drives the screen through the message-list view contract,
 * switching loading, error, empty and content views and replacing or appending EvaluateGoodsBean
 * rows. Pull-to-refresh calls getData with 0 and the goods id, and reaching the list end calls it
 * with 1, so every page belongs to the same item.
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
import com.dorrivik.cityhome.bean.EvaluateGoodsBean
import com.dorrivik.cityhome.module.mall.adapter.GoodsEvaluateAdapter
import com.dorrivik.cityhome.module.mall.presenter.GoodsEvaluatePresenter
import com.dorrivik.cityhome.module.message.contract.MessageCommonContract
import kotlinx.android.synthetic.main.act_goods_evaluate.*

/**
 * 商品评价列表
 */
class GoodsEvaluateAct: BaseActivity(), MessageCommonContract.IView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    companion object {
        /**
         * Stores the two extras that initView and initData read; launching the screen without them
         * makes their !! reads throw.
         */
        fun start(context: Context, title: String, goodsId: String) {
            val intent = Intent(context, GoodsEvaluateAct::class.java)
            intent.putExtra("goodsId", goodsId)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    private var mGoodsId: String? = null
    private lateinit var mPresenter: MessageCommonContract.IPresenter
    private lateinit var mAdapter : GoodsEvaluateAdapter

    private var mTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_goods_evaluate)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    override fun showLoadingView(active: Boolean) {
        // The refreshing flag changes only after 500 ms; calls posted with the same delay run in
        // the order they were posted, so a false sent right after a true still leaves the spinner
        // hidden.
        mRefreshLayout.postDelayed({
            mRefreshLayout.isRefreshing = active
        }, 500)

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
        // The cast is unchecked, so the presenter must pass lists of EvaluateGoodsBean; this
        // replaces all rows, while addData below appends a page.
        mAdapter.setNewData(data as MutableList<EvaluateGoodsBean>)
    }

    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<EvaluateGoodsBean>)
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

    // Must run before initListener, which attaches the load-more listener to the mAdapter created
    // here.
    override fun initView() {
        showNavigationIcon()
        mTitle = intent.getStringExtra("title")
        setTitle(mTitle!!, 1)

        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = GoodsEvaluateAdapter(R.layout.item_goods_evaluate_list, mutableListOf())
        mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        // mGoodsId and mPresenter must be set before onRefresh, which uses both; there is no
        // reload in onResume, so the list changes only by pull or by paging.
        mGoodsId = intent?.getStringExtra("goodsId")
        mPresenter = GoodsEvaluatePresenter(this)
        onRefresh()
    }

    override fun initListener() {
        mRefreshLayout!!.setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)
    }

    override fun isAlive() = !isFinishing
    override fun onRefresh() {
        mPresenter.getData(0, mGoodsId!!)
    }

    override fun onLoadMoreRequested() {
        mPresenter.getData(1, mGoodsId!!)
    }
}

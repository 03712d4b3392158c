/*
 * Shows the user's score and a two-column grid of goods that can be bought with points, all filled
 * in by a presenter. onCreate builds the views and adapter, then creates the presenter and asks it
 * for goods and the user's info, then wires the listeners. The presenter reports back through the
 * IView methods: the score text, a fresh or appended goods list, the load-more state and the
 * loading spinner. Pull-to-refresh asks for goods with argument 0 and the adapter's load-more asks
 * with 1. The text buttons open the score details, score orders or a full exchange list.
 */
package com.dorrivik.cityhome.module.score.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.GoodsBean
import com.dorrivik.cityhome.module.mall.ui.FeatureAndLiftAct
import com.dorrivik.cityhome.module.mine.ui.OpenMemberRecordAct
import com.dorrivik.cityhome.module.score.adapter.MyScoreGoodsAdapter
import com.dorrivik.cityhome.module.score.contract.MyScoreContract
import com.dorrivik.cityhome.module.score.presenter.MyScorePresenter
import com.dorrivik.cityhome.view.GridSpaceItemDecoration
import kotlinx.android.synthetic.main.act_my_score.*

/**
 * @Description: 我的积分
 */

class MyScoreAct : BaseActivity(), MyScoreContract.IView, SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    // Created in initData, so refresh, load-more and click callbacks only work once initData has
    // run.
    private lateinit var mPresenter: MyScoreContract.IPresenter
    // Created in initView, before initData and initListener, because both of those use it.
    private lateinit var mAdapter: MyScoreGoodsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_my_score)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    override fun setScore(score: String) {
        tvScore.text = score
    }

    // Replaces the whole list, for the first page or a refresh; the elements must be GoodsBean.
    override fun setNewData(data: List<*>) {
        mAdapter.setNewData(data as MutableList<GoodsBean>)
    }

    // Appends a following page after what is already shown.
    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<GoodsBean>)
    }

    // Tells the adapter there are no further pages, so it stops calling onLoadMoreRequested.
    override fun noMoreData() {
        mAdapter.loadMoreEnd()
    }

    override fun showEmptyView(active: Boolean) {
    }

    override fun loadMoreFailed() {
        mAdapter.loadMoreFail()
    }

    override fun onLoadMoreComplete() {
        mAdapter.loadMoreComplete()
    }

    override fun showErrorView(active: Boolean) {
    }

    override fun initView() {
        showNavigationIcon()
        setTitle("我的积分")
        mAdapter = MyScoreGoodsAdapter(R.layout.adapter_mall_goods_recommend, ArrayList())
        // Two columns here; the span count passed to GridSpaceItemDecoration below must match.
        mRecyclerView.layoutManager = GridLayoutManager(this, 2)
        // The spacing values are given in dp and converted to pixels for the current screen
        // density.
        mRecyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                DensityUtil.dip2px(this, 5F),
                DensityUtil.dip2px(this, 10F),
                2, true
            )
        )
        mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        mPresenter = MyScorePresenter(this)
        mPresenter.getScoreGoods(0)
        mPresenter.getMyInfo()
    }

    override fun initListener() {
        setNavigationClickListener { finish() }
        tvScoreDetails.setOnClickListener(this)
        tvScoreOrder.setOnClickListener(this)
        tvMore.setOnClickListener(this)
        mRefreshLayout.setOnRefreshListener(this)
        // Binding to mRecyclerView lets the adapter call onLoadMoreRequested as the end of the
        // list scrolls into view.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)
        // The position indexes the adapter's current data, so the id always belongs to the tapped
        // item.
        mAdapter.setOnItemClickListener { _, _, position ->
            ScoreGoodsDetailsAct.start(this, mAdapter.data[position].id)
        }
    }

    // Turns false as soon as the activity starts finishing.
    override fun isAlive(): Boolean {
        return !isFinishing
    }

    // The pull-to-refresh spinner doubles as the loading indicator.
    override fun showLoadingView(active: Boolean) {
        mRefreshLayout.isRefreshing = active
    }

    override fun showContentView(active: Boolean) {
        mRecyclerView.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun onRefresh() {
        mPresenter.getScoreGoods(0)
    }

    override fun onLoadMoreRequested() {
        mPresenter.getScoreGoods(1)
    }

    override fun onClick(v: View?) {
        // Each clickable view registered in initListener is routed here by its id.
        when (v!!.id) {
            R.id.tvMore -> {
                FeatureAndLiftAct.start(this, "3", "积分兑换")
            }
            R.id.tvScoreDetails -> {
                OpenMemberRecordAct.start(this, 2)
            }
            R.id.tvScoreOrder -> {
                //积分订单
                ScoreOrderAct.start(this)
            }
        }
    }
}

/*
 * Shows a paged list of GoodsBean items with pull-to-refresh. Every fetch calls the presenter's
 * getData with "3" as the second argument. The first argument is 0 for the lazy first load and for
 * a pull-to-refresh, and 1 when the adapter asks for the next page. The presenter replies with
 * setNewData to replace the list or addData to append to it, one of the three load-more endings,
 * and the show*View toggles. Tapping a row's rtQg child opens MallSecKillDetailsAct for that item.
 */
package com.dorrivik.cityhome.module.mall.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseLazyFragment
import com.dorrivik.cityhome.bean.GoodsBean
import com.dorrivik.cityhome.module.mall.adapter.GroupSpecialAdapter
import com.dorrivik.cityhome.module.mall.contract.GroupSpecialContract
import com.dorrivik.cityhome.module.mall.presenter.GroupSpecialPresenter
import kotlinx.android.synthetic.main.act_group_special.*

class PtzqFg : BaseLazyFragment(), GroupSpecialContract.IView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    // Created in initView; initListener and every data callback use it, so initView must run
    // first.
    private lateinit var mAdapter: GroupSpecialAdapter
    private lateinit var mPresenter: GroupSpecialContract.IPresenter

    override fun getLayout(): Int {
        return R.layout.act_group_special
    }

    override fun lazyLoadData() {
        mPresenter.getData(0,"3")
    }

    override fun showLoadingView(active: Boolean) {
        // The swipe spinner also serves as the loading indicator.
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

    // The list is cast unchecked to the adapter's GoodsBean items, which the click handler reads.
    override fun setNewData(data: List<*>) {
        mAdapter.setNewData(data as MutableList<GoodsBean>)
    }

    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<GoodsBean>)
    }

    override fun noMoreData() {
        // Marks the end of paging, so the adapter stops calling onLoadMoreRequested.
        mAdapter.loadMoreEnd()
    }

    // After each load-more request the adapter waits for this, noMoreData or onLoadMoreComplete
    // before it can request another page.
    override fun loadMoreFailed() {
        mAdapter.loadMoreFail()
    }

    override fun onLoadMoreComplete() {
        mAdapter.loadMoreComplete()
    }

    override fun initView() {
        showNavigationIcon()
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mAdapter = GroupSpecialAdapter(R.layout.item_group_special, arrayListOf())
        mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        mPresenter = GroupSpecialPresenter(this)
    }

    override fun initListener() {
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list scrolls
        // to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)
        mRefreshLayout.setOnRefreshListener(this)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.rtQg -> {
                    val bean = mAdapter.data[position] as GoodsBean
                    // Position indexes the adapter's current data list; if the fragment has no
                    // context, nothing opens.
                    context?.let { MallSecKillDetailsAct.start(it, 2,bean.id,"3") }
                }
            }
        }
    }

    override fun isAlive(): Boolean {
        return activity != null && !requireActivity().isFinishing && isAdded
    }

    override fun onRefresh() {
        mPresenter.getData(0,"3")
    }

    override fun onLoadMoreRequested() {
        mPresenter.getData(1,"3")
    }
}

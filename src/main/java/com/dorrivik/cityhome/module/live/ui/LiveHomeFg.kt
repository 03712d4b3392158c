/*
 * Shows live rooms in a two-column grid, with pull-to-refresh and paged loading driven by
 * LiveHomePresenter. The presenter is created in initData and reports back through the IView
 * callbacks: loading, error, empty and content visibility, list replace or append, and load-more
 * state. lazyLoadData starts both the first page request and the merchant check, and the merchant
 * check can add the right-hand title action. initListener uses mAdapter, so initView must run
 * before it. A bus subscription opened in initListener also triggers a reload and is disposed in
 * onDestroyView.
 */
package com.dorrivik.cityhome.module.live.ui

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseLazyFragment
import com.dorrivik.cityhome.bean.LiveRoomBean
import com.dorrivik.cityhome.event.EventLiveHome
import com.dorrivik.cityhome.module.live.adapter.LiveHomeAdapter
import com.dorrivik.cityhome.module.live.contract.LiveHomeContract
import com.dorrivik.cityhome.module.live.presenter.LiveHomePresenter
import com.dorrivik.cityhome.utils.RxBus
import com.dorrivik.cityhome.view.GridSpaceItemDecoration

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_live_home.*

class LiveHomeFg : BaseLazyFragment(), LiveHomeContract.IView,
    SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    // Created in initData; every data request in this fragment goes through it.
    private lateinit var mPresenter: LiveHomeContract.IPresenter
    private lateinit var mAdapter: LiveHomeAdapter
    // Holds the RxBus subscription so onDestroyView can end it.
    private lateinit var mDisposable: Disposable

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindFragment(view)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_live_home
    }

    override fun initView() {
        setTitle("直播大厅", 1)
        // Two columns, matching the span count of 2 given to the item decoration below.
        mRecyclerView.layoutManager = GridLayoutManager(context, 2)
        // Converts 5dp into pixels for both spacing arguments; the span count 2 must stay in step
        // with the GridLayoutManager.
        mRecyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                DensityUtil.dip2px(
                    context,
                    5f
                ), DensityUtil.dip2px(context, 5f), 2,true
            )
        )
        // Starts empty and is filled only through setNewData and addData.
        mAdapter = LiveHomeAdapter(R.layout.item_live_home_list, ArrayList())
        mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        mPresenter = LiveHomePresenter(this)
    }

    override fun initListener() {

        mRefreshLayout.setOnRefreshListener(this)
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list scrolls
        // near its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)

        // Opens the viewer for the tapped room, passing the room's shopId and id.
        mAdapter.setOnItemClickListener { adapter, view, position ->

            val data = mAdapter.data[position] as LiveRoomBean

            LookLiveAct.start(requireContext(), data.shopId, data.id)
        }


        // Reload the list when a live-home event is posted on the bus
        mDisposable = RxBus.getDefault().toObservable()
            .subscribe {

                // The bus delivers every event type, and only EventLiveHome restarts the list from
                // the first request.
                if (it is EventLiveHome) {
                    onRefresh()
                }
            }

    }

    // Counts as alive only while the activity exists, is not finishing and the fragment is
    // attached.
    override fun isAlive() = activity != null && !requireActivity().isFinishing && isAdded

    override fun isMerchants(isMerchant: Boolean, shopId: String) {
        // Non-merchants get no right-hand action at all.
        if (isMerchant) {
            setRightText("开直播")
            setRightTextColor(ContextCompat.getColor(requireContext(), R.color.color_black_66))

            setRightTextClickListener {
                LiveOpenAct.start(requireContext(), shopId)
            }
        }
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
        // Assumes the elements are LiveRoomBean, because the click handler casts them to that
        // type.
        mAdapter.setNewData(data as MutableList<LiveRoomBean>)
    }

    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<LiveRoomBean>)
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

    // Runs on first visibility; the merchant result comes back through isMerchants.
    override fun lazyLoadData() {
        mPresenter.getData(0)
        mPresenter.isMerchants()
    }

    // Swipe-to-refresh and bus events both send 0, while onLoadMoreRequested sends 1.
    override fun onRefresh() {
        mPresenter.getData(0)
    }

    override fun onLoadMoreRequested() {
        mPresenter.getData(1)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Skips the call when the subscription has already ended.
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
    }
}

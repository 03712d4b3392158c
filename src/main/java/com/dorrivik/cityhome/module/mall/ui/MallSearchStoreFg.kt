/*
 * Shows a paged list of stores that match a search keyword, with three sort choices, in a lazily
 * loaded fragment. initData reads the keyword from the arguments and builds the presenter. The
 * first lazy load, pull-to-refresh, sort clicks and keyword events all request page 0, while
 * load-more passes 1 instead. The presenter answers through the IView methods, which replace or
 * append adapter data and toggle the loading, error, empty and content views. mKeyword and
 * mSortType are the query state that every request reads.
 */
package com.dorrivik.cityhome.module.mall.ui

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseLazyFragment
import com.dorrivik.cityhome.event.EventKeywords
import com.dorrivik.cityhome.module.mall.adapter.MallStoreAdapter
import com.dorrivik.cityhome.module.mall.contract.MallSearchGoodsStoreContract
import com.dorrivik.cityhome.module.mall.presenter.MallSearchGoodsPresenter
import com.dorrivik.cityhome.module.shopping.ui.ShoppingHomeAct
import com.dorrivik.cityhome.utils.RxBus

import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_mall_search_store.*

/**
 * desc   :商城搜索店铺
 */
class MallSearchStoreFg : BaseLazyFragment(), MallSearchGoodsStoreContract.IView
        ,View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    // Set from the "keyword" argument and replaced by keyword events. Every request reads it with
    // !!, so a missing argument throws on the first load.
    private var mKeyword: String? = null

    private lateinit var mAdapter: MallStoreAdapter

    // Sort code sent with each request: "1" for all, "2"/"3" for the count column, "4"/"5" for the
    // credit column.
    private var mSortType: String = "1"

    // lateinit and created in initData, so lazyLoadData and every listener need initData to have
    // run first.
    private lateinit var mPresenter: MallSearchGoodsStoreContract.IPresenter

    // Event bus subscription made in initListener; onDestroyView disposes it so events stop
    // reaching this fragment's views.
    private lateinit var mDisposable: Disposable

    override fun getLayout(): Int {
        return R.layout.fragment_mall_search_store
    }

    override fun initView() {
        mAdapter = MallStoreAdapter(R.layout.item_mall_search_store, ArrayList())
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mRecyclerView.adapter = mAdapter
    }

    override fun lazyLoadData() {
        // First page for the current keyword and sort, using the same call as refresh and the sort
        // buttons.
        mPresenter.getStoreData(0, mKeyword!!, mSortType)
    }

    override fun initData() {
        mKeyword = requireArguments().getString("keyword")

        mPresenter = MallSearchGoodsPresenter(requireContext(), this)
    }

    override fun initListener() {
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)
        mRefreshLayout.setOnRefreshListener(this)

        tvAll.setOnClickListener(this)
        llCount.setOnClickListener(this)
        llCredit.setOnClickListener(this)

        // Any EventKeywords replaces the stored keyword and reloads page 0 with it and the sort
        // type.
        mDisposable = RxBus.getDefault()
                .toObservable()
                .subscribe {
                    when(it) {
                        is EventKeywords -> {
                            mKeyword = it.keywords
                            mPresenter.getStoreData(0, mKeyword!!, mSortType)
                        }
                    }
                }

        // Only the rtJoin child reacts. It opens the shopping home screen with the keyword and the
        // tapped store's id.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when(view.id) {
                R.id.rtJoin -> ShoppingHomeAct.start(requireContext(), mKeyword!!, mAdapter.data[position].id)
            }
        }
    }

    override fun showContentView(active: Boolean) {
        mRecyclerView.visibility = if(active) View.VISIBLE else View.GONE
    }

    override fun setNewData(data: List<*>) {
        // The presenter's list is handed to the adapter as it is and replaces the current rows.
        mAdapter.setNewData(data as MutableList<Nothing>)
    }

    override fun addData(data: List<*>) {
        // Appends the next page below the rows already shown.
        mAdapter.addData(data as MutableList<Nothing>)
    }

    override fun noMoreData() {
        // Puts the adapter's load-more footer into its end state. loadMoreFailed and
        // onLoadMoreComplete set its other two states.
        mAdapter.loadMoreEnd()
    }

    override fun loadMoreFailed() {
        mAdapter.loadMoreFail()
    }

    override fun onLoadMoreComplete() {
        mAdapter.loadMoreComplete()
    }

    override fun showLoadingView(active: Boolean) {
        mRefreshLayout.isRefreshing = active
    }

    override fun showErrorView(active: Boolean) {
        mErrorLayout.visibility = if(active) View.VISIBLE else View.GONE
    }

    override fun showEmptyView(active: Boolean) {
        mEmptyLayout.visibility = if(active) View.VISIBLE else View.GONE
    }

    // A second tap on the count or credit column flips between its two codes. For example, with
    // mSortType "2" a tap on llCount gives "3" and another gives "2"; a tap on llCredit from "3"
    // gives "4".
    override fun onClick(v: View?) {
        when(v!!.id) {
            R.id.tvAll -> {
                mSortType = "1"
                refreshCondition()
            }
            R.id.llCount -> {
                mSortType = if(mSortType == "2") "3" else "2"
                refreshCondition()
            }
            R.id.llCredit -> {
                mSortType = if(mSortType == "4") "5" else "4"
                refreshCondition()
            }
        }
    }

    // Colours the active column's label green and all others grey, points the arrows, then reloads
    // page 0 with the new sort.
    private fun refreshCondition() {
        tvAll.setTextColor(if(mSortType == "1") ContextCompat.getColor(requireContext(), R.color.color_green_298E8D) else ContextCompat.getColor(requireContext(), R.color.color_black_66))
        tvCount.setTextColor(if(mSortType == "2" || mSortType == "3") ContextCompat.getColor(requireContext(), R.color.color_green_298E8D) else ContextCompat.getColor(requireContext(), R.color.color_black_66))
        tvCredit.setTextColor(if(mSortType == "4" || mSortType == "5") ContextCompat.getColor(requireContext(), R.color.color_green_298E8D) else ContextCompat.getColor(requireContext(), R.color.color_black_66))

        if(mSortType == "2" || mSortType == "3") {
            ivCount.setImageResource(R.mipmap.ic_down_normal)
            // For "2" the arrow turns 180 degrees, for "3" it stays at 0; an inactive column
            // always shows 0.
            ivCount.rotation = if(mSortType == "2") 180f else 0f
        } else {
            ivCount.setImageResource(R.mipmap.ic_down_normal)
            ivCount.rotation = 0f
        }

        if(mSortType == "4" || mSortType == "5") {
            ivCredit.setImageResource(R.mipmap.ic_down_normal)
            ivCredit.rotation = if(mSortType == "4") 180f else 0f
        } else {
            ivCredit.setImageResource(R.mipmap.ic_down_normal)
            ivCredit.rotation = 0f
        }

        mPresenter.getStoreData(0, mKeyword!!, mSortType)
    }

    override fun isAlive(): Boolean {
        // The presenter should touch views only while this fragment is attached to an activity
        // that is not finishing.
        return activity != null && !requireActivity().isFinishing && isAdded
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if(!mDisposable.isDisposed)
            mDisposable.dispose()
    }

    override fun onRefresh() {
        mPresenter.getStoreData(0, mKeyword!!, mSortType)
    }

    override fun onLoadMoreRequested() {
        // This is the only request in the class that passes 1 rather than 0 as its first argument.
        mPresenter.getStoreData(1, mKeyword!!, mSortType)
    }

    companion object {

        /**
         * Stores the keyword under "keyword", the key that initData reads back.
         */
        fun newInstance(keyword: String) = MallSearchStoreFg().apply {
            arguments = Bundle().apply {
                putString("keyword", keyword)
            }
        }
    }
}

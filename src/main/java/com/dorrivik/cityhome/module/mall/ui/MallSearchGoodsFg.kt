/*
 * Shows goods search results in a two-column grid and asks the presenter for them by keyword and
 * sort code. The keyword first comes from the "keyword" argument read in initData, and later from
 * EventKeywords posted on RxBus. The sort code is changed by the three header views. Every request
 * goes through mPresenter.getGoodsData, with 0 for a fresh load (lazy load, refresh, sort change,
 * new keyword) and 1 for load-more. The presenter answers through the IView methods, which replace
 * or append adapter data and switch the loading, empty, error and load-more states. lazyLoadData
 * relies on initData having set mPresenter and mKeyword, and the bus subscription made in
 * initListener is disposed in onDestroyView.
 */
package com.dorrivik.cityhome.module.mall.ui

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseLazyFragment
import com.dorrivik.cityhome.bean.GoodsBean
import com.dorrivik.cityhome.event.EventKeywords
import com.dorrivik.cityhome.module.mall.adapter.MallHomeRecommendAdapter
import com.dorrivik.cityhome.module.mall.contract.MallSearchGoodsStoreContract
import com.dorrivik.cityhome.module.mall.presenter.MallSearchGoodsPresenter
import com.dorrivik.cityhome.utils.RxBus
import com.dorrivik.cityhome.view.GridSpaceItemDecoration

import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_mall_search_goods.*

/**
 *搜索---商品Fg
 */
class MallSearchGoodsFg : BaseLazyFragment(), MallSearchGoodsStoreContract.IView,
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    // Holds the RxBus subscription from initListener so onDestroyView can end it.
    private lateinit var mDisposable: Disposable //监听搜索关键字
    private lateinit var mAdapter: MallHomeRecommendAdapter
    private lateinit var mPresenter: MallSearchGoodsStoreContract.IPresenter
    private var mKeyword: String? = null
    // Starts at "1". onClick flips within a pair: the first llCount tap gives "2", the second "3",
    // the third "2" again.
    private var mSortType: String = "1" //排序:1综合,2/3销量,4/5价格

    companion object {
        /**
         * The argument key "keyword" is the same one initData reads back.
         */
        fun newInstance(keyword: String): MallSearchGoodsFg {
            val knowledgeSquareFg = MallSearchGoodsFg()
            val bundle = Bundle()
            bundle.putString("keyword", keyword)
            knowledgeSquareFg.arguments = bundle
            return knowledgeSquareFg
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_mall_search_goods
    }

    override fun initView() {
        //商城首页--推荐
        mAdapter = MallHomeRecommendAdapter(R.layout.adapter_mall_goods_recommend, ArrayList())
        mRecyclerView.layoutManager = GridLayoutManager(context, 2)
        // The 5dp and 0dp gaps are converted to pixels, and the 2 matches the grid's span count.
        mRecyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                DensityUtil.dip2px(context, 5f),
                DensityUtil.dip2px(context, 0f),
                2, true
            )
        )
        mRecyclerView.adapter = mAdapter
    }

    override fun lazyLoadData() {
        // Flag 0 asks for a fresh first page, using the keyword set in initData.
        mPresenter.getGoodsData(0, mKeyword!!, mSortType)
    }

    override fun initData() {
        mKeyword = requireArguments().getString("keyword")
        mPresenter = MallSearchGoodsPresenter(requireContext(), this)
    }

    override fun initListener() {
        // Every RxBus event reaches this subscriber, but only EventKeywords triggers a load. Its
        // keyword is kept in mKeyword, so later refresh, sort and load-more calls use it too.
        mDisposable = RxBus.getDefault().toObservable().subscribe {
            when (it) {
                is EventKeywords -> {
                    mKeyword = it.keywords
                    mPresenter.getGoodsData(0, it.keywords, mSortType)
                }
            }
        }
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)
        mRefreshLayout.setOnRefreshListener(this)
        tvAll.setOnClickListener(this)
        llCount.setOnClickListener(this)
        llPrice.setOnClickListener(this)

        // The position indexes mAdapter.data directly, and the clicked item's id is passed to the
        // detail screen with 0 and "" as they stand.
        mAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val goodsBean = mAdapter.data[position] as GoodsBean
                MallSecKillDetailsAct.start(requireContext(), 0, goodsBean.id, "")
            }
    }

    override fun showContentView(active: Boolean) {
        mRecyclerView.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun setNewData(data: List<*>) {
        // Replaces the whole list with a fresh result, and the cast expects GoodsBean items from
        // the presenter.
        mAdapter.setNewData(data as MutableList<GoodsBean>?)
    }

    override fun addData(data: List<*>) {
        // Appends a following page below the items already shown.
        mAdapter.addData(data as MutableList<GoodsBean>)
    }

    override fun noMoreData() {
        // Marks the adapter's load-more footer as finished, so no further page is requested from
        // it.
        mAdapter.loadMoreEnd()
    }

    override fun loadMoreFailed() {
        mAdapter.loadMoreFail()
    }

    override fun onLoadMoreComplete() {
        mAdapter.loadMoreComplete()
    }

    override fun showLoadingView(active: Boolean) {
        // The pull-to-refresh spinner also serves as the loading indicator.
        mRefreshLayout.isRefreshing = active
    }

    override fun showErrorView(active: Boolean) {
        mErrorLayout.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun showEmptyView(active: Boolean) {
        mEmptyLayout.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun isAlive(): Boolean {
        // Returns false once the host activity is gone or finishing, or the fragment is detached.
        return activity != null && !requireActivity().isFinishing && isAdded
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
    }

    override fun onClick(v: View?) {
        // A tvAll tap always resets the code to "1". From "4", an llPrice tap gives "5", and from
        // "2" it gives "4", because leaving another group enters at the lower code.
        when (v!!.id) {
            R.id.tvAll -> {
                mSortType = "1"
                refreshCondition()
            }
            R.id.llCount -> {
                mSortType = if (mSortType == "2") {
                    "3"
                } else {
                    "2"
                }
                refreshCondition()
            }
            R.id.llPrice -> {
                mSortType = if (mSortType == "4") {
                    "5"
                } else {
                    "4"
                }
                refreshCondition()
            }
        }
    }

    // Turns the active group's label green and the others grey, sets both arrows, then reloads
    // page 0 with the new sort.
    private fun refreshCondition() {
        tvAll.setTextColor(
            if (mSortType == "1") {
                ContextCompat.getColor(requireContext(), R.color.color_green_298E8D)
            } else {
                ContextCompat.getColor(requireContext(), R.color.color_black_66)
            }
        )
        tvCount.setTextColor(
            if (mSortType == "2" || mSortType == "3") {
                ContextCompat.getColor(requireContext(), R.color.color_green_298E8D)
            } else {
                ContextCompat.getColor(requireContext(), R.color.color_black_66)
            }
        )
        tvPrice.setTextColor(
            if (mSortType == "4" || mSortType == "5") {
                ContextCompat.getColor(requireContext(), R.color.color_green_298E8D)
            } else {
                ContextCompat.getColor(requireContext(), R.color.color_black_66)
            }
        )
        // The icon is set in both branches. Only the active group's rotation changes: 180 for "2"
        // and "4", 0 for "3" and "5". An inactive arrow goes back to 0.
        if (mSortType == "2" || mSortType == "3") {
            ivCount.setImageResource(R.mipmap.ic_down_normal)
            ivCount.rotation = if (mSortType == "2") 180f else 0f
        } else {
            ivCount.setImageResource(R.mipmap.ic_down_normal)
            ivCount.rotation = 0f
        }
        if (mSortType == "4" || mSortType == "5") {
            ivPrice.setImageResource(R.mipmap.ic_down_normal)
            ivPrice.rotation = if (mSortType == "4") 180f else 0f
        } else {
            ivPrice.setImageResource(R.mipmap.ic_down_normal)
            ivPrice.rotation = 0f
        }
        // A sort change starts over from the first page rather than appending.
        mPresenter.getGoodsData(0, mKeyword!!, mSortType)
    }

    override fun onRefresh() {
        // Pull-to-refresh keeps the current keyword and sort code.
        mPresenter.getGoodsData(0, mKeyword!!, mSortType)
    }

    override fun onLoadMoreRequested() {
        // Flag 1 asks for further results, which arrive through addData.
        mPresenter.getGoodsData(1, mKeyword!!, mSortType)
    }
}

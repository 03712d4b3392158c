/*
 * Shows a two-column grid of goods for one shop and type, with pull-to-refresh and load-more
 * driven by a presenter. newInstance stores type and shopId in the arguments, and initData reads
 * them back and builds the presenter with this fragment as its view. Refresh and the lazy first
 * load request mode 0, and load-more requests mode 1. The IView callbacks below replace or append
 * adapter rows and switch the refresh spinner, the load-more footer and the empty and error
 * layouts.
 */
package com.dorrivik.cityhome.module.shopping.ui

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseLazyFragment
import com.dorrivik.cityhome.bean.GoodsBean
import com.dorrivik.cityhome.module.mall.adapter.MallHomeRecommendAdapter
import com.dorrivik.cityhome.module.mall.ui.MallSecKillDetailsAct
import com.dorrivik.cityhome.module.shopping.contract.ShoppingfgContract
import com.dorrivik.cityhome.module.shopping.presenter.ShoppingFgPresenter
import com.dorrivik.cityhome.view.GridSpaceItemDecoration
import kotlinx.android.synthetic.main.item_shopping_fg.*

class ShoppingFragment : BaseLazyFragment(), ShoppingfgContract.IView, SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    private lateinit var mPresenter: ShoppingfgContract.IPresenter
    private lateinit var mAdapter: MallHomeRecommendAdapter
    private var mType: String? = null
    private var shopId: String? = null

    companion object {
        fun newInstance(type: String, shopId: String): ShoppingFragment {
            val fragment = ShoppingFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("shopId", shopId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun getLayout(): Int {
        return R.layout.item_shopping_fg
    }

    override fun initData() {
        // requireArguments throws when no arguments were set, so the fragment is meant to be made
        // through newInstance; a missing key leaves the field null and makes the !! in onRefresh
        // throw.
        mType = requireArguments().getString("type")
        shopId = requireArguments().getString("shopId")


        mPresenter = ShoppingFgPresenter(this)

    }

    // This reads mAdapter, which is only assigned in initView, so initView has to run first or the
    // lateinit access throws.
    override fun initListener() {
        mRefreshLayout.setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)
        // i is the adapter position, so data[i] is the tapped goods and its id selects the detail
        // screen.
        mAdapter.setOnItemClickListener { _, _, i ->
            MallSecKillDetailsAct.start(requireContext(), 0,(mAdapter.data[i] as GoodsBean).id,"")
        }
    }

    override fun isAlive(): Boolean {
        // The null check comes first, so requireActivity, which throws when the fragment is
        // detached, runs only when an activity exists.
        return activity != null && !requireActivity().isFinishing && this.isAdded
    }

    override fun showContentView(active: Boolean) {
        mRecyclerView.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun setNewData(data: List<*>) {
        // This replaces every row after a refresh, while addData below appends a loaded page to
        // the end.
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

    override fun showLoadingView(active: Boolean) {
        mRefreshLayout.isRefreshing = active
    }

    override fun showErrorView(active: Boolean) {
        mErrorLayout.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun showEmptyView(active: Boolean) {
        mEmptyLayout.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun initView() {
        mRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // The span count of 2 matches the GridLayoutManager's two columns, and the spacing is
        // converted from dp to pixels.
        mRecyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                DensityUtil.dip2px(requireContext(), 5f),
                DensityUtil.dip2px(requireContext(), 0f),
                2,
                true
            )
        )
        mAdapter = MallHomeRecommendAdapter(R.layout.adapter_mall_goods_recommend, ArrayList())
        mRecyclerView.adapter = mAdapter
    }

    override fun lazyLoadData() {
        onRefresh()
    }

    override fun onRefresh() {
        // Mode 0 asks for a fresh first page, and onLoadMoreRequested passes 1 for the next page
        // of the same type and shop.
        mPresenter.getData(0, mType!!,shopId!!)
    }

    override fun onLoadMoreRequested() {
        mPresenter.getData(1, mType!!,shopId!!)
    }
}

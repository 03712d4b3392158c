/*
 * Shows, in a lazily loaded fragment, the flash-sale items for one id and type, fetched page by
 * page from MallSecKillFgPresenter, with pull-to-refresh and load-more. The presenter calls back
 * setNewData, addData, the load-more state methods and the loading, error, empty and content
 * toggles, and each toggle drives its own layout. The id and type come only from the arguments
 * that newInstance writes. initData reads them and creates the presenter and adapter, which
 * onRefresh, onLoadMoreRequested and initListener all rely on.
 */
package com.dorrivik.cityhome.module.mine.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseLazyFragment
import com.dorrivik.cityhome.module.mall.adapter.MallSecKillAdapter
import com.dorrivik.cityhome.module.mall.contract.MallSecKillFgContract
import com.dorrivik.cityhome.module.mall.presenter.MallSecKillFgPresenter
import com.dorrivik.cityhome.module.mall.ui.MallSecKillDetailsAct
import kotlinx.android.synthetic.main.fragment_common_message.*

/**
 * des 秒杀
 */
class MallSecKillFragment : BaseLazyFragment(), MallSecKillFgContract.IView,
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private var mType: String? = null
    private lateinit var mPresenter: MallSecKillFgContract.IPresenter
    private var mId: String? = null
    private lateinit var mAdapter: MallSecKillAdapter


    companion object {
        //未开始
        const val NOT_BEGIN = "1"

        //进行中
        const val IN_PROGRESS = "2"

        //已结束
        const val HAS_END = "3"
        fun newInstance(id: String, type: String): MallSecKillFragment {
            val fragment = MallSecKillFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindFragment(view)
    }


    override fun getLayout(): Int {
        return R.layout.fragment_common_message
    }

    override fun isAlive(): Boolean {
        // Returns false once the fragment is detached or its host is finishing. activity is tested
        // first so that requireActivity cannot throw.
        return activity != null && !requireActivity().isFinishing && isAdded
    }

    override fun showContentView(active: Boolean) {
        mRecyclerView.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun initData() {
        mPresenter = MallSecKillFgPresenter(requireContext(), this)
        mId = requireArguments().getString("id")
        mType = requireArguments().getString("type")
        mAdapter = MallSecKillAdapter(R.layout.item_mall_sec_kill, arrayListOf())
        mRecyclerView.adapter = mAdapter
        // The !! throws if the type argument is missing, which newInstance never allows. The
        // adapter gets the type before any data arrives.
        mAdapter.setType(mType!!)

    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)
        // Only taps on the rtQg child react. Such a tap opens the details screen with the tapped
        // item's id and the fixed arguments 1 and "4".
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.rtQg -> {
                    val item = mAdapter.data[position]
                    MallSecKillDetailsAct.start(requireContext(), 1, item.id, "4")
                }
            }

        }

    }

    override fun showLoadingView(active: Boolean) {
        mRefreshLayout.isRefreshing = active

    }

    override fun showErrorView(active: Boolean) {
        mErrorLayout.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun setNewData(data: List<*>) {
        mAdapter.setNewData(data as MutableList<Nothing>?)
    }

    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<Nothing>)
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

    override fun showEmptyView(active: Boolean) {
        mEmptyLayout.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    // The first fetch goes through the refresh path, so the first load and a pull-to-refresh send
    // the same request.
    override fun lazyLoadData() {
        onRefresh()
    }

    override fun onRefresh() {
        mPresenter.getData(0, mId!!)
    }

    // Uses the same id as onRefresh, with 1 instead of 0. Both !! need initData to have read the
    // id argument first.
    override fun onLoadMoreRequested() {
        mPresenter.getData(1, mId!!)
    }
}

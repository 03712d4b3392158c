/*
 * A lazily loaded fragment that lists score orders of one type in pages. newInstance stores the
 * type, and initData reads it and creates ScoreOrderFgPresenter. lazyLoadData and pull-to-refresh
 * call getData with 0, and load-more calls it with 1. The presenter reports back through IView
 * methods, which switch between loading, error, empty and content views and then replace or append
 * rows. Row buttons open the logistics page or a confirm-receipt dialog, and tapping a row opens
 * ScoreOrderDetailsAct.
 */
package com.dorrivik.cityhome.module.score.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseLazyFragment
import com.dorrivik.cityhome.bean.ScoreOrderBean
import com.dorrivik.cityhome.module.mine.ui.CheckLogisticsAct
import com.dorrivik.cityhome.module.order.contract.MyOrderFragmentContract
import com.dorrivik.cityhome.module.score.adapter.ScoreOrderAdapter
import com.dorrivik.cityhome.module.score.presenter.ScoreOrderFgPresenter
import com.dorrivik.cityhome.view.pop.CommonPopDialog
import com.dorrivik.cityhome.view.pop.OnCommonConfirmClickListener

import kotlinx.android.synthetic.main.fragment_common_message.*

class ScoreOrderFragment : BaseLazyFragment(), MyOrderFragmentContract.IView,
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    // Created in initView with an empty list; initListener attaches its listeners, so it must
    // exist by then.
    private lateinit var mAdapter: ScoreOrderAdapter
    private lateinit var mPresenter: MyOrderFragmentContract.IPresenter
    // Comes from the fragment arguments; the !! in each getData call throws if the fragment was
    // built without the "type" argument that newInstance sets.
    private var mType: String? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindFragment(view)
    }

    // After a receipt is confirmed, the list is reloaded with the same request that
    // pull-to-refresh uses.
    override fun setConfirmSuccess() {
        onRefresh()
    }

    override fun showLoadingView(active: Boolean) {
        // The swipe layout's own spinner serves as the loading indicator.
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
        // The list must hold ScoreOrderBean items; setNewData replaces all rows while addData
        // appends a page.
        mAdapter.setNewData(data as MutableList<ScoreOrderBean>)
    }

    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<ScoreOrderBean>)
    }

    override fun noMoreData() {
        // loadMoreEnd stops further load-more requests, loadMoreFail shows a retry footer, and
        // loadMoreComplete re-enables loading the next page.
        mAdapter.loadMoreEnd()
    }

    override fun loadMoreFailed() {
        mAdapter.loadMoreFail()
    }

    override fun onLoadMoreComplete() {
        mAdapter.loadMoreComplete()
    }

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = ScoreOrderAdapter(R.layout.item_score_order_list, mutableListOf())
        mRecyclerView.adapter = mAdapter
    }

    override fun lazyLoadData() {
        // The first load, run when the fragment becomes visible, uses mode 0 just like a refresh.
        mPresenter.getData(0, mType!!)
    }

    override fun initData() {
        // requireArguments throws if no arguments bundle was set.
        mType = requireArguments().getString("type")
        mPresenter = ScoreOrderFgPresenter(this)
    }

    override fun initListener() {
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested as the user scrolls
        // near the end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)
        mRefreshLayout.setOnRefreshListener(this)

        // position indexes mAdapter.data, the same list that setNewData and addData fill.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.rtLogistics -> {
                    //查看物流信息
                    val bean = mAdapter.data[position] as ScoreOrderBean
                    // Forwards the row's courier name, icon, item count, courier code and tracking
                    // number to the logistics page.
                    CheckLogisticsAct.start(
                        requireContext(),
                        bean.kuaidiName,
                        bean.kuaidiIcon,
                        bean.num,
                        bean.kuaidiCode,
                        bean.kuaidiDanhao
                    )
                }
                R.id.rtReceipt -> {
                    val bean = mAdapter.data[position] as ScoreOrderBean
                    // Receipt is confirmed only after the user accepts the dialog; cancelling
                    // sends nothing.
                    showConfirmReceiptDialog(bean.id)
                }
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position] as ScoreOrderBean
            ScoreOrderDetailsAct.start(requireContext(), item.id)
        }
    }


    private fun showConfirmReceiptDialog(orderId: String) {
        CommonPopDialog.Builder(requireContext())
            .setTitle("您确定已经收到货了吗？")
            .setCancelText("取消")
            .setConfirmText("确定")
            .setOnCommonConfirmClickListener(object : OnCommonConfirmClickListener {
                override fun onConfirm() {
                    mPresenter.confirmReceipt(orderId)
                }
            }).create().showAtLocation(mRefreshLayout, Gravity.NO_GRAVITY, 0, 0)
    }


    override fun isAlive(): Boolean {
        // The null check comes first so that requireActivity cannot throw after the fragment has
        // detached.
        return activity != null && !requireActivity().isFinishing && isAdded
    }

    override fun onRefresh() {
        mPresenter.getData(0, mType!!)
    }

    override fun onLoadMoreRequested() {
        // Mode 1 asks for the next page, which arrives through addData.
        mPresenter.getData(1, mType!!)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_common_message
    }

    companion object {

        /**
         *  积分商城订单
         */
        fun newInstance(type: String): ScoreOrderFragment {
            // The type lives in the arguments bundle rather than a constructor parameter, so it
            // survives when the system recreates the fragment through its no-argument constructor.
            val fragment = ScoreOrderFragment()
            val args = Bundle()
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Shows one filtered list of the user's orders, with the filter string taken from the "type"
 * argument that newInstance stores. The fragment is the view side of MyOrderContract: it asks
 * MyOrderFgPresenter for pages through getData, and the presenter reports back through the IView
 * methods, which drive the refresh spinner, loading dialog, empty/error/content views and adapter
 * paging. Row buttons either open another screen or show a confirm dialog that calls the
 * presenter. Order ids saved when a pay, cancel or evaluate flow starts make the RxBus
 * subscription reload only the instance that began that flow.
 */
package com.dorrivik.cityhome.module.order.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseLazyFragment
import com.dorrivik.cityhome.bean.MyOrderBean
import com.dorrivik.cityhome.event.EventOrderCancel
import com.dorrivik.cityhome.event.EventOrderEvaluate
import com.dorrivik.cityhome.event.EventPayStatus
import com.dorrivik.cityhome.module.mall.ui.MallOrderPayAct
import com.dorrivik.cityhome.module.mine.ui.CheckLogisticsAct
import com.dorrivik.cityhome.module.order.adapter.MyOrderAdapter
import com.dorrivik.cityhome.module.order.contract.MyOrderContract
import com.dorrivik.cityhome.module.order.presenter.MyOrderFgPresenter
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import com.dorrivik.cityhome.utils.RxBus
import com.dorrivik.cityhome.view.pop.CommonPopDialog
import com.dorrivik.cityhome.view.pop.OnCommonConfirmClickListener
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_common_message.*

/**
 * 我的订单
 */
class MyOrderFragment :BaseLazyFragment(),MyOrderContract.IView,SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener{

    // Bus subscription made in initListener and disposed in onDestroyView.
    private lateinit var mDisposable: Disposable
    private lateinit var mPresenter: MyOrderContract.IPresenter
    private lateinit var mAdapter:MyOrderAdapter
    // Set only when this fragment starts a cancel flow. The bus handler clears it after reloading,
    // so null means no cancel is pending; the pay and evaluate ids work the same way.
    private var mCancelOrderId:String ?=null
    private var mPayOrderId:String ?=null
    private var mEvaluateId:String ?=null
    // Filter passed to every getData call. It is read in initData and must be non-null by the
    // first load, because each load uses it with !!.
    private var mType:String?=null

    override fun getLayout(): Int {
        return R.layout.fragment_common_message
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindFragment(view)
    }

    override fun onDestroyView() {
        // The isInitialized check stops dispose from throwing if the view is torn down before
        // initListener ran.
        if (::mDisposable.isInitialized && !mDisposable.isDisposed) {
            mDisposable.dispose()
        }
        super.onDestroyView()
    }

    override fun showLoadingDialog(active: Boolean) {
        if (active) {
            LoadingDialogUtils.getInstance().showDialog(childFragmentManager)
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    override fun showLoadingResult(status: Int, msg: String?) {
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }

    override fun showLoadingView(active: Boolean) {
        mRefreshLayout.isRefreshing=active
    }

    override fun showErrorView(active: Boolean) {
        mErrorLayout.visibility=if (active) View.VISIBLE else View.GONE
    }

    override fun showEmptyView(active: Boolean) {
        mEmptyLayout.visibility=if (active) View.VISIBLE else View.GONE
    }

    override fun showContentView(active: Boolean) {
        mRecyclerView.visibility=if (active) View.VISIBLE else View.GONE
    }

    override fun setNewData(data: List<*>) {
        // Unchecked cast: a list of another element type passes here and only fails when a row is
        // read as MyOrderBean.
        mAdapter.setNewData(data as MutableList<MyOrderBean>)
    }

    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<MyOrderBean>)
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

    override fun lazyLoadData() {
        // First load asks for page mode 0, the same as a pull-to-refresh.
        mPresenter.getData(0,mType!!)
    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this,mRecyclerView)
        // Every instance receives every bus event. Only the instance that stored a matching id
        // reloads, so other order tabs ignore pay, cancel or evaluate results they did not start.
        mDisposable=RxBus.getDefault().toObservable().subscribe {
            if (it is EventOrderCancel){
                if (!mCancelOrderId.isNullOrEmpty()){
                    onRefresh()
                    // Cleared after reloading so a later event of the same kind does not reload
                    // again.
                    mCancelOrderId=null
                }
            }else if (it is EventPayStatus){
                if (!mPayOrderId.isNullOrEmpty()) {
                    onRefresh()
                    mPayOrderId=null
                }
            }else if (it is EventOrderEvaluate){
                if (!mEvaluateId.isNullOrEmpty()) {
                    onRefresh()
                    mEvaluateId=null
                }
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if ((mAdapter.data[position] as MyOrderBean).state!="1" && (mAdapter.data[position] as MyOrderBean).state!="9"&& (mAdapter.data[position] as MyOrderBean).state!="6") {
                MyOrderDetailsAct.start(requireContext(), (mAdapter.data[position] as MyOrderBean).id)
            }
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean=(mAdapter.data[position] as MyOrderBean)
            when(view.id){
                R.id.rtPay->{
                    // Stored before the pay screen opens so that the EventPayStatus it posts
                    // refreshes this list.
                    mPayOrderId=bean.id
                    MallOrderPayAct.start(requireContext(),"2",bean.id,bean.orderPrice)
                }
                R.id.rtCancel->{
                    // Stored first because the cancel dialog's confirm reads this field rather
                    // than taking the id as a parameter.
                    mCancelOrderId=bean.id
                    showCancelDialog()
                }
                R.id.tvCheck->{
                    CheckLogisticsAct.start(requireContext(),bean.kuaidiName,bean.kuaidiIcon,bean.goodsNum,bean.kuaidiCode,bean.kuaidiDanhao,)
                }

                // Receive and delete store no id, so the bus never reloads the list for them. The
                // list is reloaded only if the presenter reports onSuccess.
                R.id.rtReceive->{
                    showGoodsDialog(bean.id)
                }

                R.id.rtEvaluate->{
                    mEvaluateId=bean.id
                    OrderEvaluationAct.start(requireContext(),bean.id,bean.goodsList as ArrayList<MyOrderBean.Goods>)
                }

                R.id.rtDelete->{
                    showDeleteDialog(bean.id)
                }
            }
        }
    }

    override fun initData() {
        // Throws if the fragment was created without arguments; newInstance always supplies them.
        mType=requireArguments().getString("type")
        // Must run before any load or listener, since those use mPresenter and mType.
        mPresenter= MyOrderFgPresenter(this)
    }

    override fun initView() {
        mRecyclerView.layoutManager=LinearLayoutManager(requireContext())
        mAdapter= MyOrderAdapter(R.layout.item_fragment_my_order,ArrayList())
        mRecyclerView.adapter=mAdapter
    }

    override fun isAlive(): Boolean {
        // activity is null-checked first because requireActivity throws when the fragment is
        // detached.
        return activity != null && !requireActivity().isFinishing && isAdded
    }

    override fun onRefresh() {
        mPresenter.getData(0,mType!!)
    }

    override fun onLoadMoreRequested() {
        // Page mode 1 appends the next page through addData instead of replacing the list.
        mPresenter.getData(1,mType!!)
    }

    override fun onSuccess() {
        // Any successful presenter action reloads from the first page.
        onRefresh()
    }

    override fun onCancelSuccess(orderId: String) {
        // After a successful cancel, the cancel screen opens for that order id.
        OrderCancelAct.start(requireContext(),orderId)
    }

    /**
     * 确认收货
     */
    private fun showGoodsDialog(orderId: String){
        // Confirming only calls the presenter. The cancel text just dismisses the dialog.
        CommonPopDialog.Builder(requireContext())
            .setCancelText("取消")
            .setConfirmText("确定")
            .setContent("您确定已经收到货了吗？")
            .setOnCommonConfirmClickListener(object : OnCommonConfirmClickListener {
                override fun onConfirm() {
                    mPresenter.confirmReceive(orderId)
                }
            })
            .create().showAtLocation(mRefreshLayout,0,0,0)
    }

    /**
     * 取消订单
     */
    private fun showCancelDialog(){
        CommonPopDialog.Builder(requireContext())
            .setCancelText("取消")
            .setConfirmText("确定")
            .setContent("您确定取消此订单吗？")
            .setOnCommonConfirmClickListener(object : OnCommonConfirmClickListener {
                override fun onConfirm() {
                    // Relies on the rtCancel click having set mCancelOrderId before this dialog
                    // was shown.
                    mPresenter.orderCancel(mCancelOrderId!!)
                }
            })
            .create().showAtLocation(mRefreshLayout,0,0,0)
    }

    /**
     * 删除订单
     */
    private fun showDeleteDialog(orderId: String){
        CommonPopDialog.Builder(requireContext())
            .setCancelText("取消")
            .setConfirmText("确定")
            .setContent("您确定删除此订单吗？")
            .setOnCommonConfirmClickListener(object : OnCommonConfirmClickListener {
                override fun onConfirm() {
                    mPresenter.deleteOrder(orderId)
                }
            })
            .create().showAtLocation(mRefreshLayout,0,0,0)
    }

    companion object{
        /**
         * Use this instead of the constructor so that the "type" argument initData needs is
         * present.
         */
        fun newInstance(type:String):MyOrderFragment{
            val fragment=MyOrderFragment()
            val bundle=Bundle()
            bundle.putString("type",type)
            fragment.arguments=bundle
            return fragment
        }
    }
}

/*
 * Shows one goods category as a two-column grid that loads page by page through a presenter. The
 * grid has four single-choice filters (brand, size, style, material) built from the GoodsInfoBean
 * in the arguments. mPresenter is lateinit and set only in initData, so initData must run before
 * lazyLoadData, onRefresh or onLoadMoreRequested. Every request goes to getData when subType is
 * "-1" and to getSubData otherwise; unset filters are sent as empty strings. The presenter reports
 * back through the IView callbacks, and choosing a filter stores that option's id and calls
 * onRefresh.
 */
package com.dorrivik.cityhome.module.mall.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belrovio.DensityUtil
import com.belrovio.StringUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseLazyFragment
import com.dorrivik.cityhome.bean.GoodsBean
import com.dorrivik.cityhome.bean.GoodsInfoBean
import com.dorrivik.cityhome.module.mall.adapter.MallHomeRecommendAdapter
import com.dorrivik.cityhome.module.mall.contract.MallPrimaryClassifyFgContract
import com.dorrivik.cityhome.module.mall.presenter.PrimaryClassifyFgPresenter
import com.dorrivik.cityhome.utils.RxBus
import com.dorrivik.cityhome.view.GridSpaceItemDecoration
import com.ruffian.library.widget.RTextView

import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_primary_classify.*

/**
 * desc  : 二级商品列表
 */
class MallPrimaryClassifyFg : BaseLazyFragment(),
    MallPrimaryClassifyFgContract.IView, SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    companion object {
        /**
         * The keys "type", "subType" and "bean" must match the ones read back in initData.
         */
        fun newInstance(
            type: String,
            subType: String,
            goodsTypeInfoBean: GoodsInfoBean
        ): MallPrimaryClassifyFg {
            val fg = MallPrimaryClassifyFg()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("subType", subType)
            bundle.putSerializable("bean", goodsTypeInfoBean)
            fg.arguments = bundle
            return fg
        }
    }

    private lateinit var mAdapter: MallHomeRecommendAdapter
    private lateinit var mPresenter: MallPrimaryClassifyFgContract.IPresenter
    private var mDisposable: Disposable? = null
    private var mType: String?= null
    private var mSubType: String?= null
    private var mGoodsInfoBean: GoodsInfoBean?= null
    // Selected filter ids: null until the user picks an option, then sent to the presenter in
    // place of the empty string.
    private var mScreenPp: String? = null
    private var mScreenCc: String? = null
    private var mScreenFg: String? = null
    private var mScreenCl: String? = null
    // Display names copied in bean order, so row i of the picker matches entry i of the bean list
    // it came from.
    private val mScreenPpList = arrayListOf<String>()
    private val mScreenCcList = arrayListOf<String>()
    private val mScreenFgList = arrayListOf<String>()
    private val mScreenClList = arrayListOf<String>()

    override fun getLayout(): Int = R.layout.fragment_primary_classify

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindFragment(view)
    }

    override fun initView() {
        // Starts empty; rows arrive only through setNewData and addData.
        mAdapter = MallHomeRecommendAdapter(R.layout.adapter_mall_goods_recommend, ArrayList())
        mRecyclerView.layoutManager = GridLayoutManager(context,2)
        // The span count 2 matches the GridLayoutManager's two columns.
        mRecyclerView.addItemDecoration(GridSpaceItemDecoration(DensityUtil.dip2px(context,5.0F),
            DensityUtil.dip2px(context,0.0F), 2,true))
        mRecyclerView.adapter = mAdapter

        mEmptyView2.visibility =View.VISIBLE
        mEmptyView.visibility = View.GONE
    }

    override fun lazyLoadData() {
        // Sends the same first argument 0 as onRefresh, while onLoadMoreRequested sends 1.
        if (mSubType=="-1"){
            mPresenter.getData(0,mType!!,mScreenPp?:"",mScreenCc?:"",mScreenFg?:"",mScreenCl?:"")
        }else{
            mPresenter.getSubData(
                0,
                mType!!,
                mSubType!!,
                mScreenPp?:"",
                mScreenCc?:"",
                mScreenFg?:"",
                mScreenCl?:""
            )
        }

    }

    override fun initData() {
        // Arguments are set when the fragment is built with newInstance; without them mType stays
        // null and the later mType!! throws.
        if (arguments != null) {
            mType = requireArguments().getString("type")
            mSubType = requireArguments().getString("subType")
            mGoodsInfoBean = requireArguments().getSerializable("bean") as GoodsInfoBean
            if (mGoodsInfoBean != null) {
                // Each block below fills its name list only when the bean list has entries, which
                // leaves the matching filter button inactive.
                if (!mGoodsInfoBean!!.pinpaiList.isEmpty()){
                    for (cailiao in mGoodsInfoBean!!.pinpaiList){
                        mScreenPpList.add(cailiao.name)
                    }
                }
                if (!mGoodsInfoBean!!.chicunList.isEmpty()){
                    for (cailiao in mGoodsInfoBean!!.chicunList){
                        mScreenCcList.add(cailiao.name)
                    }
                }
                if (!mGoodsInfoBean!!.cailiaoList.isEmpty()){
                    for (cailiao in mGoodsInfoBean!!.cailiaoList){
                        mScreenClList.add(cailiao.name)
                    }
                }
                if (!mGoodsInfoBean!!.fenggeList.isEmpty()){
                    for (cailiao in mGoodsInfoBean!!.fenggeList){
                        mScreenFgList.add(cailiao.name)
                    }
                }
            }
        }
        // Built last, after the arguments and filter lists are read.
        mPresenter = PrimaryClassifyFgPresenter(requireContext(), this)
    }

    override fun initListener() {
        // Bound to mRecyclerView so scrolling to the end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)
        mRefreshLayout.setOnRefreshListener(this)
        // Opens details for the tapped goods' id, passing 0 and the category type.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            MallSecKillDetailsAct.start(requireContext(),0, mAdapter.data[position].id,mType!!)
        }
        // Kept in a field so onDestroyView can dispose it.
        mDisposable = RxBus.getDefault().toObservable().subscribe { o ->
        }

        rtPp.setOnClickListener {
            // A filter with no options shows no picker.
            if (mScreenPpList.isEmpty())return@setOnClickListener
            // The button's current text is passed as the default so the picker opens on the
            // current choice.
            chooseSingleWithTypeSlideUp("选择品牌",mScreenPpList,rtPp.text.toString(),rtPp)
        }

        rtCc.setOnClickListener {
            if (mScreenCcList.isEmpty())return@setOnClickListener
            chooseSingleWithTypeSlideUp("选择尺寸",mScreenCcList,rtCc.text.toString(),rtCc)
        }

        rtFg.setOnClickListener {
            if (mScreenFgList.isEmpty())return@setOnClickListener
            chooseSingleWithTypeSlideUp("选择风格",mScreenFgList,rtFg.text.toString(),rtFg)
        }

        rtCl.setOnClickListener {
            if (mScreenClList.isEmpty())return@setOnClickListener
            chooseSingleWithTypeSlideUp("选择材料",mScreenClList,rtCl.text.toString(),rtCl)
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

    // The list is cast to MutableList<GoodsBean>, so the presenter has to pass GoodsBean items;
    // this replaces the adapter contents.
    override fun setNewData(data: List<*>) {
        mAdapter.setNewData(data as MutableList<GoodsBean>)
    }

    // Appends a page after the existing rows, with the same GoodsBean cast.
    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<GoodsBean>)
    }

    // Marks the list as fully loaded so load-more stops asking.
    override fun noMoreData() {
        mAdapter.loadMoreEnd()
    }

    // Marks the last load-more as failed.
    override fun loadMoreFailed() {
        mAdapter.loadMoreFail()
    }

    // Ends the current load-more so the next one can start.
    override fun onLoadMoreComplete() {
        mAdapter.loadMoreComplete()
    }

    // True only while attached to an activity and visible.
    override fun isAlive(): Boolean {
        return activity != null && isVisible
    }

    // Same routing as lazyLoadData but with first argument 1 and the current filters.
    override fun onLoadMoreRequested() {
        if (mSubType=="-1"){
            mPresenter.getData(1,mType!!,mScreenPp?:"",mScreenCc?:"",mScreenFg?:"",mScreenCl?:"")
        }else{
            mPresenter.getSubData(
                1,
                mType!!,
                mSubType!!,
                mScreenPp?:"",
                mScreenCc?:"",
                mScreenFg?:"",
                mScreenCl?:""
            )
        }
    }

    // Also called by the picker after a filter changes, so new filters reload from the first
    // argument 0.
    override fun onRefresh() {
        if (mSubType=="-1"){
            mPresenter.getData(0,mType!!,mScreenPp?:"",mScreenCc?:"",mScreenFg?:"",mScreenCl?:"")
        }else{
            mPresenter.getSubData(
                0,
                mType!!,
                mSubType!!,
                mScreenPp?:"",
                mScreenCc?:"",
                mScreenFg?:"",
                mScreenCl?:""
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the RxBus subscription with the view, if it is still active.
        mDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    private  fun chooseSingleWithTypeSlideUp(
        title: String,
        list: List<String>,
        def: String,
        view: RTextView
    ) {
        // Row 0 is the default; the "请选择" placeholder counts as no choice. For list ["A","B","C"]
        // and def "B", indexOf is 1 and the picker opens on the second row.
        var indexOf = 0
        if (!StringUtil.isEmpty(def) && "请选择" != def) {
            indexOf = list.indexOf(def)
        }
        val pvNoLinkOptions = OptionsPickerBuilder(context,
            { options1, options2, options3, v ->
                view.text = list[options1]
                // Matches the title strings passed in initListener; any other title stores no id
                // but still refreshes.
                when (title) {
                    "选择品牌" -> {
                        // Stores the option's id, not its display name.
                        mScreenPp = mGoodsInfoBean!!.pinpaiList[options1].id
                        rtPp.text = list[options1]
                    }

                    "选择尺寸" -> {
                        mScreenCc = mGoodsInfoBean!!.chicunList[options1].id
                        rtCc.text = list[options1]
                    }

                    "选择材料" -> {
                        mScreenCl = mGoodsInfoBean!!.cailiaoList[options1].id
                        rtCl.text = list[options1]
                    }

                    "选择风格" -> {
                        mScreenFg = mGoodsInfoBean!!.fenggeList[options1].id
                        rtFg.text = list[options1]
                    }

                    else -> {}
                }
                // Reloads with all four current filters.
                onRefresh()
            }
        )
            .setTitleText(title)
            .setTitleSize(15)
            .setSubCalSize(15)
            .setSubmitColor(ContextCompat.getColor(requireContext(), R.color.color_green_298E8D))
            .setCancelColor(ContextCompat.getColor(requireContext(), R.color.color_green_298E8D))
            .setTitleColor(ContextCompat.getColor(requireContext(), R.color.color_black_33))
            .setTitleBgColor(Color.WHITE)
            .setBgColor(Color.WHITE)
            .setContentTextSize(16)
            .isRestoreItem(false)
            .setSelectOptions(indexOf, 0, 0)
            .setLineSpacingMultiplier(2.3f)
            .isDialog(false)
            .build<String>()
        // Single column only; the second and third columns are null.
        pvNoLinkOptions.setNPicker(list, null, null)
        // Shows the picker only when it is not already showing.
        if (!pvNoLinkOptions.isShowing) {
            pvNoLinkOptions.show()
        }
    }
}

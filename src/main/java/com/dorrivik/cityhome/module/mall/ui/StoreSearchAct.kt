/*
 * Searches one store's goods by keyword and shows the results in a two-column grid with
 * pull-to-refresh and paged load-more. The store id comes from the launch intent. The presenter
 * built in initData is asked for data with a first argument of 0 for a fresh list (refresh,
 * search) and 1 for the next page. The IView overrides toggle the spinner, error, empty and list
 * views and feed the adapter.
 */
package com.dorrivik.cityhome.module.mall.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.belrovio.DensityUtil
import com.belrovio.SoftKeyBoardUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.GoodsBean
import com.dorrivik.cityhome.module.mall.adapter.MallHomeRecommendAdapter
import com.dorrivik.cityhome.module.mall.contract.StoreSearchContract
import com.dorrivik.cityhome.module.mall.presenter.StoreSearchPresenter
import com.dorrivik.cityhome.utils.RxTimerUtils
import com.dorrivik.cityhome.view.GridSpaceItemDecoration

import kotlinx.android.synthetic.main.act_store_search.*

/**
 * 搜索
 */
class StoreSearchAct : BaseActivity() , StoreSearchContract.IView,
    SwipeRefreshLayout.OnRefreshListener,
    TextView.OnEditorActionListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    TextWatcher {
    private lateinit var mPresenter: StoreSearchContract.IPresenter
    // Last submitted term, set to an empty string in initData, so a refresh before any search
    // queries with an empty keyword; every later refresh and load-more reuses it.
    private var keywords: String? = null
    private lateinit var mAdapter: MallHomeRecommendAdapter
    // Refresh, load-more and toSearch unwrap this with !!, so the activity must be opened with the
    // storeId extra, as start does.
    private var storeId: String? = null

    companion object {
        fun start(context: Context, storeId: String) {
            val starter = Intent(context, StoreSearchAct::class.java).putExtra("storeId", storeId)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_store_search)
        // Order matters: initView creates the adapter and initData the presenter, both of which
        // initListener then uses.
        initView()
        initData()
        initListener()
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
        // Replaces the shown items, while addData appends a page; elements must be GoodsBean
        // because the list is cast straight to the adapter's type.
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

    override fun initView() {
        mRecyclerView.layoutManager = GridLayoutManager(this, 2)
        mRecyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                DensityUtil.dip2px(this, 5.0f), DensityUtil.dip2px(this, 5.0f), 2, true
            )
        )
        mAdapter = MallHomeRecommendAdapter(R.layout.adapter_mall_goods_recommend, arrayListOf())
        mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        SoftKeyBoardUtils.openSoftKeyBoard(mEdtSearch)
        storeId = intent.getStringExtra("storeId")
        keywords = ""
        mPresenter = StoreSearchPresenter(this)
    }


    override fun initListener() {
        ivBack.setOnClickListener { finish() }
        mRefreshLayout.setOnRefreshListener(this)
        mEdtSearch.setOnEditorActionListener(this)
        mEdtSearch.addTextChangedListener(this)
        mTvCancel.setOnClickListener {
            if (!TextUtils.isEmpty(mEdtSearch.text.toString().trim())) {
                toSearch(mEdtSearch.text.toString().trim())
            } else {
                finish()
            }
        }
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)
        // Opens the detail screen for the tapped item, passing 0, its id and an empty string.
        mAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            MallSecKillDetailsAct.start(
                this, 0, mAdapter.data[i].id, ""
            )
        }
    }

    override fun isAlive(): Boolean {
        return !isFinishing
    }

    override fun onRefresh() {
        mPresenter.getData(0, keywords!!, storeId!!)
    }

    override fun onLoadMoreRequested() {
        // Requests the next page with the current keywords; loadMoreComplete, loadMoreEnd or
        // loadMoreFail then end the adapter's load state.
        mPresenter.getData(1, keywords!!, storeId!!)
    }

    override fun afterTextChanged(edit: Editable?) {
        // Grey for empty or whitespace-only input, teal otherwise, and the label switches to
        // match, so the button's search-or-finish choice agrees with what it shows.
        mTvCancel.setTextColor(if (TextUtils.isEmpty(mEdtSearch.text.toString().trim())) ContextCompat.getColor(
            this, R.color.color_black_99
        ) else ContextCompat.getColor(this, R.color.teal_700))
        mTvCancel.text = if (TextUtils.isEmpty(edit.toString().trim())) "取消" else "搜索"
    }

    override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索
            val key: String = v!!.text.toString().trim()
            // toSearch always returns true, so the search action is consumed; other actions return
            // false.
            if (toSearch(key)) return true
        }
        return false
    }

    private fun toSearch(key: String): Boolean {

        // Stored at once, so refresh and load-more use the new term even before the delayed fetch
        // runs.
        keywords = key
        RxTimerUtils.getInstance().delayToDo(1
        ) {
            // In the timer callback: hide the keyboard, request the first page for the key, then
            // cancel through the same timer singleton.
            SoftKeyBoardUtils.closeSoftKeyBoard(this, mEdtSearch)
            mPresenter.getData(0, key, storeId!!)
            RxTimerUtils.getInstance().cancel()
        }
        return true
    }
}

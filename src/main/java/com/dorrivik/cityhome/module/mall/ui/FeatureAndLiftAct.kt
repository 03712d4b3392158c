/*
 * Shows a two-column grid of goods for the category given in the "type" extra, with all, count and
 * price sort tabs, pull-to-refresh and paged loading. The activity is the view for
 * FeatureAndLiftPresenter. Each request is getData with 0 (start-up, refresh or sort change) or 1
 * (load more) as its first argument, plus the current type and mSortType. The view methods below
 * update the list, the state layouts and the load-more footer. mSortType is the state that tab
 * clicks change and every request reads, and tapping a goods item opens a detail screen chosen by
 * type.
 */
package com.dorrivik.cityhome.module.mall.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.GoodsBean
import com.dorrivik.cityhome.module.mall.adapter.MallHomeRecommendAdapter
import com.dorrivik.cityhome.module.mall.contract.FeatureAndLiftContract
import com.dorrivik.cityhome.module.mall.presenter.FeatureAndLiftPresenter
import com.dorrivik.cityhome.module.score.ui.ScoreGoodsDetailsAct
import com.dorrivik.cityhome.view.GridSpaceItemDecoration
import kotlinx.android.synthetic.main.act_feature_life.*

class FeatureAndLiftAct : BaseActivity(), FeatureAndLiftContract.IView, View.OnClickListener,
                          SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    // Created in initData. Refresh, load-more and sort requests all call it, so it must exist
    // before initListener attaches those listeners.
    private lateinit var mPresenter: FeatureAndLiftContract.IPresenter
    private lateinit var mAdapter: MallHomeRecommendAdapter
    private var mTitle: String? = null
    // Read from the "type" intent extra. It is compared with TC_TYPE, SH_TYPE and SCORE_TYPE and
    // sent with every getData call.
    private var type: String? = null

    //sortType：综合=1，销量=2/3，价格=4/5
    private var mSortType: String? = null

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

    // Unchecked cast: the list must hold GoodsBean items, because the item click listener reads
    // their id.
    override fun setNewData(data: List<*>) {
        mAdapter.setNewData(data as MutableList<GoodsBean>?)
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

    // The order matters. initView builds mAdapter, initData creates mPresenter, and only then does
    // initListener attach listeners that use both.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_feature_life)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    override fun initView() {
        showNavigationIcon()
        type = intent.getStringExtra("type")
        mTitle = intent.getStringExtra("title")
        // The "title" extra must be present, and a missing one throws here. start() always
        // supplies it.
        setTitle(mTitle!!, 1)

        mRecyclerView.layoutManager = GridLayoutManager(this, 2)
        mRecyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                DensityUtil.dip2px(this, 5f),
                DensityUtil.dip2px(this, 0f),
                2, true))

        mAdapter = MallHomeRecommendAdapter(R.layout.adapter_mall_goods_recommend, ArrayList())
        mRecyclerView.adapter = mAdapter
        // Only SCORE_TYPE switches the adapter into score mode. Other types keep its default
        // display.
        if (SCORE_TYPE == type) {

            mAdapter.setScore(true)
        }
        // The starting state matches the "all" tab: it is highlighted and mSortType is "1" before
        // initData sends the first request.
        tvAll.setTextColor(ContextCompat.getColor(this, R.color.color_green_298E8D))
        mSortType = "1"
    }

    override fun initData() {
        mPresenter = FeatureAndLiftPresenter(this, this)
        mPresenter.getData(0, type!!, mSortType!!)
    }

    override fun initListener() {
        setNavigationClickListener {
            finish()
        }
        tvAll.setOnClickListener(this)
        llCount.setOnClickListener(this)
        llPrice.setOnClickListener(this)
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)
        mRefreshLayout.setOnRefreshListener(this)

        // Types "1" and "2" open MallSecKillDetailsAct, and "3" opens ScoreGoodsDetailsAct. Any
        // other type ignores the tap.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (TC_TYPE == type || SH_TYPE == type) {
                MallSecKillDetailsAct.start(this@FeatureAndLiftAct, 0, mAdapter.data[position].id, type!!)
            }
            if (SCORE_TYPE == type) {
                ScoreGoodsDetailsAct.start(this@FeatureAndLiftAct, mAdapter.data[position].id)
            }

        }
    }

    override fun isAlive(): Boolean {
        return !isFinishing
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tvAll -> {
                mSortType = "1"
                refreshCondition()
            }
            R.id.llCount -> {
                // Repeated taps toggle. From "1" or a price value, a tap gives "2", the next gives
                // "3", and the next goes back to "2". The price tab does the same with "4" and
                // "5".
                mSortType = if ("2" == mSortType) "3" else "2"
                refreshCondition()
            }
            R.id.llPrice -> {
                mSortType = if ("4" == mSortType) "5" else "4"
                refreshCondition()
            }
        }
    }

    // Colours only the tab that matches mSortType green and the others grey. It also rotates the
    // matching arrow, then reloads with 0 as the first argument. For example, "4" makes the price
    // tab green, sets ivPrice to 180 and ivCount to 0.
    private fun refreshCondition() {
        tvAll.setTextColor(if (mSortType == "1") ContextCompat.getColor(this, R.color.color_green_298E8D) else ContextCompat.getColor(this, R.color.color_black_66))

        tvCount.setTextColor(if (mSortType == "2" || mSortType == "3")
            ContextCompat.getColor(this, R.color.color_green_298E8D) else ContextCompat.getColor(this, R.color.color_black_66))

        tvPrice.setTextColor(if (mSortType == "4" || mSortType == "5")
            ContextCompat.getColor(this, R.color.color_green_298E8D) else ContextCompat.getColor(this, R.color.color_black_66))


        if (mSortType == "2" || mSortType == "3") {
            ivCount.setImageResource(R.mipmap.ic_down_normal)
            ivCount.rotation = if (mSortType == "2") 180F else 0F
        } else {
            ivCount.setImageResource(R.mipmap.ic_down_normal)
            ivCount.rotation = 0F
        }
        if (mSortType == "4" || mSortType == "5") {
            ivPrice.setImageResource(R.mipmap.ic_down_normal)
            ivPrice.rotation = if (mSortType == "4") 180F else 0F
        } else {
            ivPrice.setImageResource(R.mipmap.ic_down_normal)
            ivPrice.rotation = 0F
        }
        mPresenter.getData(0, type!!, mSortType!!)
    }

    // Pull-to-refresh keeps the current type and sort order.
    override fun onRefresh() {
        mPresenter.getData(0, type!!, mSortType!!)
    }

    // The only call that passes 1, with the same type and sort as the list already shown.
    override fun onLoadMoreRequested() {
        mPresenter.getData(1, type!!, mSortType!!)
    }

    companion object {
        const val TC_TYPE = "1"
        const val SH_TYPE = "2"
        const val SCORE_TYPE = "3"

        /**
         * Puts in both extras that initView and initData read with "!!". Launching the screen any
         * other way without them makes it throw.
         */
        fun start(context: Context, type: String, title: String) {
            val starter = Intent(context, FeatureAndLiftAct::class.java)
                .putExtra("type", type)
                .putExtra("title", title)
            context.startActivity(starter)
        }
    }
}

/*
 * Shows one of two paged record lists, member-opening records or score records, chosen by the
 * "type" extra passed through start. RecordPresenter fetches the data and reports back through the
 * RecordContract.IView callbacks below, each of which sends the result to whichever adapter
 * matches mType. A pull-to-refresh asks the presenter for data with 0, and a load-more asks with
 * 1. onCreate must run initView before initListener, because the load-more listener can only
 * attach to an adapter that already exists, and initData both creates the presenter and starts the
 * first refresh.
 */
package com.dorrivik.cityhome.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.VipRecordBean
import com.dorrivik.cityhome.bean.ScoreRecordBean
import com.dorrivik.cityhome.module.mine.adapter.OpenMemberRecordAdapter
import com.dorrivik.cityhome.module.mine.adapter.ScoreRecordAdapter
import com.dorrivik.cityhome.module.mine.contract.RecordContract
import com.dorrivik.cityhome.module.mine.presenter.RecordPresenter
import kotlinx.android.synthetic.main.act_open_member_record.*

class OpenMemberRecordAct : BaseActivity(), RecordContract.IView, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var mPresenter: RecordContract.IPresenter

    // Stays -1 when the extra is missing or unknown. In that case initView creates no adapter and
    // onRefresh returns without asking the presenter for data.
    private var mType: Int = -1

    // Created only when mType is MEMBER_RECORD, so at most one of the two adapters is ever
    // non-null.
    private var mOpenMemberAdapter: OpenMemberRecordAdapter? = null

    private var mScoreRecordAdapter: ScoreRecordAdapter? = null

    companion object {

        const val MEMBER_RECORD = 1    //会员开通记录

        const val SCORE_RECORD = 2     // 分值记录

        /**
         * The type travels under the "type" key, which initView reads back with -1 as the default.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, OpenMemberRecordAct::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_open_member_record)
        bindActivity(this)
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

    // The unchecked cast relies on the presenter sending beans that match mType. When mType is
    // neither constant, neither branch runs and the data is dropped.
    override fun setNewData(data: List<*>) {
        if (MEMBER_RECORD == mType)
            mOpenMemberAdapter!!.setNewData(data as MutableList<VipRecordBean>?)
        if (SCORE_RECORD == mType)
            mScoreRecordAdapter!!.setNewData(data as MutableList<ScoreRecordBean>?)
    }

    override fun addData(data: List<*>) {
        if (MEMBER_RECORD == mType)
            mOpenMemberAdapter!!.addData(data as MutableList<VipRecordBean>)
        if (SCORE_RECORD == mType)
            mScoreRecordAdapter!!.addData(data as MutableList<ScoreRecordBean>)
    }

    override fun noMoreData() {
        if (MEMBER_RECORD == mType)
            mOpenMemberAdapter!!.loadMoreEnd()
        if (SCORE_RECORD == mType)
            mScoreRecordAdapter!!.loadMoreEnd()
    }

    override fun loadMoreFailed() {
        if (MEMBER_RECORD == mType)
            mOpenMemberAdapter!!.loadMoreFail()
        if (SCORE_RECORD == mType)
            mScoreRecordAdapter!!.loadMoreFail()
    }

    override fun onLoadMoreComplete() {
        if (MEMBER_RECORD == mType)
            mOpenMemberAdapter!!.loadMoreComplete()
        if (SCORE_RECORD == mType)
            mScoreRecordAdapter!!.loadMoreComplete()
    }

    override fun initView() {
        showNavigationIcon()
        // This reads the extra on its own, so any value other than SCORE_RECORD, including a
        // missing extra, gets the opening-record title.
        setTitle(if (intent.getIntExtra("type", -1) == SCORE_RECORD) "积分明细" else "开通记录", 1)
        mType = intent.getIntExtra("type", -1)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        if (mType == MEMBER_RECORD) {
            mOpenMemberAdapter = OpenMemberRecordAdapter(R.layout.item_open_member_record, ArrayList())
            mRecyclerView.adapter = mOpenMemberAdapter
        }
        if (mType == SCORE_RECORD) {
            // Both list types share the same item layout; only the adapter that binds it differs.
            mScoreRecordAdapter = ScoreRecordAdapter(R.layout.item_open_member_record, ArrayList())
            mRecyclerView.adapter = mScoreRecordAdapter
        }
    }

    override fun initData() {
        // The presenter must exist before onRefresh, because onRefresh calls it right away.
        mPresenter = RecordPresenter(this)
        onRefresh()
    }

    override fun initListener() {
        setNavigationClickListener { finish() }
        mRefreshLayout.setOnRefreshListener(this)
        // The safe calls attach the listener only to the adapter initView created. For an unknown
        // type no load-more can fire.
        mOpenMemberAdapter?.setOnLoadMoreListener(this, mRecyclerView)
        mScoreRecordAdapter?.setOnLoadMoreListener(this, mRecyclerView)
    }

    // Returns false once finish has begun.
    override fun isAlive(): Boolean {
        return !isFinishing
    }

    override fun onRefresh() {
        // Without a known type, no adapter exists to receive the data, so no request is made.
        if (mType == -1) return
        mPresenter.getData(0, mType)
    }

    override fun onLoadMoreRequested() {
        mPresenter.getData(1, mType)
    }
}

/*
 * Shows one type of message as a paged list with pull-to-refresh and load-more, and opens a
 * message's web page when it is tapped. The type comes from the "type" argument set by
 * newInstance. A refresh asks the presenter for status 0 and a load-more for status 1, and the
 * presenter answers through the view methods that toggle the list, empty, error and refresh views.
 * The first refresh runs from lazyLoadData rather than on creation.
 */
package com.dorrivik.cityhome.module.message.ui

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseLazyFragment
import com.dorrivik.cityhome.bean.MessageBean
import com.dorrivik.cityhome.bean.MessageDetailsBean
import com.dorrivik.cityhome.common.CommonUrl
import com.dorrivik.cityhome.common.CommonWebActivity
import com.dorrivik.cityhome.module.message.adapter.MessageCommonAdapter
import com.dorrivik.cityhome.module.message.contract.MessageCommonContract
import com.dorrivik.cityhome.module.message.presenter.MessageCommonPresenter
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ServiceClient

import kotlinx.android.synthetic.main.fragment_common_message.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MessageCommonFg : BaseLazyFragment(), MessageCommonContract.IView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private var mType: String? = null//信息类型    1、系统 2、订单 3、申请商家 4、积分订单
    private lateinit var mPresenter: MessageCommonContract.IPresenter
    private lateinit var mAdapter: MessageCommonAdapter
    override fun getLayout() = R.layout.fragment_common_message

    companion object {
        /**
         * The type string is stored under "type" and read back in initData. An empty string is
         * passed through unchanged as the request type.
         */
        fun newInstance(type: String): MessageCommonFg {
            val fragment = MessageCommonFg()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindFragment(view)
    }

    override fun showLoadingView(active: Boolean) {
        // The swipe layout's own spinner serves as the loading indicator.
        mRefreshLayout.isRefreshing = active
    }

    override fun showErrorView(active: Boolean) {
        mErrorLayout.visibility = if (active) VISIBLE else GONE
    }

    override fun showEmptyView(active: Boolean) {
        mEmptyLayout.visibility = if (active) VISIBLE else GONE
    }

    override fun showContentView(active: Boolean) {
        mRecyclerView.visibility = if (active) VISIBLE else GONE
    }

    override fun setNewData(data: List<*>) {
        // The cast is unchecked. The presenter passes lists of MessageBean, which replace the
        // adapter's rows.
        mAdapter.setNewData(data as MutableList<MessageBean>)
    }

    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<MessageBean>)
    }

    override fun noMoreData() {
        // Shows the end footer so no further load-more requests fire.
        mAdapter.loadMoreEnd()
    }

    override fun loadMoreFailed() {
        mAdapter.loadMoreFail()
    }

    override fun onLoadMoreComplete() {
        mAdapter.loadMoreComplete()
    }

    override fun initData() {
        // mType must be set here before onRefresh or onLoadMoreRequested run, since both
        // dereference it with !!.
        mType = requireArguments().getString("type")
        mPresenter = MessageCommonPresenter(this)
    }

    override fun initListener() {
        // This needs mAdapter, which is created in initView, so initView has to run before this.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)
        mRefreshLayout.setOnRefreshListener(this)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val url = CommonUrl.url + "display/messageHtml?id=" + mAdapter.data[position].messageId
            CommonWebActivity.start(requireContext(), url, "详情内容")
        }
    }

    override fun lazyLoadData() {
        // The first visible load is a refresh, so it starts at page 1.
        onRefresh()
    }


    /**
     * activity is checked for null first, because requireActivity would throw once the fragment is
     * detached.
     */
    override fun isAlive() = activity != null && !requireActivity().isFinishing && isAdded

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = MessageCommonAdapter(R.layout.item_common_message, mutableListOf())
        mRecyclerView.adapter = mAdapter
    }


    override fun onRefresh() {
        mPresenter.getData(0, mType!!)
    }

    override fun onLoadMoreRequested() {
        // Status 1 appends the next page to the current rows.
        mPresenter.getData(1, mType!!)
    }

    /**
     * Posts the messageId for detail content and, on a successful reply, opens the web screen with
     * that content. Failures are ignored.
     */
    private fun getDetailsData(messageId: String) {
        val request: MutableMap<String, Any> = JSONObject()
        request["messageId"] = messageId
        ServiceClient.getService().messageDetails(BaseModel.generalRequestBody(request))
                .enqueue(object : Callback<MessageDetailsBean?> {
                    override fun onResponse(call: Call<MessageDetailsBean?>, response: Response<MessageDetailsBean?>) {
                        // The body and its code are dereferenced with !!, so a successful HTTP
                        // reply must carry both.
                        if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                            val content = response.body()!!.content
                            CommonWebActivity.start(requireContext(), content, "详情内容")
                        }
                    }

                    override fun onFailure(call: Call<MessageDetailsBean?>, t: Throwable) {

                    }
                })
    }

}

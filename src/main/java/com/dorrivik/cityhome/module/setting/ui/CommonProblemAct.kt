/*
 * Lists the common questions and opens a web page for the one tapped. initView sets up the
 * RecyclerView with an empty adapter. initData then sends one list request and either fills the
 * adapter or shows the empty layout. initListener turns a tap into a detail URL for
 * CommonWebActivity. mAdapter is lateinit and is created in initView, so onCreate must call
 * initView before initData and initListener, both of which use it. problemDetails follows a second
 * route: it fetches a message by id and opens the content it gets back.
 */
package com.dorrivik.cityhome.module.setting.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.MessageDetailsBean
import com.dorrivik.cityhome.bean.ProblemBean
import com.dorrivik.cityhome.common.CommonWebActivity
import com.dorrivik.cityhome.common.Constants
import com.dorrivik.cityhome.module.setting.adapter.CommonProblemAdapter
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import kotlinx.android.synthetic.main.act_common_problem.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 常见问题
 */
class CommonProblemAct : BaseActivity() {

    private lateinit var mAdapter: CommonProblemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_common_problem)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    private fun initListener() {
        setNavigationClickListener { finish() }
        // The URL is COMMON_PROBLEM_URL with the item id added directly on the end: a base U and
        // an id "7" give "U7".
        mAdapter.setOnItemClickListener { _, view, i ->
            val detailsUrl = StringBuilder().append(Constants.COMMON_PROBLEM_URL).append(mAdapter.data[i].id).toString()
             CommonWebActivity.start(this,detailsUrl,"问题详情")
        }

    }

    private fun showEmptyView(active: Boolean) {
        mEmptyLayout.visibility = if (active) View.VISIBLE else View.GONE
    }

    private fun showContentView(active: Boolean) {
        mRecyclerView.visibility = if (active) View.VISIBLE else View.GONE
    }

    private fun initData() {
        val paramMap = JSONObject()
        paramMap["pageNo"] = 1
        // The page size of 1000 lets this single page-1 request fetch the whole list, and no
        // further pages are requested.
        paramMap["pageSize"] = 1000
        ServiceClient.service.commonProblemList(BaseModel.generalRequestBody(paramMap)).enqueue(object : Callback<ResultListInfo<ProblemBean>> {
            override fun onResponse(call: Call<ResultListInfo<ProblemBean>>, response: Response<ResultListInfo<ProblemBean>>) {
                // The views change only when the HTTP status is successful and BaseModel.isSuccess
                // accepts the body code; every other response leaves the screen as it was.
                if (response.isSuccessful) {
                    if (BaseModel.isSuccess(response.body()!!.code!!)) {
                        // An empty dataList hides the RecyclerView and shows mEmptyLayout instead.
                        if (response.body()!!.dataList.isNotEmpty())
                        {
                            showContentView(true)
                            showEmptyView(false)
                            // setNewData replaces the adapter's contents, so calling this again
                            // would not duplicate the rows.
                            mAdapter.setNewData(response.body()!!.dataList)

                        }else{
                            showContentView(false)
                            showEmptyView(true)
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResultListInfo<ProblemBean>>, t: Throwable) {
            }

        })
    }

    private fun problemDetails(id: String) {

        val paramMap = JSONObject()
        paramMap["id"] = id

        // Requests the details for the given id and opens the returned content in
        // CommonWebActivity, titled "常见问题详情".
        ServiceClient.service.msgDetails(BaseModel.generalRequestBody(paramMap)).enqueue(object : Callback<MessageDetailsBean> {
            override fun onResponse(call: Call<MessageDetailsBean>, response: Response<MessageDetailsBean>) {
                if (response.isSuccessful) {
                    if (BaseModel.isSuccess(response.body()!!.code!!)) {
                        val content = response.body()!!.content
                         CommonWebActivity.start(this@CommonProblemAct,content,"常见问题详情")
                    }
                }
            }

            override fun onFailure(call: Call<MessageDetailsBean>, t: Throwable) {
            }
        })

    }

    private fun initView() {
        showNavigationIcon()
        setTitle("常见问题",1)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter starts with an empty list, so nothing shows until the response arrives.
        mAdapter = CommonProblemAdapter(R.layout.item_common_problem,ArrayList())
        mRecyclerView.adapter = mAdapter
    }

    companion object {

        fun start(context:Context){
            context.startActivity(Intent(context, CommonProblemAct::class.java))
        }
    }
}

/*
 * Supplies data for the mall search screen: a hot-search list fetched from the backend, and a
 * history step that only sets view states.
 */
package com.dorrivik.cityhome.module.mall.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.GoodsTypeBean
import com.dorrivik.cityhome.module.mall.contract.MallSearchActContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 商城搜索：搜索历史与热门搜索
 */
class MallSearchPresenter(private val mView: MallSearchActContract.IView) : MallSearchActContract.IPresenter {

    /**
     * Fetches nothing and only hides the loading, empty and content views.
     */
    override fun getHistory() {
        mView.showLoadingView(false)
        mView.showEmptyView(false)
        mView.showLoadingView(false)
        mView.showContentView(false)
    }

    /**
     * Posts an empty JSON body to the hot-search endpoint and passes a successful list to
     * setHotSearchData. Failures and non-success codes only hide the loading indicator and show no
     * error view.
     */
    override fun getCommon() {
        val params = JSONObject()
        mView.showLoadingView(true)
        ServiceClient.service.getHotSearch(BaseModel.generalRequestBody(params)).enqueue(object : Callback<ResultListInfo<GoodsTypeBean>> {
            override fun onResponse(call: Call<ResultListInfo<GoodsTypeBean>>, response: Response<ResultListInfo<GoodsTypeBean>>) {
                mView.showLoadingView(false)
                if (!mView.isAlive()) return
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    val data = response.body()!!.dataList as MutableList<GoodsTypeBean>?
                    mView.setHotSearchData(data!!)
                }
            }

            override fun onFailure(call: Call<ResultListInfo<GoodsTypeBean>>, t: Throwable) {
                mView.showLoadingView(false)
            }

        })
    }
}

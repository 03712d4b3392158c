/*
 * Fetches goods type lists for a classify screen: getData loads the top-level types and
 * getTypeData loads the subtypes under one type id. Each posts a single page of up to 1000 entries
 * and hands the reply's dataList to the view only when the HTTP call succeeds and BaseModel
 * accepts the code. Only getTypeData shows and hides the loading view.
 */
package com.dorrivik.cityhome.module.mall.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.GoodsTypeBean
import com.dorrivik.cityhome.module.mall.contract.MallAllClassifyContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MallAllClassifyPresenter(private val mView: MallAllClassifyContract.IView) : MallAllClassifyContract.IPresenter {


    override fun getTypeData(typeId:String) {


        val map: MutableMap<String, Any> = JSONObject()
        map["id"] = typeId
        // One page of 1000 is asked for so all subtypes arrive in one request, without paging
        // state.
        map["pageNo"] = 1
        map["pageSize"] = 1000
        mView.showLoadingView(true)
        ServiceClient.getService().getGoodsTwo(BaseModel.generalRequestBody(map)).enqueue(object :
            Callback<ResultListInfo<GoodsTypeBean>> {
            override fun onResponse(
                call: Call<ResultListInfo<GoodsTypeBean>>,
                response: Response<ResultListInfo<GoodsTypeBean>>
            ) {
                // A reply after the view is gone is dropped before the loading view is hidden.
                if (!mView.isAlive()) return

                mView.showLoadingView(false)
                if (response.isSuccessful) {
                    val code = response.body()!!.code
                    if (BaseModel.isSuccess(code!!)) {

                        mView.setSubTypeData(response.body()!!.dataList)

                    }
                }
            }


            override fun onFailure(call: Call<ResultListInfo<GoodsTypeBean>>, t: Throwable) {
                // On a network failure the loading view is hidden and no data is set.
                mView.showLoadingView(false)
            }
        })
    }

    override fun getData() {
        val map: MutableMap<String, Any> = JSONObject()
        map["pageNo"] = 1
        map["pageSize"] = 1000

        ServiceClient.getService().getGoodsOne(BaseModel.generalRequestBody(map)).enqueue(object :
            Callback<ResultListInfo<GoodsTypeBean>> {
            override fun onResponse(
                call: Call<ResultListInfo<GoodsTypeBean>>,
                response: Response<ResultListInfo<GoodsTypeBean>>
            ) {
                // No loading view is shown for this request, so a reply only sets data or does
                // nothing.
                if (!mView.isAlive()) return
                if (response.isSuccessful) {
                    val code = response.body()!!.code
                    if (BaseModel.isSuccess(code!!)) {

                        mView.setTypeData(response.body()!!.dataList)

                    }


                }
            }


            override fun onFailure(call: Call<ResultListInfo<GoodsTypeBean>>, t: Throwable) {

            }
        })
    }
}

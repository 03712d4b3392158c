/*
 * Loads the details of one points-goods item for the signed-in user and hands the whole response
 * body to the view. getData sends uid and goodsId and calls showContentView(true) before the
 * request, then showContentView(false) once a success code arrives. On a transport failure it also
 * calls showContentView(false) and shows a short toast with the error message appended.
 */
package com.dorrivik.cityhome.module.score.presenter

import com.alibaba.fastjson.JSONObject
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.bean.ScoreGoodsDetailsBean
import com.dorrivik.cityhome.module.score.contract.ScoreGoodsDetailsContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ScoreGoodsDetailsPresenter(private val mView: ScoreGoodsDetailsContract.IView) : ScoreGoodsDetailsContract.IPresenter {
    override fun getData(goodsId:String) {
        val map=JSONObject()
        map["uid"]= LoginInfoManager.getUid()
        map["goodsId"] = goodsId
        mView.showContentView(true)
        ServiceClient.getService().scoreGoodsDetails(BaseModel.generalRequestBody(map)).enqueue(object:Callback<ScoreGoodsDetailsBean>{
            override fun onResponse(
                call: Call<ScoreGoodsDetailsBean>,
                response: Response<ScoreGoodsDetailsBean>
            ) {
                // Skips all view updates once the view is gone; an HTTP error or a non-success
                // code leaves the view as it was set before the request.
                if (!mView.isAlive())
                return

                if (response.isSuccessful){
                    val msg=response.body()!!.code
                    if (BaseModel.isSuccess(msg!!)){
                        mView.showContentView(false)
                        mView.setData(response.body()!!)
                    }
                }

            }

            override fun onFailure(call: Call<ScoreGoodsDetailsBean>, t: Throwable) {
                mView.showContentView(false)
                ToastUtils.showShort("积分商城详情获取异常"+(t.message ?: ""))
            }

        })
    }

}

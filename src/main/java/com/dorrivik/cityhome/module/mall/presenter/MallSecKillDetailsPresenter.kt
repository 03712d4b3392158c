/*
 * Runs the network calls behind the flash-sale goods details screen and hands the results to the
 * view. Each method builds a fastjson JSONObject, wraps it with BaseModel.generalRequestBody and
 * enqueues a Retrofit call. The presenter keeps no state of its own beyond the view reference, so
 * the calls can be made in any order. Detail, evaluation and specification loads switch the view's
 * content indicator on before the call and off when it returns. Favourite and cart actions use a
 * loading dialog that is closed through showLoadingResult, with 0 for success and 1 for failure.
 */
package com.dorrivik.cityhome.module.mall.presenter

import com.alibaba.fastjson.JSONObject
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.bean.EvaluateGoodsBean
import com.dorrivik.cityhome.bean.GoodsDetailsBean
import com.dorrivik.cityhome.bean.GoodsSpecificBean
import com.dorrivik.cityhome.bean.MyInfoBean
import com.dorrivik.cityhome.event.EventShoppingHomeRefresh
import com.dorrivik.cityhome.module.mall.contract.MallSecKillDetailsContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager
import com.dorrivik.cityhome.utils.RxBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MallSecKillDetailsPresenter(private val mView: MallSecKillDetailsContract.IView) : MallSecKillDetailsContract.IPresenter {
    /**
     * Sends the logged-in uid with the goods id. On failure the indicator is hidden and a short
     * toast shows the throwable's message.
     */
    override fun getData(id: String) {
        val json = JSONObject()
        json["uid"] = LoginInfoManager.getUid()
        json["goodsId"] = id
        mView.showContentView(true)
        ServiceClient.getService()
            .getGoodsDetails(BaseModel.generalRequestBody(json))
            .enqueue(object : Callback<GoodsDetailsBean?> {
                override fun onFailure(call: Call<GoodsDetailsBean?>, t: Throwable) {
                    mView.showContentView(false)
                    ToastUtils.showShort("商品详情异常：" + t.message)
                }

                override fun onResponse(call: Call<GoodsDetailsBean?>, response: Response<GoodsDetailsBean?>) {
                    // Once the view reports it is no longer alive, the callback stops before any
                    // view method is called.
                    if (!mView.isAlive()) return
                    mView.showContentView(false)
                    // Data reaches the view only when the HTTP status is successful and
                    // BaseModel.isSuccess accepts the body's code. Any other response only hides
                    // the indicator.
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        mView.setData(response.body()!!)
                    }
                }
            })
    }

    /**
     * Fetches the current user's info without any loading indicator, and a failed call is silently
     * ignored. The view gets the body only on a successful response.
     */
    override fun getMyInfo() {
        val json = JSONObject()
        json["uid"] = LoginInfoManager.getUid()
        ServiceClient.getService()
            .getMyInfo(BaseModel.generalRequestBody(json))
            .enqueue(object : Callback<MyInfoBean?> {
                override fun onFailure(call: Call<MyInfoBean?>, t: Throwable) {
                }

                override fun onResponse(call: Call<MyInfoBean?>, response: Response<MyInfoBean?>) {
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        mView.setMyInfo(response.body()!!)
                    }
                }
            })
    }

    /**
     * Asks for page 1 with a page size of 2, so at most two evaluations come back as a preview.
     */
    override fun getGoodsEvaluate(goodsId: String) {
        val json = JSONObject()
        json["goodsId"] = goodsId
        json["pageNo"] = 1
        json["pageSize"] = 2
        mView.showContentView(true)
        ServiceClient.getService()
            .goodsEvaluationList(BaseModel.generalRequestBody(json))
            .enqueue(object : Callback<ResultListInfo<EvaluateGoodsBean>?> {
                override fun onFailure(call: Call<ResultListInfo<EvaluateGoodsBean>?>, t: Throwable) {
                    mView.showContentView(false)
                    ToastUtils.showShort("获取商品评价失败")
                }

                override fun onResponse(call: Call<ResultListInfo<EvaluateGoodsBean>?>, response: Response<ResultListInfo<EvaluateGoodsBean>?>) {
                    if (!mView.isAlive()) return
                    mView.showContentView(false)
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        // totalCount is passed along with the short list, so the view can show the
                        // full number of evaluations while listing only two.
                        mView.setEvaluateGoods(response.body()!!.dataList, response.body()!!.totalCount)
                    }
                }
            })
    }

    override fun getGoodsSpecification(id: String) {
        val json = JSONObject()
        json["goodsId"] = id
        mView.showContentView(true)
        ServiceClient.getService()
            .getGoodsSpecification(BaseModel.generalRequestBody(json))
            .enqueue(object : Callback<GoodsSpecificBean?> {
                override fun onFailure(call: Call<GoodsSpecificBean?>, t: Throwable) {
                    mView.showContentView(false)
                    ToastUtils.showShort("商品规格异常" + t.message)
                }

                override fun onResponse(call: Call<GoodsSpecificBean?>, response: Response<GoodsSpecificBean?>) {
                    if (!mView.isAlive()) return
                    mView.showContentView(false)
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        mView.setGoodsSpecification(response.body()!!)
                    }
                }
            })
    }

    override fun instantKill() {}
    /**
     * Marks the goods as a favourite for the current uid. setCollect is called only after a
     * successful result.
     */
    override fun collect(goodsId: String) {
        val json = JSONObject()
        json["uid"] = LoginInfoManager.getUid()
        json["goodsId"] = goodsId
        mView.showLoadingDialog(true)
        ServiceClient.getService()
            .collectionGoods(BaseModel.generalRequestBody(json))
            .enqueue(object : Callback<ResultInfo?> {
                override fun onFailure(call: Call<ResultInfo?>, t: Throwable) {
                    mView.showLoadingResult(1, "商品收藏异常" + t.message)
                }

                override fun onResponse(call: Call<ResultInfo?>, response: Response<ResultInfo?>) {
                    if (!mView.isAlive()) return
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        mView.showLoadingResult(0, "操作成功")
                        mView.setCollect()
                        // This return keeps a successful call from falling through to the failure
                        // result below.
                        return
                    }
                    mView.showLoadingResult(1, "操作失败")
                }
            })
    }

    /**
     * num and the SKU id are sent as strings, exactly as the caller passes them.
     */
    override fun addCart(goodsId: String, specId: String, num: String) {
        //商品加入购物车
        val json = JSONObject()
        json["uid"] = LoginInfoManager.getUid()
        json["goodsId"] = goodsId
        json["goodsSkuId"] = specId
        json["num"] = num
        mView.showLoadingDialog(true)
        ServiceClient.getService()
            .addCart(BaseModel.generalRequestBody(json))
            .enqueue(object : Callback<ResultInfo?> {
                override fun onFailure(call: Call<ResultInfo?>, t: Throwable) {
                    mView.showLoadingResult(1, "加入购物车失败")
                }

                override fun onResponse(call: Call<ResultInfo?>, response: Response<ResultInfo?>) {
                    if (!mView.isAlive()) return
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        // After a successful add, an EventShoppingHomeRefresh is posted on the
                        // RxBus so subscribers to that event can reload. This happens before the
                        // success result is shown.
                        RxBus.getDefault().send(EventShoppingHomeRefresh())
                        mView.showLoadingResult(0, "成功加入购物车")
                        return
                    }
                    mView.showLoadingResult(1, "加入购物车失败")
                }
            })
    }
}

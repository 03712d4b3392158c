/*
 * Sends cart requests for the logged-in user's uid and passes the results to the view. getData
 * loads the cart list behind the loading view. deleteData sends a delete for a shopId behind a
 * loading dialog and reports the outcome with status 0 or 1. updateCartNum posts a new quantity
 * without waiting for the answer. Each request body is a JSON object wrapped by
 * BaseModel.generalRequestBody and sent asynchronously through ServiceClient.
 */
package com.dorrivik.cityhome.module.shopping.presenter

import com.alibaba.fastjson.JSONObject
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.bean.CartBean
import com.dorrivik.cityhome.module.shopping.contract.ShopHomeFgContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShopCartPresenter(private val mView: ShopHomeFgContract.IView) : ShopHomeFgContract.IPresenter {
    override fun getData() {
        val jsonObject = JSONObject()
        jsonObject["uid"] = LoginInfoManager.getUid()
        mView.showLoadingView(true)
        ServiceClient.getService().getCartList(BaseModel.generalRequestBody(jsonObject)).enqueue(object : Callback<ResultListInfo<CartBean>?> {
            override fun onResponse(call: Call<ResultListInfo<CartBean>?>, response: Response<ResultListInfo<CartBean>?>) {
                // The callback runs after the request completes, when the view may already be
                // gone, so a dead view is not touched.
                if (!mView.isAlive()) return
                mView.showLoadingView(false)
                if (response.isSuccessful) {
                    val code = response.body()!!.code
                    if (BaseModel.isSuccess(code!!)) {
                        // Only a success code replaces the list; any other code keeps the earlier
                        // list and shows no message.
                        mView.setNewData(response.body()!!.dataList)
                    }
                }
            }

            override fun onFailure(call: Call<ResultListInfo<CartBean>?>, t: Throwable) {
                if (!mView.isAlive()) return
                mView.showLoadingView(false)
                ToastUtils.showShort("购物车列表获取异常" + t.message)
            }
        })
    }

    override fun deleteData(shopId: String) {
        val jsonObject = JSONObject()
        jsonObject["uid"] = LoginInfoManager.getUid()
        jsonObject["shopId"] = shopId
        mView.showLoadingDialog(true)
        ServiceClient.getService().deleteCart(BaseModel.generalRequestBody(jsonObject)).enqueue(object : Callback<ResultInfo?> {
            override fun onResponse(call: Call<ResultInfo?>, response: Response<ResultInfo?>) {
                if (!mView.isAlive()) return
                if (response.isSuccessful) {
                    val code = response.body()!!.code
                    if (BaseModel.isSuccess(code!!)) {
                        // Status 0 marks success and 1 marks failure in every showLoadingResult
                        // call here; deleteSuccess lets the view react after the dialog result.
                        mView.showLoadingResult("删除成功", 0)
                        mView.deleteSuccess()
                        // Returning here keeps the failure message below from also being shown.
                        return
                    }
                }
                // Reached for any non-2xx response or non-success code, because only the success
                // branch returns early.
                mView.showLoadingResult("购物车删除异常", 1)
            }

            override fun onFailure(call: Call<ResultInfo?>, t: Throwable) {
                mView.showLoadingResult("购物车删除异常" + t.message, 1)
            }
        })
    }

    override fun updateCartNum(cartId: String, num: String) {
        val jsonObject = JSONObject()
        jsonObject["uid"] = LoginInfoManager.getUid()
        jsonObject["num"] = num
        jsonObject["shopCarId"] = cartId
        // The result is ignored; the displayed quantity has already been updated locally
        ServiceClient.getService().updateCartNum(BaseModel.generalRequestBody(jsonObject)).enqueue(object : Callback<ResultInfo?> {
            override fun onResponse(call: Call<ResultInfo?>, response: Response<ResultInfo?>) {
            }

            override fun onFailure(call: Call<ResultInfo?>, t: Throwable) {
            }
        })
    }
}

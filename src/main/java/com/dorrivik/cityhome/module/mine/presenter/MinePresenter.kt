/*
 * Fetches the info for LoginInfoManager's uid and shows a loading view while the request is in
 * flight. A successful reply hands the whole body to setData; any other outcome only hides the
 * loading view.
 */
package com.dorrivik.cityhome.module.mine.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.MyInfoBean
import com.dorrivik.cityhome.module.mine.contract.MineContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MinePresenter(
    private val mView: MineContract.IView
) : MineContract.IPresenter {

    override fun getData() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        mView.showLoadingView(true)
        ServiceClient.service.getMyInfo(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<MyInfoBean> {
                override fun onResponse(call: Call<MyInfoBean>, response: Response<MyInfoBean>) {
                    // Loading is hidden on every reply, before the body is checked.
                    mView.showLoadingView(false)
                    if (response.isSuccessful) {
                        // The full response body goes to setData. A non-success code leaves the
                        // view's data as it was.
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            mView.setData(response.body()!!)
                        }
                    }
                }

                // A network failure only hides the loading view and gives no other signal.
                override fun onFailure(call: Call<MyInfoBean>, t: Throwable) {
                    mView.showLoadingView(false)
                }
            })
    }

}

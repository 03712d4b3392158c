/*
 * Starts the two login requests for the code-login screen and routes their replies. login posts
 * the phone and code as JSON and hands the reply to CodeLoginCallback, which writes preferences
 * and calls back through mView. umLogin posts a unionId, and on a success code it stores the
 * unionId, token and login flag. It then sends the view to phone binding or straight to main,
 * depending on isBind. Failures from umLogin appear as toasts and are not passed to the view.
 */
package com.dorrivik.cityhome.module.login.presenter

import com.alibaba.fastjson.JSONObject
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.bean.WxLoginBean
import com.dorrivik.cityhome.module.login.contract.CodeLoginContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.PreferenceTool

import retrofit2.Call
import retrofit2.Response

class CodeLoginPresenter(
        val mView: CodeLoginContract.IView
) :
        CodeLoginContract.IPresenter {

    override fun login(account: String, code: String) {
        val jo = JSONObject()
        jo["phone"] = account
        jo["code"] = code
        mView.showLoadingDialog(true, "")
        ServiceClient.service
                .phoneCodeLogin(BaseModel.generalRequestBody(jo.toString()))
                .enqueue(
                        CodeLoginCallback(
                                account,
                                this
                        )
                )
    }

    override fun umLogin(unionId: String) {
        val data = JSONObject()
        data["unionId"] = unionId
        // Passes the JSONObject itself, while login passes its string form.
        ServiceClient.service.wxLogin(BaseModel.generalRequestBody(data))
                .enqueue(object : retrofit2.Callback<WxLoginBean> {
                    override fun onFailure(call: Call<WxLoginBean>, t: Throwable) {
                        ToastUtils.showShort(t.message.toString())
                    }

                    override fun onResponse(
                            call: Call<WxLoginBean>,
                            response: Response<WxLoginBean>
                    ) {
                        if (response.isSuccessful) {
                            if (BaseModel.isSuccess(response.body()!!.code!!)) {
                                //请求成功
                                PreferenceTool.putString("unionId", response.body()!!.unionId)
                                PreferenceTool.putString("user_token", response.body()!!.uid)
                                PreferenceTool.putBoolean("is_login", true)
                                //未绑定手机号
                                if (response.body()!!.isBind == "0") {
                                   mView.toBindPhone()
                                }
                                //已绑定手机号
                                if (response.body()!!.isBind == "1") {
                                   mView.toMain()
                                }
                            } else {
                                ToastUtils.showShort("微信授权登录失败" + response.body()!!.msg)
                            }
                        } else {
                            // Retrofit gives a null body for non-2xx replies, so the toast carries
                            // only the prefix.
                            ToastUtils.showShort("微信授权登录失败" + response.body()?.msg.orEmpty())
                        }
                    }
                })
    }
}

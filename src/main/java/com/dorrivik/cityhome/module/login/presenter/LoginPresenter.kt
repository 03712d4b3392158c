/*
 * Starts password login and unionId login for the password screen. login posts the phone and
 * password as JSON and leaves the reply to LoginCallback. umLogin handles its own reply inline: on
 * a success code it stores the unionId, token and login flag. It then sends the view to phone
 * binding or to main, depending on isBind. Failures from umLogin appear as toasts and are not
 * passed to the view.
 */
package com.dorrivik.cityhome.module.login.presenter

import com.alibaba.fastjson.JSONObject
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.bean.WxLoginBean
import com.dorrivik.cityhome.module.login.contract.LoginContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.PreferenceTool

import retrofit2.Call
import retrofit2.Response

class LoginPresenter(val mView: LoginContract.IView) :
        LoginContract.IPresenter {
    override fun login(account: String, pwd: String) {
        val jo = JSONObject()
        jo["phone"] = account
        jo["password"] = pwd
        mView.showLoadingDialog(true, "")
        ServiceClient.service
                .phoneLogin(BaseModel.generalRequestBody(jo.toString()))
                .enqueue(LoginCallback(account, this))
    }

    override fun umLogin(unionId: String) {
        val data = JSONObject()
        // The body key is unionId, the same payload the code-login screen sends.
        data["unionId"] = unionId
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
                            // Retrofit gives a null body for non-2xx replies, so only the prefix
                            // is shown.
                            ToastUtils.showShort("微信授权登录失败" + response.body()?.msg.orEmpty())
                        }
                    }
                })
    }
}

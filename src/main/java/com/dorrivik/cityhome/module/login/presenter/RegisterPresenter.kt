/*
 * Handles the phone-number account flows: sending an SMS code, registering, changing or resetting
 * a password, and binding a phone number to a unionId. Each public method puts its inputs into a
 * fastjson JSONObject, wraps it with BaseModel.generalRequestBody, and enqueues a Retrofit call
 * whose callback reports back through the RegisterContract view. Success needs both a successful
 * HTTP response and a body code accepted by BaseModel.isSuccess. On success, a delayed
 * RxTimerUtils task opens the next screen and then cancels the shared timer; on failure,
 * showLoginResult is called with 1 and a message.
 */
package com.dorrivik.cityhome.module.login.presenter

import com.alibaba.fastjson.JSONObject
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.bean.LoginBean
import com.dorrivik.cityhome.module.login.contract.RegisterContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager
import com.dorrivik.cityhome.utils.PreferenceTool
import com.dorrivik.cityhome.utils.RxTimerUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 功能描述：注册、忘记密码
 */
class RegisterPresenter(private val mView: RegisterContract.IView) : RegisterContract.IPresenter {
    /**
     * No loading dialog is shown for this request, only toasts, and a non-successful HTTP response
     * shows nothing because that branch is empty.
     */
    override fun getAuthCode(phone: String) {
        val param = JSONObject()
        param["phone"] = phone
        ServiceClient.getService().sendSms(BaseModel.generalRequestBody(param)).enqueue(object :
            Callback<ResultInfo> {
            override fun onResponse(call: Call<ResultInfo>, response: Response<ResultInfo>) {
                // The view can be destroyed while the request is in flight, so the callback
                // returns before touching it.
                if (!mView.isAlive()) return
                if (response.isSuccessful) {
                    if (BaseModel.isSuccess(response.body()!!.code!!)) {
                        ToastUtils.showShort("已发送，注意查收")
                    } else {
                        ToastUtils.showShort("发送验证码失败")
                    }
                }
            }

            override fun onFailure(call: Call<ResultInfo>, t: Throwable) {
                if (!mView.isAlive()) return
                ToastUtils.showShort("发送验证码失败:${t.message}")
            }
        })
    }

    override fun updatePwd(oldPwd: String, pwd: String, againPwd: String) {
        val param = JSONObject()
        // The uid sent is the value stored under "user_token", which registerWx and forgetPwd
        // write from the uid the server returns.
        param["uid"] = PreferenceTool.getString("user_token")
        param["oldPassword"] = oldPwd
        param["password1"] = pwd
        param["password2"] = againPwd
        // The dialog is opened before the request is enqueued and is closed first thing in both
        // callbacks, so it covers the whole request.
        mView.showLoadingDialog(true, "")
        ServiceClient.getService().updatePwd(BaseModel.generalRequestBody(param)).enqueue(
            object :
                Callback<ResultInfo> {
                override fun onResponse(call: Call<ResultInfo>, response: Response<ResultInfo>) {
                    // The dialog is closed before the isAlive check, so it is dismissed even when
                    // the view is no longer alive.
                    mView.showLoadingDialog(false, "")
                    if (!mView.isAlive()) return
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            // The dialog is reopened with the success text and stays up until the
                            // delayed navigation runs.
                            mView.showLoadingDialog(true, "密码更新成功")
                            // The task calls cancel on the same singleton only after navigating,
                            // so the shared timer is stopped once its own work is done.
                            RxTimerUtils.getInstance().delayToDo(1) {
                                mView.toLoginAct()
                                RxTimerUtils.getInstance().cancel()
                            }
                            return
                        }
                    }
                    // This line is reached both for HTTP errors and for bodies whose code is not a
                    // success. The server's msg is preferred, and the HTTP status message is used
                    // when the body or msg is null.
                    mView.showLoginResult(1, "密码更新失败：${response.body()?.msg ?: response.message()}")
                }

                override fun onFailure(call: Call<ResultInfo>, t: Throwable) {
                    // Unlike onResponse, the error text goes to showLoadingDialog with false
                    // rather than to showLoginResult.
                    mView.showLoadingDialog(false, "密码更新失败：${t.message}")
                }
            })
    }

    override fun registerApp(
        account: String,
        authCode: String,
        pwd: String,
        againPwd: String,
        inviteCode: String
    ) {
        val param = JSONObject()
        param["phone"] = account
        param["code"] = authCode
        param["inviteCode"] = inviteCode
        param["password"] = pwd
        // Every registration request sends the fixed type value "1".
        param["type"] = "1"

        mView.showLoadingDialog(true, "")
        ServiceClient.getService().register(BaseModel.generalRequestBody(param)).enqueue(object :
            Callback<ResultInfo> {
            override fun onResponse(call: Call<ResultInfo>, response: Response<ResultInfo>) {
                mView.showLoadingDialog(false, "")
                if (!mView.isAlive()) return
                if (response.isSuccessful) {
                    if (BaseModel.isSuccess(response.body()!!.code!!)) {
                        // Throughout this presenter, showLoginResult takes 0 for success and 1 for
                        // failure.
                        mView.showLoginResult(0, "注册成功")
                        // The move to the login screen waits a delay of 300, passed to
                        // delayToDoWithMillis, after the success message is shown.
                        RxTimerUtils.getInstance().delayToDoWithMillis(300) {
                            mView.toLoginAct()
                            RxTimerUtils.getInstance().cancel()
                        }
                        return
                    }

                }
                mView.showLoginResult(1, "注册失败：${response.body()?.msg ?: response.message()}")
            }

            // On a network failure, the throwable's message is shown as is, or a default failure
            // text when the message is null.
            override fun onFailure(call: Call<ResultInfo>, t: Throwable) {
                mView.showLoadingDialog(false, "")
                mView.showLoginResult(
                    1,
                    t.message ?: "注册失败"
                )
            }
        })
    }

    override fun registerWx(
        account: String,
        authCode: String,
        unionId: String,
        inviteCode: String
    ) {
        //手机号绑定
        val param = JSONObject()
        // The current uid from LoginInfoManager is sent together with the phone number, the SMS
        // code and the unionId.
        param["uid"] = LoginInfoManager.getUid()
        param["phone"] = account
        param["code"] = authCode
        param["unionId"] = unionId

        mView.showLoadingDialog(true, "")
        ServiceClient.getService().loginBindPhone(BaseModel.generalRequestBody(param)).enqueue(
            object :
                Callback<LoginBean> {
                override fun onResponse(call: Call<LoginBean>, response: Response<LoginBean>) {
                    mView.showLoadingDialog(false, "")
                    if (!mView.isAlive()) return
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            // The returned uid is saved as "user_token" before the view is told,
                            // so later calls such as updatePwd send this uid.
                            PreferenceTool.putString("user_token", response.body()!!.uid)
                            mView.onBindSuccess(response.body()!!.uid)
                            mView.showLoginResult(0, "绑定成功")
                            RxTimerUtils.getInstance().delayToDoWithMillis(300) {
                                // Unlike registration and password reset, a successful bind opens
                                // the main screen instead of returning to login.
                                mView.toMainAct()
                                RxTimerUtils.getInstance().cancel()
                            }
                            return
                        }

                    }
                    mView.showLoginResult(
                        1,
                        "绑定失败：${response.body()?.msg ?: response.message()}"
                    )
                }

                // The dialog is hidden before the isAlive check, as in onResponse.
                override fun onFailure(call: Call<LoginBean>, t: Throwable) {
                    mView.showLoadingDialog(false, "")
                    if (!mView.isAlive()) return
                    mView.showLoginResult(
                        1,
                        "绑定失败：${t.message}"
                    )

                }
            })
    }


    override fun forgetPwd(account: String, authCode: String, pwd: String, againPwd: String) {
        val param = JSONObject()
        param["phone"] = account
        param["code"] = authCode
        param["password"] = pwd
        mView.showLoadingDialog(true, "")
        ServiceClient.getService().forgetPwd(BaseModel.generalRequestBody(param)).enqueue(object :
            Callback<LoginBean> {
            override fun onResponse(call: Call<LoginBean>, response: Response<LoginBean>) {
                mView.showLoadingDialog(false, "")
                if (!mView.isAlive()) return
                if (response.isSuccessful) {
                    // On a successful reset, the success message is shown, the returned uid
                    // overwrites "user_token", and the login screen opens through delayToDo(1), as
                    // in updatePwd.
                    if (BaseModel.isSuccess(response.body()!!.code!!)) {
                        mView.showLoginResult(0, "重置密码成功")
                        PreferenceTool.putString("user_token", response.body()!!.uid)
                        RxTimerUtils.getInstance().delayToDo(1) {
                            mView.toLoginAct()
                            RxTimerUtils.getInstance().cancel()
                        }
                        return
                    }

                }
                mView.showLoginResult(
                    1,
                    "重置密码失败：${response.body()?.msg ?: response.message()}"
                )
            }

            // Failure text here combines the fixed reset-failure prefix with the throwable's
            // message.
            override fun onFailure(call: Call<LoginBean>, t: Throwable) {
                mView.showLoadingDialog(false, "")
                if (!mView.isAlive()) return
                mView.showLoginResult(
                    1,
                    "重置密码失败：${t.message}"
                )

            }
        })
    }


}

/*
 * Handles the reply to a code login. On a success code it stores the token, the phone and the
 * login flag, and shows a success result. After a 300 ms delay it tells the view which uid logged
 * in. An HTTP error, a failure code or a network error each go to showLoginResult with status 1.
 */
package com.dorrivik.cityhome.module.login.presenter

import com.dorrivik.cityhome.bean.LoginBean
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.utils.PreferenceTool
import com.dorrivik.cityhome.utils.RxTimerUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CodeLoginCallback(
        private val account: String,
        private val presenter: CodeLoginPresenter
) : Callback<LoginBean> {
    override fun onResponse(call: Call<LoginBean>, response: Response<LoginBean>) {
        // A non-2xx response is reported to the view as a failed login.
        if (response.isSuccessful) {
            val result = response.body()!!
            when {
                BaseModel.isSuccess(result.code!!) -> {
                    PreferenceTool.putString("user_token", result.uid)
                    PreferenceTool.putString("user_phone", account)
                    PreferenceTool.putBoolean("is_login", true)
                    presenter.mView.showLoginResult(0, "登录成功")
                    // Runs onLoginSuccess 300 ms after the success result, then cancels the timer
                    // instance taken from getInstance.
                    RxTimerUtils.getInstance().delayToDoWithMillis(300) {
                        presenter.mView.onLoginSuccess(result.uid)
                        RxTimerUtils.getInstance().cancel()
                    }
                }
                else -> presenter.mView.showLoginResult(1, result.msg!!)
            }
        } else {
            presenter.mView.showLoginResult(1, response.message())
        }
    }

    override fun onFailure(call: Call<LoginBean>, t: Throwable) {
        // A null t.message turns into the text "null" through toString.
        presenter.mView.showLoginResult(1, t.message.toString())
    }
}

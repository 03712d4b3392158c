/*
 * Handles the reply to a password login. A success code stores the token, the phone and the login
 * flag, then reports status 0 and the uid to the view at once. An HTTP error, a failure code or a
 * network error each report status 1 with a message.
 */
package com.dorrivik.cityhome.module.login.presenter

import com.dorrivik.cityhome.bean.LoginBean
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.utils.PreferenceTool

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginCallback(
        private val account: String,
        private val presenter: LoginPresenter
) : Callback<LoginBean> {
    override fun onResponse(call: Call<LoginBean>, response: Response<LoginBean>) {
        // A non-2xx response is reported to the view as a failure.
        if (response.isSuccessful) {
            val result = response.body()!!
            when {
                BaseModel.isSuccess(result.code!!) -> {
                    PreferenceTool.putString("user_token", result.uid)
                    PreferenceTool.putString("user_phone", account)
                    PreferenceTool.putBoolean("is_login", true)
                    presenter.mView.showLoginResult(0, "登录成功")
                    // Unlike the code-login callback, there is no delay between the result and
                    // onLoginSuccess.
                    presenter.mView.onLoginSuccess(result.uid)
                }
                else -> presenter.mView.showLoginResult(1, result.msg!!)
            }
        } else {
            presenter.mView.showLoginResult(1, response.message())
        }
    }

    override fun onFailure(call: Call<LoginBean>, t: Throwable) {
        presenter.mView.showLoginResult(1, t.message.toString())
    }
}

/*
 * Pairs a code-login presenter with a view that it drives through loading, result and navigation
 * calls.
 */
package com.dorrivik.cityhome.module.login.contract

import com.dorrivik.cityhome.base.BaseContractView

interface CodeLoginContract {
    interface IPresenter {
        fun login(account: String, code: String)
        fun umLogin(unionId: String)
    }

    interface IView : BaseContractView {
        fun showLoadingDialog(active: Boolean, msg: String)
        /**
         * The callbacks shown pass status 0 on success and 1 on failure.
         */
        fun showLoginResult(status: Int, msg: String)
        fun onLoginSuccess(uid: String)
        //跳转去绑定手机号
        fun toBindPhone()
        //直接跳转到首页
        fun toMain()
    }
}

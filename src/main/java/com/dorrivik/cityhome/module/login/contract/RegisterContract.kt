/*
 * Declares a presenter for auth codes, password reset and change, and app or unionId registration,
 * and a view that reports results and moves to login or main.
 */
package com.dorrivik.cityhome.module.login.contract

import com.dorrivik.cityhome.base.BaseContractView

interface RegisterContract {
    interface IPresenter {
        fun getAuthCode(phone:String)
        fun forgetPwd(account: String, authCode: String, pwd: String, againPwd: String)
        fun updatePwd(oldPwd: String, pwd: String, againPwd: String)
        fun registerApp(account: String, authCode: String, pwd: String, againPwd: String, inviteCode: String)
        /**
         * Registers a phone and auth code bound to a unionId, with no password.
         */
        fun registerWx(account: String, authCode: String, unionId: String, inviteCode: String)
    }

    interface IView : BaseContractView {
        fun showLoadingDialog(active: Boolean, msg: String)
        fun showLoginResult(status: Int, msg: String)
        fun onBindSuccess(uid: String)
        //跳转去登陆界面
        fun toLoginAct()
        //跳转到主页面
        fun toMainAct()
    }
}

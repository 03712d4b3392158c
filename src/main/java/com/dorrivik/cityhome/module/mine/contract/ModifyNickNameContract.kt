/*
 * Defines the view and presenter for ModifyNickNamePresenter, which reports every outcome through
 * showLoginResult, with status 0 for success and 1 otherwise.
 */
package com.dorrivik.cityhome.module.mine.contract

import com.dorrivik.cityhome.base.BaseContractView

interface ModifyNickNameContract {

    interface Presenter{
        fun modifyInfo(nickName: String)
    }

    interface View: BaseContractView{
        fun showLoadingDialog(show: Boolean)
        fun showLoginResult(status: Int, msg: String)
        fun modifySuccess(nickName: String)
    }
}

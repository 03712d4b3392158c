/*
 * Pairs a view with six value setters, a dialog toggle and a status-and-message callback with a
 * presenter that has two parameterless fetches and four modify calls.
 */
package com.dorrivik.cityhome.module.mine.contract

import com.dorrivik.cityhome.base.BaseContractView
import com.dorrivik.cityhome.bean.MyInfoBean

interface MyInfoContract {

    interface View: BaseContractView {
        fun setData(data: MyInfoBean)
        fun setAddress(address: String)
        fun setGender(gender: String)
        fun setBirthday(birthday: String)
        fun setHeaderView(headerUrl: String)
        /**
         * Province and city arrive together, matching the two arguments of modifyCity.
         */
        fun setCity(province: String, city: String)
        fun showLoadingDialog(show: Boolean)
        /**
         * Status comes before the message here, the same order used by ModifyNickNameContract.
         */
        fun showLoginResult(status: Int, msg: String)
    }

    interface IPresenter {
        fun getMyInfo()
        fun getAddress()
        fun modifyHeader(headerUrl: String)
        fun modifyCity(province: String, city: String)
        fun modifyGender(gender: String)
        fun modifyBirthday(birthday: String)
    }
}

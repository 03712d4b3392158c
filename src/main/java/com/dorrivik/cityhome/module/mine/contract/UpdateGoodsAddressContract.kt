/*
 * Pairs a view with a loading toggle, a result callback and a success hook with a presenter that
 * saves or deletes an address.
 */
package com.dorrivik.cityhome.module.mine.contract

import com.dorrivik.cityhome.base.BaseContractView

interface UpdateGoodsAddressContract {

    interface IView: BaseContractView{
        fun showLoadingDialog(isShow: Boolean)
        /**
         * The message comes before the status, which is the reverse of showLoginResult in the
         * other contracts.
         */
        fun showLoadingResult(msg: String, status: Int)
        fun updateSuccess()
    }

    interface IPresenter{
        fun save(ifDefault: String, name: String, phone: String, province: String, city: String,
                 area: String, address: String, addressId: String)
        fun delete(addressId: String)
    }
}

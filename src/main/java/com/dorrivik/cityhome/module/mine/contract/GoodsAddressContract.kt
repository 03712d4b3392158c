/*
 * Defines the address list view and presenter; GoodsAddressPresenter calls the view's
 * setDefaultAddress only after a successful server reply.
 */
package com.dorrivik.cityhome.module.mine.contract

import com.dorrivik.cityhome.base.BaseRefreshContractView

interface GoodsAddressContract {

    interface IView: BaseRefreshContractView {
        fun setDefaultAddress()
    }

    interface IPresenter {
        fun getData(status: Int)
        fun setDefaultAddress(addressId: String)
    }
}

/*
 * Declares the MVP pair for the live home list: paged loading through getData, and a merchant
 * check whose answer comes back through isMerchants.
 */
package com.dorrivik.cityhome.module.live.contract

import com.dorrivik.cityhome.base.BaseRefreshContractView

interface LiveHomeContract {
    interface IView : BaseRefreshContractView {
        fun isMerchants(isMerchant: Boolean, shopId: String)
    }

    interface IPresenter {
        fun getData(status: Int)
        fun isMerchants()
    }
}

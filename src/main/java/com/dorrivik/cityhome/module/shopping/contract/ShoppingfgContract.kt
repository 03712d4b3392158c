/*
 * Contract for one store's paged, sortable goods list; status 0 reloads from the start and 1
 * appends.
 */
package com.dorrivik.cityhome.module.shopping.contract

import com.dorrivik.cityhome.base.BaseRefreshContractView

interface ShoppingfgContract {
    interface IView : BaseRefreshContractView

    interface IPresenter {
        fun getData(status : Int,type: String, shopId: String)
    }
}

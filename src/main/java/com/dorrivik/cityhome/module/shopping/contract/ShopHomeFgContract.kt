/*
 * Contract between the cart screen and its presenter: the presenter loads, deletes and updates
 * cart entries, and the view shows loading dialogs, results and delete success.
 */
package com.dorrivik.cityhome.module.shopping.contract

import com.dorrivik.cityhome.base.BaseRefreshContractView

interface ShopHomeFgContract {
    interface IView : BaseRefreshContractView {
        fun showLoadingDialog(active: Boolean)
        fun showLoadingResult(msg: String?, status: Int)
        fun deleteSuccess()
    }

    interface IPresenter {
        fun getData()
        fun updateCartNum(cartId: String, num: String)
        fun deleteData(shopId: String)
    }
}

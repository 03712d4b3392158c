/*
 * Declares the order list screen's presenter requests (paged fetch, confirm receipt, cancel,
 * delete) and the refreshable view callbacks that show dialogs, results and success.
 */
package com.dorrivik.cityhome.module.order.contract

import com.dorrivik.cityhome.base.BaseRefreshContractView

interface MyOrderContract {
    interface IPresenter {
        /**
         * In MyOrderFgPresenter, status 0 restarts paging at page one, status 1 asks for the next
         * page, and type is sent as the state filter.
         */
        fun getData(status: Int, type: String)
        fun confirmReceive(orderId: String)
        fun orderCancel(orderId:String)
        fun deleteOrder(orderId: String)
    }

    interface IView : BaseRefreshContractView {
        fun showLoadingDialog(active: Boolean)
        fun showLoadingResult(status: Int, msg: String?)
        fun onCancelSuccess(orderId:String)
        fun onSuccess()
    }
}

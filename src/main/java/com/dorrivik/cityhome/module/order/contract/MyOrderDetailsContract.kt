/*
 * Pairs the order detail presenter's load, confirm-receipt and cancel requests with view callbacks
 * that show details, a loading dialog, results and a cancelled order id.
 */
package com.dorrivik.cityhome.module.order.contract

import com.dorrivik.cityhome.base.BaseContractView
import com.dorrivik.cityhome.bean.OrderDetailsBean

interface MyOrderDetailsContract {
    interface IPresenter {
        fun getData(orderId: String)
        fun confirmReceive(orderId: String)
        fun cancelOrder(orderId: String)
    }

    interface IView : BaseContractView {
        fun setData(details: OrderDetailsBean)
        fun showLoadingDialog(active: Boolean)
        fun showLoadingResult(status: Int, msg: String?)
        fun orderCancel(orderId:String)
    }
}

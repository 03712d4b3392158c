/*
 * Declares a paged order-list presenter with confirm receipt and a refreshable view that is told
 * when confirmation succeeds.
 */
package com.dorrivik.cityhome.module.order.contract

import com.dorrivik.cityhome.base.BaseRefreshContractView

interface MyOrderFragmentContract {
    interface IView:BaseRefreshContractView{
        fun setConfirmSuccess()
    }
    interface IPresenter{
        fun getData(status:Int,type: String)
        fun confirmReceipt(orderId:String)
    }
}

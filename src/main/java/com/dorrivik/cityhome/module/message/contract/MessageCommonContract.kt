/*
 * Declares the paging-aware presenter and view pair for a single message list.
 */
package com.dorrivik.cityhome.module.message.contract

import com.dorrivik.cityhome.base.BaseRefreshContractView

interface MessageCommonContract {
    interface IPresenter {
        /**
         * Status 0 reloads from the first page and status 1 fetches the next page, while goodsId
         * is sent as the message type.
         */
        fun getData(status:Int,goodsId:String)
    }

    interface IView : BaseRefreshContractView {

    }
}

/*
 * Pairs a view that adds nothing to BaseRefreshContractView with a presenter whose getData takes a
 * status and a type.
 */
package com.dorrivik.cityhome.module.mine.contract

import com.dorrivik.cityhome.base.BaseRefreshContractView

interface RecordContract {

    interface IView: BaseRefreshContractView

    interface IPresenter {
        fun getData(status: Int, type: Int)
    }
}

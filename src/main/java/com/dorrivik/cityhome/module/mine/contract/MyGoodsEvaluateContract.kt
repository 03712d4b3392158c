/*
 * Pairs a view that adds nothing to BaseRefreshContractView with a presenter whose getData takes
 * one status integer.
 */
package com.dorrivik.cityhome.module.mine.contract

import com.dorrivik.cityhome.base.BaseRefreshContractView

interface MyGoodsEvaluateContract {

    interface IView: BaseRefreshContractView

    interface IPresenter {
        fun getData(status: Int)
    }
}

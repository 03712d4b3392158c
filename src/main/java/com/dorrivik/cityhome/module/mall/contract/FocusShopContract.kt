/*
 * Pairs a refreshable list view with a presenter that loads pages and can cancel the focus on a
 * shop.
 */
package com.dorrivik.cityhome.module.mall.contract

import com.dorrivik.cityhome.base.BaseRefreshContractView

interface FocusShopContract {


    interface IView : BaseRefreshContractView {

        fun onCancel()
    }

    interface IPresenter {

        fun getData(status: Int)

        fun cancelFocus(shopId: String)
    }
}

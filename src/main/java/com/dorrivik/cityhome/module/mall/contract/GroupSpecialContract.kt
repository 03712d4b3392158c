/*
 * Declares the view and presenter pair for a refreshable, paged list selected by type.
 */
package com.dorrivik.cityhome.module.mall.contract

import com.dorrivik.cityhome.base.BaseRefreshContractView

interface GroupSpecialContract {


    interface IView : BaseRefreshContractView {
    }

    interface IPresenter {

        fun getData(status: Int, type: String)
    }
}

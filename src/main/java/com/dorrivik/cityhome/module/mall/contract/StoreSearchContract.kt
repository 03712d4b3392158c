/*
 * Declares a refreshable search list filtered by keywords and a storeId.
 */
package com.dorrivik.cityhome.module.mall.contract

import com.dorrivik.cityhome.base.BaseRefreshContractView

interface StoreSearchContract {


    interface IView : BaseRefreshContractView {
    }

    interface IPresenter {

        fun getData(status: Int, keywords: String, storeId: String)

    }

}

/*
 * Declares one refreshable result list that the presenter fills with either goods or stores for a
 * key and a type.
 */
package com.dorrivik.cityhome.module.mall.contract

import com.dorrivik.cityhome.base.BaseRefreshContractView

interface MallSearchGoodsStoreContract {

    interface IView : BaseRefreshContractView {

    }

    interface IPresenter {

        fun getGoodsData(status: Int, key: String, type: String)
        fun getStoreData(status: Int, key: String, type: String)

    }
}

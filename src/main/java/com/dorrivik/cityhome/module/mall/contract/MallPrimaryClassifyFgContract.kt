/*
 * Declares a refreshable goods list whose presenter takes a type and four filter ids, with
 * getSubData also taking a subType.
 */
package com.dorrivik.cityhome.module.mall.contract

import com.dorrivik.cityhome.base.BaseRefreshContractView

interface MallPrimaryClassifyFgContract {

    interface IView : BaseRefreshContractView {

    }

    interface IPresenter {

        fun getData(status: Int, type: String, ppId: String, ccId: String, fgId: String, clId: String)

        fun getSubData(status: Int, type: String, subType: String, ppId: String, ccId: String, fgId: String, clId: String)

    }
}

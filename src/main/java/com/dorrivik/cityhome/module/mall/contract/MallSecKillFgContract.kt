/*
 * Declares a refreshable list fragment whose presenter loads pages by a type string.
 */
package com.dorrivik.cityhome.module.mall.contract

import com.dorrivik.cityhome.base.BaseRefreshContractView

interface MallSecKillFgContract {


    interface IView : BaseRefreshContractView {


    }

    interface IPresenter {


        fun getData(status: Int, type: String)

    }

}

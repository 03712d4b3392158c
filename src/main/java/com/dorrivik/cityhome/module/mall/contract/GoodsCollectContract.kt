/*
 * Declares the view and presenter pair for the paged goods-collect list.
 */
package com.dorrivik.cityhome.module.mall.contract

import com.dorrivik.cityhome.base.BaseRefreshContractView

interface GoodsCollectContract {


    interface IView : BaseRefreshContractView {
    }

    interface IPresenter {

        fun getData(status: Int)
    }
}

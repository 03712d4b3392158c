/*
 * Declares a refreshable goods list filtered by shop and keywords, plus an upGoods action that the
 * view confirms through upSuccess.
 */
package com.dorrivik.cityhome.module.mall.contract

import com.dorrivik.cityhome.base.BaseRefreshContractView

interface GoodsUpContract {


    interface IView : BaseRefreshContractView {

        fun upSuccess()
    }

    interface IPresenter {

        fun getData(status: Int, shopId: String, keywords: String)

        fun upGoods(roomId: String, goodsId: String, sort: Int)
    }
}

/*
 * Declares the search entry screen, whose view switches between loading, content, error and empty
 * states and shows hot-search entries as GoodsTypeBean items.
 */
package com.dorrivik.cityhome.module.mall.contract

import com.dorrivik.cityhome.base.BaseContractView
import com.dorrivik.cityhome.bean.GoodsTypeBean

interface MallSearchActContract {

    interface IView : BaseContractView {

        fun showLoadingView(active: Boolean)

        fun showContentView(active: Boolean)

        fun showErrorView(active: Boolean)

        fun showEmptyView(active: Boolean)

        fun setHotSearchData(list: MutableList<GoodsTypeBean>)
    }

    interface IPresenter {

        fun getHistory()

        fun getCommon()
    }
}

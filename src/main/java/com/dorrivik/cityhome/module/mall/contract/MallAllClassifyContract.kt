/*
 * Declares a two-level category screen whose view takes top-level and sub-level GoodsTypeBean
 * lists, while getTypeData takes the id of a chosen type.
 */
package com.dorrivik.cityhome.module.mall.contract

import com.dorrivik.cityhome.base.BaseContractView
import com.dorrivik.cityhome.bean.GoodsTypeBean

interface MallAllClassifyContract {

    interface IView : BaseContractView {

        fun setTypeData(data: List<GoodsTypeBean>)
        fun setSubTypeData(data: List<GoodsTypeBean>)
        fun showLoadingView(active: Boolean)
    }

    interface IPresenter {

        fun getData()

        fun getTypeData(typeId: String)
    }
}

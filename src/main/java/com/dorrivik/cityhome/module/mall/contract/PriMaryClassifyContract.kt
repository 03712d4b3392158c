/*
 * Declares a tabbed category screen: the view fills indicator titles and fragments, and the
 * presenter loads goods type info and builds tabs from a GoodsInfoBean.
 */
package com.dorrivik.cityhome.module.mall.contract

import androidx.fragment.app.Fragment

import com.dorrivik.cityhome.base.BaseContractView
import com.dorrivik.cityhome.bean.GoodsInfoBean

interface PriMaryClassifyContract {


    interface IView : BaseContractView {

        fun fillMagicIndicator(list: MutableList<String>)

        fun setFragment(fragments: MutableList<Fragment>)

        fun setCurrentItem()

        fun setGoodsTypeInfo(data: GoodsInfoBean)

        fun showLoadingView(active: Boolean)
    }

    interface IPresenter {

        fun getData(goodsTypeInfo: GoodsInfoBean)

        /**
         * This overload also takes a type string alongside the same GoodsInfoBean.
         */
        fun getData(type: String, goodsTypeInfo: GoodsInfoBean)

        fun getGoodsTypeInfo()
    }
}

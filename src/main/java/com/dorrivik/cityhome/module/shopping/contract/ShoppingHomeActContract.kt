/*
 * Contract for the store home screen: the presenter builds the sort tabs and their fragments,
 * fetches store details and changes the follow state, and the view displays each result.
 */
package com.dorrivik.cityhome.module.shopping.contract

import androidx.fragment.app.Fragment

import com.dorrivik.cityhome.base.BaseContractView
import com.dorrivik.cityhome.bean.StoreHomeBean

interface ShoppingHomeActContract {
    interface IView : BaseContractView {
        fun fillMagicIndicator(list: List<String>)
        fun setFragment(fragments: List<Fragment>)
        fun setCurrentItem(position: Int)
        fun setShopData(data: StoreHomeBean)
        fun switchFocus()
    }

    interface IPresenter {
        fun getData(shopId: String)
        fun getShopData(shopId: String)
        fun focusCancel(shopId: String)
    }
}

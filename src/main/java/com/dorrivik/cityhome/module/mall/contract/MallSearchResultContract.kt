/*
 * Declares the search-result screen: the presenter builds fragments for a keyword, and the view
 * fills the indicator titles, the pages and the selected position.
 */
package com.dorrivik.cityhome.module.mall.contract

import androidx.fragment.app.Fragment

import com.dorrivik.cityhome.base.BaseContractView

interface MallSearchResultContract {

    interface IView : BaseContractView {

        fun fillMagicIndicator(list: MutableList<String>)

        fun setFragment(fragments: MutableList<Fragment>)

        fun setCurrentItem(position: Int)


    }

    interface IPresenter {

        fun initFragment(keyword: String)

    }
}

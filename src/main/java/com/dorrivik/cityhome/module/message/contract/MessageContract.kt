/*
 * Declares the presenter and view pair for the tabbed message screen, where the presenter supplies
 * tab titles and page fragments and the view shows them.
 */
package com.dorrivik.cityhome.module.message.contract

import androidx.fragment.app.Fragment

import com.dorrivik.cityhome.base.BaseContractView

interface MessageContract {
    interface IPresenter{
        fun getData()
    }
    interface IView : BaseContractView{
        fun showLoadingView(active: Boolean)

        fun setFragment(fragments: MutableList<Fragment>)

        fun fillMagicIndicator(list: List<String>)
        /**
         * Selects the pager page at this index, which matches the tab titles' order.
         */
        fun setCurrentItem(position: Int)
    }
}

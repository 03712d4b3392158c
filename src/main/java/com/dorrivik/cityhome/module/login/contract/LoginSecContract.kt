/*
 * Lets a presenter hand a view its tab titles, their fragments and the page to start on.
 */
package com.dorrivik.cityhome.module.login.contract

import androidx.fragment.app.Fragment

import com.dorrivik.cityhome.base.BaseContractView

interface LoginSecContract {
    interface IPresenter {
        fun getData()
    }

    interface IView : BaseContractView {
        fun fillMagicIndicator(list: List<String> )
        /**
         * Fragment i goes with title i.
         */
        fun setFragment(fragments:MutableList<Fragment>)
        fun setCurrentItem(position: Int)
    }
}

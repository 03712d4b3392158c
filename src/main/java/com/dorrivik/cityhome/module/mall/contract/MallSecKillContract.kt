/*
 * Declares a tabbed screen whose view receives fragments, a current position, and title and status
 * lists for the tab layout at an index.
 */
package com.dorrivik.cityhome.module.mall.contract

import androidx.fragment.app.Fragment

import com.dorrivik.cityhome.base.BaseContractView

interface MallSecKillContract {

    interface IView : BaseContractView {


        fun setFragment(fragments: MutableList<Fragment>)


        fun setCurrentItem(position: Int)

        fun setTabLayout(index: Int, titleList: MutableList<String>, statusList: MutableList<String>)

    }

    interface IPresenter {

        fun getData()
    }
}

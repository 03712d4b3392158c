/*
 * Pairs a view that takes a fragment list, title strings, a current index and a loading flag with
 * a presenter that has one parameterless getData.
 */
package com.dorrivik.cityhome.module.mine.contract

import androidx.fragment.app.Fragment

import com.dorrivik.cityhome.base.BaseContractView

interface CommonIndicatorActContract {

    interface IView : BaseContractView {
        fun setFragment(fragments: List<Fragment>)
        fun fillMagicIndicator(titles: List<String>)
        fun setCurrentItem(currentItem: Int)
        fun showLoadingView(isShowLoading: Boolean)
    }

    interface IPresenter {
        fun getData()
    }
}

/*
 * Builds a fixed two-tab screen, MszaFg then PtzqFg, with no network call; titles and fragments
 * share indexes and tab 0 is selected.
 */
package com.dorrivik.cityhome.module.mall.presenter

import androidx.fragment.app.Fragment

import com.dorrivik.cityhome.module.mall.ui.MszaFg
import com.dorrivik.cityhome.module.mall.ui.PtzqFg
import com.dorrivik.cityhome.module.mine.contract.CommonIndicatorActContract

class PtmsPresenter(private val mView:CommonIndicatorActContract.IView) :
    CommonIndicatorActContract.IPresenter{
    override fun getData() {
        if (!mView.isAlive())
            return
        // The loading view is shown and hidden within the same synchronous call.
        mView.showLoadingView(true)
        val titles = ArrayList<String>()
        val fragments = ArrayList<Fragment>()
        titles.add("秒杀专区")
        titles.add("拼团专区")
        fragments.add(MszaFg())
        fragments.add(PtzqFg())
        mView.showLoadingView(false)
        mView.fillMagicIndicator(titles)
        mView.setFragment(fragments)
        mView.setCurrentItem(0)



    }

}

/*
 * Builds the points-order screen's tabs locally from four titles and four ScoreOrderFragment
 * pages, one per state argument, then hands both to the view and selects the first tab.
 */
package com.dorrivik.cityhome.module.score.presenter

import androidx.fragment.app.Fragment
import com.dorrivik.cityhome.module.mine.contract.CommonIndicatorActContract
import com.dorrivik.cityhome.module.score.ui.ScoreOrderFragment

class ScoreOrderPresenter(private val mView: CommonIndicatorActContract.IView) : CommonIndicatorActContract.IPresenter{
    override fun getData() {
        if (!mView.isAlive()){
            return
        }
        mView.showLoadingView(true)
        val stringList: MutableList<String> = ArrayList()
        val fragmentList: MutableList<Fragment> = ArrayList()
        stringList.add("全部订单")
        stringList.add("待发货")
        stringList.add("待收货")
        stringList.add("已完成")
        // Fragments are added in the same order as the titles, so each index pairs a title with
        // its page; the first gets an empty state argument and the rest get "1" to "3".
        fragmentList.add(ScoreOrderFragment.newInstance(""))
        fragmentList.add(ScoreOrderFragment.newInstance("1"))
        fragmentList.add(ScoreOrderFragment.newInstance("2"))
        fragmentList.add(ScoreOrderFragment.newInstance("3"))
        mView.showLoadingView(false)
        mView.fillMagicIndicator(stringList)
        mView.setFragment(fragmentList)
        mView.setCurrentItem(0)

    }

}

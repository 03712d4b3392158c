/*
 * Builds the order screen's tabs locally, without a network call: ten titles and ten
 * MyOrderFragment pages that are passed to the indicator view, then the first tab is selected.
 */
package com.dorrivik.cityhome.module.order.presenter

import androidx.fragment.app.Fragment
import com.dorrivik.cityhome.module.mine.contract.CommonIndicatorActContract
import com.dorrivik.cityhome.module.order.ui.MyOrderFragment

class MyOrderPresenter(private val mView: CommonIndicatorActContract.IView) :
    CommonIndicatorActContract.IPresenter {

    override fun getData() {
        // Nothing is built once the view is gone, and the loading view is only shown for a live
        // view.
        if (!mView.isAlive()) return
        mView.showLoadingView(true)
        val titles = ArrayList<String>()
        val fragments = ArrayList<Fragment>()
        titles.add("全部订单")
        titles.add("待付款")
        titles.add("待成团")
        titles.add("待发货")
        titles.add("待收货")
        titles.add("待评价")
        titles.add("已完成")
        titles.add("已取消")
        titles.add("退款售后")
        titles.add("已退款")

        // Fragments match titles by index. The first gets an empty state string and the rest get
        // "0" through "8" in title order, so adding or reordering a tab means changing both lists
        // together.
        fragments.add(MyOrderFragment.newInstance(""))
        fragments.add(MyOrderFragment.newInstance("0"))
        fragments.add(MyOrderFragment.newInstance("1"))
        fragments.add(MyOrderFragment.newInstance("2"))
        fragments.add(MyOrderFragment.newInstance("3"))
        fragments.add(MyOrderFragment.newInstance("4"))
        fragments.add(MyOrderFragment.newInstance("5"))
        fragments.add(MyOrderFragment.newInstance("6"))
        fragments.add(MyOrderFragment.newInstance("7"))
        fragments.add(MyOrderFragment.newInstance("8"))
        mView.showLoadingView(false)
        mView.fillMagicIndicator(titles)
        mView.setFragment(fragments)
        mView.setCurrentItem(0)
    }
}

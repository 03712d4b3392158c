/*
 * Sets up the search result screen with two tabs, goods and stores, each a fragment created for
 * the same keyword.
 */
package com.dorrivik.cityhome.module.mall.presenter

import androidx.fragment.app.Fragment

import com.dorrivik.cityhome.module.mall.contract.MallSearchResultContract
import com.dorrivik.cityhome.module.mall.ui.MallSearchGoodsFg
import com.dorrivik.cityhome.module.mall.ui.MallSearchStoreFg

import java.util.ArrayList

/**
 * 商城搜索结果：商品、店铺两个分页
 */
class MallSearchResultPresenter(private val mView: MallSearchResultContract.IView) : MallSearchResultContract.IPresenter {
    override fun initFragment(keyword: String) {
        if (!mView.isAlive()) {
            return
        }
        // Titles and fragments are filled in the same order, so index 0 is goods and index 1 is
        // stores, and setCurrentItem(0) opens on goods.
        val titles = ArrayList<String>()
        val mFragments = ArrayList<Fragment>()
        titles.add("商品")
        titles.add("店铺")
        mFragments.add(MallSearchGoodsFg.newInstance(keyword))
        mFragments.add(MallSearchStoreFg.newInstance(keyword))
        mView.fillMagicIndicator(titles)
        mView.setFragment(mFragments)
        mView.setCurrentItem(0)
    }
}

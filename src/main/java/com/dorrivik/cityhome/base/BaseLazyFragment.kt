package com.dorrivik.cityhome.base

import android.os.Bundle

/**
 * 懒加载Fragment基类：视图建好后依次 initView、initData、initListener；
 * 第一次显示（onResume）时才 lazyLoadData，视图重建后再显示时重新加载。
 * 在 ViewPager 中只有当前页会 resume（见 ViewPagerAdapter、PartyMattersFgAdapter）。
 */
abstract class BaseLazyFragment : BaseFragment() {

    private var isFirstLoad = true

    abstract fun initView()

    abstract fun initData()

    abstract fun initListener()

    abstract fun lazyLoadData()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the subclass's onViewCreated, so bindFragment has found the title bar.
        initView()
        initData()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            isFirstLoad = false
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isFirstLoad = true
    }
}

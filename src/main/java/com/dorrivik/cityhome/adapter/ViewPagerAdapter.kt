/*
 * Serves a fixed list of fragments by position. Only the shown page reaches onResume, which is
 * where BaseLazyFragment loads its data.
 */
package com.dorrivik.cityhome.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * ViewPager 的 Fragment 适配器：只有当前页 resume，懒加载的页面在被选中时才加载数据
 */
class ViewPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}

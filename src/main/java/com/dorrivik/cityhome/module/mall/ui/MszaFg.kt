/*
 * Shows a tab strip over a view pager of child fragments, both filled in by the presenter that
 * initData builds. lazyLoadData asks the presenter for data, and the presenter answers through
 * three calls. setFragment builds the pages and the tabs, setTabLayout puts a title and status
 * view on each tab, and setCurrentItem moves to a page. setTabLayout needs the tabs that
 * setFragment creates, so it must come after it. The tab listener then keeps the selected tab bold
 * at 14sp and every other tab normal at 12sp, while mIndex follows the current page.
 */
package com.dorrivik.cityhome.module.mall.ui

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseLazyFragment
import com.dorrivik.cityhome.common.PartyMattersFgAdapter
import com.dorrivik.cityhome.module.mall.contract.MallSecKillContract
import com.dorrivik.cityhome.module.mall.presenter.MallSecKillPresenter
import kotlinx.android.synthetic.main.act_mall_sec_kill.*

class MszaFg : BaseLazyFragment(), MallSecKillContract.IView, TabLayout.OnTabSelectedListener {

    // Position of the current page; stays -1 until setCurrentItem or a tab selection sets it.
    private var mIndex = -1
    // Set only when setTabLayout receives two non-empty lists.
    private var mTitleList: MutableList<String>? = null

    private lateinit var mPresenter: MallSecKillContract.IPresenter

    override fun getLayout(): Int {
        return R.layout.act_mall_sec_kill
    }

    override fun lazyLoadData() {
        // Uses mPresenter, so initData must have run before the lazy load fires.
        mPresenter.getData()
    }

    override fun setCurrentItem(position: Int) {
        viewPager.currentItem = position
        mIndex = position
    }

    override fun setFragment(fragments: MutableList<Fragment>) {
        val adapter = PartyMattersFgAdapter(fragments, childFragmentManager)
        viewPager.adapter = adapter
        // Keeps every page alive, so swiping between them does not recreate the child fragments.
        viewPager.offscreenPageLimit = fragments.size
        // setupWithViewPager rebuilds the tabs from the adapter and drops any custom views, so a
        // later setFragment call needs a fresh setTabLayout call.
        mTabLayout.setupWithViewPager(viewPager)
    }

    override fun setTabLayout(index: Int, titleList: MutableList<String>, statusList: MutableList<String>) {
        // If either list is empty, the tabs keep their plain default look.
        if (titleList.isEmpty() || statusList.isEmpty()) return
        mTitleList = titleList
        // Creates one tab view per status entry, so titleList and the pager need at least as many
        // entries. For example, index 1 with three statuses makes tab 1 bold at 14sp and tabs 0
        // and 2 normal at 12sp.
        for (i in statusList.indices) {
            val view = View.inflate(activity, R.layout.item_mall_sec, null)
            val title = view.findViewById<TextView>(R.id.tvTitle)
            val status = view.findViewById<TextView>(R.id.tvStatus)
            title.text = titleList[i]
            status.text = statusList[i]
            if (index == i) {
                title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                status.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            } else {
                title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                status.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }
            val tabAt = mTabLayout.getTabAt(i)
            tabAt!!.customView = view
        }
    }

    override fun initView() {
    }

    override fun initData() {
        mPresenter = context?.let { MallSecKillPresenter(it, this) }!!
    }

    override fun initListener() {
        mTabLayout.addOnTabSelectedListener(this)
    }

    override fun isAlive(): Boolean {
        // True only while the fragment is added and its activity exists and is not finishing, so
        // callers can check it before touching views.
        return activity != null && !requireActivity().isFinishing && isAdded
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Expects every tab to already carry the custom view from setTabLayout.
        val customView = tab!!.customView
        val title = customView!!.findViewById<TextView>(R.id.tvTitle)
        val status = customView.findViewById<TextView>(R.id.tvStatus)
        title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        status.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        title.invalidate()
        status.invalidate()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        mIndex = tab!!.position
        // Passing false jumps straight to the page without the scroll animation.
        viewPager.setCurrentItem(mIndex, false)
        // Tabs with no custom view, such as before setTabLayout runs, only switch the page.
        if (tab.customView != null) {
            val customView = tab.customView
            val title = customView!!.findViewById<TextView>(R.id.tvTitle)
            val status = customView.findViewById<TextView>(R.id.tvStatus)
            title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            status.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            title.invalidate()
            status.invalidate()
        }

    }
}

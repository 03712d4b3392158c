/*
 * Hosts four tab pages in a view pager that is bound to a tab layout with custom tab views. The
 * steps in onCreate depend on their order. Fragments and titles must exist before the adapter is
 * set, and the adapter must exist before the tabs are customized, because initTabLayout reads
 * titleIds and getTabAt by icon index. Picking a tab jumps the pager to that page without
 * animation.
 */
package com.dorrivik.cityhome.module.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.adapter.ViewPagerAdapter
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.module.live.ui.LiveHomeFg
import com.dorrivik.cityhome.module.mall.ui.MallHomeFg
import com.dorrivik.cityhome.module.mine.ui.MineFragment
import com.dorrivik.cityhome.module.shopping.ui.ShoppingHomeFg

import kotlinx.android.synthetic.main.act_main.*

class MainAct : BaseActivity(), MainContract.IView,
    TabLayout.OnTabSelectedListener {

    // Both entry points launch with SINGLE_TOP and CLEAR_TOP. An existing MainAct in the task is
    // reused and the activities above it are cleared.
    companion object {
        fun start(context: Context) {
            start(context, null)
        }

        fun start(context: Context, extras: Bundle?) {
            val intent = Intent()
            intent.setClass(context, MainAct::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Extras are copied only when given, so start(context) sends a bare intent.
            if (extras != null) {
                intent.putExtras(extras)
            }
            context.startActivity(intent)
        }
    }

    // Pages in tab order: mall, live, shop, mine.
    private val mFragmentList: MutableList<Fragment> = ArrayList()
    // These match titleIds and mFragmentList index by index. A fifth icon without a page would
    // make getTabAt return null and tab!! throw.
    private val iconIds = arrayOf(
        R.drawable.selector_mall, R.drawable.selector_live,
        R.drawable.selector_shop, R.drawable.selector_mine
    )
    private val titleIds: MutableList<String> = ArrayList()

    // Order matters here. See the notes on initTabLayout and initView.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_main)
        initFragmentList()
        initTabTitle()
        initView()
        initTabLayout()
        initListener()
        initData()
    }

    private fun initView() {
        mViewPager.setAdapter(
            ViewPagerAdapter(
                supportFragmentManager,
                mFragmentList
            )
        )
        // setupWithViewPager builds one tab per adapter page. That is why the tabs exist before
        // initTabLayout swaps in custom views.
        mTabLayout.setupWithViewPager(mViewPager)
    }

    private fun initTabLayout() {
        // Loops over four icons. Each tab gets an inflated view with its title and its icon drawn
        // above the text.
        for (i in iconIds.indices) {
            val view = View.inflate(this, R.layout.main_navigate_item, null)
            val tv = view.findViewById<TextView>(R.id.tv)
            tv.text = titleIds[i]
            tv.setCompoundDrawablesWithIntrinsicBounds(0, iconIds[i], 0, 0)

            val tab = mTabLayout.getTabAt(i)
            tab!!.customView = view
        }
    }

    private fun initListener() {
        mTabLayout.addOnTabSelectedListener(this)
    }

    private fun initData() {
    }

    private fun initTabTitle() {
        titleIds.add(getString(R.string.main_tab_mall))
        titleIds.add(getString(R.string.main_tab_live))
        titleIds.add(getString(R.string.main_tab_shop))
        titleIds.add(getString(R.string.main_tab_mine))
    }

    private fun initFragmentList() {
        mFragmentList.add(MallHomeFg())
        mFragmentList.add(LiveHomeFg())
        mFragmentList.add(ShoppingHomeFg())
        mFragmentList.add(MineFragment())
    }

    // Reports the view as alive until the activity starts finishing.
    override fun isAlive(): Boolean {
        return !isFinishing
    }

    // Passing false switches pages without the scroll animation, then adjusts the status bar for
    // that position. That method is empty for now.
    override fun onTabSelected(tab: TabLayout.Tab?) {
        mViewPager.setCurrentItem(tab!!.position, false)
        adjustStatusBar(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    private fun adjustStatusBar(position: Int) {
    }

}

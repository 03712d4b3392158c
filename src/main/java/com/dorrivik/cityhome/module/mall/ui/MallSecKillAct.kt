/*
 * Builds a tabbed paging screen whose pages and tab headers are supplied through the presenter's
 * view callbacks. onCreate sets the layout and runs initView, initData and initListener in that
 * order, and initData creates the presenter and asks it for data. setFragment, setTabLayout and
 * setCurrentItem fill the pager, give each tab a custom title-and-status view and pick the
 * starting page. Tab selection keeps the chosen tab's texts bold at 14sp and the others normal at
 * 12sp, and mIndex follows the current page.
 */
package com.dorrivik.cityhome.module.mall.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.common.PartyMattersFgAdapter
import com.dorrivik.cityhome.module.mall.contract.MallSecKillContract
import com.dorrivik.cityhome.module.mall.presenter.MallSecKillPresenter
import kotlinx.android.synthetic.main.act_mall_sec_kill.*

/**
 * @desc 秒杀
 */
class MallSecKillAct : BaseActivity(),
        MallSecKillContract.IView, TabLayout.OnTabSelectedListener {
    override fun initView() {
    }

    private lateinit var mPresenter: MallSecKillContract.IPresenter

    // The layout must be set before the init calls so the synthetic view references resolve.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_mall_sec_kill)
        initView()
        initData()
        initListener()
    }

    /**
     * 设置界面切换到第几个
     * @param position Int
     */
    override fun setCurrentItem(position: Int) {
        // Once setFragment has linked tabs and pager, changing the page also selects the matching
        // tab, which runs onTabSelected.
        viewPager.setCurrentItem(position)
        mIndex = position
    }

    /**
     * 设置Fragments
     * @param fragments MutableList<Fragment>
     */
    override fun setFragment(fragments: MutableList<Fragment>) {
        val adapter = PartyMattersFgAdapter(fragments, supportFragmentManager)
        viewPager.adapter = adapter
        //设置viewpager的缓存界面数
        viewPager.offscreenPageLimit = fragments.size
        // setupWithViewPager rebuilds the tabs from the adapter. setTabLayout must therefore run
        // after this, or its custom views are dropped.
        mTabLayout.setupWithViewPager(viewPager)
    }

    /**
     * 设置TabLayout头
     * @param index Int 当前的选中界面
     * @param titleList MutableList<String> 标题列表
     * @param statusList MutableList<String> 状态列表
     */
    override fun setTabLayout(index: Int, titleList: MutableList<String>
                              , statusList: MutableList<String>) {
        // Titles and statuses are paired by index. The loop runs over statusList, so titleList and
        // the tab count must cover each index, or titleList[i] or getTabAt(i)!! throws.
        if (titleList.isEmpty() || statusList.isEmpty())
            return
        mTitleList = titleList
        for (i in statusList.indices) {
            val view: View = View.inflate(this, R.layout.item_mall_sec, null)
            val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
            val tvStatus = view.findViewById<TextView>(R.id.tvStatus)
            tvTitle.text = titleList[i]
            tvStatus.text = statusList[i]
            // Only the tab at index starts out styled as selected. With index 1 and three tabs,
            // tab 1 is bold at 14sp and tabs 0 and 2 are normal at 12sp.
            if (index == i) {
                tvTitle.typeface=Typeface.defaultFromStyle(Typeface.BOLD)
                tvTitle.textSize=14f
                tvStatus.typeface=Typeface.defaultFromStyle(Typeface.BOLD)
                tvStatus.textSize=14f
            } else {
                tvTitle.typeface=Typeface.defaultFromStyle(Typeface.NORMAL)
                tvTitle.textSize=12f
                tvStatus.typeface=Typeface.defaultFromStyle(Typeface.NORMAL)
                tvStatus.textSize=12f
            }
            mTabLayout.getTabAt(i)!!.customView = view
        }
    }

    override fun initData() {
        mPresenter = MallSecKillPresenter(this, this)

        //界面数据
        mPresenter.getData()

    }

    override fun initListener() {
        mTabLayout.addOnTabSelectedListener(this)
    }

    override fun isAlive(): Boolean {
        return !isFinishing
    }

    // Stays -1 until a page is set or a tab is selected.
    private var mIndex = -1
    // Holds the titles last passed to setTabLayout.
    private lateinit var mTitleList: MutableList<String>

    /**
     * TabLayout的item选中
     * @param tab TabLayout.Tab
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        mIndex = tab!!.position
        //viewpager切换界面
        viewPager.setCurrentItem(mIndex, false)
        // A tab with no custom view yet, such as one selected before setTabLayout runs, only
        // switches the page.
        tab.customView ?: return
        val view = tab.customView
        val tvTitle = view!!.findViewById<TextView>(R.id.tvTitle)
        val tvStatus = view.findViewById<TextView>(R.id.tvStatus)
        tvTitle.typeface=Typeface.defaultFromStyle(Typeface.BOLD)
        tvTitle.textSize = 14f
        tvStatus.typeface=Typeface.defaultFromStyle(Typeface.BOLD)
        tvStatus.textSize = 14f
        tvTitle.invalidate()
        tvStatus.invalidate()
    }

    /**
     * TabLayout的item未选中
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Unlike onTabSelected, this expects every tab to have a custom view and throws through !!
        // if one is missing.
        val view = tab!!.customView
        val tvTitle = view!!.findViewById<TextView>(R.id.tvTitle)
        val tvStatus = view.findViewById<TextView>(R.id.tvStatus)
        tvTitle.typeface=Typeface.defaultFromStyle(Typeface.NORMAL)
        tvTitle.textSize = 12f
        tvStatus.typeface=Typeface.defaultFromStyle(Typeface.NORMAL)
        tvStatus.textSize = 12f
        tvTitle.invalidate()
        tvStatus.invalidate()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    companion object {

        /**
         * Opens the screen from any context and passes no extras.
         */
        fun start(context: Context) {
            Intent(context, MallSecKillAct::class.java).run {
                context.startActivity(this)
            }
        }

    }
}

/*
 * Shows the score orders as a tabbed pager. onCreate sets up the title and back button, then
 * creates a ScoreOrderPresenter and asks it for data. The IView callbacks fill the tab strip, the
 * pager pages and the selected page. The tab strip and the pager are linked both ways, so tapping
 * a tab or swiping a page keeps the two in step.
 */
package com.dorrivik.cityhome.module.score.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.adapter.ViewPagerAdapter
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.module.mine.contract.CommonIndicatorActContract
import com.dorrivik.cityhome.module.score.presenter.ScoreOrderPresenter
import com.dorrivik.cityhome.view.widget.MallFgNavigator
import com.dorrivik.cityhome.view.widget.NavigatorClickListener

import kotlinx.android.synthetic.main.act_common_indicator.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 *  积分订单
 */
class ScoreOrderAct : BaseActivity(), CommonIndicatorActContract.IView {

    /**
     * Assigned in initData, so it cannot be used before onCreate reaches that step.
     */
    private lateinit var mPresenter: CommonIndicatorActContract.IPresenter

    /**
     * Collects every title passed to fillMagicIndicator; a second call appends to the list rather
     * than replacing it.
     */
    private val indicators: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_common_indicator)
        bindActivity(this)
        // initView runs before initData because initData starts loading, so the title and back
        // icon are already in place before any presenter callback arrives.
        initView()
        initData()
        initListener()
    }

    override fun showLoadingView(active: Boolean) {
        mProgress.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun setCurrentItem(position: Int) {
        mViewPager.currentItem = position
    }

    override fun fillMagicIndicator(list: List<String>) {
        // An empty list leaves the tab strip without a navigator and records nothing in
        // indicators.
        if (list.size < 1)
            return
        indicators.addAll(list)
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, tabs keep their natural widths and the strip scrolls, instead of
        // splitting the screen width equally.
        commonNavigator.isAdjustMode = false
        commonNavigator.isSkimOver = true
        val navigatorAdapter = MallFgNavigator(list, object : NavigatorClickListener {
            override fun onClick(pos: Int) {
                mViewPager.currentItem = pos
            }
        })
        commonNavigator.adapter = navigatorAdapter
        magic_tab.navigator = commonNavigator
        // bind forwards the pager's scroll events to the indicator so a swipe moves the highlight;
        // the click listener above covers the other direction.
        ViewPagerHelper.bind(magic_tab, mViewPager)
    }

    override fun setFragment(fragments: List<Fragment>) {
        val vpAdapter = ViewPagerAdapter(supportFragmentManager, fragments)
        mViewPager.adapter = vpAdapter
        // Setting the limit to the page count keeps every created fragment alive; with 3 pages the
        // limit is 3, so switching tabs never rebuilds a page.
        mViewPager.offscreenPageLimit = fragments.size
    }


    override fun initView() {
        setTitle("我的订单")
        showNavigationIcon()
    }

    override fun initData() {
        mPresenter = ScoreOrderPresenter(this)
        mPresenter.getData()
    }

    override fun initListener() {
        setNavigationClickListener {
            finish()
        }
    }

    /**
     * Returns false once finish has been called, so callbacks can skip view updates on a closing
     * screen.
     */
    override fun isAlive(): Boolean {
        return !isFinishing
    }


    companion object {

        /**
         * The page needs no extras, so only a Context is taken.
         */
        fun start(context: Context) {
            val starter = Intent(context, ScoreOrderAct::class.java)
            context.startActivity(starter)
        }
    }
}

/*
 * Activity that hosts the tabbed message screen. On creation it builds a MessagePresenter, which
 * calls back into fillMagicIndicator, setFragment and setCurrentItem to set up a scrollable tab
 * bar bound to a ViewPager of message-list fragments. Tab taps and page swipes are kept in step
 * through ViewPagerHelper. The loading flag toggles a progress view, and the navigation icon
 * closes the screen.
 */
package com.dorrivik.cityhome.module.message.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.fragment.app.Fragment

import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.common.PartyMattersFgAdapter
import com.dorrivik.cityhome.module.message.contract.MessageContract
import com.dorrivik.cityhome.module.message.presenter.MessagePresenter
import com.dorrivik.cityhome.view.widget.MallFgNavigator
import com.dorrivik.cityhome.view.widget.NavigatorClickListener

import kotlinx.android.synthetic.main.act_message.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 消息页
 */
class MessageAct : BaseActivity(), MessageContract.IView {
    private lateinit var mPresenter: MessageContract.IPresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_message)
        bindActivity(this)
        // The views must be set up before initData, because the presenter fills the pager and tabs
        // synchronously inside getData.
        initView()
        initData()
        initListener()
    }

    companion object {
        /**
         * Opens this screen from any Context, with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MessageAct::class.java))
        }
    }

    override fun setCurrentItem(position: Int) {
        mViewPager.currentItem = position
    }

    override fun fillMagicIndicator(list: List<String>) {
        // An empty title list leaves the tab bar without a navigator.
        if (list.size >= 1) {
            val commonNavigator = CommonNavigator(this)
            // Adjust mode is off, so tabs keep their own width and the bar can scroll.
            commonNavigator.isAdjustMode = false
            commonNavigator.isSkimOver = true
            commonNavigator.adapter = MallFgNavigator(list, object : NavigatorClickListener {
                override fun onClick(pos: Int) {
                    // A tap on a tab only switches the pager page, and the bound indicator follows
                    // the page change.
                    mViewPager.currentItem = pos
                }
            })
            magic_tab.navigator = commonNavigator
            // Links the tab indicator to pager scrolling so swipes move the highlight.
            ViewPagerHelper.bind(magic_tab, mViewPager)
        }
    }

    override fun setFragment(fragments: MutableList<Fragment>) {
        val adapter = PartyMattersFgAdapter(fragments, supportFragmentManager)
        mViewPager.adapter = adapter
        // All pages stay alive offscreen, so each list loads once and keeps its rows and paging
        // state when tabs change.
        mViewPager.offscreenPageLimit = fragments.size
    }

    /**
     * The presenter checks this before touching views, and it turns false once the activity is
     * finishing.
     */
    override fun isAlive() = !isFinishing

    override fun showLoadingView(active: Boolean) {
        mProgress.visibility = if (active) VISIBLE else GONE
    }


    override fun initView() {
        showNavigationIcon()
        setTitle("消息", 1)
    }

    override fun initListener() {
        setNavigationClickListener {
            finish()
        }
    }

    override fun initData() {
        mPresenter = MessagePresenter(this)
        mPresenter.getData()
    }
}

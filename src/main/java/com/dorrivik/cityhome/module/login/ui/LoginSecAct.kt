/*
 * Shows a tabbed pager whose tab titles and fragments come from a LoginSecPresenter. The presenter
 * is created in initData and asked for data at once. It answers through the IView callbacks that
 * build the tab strip, fill the pager and select a page. The indicator and pager are bound so
 * swipes and tab clicks stay in step.
 */
package com.dorrivik.cityhome.module.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import androidx.fragment.app.Fragment

import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.common.PartyMattersFgAdapter
import com.dorrivik.cityhome.module.login.contract.LoginSecContract
import com.dorrivik.cityhome.module.login.presenter.LoginSecPresenter
import com.dorrivik.cityhome.view.widget.NavigatorClickListener
import com.dorrivik.cityhome.view.widget.SecKillNavigator

import kotlinx.android.synthetic.main.act_login_sec.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class LoginSecAct : BaseActivity(), LoginSecContract.IView {
    private lateinit var mPresenter: LoginSecContract.IPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_login_sec)
        //软键盘弹出时平移页面
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        initView()
        initData()
        initListener()
    }

    override fun initView() {

    }

    override fun initData() {
        // getData is called right after construction, so the presenter's callbacks may touch
        // mViewPager and mIndicator, which setContentView must already have inflated.
        mPresenter = LoginSecPresenter(this)
        mPresenter.getData()
    }

    override fun initListener() {
    }

    override fun isAlive(): Boolean {
        return !isFinishing
    }

    override fun setCurrentItem(position: Int) {
        // Has an effect only once setFragment has given the pager an adapter.
        mViewPager.currentItem = position
    }

    override fun fillMagicIndicator(list: List<String>) {
        // With an empty list no navigator is built and the indicator is never bound to the pager.
        if (list.size >= 1) {
            val navigator = CommonNavigator(this)
            navigator.isAdjustMode = true
            navigator.isSkimOver = true
            // Each tab click sets the pager to that index; ViewPagerHelper.bind carries pager
            // scrolls back to the indicator.
            navigator.adapter = SecKillNavigator(
                    list, object : NavigatorClickListener {
                override fun onClick(pos: Int) {
                    mViewPager.currentItem = pos
                }
            }
            )
            mIndicator.navigator = navigator
            ViewPagerHelper.bind(mIndicator, mViewPager)
        }
    }

    override fun setFragment(fragments: MutableList<Fragment>) {
        val adapter = PartyMattersFgAdapter(fragments, supportFragmentManager)
        mViewPager.adapter = adapter
        // Keeping a limit equal to the fragment count keeps every page alive, so switching tabs
        // does not rebuild a fragment.
        mViewPager.offscreenPageLimit = fragments.size
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LoginSecAct::class.java)
            context.startActivity(intent)

        }
    }
}

/*
 * Shows a set of fragments in a ViewPager under a scrollable tab indicator. initData asks a
 * PtmsPresenter for data, and titles return through fillMagicIndicator, pages through setFragment.
 * An RxBus subscription lets other screens post an EventOrderSwitch to jump to the tab with that
 * title; it is disposed in onDestroy.
 */
package com.dorrivik.cityhome.module.mall.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.adapter.ViewPagerAdapter
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.event.EventOrderSwitch
import com.dorrivik.cityhome.module.mall.presenter.PtmsPresenter
import com.dorrivik.cityhome.module.mine.contract.CommonIndicatorActContract
import com.dorrivik.cityhome.utils.RxBus
import com.dorrivik.cityhome.view.widget.MallFgNavigator
import com.dorrivik.cityhome.view.widget.NavigatorClickListener

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.act_common_indicator.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 自定义指示器切换界面
 */
class ZhuanQuAct : BaseActivity() , CommonIndicatorActContract.IView {

    private lateinit var mPresenter: CommonIndicatorActContract.IPresenter
    /**
     * Tab titles in page order, used to turn an event's title into a page index.
     */
    private val indicators: MutableList<String> = ArrayList()
    /**
     * Assigned in initListener and disposed in onDestroy, so onCreate must reach initListener
     * first.
     */
    private lateinit var mDisposable: Disposable

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, ZhuanQuAct::class.java)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_common_indicator)
        bindActivity(this)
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
        // An empty list leaves the indicator unset; titles are appended, so a second call would
        // add to the first set.
        if (list.size >= 1) {
            indicators.addAll(list)
            val commonNavigator = CommonNavigator(this)
            commonNavigator.isAdjustMode = false
            commonNavigator.isSkimOver = true
            commonNavigator.adapter =
                MallFgNavigator(list, object : NavigatorClickListener {
                override fun onClick(pos: Int) {
                    mViewPager.currentItem = pos
                }
            })
            magic_tab.navigator = commonNavigator
            // Binding keeps tab selection and pager swipes in step.
            ViewPagerHelper.bind(magic_tab, mViewPager)
        }
    }

    override fun setFragment(fragments: List<Fragment>) {
        val fragmentPagerAdapter = ViewPagerAdapter(supportFragmentManager, fragments)
        mViewPager.adapter = fragmentPagerAdapter
        // Keeps all pages alive: with 3 fragments the limit is 3.
        mViewPager.offscreenPageLimit = fragments.size
    }


    override fun initView() {
        setTitle("拼团秒杀", 1)
        showNavigationIcon()
    }

    override fun initData() {
        mPresenter = PtmsPresenter(this)
        mPresenter.getData()
    }

    override fun initListener() {
        setNavigationClickListener { finish() }
        //订单列表切换
        mDisposable = RxBus.getDefault().toObservable().subscribe {
            // Other event types are ignored; the first equal title wins, e.g. titles [A, B] and
            // title B select page 1, and no match leaves the page unchanged.
            if (it is EventOrderSwitch) {
                val size = indicators.size
                for (i in 0 until size) {
                    if (it.title == indicators[i]) {
                        mViewPager.currentItem = i  //切换指定订单列表
                        break
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        mDisposable.dispose()
        super.onDestroy()
    }

    override fun isAlive(): Boolean {
        // Reports false once the activity is finishing.
        return !isFinishing
    }

}

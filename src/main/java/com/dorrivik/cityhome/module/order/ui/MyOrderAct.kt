/*
 * Shows the user's orders as titled tabs over swipeable fragment pages, with a loading spinner
 * while data is fetched. MyOrderPresenter is created in initData, and its data arrives through the
 * IView callbacks: tab titles in fillMagicIndicator, pages in setFragment, and a starting page in
 * setCurrentItem. An RxBus subscription lets other screens switch the visible tab by title, and it
 * is disposed in onDestroy.
 */
package com.dorrivik.cityhome.module.order.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.adapter.ViewPagerAdapter
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.event.EventOrderSwitch
import com.dorrivik.cityhome.module.mine.contract.CommonIndicatorActContract
import com.dorrivik.cityhome.module.order.presenter.MyOrderPresenter
import com.dorrivik.cityhome.utils.RxBus
import com.dorrivik.cityhome.view.widget.MallFgNavigator
import com.dorrivik.cityhome.view.widget.NavigatorClickListener
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 *我的订单
 */


class MyOrderAct : BaseActivity(),CommonIndicatorActContract.IView {
    /**
     * Assigned only in initData, so any use before onCreate runs throws an uninitialized-property
     * error.
     */
    private lateinit var mPresenter:CommonIndicatorActContract.IPresenter
    private var mDisposable: Disposable?=null
    /**
     * Tab titles in the order given to fillMagicIndicator; the bus handler uses a title's position
     * here directly as the ViewPager page index.
     */
    private val indicators = mutableListOf<String>()
    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context,MyOrderAct::class.java))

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

    override fun initView() {
      setTitle("我的订单",1)
        showNavigationIcon()
    }

    override fun initData() {
        mPresenter = MyOrderPresenter(this)
        mPresenter.getData()

    }

    override fun initListener() {
        setNavigationClickListener { finish() }
        // Switch to the tab whose title matches the requested order category
        mDisposable = RxBus.getDefault().toObservable().subscribe(Consumer {
            when (it) {
                is EventOrderSwitch -> {
                    // For example, with indicators ["全部","待付款"] and title "待付款", index 1 becomes
                    // the current page; with no match the page stays unchanged, and with repeated
                    // titles the first one wins.
                    for ((index, i) in indicators.withIndex())
                        if (it.title == i) {
                            findViewById<ViewPager>(R.id.mViewPager).currentItem = index
                            return@Consumer
                        }
                }
            }
        })
    }

    override fun showLoadingView(active: Boolean) {
        findViewById<ProgressBar>(R.id.mProgress).visibility = if (active) View.VISIBLE else View.GONE

    }

    override fun setCurrentItem(position: Int) {
        findViewById<ViewPager>(R.id.mViewPager).currentItem = position
    }

    override fun fillMagicIndicator(list: List<String>) {
        // An empty list leaves indicators empty and builds no tabs, so later switch events find no
        // match.
        if (list.size < 1) return
        indicators.addAll(list)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = false
        commonNavigator.isSkimOver = true
        commonNavigator.adapter = MallFgNavigator(list, object : NavigatorClickListener {

            override fun onClick(pos: Int) {
                findViewById<ViewPager>(R.id.mViewPager).currentItem = pos
            }

        })
        findViewById<MagicIndicator>(R.id.magic_tab).navigator = commonNavigator
        // Keeps the indicator highlight in step with swipes; the pager's page positions must match
        // the title order.
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.magic_tab), findViewById<ViewPager>(R.id.mViewPager))
    }

    override fun setFragment(fragments: List<Fragment>) {
        val fm = supportFragmentManager
        val adapter = ViewPagerAdapter(fm, fragments)
        findViewById<ViewPager>(R.id.mViewPager).adapter = adapter
        // Keeps every fragment alive, so switching tabs never recreates a page.
        findViewById<ViewPager>(R.id.mViewPager).offscreenPageLimit = fragments.size
    }

    /**
     * Becomes false once finish() has been called.
     */
    override fun isAlive() = !isFinishing

    override fun onDestroy() {
        // Disposing here stops bus events from reaching an activity that is being destroyed.
        mDisposable?.dispose()
        super.onDestroy()
    }

}

/*
 * Hosts the search box and a tab strip over a ViewPager of result fragments for the keyword passed
 * in the "keyword" extra. onCreate runs initView, initData and initListener in that order.
 * initView reads the keyword into the box, and initData builds the presenter. For a non-empty
 * keyword, initData also asks the presenter to create fragments, which come back through
 * setFragment and fillMagicIndicator. Later searches do not go to the presenter: toSearch posts
 * EventKeywords on RxBus, and bus subscribers such as MallSearchGoodsFg reload.
 */
package com.dorrivik.cityhome.module.mall.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.common.PartyMattersFgAdapter
import com.dorrivik.cityhome.event.EventKeywords
import com.dorrivik.cityhome.module.mall.contract.MallSearchResultContract
import com.dorrivik.cityhome.module.mall.presenter.MallSearchResultPresenter
import com.dorrivik.cityhome.utils.RxBus
import com.dorrivik.cityhome.utils.RxTimerUtils
import com.dorrivik.cityhome.view.widget.MallNavigator
import com.dorrivik.cityhome.view.widget.NavigatorClickListener
import com.ruffian.library.widget.REditText

import kotlinx.android.synthetic.main.act_mall_search_result.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 *类描述:搜索结果展示
 */
class MallSearchResultAct : BaseActivity(), MallSearchResultContract.IView,
    TextWatcher, TextView.OnEditorActionListener {

    private var mKeyword: String? = null
    private lateinit var mPresenter: MallSearchResultContract.IPresenter

    companion object {
        /**
         * The extra key "keyword" is the one initView reads.
         */
        fun start(context: Context, keyword: String) {
            val intent = Intent(context, MallSearchResultAct::class.java)
            intent.putExtra("keyword", keyword)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_mall_search_result)
        initView()
        initData()
        initListener()
    }

    override fun setCurrentItem(position: Int) {
        mViewPager.currentItem = position
    }

    override fun fillMagicIndicator(list: MutableList<String>) {
        // With an empty list, the indicator gets no navigator at all.
        if (list.size >= 1) {
            val mIndicatorAdapter = CommonNavigator(this)
            mIndicatorAdapter.isAdjustMode = true
            mIndicatorAdapter.setSkimOver(true)
            mIndicatorAdapter.adapter = MallNavigator(list, object : NavigatorClickListener {
                override fun onClick(pos: Int) {
                    // A tab tap moves the pager, and ViewPagerHelper.bind keeps the indicator in
                    // step with swipes.
                    mViewPager.currentItem = pos
                }
            })
            mIndicator.navigator = mIndicatorAdapter
            ViewPagerHelper.bind(mIndicator, mViewPager)
        }
    }

    override fun setFragment(fragments: MutableList<Fragment>) {
        val pagerAdapter = PartyMattersFgAdapter(fragments, supportFragmentManager)
        mViewPager.adapter = pagerAdapter
        mViewPager.currentItem = 0
        // A limit equal to the fragment count keeps every page created, so each subscribed page
        // can react to a new keyword even when off screen.
        mViewPager.offscreenPageLimit = fragments.size
    }

    override fun initView() {
        mKeyword = intent.getStringExtra("keyword")
        if (!mKeyword.isNullOrEmpty()) mEdtSearch.setText(mKeyword)
    }

    override fun initData() {
        mPresenter = MallSearchResultPresenter(this)
        // Without a keyword, no fragments are built and the pager stays empty.
        if (mKeyword.isNullOrEmpty()) return
        mPresenter.initFragment(mKeyword!!)
    }

    override fun initListener() {
        mEdtSearch.addTextChangedListener(this)
        mEdtSearch.setOnEditorActionListener(this)
        ivLeft.setOnClickListener {
            finish()
        }
        mTvCancel.setOnClickListener {
            // The label set in afterTextChanged decides whether the tap closes the screen or
            // searches.
            if (mTvCancel.text == "取消") {
                finish()
            }
            if (mTvCancel.text == "搜索") {
                toSearch(mEdtSearch.text.toString().trim())
            }
        }
    }

    override fun isAlive(): Boolean {
        return !isFinishing
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // The check uses trimmed text, so a box holding only spaces counts as empty: the button
        // turns grey and reads 取消.
        mTvCancel.setTextColor(
            if (TextUtils.isEmpty(mEdtSearch.text.toString().trim())) {
                ContextCompat.getColor(this, R.color.color_black_99)
            } else {
                ContextCompat.getColor(this, R.color.teal_700)
            }
        )
        mTvCancel.text = if (TextUtils.isEmpty(s.toString().trim())) {
            "取消"
        } else {
            "搜索"
        }

    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the keyboard's search action searches, and any other action returns false.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            toSearch(mEdtSearch.text.toString().trim())
        } else false
    }


    private fun toSearch(word: String): Boolean {
        // The event is sent from the timer callback, and the timer is then cancelled so it fires
        // once. A keyboard search can post an empty string, while the button posts only non-blank
        // text.
        RxTimerUtils.getInstance().delayToDo(1) {
            RxBus.getDefault().send(EventKeywords(word))
            RxTimerUtils.getInstance().cancel()
        }
        return false
    }
}

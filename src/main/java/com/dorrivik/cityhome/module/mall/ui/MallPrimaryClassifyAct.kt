/*
 * Shows goods of a category as swipeable pages under a scrollable tab strip, driven by a presenter
 * through the PriMaryClassifyContract view callbacks. The two start() overloads pick a mode: one
 * passes a type, the other an id and a subTitle. initData has the presenter fetch goods type info,
 * and setGoodsTypeInfo then asks the presenter for pages, using the data alone when type is "1"
 * and the id with the data otherwise. Tabs and pages arrive through fillMagicIndicator and
 * setFragment. setCurrentItem chooses a page by matching subTitle against the labels that
 * fillMagicIndicator stored.
 */
package com.dorrivik.cityhome.module.mall.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment

import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.GoodsInfoBean
import com.dorrivik.cityhome.common.PartyMattersFgAdapter
import com.dorrivik.cityhome.module.mall.contract.PriMaryClassifyContract
import com.dorrivik.cityhome.module.mall.presenter.PrimaryClassifyPresenter
import com.dorrivik.cityhome.view.widget.MallFgNavigator
import com.dorrivik.cityhome.view.widget.NavigatorClickListener

import kotlinx.android.synthetic.main.act_mall_primary_classify.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MallPrimaryClassifyAct : BaseActivity(), PriMaryClassifyContract.IView {

    private var mType: String? = null
    private var mTitle: String? = null
    private var mId: String? = null
    private var mSubTitle: String? = null
    private lateinit var mPresenter: PriMaryClassifyContract.IPresenter
    private var mGoodsInfoBean: GoodsInfoBean? = null
    /**
     * Tab labels kept so that setCurrentItem can map subTitle to a page index; each
     * fillMagicIndicator call appends to them and nothing clears them.
     */
    private val indicators = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_mall_primary_classify)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    override fun isAlive(): Boolean = !isFinishing

    override fun showLoadingView(active: Boolean) {
        mProgress.visibility = if (active) View.VISIBLE else View.GONE
    }

    /**
     * 切换到与副标题同名的分类页，没有副标题时显示第一页
     */
    override fun setCurrentItem() {
        if (TextUtils.isEmpty(mSubTitle)) {
            mViewPager.currentItem = 0
        } else {
            // The loop does not break, so with duplicate labels the last match wins: labels [A, B,
            // A] with subTitle A select page 2. With no match, the current page stays unchanged.
            for (i in 0 until indicators.size) {
                if (indicators[i] == mSubTitle) {
                    mViewPager.currentItem = i
                }
            }
        }
    }

    override fun fillMagicIndicator(list: MutableList<String>) {
        // An empty list leaves both the tab strip and indicators untouched.
        if (list.size >= 1) {
            indicators.addAll(list)
            val commonNavigator = CommonNavigator(this)
            // With adjust mode off, tabs keep their own width and scroll instead of sharing the
            // screen width evenly.
            commonNavigator.isAdjustMode = false
            commonNavigator.isSkimOver = true
            commonNavigator.adapter = MallFgNavigator(list, object : NavigatorClickListener {
                override fun onClick(pos: Int) {
                    mViewPager.currentItem = pos
                }
            })
            magic_tab.navigator = commonNavigator
            // Binding keeps the tab highlight in step with swipes; tab taps move the pager through
            // the listener above.
            ViewPagerHelper.bind(magic_tab, mViewPager)
        }
    }

    override fun setFragment(fragments: MutableList<Fragment>) {
        val mAdapter = PartyMattersFgAdapter(fragments, supportFragmentManager)
        mViewPager.adapter = mAdapter
        // Using the fragment count as the limit keeps every page alive instead of recreating pages
        // on swipe.
        mViewPager.offscreenPageLimit = fragments.size
    }

    override fun initView() {
        showNavigationIcon()
        // The type-only start() leaves id and subTitle null, and the id start() leaves type null,
        // which sends setGoodsTypeInfo to the id branch.
        mType = intent.getStringExtra("type")
        mId = intent.getStringExtra("id")
        mTitle = intent.getStringExtra("title")
        mSubTitle = intent.getStringExtra("subTitle")
        setTitle(mTitle!!, 1)
    }

    override fun initData() {
        mPresenter = PrimaryClassifyPresenter(this, this)
        mPresenter.getGoodsTypeInfo()
    }

    override fun setGoodsTypeInfo(data: GoodsInfoBean) {
        mGoodsInfoBean = data
        // Only the exact type "1" uses the id-free request; every other case, including a null
        // type, passes mId.
        if ("1" == mType) {
            mPresenter.getData(data)
        } else {
            mPresenter.getData(mId!!, data)
        }
    }

    override fun initListener() {
        setNavigationClickListener(View.OnClickListener {
            finish()
        })
    }

    companion object {

        fun start(context: Context, id: String, title: String, subTitle: String) {
            val intent = Intent(context, MallPrimaryClassifyAct::class.java)
            intent.putExtra("id", id)
            intent.putExtra("title", title)
            intent.putExtra("subTitle", subTitle)
            context.startActivity(intent)
        }

        fun start(context: Context, type: String, title: String) {
            val intent = Intent(context, MallPrimaryClassifyAct::class.java)
            intent.putExtra("type", type)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

}

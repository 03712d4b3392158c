/*
 * Shows a shop's home page: a header with logo, rating, fans, intro and a follow button, above a
 * tab indicator bound to a ViewPager of fragments. The shop id from the intent is required, and
 * initData passes it to the presenter twice, once for the tab data and once for the header.
 * fillMagicIndicator, setFragment and setShopData are the contract's view methods that fill the
 * page. setShopData also keeps the StoreHomeBean that the store buttons need. The follow state
 * lives in isFocus, which setShopData sets and switchFocus toggles together with the button label.
 */
package com.dorrivik.cityhome.module.shopping.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.StoreHomeBean
import com.dorrivik.cityhome.common.PartyMattersFgAdapter
import com.dorrivik.cityhome.module.mall.ui.StoreInfoAct
import com.dorrivik.cityhome.module.mall.ui.StoreSearchAct
import com.dorrivik.cityhome.module.score.ui.CouponAct
import com.dorrivik.cityhome.module.shopping.contract.ShoppingHomeActContract
import com.dorrivik.cityhome.module.shopping.presenter.ShoppingHomePresenter
import com.dorrivik.cityhome.utils.GlideHelper
import com.dorrivik.cityhome.view.dialog.CustomDialog
import com.dorrivik.cityhome.view.pop.CommonPopDialog
import com.dorrivik.cityhome.view.widget.NavigatorClickListener
import com.dorrivik.cityhome.view.widget.StoreHomeNavigator
import kotlinx.android.synthetic.main.act_shop_home.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

//商城模块
class ShoppingHomeAct : BaseActivity(), ShoppingHomeActContract.IView, View.OnClickListener {
    /**
     * True while the user follows this shop, mirroring the rtFocus label.
     */
    private var isFocus = false
    private var pop: CommonPopDialog? = null
    private var mKeywords: String? = null
    private lateinit var mPresenter: ShoppingHomeActContract.IPresenter
    private var mId: String? = null
    /**
     * Set only by setShopData; onClick dereferences it with !!, so tapping a store button before
     * the shop data is set throws.
     */
    private var mStoreBean: StoreHomeBean? = null

    companion object {
        fun start(context: Context, keywords: String, id: String) {
            val intent = Intent(context, ShoppingHomeAct::class.java)
            intent.putExtra("id", id)
            intent.putExtra("keyword", keywords)
            context.startActivity(intent)
        }

        fun start(context: Context, id: String) {
            val intent = Intent(context, ShoppingHomeAct::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated before initView, initData and initListener because they reach
        // views through the synthetic accessors.
        setContentView(R.layout.act_shop_home)
        initView()
        initData()
        initListener()
    }

    override fun setCurrentItem(position: Int) {
        viewPager.currentItem = position
    }

    override fun fillMagicIndicator(list: List<String>) {
        // An empty list leaves the indicator without a navigator.
        if (list.size >= 1) {
            val commonNavigator = CommonNavigator(this)
            commonNavigator.isAdjustMode = true
            commonNavigator.isSkimOver = true
            commonNavigator.adapter = StoreHomeNavigator(list, object : NavigatorClickListener {
                override fun onClick(pos: Int) {
                    viewPager.currentItem = pos
                }
            })
            mIndicator.navigator = commonNavigator
            // bind makes the indicator follow page swipes, and the navigator's click listener
            // above moves the pager when a tab is tapped.
            ViewPagerHelper.bind(mIndicator, viewPager)
        }
    }

    override fun setFragment(fragments: List<Fragment>) {
        val vpTaskAdapter = PartyMattersFgAdapter(fragments, supportFragmentManager)
        viewPager.adapter = vpTaskAdapter
        // Setting the limit to the fragment count keeps every other page retained instead of
        // destroyed while the user switches tabs.
        viewPager.offscreenPageLimit = fragments.size
    }

    override fun setShopData(data: StoreHomeBean) {
        mStoreBean = data
        GlideHelper.loadCustomSize(this, data.logo, ivShop)
        tvTitle.setText(data.shopName)
        // For haoping 98 and shopFans 120, the text reads 好评率98% 粉丝数120.
        tvScore.text = "好评率" + data.haoping + "%" + " " + "粉丝数" + data.shopFans
        val jianjie = data.jianjie
        if (jianjie.isNullOrEmpty()) {
            tvDescribe.visibility = View.GONE
        } else {
            tvDescribe.text = "店铺介绍：" + data.jianjie
        }
        // "0" means the shop is not followed, so the button offers to follow; "1" sets isFocus so
        // that the next label flip matches.
        rtFocus.text = if (data.ifGuanzhu == "0") "+关注" else "取消关注"
        isFocus = data.ifGuanzhu == "1"
    }

    override fun switchFocus() {
        // The label and the flag flip together: with isFocus true, the button returns to "+关注" and
        // isFocus becomes false.
        if (isFocus) {
            rtFocus.text = "+关注"
        } else {
            rtFocus.text = "取消关注"
        }
        isFocus = !isFocus
    }

    override fun initView() {

    }

    override fun initData() {
        // keyword is absent when the two-argument start was used, which leaves mKeywords null;
        // both start overloads put id, and the !! below requires it.
        mKeywords = intent.getStringExtra("keyword")
        mId = intent.getStringExtra("id")
        mPresenter = ShoppingHomePresenter(this, this)
        mPresenter.getData(mId!!)
        mPresenter.getShopData(mId!!)

    }

    override fun initListener() {
        ivLeft.setOnClickListener(this)
        rtTicket.setOnClickListener(this)
        rtFocus.setOnClickListener(this)
        rlStore.setOnClickListener(this)
        rtSearch.setOnClickListener(this)
        llStore.setOnClickListener(this)
    }

    override fun isAlive(): Boolean {
        return !isFinishing
    }

    override fun onClick(v: View?) {
        // llStore and rlStore both open the same store info screen with the stored shop bean.
        when (v!!.id) {
            R.id.ivLeft -> finish()
            R.id.rtTicket -> {//领取票券
                CouponAct.start(this, mId!!)
            }
            R.id.rtFocus -> {//关注
                mPresenter.focusCancel(mId!!)
            }
            R.id.llStore -> {//店铺
                StoreInfoAct.start(this,mStoreBean!!)
            }
            R.id.rtSearch -> {//搜索
                StoreSearchAct.start(this, mId!!)
            }
            R.id.rlStore -> {//店铺
                StoreInfoAct.start(this,mStoreBean!!)
            }

        }
    }

    private fun showServicePhoneDialog() {


    }

    private fun showMemberGoodsRemindDialog() {
        // Builds a two-button confirm dialog for member-only goods; create() makes the dialog and
        // show() displays it.
        CustomDialog.Builder(this)
            .setCancelMsg("取消")
            .setConfirmMsg("去开通")
            .setContent("此商品为会员专属商品\n是否前往开通会员？")
            .setTitleMargin(0)
            .setConfirmColor(R.color.color_green_298E8D)
            .setOnDialogClickListener(object : CustomDialog.OnConfirmClickListener {
                override fun onCancel() {

                }

                override fun onConfirm() {

                }

            }).create().show()
    }
}

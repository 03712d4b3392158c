/*
 * Shows a store's profile from the StoreHomeBean that start puts in the intent under "data".
 * onCreate runs initView, which reads that extra, before initData, which binds the logo, text
 * fields and licence image from it. Swapping the two would read the lateinit before it is set.
 */
package com.dorrivik.cityhome.module.mall.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.StoreHomeBean
import com.dorrivik.cityhome.utils.GlideHelper
import kotlinx.android.synthetic.main.act_store_info.*

class StoreInfoAct : BaseActivity() {

    companion object {
        fun start(context: Context, storeBean: StoreHomeBean) {
            val intent = Intent(context, StoreInfoAct::class.java)
            // Read back with getSerializableExtra, so the bean must travel as a Serializable.
            intent.putExtra("data", storeBean)
            context.startActivity(intent)
        }
    }

    private lateinit var mStoreBean: StoreHomeBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_store_info)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        showNavigationIcon()
        setTitle("店铺信息", 1)
        // The extra is required, because a null result cannot be cast to the non-null type and
        // throws.
        mStoreBean = intent.getSerializableExtra("data") as StoreHomeBean
    }

    private fun initData() {
        GlideHelper.loadCustomSize(this, mStoreBean.logo, ivStore)
        tvTitle.text = mStoreBean.shopName
        tvScore.text = "好评率${mStoreBean.haoping}% 粉丝数：${mStoreBean.shopFans}"
        // A null description shows the fallback text instead.
        tvDescribe.text = mStoreBean.jianjie ?: "暂无简介～"
        tvName.text = mStoreBean.name
        tvPhone.text = mStoreBean.phone
        // Joins the parts with hyphens; for example, province A, city B and area C give A-B-C.
        tvAddress.text = "${mStoreBean.province}-${mStoreBean.city}-${mStoreBean.area}"
        tvRegisterAddress.text = mStoreBean.address
        tvTime.text = mStoreBean.kaidianTime
        GlideHelper.loadWithCenterCrop(this, mStoreBean.yingyezhizhao, ivLicense)

    }

    private fun initListener() {
        setNavigationClickListener { finish() }
    }

}

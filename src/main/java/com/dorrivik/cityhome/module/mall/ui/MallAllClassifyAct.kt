/*
 * Shows a two-pane mall category browser: top-level categories in a vertical list on the left and
 * the selected category's subcategories in a three-column grid. The presenter is created in
 * initData and asked for the top-level list. When that list arrives in setTypeData, the first
 * entry is selected and its subcategories are requested, which then arrive in setSubTypeData.
 * Tapping a left row moves the selection and requests that category's subcategories. Tapping a
 * grid cell opens MallPrimaryClassifyAct with the current category id and name plus the tapped
 * subcategory name.
 */
package com.dorrivik.cityhome.module.mall.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.GoodsTypeBean
import com.dorrivik.cityhome.module.mall.contract.MallAllClassifyContract
import com.dorrivik.cityhome.module.mall.presenter.MallAllClassifyPresenter
import com.dorrivik.cityhome.view.GridSpaceItemDecoration

/**
 * 功能描述：商城全部分类
 */
class MallAllClassifyAct : BaseActivity(), MallAllClassifyContract.IView {

    /**
     * Assigned only in initData, so every use of it depends on initData having run first.
     */
    private lateinit var mPresenter: MallAllClassifyContract.IPresenter
    private lateinit var mLeftAdapter: MallTypeAdapter
    private lateinit var mContentAdapter: MallContentAdapter
    /**
     * mId and mTitle are set together whenever a category becomes selected, before its
     * subcategories are requested.
     */
    private var mId: String? = null//当前选中分类id
    private var mTitle: String? = null//当前选中分类名字
    private var mSubTitle: String? = null//当前选中子分类名字

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MallAllClassifyAct::class.java)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_mall_all_classify)
        bindActivity(this)

        // initView must run first because it creates both adapters, which the presenter callbacks
        // fill and initListener attaches listeners to.
        initView()
        initData()
        initListener()
    }

    override fun showLoadingView(active: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes up no layout space.
        findViewById<ProgressBar>(R.id.mProgress).visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun setTypeData(data: List<GoodsTypeBean>) {
        // An empty list returns early, leaving the previous list, mId and mTitle untouched.
        if (data.size == 0) {
            return
        }
        // Overwrites any incoming flags so only index 0 is selected; with three items the flags
        // become true, false, false.
        for (i in 0 until data.size) {
            if (i == 0) {
                data[0].isSelected = true
            } else {
                data[i].isSelected = false
            }
        }
        mLeftAdapter.setNewData(data)
        mId = data[0].id
        mTitle = data[0].name
        // Requests the first category's subcategories so the grid is filled on open without a tap.
        mPresenter.getTypeData(data[0].id)
    }

    override fun setSubTypeData(data: List<GoodsTypeBean>) {
        mContentAdapter.setNewData(data)
    }

    override fun initView() {
        showNavigationIcon()
        setTitle("分类", 1)
        findViewById<RecyclerView>(R.id.mRecyclerLeft).layoutManager = LinearLayoutManager(this)
        mLeftAdapter = MallTypeAdapter(R.layout.item_mall_type_list, arrayListOf())
        findViewById<RecyclerView>(R.id.mRecyclerLeft).adapter = mLeftAdapter
        // The decoration gets the same span count, 3, as the GridLayoutManager, so change both
        // together.
        findViewById<RecyclerView>(R.id.mRecyclerMiddle).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.mRecyclerMiddle).addItemDecoration(GridSpaceItemDecoration(DensityUtil.dip2px(this, 20f), DensityUtil.dip2px(this, 10f), 3, true))
        mContentAdapter = MallContentAdapter(R.layout.item_mall_content, arrayListOf())
        findViewById<RecyclerView>(R.id.mRecyclerMiddle).adapter = mContentAdapter
    }

    override fun initData() {
        mPresenter = MallAllClassifyPresenter(this)
        mPresenter.getData()
    }

    override fun initListener() {
        setNavigationClickListener {
            finish()
        }
        // Resets every row's flag so only the tapped position is selected, then redraws all rows
        // so the previous row loses its bold text and background.
        mLeftAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            var bean = mLeftAdapter.data[position] as GoodsTypeBean
            for (i in 0 until mLeftAdapter.data.size) {
                (mLeftAdapter.data[i] as GoodsTypeBean).isSelected = i == position
            }
            mLeftAdapter.notifyDataSetChanged()
            mId = bean.id
            mTitle = bean.name
            // Clears the grid before the new request, so old subcategories are not shown or tapped
            // under the new mId and mTitle while loading.
            mContentAdapter.setNewData(arrayListOf())
            mPresenter.getTypeData(bean.id)
        }
        mContentAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            mSubTitle = (mContentAdapter.data[position] as GoodsTypeBean).name
            // Passes the currently selected category's id and name along with the tapped
            // subcategory's name.
            MallPrimaryClassifyAct.start(this, mId!!, mTitle!!, mSubTitle!!)
        }
    }

    /**
     * 分类
     */
    private inner class MallTypeAdapter(layoutRes: Int, list: MutableList<GoodsTypeBean>) : BaseQuickAdapter<GoodsTypeBean, BaseViewHolder>(layoutRes, list) {
        override fun convert(helper: BaseViewHolder, item: GoodsTypeBean?) {
            helper.setText(R.id.mTvName, item!!.name)
            // Bold text and the background image both follow isSelected; resource 0 removes the
            // background from unselected rows.
            helper.convertView.findViewById<CheckedTextView>(R.id.mTvName).paint.isFakeBoldText = item.isSelected
            helper.convertView.findViewById<ImageView>(R.id.ivSelect).setBackgroundResource(if (item.isSelected) R.mipmap.bg_type_selected else 0)
        }
    }

    /**
     * 子分类
     */
    private inner class MallContentAdapter(layoutRes: Int, list: MutableList<GoodsTypeBean>) : BaseQuickAdapter<GoodsTypeBean, BaseViewHolder>(layoutRes, list) {
        override fun convert(helper: BaseViewHolder, item: GoodsTypeBean?) {
            helper.setText(R.id.name, item!!.name)
            // Loads the icon as a bitmap, center-cropped to a 60dp square converted to pixels, and
            // shows the logo if loading fails.
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.icon)
                    .apply(RequestOptions()
                            .error(R.mipmap.logo)
                            .override(DensityUtil.dip2px(mContext, 60f), DensityUtil.dip2px(mContext, 60f))
                            .centerCrop())
                    .into(helper.getView<ImageView>(R.id.mIvPic))
        }
    }

    override fun isAlive(): Boolean {
        // Reports false once finish() has been called on this activity.
        return !isFinishing
    }
}

/*
 * Binds StoreBean rows with the shop name, positive-rating percentage, logo and a join button.
 * When the store has goods, the row also shows a three-column grid of their thumbnails in a nested
 * RecyclerView; otherwise the image strip is hidden.
 */
package com.dorrivik.cityhome.module.mall.adapter

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.adapter.CommonImgAdapter
import com.dorrivik.cityhome.bean.StoreBean
import com.dorrivik.cityhome.utils.GlideHelper
import com.dorrivik.cityhome.view.GridSpaceItemDecoration
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.ruffian.library.widget.RLinearLayout

class MallStoreAdapter(layoutResId: Int, list: List<StoreBean>) :
        BaseQuickAdapter<StoreBean, BaseViewHolder>(layoutResId, list) {


    override fun convert(helper: BaseViewHolder, item: StoreBean) {
        helper.setText(R.id.tvName, item.shopName)
                .setText(R.id.tvPrice, "好评率" + item.shopHaoping + "%")
                .addOnClickListener(R.id.rtJoin)

        // Logo loading is handed to GlideHelper.loadCustomSize with the row's radius image view.
        GlideHelper.loadCustomSize(mContext, item.shopLogo, helper.getView<QMUIRadiusImageView>(R.id.ivAvatar))



        if (!item.goodsList.isNullOrEmpty()) {
            val ivList: MutableList<String> = ArrayList()
            // Visibility is set in both branches because a recycled holder may still carry the
            // state of the previous store.
            helper.getView<RLinearLayout>(R.id.rllImg).visibility = View.VISIBLE
            helper.getView<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(mContext, 3)
            // Recycled holders already carry the decoration; adding it again would stack the spacing
            if (helper.getView<RecyclerView>(R.id.recyclerView).itemDecorationCount == 0)
                helper.getView<RecyclerView>(R.id.recyclerView).addItemDecoration(GridSpaceItemDecoration(DensityUtil.dip2px(mContext, 10f), DensityUtil.dip2px(mContext, 0f), 3, false))
            // A fresh CommonImgAdapter is bound to the inner list on every convert, replacing
            // whatever adapter a recycled row held.
            val adapter = CommonImgAdapter(R.layout.item_img_list, ArrayList())
            adapter.bindToRecyclerView(helper.getView(R.id.recyclerView))
            // Only each goods entry's thumbnail URL is collected, in list order, as the grid's
            // data.
            for (i in item.goodsList.indices) {
                ivList.add(item.goodsList[i].thumbnail)
            }
            adapter.setNewData(ivList)
        } else {
            helper.getView<RLinearLayout>(R.id.rllImg).visibility = View.GONE
        }

    }
}

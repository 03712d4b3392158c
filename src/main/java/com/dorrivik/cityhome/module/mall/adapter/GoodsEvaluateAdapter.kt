/*
 * Binds product review rows: reviewer name, text, time, star score and head image, plus an
 * optional nested three-column grid of review photos. The photo grid is a recycled RecyclerView,
 * but it gets a new layout manager and a new CommonImgAdapter on each bind.
 */
package com.dorrivik.cityhome.module.mall.adapter

import android.view.View
import android.widget.RatingBar

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.adapter.CommonImgAdapter
import com.dorrivik.cityhome.bean.EvaluateGoodsBean
import com.dorrivik.cityhome.utils.GlideHelper
import com.dorrivik.cityhome.view.GridSpaceItemDecoration
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

/**
 * 商品评论列表
 */
class GoodsEvaluateAdapter(layoutRes: Int, list: List<EvaluateGoodsBean>) :
    BaseQuickAdapter<EvaluateGoodsBean, BaseViewHolder>(layoutRes, list) {

    override fun convert(helper: BaseViewHolder, item: EvaluateGoodsBean?) {
        helper.setText(R.id.mTvTitle, item!!.nickname)
            .setText(R.id.tvEvaluate, item.content)
            .setText(R.id.mTvTime, item.createDate)

        // xingji is converted because RatingBar.rating takes a Float, so a value of 4 becomes 4.0
        // stars.
        helper.getView<RatingBar>(R.id.mRatingScore).rating = item.xingji.toFloat()

        GlideHelper.loadCircleHeadView(
            mContext,
            item.headimg,
            helper.convertView.findViewById<QMUIRadiusImageView>(R.id.ivMall)
        )

        // Null and empty lists both hide the grid. Visibility is set in both branches because
        // holders are reused across reviews with and without photos.
        if (item.imgs.isNullOrEmpty()) {
            helper.convertView.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        } else {
            helper.convertView.findViewById<RecyclerView>(R.id.recyclerView).visibility =
                View.VISIBLE

            helper.convertView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                GridLayoutManager(mContext, 3)
            // The count check stops a recycled grid from stacking one more spacing decoration per
            // bind, which would widen the gaps each time it is shown.
            if (helper.convertView.findViewById<RecyclerView>(R.id.recyclerView).itemDecorationCount == 0) {
                helper.convertView.findViewById<RecyclerView>(R.id.recyclerView)
                    .addItemDecoration(
                        GridSpaceItemDecoration(
                            DensityUtil.dip2px(mContext, 10f),
                            DensityUtil.dip2px(mContext, 0f), 3, false
                        )
                    )
            }

            // A fresh adapter per bind is attached with bindToRecyclerView and then given this
            // review's image list by setNewData.
            val commonImgAdapter = CommonImgAdapter(R.layout.item_img_list, ArrayList())
            commonImgAdapter.bindToRecyclerView(helper.convertView.findViewById(R.id.recyclerView))
            commonImgAdapter.setNewData(item.imgs)

        }
    }
}

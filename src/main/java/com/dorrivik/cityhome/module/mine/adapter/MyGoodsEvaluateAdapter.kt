/*
 * Shows each of the user's evaluations with its text, goods name, date, star rating, goods
 * thumbnail and, when it has pictures, a nested three-column grid of them fed to
 * GoodsEvaluateAdapter. Rows are recycled, so the nested list's visibility, layout manager and
 * adapter are set again on every bind rather than carried over from the previous entry.
 */
package com.dorrivik.cityhome.module.mine.adapter

import android.view.View
import android.widget.RatingBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.DensityUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.MyEvaluateBean
import com.dorrivik.cityhome.utils.GlideHelper
import com.dorrivik.cityhome.view.GridSpaceItemDecoration

class MyGoodsEvaluateAdapter(layoutResId: Int, list: List<MyEvaluateBean>) :
    BaseQuickAdapter<MyEvaluateBean, BaseViewHolder>(layoutResId, list) {

    override fun convert(helper: BaseViewHolder, item: MyEvaluateBean) {
        helper.setText(R.id.tvContent, item.content)
            .setText(R.id.tvMall, item.goodsName)
            .setText(R.id.tvTime, item.createDate)
        val ratingBar = helper.getView<RatingBar>(R.id.mRatingScore)
        ratingBar.setRating(item.xingji.toFloat())

        GlideHelper.loadCircleHeadView(mContext, item.thumbnail, helper.convertView.findViewById(R.id.ivMall))

        // Hidden when there are no pictures, so a recycled row does not keep showing the previous
        // entry's grid.
        helper.convertView.findViewById<RecyclerView>(R.id.recyclerView).visibility =
            if (item.imgs.isEmpty()) View.GONE else View.VISIBLE

        if (item.imgs.isNotEmpty()) {
            helper.convertView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                LinearLayoutManager(mContext)

            val adapter = GoodsEvaluateAdapter(R.layout.item_img_list, ArrayList())
            // This three-column grid manager replaces the linear one set just above and is the one
            // the nested list ends up using.
            helper.convertView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                GridLayoutManager(mContext, 3)
            // 复用的条目已有间距装饰时不再重复添加
            if (helper.convertView.findViewById<RecyclerView>(R.id.recyclerView).itemDecorationCount == 0) {
                // The spacing is converted from dp to pixels before being handed to the
                // decoration.
                helper.convertView.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
                    GridSpaceItemDecoration(
                        DensityUtil.dip2px(mContext, 10f), DensityUtil.dip2px(mContext, 0f), 3, false
                    )
                )
            }

            // A new GoodsEvaluateAdapter is attached on each bind and only then given this entry's
            // picture list.
            helper.convertView.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
            adapter.setNewData(item.imgs)
        }
    }
}

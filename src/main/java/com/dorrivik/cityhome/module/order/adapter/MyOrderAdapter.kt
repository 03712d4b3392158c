/*
 * Renders each order in the order list as a card with shop name, goods count, total price, a
 * status label and a nested list of the order's goods. For every row, convert fills the text,
 * hands the card's action buttons to the adapter's child-click callback, and builds a new inner
 * adapter over the order's goods. The order's state string decides which action groups are shown.
 * Tapping any goods row opens the detail screen for the whole order, except in the states listed
 * below.
 */
package com.dorrivik.cityhome.module.order.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.MyOrderBean
import com.dorrivik.cityhome.module.order.ui.MyOrderDetailsAct
import com.ruffian.library.widget.RTextView
import android.widget.LinearLayout

class MyOrderAdapter(layoutRes: Int, list: MutableList<MyOrderBean>) :
    BaseQuickAdapter<MyOrderBean, BaseViewHolder>(layoutRes, list) {

    /**
     * Rows are recycled, so every visibility below is set both ways on each bind rather than only
     * shown when needed.
     */
    override fun convert(helper: BaseViewHolder, item: MyOrderBean?) {
        helper.setText(R.id.tvShopName, item!!.shopName)
            .setText(R.id.tvGoodsNum, "共" + item.goodsNum + "件商品")
            .setText(R.id.tvTotalMoney, "合计¥ " + item.orderPrice)
            .addOnClickListener(R.id.rtGroup)
            .addOnClickListener(R.id.rtPay)
            .addOnClickListener(R.id.rtCancel)
            .addOnClickListener(R.id.tvCheck)
            .addOnClickListener(R.id.rtShare)
            .addOnClickListener(R.id.rtReceive)
            .addOnClickListener(R.id.rtDelete)
            .addOnClickListener(R.id.rtEvaluate)
        // A null or empty goods list hides the nested list.
        if (item.goodsList.isNullOrEmpty()) {
            helper.convertView.findViewById<RecyclerView>(R.id.recyclerView).setVisibility(View.GONE)
        } else {
            helper.convertView.findViewById<RecyclerView>(R.id.recyclerView).setVisibility(View.VISIBLE)
            helper.convertView.findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(LinearLayoutManager(mContext))
            // A new MyOrderItemAdapter is made on each bind, so the nested list never keeps goods
            // from an order that this recycled view showed before.
            val itemAdapter = MyOrderItemAdapter(R.layout.item_my_order_list, ArrayList<MyOrderBean.Goods>())
            helper.convertView.findViewById<RecyclerView>(R.id.recyclerView).setAdapter(itemAdapter)
            itemAdapter.setNewData(item.goodsList)
            // The lambda captures this order, not the tapped goods row, and position is unused, so
            // every goods row opens the same order id.
            itemAdapter.setOnItemClickListener { adapter, view, position ->
                // Orders awaiting a group, with a failed group or cancelled have no detail page
                if (item.state == "1" || item.state == "9" || item.state == "6") {
                    return@setOnItemClickListener
                }
                MyOrderDetailsAct.start(mContext, item.id)
            }
        }
        // The label is chosen from the state strings "0" through "9"; the action groups below read
        // the same codes.
        when (item.state) {
            "0" -> helper.setText(R.id.tvType, "待支付")
            "1" -> helper.setText(R.id.tvType, "待成团")
            "2" -> helper.setText(R.id.tvType, "待发货")
            "3" -> helper.setText(R.id.tvType, "待收货")
            "4" -> helper.setText(R.id.tvType, "待评价")
            "5" -> helper.setText(R.id.tvType, "已完成")
            "6" -> helper.setText(R.id.tvType, "已取消")
            "7" -> helper.setText(R.id.tvType, "退款售后中")
            "8" -> helper.setText(R.id.tvType, "已退款")
            "9" -> helper.setText(R.id.tvType, "拼团失败")
        }

        // At most one of the three groups is visible. State "0" shows the pay group and "3" the
        // receive group; "4", "6" and "9" show llOther. States "1", "2", "5", "7" and "8" show no
        // group.
        helper.convertView.findViewById<LinearLayout>(R.id.llToPay).setVisibility(if (item.state == "0") View.VISIBLE else View.GONE)
        helper.convertView.findViewById<LinearLayout>(R.id.llToDelivery).setVisibility(if (item.state == "3") View.VISIBLE else View.GONE)
        helper.convertView.findViewById<LinearLayout>(R.id.llOther).setVisibility(if (item.state == "4" || item.state == "6" || item.state == "9") View.VISIBLE else View.GONE)
        // Inside llOther, state "4" shows only evaluate, while "6" or "9" show only delete. For
        // example, state "9" shows llOther with rtDelete and hides rtEvaluate.
        helper.convertView.findViewById<RTextView>(R.id.rtEvaluate).setVisibility(if (item.state == "4") View.VISIBLE else View.GONE)
        helper.convertView.findViewById<RTextView>(R.id.rtDelete).setVisibility(if (item.state == "6" || item.state == "9") View.VISIBLE else View.GONE)
    }

}

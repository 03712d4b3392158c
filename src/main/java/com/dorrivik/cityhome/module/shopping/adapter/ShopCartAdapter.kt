/*
 * Binds each CartBean as one shop row that shows the shop name, registers the name and delete taps
 * as child clicks, and fills a nested vertical list with that shop's goods.
 */
package com.dorrivik.cityhome.module.shopping.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.CartBean

class ShopCartAdapter(layoutRes: Int, list: MutableList<CartBean>) :
    BaseQuickAdapter<CartBean, BaseViewHolder>(layoutRes, list)  {
    override fun convert(helper: BaseViewHolder, item: CartBean?) {
        // Taps on the shop name and on the shop delete icon go to the adapter's child-click
        // listener.
        helper.setText(R.id.tvShop,item!!.shopName)
            .addOnClickListener(R.id.tvShop)
            .addOnClickListener(R.id.ivDelete)
        // Each bind creates a new ShopCartItemAdapter and layout manager for the nested list. When
        // the shop has no goods, the adapter is set to null so a recycled row does not keep
        // showing another shop's goods.
        if (item.dataList.isNotEmpty()) {
            var shopAdapter = ShopCartItemAdapter(R.layout.item_shopping_home_list, ArrayList())
            helper.convertView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mContext)
            helper.convertView.findViewById<RecyclerView>(R.id.recyclerView).adapter = shopAdapter
            shopAdapter.setNewData(item.dataList)
        } else {
            helper.convertView.findViewById<RecyclerView>(R.id.recyclerView).adapter = null
        }
    }
}

package com.dorrivik.cityhome.module.mall.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.ShopCollectBean
import com.dorrivik.cityhome.utils.GlideHelper

/**
 *商铺收藏
 */
class FocusShopAdapter(layoutRes: Int, list: List<ShopCollectBean.Data>) :
    BaseQuickAdapter<ShopCollectBean.Data, BaseViewHolder>(layoutRes, list) {

    override fun convert(helper: BaseViewHolder, item: ShopCollectBean.Data?) {
        // A null item throws here. Taps on tvFocus reach the adapter's child-click listener
        // rather than the row click.
        helper.setText(R.id.mTvTitle, item!!.shopName)
            .setText(R.id.tvContent, "好评率${item.shopHaoping} 粉丝数：${item.shopFans}")
            .addOnClickListener(R.id.tvFocus)
        GlideHelper.loadCustomSize(mContext, item.shopLogo, helper.getView(R.id.ivMall))
    }
}

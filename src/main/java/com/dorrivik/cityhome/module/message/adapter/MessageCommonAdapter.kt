/*
 * Binds each MessageBean to one row of a BaseQuickAdapter list by writing its title, creation date
 * and content into three text views.
 */
package com.dorrivik.cityhome.module.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.MessageBean

class MessageCommonAdapter(layoutRes: Int, list: MutableList<MessageBean>) :
        BaseQuickAdapter<MessageBean, BaseViewHolder>(layoutRes, list) {
    override fun convert(helper: BaseViewHolder, item: MessageBean?) {
        // The item is dereferenced with !!, so every entry handed to this adapter must be
        // non-null.
        helper.setText(R.id.tvTitle, item!!.title)
                .setText(R.id.tvTime, item.createDate)
                .setText(R.id.tvContent, item.content)
    }
}

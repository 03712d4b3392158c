/*
 * Renders chat (barrage) messages from the Zego SDK for a live room. A message with no sender
 * shows as plain text in tvName. A message with a sender shows in tvContent as "name: message",
 * with the name part colored and clickable. Taps on the name go to the listener set through
 * setOnItemClickListener, together with the row's position.
 */
package com.dorrivik.cityhome.module.live.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.view.OnListItemClickListener
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo

class LiveAdapter(layoutId: Int, list: MutableList<ZegoBarrageMessageInfo>) :
    BaseQuickAdapter<ZegoBarrageMessageInfo, BaseViewHolder>(
        layoutId,
        list
    ) {

    /**
     * Optional; while unset, taps on a sender name do nothing.
     */
    private var onItemClickListener: OnListItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnListItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun convert(helper: BaseViewHolder, item: ZegoBarrageMessageInfo?) {
        // With no fromUser, tvContent is hidden and the raw message text goes into tvName.
        if (item!!.fromUser == null) {
            helper.setText(R.id.tvName, item.message)
                .setVisible(R.id.tvName, true)
                .setVisible(R.id.tvContent, false)
        } else {
            helper.setVisible(R.id.tvName, false)
                .setVisible(R.id.tvContent, true)
                .addOnClickListener(R.id.tvName)
            val userName: String = item.fromUser!!.userName
            // For userName "Amy" and message "hi", s is "Amy: hi", and the clickable span below
            // covers indices 0 to 3, which is the name only.
            val s = "$userName: ${item.message}"
            val builder: SpannableStringBuilder = SpannableStringBuilder(s)
            // A RelativeSizeSpan of 1f leaves the text size unchanged across the whole string.
            builder.setSpan(
                RelativeSizeSpan(1f),
                0,
                s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        // Gives the name span its fixed color; ClickableSpan would otherwise draw
                        // it with the default link style.
                        ds.color = Color.parseColor("#7db7c4")
                    }

                    override fun onClick(widget: View) {
                        if (onItemClickListener != null) {
                            // layoutPosition is read when the name is tapped, not when the row is
                            // bound, so it reflects the row's current place in the list.
                            onItemClickListener?.onItemClick(helper.layoutPosition)
                        }
                    }
                },
                0,
                userName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            helper.setText(R.id.tvContent, builder)
        }
    }
}

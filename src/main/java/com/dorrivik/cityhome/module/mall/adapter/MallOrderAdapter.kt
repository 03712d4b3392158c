/*
 * Binds order-confirmation blocks: each row gets a nested list of goods and a note field that
 * warns once the note reaches 200 characters. The nested list and the text watcher are rebuilt on
 * every bind, and the previous watcher is found again through a view tag.
 */
package com.dorrivik.cityhome.module.mall.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.MallGoodsBean

/**
 * 确认订单的适配器
 */
class MallOrderAdapter(layoutRes: Int, list: MutableList<MallGoodsBean>) :
    BaseQuickAdapter<MallGoodsBean, BaseViewHolder>(layoutRes, list) {

    override fun convert(helper: BaseViewHolder, item: MallGoodsBean?) {
        helper.setText(R.id.tvSendPrice, "").setText(R.id.tvCouponPrice, "")
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer one.
        recyclerView.isNestedScrollingEnabled=false
        recyclerView.adapter = MallOrderItemAdapter(R.layout.item_child_mall_order_submit, ArrayList())

        // The watcher is stored as a tag keyed by the etNote id. Removing the stored watcher first
        // keeps a recycled EditText from piling up one watcher per bind.
        val etNote = helper.getView<EditText>(R.id.etNote)
        (etNote.getTag(R.id.etNote) as? TextWatcher)?.let { etNote.removeTextChangedListener(it) }
        val watcher = object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // The text is only checked, never shortened. A trimmed length of 200 shows the toast
            // and 199 does not, and the toast repeats on each further change.
            override fun afterTextChanged(p0: Editable?) {
                val trim = helper.getView<EditText>(R.id.etNote).text.toString().trim()
                if (trim.length>=200)
                    ToastUtils.show("文字上限200字")
            }

        }
        etNote.addTextChangedListener(watcher)
        etNote.setTag(R.id.etNote, watcher)
    }
}

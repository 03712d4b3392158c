/*
 * Binds each CartBean of the order-submit list to one row: the coupon, count, total price and
 * summed freight texts, an editable note kept in the bean, and a nested vertical list of its goods
 * drawn by MallOrderSubmitItemAdapter. The note field's TextWatcher is kept in the view's tag, so
 * each bind can detach the watcher left by the previous item before it loads new text.
 */
package com.dorrivik.cityhome.module.mall.adapter

import android.text.Editable
import android.text.TextWatcher

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.BigDecimalUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.CartBean

class MallOrderSubmitAdapter(layoutResId: Int, list: List<CartBean>) :
        BaseQuickAdapter<CartBean, BaseViewHolder>(layoutResId, list) {


    override fun convert(helper: BaseViewHolder, item: CartBean) {
        // Running freight total. Each goods entry's yunfei is passed with this total's string form
        // to BigDecimalUtils.add, and the result, taken through Double, replaces the total, so an
        // empty dataList shows 0.0.
        var freight = 0f
        helper.setText(R.id.tvCoupon, item.coupons)
                .setText(R.id.tvNum, "共" + item.totalCount + "件   合计")
                .setText(R.id.tvTotalPrice, "￥ " + item.totalPrice)
                .setText(R.id.tvCoupon, "- ￥" + (item.coupons?:"0"))
                .addOnClickListener(R.id.tvCoupon)
        for (i in item.dataList.indices) {
            freight = BigDecimalUtils.add(freight.toString(), item.dataList[i].yunfei).toDouble().toFloat()
        }
        helper.setText(R.id.tvFreight, "￥ $freight")


        val etNote = helper.getView<AppCompatEditText>(R.id.etNote)
        // A recycled row still holds the watcher of the item it last showed. If it stayed
        // attached, the setText below would fire it and write this item's note into that old
        // CartBean.
        val textWatcher = etNote.tag
        if (textWatcher != null && textWatcher is TextWatcher)
            etNote.removeTextChangedListener(textWatcher)
        if (!item.note.isNullOrEmpty())
            etNote.setText(item.note)
        else
            etNote.setText("")
        val newTextWatcher = getTextWatcher(etNote, item)
        etNote.addTextChangedListener(newTextWatcher)
        // The new watcher is stored so the next bind of this holder can find and remove it.
        etNote.tag = newTextWatcher

        helper.getView<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mContext)
        // A new child adapter and layout manager are made on every bind, so no goods list carries
        // over from a recycled row.
        val adapter = MallOrderSubmitItemAdapter(R.layout.item_child_mall_order_submit, ArrayList())
        helper.getView<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setNewData(item.dataList)
    }

    private fun getTextWatcher(editView: AppCompatEditText, item: CartBean): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The note is stored trimmed; it is written back only when the field is not
                // being edited, so typing is left as entered.
                item.note = s.toString().trim()
                if (!editView.hasFocus()) {
                    // Detach while writing back, otherwise setText re-enters this callback
                    editView.removeTextChangedListener(this)
                    editView.setText(item.note)
                    editView.addTextChangedListener(this)
                }
            }
        }
    }


}

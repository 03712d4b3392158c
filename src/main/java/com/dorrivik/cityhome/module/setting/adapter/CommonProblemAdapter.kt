/*
 * Puts each ProblemBean title into a row of the list and draws a divider under every row but the
 * last.
 */
package com.dorrivik.cityhome.module.setting.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.ProblemBean

class CommonProblemAdapter(layoutRes: Int,list: MutableList<ProblemBean>) : BaseQuickAdapter<ProblemBean, BaseViewHolder>(layoutRes,list)
{
    override fun convert(helper: BaseViewHolder, item: ProblemBean?) {
        helper.setText(R.id.tvInsure,item!!.title)
        // With 3 items, rows 0 and 1 show the line and row 2 hides it.
        helper.convertView.findViewById<View>(R.id.mLineView).visibility = if (helper.layoutPosition != data.size - 1) View.VISIBLE else View.GONE
    }

}

/*
 * A DialogFragment that is also a click listener; its onClick ignores every view.
 */
package com.dorrivik.cityhome.view.dialog

import android.view.View

import androidx.fragment.app.DialogFragment

/**
 *商品详情dialog
 * */
class GoodsDialog : DialogFragment(), View.OnClickListener {

    override fun onClick(v: View) {

    }

}

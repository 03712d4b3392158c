/*
 * Callback that CommonPopDialog invokes when its confirm button is tapped.
 */
package com.dorrivik.cityhome.view.pop

interface OnCommonConfirmClickListener {
    fun onConfirm();
}

/*
 * Callback interface with one no-argument method, onConfirm.
 */
package com.dorrivik.cityhome.view

/**
 * @des 取消编辑确认
 */
interface OnCancelConfirmListener {
  fun onConfirm()
}

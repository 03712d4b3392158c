/*
 * Implementers return an item's display text through getPickerViewText.
 */
package com.dorrivik.cityhome.module.mine.ui

interface IPickerViewData {
    fun getPickerViewText(): String

}

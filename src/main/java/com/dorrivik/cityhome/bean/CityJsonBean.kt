/*
 * Each entry holds named cities whose area list may be null, and entries serve as picker items.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.module.mine.ui.IPickerViewData
import java.io.Serializable

data class CityJsonBean(
        val city: List<City>,
        val name: String,
) : IPickerViewData, Serializable {

    data class City(
            val area: List<String>?,
            val name: String,
    ) : Serializable


    /**
     * The picker label is this entry's name alone.
     */
    override fun getPickerViewText(): String = name
}

/*
 * Parcelable name and phone pair; @Parcelize generates the code that writes and reads the parcel.
 */
package com.dorrivik.cityhome.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreMapBean(val name: String, val phone: String) : Parcelable

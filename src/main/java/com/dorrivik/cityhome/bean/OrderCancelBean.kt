/*
 * Pairs a fixed name with a mutable selected flag, false by default.
 */
package com.dorrivik.cityhome.bean

data class OrderCancelBean(
        val name: String,
        var selected: Boolean = false
)

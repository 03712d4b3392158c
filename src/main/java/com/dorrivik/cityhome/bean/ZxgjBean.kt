/*
 * Shop entry with address, phone and images; distance is an Int while latitude and longitude stay
 * strings.
 */
package com.dorrivik.cityhome.bean

data class ZxgjBean(
    val address: String,
    val distance: Int,
    val id: String,
    val imgs: List<String>,
    val latitude: String,
    val longitude: String,
    val name: String,
    val phone: String,
    val shopname: String
)

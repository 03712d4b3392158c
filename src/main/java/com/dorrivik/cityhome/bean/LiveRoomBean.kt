/*
 * Holds seven string fields for one room, compared field by field.
 */
package com.dorrivik.cityhome.bean

data class LiveRoomBean(
    val cover: String,
    val id: String,
    val people: String,
    val shopId: String,
    val shopLogo: String,
    val shopName: String,
    val title: String
)

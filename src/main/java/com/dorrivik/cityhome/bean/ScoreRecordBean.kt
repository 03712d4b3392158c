/*
 * Holds one immutable record entry: its date, id, title, type and jifen value, each kept as a
 * string.
 */
package com.dorrivik.cityhome.bean

data class ScoreRecordBean(
    val createDate: String,
    val id: String,
    val jifen: String,
    val title: String,
    val type: String
)

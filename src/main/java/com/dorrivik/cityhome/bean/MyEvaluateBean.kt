/*
 * Holds one evaluation record: its text, date, goods name, thumbnail and image list.
 */
package com.dorrivik.cityhome.bean

data class MyEvaluateBean(
    val content: String,
    val createDate: String,
    val id: String,
    val goodsName:String,
    val imgs: List<String>,
    val thumbnail: String,
    val xingji: String
)

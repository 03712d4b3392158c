/*
 * Carries a network result with an image, three month-and-price string pairs and a separate price,
 * made Serializable so it can be passed as one object.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo
import java.io.Serializable

data class VipBean(
    val img: String,
    val jikaMonth: String,
    val jikaPrice: String,
    val niankaMonth: String,
    val niankaPrice: String,
    val quanyi: String,
    val yuekaMonth: String,
    val yuekaPrice: String,
    val price: String
) : ResultInfo(),Serializable

/*
 * Extends ResultInfo and implements Serializable, so instances fit APIs taking
 * java.io.Serializable.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo
import java.io.Serializable

data class ScoreGoodsDetailsBean(
        val content: String,
        val id: String,
        val imgs: List<String>,
        val name: String,
        val price: String,
        val sales: Int,
        val stock: Int,
        val thumbnail: String,
        val xuniSales: Int
) : ResultInfo(), Serializable

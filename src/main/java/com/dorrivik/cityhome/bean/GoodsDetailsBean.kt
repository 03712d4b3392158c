/*
 * Holds one goods detail record, with its shop, price, stock, sales and image fields, as a
 * ResultInfo subtype that can also be serialized.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo
import java.io.Serializable

/**
 * Flags and prices are kept as Strings. Only note, couponId, buyCount and skuId are var, so they
 * can be set after construction. All four and state are nullable.
 */
data class GoodsDetailsBean(
    val content: String,
    val id: String,
    val ifBaoyou: String,
    val ifCollection: String,
    val ifMiaosha: String,
    val ifPintuan: String,
    val ifVip: String,
    val imgs: MutableList<String>,
    val miaoshaState: String,
    val name: String,
    val oldPrice: String,
    val pintuanEndDate: String,
    val pintuanPeople: Int,
    val pintuanStartDate: String,
    val pintuanState: String,
    val price: String,//商品价格
    val sales: Int,//真实销量
    val shopFans: String,
    val shopHaoping: String,
    val shopId: String,
    val shopLogo: String,
    val shopName: String,
    val shopPhone: String,
    val stock: Int,//商品库存
    val thumbnail: String,
    val xuniSales: Int,//虚拟销量
    val youfei: String,
     var note: String?,
     var couponId: String?,
     var buyCount: String?,
     var skuId: String?,
    val state: String?) : ResultInfo(), Serializable

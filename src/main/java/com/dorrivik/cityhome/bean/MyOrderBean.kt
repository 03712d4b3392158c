/*
 * Models one order as string-valued price, shipping and shop fields plus a list of goods;
 * implementing Serializable lets the whole object graph go through Java serialization.
 */
package com.dorrivik.cityhome.bean

import com.luck.picture.lib.entity.LocalMedia
import java.io.Serializable

data class MyOrderBean (
    val couponsMoney: String,
    val goodsList: List<Goods>,
    val goodsNum: String,
    val goodsPrice: String,
    val id: String,
    val kuaidiCode: String,
    val kuaidiDanhao: String,
    val kuaidiIcon: String,
    val kuaidiName: String,
    val orderPrice: String,
    val shopId: String,
    val shopName: String,
    val state: String,
    val type: String,
    val yunfei: String
) : Serializable{

    /**
     * Only evaluate, score and the three image lists are var, so they can change per item after
     * construction; score defaults to 0f and length to "150".
     */
    data class Goods(
        val goodsId: String,
        val goodsNum: String,
        val goodsPrice: String,
        val name: String,
        val price: String,
        val skuTitle: String,
        val thumbnail: String,
        val length: String = "150",
        var evaluate:String? ,
        var score:Float = 0f,
        var imgList:MutableList<LocalMedia>,
        var compressImgList: MutableList<String>,
        var uploadImgList: MutableList<String>
    ) : Serializable
}

/*
 * Holds one page of collected products, plus item and page totals, as a ResultInfo subclass.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

data class GoodsCollectBean(
    val dataList: List<Data>,
    val totalCount: Int,
    val totalPage: Int
): ResultInfo() {
    /**
     * Sales fields are strings here, unlike in GoodsBean.
     */
    data class Data(
        val id: String,//商品id
        val name: String,// 商品名称
        val price: String,
        val sales: String,
        val thumbnail: String,//缩略图
        val xuniSales: String
    )
}

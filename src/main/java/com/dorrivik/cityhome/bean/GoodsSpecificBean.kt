/*
 * Result pairing the goods entries with the spec groups that describe them.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

data class GoodsSpecificBean (val dataList : List<Data>,
                              val specs : List<Spec>) : ResultInfo(){

    /**
     * Prices are kept as strings, while sales, sort, stock and xuniSales are integers.
     */
    data class Data (val content: String,
                     val id: String,
                     val oldPrice: String,
                     val price: String,
                     val sales: Int,
                     val sort: Int,
                     val stock: Int,
                     val thumbnail: String,
                     val xuniSales: Int)

    /**
     * The items list is mutable, so its option strings can be changed in place.
     */
    data class Spec (val id: String,
                     val name: String,
                     val items: MutableList<String>)
}

/*
 * Paged reply: totalCount and totalPage stay -1, and dataList stays empty, when the JSON omits
 * them.
 */
package com.dorrivik.cityhome.network

open class ResultListInfo<T> : ResultInfo() {
     val totalCount:Int=-1
     val totalPage:Int=-1
     val dataList: List<T> = ArrayList()
}

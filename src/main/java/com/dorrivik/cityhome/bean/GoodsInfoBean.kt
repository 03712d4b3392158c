/*
 * Holds four option lists returned as a result; each entry is the nested id-and-name pair.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo
import java.io.Serializable

data class GoodsInfoBean (val cailiaoList : List<Cailiao>,
                          val chicunList : List<Cailiao>,
                          val fenggeList : List<Cailiao>,
                          val pinpaiList : List<Cailiao>) : ResultInfo(), Serializable{
    /**
     * Entry type shared by all four lists; it is Serializable so the outer object can serialize.
     */
    data class Cailiao (val id : String,
                        val name : String) : Serializable
}

/*
 * Gson fills code from the JSON "result" field and msg from "resultNote"; either stays null when
 * that field is absent.
 */
package com.dorrivik.cityhome.network

import com.google.gson.annotations.SerializedName

open class ResultInfo {
    @SerializedName("result")
     val code:String ?=null
    @SerializedName("resultNote")
     val msg: String? =null
}

/*
 * Carries a store's home-page details as a ResultInfo subtype that is also Serializable, so Java
 * serialization can store or pass it whole.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo
import java.io.Serializable

/**
 * Only jianjie is nullable; every other field must be non-null when the object is built.
 */
data class StoreHomeBean(val address: String, val area: String, val city: String, val haoping: String, val idcardFan: String, val idcardZheng: String, val ifGuanzhu: String, val jianjie: String?, val kaidianTime: String, val logo: String, val name: String, val phone: String,
        val province: String, val shopFans: String, val shopName: String, val yingyezhizhao: String) : ResultInfo(),Serializable

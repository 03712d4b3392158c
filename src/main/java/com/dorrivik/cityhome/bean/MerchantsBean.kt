/*
 * Carries a nullable shopId, so callers must handle its absence.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

data class MerchantsBean(
    val shopId: String?
):ResultInfo()

/*
 * Extends ResultInfo with one immutable orderId string and nothing else.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

data class ScoreGoodsBean(
        val orderId: String
) : ResultInfo()

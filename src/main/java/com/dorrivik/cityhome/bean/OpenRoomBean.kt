/*
 * Adds a roomId string to the fields inherited from ResultInfo.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

data class OpenRoomBean(
    val roomId: String
) : ResultInfo()

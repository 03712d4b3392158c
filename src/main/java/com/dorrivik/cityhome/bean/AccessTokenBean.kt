/*
 * Holds a single access token string, extending ResultInfo like the other response beans.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

data class AccessTokenBean(
    val accessToken: String
) : ResultInfo()

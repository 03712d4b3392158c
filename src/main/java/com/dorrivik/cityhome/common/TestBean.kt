/*
 * Adds a single uid string to the ResultInfo base type.
 */
package com.dorrivik.cityhome.common

import com.dorrivik.cityhome.network.ResultInfo

data class TestBean(
    val uid: String,
) : ResultInfo()

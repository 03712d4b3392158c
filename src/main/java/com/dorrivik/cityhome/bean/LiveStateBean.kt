/*
 * Holds a single state string on top of the ResultInfo base class.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

data class LiveStateBean(val state: String) : ResultInfo()

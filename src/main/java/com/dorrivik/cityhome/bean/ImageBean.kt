/*
 * Wraps a single image string, img, as a ResultInfo result.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

data class ImageBean (val img : String) : ResultInfo()

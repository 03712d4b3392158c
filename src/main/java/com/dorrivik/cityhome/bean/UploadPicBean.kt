/*
 * ResultInfo subtype that adds one path string for a single uploaded picture.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

data class UploadPicBean(val path: String) : ResultInfo()

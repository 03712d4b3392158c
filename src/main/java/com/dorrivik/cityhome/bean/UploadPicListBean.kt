/*
 * ResultInfo subtype holding a non-null list of path strings, the multi-picture counterpart of
 * UploadPicBean.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

data class UploadPicListBean(val paths: List<String>) : ResultInfo()

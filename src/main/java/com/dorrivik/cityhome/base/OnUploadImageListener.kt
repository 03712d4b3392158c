/*
 * Callback for an image upload request, identified by an integer helper position.
 */
package com.dorrivik.cityhome.base

interface OnUploadImageListener {
    /**
     * 上传图片
     */
    fun onUploadImage(helperPosition: Int)
}

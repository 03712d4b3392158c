/*
 * Pairs a type string with an image string; neither is nullable.
 */
package com.dorrivik.cityhome.bean

data class ImageTypeBean(val type: String, val img: String)

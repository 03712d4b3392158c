/*
 * Media picker filter that rejects MP4 items larger than maxSize. It returns an IncapableCause
 * whose message gives the limit in MB. Items that needFiltering excludes, and items within the
 * limit, pass with null.
 */
package com.dorrivik.cityhome.utils

import android.content.Context

import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils

class VideoFilter(private val maxSize: Long) : Filter() {

    override fun constraintTypes(): Set<MimeType> {
        // An anonymous HashSet subclass with an init block yields a set holding only MP4.
        return object : HashSet<MimeType>() {
            init {
                add(MimeType.MP4)
            }
        }
    }

    override fun filter(context: Context?, item: Item?): IncapableCause? {
        if (!needFiltering(context, item)) return null
        return if (item!!.size > maxSize) {
            IncapableCause(1, "视频不能超过" + PhotoMetadataUtils.getSizeInMB(maxSize) + "MB")
        }
        else {
            null
        }
    }
}

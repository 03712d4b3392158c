/*
 * Opens a full-screen image previewer for a list of thumbnail records, and builds those records
 * from on-screen views. Call getThumbInfo for each image view, then pass the list and the starting
 * index to preview, which shows pages in PhotoViewFragment with a number indicator.
 */
package com.dorrivik.cityhome.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import com.jalrilio.previewpvlib.GPreviewBuilder
import com.jalrilio.previewpvlib.enitity.ThumbViewInfo
import com.dorrivik.cityhome.common.PhotoViewFragment
import com.qmuiteam.qmui.util.QMUINotchHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

object PreviewPVUtils {

    fun preview(activity: Activity,thumbList:List<ThumbViewInfo>,index:Int){
        GPreviewBuilder.from(activity)
            .setData(thumbList)
            .setCurrentIndex(index)
            .setUserFragment(PhotoViewFragment::class.java)
            .setDrag(false)
            .setSingleFling(true)
            .setSingleShowType(false)
            .setType(GPreviewBuilder.IndicatorType.Number)
            .start();
    }

    fun getThumbInfo(context: Context,view: View,url:String):ThumbViewInfo{
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        val info = ThumbViewInfo(url)
        // Without a notch, both edges shift down by the status-bar height. For example, top 200
        // and bottom 500 with a 60 px bar become 260 and 560, so the height stays the same.
        if (!QMUINotchHelper.hasNotch(view)) {
            rect.top += QMUIStatusBarHelper.getStatusbarHeight(context)
            rect.bottom += QMUIStatusBarHelper.getStatusbarHeight(context)
        }
        info.setBounds(rect)
        return info
    }
}

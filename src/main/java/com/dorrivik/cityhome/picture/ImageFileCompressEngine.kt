/*
 * Compresses each picked image and reports the result to PictureSelector's callback, once per
 * source uri. Each image is decoded twice: first for its size only, then at a power-of-two sample
 * size that brings the longer side to 1280 px or less. The result is written as a new JPEG in the
 * cache directory.
 */
package com.dorrivik.cityhome.picture

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.io.FileOutputStream

/**
 * PictureSelector 的图片压缩：长边缩到 1280 像素以内，存成 80% 质量的 JPEG，放在缓存目录
 */
class ImageFileCompressEngine : CompressFileEngine {

    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        for (uri in source) {
            // PictureSelector keys each picture by its path: the content uri as text, or the file path.
            val key = if (ContentResolver.SCHEME_CONTENT == uri.scheme) uri.toString() else uri.path
            // A null compressed path leaves that picture uncompressed.
            call?.onCallback(key, compress(context, uri)?.absolutePath)
        }
    }

    private fun compress(context: Context, uri: Uri): File? {
        return try {
            val bounds = BitmapFactory.Options()
            bounds.inJustDecodeBounds = true
            // inJustDecodeBounds fills outWidth and outHeight without allocating pixels. The
            // stream is reopened below because this read consumed it.
            context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
            val options = BitmapFactory.Options()
            options.inSampleSize = 1
            // A 4000 px side doubles the sample size to 2 (2000 px), then to 4 (1000 px), and
            // stops there.
            while (maxOf(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 1280) {
                options.inSampleSize *= 2
            }
            val bitmap = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }
                ?: return null
            // nanoTime keeps file names apart within a run.
            val file = File(context.cacheDir, "compress_" + System.nanoTime() + ".jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            bitmap.recycle()
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

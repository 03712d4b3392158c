/*
 * Crops the image given as the intent's data URI and returns the cropped result as a JPEG file
 * URI. onCreate chooses the ClipViewLayout variant from the intent extras and adds it to
 * contentLayout. initView sets the title and a right-hand button. onResume loads the image into
 * the layout. The button's handler clips the image, writes it to the cache directory and finishes
 * with RESULT_OK.
 */
package com.dorrivik.cityhome.view.cropView

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity

import java.io.File
import java.io.IOException
import java.io.OutputStream

class ClipPublishImageActivity : BaseActivity() {
    private var mClipViewLayout: ClipViewLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rectangle_crop_pic_activity)
        // With both type and scale extras, the float scale (default 0f) and mode 3 are used. With
        // only type, SQUARE maps to mode 2 and RECTANGLE to mode 3, each with scale 0. Any other
        // type, no type or no intent uses the default constructor.
        mClipViewLayout = if (intent != null) {
            if (intent.hasExtra("type")) {
                if (intent.hasExtra("scale")) {
                    val scale = intent.getFloatExtra("scale", 0f)
                    //自定义宽高比
                    ClipViewLayout(this, scale, 3)
                } else {
                    val type = intent.getSerializableExtra("type")
                    //正方形
                    if (type == ClipView.ClipType.SQUARE) {
                        ClipViewLayout(this, 0f, 2)
                    } else {
                        if (type == ClipView.ClipType.RECTANGLE) {
                            //长方形
                            ClipViewLayout(this, 0f, 3)
                        } else {
                            ClipViewLayout(this)
                        }
                    }
                }
            } else {
                ClipViewLayout(this)
            }
        } else {
            ClipViewLayout(this)
        }
        val contentLayout = findViewById<View>(R.id.contentLayout) as LinearLayout
        contentLayout.addView(mClipViewLayout)
        bindActivity(this)
        initView()
    }

    fun initView() {
        //设置title的显示标题
        if (!TextUtils.isEmpty(intent.getStringExtra("title"))) {
            this.setTitle(intent.getStringExtra("title"))
        }
        showNavigationIcon()
        setRightText("完成")
        setRightTextCenter()
        setRightTextColor(R.color.color_yellow_FFA430)
        setRightTextClickListener { generateUriAndReturn() }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen reloads intent.data; onCreate has
        // already assigned mClipViewLayout by this point.
        mClipViewLayout!!.setImageSrc(intent.data)
    }

    private fun generateUriAndReturn() {
        // A null clip only logs and returns, so no result is set and the activity stays open.
        val zoomedCropBitmap = mClipViewLayout!!.clip() ?: run {
            Log.e("android", "zoomedCropBitmap == null")
            return
        }
        // The millisecond timestamp gives each crop its own file name in cacheDir.
        val mSaveUri = Uri.fromFile(File(cacheDir, "cropped_" + System.currentTimeMillis() + ".jpg"))
        if (mSaveUri != null) {
            var outputStream: OutputStream? = null
            try {
                outputStream = contentResolver.openOutputStream(mSaveUri)
                if (outputStream != null) {
                    // Quality is 90 of 100. An IOException from opening the stream is only logged,
                    // and the result steps below still run.
                    zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                }
            } catch (ex: IOException) {
                Log.e("android", "Cannot open file: $mSaveUri", ex)
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close()
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                    }
                }
            }
            // The caller receives the cache file URI as the data of the result Intent.
            val returnIntent = Intent()
            returnIntent.data = mSaveUri
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }
}

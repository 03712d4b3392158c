/*
 * Starts a live broadcast once the user has entered a title, uploaded a cover image and agreed to
 * the terms. It then asks the server to open a room and hands the returned room id to LiveAct.
 * Picking a cover runs a permission check, a gallery picker with compression and a multipart
 * upload. Only when the upload succeeds are the returned path stored and the cover shown. The
 * submit button's enabled state is recomputed by mCommonCheck after title edits, agreement clicks
 * and cover uploads, and createLive checks the cover and title again before sending.
 */
package com.dorrivik.cityhome.module.live.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.belrovio.DensityUtil
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.base.CheckEnableListener
import com.dorrivik.cityhome.bean.OpenRoomBean
import com.dorrivik.cityhome.bean.UploadPicBean
import com.dorrivik.cityhome.common.CommonWebActivity
import com.dorrivik.cityhome.common.Constants
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.picture.ImageFileCompressEngine
import com.dorrivik.cityhome.utils.AndroidBug5497WorkaroundWithBtn
import com.dorrivik.cityhome.utils.GlideEngine
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import com.dorrivik.cityhome.utils.LoginInfoManager
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.ruffian.library.widget.RTextView
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.annotations.AfterPermissionGranted

import java.io.File
import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Describe: 开直播
 */
class LiveOpenAct : BaseActivity(), View.OnClickListener, TextWatcher {

    /**
     * Holds the path returned by the upload service, not the local file path. It stays null until
     * an upload succeeds, and both the enable check and createLive treat null or empty as no
     * cover.
     */
    private var mSplashPath: String? = null//封面
    /**
     * Assigned in initListener. afterTextChanged, the agreement click and upLoadFileSuccess all
     * call it, so they would throw if fired before initListener runs.
     */
    private lateinit var mCommonCheck: CheckEnableListener
    /**
     * Starts false, matching an unchecked box, and is toggled here rather than read from the view.
     */
    private var mAgree = false
    /**
     * Read once in initData and passed to LiveAct with !!, so starting this screen without the
     * extra fails only after a room has been opened.
     */
    private var mShopId: String? = null //店铺id

    companion object {
        /**
         * shopId 店铺id
         */
        fun start(context: Context, shopId: String) {
            // The extra key must match the one read in initData.
            val intent = Intent(context, LiveOpenAct::class.java)
            intent.putExtra("shopId", shopId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_live_open)
        bindActivity(this)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        AndroidBug5497WorkaroundWithBtn.assistActivity(this)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        showNavigationIcon()
        setTitle("开直播", 1)
    }

    private fun initData() {
        mShopId = intent.getStringExtra("shopId")//店铺id
    }

    private fun initListener() {
        setNavigationClickListener {
            finish()
        }
        findViewById<QMUIRadiusImageView>(R.id.ivSplash).setOnClickListener(this)
        findViewById<RTextView>(R.id.mTvSubmit).setOnClickListener(this)
        findViewById<CheckBox>(R.id.cbAgree).setOnClickListener(this)
        findViewById<TextView>(R.id.tvXy).setOnClickListener(this)
        findViewById<AppCompatEditText>(R.id.etTitle).addTextChangedListener(this)

        // Enables submit only when the trimmed title is non-empty, a cover path is set and the box
        // is checked. For example, a title of "  " trims to empty, so the button stays disabled
        // even with a cover and agreement.
        mCommonCheck = object : CheckEnableListener {
            override fun checkEnable() {
                findViewById<RTextView>(R.id.mTvSubmit).isEnabled =
                    findViewById<AppCompatEditText>(R.id.etTitle).text.toString().trim().isNotEmpty()
                            && !mSplashPath.isNullOrEmpty()
                            && findViewById<CheckBox>(R.id.cbAgree).isChecked
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivSplash -> {
                requestPermissions()
            }

            R.id.mTvSubmit -> {
                createLive()
            }

            R.id.cbAgree -> {
                // The CheckBox has already flipped itself by the time this listener runs. Flipping
                // mAgree and writing it back leaves the view in the same state, as long as both
                // started unchecked.
                mAgree = !mAgree
                findViewById<CheckBox>(R.id.cbAgree).isChecked = mAgree
                mCommonCheck.checkEnable()
            }

            R.id.tvXy -> {
                CommonWebActivity.start(this, Constants.LIVE_URL, "直播服务条款")
            }
        }
    }

    /**
     * 上传图片权限
     */
    @AfterPermissionGranted(205)
    private fun requestPermissions() {
        //有权限
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // Only when all three permissions are held does the picker open directly.
            selectImage()
        } else {
            // Uses the same request code, 205, as the @AfterPermissionGranted annotation, which
            // ties a full grant back to this method so it can reach selectImage.
            EasyPermissions.requestPermissions(
                this, "使用此功能需要存储和相机权限，是否请求权限？", 205,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }


    private fun selectImage() {
        // Allows a single image, or a camera shot, and returns at once on selection. The result is
        // compressed by ImageFileCompressEngine before onResult runs.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())//图片加载
            .setMaxSelectNum(1)// 最大图片选择数量 int
            .setImageSpanCount(3)// 每行显示个数 int
            .setCompressEngine(ImageFileCompressEngine())//压缩
            .isPageSyncAlbumCount(true)// 是否同步统计图片数量 例如2/9 或 2
            .isPreviewImage(true)// 是否可预览图片 true or false
            .isPreviewFullScreenMode(true)
            .isDisplayCamera(true)//是否显示拍照按钮
            .isMaxSelectEnabledMask(true)//选择数到了时，是否开启蒙层效果
            .isDirectReturnSingle(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    //上传压缩后的图片
                    if (!result.isNullOrEmpty()) {
                        // Uploads the compressed copy, not the original file; an empty or null
                        // result does nothing.
                        val compressPath = result[0].compressPath
                        upLoadFile(compressPath)
                    }

                }

                override fun onCancel() {
                }
            })
    }

    /**
     * 创建直播
     */
    private fun createLive() {
        // The cover is checked before the title, so with both missing only the cover message
        // appears.
        if (mSplashPath.isNullOrEmpty()) {
            ToastUtils.showShort("请先上传封面图")
            return
        }

        if (findViewById<AppCompatEditText>(R.id.etTitle).text.toString().trim().isEmpty()) {
            ToastUtils.showShort("请编写标题内容")
            return
        }


        // The title is trimmed the same way as in the enable check. The cover is the server path
        // from the upload, not a local file.
        val json = JSONObject()
        json["uid"] = LoginInfoManager.getUid()
        json["title"] = findViewById<AppCompatEditText>(R.id.etTitle).text.toString().trim()
        json["cover"] = mSplashPath
        // This dialog is closed through showLoadingResult, with code 0 on success and 1 on any
        // failure, not through showLoadingDialog(false).
        showLoadingDialog(true)
        ServiceClient.service.openRoom(BaseModel.generalRequestBody(json))
            .enqueue(object : Callback<OpenRoomBean> {
                override fun onResponse(
                    call: Call<OpenRoomBean>,
                    response: Response<OpenRoomBean>
                ) {
                    // Success needs both an HTTP success and an app-level success code. The !! on
                    // body and code assume every successful reply carries a body with a code.
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        showLoadingResult(0, "")
                        LiveAct.start(
                            this@LiveOpenAct,
                            mShopId!!,
                            response.body()!!.roomId
                        )
                        // Finishing here means backing out of LiveAct does not return to this
                        // form.
                        finish()
                    } else {
                        showLoadingResult(
                            1,
                            response.body()?.msg.toString()
                        )
                    }
                }

                override fun onFailure(call: Call<OpenRoomBean>, t: Throwable) {
                    // A Throwable with no message is shown as "null".
                    showLoadingResult(1, t.message.toString())
                }

            })
    }

    private fun showLoadingDialog(show: Boolean) {
        if (show) {
            LoadingDialogUtils.getInstance().showDialog(supportFragmentManager)
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    /**
     * Passes the result code straight through; this screen uses 0 for success and 1 for failure.
     */
    private fun showLoadingResult(code: Int, msg: String) {
        LoadingDialogUtils.getInstance().onLoadResult(code, msg)
    }


    /**
     * 加载封面
     */
    private fun upLoadFileSuccess(path: String?) {
        // Stored before Glide loads, so a failed image load shows the logo while the path stays
        // set and counts as a cover.
        mSplashPath = path
        // Loads at 120×110 dp, converted to pixels, with a center crop.
        Glide.with(this)
            .asBitmap()
            .load(path)
            .apply(
                RequestOptions()
                    .error(R.mipmap.logo)
                    .override(
                        DensityUtil.dip2px(this, 120f),
                        DensityUtil.dip2px(this, 110f)
                    ).centerCrop()
            )
            .into(findViewById<QMUIRadiusImageView>(R.id.ivSplash))
        // Recomputes the submit state now that a cover path may be present.
        mCommonCheck.checkEnable()
    }

    private fun upLoadFile(cropImagePath: String) {
        showLoadingDialog(true)
        // Wraps the local file as a multipart form part named "file", using the full local path as
        // the filename.
        val file: File = File(cropImagePath)
        val requestBody: RequestBody =
            RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val photo = MultipartBody.Part.createFormData("file", cropImagePath, requestBody)
        ServiceClient.service.singleImg(photo)
            .enqueue(object : Callback<UploadPicBean> {
                override fun onResponse(
                    call: Call<UploadPicBean>, response: Response<UploadPicBean>
                ) {
                    // On any failure the dialog just closes with no message, and mSplashPath keeps
                    // its previous value.
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        showLoadingDialog(false)
                        upLoadFileSuccess(response.body()!!.path)
                    } else {
                        showLoadingDialog(false)
                    }
                }

                override fun onFailure(call: Call<UploadPicBean>, t: Throwable) {
                    showLoadingDialog(false)
                }
            })
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // The counter shows the trimmed length, so " ab " shows 2.
        setCount(s.toString().trim().length)
        mCommonCheck.checkEnable()
    }

    private fun setCount(count: Int) {
        // Fills the count into the live_open string resource.
        findViewById<TextView>(R.id.tvCount).text = String.format(getString(R.string.live_open), count)
    }
}

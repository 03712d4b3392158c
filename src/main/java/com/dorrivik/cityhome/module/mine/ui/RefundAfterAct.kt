/*
 * Collects an after-sale refund request for one order: it shows the order's goods and amount,
 * takes a reason from RefundReasonAct, an explanation, a count and up to three photos, then
 * submits them. Submitting takes two requests in sequence: uploadImgs posts the photo files as
 * multipart parts, and only on success does submitData send the returned paths, joined with "|",
 * together with the uid, order id, reason and explanation. The photo grid's list tempList holds
 * compressed paths and ends with an empty-string entry, which the item click treats as the
 * add-photo cell. imgList holds the matching LocalMedia objects at the same indexes.
 * checkEnableListener re-decides whether submit is enabled after every text, selection or deletion
 * change.
 */
package com.dorrivik.cityhome.module.mine.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONObject
import com.belrovio.AndroidBug5497Workaround
import com.belrovio.DensityUtil
import com.belrovio.StringUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.base.CheckEnableListener
import com.dorrivik.cityhome.bean.OrderDetailsBean
import com.dorrivik.cityhome.bean.UploadPicListBean
import com.dorrivik.cityhome.event.EventOrderRefund
import com.dorrivik.cityhome.event.EventRefreshDetails
import com.dorrivik.cityhome.module.mine.adapter.PublishPhotoAdapter
import com.dorrivik.cityhome.module.mine.adapter.RefundGoodsDetailsAdapter
import com.dorrivik.cityhome.module.setting.ui.CommonSubmitStatusAct
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.picture.ImageFileCompressEngine
import com.dorrivik.cityhome.utils.GlideEngine
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import com.dorrivik.cityhome.utils.LoginInfoManager
import com.dorrivik.cityhome.utils.RxBus
import com.dorrivik.cityhome.utils.RxTimerUtils
import com.dorrivik.cityhome.view.GridSpaceItemDecoration
import com.ruffian.library.widget.REditText
import com.ruffian.library.widget.RRelativeLayout
import com.ruffian.library.widget.RTextView
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.annotations.AfterPermissionGranted

import io.reactivex.disposables.Disposable

import java.io.File

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * describe：退款售后
 */
class RefundAfterAct : BaseActivity(), TextWatcher, View.OnClickListener {

    /**
     * Read from the intent in initData and sent as orderId in submitData.
     */
    private var mOrderId: String? = null

    /**
     * Order details read back with getSerializableExtra; they supply goodsNum, shouhouMoney and
     * goodsList.
     */
    private var mData: OrderDetailsBean? = null

    /**
     * RxBus subscription made in initListener; since it is lateinit, onDestroy checks
     * isInitialized before disposing it.
     */
    private lateinit var mDisposable: Disposable

    private var mImgAdapter: PublishPhotoAdapter? = null
    /**
     * Selected photos, passed back to the picker as its preselected data and used as the preview
     * source; indexes must stay aligned with the grid list.
     */
    private val imgList = arrayListOf<LocalMedia>()
    /**
     * Compressed photo paths for the grid, followed by an empty-string entry for the add cell.
     */
    private val tempList = arrayListOf<String>()
    private lateinit var mGoodsAdapter: RefundGoodsDetailsAdapter
    private val goodsList = arrayListOf<OrderDetailsBean.Goods>()
    private var mRefundReason: String? = null

    /**
     * Upper bound for the rtAdd stepper, kept as a string and parsed on every click.
     */
    private var mTotalCount: String? = "0"

    private lateinit var checkEnableListener: CheckEnableListener

    companion object {
        /**
         * Opens the screen; the keys "orderId" and "data" must match those read in initData.
         */
        fun start(context: Context, orderId: String, data: OrderDetailsBean) {
            val intent = Intent(context, RefundAfterAct::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    /**
     * initView must run first because it creates mGoodsAdapter and mImgAdapter, which initData and
     * initListener dereference through lateinit and !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_refund_after)
        AndroidBug5497Workaround.assistActivity(this)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    override fun onDestroy() {
        if (::mDisposable.isInitialized) {
            mDisposable.dispose()
        }
        super.onDestroy()
    }

    private fun initListener() {
        setNavigationClickListener {
            finish()
        }

        findViewById<RTextView>(R.id.mTvSubmit).setOnClickListener(this)
        findViewById<RRelativeLayout>(R.id.rlRefund).setOnClickListener(this)
        findViewById<RTextView>(R.id.rtSub).setOnClickListener(this)
        findViewById<RTextView>(R.id.rtAdd).setOnClickListener(this)

        // RefundReasonAct reports the chosen reason through RxBus as an EventOrderRefund, and that
        // reason fills the reason label and mRefundReason, which is sent on submit.
        mDisposable = RxBus.getDefault().toObservable().subscribe { any ->
            if (any is EventOrderRefund) {
                findViewById<TextView>(R.id.tvRefundReason).text = any.reason
                mRefundReason = any.reason
            }
        }
        findViewById<REditText>(R.id.etReason).addTextChangedListener(this)
        // Submit needs a reason, non-blank text and data.size > 1, because one entry is the empty
        // add cell. For example, one photo plus the add cell gives size 2, which enables submit.
        checkEnableListener = object : CheckEnableListener {
            override fun checkEnable() {
                findViewById<RTextView>(R.id.mTvSubmit).isEnabled =
                    !mRefundReason.isNullOrEmpty() && findViewById<REditText>(R.id.etReason).text.toString().trim().isNotEmpty() && mImgAdapter!!.data.size > 1
            }
        }

        // The empty-string item leads to the permission check and then the picker. Any other
        // position opens the preview at that index, which lines up with imgList because the add
        // cell comes last.
        mImgAdapter!!.setOnItemClickListener { adapter, _, position ->
            if (adapter.getItem(position) == "") {
                requestPermissions()
            } else {
                previewPic(position)
            }
        }
        // The delete child removes the same index from imgList and the adapter data so both lists
        // stay aligned, then rechecks whether submit is enabled.
        mImgAdapter!!.setOnItemChildClickListener { _, _, position ->
            imgList.removeAt(position)
            mImgAdapter!!.data.removeAt(position)
            mImgAdapter!!.notifyItemRemoved(position)
            checkEnableListener.checkEnable()
        }
    }

    /**
     * When the permissions are granted, EasyPermissions calls this method again for request code
     * 205. On that call the check passes and the picker opens, so the code here and in
     * requestPermissions must match.
     */
    @AfterPermissionGranted(205)
    private fun requestPermissions() {
        if (EasyPermissions.hasPermissions(
                this, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            //有权限弹出选图片框
            selectImage()
        } else {
            EasyPermissions.requestPermissions(
                this,
                "使用此功能需要存储和照相机权限，是否请求权限？", 205,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }


    /**
     * Opens the gallery with a limit of three images and preselects the current imgList, so the
     * result is the full new selection rather than an addition to it.
     */
    private fun selectImage() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(3)
            .setImageSpanCount(3)
            .setCompressEngine(ImageFileCompressEngine())
            .isPageSyncAlbumCount(true) //相册按钮上是否展示已选择数量
            .isPreviewImage(true)  //是否可预览图片
            .isPreviewFullScreenMode(true) //预览图片一个屏幕
            .isDisplayCamera(true) //列表中展示相机按钮
            .isMaxSelectEnabledMask(true) //选择达到上限，列表图片颜色蒙版是否显示
            .isDirectReturnSingle(true) //只选一张时，点击图片直接返回
            .setSelectedData(imgList)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null or empty result leaves both lists untouched, and so does onCancel.
                    if (!result.isNullOrEmpty()) {
                        tempList.clear()
                        imgList.clear()
                        imgList.addAll(result)
                        for (i in result.indices) {
                            // The grid shows, and uploadImgs later uploads, the compressed file
                            // path rather than the original.
                            tempList.add(result[i].compressPath)
                        }
                        // Puts the add cell back at the end after the lists are rebuilt.
                        tempList.add("")
                        mImgAdapter!!.setNewData(tempList)
                        checkEnableListener.checkEnable()
                    }
                }

                override fun onCancel() {

                }
            })
    }


    /**
     * Previews imgList starting from the tapped position. A delete inside the preview removes that
     * index from both lists, the same way the grid's delete button does.
     */
    private fun previewPic(position: Int) {
        PictureSelector.create(this)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .isPreviewFullScreenMode(true)
            .isPreviewZoomEffect(
                true,
                findViewById<RecyclerView>(R.id.mRecyclerView)
            )
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {
                    imgList.removeAt(position)
                    mImgAdapter!!.data.removeAt(position)
                    mImgAdapter!!.notifyItemRemoved(position)
                    checkEnableListener.checkEnable()
                }

                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    return false
                }

            })
            .startActivityPreview(position, true, imgList)
    }


    private fun initData() {
        mOrderId = intent.getStringExtra("orderId")
        // Sets up the count and amount labels and the goods list from the order passed in.
        mData = intent.getSerializableExtra("data") as OrderDetailsBean

        findViewById<TextView>(R.id.tvCount).text = "x " + mData!!.goodsNum
        // For example, goodsNum 3 gives "3". A null goodsNum gives "0", so rtAdd can never
        // increase the count.
        mTotalCount = mData!!.goodsNum?.toString() ?: "0"


        // The amount label is set only when shouhouMoney is non-empty; otherwise it keeps its
        // layout text.
        if (StringUtil.isNotEmpty(mData!!.shouhouMoney)) {
            findViewById<TextView>(R.id.tvMoney).text = "¥ " + mData!!.shouhouMoney
        }

        goodsList.addAll(mData!!.goodsList)

        mGoodsAdapter.setNewData(goodsList)

    }

    /**
     * Sets up a vertical list for the goods and a three-column photo grid with 8dp spacing.
     */
    private fun initView() {
        showNavigationIcon()
        setTitle("退款售后", 1)


        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        mGoodsAdapter = RefundGoodsDetailsAdapter(R.layout.item_my_order_list, arrayListOf())
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mGoodsAdapter




        findViewById<RecyclerView>(R.id.mRecyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.mRecyclerView).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.mRecyclerView).addItemDecoration(
            GridSpaceItemDecoration(
                DensityUtil.dip2px(this, 8f),
                DensityUtil.dip2px(this, 8f), 3, false
            )
        )

        // The add cell is inserted before the adapter is attached, so the grid starts with only
        // that cell.
        tempList.add("")
        mImgAdapter = PublishPhotoAdapter(this, R.layout.publish_photo_recycler_item, tempList)
        // Three here matches setMaxSelectNum(3) in selectImage.
        mImgAdapter!!.setPicNum(3)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mImgAdapter
    }

    //提交售后材料
    private fun submitData(imgs: String) {
        // Called only after a successful upload, with imgs holding the "|"-joined server paths.
        // The JSON map is wrapped by BaseModel.generalRequestBody.
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["orderId"] = mOrderId
        map["reason"] = mRefundReason
        map["shuoming"] = findViewById<REditText>(R.id.etReason).text.toString().trim()
        map["imgs"] = imgs


        ServiceClient.getService().applyAfterRefund(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo?> {
                override fun onResponse(
                    call: Call<ResultInfo?>,
                    response: Response<ResultInfo?>
                ) {
                    // On success this reports result 0, then after the timer delay opens the
                    // status screen, sends EventRefreshDetails over RxBus, finishes, and cancels
                    // the timer. Any other response reports result 1 with the server's msg
                    // appended when one is present.
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        showLoginResult(0, "")
                        RxTimerUtils.getInstance().delayToDo(1) {
                            CommonSubmitStatusAct.start(
                                this@RefundAfterAct,
                                "提交成功\n等待商家审核", "确定", true, true
                            )
                            RxBus.getDefault().send(EventRefreshDetails())
                            finish()
                            RxTimerUtils.getInstance().cancel()
                        }
                    } else {
                        showLoginResult(1, "售后材料提交失败" + (response.body()?.msg ?: ""))
                    }
                }

                override fun onFailure(call: Call<ResultInfo?>, t: Throwable) {
                    // A network or conversion failure reports result 1 with the throwable's
                    // message.
                    showLoginResult(1, "售后材料提交失败" + t.message)
                }
            })
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Every edit of etReason rechecks whether submit is enabled.
     */
    override fun afterTextChanged(s: Editable?) {
        checkEnableListener.checkEnable()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {

            R.id.rtAdd -> {
                var num = findViewById<RTextView>(R.id.rtNum).text.toString().trim().toInt()
                // rtNum only rises while it is below mTotalCount, the order's goodsNum.
                if (num < mTotalCount!!.toInt()) {
                    num++
                    findViewById<RTextView>(R.id.rtNum).text = num.toString()
                }
            }

            R.id.rtSub -> {
                // The count stops at zero; for example, 1 becomes 0, and further taps leave it at
                // 0.
                var num = findViewById<RTextView>(R.id.rtNum).text.toString().trim().toInt()
                if (num > 0) {
                    num--
                    findViewById<RTextView>(R.id.rtNum).text = num.toString()
                }
            }

            R.id.rlRefund -> {
                // The chosen reason arrives later through the RxBus subscription set up in
                // initListener.
                RefundReasonAct.start(this)
            }

            R.id.mTvSubmit -> {
                // Passes the grid list, including the empty add cell, which uploadImgs skips.
                uploadImgs(mImgAdapter!!.data)
            }
        }
    }

    private fun showLoadingDialog(isShow: Boolean) {
        if (isShow) {
            // Shown only when an upload starts; later results go through showLoginResult.
            LoadingDialogUtils.getInstance().showDialog(supportFragmentManager, "正在提交...")
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    private fun showLoginResult(result: Int, msg: String?) {
        // In this class, 0 is passed for success and 1 for failure, with msg as the text shown.
        LoadingDialogUtils.getInstance().onLoadResult(result, msg)
    }

    /**
     * 上传多个图片
     */
    private fun uploadImgs(imgList: MutableList<String>) {
        // Each non-empty path becomes one multipart part. The map key carries the part header, so
        // for a.jpg the key is file"; filename="a.jpg", and the part is named file with that
        // filename. The LinkedHashMap keeps the parts in grid order.
        showLoadingDialog(true)
        val params: MutableMap<String, RequestBody> = LinkedHashMap()
        for (i in 0 until imgList.size) {
            if (!TextUtils.isEmpty(imgList[i])) {
                val file = File(imgList[i])
                val key = "file\"; filename=\"" + file.name + "\""
                val fileBody: RequestBody = RequestBody.create(MediaType.parse("image/*"), file)
                params[key] = fileBody
            }
        }
        ServiceClient.getService().multiImg(params)
            .enqueue(object : Callback<UploadPicListBean> {
                override fun onResponse(
                    call: Call<UploadPicListBean>,
                    response: Response<UploadPicListBean>
                ) {
                    // Joins the returned paths with "|" and no trailing separator. For example,
                    // [a, b, c] becomes "a|b|c", and a single path is sent as is.
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        //成功
                        val paths = response.body()!!.paths
                        val builder = StringBuilder()
                        for (i in paths.indices) {
                            if (i != paths.size - 1) {
                                builder.append(paths[i] + "|")
                            } else {
                                builder.append(paths[i])
                            }
                        }
                        submitData(builder.toString())
                    } else {
                        //上传失败.在此处理
                        showLoginResult(1, "多图片上传失败" + (response.body()?.msg ?: ""))
                    }
                }

                override fun onFailure(call: Call<UploadPicListBean>, t: Throwable) {
                    // A transport failure of the upload also reports result 1 and does not submit.
                    showLoginResult(1, "多图片上传失败" + t.message)
                }
            })
    }

}

/*
 * Runs a merchant sign-up form in which the user fills store, contact and address fields, picks a
 * province, city and area from a three-level picker built from a bundled JSON asset, and attaches
 * four images. Each image is chosen through PictureSelector once camera and storage permissions
 * are held, handed to the presenter for upload, and its returned URL is stored in the slot that
 * mPic names. After every upload, text edit, area pick and agreement toggle, mCommonCheck
 * recomputes whether the submit button is enabled. Submitting packs the field values and image
 * URLs into a JSON string for the presenter, while the IView callbacks show loading state, refill
 * the form or leave the screen after a 300 ms delay. An EventFinish on RxBus also closes the
 * screen, and that subscription is released in onDestroy.
 */
package com.dorrivik.cityhome.module.mall.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.alibaba.fastjson.JSONObject
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.base.CheckEnableListener
import com.dorrivik.cityhome.bean.CityJsonModel
import com.dorrivik.cityhome.bean.MallGoodsBean
import com.dorrivik.cityhome.bean.ShopInBean
import com.dorrivik.cityhome.common.CommonWebActivity
import com.dorrivik.cityhome.common.Constants
import com.dorrivik.cityhome.event.EventFinish
import com.dorrivik.cityhome.module.mall.contract.MerchantInContract
import com.dorrivik.cityhome.module.mall.presenter.MerchantInPresenter
import com.dorrivik.cityhome.module.score.ui.MerchantSubmitStatusAct
import com.dorrivik.cityhome.picture.ImageFileCompressEngine
import com.dorrivik.cityhome.utils.AndroidBug5497WorkaroundWithBtn
import com.dorrivik.cityhome.utils.AssetsUtil
import com.dorrivik.cityhome.utils.GlideEngine
import com.dorrivik.cityhome.utils.GlideHelper
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import com.dorrivik.cityhome.utils.LoginInfoManager
import com.dorrivik.cityhome.utils.RxBus
import com.dorrivik.cityhome.utils.RxTimerUtils
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.annotations.AfterPermissionGranted

import io.reactivex.disposables.Disposable

import java.util.ArrayList

import kotlinx.android.synthetic.main.act_merchant_in.*

/**
 * 商家入驻主界面
 */
class MerchantInAct : BaseActivity(), MerchantInContract.IView, View.OnClickListener, TextWatcher {
    // The four image fields hold URLs from upLoadFileSuccess or setShopInData, not local file
    // paths. While any of them is null or empty, checkEnable keeps submit disabled.
    private var mLogoPath: String? = null//Logo图片
    private var mFrontPath: String? = null//身份证正面
    private var mReversePath: String? = null//反面
    private var mLicensePath: String? = null//营业执照
    private var mChecked: Boolean = false//协议
    private lateinit var mCommonCheck: CheckEnableListener
    // mOptions1, mOptions2 and mOptions3 are parallel lists filled once by initAreaData. Index i
    // in mOptions1 is a province, mOptions2[i] lists its city names, and mOptions3[i][j] lists the
    // area names of city j.
    private val mOptions1 = mutableListOf<CityJsonModel>()
    private val mOptions2 = mutableListOf<List<String>>()
    private val mOptions3 = mutableListOf<List<List<String>>>()
    // mProvince, mCity and mArea are set only by the area picker and are sent as separate fields
    // on submit.
    private var mProvince: String? = null
    private var mCity: String? = null
    private var mArea: String? = null
    // onClick sets this before asking for permissions, and upLoadFileSuccess reads it. The
    // starting value -1 matches no branch there, so an upload result that arrives before any image
    // click fills no slot.
    private var mPic = -1//当前选择的图片类型
    private lateinit var mPresenter: MerchantInContract.IPresenter //持有引用
    private lateinit var mDisposable: Disposable

    companion object {
        /**
         * logo图片
         */
        const val PICK_PIC_CODE = 1

        /**
         * 身份证正面
         */
        const val FRONT_PIC_CODE = 3

        /**
         * 身份证反面
         */
        const val REVERSE_PIC_CODE = 4

        /**
         * 营业执照
         */
        const val LICENSE_PIC_CODE = 5

        /**
         * Puts memberId under the extra key "id". The overload below puts the bean under "bean".
         */
        fun start(context: Context, memberId: String) {
            val starter = Intent(context, MerchantInAct::class.java)
            starter.putExtra("id", memberId)
            context.startActivity(starter)
        }

        fun start(context: Context, bean: MallGoodsBean) {
            val starter = Intent(context, MerchantInAct::class.java)
            starter.putExtra("bean", bean)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_merchant_in)
        this.bindActivity(this)
        AndroidBug5497WorkaroundWithBtn.assistActivity(this)
        // initListener must run before any text change, upload or click reaches mCommonCheck,
        // because it is lateinit and assigned only there.
        initView()
        initData()
        initListener()
    }

    override fun showLoadingDialog(show: Boolean) {
        if (show) {
            LoadingDialogUtils.getInstance()
                    .showDialog(supportFragmentManager)
        } else {
            LoadingDialogUtils.getInstance()
                    .dismissDialog()
        }
    }

    override fun showLoadingResult(msg: String, status: Int) {
        // Forwards the status and message unchanged to the shared loading dialog.
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }

    // The upload result goes into whichever slot mPic names when the upload returns, not when it
    // was started.
    override fun upLoadFileSuccess(imgUrl: String) {
        when(mPic){
            PICK_PIC_CODE->{
                mLogoPath=imgUrl
                GlideHelper.loadWithCenterCrop(this,imgUrl,ivLogo)
            }
            FRONT_PIC_CODE->{
                mFrontPath=imgUrl
                GlideHelper.loadWithCenterCrop(this,imgUrl,ivFront)
            }
            REVERSE_PIC_CODE->{
                mReversePath=imgUrl
                GlideHelper.loadWithCenterCrop(this,imgUrl,ivReverse)
            }
            LICENSE_PIC_CODE->{
                mLicensePath=imgUrl
                GlideHelper.loadWithCenterCrop(this,imgUrl,ivLicense)
            }
        }
        // Rechecks after storing, so the fourth image to arrive can be the one that enables
        // submit.
        mCommonCheck.checkEnable()
    }

    // Refills the form from the returned data. After 300 ms it opens MerchantSubmitStatusAct with
    // mTips and isSuccess, then cancels the shared RxTimerUtils timer.
    override fun subSuccess(mData: ShopInBean, mTips: String,isSuccess:Boolean) {
        setShopInData(mData)
        RxTimerUtils.getInstance().delayToDoWithMillis(300) {//跳转
            MerchantSubmitStatusAct.start(this, mTips, "确定", true,isSuccess)
            RxTimerUtils.getInstance().cancel()
        }
    }

    override fun subDataSuccess() {
        // Closes the screen 300 ms after the call and then cancels the shared timer.
        RxTimerUtils.getInstance().delayToDoWithMillis(300) {
            finish()
            RxTimerUtils.getInstance().cancel()
        }
    }

    // Only the text of et_address is filled here. mProvince, mCity and mArea stay as they were, so
    // checkEnable still needs a pick from showAreaPickerView. Once the text watchers are
    // registered, each setText below also triggers afterTextChanged.
    override fun setShopInData(data: ShopInBean) {
        mLogoPath=data.logo
        mFrontPath=data.idcardZheng
        mReversePath=data.idcardFan
        mLicensePath=data.yingyezhizhao
        GlideHelper.loadCustomSize(this, data.logo, ivLogo)
        etStore.setText(data.shopName)
        et_name.setText(data.name)
        et_phone.setText(data.phone)
        et_address.text = "${data.province}${data.city}${data.area}"
        et_detail_address.setText(data.address)
        GlideHelper.loadCustomSize(this, data.idcardZheng, ivFront)
        GlideHelper.loadCustomSize(this, data.idcardFan, ivReverse)
        GlideHelper.loadCustomSize(this, data.yingyezhizhao, ivLicense)
    }

    override fun initView() {
        showNavigationIcon()
        setTitle("商家入驻", 1)
    }

    override fun initData() {
        // mChecked starts false, so the box starts unchecked. The cbAgree branch of onClick keeps
        // the two in step.
        cbAgree.isChecked = mChecked
        initAreaData()

        mPresenter = MerchantInPresenter(this)
        // The presenter is created before getData is called, so later callbacks such as
        // selectImage's upload find it initialized.
        mPresenter.getData()
    }

    override fun initListener() {
        setNavigationClickListener { finish() }
        ivLogo.setOnClickListener(this)
        rlFront.setOnClickListener(this)
        rlReverse.setOnClickListener(this)
        ivLicense.setOnClickListener(this)
        mTvSubmit.setOnClickListener(this)
        cbAgree.setOnClickListener(this)
        et_address.setOnClickListener(this)
        tvXy.setOnClickListener(this)

        // All four watched fields share this activity as their TextWatcher. et_address is not
        // watched, and its text changes only through the picker or setShopInData.
        etStore.addTextChangedListener(this)
        et_name.addTextChangedListener(this)
        et_phone.addTextChangedListener(this)
        et_detail_address.addTextChangedListener(this)

        // This is re-run after each upload, each text change in the four watched fields, each area
        // pick and each agreement toggle. It is the only place that sets mTvSubmit.isEnabled.
        mCommonCheck = object : CheckEnableListener {
            override fun checkEnable() {
                val store = etStore.text.toString().trim()
                val name = et_name.text.toString().trim()
                val phone = et_phone.text.toString().trim()
                val address = et_address.text.toString().trim()
                val detailAddress = et_detail_address.text.toString().trim()
                // The first empty value makes the result false. For example, with all four images,
                // all five texts and an area filled but the box unchecked, the else branch gives
                // false, and checking the box makes it true.
                mTvSubmit.isEnabled =
                        when {
                            mLogoPath.isNullOrEmpty() -> {
                                false
                            }
                            mReversePath.isNullOrEmpty() -> {
                                false
                            }
                            mFrontPath.isNullOrEmpty() -> {
                                false
                            }
                            mLicensePath.isNullOrEmpty() -> {
                                false
                            }
                            store.isEmpty() -> {
                                false
                            }
                            name.isEmpty() -> {
                                false
                            }
                            phone.isEmpty() -> {
                                false
                            }
                            address.isEmpty() -> {
                                false
                            }
                            detailAddress.isEmpty() -> {
                                false
                            }
                            // A city whose area list was padded with "" yields mArea == "", so
                            // this branch keeps submit disabled.
                            mCity.isNullOrEmpty() || mProvince.isNullOrEmpty() || mArea.isNullOrEmpty() -> {
                                false
                            }
                            else -> {
                                cbAgree.isChecked
                            }
                        }
            }
        }

        // Any EventFinish posted on the default RxBus finishes this screen. Other event types are
        // ignored.
        mDisposable = RxBus.getDefault().toObservable().subscribe { `object` ->
            if (`object` is EventFinish) {
                finish()
            }
        }
    }

    // Reports false from the moment finish() has been called, even before onDestroy runs.
    override fun isAlive(): Boolean = !isFinishing
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivLogo -> {
                mPic = PICK_PIC_CODE
                requestPermissions()
            }
            R.id.mTvSubmit -> {
                submitMerchantIn()
            }
            R.id.et_address -> {
                showAreaPickerView()
            }
            R.id.rlFront -> {
                mPic = FRONT_PIC_CODE
                requestPermissions()
            }
            R.id.rlReverse -> {
                mPic = REVERSE_PIC_CODE
                requestPermissions()
            }
            R.id.ivLicense -> {
                mPic = LICENSE_PIC_CODE
                requestPermissions()
            }
            R.id.cbAgree -> {
                // The CheckBox toggles itself on click. Writing the flipped flag back keeps the
                // field and the box in agreement before the recheck.
                mChecked = !mChecked
                cbAgree.isChecked = mChecked
                mCommonCheck.checkEnable()
            }
            R.id.tvXy -> {
                CommonWebActivity.start(this, Constants.MERCHANT_URL, "商家入驻服务条款")
            }
        }
    }

    // The code 205 ties this method to the request below, so EasyPermissions calls it again after
    // all three permissions are granted, and that call reaches selectImage.
    @AfterPermissionGranted(205)
    private fun requestPermissions() {
        if (EasyPermissions.hasPermissions(
                        this, Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
        ) {
            selectImage()
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    "使用此功能需要存储和照相机权限，是否请求权限？",
                    205,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    private fun selectImage() {
        // Opens a single-image gallery with a camera entry and a compress engine. Because
        // isDirectReturnSingle is set, one tap returns the result.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setImageSpanCount(3)
                .setCompressEngine(ImageFileCompressEngine())
                .isPageSyncAlbumCount(true)
                .isPreviewImage(true)
                .isPreviewFullScreenMode(true)
                .isDisplayCamera(true)
                .isMaxSelectEnabledMask(true)
                .isDirectReturnSingle(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // A null or empty result leaves every image slot unchanged. Only the first
                        // item is used, and setMaxSelectNum(1) limits the pick to one.
                        if (!result.isNullOrEmpty()) {
                            val index = 0
                            val bean = result[index]
                            // The compressed file path is what gets uploaded, not the original
                            // media path.
                            val localPath = bean.compressPath
                            mPresenter.upLoadFile(localPath)
                        }
                    }

                    override fun onCancel() {
                    }
                })
    }

    // Text is trimmed as in checkEnable. The visible address text is not sent, while province,
    // city and area come from the picker fields.
    private fun submitMerchantIn() {//提交
        val store = etStore.text.toString().trim()
        val name = et_name.text.toString().trim()
        val phone = et_phone.text.toString().trim()
        val detail = et_detail_address.text.toString().trim()
        val data: String = JSONObject().apply {
            // The uid comes from LoginInfoManager at submit time, not from the intent extras.
            this["uid"] = LoginInfoManager.getUid()
            this["shopName"] = store
            this["logo"] = mLogoPath
            this["name"] = name
            this["phone"] = phone
            this["province"] = mProvince
            this["city"] = mCity
            this["area"] = mArea
            this["address"] = detail
            this["idcardZheng"] = mFrontPath
            this["idcardFan"] = mReversePath
            this["yingyezhizhao"] = mLicensePath
        }.toString()
        mPresenter.subData(data)
    }

    // Parses the asset into CityJsonModel objects, then builds the nested name lists the picker
    // needs from them.
    private fun initAreaData() {
        val path = "province.json"
        val jsonData = AssetsUtil.getFromAssets(this, path)
        val gson = Gson()
        val cityData: List<CityJsonModel> =
                gson.fromJson(jsonData, object : TypeToken<List<CityJsonModel>>() {}.type)
        mOptions1.addAll(cityData)
        for (indexProvice in cityData.indices) {
            val provinceList = mutableListOf<String>()
            val cityList = mutableListOf<List<String>>()
            for (indexCity in cityData[indexProvice].cityList.indices) {
                // Despite its name, provinceList collects the city names of one province and
                // becomes mOptions2[indexProvice].
                provinceList.add(cityData[indexProvice].cityList[indexCity].name)
                val areaList = mutableListOf<String>()
                // A null or empty area list becomes [""], so every city has one third-column entry
                // and picker index 0 resolves to an empty area.
                if (cityData[indexProvice].cityList[indexCity].area == null
                ) {
                    areaList.add("")
                } else if (cityData[indexProvice].cityList[indexCity].area.isEmpty()) {
                    areaList.add("")
                } else {
                    areaList.addAll(cityData[indexProvice].cityList[indexCity].area)
                }
                cityList.add(areaList)
            }
            mOptions2.add(provinceList)
            mOptions3.add(cityList)
        }
    }

    private fun showAreaPickerView() {//选择城市
        // Picker indices address the parallel lists. For example, options 2, 0, 1 give
        // mOptions1[2].name, mOptions2[2][0] and mOptions3[2][0][1], joined with no separator into
        // et_address.
        val mOptions = OptionsPickerBuilder(this,
                OnOptionsSelectListener { options1, options2, options3, v ->
                    mProvince = mOptions1[options1].name
                    mCity = mOptions2[options1][options2]
                    mArea = mOptions3[options1][options2][options3]
                    et_address.text = "${mProvince}${mCity}${mArea}"
                    mCommonCheck.checkEnable()
                })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build<Any>()
        // A new picker is built on each click and given all three lists so that its columns can
        // cascade.
        mOptions.setPicker(mOptions1, mOptions2, mOptions3)
        mOptions.show()
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Every edit in the four watched fields reruns the submit check.
        mCommonCheck.checkEnable()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the RxBus subscription so that later EventFinish posts no longer reach this
        // destroyed activity.
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
    }
}

/*
 * Shows the user's profile and lets them edit the avatar, nickname, phone, gender, birthday, city
 * and delivery address. onCreate runs initView, which creates the presenter, then initData, which
 * parses the bundled province JSON into three nested picker lists and asks the presenter for the
 * profile, then initListener. Avatar, gender, birthday and city edits go straight to the
 * presenter, which reports back through the MyInfoContract.View methods below. Nickname, phone and
 * address are edited on other screens, and their results arrive here as RxBus events. Leaving
 * through the navigation icon or back button posts EventRefreshMyInfo, and onDestroy drops the bus
 * subscription.
 */
package com.dorrivik.cityhome.module.mine.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.belrovio.StringUtil
import com.belrovio.Utils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.CityJsonModel
import com.dorrivik.cityhome.bean.MyInfoBean
import com.dorrivik.cityhome.event.EventAddressDefault
import com.dorrivik.cityhome.event.EventRefreshMyInfo
import com.dorrivik.cityhome.event.EventUpdateAvatar
import com.dorrivik.cityhome.event.EventUpdateNickName
import com.dorrivik.cityhome.event.EventUpdatePhone
import com.dorrivik.cityhome.module.mine.contract.MyInfoContract
import com.dorrivik.cityhome.module.mine.presenter.MyInfoPresenter
import com.dorrivik.cityhome.picture.ImageFileCompressEngine
import com.dorrivik.cityhome.utils.AssetsUtil
import com.dorrivik.cityhome.utils.GlideEngine
import com.dorrivik.cityhome.utils.GlideHelper
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import com.dorrivik.cityhome.utils.PreferenceTool
import com.dorrivik.cityhome.utils.RxBus
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.annotations.AfterPermissionGranted

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.act_my_info.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MyInfoAct: BaseActivity(), View.OnClickListener, MyInfoContract.View {
    companion object {
        fun start(context: Context) {
            val starter = Intent(context, MyInfoAct::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Bus subscription made in initListener; it is kept so onDestroy can dispose it and events
     * stop reaching this screen's views.
     */
    private var mDisposable: Disposable? = null
    private lateinit var mPresenter: MyInfoContract.IPresenter
    private var mUserData: MyInfoBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_my_info)
        bindActivity(this)

        // Order matters: mPresenter is lateinit and is first assigned in initView, so initData or
        // any click handler that ran earlier would throw UninitializedPropertyAccessException.
        initView()
        initData()
        initListener()
    }

    /**
     * Three parallel lists for the area picker: mOptions1[i] is a province, mOptions2[i][j] is the
     * name of city j in it, and mOptions3[i][j] holds that city's area names. Their nesting must
     * match, because the picker indexes all three with the same positions. They are initialised at
     * construction, so they are already empty lists when onCreate runs.
     */
    private val mOptions1: MutableList<CityJsonModel> = ArrayList()
    private val mOptions2: MutableList<MutableList<String>> = ArrayList()
    private val mOptions3: MutableList<MutableList<MutableList<String>>> = ArrayList()

    /**
     * Entry point for the profile loaded by mPresenter.getMyInfo().
     */
    override fun setData(data: MyInfoBean) {
        initUserInfo(data)
    }

    override fun showLoadingDialog(show: Boolean) {
        if (show) {
            LoadingDialogUtils.getInstance().showDialog(supportFragmentManager, "正在修改...")
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    override fun showLoginResult(status: Int, msg: String) {
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }

    /**
     * Caches the new avatar URL in preferences under "user_avatar" before showing it.
     */
    override fun setHeaderView(url: String) {
        PreferenceTool.putString("user_avatar", url)
        GlideHelper.loadHeadView(this, url, mIvHeader)
    }

    override fun setGender(gender: String) {
        mTvGender.text = gender
    }

    override fun setBirthday(date: String) {
        mTvBirthday.text = date
    }

    /**
     * Uses the same "province-city" format as initUserInfo and the area picker.
     */
    override fun setCity(province: String, city: String) {
        tvCity.text = "$province-$city"
    }

    override fun setAddress(address: String) {
        tvAddress.text = address
    }

    override fun initView() {
        showNavigationIcon()
        setTitle("个人信息", 1)

        mPresenter = MyInfoPresenter(this, this)
    }

    override fun initData() {
        initAreaData()
        mPresenter.getMyInfo()
    }

    /**
     * data!! throws if the presenter passes null. The address row is not filled here; only
     * setAddress or an EventAddressDefault event updates it.
     */
    private fun initUserInfo(data: MyInfoBean?) {
        mUserData = data
        GlideHelper.loadHeadView(this, data!!.headimg, mIvHeader)
        mTvNickName.text = mUserData!!.nickname
        mTvPhone.text = mUserData!!.phone
        mTvGender.text = mUserData!!.sex
        mTvBirthday.text = mUserData!!.birthday
        tvCity.text = "${mUserData!!.province}-${mUserData!!.city}"
    }

    override fun initListener() {
        // The refresh event is sent before finish() so listeners can reload the profile this
        // screen may have changed.
        setNavigationClickListener {
            RxBus.getDefault().send(EventRefreshMyInfo())
            finish()
        }
        mHeaderLayout.setOnClickListener(this)
        mNickLayout.setOnClickListener(this)
        mGenderLayout.setOnClickListener(this)
        mBirthdayLayout.setOnClickListener(this)
        mCityLayout.setOnClickListener(this)
        mGoodsAddressLayout.setOnClickListener(this)
        mPhoneLayout.setOnClickListener(this)

        // The subscriber receives every event posted on the bus; types not matched below are
        // ignored.
        mDisposable = RxBus.getDefault().toObservable().subscribe {
            if (it is EventUpdateAvatar) {
                GlideHelper.loadHeadView(this, it.avatarUrl, mIvHeader)
            } else if (it is EventUpdateNickName) {
                mTvNickName.text = it.nickName
            } else if (it is EventUpdatePhone) {
                mTvPhone.text = it.phone
            } else if (it is EventAddressDefault) {
                // return@subscribe skips only this event, not the subscription.
                if (it.data == null) return@subscribe
                // Parts are joined with no separator, so province "A", city "B", area "C" and
                // address "D" show as "ABCD".
                tvAddress.text = "${it.data!!.province}${it.data!!.city}${it.data!!.area}${it.data!!.address}"
            }
        }
    }

    override fun onClick(v: View?) {
        // Clicks on views not listed here do nothing.
        when(v!!.id) {
            R.id.mHeaderLayout -> requestPermissions()
            R.id.mNickLayout -> Utils.toActivity(this, ModifyNickNameAct::class.java)
            R.id.mPhoneLayout -> ModifyPhoneNumAct.start(this)
            R.id.mGenderLayout -> showGenderDialog()
            R.id.mBirthdayLayout -> {
                // The current text is passed on so the date picker opens on the birthday already
                // shown.
                val time =  mTvBirthday.text.toString()
                chooseDate("出生日期", time, mTvBirthday)
            }
            R.id.mCityLayout -> showAreaPickerView()
            R.id.mGoodsAddressLayout -> GoodsAddressAct.start(this)
        }
    }

    /**
     * 205 must equal the request code passed to EasyPermissions.requestPermissions below. Once all
     * three permissions are granted, EasyPermissions calls this method again; the check then
     * passes and the picker opens.
     */
    @AfterPermissionGranted(205)
    private fun requestPermissions() {
        val hasCameraPermission = EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (hasCameraPermission) {
            selectImage()
        } else {
            EasyPermissions.requestPermissions(this, "使用此功能需要存储和照相机权限，是否请求权限？", 205,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Opens a gallery picker for one image, with a camera entry, that returns as soon as one image
     * is chosen. Images go through ImageFileCompressEngine, and the compressed file is the one
     * uploaded.
     */
    private fun selectImage() {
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
            .forResult(object : OnResultCallbackListener<LocalMedia>{
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) return
                    // Uses the compressed file's path; if compressPath is null, the !! below
                    // throws.
                    val imgPath = result[0].compressPath
                    mPresenter.modifyHeader(imgPath!!)
                }

                // Cancelling leaves the current avatar unchanged.
                override fun onCancel() {
                }
            })
    }

    private fun initAreaData() {
        //获取assets目录下的json文件数据
        val JsonData = AssetsUtil.getFromAssets(this, "province.json")
        val cityJsonList = Gson().fromJson<List<CityJsonModel>>(JsonData, object : TypeToken<List<CityJsonModel>>(){}.type)
        mOptions1.addAll(cityJsonList)
        // j is reset for each province so the inner loop walks that province's cities from index
        // 0.
        var j = 0
        for (i in cityJsonList.indices) { //遍历省份
            val cityList: MutableList<String> = ArrayList() //该省的城市列表（第二级）
            val province_AreaList: MutableList<MutableList<String>> = ArrayList() //该省的所有地区列表（第三级）
            j = 0
            // cityList!! requires every province in the JSON to have a city list.
            while (j < cityJsonList[i].cityList!!.size) { //遍历该省份的所有城市
                val cityName = cityJsonList[i].cityList!![j]!!.name
                cityList.add(cityName) //添加城市
                val city_AreaList: MutableList<String> = ArrayList() //该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (cityJsonList[i].cityList!![j]!!.area == null || cityJsonList[i].cityList!![j]!!.area!!.isEmpty()) {
                    // For example, a city with no areas gets [""], so mOptions3[i][j] has size 1
                    // and picker index 0 still resolves.
                    city_AreaList.add("")
                } else {
                    city_AreaList.addAll(cityJsonList[i].cityList!![j]!!.area!!)
                }
                province_AreaList.add(city_AreaList) //添加该省所有地区数据
                j++
            }
            /**
             * 添加城市数据
             */
            mOptions2.add(cityList)

            /**
             * 添加地区数据
             */
            mOptions3.add(province_AreaList)
        }
    }

    private fun showAreaPickerView() {
        // The callback receives the selected index at each level. For example, options1 = 2 and
        // options2 = 0 resolve to mOptions1[2].name and mOptions2[2][0].
        val pvOptions = OptionsPickerBuilder(this) { options1, options2, options3, v -> //返回的分别是三个级别的选中位置
            val city = mOptions1[options1]
            val provinceStr = city.name
            val cityStr = mOptions2[options1][options2]
            val areaStr = mOptions3[options1][options2][options3]

            // The label is updated before the presenter request, so it shows the new city whatever
            // the request's outcome.
            tvCity.text = "$provinceStr-$cityStr"
            mPresenter.modifyCity(provinceStr, cityStr)
        }
            .setTitleText("城市选择")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
            .setContentTextSize(20)
            .build<Any>()

        // Passing all three lists makes this a three-level picker whose second and third columns
        // follow the selection in the first.
        pvOptions.setPicker(mOptions1, mOptions2, mOptions3) //三级选择器
        pvOptions.show()
    }

    /**
     * Returns false once finish() has been called, so the presenter can tell whether this screen
     * is still usable.
     */
    override fun isAlive(): Boolean {
        return !isFinishing
    }

    /**
     * The choice goes to the presenter as the string "男" or "女". The label is changed only when
     * the presenter calls setGender.
     */
    private fun showGenderDialog() {
        val dialog = BottomSheetDialog(this)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val view = layoutInflater.inflate(R.layout.modify_gender_bottom_dialog, null)
        val tvMale : TextView = view.findViewById(R.id.tv_male)
        val tvFemale : TextView = view.findViewById(R.id.tv_female)
        val tvCancel : TextView = view.findViewById(R.id.tv_cancel)
        dialog.setContentView(view)

        tvMale.setOnClickListener {
            mPresenter.modifyGender("男")
            dialog.dismiss()
        }
        tvFemale.setOnClickListener {
            mPresenter.modifyGender("女")
            dialog.dismiss()
        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun chooseDate(title: String?, def: String?, view: TextView) {
        val c = Calendar.getInstance()
        // An empty default or "-" leaves c at today. Any other text must be in yyyy-MM-dd form, or
        // parse throws ParseException.
        if (!StringUtil.isEmpty(def) && def != "-") {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            c.time = format.parse(def)
        }

        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // This is Calendar.set(year, month, day) with zero-based months, so the range runs from 1
        // January 1900 to 31 December 2050.
        startDate[1900, 0] = 1
        endDate[2050, 11] = 31

        // On confirm the date is formatted as yyyy-MM-dd; for example, 5 March 1990 becomes
        // "1990-03-05". It is written to the row and sent to the presenter.
        val pvTime = TimePickerBuilder(this) { date: Date, v: View? ->
            val s = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
            view.text = s
            mPresenter.modifyBirthday(s)
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setContentTextSize(16)
            .setTitleSize(15)
            .setTitleText(title)
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setTitleColor(Color.BLACK)
            .setSubmitColor(ContextCompat.getColor(this, R.color.color_blue_44))
            .setCancelColor(ContextCompat.getColor(this, R.color.color_blue_44))
            .setTitleColor(ContextCompat.getColor(this, R.color.color_black_33))
            .setTitleBgColor(Color.WHITE)
            .setBgColor(Color.WHITE)
            .setDate(c)
            .setRangDate(startDate, endDate)
            .setLineSpacingMultiplier(2.5f)
            .setLabel("", "", "", "", "", "")
            .isCenterLabel(false)
            .isDialog(false)
            .build()
        if (!pvTime.isShowing) {
            pvTime.show()
        }
    }
    /**
     * The refresh event is also sent on back, matching the navigation icon, so both ways out
     * trigger a reload.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        RxBus.getDefault().send(EventRefreshMyInfo())
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops bus events from reaching views of a destroyed
        // activity.
        mDisposable?.dispose()
        mDisposable = null
        super.onDestroy()
    }
}

/*
 * Runs a form screen for creating or editing a delivery address: name, phone, a province/city/area
 * region, a detailed address and a default flag. onCreate calls initView, initData and
 * initListener in that order. initView reads the intent extras, initData pre-fills the fields,
 * creates the presenter and loads the region tree from an asset JSON, and initListener wires the
 * watchers, buttons and mCommonCheck. mProvince, mCity and mArea are shared state: they are filled
 * either by the pre-fill or by the region picker, and read on submit. Save and delete requests go
 * to the presenter, which reports back through showLoadingDialog, showLoadingResult and
 * updateSuccess.
 */
package com.dorrivik.cityhome.module.mine.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.base.CheckEnableListener
import com.dorrivik.cityhome.bean.AddressListBean
import com.dorrivik.cityhome.bean.CityJsonModel
import com.dorrivik.cityhome.module.mine.contract.UpdateGoodsAddressContract
import com.dorrivik.cityhome.module.mine.presenter.UpdateGoodsAddressPresenter
import com.dorrivik.cityhome.utils.AndroidBug5497WorkaroundWithBtn
import com.dorrivik.cityhome.utils.AssetsUtil
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import kotlinx.android.synthetic.main.act_update_goods_address.*

class UpdateGoodsAddressAct : BaseActivity(), UpdateGoodsAddressContract.IView, TextWatcher {

    // Assigned in initData, so any presenter call before that point throws because the property is
    // lateinit.
    private lateinit var mPresenter: UpdateGoodsAddressContract.IPresenter
    // Holds the "type" extra, which is -1 when the extra is absent; it is compared against
    // EDIT_TYPE and ADD_TYPE.
    private var type: Int? = null
    // Null when no "data" extra was passed; on submit its addressId is sent, or an empty string if
    // it is null.
    private var addressBean: AddressListBean.Data? = null
    private lateinit var mCommonCheck: CheckEnableListener
    // Tracks the default switch through its click listener, while submit reads
    // mSwitchBtn.isChecked directly.
    private var isDefault = false
    // These three lists are parallel: mOptions1[i] is a province, mOptions2[i][c] is a city in it,
    // and mOptions3[i][c][a] is an area in that city.
    private val mOptions1: MutableList<CityJsonModel> = ArrayList()
    private val mOptions2: MutableList<MutableList<String>> = ArrayList()
    private val mOptions3: MutableList<MutableList<MutableList<String>>> = ArrayList()
    // Stay null until pre-filled or picked; submit sends "" for any part that is still null.
    private var mProvince: String? = null
    private var mCity: String? = null
    private var mArea: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_update_goods_address)
        AndroidBug5497WorkaroundWithBtn.assistActivity(this)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    override fun showLoadingDialog(show: Boolean) {
        if (show) {
            LoadingDialogUtils.getInstance().showDialog(supportFragmentManager)
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    override fun showLoadingResult(msg: String, status: Int) {
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }

    override fun updateSuccess() {
        finish()
    }

    override fun initView() {
        showNavigationIcon()
        // If the extra is missing, -1 skips both title branches, leaving the default title and
        // delete visibility.
        type = intent.getIntExtra("type", -1)
        if (intent.hasExtra("data")) {
            addressBean =
                intent.getSerializableExtra("data") as AddressListBean.Data
        }
        if (type != -1) {
            if (type == EDIT_TYPE) {
                setTitle("编辑收货地址", 1)
                mTvDelete.visibility = View.VISIBLE
            }
            if (type == ADD_TYPE) {
                setTitle("新增收货地址", 1)
                mTvDelete.visibility = View.GONE
            }
        }
    }

    override fun initData() {
        // Runs before the text watchers are attached in initListener, so these setText calls
        // cannot reach the lateinit mCommonCheck.
        initAddressData(addressBean)
        mPresenter = UpdateGoodsAddressPresenter(this)
        initAreaData();
    }

    private fun initAreaData() {
        // The parsed list drives all three picker levels; provinces with no cities add an empty
        // city list.
        val json: String = AssetsUtil.getFromAssets(this, "province.json")
        val jsonBean: MutableList<CityJsonModel> = Gson().fromJson(json,
            object : TypeToken<MutableList<CityJsonModel>?>() {}.type)
        mOptions1.addAll(jsonBean)
        //遍历省份
        for (i in 0 until jsonBean.size) {
            val cityList: MutableList<String> = ArrayList()
            val area: MutableList<MutableList<String>> = ArrayList()
            //遍历该省份的所有城市
            for (c in 0 until jsonBean[i].cityList.size) {
                val cityName: String = jsonBean[i].cityList[c].name
                cityList.add(cityName)

                //遍历该城市的所有区
                val areaList: MutableList<String> = ArrayList()
                // 该城市对应地区所有数据
                val areaArray = jsonBean[i].cityList[c].area

                if (areaArray != null) {
                    if (!areaArray.isEmpty()) {
                        areaList.addAll(areaArray)
                    } else {
                        // 该城市无区的时候补充一个空值，用于解决集合的三角形结构
                        areaList.add("")
                    }
                } else {
                    // A null area list gets the same "" placeholder as an empty one, so
                    // mOptions3[i][c] always has at least one entry.
                    areaList.add("")
                }
                area.add(areaList) //添加该城市所有地区数据
            }
            mOptions2.add(cityList)
            mOptions3.add(area)
        }
    }

    private fun showAreaPickerView() {
        val pickerView: OptionsPickerView<Any> =
            OptionsPickerBuilder(this,
                OnOptionsSelectListener { options1, options2, options3, v ->
                    //返回的分别是三个级别的选中位置
                    mProvince = mOptions1[options1].name
                    // Example: options 2, 0, 3 select mOptions1[2].name, mOptions2[2][0] and
                    // mOptions3[2][0][3].
                    mCity = mOptions2[options1][options2]
                    mArea = mOptions3[options1][options2][options3]
                    // The parts are joined with no separator; a "" placeholder area adds nothing
                    // to the text.
                    tvAddress.text = mProvince + mCity + mArea
                    // The picker only opens from a tvAddress click, which happens after
                    // initListener has assigned mCommonCheck.
                    mCommonCheck.checkEnable()
                })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build()
        pickerView.setPicker(mOptions1, mOptions2, mOptions3)
        pickerView.show()
    }

    private fun initAddressData(data: AddressListBean.Data?) {
        if (data == null) {
            return
        }
        tvName.setText(data.name)
        et_phone.setText(data.phone)
        mProvince = data.province
        mCity = data.city
        mArea = data.area
        tvAddress.text = data.province + data.city + data.area
        et_address.setText(data.address.toString() + "")
        // "1" marks the default address, the same encoding that submit sends back.
        mSwitchBtn.isChecked = data.ifDefault == "1"
        isDefault = mSwitchBtn.isChecked
    }

    override fun initListener() {
        tvName.addTextChangedListener(this)
        et_phone.addTextChangedListener(this)
        et_address.addTextChangedListener(this)

        setNavigationClickListener {
            finish()
        }
        //提交
        mTvSubmit.setOnClickListener {
            val consignee: String = tvName.text.toString()
            // The phone and detailed address are trimmed before saving, while the name is sent as
            // typed.
            val phone: String = et_phone.text.toString().trim( )
            val province: String = mProvince ?: ""
            val city: String = mCity ?: ""
            val area: String = mArea ?: ""
            val detailAddress: String = et_address.text.toString().trim()
            val ifDefault = if (mSwitchBtn.isChecked) "1" else "0"
            val addressId =
                if (addressBean == null) "" else addressBean!!.addressId
            mPresenter.save(
                ifDefault,
                consignee,
                phone,
                province,
                city,
                area,
                detailAddress,
                addressId)
        }
        //删除
        mTvDelete.setOnClickListener {
            // mTvDelete is made visible only in EDIT_TYPE mode, where the caller passes the data
            // extra.
            mPresenter.delete(addressBean!!.addressId)
        }
        //默认地址
        mSwitchBtn.setOnClickListener {
            // Flips the stored flag and forces the switch to match it, so the two stay in step
            // after each click.
            isDefault = !isDefault
            mSwitchBtn.isChecked = isDefault
        }
        //城市选择
        tvAddress.setOnClickListener {
            showAreaPickerView()
        }

        mCommonCheck = object : CheckEnableListener {
            override fun checkEnable() {
                // Enables submit only when all four fields are non-blank; the region text comes
                // from the picker or the pre-fill.
                mTvSubmit.isEnabled =
                    tvName.text.toString().trim().isNotEmpty() &&
                            et_phone.text.toString().trim().isNotEmpty() &&
                            tvAddress.text.toString().isNotEmpty() &&
                            et_address.text.toString().trim().isNotEmpty()

            }
        }
    }

    companion object {
        /**
         * Launches without a "data" extra, so addressBean stays null and save sends an empty
         * addressId.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, UpdateGoodsAddressAct::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        /**
         * Passes the address as a Serializable extra, which initView reads back with
         * getSerializableExtra.
         */
        fun start(context: Context, type: Int, addressBean: AddressListBean.Data) {
            val intent = Intent(context, UpdateGoodsAddressAct::class.java)
            intent.putExtra("type", type)
            intent.putExtra("data", addressBean)
            context.startActivity(intent)
        }

        const val EDIT_TYPE = 1
        const val ADD_TYPE = 2
    }

    // Lets the presenter check whether this screen is still running before it delivers results.
    override fun isAlive(): Boolean {
        return !isFinishing
    }
    // Every edit in the name, phone or address field re-evaluates whether submit is enabled.
    override fun afterTextChanged(s: Editable?) {
        mCommonCheck.checkEnable()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}

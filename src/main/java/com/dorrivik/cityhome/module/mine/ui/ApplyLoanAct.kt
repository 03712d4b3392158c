/*
 * Runs an application form that gathers a name, phone, amount and region, then posts them with the
 * logged-in uid through ServiceClient. At startup it loads province.json into three parallel lists
 * for a cascading picker and fetches a header image. initListener then attaches text watchers so
 * that each edit, and each region pick, re-runs the enable check on the submit button.
 * checkLoginListener is lateinit and is assigned before any watcher or click listener is added,
 * since they all call it. Submitting checks the phone format, shows a loading dialog, and reports
 * the outcome through that dialog.
 */
package com.dorrivik.cityhome.module.mine.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import com.alibaba.fastjson.JSONObject
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.belrovio.RegexUtil
import com.belrovio.StringUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.base.CheckEnableListener
import com.dorrivik.cityhome.bean.CityJsonModel
import com.dorrivik.cityhome.bean.ImageBean
import com.dorrivik.cityhome.module.setting.ui.CommonSubmitStatusAct
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.AssetsUtil
import com.dorrivik.cityhome.utils.GlideHelper
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import com.dorrivik.cityhome.utils.LoginInfoManager
import com.dorrivik.cityhome.utils.RxTimerUtils
import com.ruffian.library.widget.REditText
import com.ruffian.library.widget.RTextView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApplyLoanAct : BaseActivity(), View.OnClickListener, TextWatcher {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_apply_loan)
        bindActivity(this)
        initView()
        initListener()
    }

    private fun initView() {
        showNavigationIcon()
        setTitle("申请装修贷", 1)
        // This fills the picker lists synchronously, before initListener makes the area row
        // clickable.
        initAreaData()
        getBgImg()
    }

    // Enables the submit button only when every required field is filled in
    private lateinit var checkLoginListener: CheckEnableListener
    private fun initListener() {
        checkLoginListener = object : CheckEnableListener {
            override fun checkEnable() {
                // Values are trimmed first, so a field holding only spaces keeps the button
                // disabled; the area row counts once a pick has written text into it.
                findViewById<RTextView>(R.id.mTvSubmit).isEnabled = (StringUtil.isNotEmpty(findViewById<REditText>(R.id.et_name).text.toString().trim()) &&
                        StringUtil.isNotEmpty(findViewById<REditText>(R.id.et_phone).text.toString().trim()) &&
                        StringUtil.isNotEmpty(findViewById<RTextView>(R.id.rtArea).text.toString().trim()) &&
                        StringUtil.isNotEmpty(findViewById<REditText>(R.id.et_money).text.toString().trim()))
            }
        }

        findViewById<RTextView>(R.id.rtArea).setOnClickListener(this)
        findViewById<REditText>(R.id.et_name).addTextChangedListener(this)
        findViewById<REditText>(R.id.et_phone).addTextChangedListener(this)
        findViewById<REditText>(R.id.et_money).addTextChangedListener(this)
        findViewById<RTextView>(R.id.mTvSubmit).setOnClickListener {
            submitData()
        }
    }

    private fun submitData() {
        val name = findViewById<REditText>(R.id.et_name).text.toString().trim()
        val phone = findViewById<REditText>(R.id.et_phone).text.toString().trim()
        val money = findViewById<REditText>(R.id.et_money).text.toString().trim()
        // address is the single joined province+city+area text shown in the row, not three
        // separate fields.
        val address = findViewById<RTextView>(R.id.rtArea).text.toString()
        // Only the phone format is validated here; the other fields were merely required to be
        // non-blank, and money is sent as the raw string.
        if (!RegexUtil.checkMobile(phone)) {
            ToastUtils.showShort("请输入正确手机号")
            return
        }
        val map: JSONObject = JSONObject()
        map["uid"]=LoginInfoManager.getUid()
        map["name"]=name
        map["phone"]=phone
        map["address"]=address
        map["money"]=money
        // The dialog opened here is not dismissed directly; each outcome below passes it a message
        // through onLoadResult, with status 0 on success and 1 otherwise.
        showLoadingDialog(true)
        ServiceClient.getService().LoadDecoration(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo> {
                override fun onResponse(
                    call: Call<ResultInfo>,
                    response: Response<ResultInfo>
                ) {
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            showLoadingResult("提交成功", 0)
                            // After the timer delay, the status screen opens and the shared
                            // RxTimerUtils instance is cancelled.
                            RxTimerUtils.getInstance().delayToDo(1, {
                                CommonSubmitStatusAct.start(this@ApplyLoanAct,
                                    "您的资料已提交成功\n请耐心等待管理员审核",
                                    "确定", true, true)
                                RxTimerUtils.getInstance().cancel()
                            })
                            // Returning here keeps the success path from also reaching the error
                            // message below.
                            return
                        }

                    }
                    // This is reached for a non-2xx response or a rejected business code, and
                    // shows the server's msg, or the HTTP status message when there is no body.
                    showLoadingResult((response.body()?.msg ?: response.message()).toString(), 1)
                }

                override fun onFailure(call: Call<ResultInfo>, t: Throwable) {
                    // A network or conversion failure shows the throwable's message, which becomes
                    // the text "null" when it has none, because toString is called on a nullable
                    // value.
                    showLoadingResult(t.message.toString(), 1)
                }
            })
    }

    /**
     * These hold the last picked region parts; mArea is an empty string for a city that has no
     * areas.
     */
    private var mProvince: String? = null
    private var mCity: String? = null
    private var mArea: String? = null
    /**
     * The three lists are parallel: mOptions2[p] holds the city names of province p, and
     * mOptions3[p][c] holds the areas of city c in that province, which is the nested shape
     * setPicker takes.
     */
    private val mOptions1: MutableList<CityJsonModel> = mutableListOf()
    private val mOptions2: MutableList<MutableList<String>> = mutableListOf()
    private val mOptions3: MutableList<MutableList<MutableList<String>>> = mutableListOf()
    /**
     * The lists are only appended to, never cleared, and initView calls this once per activity.
     */
    private fun initAreaData() {
        val json = AssetsUtil.getFromAssets(this, "province.json")
        val listTypeToken: TypeToken<List<CityJsonModel>> = CityListTypeToken()
        val list: List<CityJsonModel> = Gson().fromJson(json, listTypeToken.type)
        mOptions1.addAll(list)
        for (j in list.indices) {
            val mCityList: MutableList<String> = ArrayList()
            val mAreaList: MutableList<MutableList<String>> = ArrayList()
            for (i in 0 until list[j].cityList.size) {
                val CityName: String = list[j].cityList.get(i).name
                mCityList.add(CityName)
                val mAreaName: MutableList<String> = ArrayList()
                // A city with a null or empty area list gets one empty string so the third column
                // still has an entry at that index; picking it makes the row read province+city,
                // e.g. "P" + "C" + "" gives "PC".
                if (list[j].cityList.get(i).area == null || list[j].cityList.get(i).area.isEmpty()) {
                    mAreaName.add("")
                } else {
                    mAreaName.addAll(list[j].cityList.get(i).area)
                }
                mAreaList.add(mAreaName)
            }
            mOptions2.add(mCityList)
            mOptions3.add(mAreaList)
        }
    }

    private fun showAreaPickerView() {
        // options1, options2 and options3 are the selected index of each column, and they index
        // straight into the parallel lists.
        val pvOptions: OptionsPickerView<Any> = OptionsPickerBuilder(this@ApplyLoanAct,
            OnOptionsSelectListener { options1, options2, options3, v ->
                mProvince = mOptions1[options1].getName()
                mCity = mOptions2[options1][options2]
                mArea = mOptions3[options1][options2][options3]
                findViewById<RTextView>(R.id.rtArea).text = mProvince + mCity + mArea
                // A pick changes no EditText, so no watcher fires, and the check has to be called
                // by hand.
                checkLoginListener.checkEnable()
            })
            .setTitleText("城市选择")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(20)
            .build()
        // A new picker is built and shown on every tap of the area row.
        pvOptions.setPicker(mOptions1, mOptions2, mOptions3)
        pvOptions.show()
    }

    private fun showLoadingDialog(show: Boolean) {
        if (show) {
            LoadingDialogUtils.getInstance().showDialog(supportFragmentManager)
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    private fun showLoadingResult(msg: String, status: Int) {
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.mTvSubmit -> {
                submitData()
            }
            R.id.rtArea -> {
                showAreaPickerView()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Every edit in name, phone or money re-runs the enable check, as does each area pick.
     */
    override fun afterTextChanged(s: Editable?) {
        checkLoginListener.checkEnable();
    }

    private fun getBgImg() {
        val map: JSONObject = JSONObject()
        map["id"]="9"
        ServiceClient.getService().getPlaceholder(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ImageBean> {
                override fun onResponse(
                    call: Call<ImageBean>,
                    response: Response<ImageBean>
                ) {
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                                val img = response.body()!!.img
                                // A successful reply with an empty img falls back to a bundled
                                // background, while a failed or rejected call sets neither and
                                // leaves ivTop as laid out.
                                if (StringUtil.isNotEmpty(img)) {
                                    GlideHelper.loadWithCenterCrop(
                                        this@ApplyLoanAct,
                                        img,
                                        findViewById(R.id.ivTop)
                                    )
                                } else {
                                    findViewById<ImageView>(R.id.ivTop).setBackgroundResource(R.mipmap.bg_mall_sec_kill)
                                }
                            }
                    }
                }

                override fun onFailure(call: Call<ImageBean>, t: Throwable) {}
            })
    }
}

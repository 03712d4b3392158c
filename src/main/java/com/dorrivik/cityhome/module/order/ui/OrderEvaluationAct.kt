/*
 * Lets the user rate each goods item of an order, write text and attach photos, then sends all
 * evaluations in one request. start puts the order id and goods list into the Intent, and initData
 * reads them back, sets up each item's image lists and hands them to the adapter. The adapter
 * calls back through two listeners: one recomputes whether submit is enabled, the other uploads
 * one item's compressed images and stores the returned server paths in uploadImgList. subData
 * joins those paths for each item and posts them with the score and text. On success it broadcasts
 * an event and closes the screen after a delay.
 */
package com.dorrivik.cityhome.module.order.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.base.CheckEnableListener
import com.dorrivik.cityhome.base.OnUploadImageListener
import com.dorrivik.cityhome.bean.MyOrderBean
import com.dorrivik.cityhome.bean.OrderEvaluateBean
import com.dorrivik.cityhome.bean.UploadPicListBean
import com.dorrivik.cityhome.event.EventOrderEvaluate
import com.dorrivik.cityhome.module.order.adapter.OrderEvaluationAdapter
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.AndroidBug5497WorkaroundWithBtn
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import com.dorrivik.cityhome.utils.LoginInfoManager
import com.dorrivik.cityhome.utils.RxBus
import com.dorrivik.cityhome.utils.RxTimerUtils

import java.io.File

import kotlinx.android.synthetic.main.act_order_evaluation.*

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 *  订单评价页面
 * */
class OrderEvaluationAct : BaseActivity() {

    /**
     * Holds the goods items that the evaluation fields are read from and written to, by position,
     * across all the callbacks below.
     */
    private lateinit var mAdapter : OrderEvaluationAdapter
    private lateinit var mCommonCheckListener : CheckEnableListener
    private lateinit var mOnUploadImageListener:OnUploadImageListener
    /**
     * Read from the Intent in initData and sent unchanged as "orderId" in subData.
     */
    private var mOrderId: String ?= null
    private val mList = ArrayList<MyOrderBean.Goods>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.act_order_evaluation)
        AndroidBug5497WorkaroundWithBtn.assistActivity(this)
        initView()
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    private fun initView() {

        showNavigationIcon()
        setTitle("评价",1)
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = OrderEvaluationAdapter(R.layout.item_order_evaluation, ArrayList())
        recyclerView.adapter = mAdapter


    }

    private fun initData() {
        mOrderId = intent.getStringExtra("orderId")
        // The cast relies on the "list" extra being the ArrayList of goods that start puts in.
        val list = intent.getSerializableExtra("list") as ArrayList<MyOrderBean.Goods>

        list.forEach {
            val strings:MutableList<String> = ArrayList()
            // compressImgList starts with one empty string; uploadImg skips empty entries, so an
            // item with only this entry sends no file parts.
            strings.add("")
            it.imgList = ArrayList()
            it.uploadImgList = ArrayList()
            it.compressImgList = strings
        }

        mList.addAll(list)


        mAdapter.setNewData(mList)
    }

    private fun initListener() {

        mTvSubmit.setOnClickListener {
            subData()
        }

        // Submit is enabled only when every item has non-empty text, at least one uploaded path
        // and a nonzero score. For example, with three items where the second has score 0f, the
        // loop stops at the second and disables the button. Empty adapter data leaves it enabled.
        mCommonCheckListener = object : CheckEnableListener {
            override fun checkEnable() {
                var isEnable = true
                for (i in 0 until mAdapter.data.size) {
                    val mData = mAdapter.data[i]
                    if ((mData.evaluate.isNullOrEmpty())||  (mData.uploadImgList.size==0) || ( mAdapter.data[i].score==0f) ) {
                        isEnable = false
                        break
                    }

                }
                mTvSubmit.isEnabled = isEnable
            }

        }

        // The adapter passes an item position, and uploadImg uses it to index adapter data both
        // before the request and again in its response callback.
        mOnUploadImageListener=object :OnUploadImageListener{
            override fun onUploadImage(helperPosition: Int) {
                uploadImg(helperPosition)
            }

        }



        mAdapter.setCommonCheckListener(mCommonCheckListener)
        mAdapter.setOnUploadImageListener(mOnUploadImageListener)

    }

    private fun subData() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["orderId"] = mOrderId
        val array = JSONArray()
        val list = mAdapter.data
        list.forEach{
            val imgList = it.uploadImgList
            val builder = StringBuilder()
            // Paths are joined with "|" and no trailing separator: ["a","b","c"] gives "a|b|c",
            // one path gives "a", and an empty list gives "".
            imgList.forEachIndexed { index, s ->
                builder.append(
                    if (index != imgList.size - 1) {
                        "$s|"
                    } else {
                        s
                    }
                )
            }
            // The score is a Float, so toString sends text such as "4.0".
            array.add(OrderEvaluateBean(it.goodsId,it.score.toString(),it.evaluate!!,builder.toString()))
        }


        map["infos"] = array
        showLoadingDialog(true)
        ServiceClient.service.orderEvaluate(BaseModel.generalRequestBody(map)).enqueue(object : Callback<ResultInfo> {
            override fun onResponse(call: Call<ResultInfo>, response: Response<ResultInfo>) {
                if (response.isSuccessful) {

                    // The server's own result code is checked separately from HTTP success.
                    if (BaseModel.isSuccess(response.body()!!.code!!)) {
                        LoadingDialogUtils.getInstance().onLoadResult(0,"评价成功")
                        // Sending the event and finishing happen inside the delayed callback, so
                        // the success result is shown before the screen closes. The timer is
                        // cancelled after finish.
                        RxTimerUtils.getInstance().delayToDo(1) {
                            RxBus.getDefault().send(EventOrderEvaluate())
                            finish()
                            RxTimerUtils.getInstance().cancel()
                        }
                    } else {

                        LoadingDialogUtils.getInstance().onLoadResult(1, "评价提交${response.body()!!.msg}")


                    }
                } else {
                    // Retrofit leaves body() null for non-2xx responses, so the message usually
                    // falls back to the HTTP status message.
                    LoadingDialogUtils.getInstance().onLoadResult(1, "评价提交${response.body()?.msg ?: response.message()}")
                }
            }

            override fun onFailure(call: Call<ResultInfo>, t: Throwable) {
                LoadingDialogUtils.getInstance().onLoadResult(1, t.message.toString())
            }
        })

    }


    /**
     * Sends all non-empty compressed paths of one item in a single multipart call. It then
     * replaces that item's uploadImgList with the returned paths, so uploading again overwrites
     * the list rather than appending, and it rechecks whether submit is enabled.
     */
    private fun uploadImg(helperPosition: Int) {

        showLoadingDialog(true)
        val mData = mAdapter.data[helperPosition]
        val compressImgList =mData.compressImgList
        val params = LinkedHashMap<String, RequestBody>()
        for (i in 0 until compressImgList.size) {
            if (!TextUtils.isEmpty(compressImgList[i])) {
                val file = File(compressImgList[i])
                // Part key carries the form field name and the file name
                val key = "file\"; filename=\"${file.name}\""
                val requestBody = RequestBody.create(MediaType.parse("image/*"), file)
                // LinkedHashMap keeps the order of compressImgList. Because the key includes the
                // file name, two files with the same name end up as one entry.
                params[key] = requestBody
            }

        }

        ServiceClient.service.multiImg(params).enqueue(object : Callback<UploadPicListBean> {

            override fun onResponse(call: Call<UploadPicListBean>, response: Response<UploadPicListBean>) {
                if (response.isSuccessful) {

                    if (BaseModel.isSuccess(response.body()!!.code!!)) {

                        // Status 0 with an empty message reports success through the loading
                        // dialog.
                        showLoadingResult(0, "")
                        val pathList = ArrayList<String>()
                        for (i in 0 until response.body()!!.paths.size) {
                            pathList.add(response.body()!!.paths[i])
                        }

                        // Clearing first keeps the server paths as the only content, which
                        // checkEnable then tests for being non-empty.
                        mAdapter.data[helperPosition].uploadImgList.clear()
                        mAdapter.data[helperPosition].uploadImgList.addAll(pathList)
                        mCommonCheckListener.checkEnable()
                    } else {
                        showLoadingResult(1, "多图片上传异常${response.body()!!.msg}")
                    }
                } else {
                    showLoadingResult(1, "多图片上传异常${response.body()?.msg ?: response.message()}")
                }
            }

            override fun onFailure(call: Call<UploadPicListBean>, t: Throwable) {

                showLoadingResult(1, "多图片上传异常${t.message}")
            }
        })

    }

    /**
     * true shows the shared loading dialog on this activity's fragment manager; false dismisses
     * it.
     */
    private fun showLoadingDialog(active:Boolean){

        if (active){
            LoadingDialogUtils.getInstance().showDialog(supportFragmentManager)
        }else{
            LoadingDialogUtils.getInstance().dismissDialog()
        }

    }

    /**
     * Forwards the status and message to the same shared dialog instance that showLoadingDialog
     * opened.
     */
    private fun showLoadingResult(status:Int,msg:String){
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }

    companion object {
        /**
         * The extra keys "list" and "orderId" must match the ones initData reads.
         */
        fun start(context: Context, orderId: String, list: ArrayList<MyOrderBean.Goods>) {
            context.startActivity(
                Intent(
                    context,
                    OrderEvaluationAct::class.java
                ).putExtra("list", list).putExtra("orderId",orderId)
            )

        }
    }
}

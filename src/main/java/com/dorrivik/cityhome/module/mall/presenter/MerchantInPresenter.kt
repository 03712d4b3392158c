/*
 * Runs the merchant onboarding flow for the logged-in user: it fetches the current application
 * state, uploads single images as multipart parts and submits the filled-in application. Each
 * request is sent asynchronously with Retrofit's enqueue, and its outcome is handed to the view
 * contract or shown as a toast. getData and subData ignore responses once the view is no longer
 * alive. upLoadFile has no such check. upLoadFile and subData open the loading dialog before
 * sending.
 */
package com.dorrivik.cityhome.module.mall.presenter

import com.alibaba.fastjson.JSONObject
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.bean.ShopInBean
import com.dorrivik.cityhome.bean.UploadPicBean
import com.dorrivik.cityhome.module.mall.contract.MerchantInContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MerchantInPresenter(private val mView: MerchantInContract.IView) : MerchantInContract.IPresenter {

    /**
     * 获取商家入驻信息接口
     */
    override fun getData() {
        val map = JSONObject()
        // The request body holds only the current user id, so the server answers for whoever is
        // logged in.
        map["uid"] = LoginInfoManager.uid

        ServiceClient.getService().shopInInfo(BaseModel.generalRequestBody(map)).enqueue(object : Callback<ShopInBean> {
            override fun onResponse(call: Call<ShopInBean>, response: Response<ShopInBean>) {
                if (!mView.isAlive()) return

                // Success needs both an HTTP 2xx status and a body code that BaseModel.isSuccess
                // accepts. Anything else falls through to the toast.
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    // The audit state picks the screen. "1" reports a pending review with true.
                    // "3" passes the rejection reason with false. "2" fills the form with the
                    // returned data. Any other value, including null, leads to no view call at
                    // all.
                    when (response.body()!!.shopAuditState) {
                        "1" -> { // 当前商家申请已提交审核
                            mView.subSuccess(response.body()!!, "您的资料已提交成功\n请耐心等待管理员审核", true)
                        }
                        "2" -> {
                            mView.setShopInData(response.body()!!)
                        }
                        "3" -> { // 当前商家入驻被拒绝
                            mView.subSuccess(response.body()!!, response.body()!!.jujueReason, false)
                        }
                    }
                } else {
                    // The server's own message is preferred. The HTTP reason phrase is used only
                    // when there is no body or its msg is null.
                    ToastUtils.showShort(response.body()?.msg ?: response.message())
                }
            }

            override fun onFailure(call: Call<ShopInBean>, t: Throwable) {
                ToastUtils.showShort("获取商家入驻信息失败" + t.message)
            }
        })
    }

    /**
     * 上传图片接口
     */
    override fun upLoadFile(path: String) {
        mView.showLoadingDialog(true)
        val file = File(path)
        // The whole file at the given path becomes the request body, and the part is named "file".
        // Its filename is the full path string, not just the last segment.
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val body = MultipartBody.Part.createFormData("file", path, requestFile)

        ServiceClient.getService().singleImg(body).enqueue(object : Callback<UploadPicBean> {

            override fun onResponse(call: Call<UploadPicBean>, response: Response<UploadPicBean>) {
                // The dialog is closed on every branch, including onFailure. Only the success
                // branch passes the server-side image path back to the view.
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    mView.showLoadingDialog(false)
                    mView.upLoadFileSuccess(response.body()!!.path)
                } else {
                    mView.showLoadingDialog(false)
                    ToastUtils.showShort("商家入驻上传图片失败")
                }
            }

            override fun onFailure(call: Call<UploadPicBean>, t: Throwable) {
                ToastUtils.showShort("商家入驻上传图片失败")
                mView.showLoadingDialog(false)
            }
        })
    }

    /**
     * 提交商家入驻信息
     */
    override fun subData(jsonObj: String) {
        // jsonObj is already serialized JSON, so it is wrapped as-is without being built here.
        mView.showLoadingDialog(true)

        ServiceClient.getService().shopIn(BaseModel.generalRequestBody(jsonObj)).enqueue(object : Callback<ResultInfo> {
            override fun onResponse(call: Call<ResultInfo>, response: Response<ResultInfo>) {
                if (!mView.isAlive()) return

                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    // showLoadingResult gets 0 on success and 1 on both the error branch and
                    // onFailure. subDataSuccess follows only in the success case.
                    mView.showLoadingResult("${response.body()!!.msg}", 0)
                    mView.subDataSuccess()
                } else {
                    mView.showLoadingResult("${response.body()?.msg ?: response.message()}", 1)
                }
            }

            override fun onFailure(call: Call<ResultInfo>, t: Throwable) {
                mView.showLoadingResult("${t.message}", 1)
            }
        })
    }
}

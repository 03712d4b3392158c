/*
 * Drives a profile screen. It fetches the profile and the default address, and it sends
 * single-field updates for gender, birthday, city and head image, each as a request body built
 * from a JSON map that carries the logged-in uid. Each update shows a loading dialog first and
 * reports its outcome through showLoginResult, with 0 for success and 1 for failure. The new value
 * is pushed into the view only on success. A head-image change is two chained requests:
 * modifyHeader uploads the file, and on success doModify submits the returned path. getMyInfo and
 * getAddress leave the view unchanged when the request fails.
 */
package com.dorrivik.cityhome.module.mine.presenter

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.belrovio.LogUtils
import com.dorrivik.cityhome.bean.AddressBean
import com.dorrivik.cityhome.bean.MyInfoBean
import com.dorrivik.cityhome.bean.UploadPicBean
import com.dorrivik.cityhome.module.mine.contract.MyInfoContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

class MyInfoPresenter(private val context: Context,
                      private val mView: MyInfoContract.View) : MyInfoContract.IPresenter {

    private var mNativeUrl: String? = null

    /**
     * On success the whole response body is handed to setData. The view shows no loading state or
     * message for this request.
     */
    override fun getMyInfo() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        ServiceClient.service.getMyInfo(BaseModel.generalRequestBody(map)).enqueue(object : Callback<MyInfoBean> {
            override fun onFailure(call: Call<MyInfoBean>, t: Throwable) {

            }

            override fun onResponse(call: Call<MyInfoBean>, response: Response<MyInfoBean>) {
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    mView.setData(response.body()!!)
                }
            }
        })
    }

    override fun modifyHeader(url: String) {
        mNativeUrl = url
        mView.showLoadingDialog(true)
        val imgFile = File(url)
        // The multipart part is named "file" and uses the full local path as its filename. Its
        // content is read from that file with the multipart/form-data media type.
        val body = MultipartBody.Part.createFormData("file", url,
                RequestBody.create(MediaType.parse("multipart/form-data"), imgFile))
        ServiceClient.service.singleImg(body).enqueue(object : Callback<UploadPicBean> {
            override fun onFailure(call: Call<UploadPicBean>, t: Throwable) {
                LogUtils.e("TAG", t.message.toString())
                mView.showLoginResult(1, t.message.toString())
            }

            // A successful upload only starts the second request. The header image in the view
            // changes only when doModify succeeds.
            override fun onResponse(call: Call<UploadPicBean>, response: Response<UploadPicBean>) {
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    doModify(response.body()!!)
                } else {
                    mView.showLoginResult(1, "上传失败")
                }
            }
        })
    }

    /**
     * The gender string is sent unchanged as "sex". On success the view receives the same string
     * that was sent, not a value taken from the response.
     */
    override fun modifyGender(gender: String) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        map["sex"] = gender
        mView.showLoadingDialog(true)
        ServiceClient.service.updateGender(BaseModel.generalRequestBody(map)).enqueue(object : Callback<ResultInfo> {
            override fun onFailure(call: Call<ResultInfo>, t: Throwable) {
                mView.showLoginResult(1, "设置失败")
            }

            override fun onResponse(call: Call<ResultInfo>, response: Response<ResultInfo>) {
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    mView.showLoginResult(0, "设置成功")
                    mView.setGender(gender)
                } else {
                    mView.showLoginResult(1, "设置失败")
                }
            }
        })
    }

    /**
     * The date string is sent unchanged. Only a network failure appends the throwable's message to
     * the failure text. A rejected response shows the text alone.
     */
    override fun modifyBirthday(date: String) {
        val map = JSONObject()
        map["birthday"] = date
        map["uid"] = LoginInfoManager.uid
        mView.showLoadingDialog(true)
        ServiceClient.service.updateBirthday(BaseModel.generalRequestBody(map)).enqueue(object : Callback<ResultInfo> {
            override fun onFailure(call: Call<ResultInfo>, t: Throwable) {
                mView.showLoginResult(1, "生日修改失败" + t.message)
            }

            override fun onResponse(call: Call<ResultInfo>, response: Response<ResultInfo>) {
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    mView.showLoginResult(0, "修改成功")
                    mView.setBirthday(date)
                } else {
                    mView.showLoginResult(1, "生日修改失败")
                }
            }
        })
    }

    /**
     * Province and city travel in one request and reach the view together through setCity. Neither
     * is applied if the request fails.
     */
    override fun modifyCity(province: String, city: String) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        map["province"] = province
        map["city"] = city
        mView.showLoadingDialog(true)
        ServiceClient.service.updateCity(BaseModel.generalRequestBody(map)).enqueue(object : Callback<ResultInfo> {
            override fun onFailure(call: Call<ResultInfo>, t: Throwable) {
                mView.showLoginResult(1, "城市修改失败" + t.message)
            }

            override fun onResponse(call: Call<ResultInfo>, response: Response<ResultInfo>) {
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    mView.showLoginResult(0, "修改成功")
                    mView.setCity(province, city)
                } else {
                    mView.showLoginResult(1, "城市修改失败")
                }
            }
        })
    }


    /**
     * Sends uploadPicBean.path as "headimg". On success the header view is set to that same path.
     * modifyHeader calls this, and it is also public, so it can be called with any upload result.
     */
    fun doModify(uploadPicBean: UploadPicBean) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        map["headimg"] = uploadPicBean.path
        ServiceClient.service.updateHeadImg(BaseModel.generalRequestBody(map)).enqueue(object : Callback<ResultInfo> {

            override fun onFailure(call: Call<ResultInfo>, t: Throwable) {
                mView.showLoginResult(1, t.message.toString())
            }

            override fun onResponse(call: Call<ResultInfo>, response: Response<ResultInfo>) {
                // Of these callbacks, only doModify and getAddress check isAlive() before touching
                // the view.
                if (!mView.isAlive()) return
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    mView.showLoginResult(0, "修改成功")
                    mView.setHeaderView(uploadPicBean.path)
                } else {
                    mView.showLoginResult(1, "修改失败")
                }
            }
        })
    }

    /**
     * Reads the default address and passes only its address field to setAddress. A failed request
     * or a non-success code leaves the view untouched.
     */
    override fun getAddress() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        ServiceClient.service.getDefaultAddress(BaseModel.generalRequestBody(map)).enqueue(object : Callback<AddressBean> {

            override fun onFailure(call: Call<AddressBean>, t: Throwable) {

            }

            override fun onResponse(call: Call<AddressBean>, response: Response<AddressBean>) {
                if (!mView.isAlive()) return
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    mView.setAddress(response.body()!!.address)
                }
            }
        })
    }

}

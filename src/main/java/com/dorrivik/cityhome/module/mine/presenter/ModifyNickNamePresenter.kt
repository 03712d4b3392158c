/*
 * Sends a new nickname with LoginInfoManager's uid after showing a loading dialog, then reports
 * the result through showLoginResult. Status 0 with a fixed message means success and is followed
 * by modifySuccess. Status 1 covers HTTP errors, rejected codes and network failures.
 */
package com.dorrivik.cityhome.module.mine.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.module.mine.contract.ModifyNickNameContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ModifyNickNamePresenter(
    private val mView: ModifyNickNameContract.View
): ModifyNickNameContract.Presenter{

    override fun modifyInfo(nickName: String) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        map["nickname"] = nickName
        mView.showLoadingDialog(true)
        ServiceClient.service.updateNickName(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo>{
                override fun onResponse(call: Call<ResultInfo>,
                                        response: Response<ResultInfo>
                ) {
                    if(response.isSuccessful){
                        if(BaseModel.isSuccess(response.body()!!.code!!)){
                            // modifySuccess receives the nickname captured from the argument, not
                            // a value read from the reply.
                            mView.showLoginResult(0, "修改成功")
                            mView.modifySuccess(nickName)
                        } else {
                            // A rejected code and an HTTP error share status 1 and the same fixed
                            // text.
                            mView.showLoginResult(1, "修改失败")
                        }
                    } else {
                        mView.showLoginResult(1, "修改失败")
                    }
                }

                override fun onFailure(call: Call<ResultInfo>, t: Throwable) {
                    // The throwable's message is appended to fixed text. If it has no message, the
                    // text ends in "null".
                    mView.showLoginResult(1, "修改昵称异常：" + t.message)
                }
            })
    }
}

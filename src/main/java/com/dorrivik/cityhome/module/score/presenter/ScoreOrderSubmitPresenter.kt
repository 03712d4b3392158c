/*
 * Drives the submit screen for a score-goods order: each method builds a JSON body holding the
 * logged-in uid, sends it through the shared service with an asynchronous Retrofit call, and turns
 * the reply into calls on the view. getScore and getDefaultAddress fill in the screen, and
 * exchange places the order behind a loading dialog. The only state is the view reference passed
 * in at construction. Transport failures on the two lookups end in a toast, while failures of
 * exchange are reported through the dialog.
 */
package com.dorrivik.cityhome.module.score.presenter

import com.alibaba.fastjson.JSONObject
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.bean.AddressBean
import com.dorrivik.cityhome.bean.MyInfoBean
import com.dorrivik.cityhome.bean.ScoreGoodsBean
import com.dorrivik.cityhome.module.score.contract.ScoreOrderSubmitContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ScoreOrderSubmitPresenter (private val mView: ScoreOrderSubmitContract.IView) : ScoreOrderSubmitContract.IPresenter {

    /**
     * Fetches the user's info and passes its jifen field to setScore. A reply whose code is not a
     * success shows nothing at all.
     */
    override fun getScore() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        ServiceClient.getService().getMyInfo(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<MyInfoBean> {
                override fun onResponse(
                    call: Call<MyInfoBean>,
                    response: Response<MyInfoBean>
                ) {
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            mView.setScore(response.body()!!.jifen)
                        }
                    }
                }

                override fun onFailure(call: Call<MyInfoBean>, t: Throwable) {
                    ToastUtils.showShort("提交积分订单，获取积分异常" + t.message)
                }

            })
    }

    /**
     * Asks for the current uid's default address and sends the view either to display it or to
     * prompt for a new one.
     */
    override fun getDefaultAddress() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        ServiceClient.getService().getDefaultAddress(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<AddressBean> {
                override fun onResponse(
                    call: Call<AddressBean>,
                    response: Response<AddressBean>
                ) {
                    // Drops the reply once the view says it is no longer alive, so a finishing
                    // screen is not updated by a late callback.
                    if (!mView.isAlive()) return
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            // An ifNull of exactly "0" means an address exists, and the whole bean
                            // is handed on. Any other value, null included, calls onAddAddress
                            // instead.
                            if ("0" == response.body()!!.ifNull) {
                                mView.setAddress(response.body()!!)
                            } else {
                                mView.onAddAddress()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<AddressBean>, t: Throwable) {
                    ToastUtils.showShort("提交积分订单，获取默认地址异常" + t.message)
                }

            })
    }

    /**
     * Orders num units of goodsId for delivery to addressId. All three values go into the body as
     * the given strings.
     */
    override fun exchange(goodsId: String, addressId: String, num: String) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["goodsId"] = goodsId
        map["addressId"] = addressId
        map["num"] = num
        // The dialog opens before the request. A success is reported back through showLoadingResult
        // with status 0, a refusal or a network failure with status 1.
        mView.showLoadingDialog(true)
        ServiceClient.getService().exchangeScoreGoods(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ScoreGoodsBean> {
                override fun onResponse(
                    call: Call<ScoreGoodsBean>,
                    response: Response<ScoreGoodsBean>
                ) {
                    // When the view is gone, every later view call is skipped, showLoadingResult
                    // included.
                    if (!mView.isAlive()) return
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            // The view hears of the exchange first, and only then does the dialog
                            // get status 0 with the fixed success text.
                            mView.onExchange()
                            mView.showLoadingResult(0, "兑换成功")
                        } else {
                            // A refusal shows the server's msg as the dialog text.
                            mView.showLoadingResult(1, response.body()!!.msg.toString())
                        }
                    } else {
                        // A non-2xx HTTP reply uses Retrofit's status message as the text.
                        mView.showLoadingResult(1, response.message())
                    }
                }

                override fun onFailure(call: Call<ScoreGoodsBean>, t: Throwable) {
                    mView.showLoadingResult(1, t.message.toString())
                }
            })
    }

}

/*
 * Sends address create-or-update and delete requests for the current user and reports the outcome
 * through the view's loading dialog. save builds a JSON body from the form fields and adds
 * addressId only when it is non-empty; delete sends just uid and addressId. On success both send
 * EventAddressRefresh over RxBus and call updateSuccess. save first shows the server message and
 * does this inside RxTimerUtils.delayToDo(1), while delete does it at once. Unsuccessful responses
 * and failures show a result with code 1, and failures also show a toast.
 */
package com.dorrivik.cityhome.module.mine.presenter

import com.alibaba.fastjson.JSONObject
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.event.EventAddressRefresh
import com.dorrivik.cityhome.module.mine.contract.UpdateGoodsAddressContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager
import com.dorrivik.cityhome.utils.RxBus
import com.dorrivik.cityhome.utils.RxTimerUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateGoodsAddressPresenter(private val mView: UpdateGoodsAddressContract.IView) : UpdateGoodsAddressContract.IPresenter {

    /**
     * Every field, including ifDefault as a string, goes into the body exactly as passed.
     */
    override fun save(
        ifDefault: String,
        name: String,
        phone: String,
        province: String,
        city: String,
        area: String,
        address: String,
        addressId: String
    ) {

        val params = JSONObject()
        params["uid"] = LoginInfoManager.getUid()
        params["ifDefault"] = ifDefault
        params["name"] = name
        params["phone"] = phone
        params["province"] = province
        params["city"] = city
        params["area"] = area
        params["address"] = address

        // an empty addressId means a new address is added
        if (addressId.isNotEmpty()) {
            params["addressId"] = addressId
        }

        // Each callback path that reaches the view ends with showLoadingResult, passing 0 for
        // success and 1 for failure.
        mView.showLoadingDialog(true)
        ServiceClient.getService()
            .updateAddress(BaseModel.generalRequestBody(params))
            .enqueue(object : Callback<ResultInfo?> {
                override fun onResponse(
                    call: Call<ResultInfo?>,
                    response: Response<ResultInfo?>
                ) {
                    // The response is dropped without touching the view if the view reports it is
                    // no longer alive.
                    if (!mView.isAlive()) {
                        return
                    }
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        mView.showLoadingResult(response.body()!!.msg.toString(), 0)
                        // The refresh event and updateSuccess run only inside the delayed block,
                        // after the server message has been shown; cancel is then called on the
                        // same RxTimerUtils instance from within that block.
                        RxTimerUtils.getInstance().delayToDo(1) {
                            RxBus.getDefault().send(EventAddressRefresh())
                            mView.updateSuccess()
                            RxTimerUtils.getInstance().cancel()
                        }
                    } else {
                        // A failed save shows an empty message with code 1 and sends no refresh
                        // event.
                        mView.showLoadingResult("", 1)
                    }
                }

                override fun onFailure(call: Call<ResultInfo?>, t: Throwable) {
                    // The toast shows a fixed failure text followed by t.message, and t.message is
                    // also passed to the dialog as its result text.
                    ToastUtils.showShort("收货地址更新失败" + t.message)
                    mView.showLoadingResult(t.message.toString(), 1)
                }
            })
    }

    override fun delete(addressId: String) {

        val params = JSONObject()
        params["uid"] = LoginInfoManager.getUid()
        params["addressId"] = addressId

        mView.showLoadingDialog(true)
        ServiceClient.getService()
            .deleteAddress(BaseModel.generalRequestBody(params))
            .enqueue(object : Callback<ResultInfo?> {
                override fun onResponse(
                    call: Call<ResultInfo?>,
                    response: Response<ResultInfo?>
                ) {
                    if (!mView.isAlive()) {
                        return
                    }
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        mView.showLoadingResult("", 0)
                        // Unlike save, the refresh event and updateSuccess follow the result
                        // immediately, with no delay.
                        RxBus.getDefault().send(EventAddressRefresh())
                        mView.updateSuccess()
                    } else {
                        mView.showLoadingResult("", 1)
                    }
                }

                override fun onFailure(call: Call<ResultInfo?>, t: Throwable) {
                    // The toast shows a fixed failure text plus t.message, while the dialog gets
                    // an empty message with code 1.
                    ToastUtils.showShort("删除地址失败" + t.message)
                    mView.showLoadingResult("", 1)
                }
            })
    }

}

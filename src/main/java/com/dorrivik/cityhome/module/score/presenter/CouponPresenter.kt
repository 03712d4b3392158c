/*
 * Loads paged coupon lists, either one shop's coupons or the user's own, and claims single
 * coupons, reporting every outcome to the IView it was built with. getCoupon and getMyCoupon build
 * a JSON body with the logged-in uid and the current page, then post it through Retrofit's
 * enqueue, so results arrive in callbacks. Both lists share one set of paging fields. A status 0
 * call resets them; any other status continues from the last successful page.
 */
package com.dorrivik.cityhome.module.score.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.CouponsBean
import com.dorrivik.cityhome.module.score.contract.CouponContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CouponPresenter(private val mView: CouponContract.IView): CouponContract.IPresenter {

    /**
     * Next page to request; it starts at 1 and advances only after a non-empty page within
     * totalPage arrives.
     */
    private var page = 1
    private val pageSize = 10
    /**
     * Page count from the latest successful response; it stays -1 until one arrives.
     */
    private var totalPage = -1
    /**
     * True once any page has loaded since the last reset; it decides between the empty view and
     * the no-more-data or load-more-failed states.
     */
    private var mHasData = false

    override fun getCoupon(status: Int, id: String) {
        // Status 0 starts over from page 1 and forgets loaded data, so an empty answer shows the
        // empty view.
        if (status == 0){
            page = 1
            mHasData = false
        }

        val json = JSONObject()
        json["uid"] = LoginInfoManager.uid
        json["shopId"] = id
        json["pageNo"] = page
        json["pageSize"] = pageSize

        requestData(status, json)
    }

    /**
     * Pages like getCoupon, but without a shop id and against the user's own coupon list.
     */
    override fun getMyCoupon(status: Int) {
        if (status == 0){
            page = 1
            mHasData = false
        }

        val json = JSONObject()
        json["uid"] = LoginInfoManager.uid
        json["pageNo"] = page
        json["pageSize"] = pageSize

        requestMyCoupon(status, json)
    }

    /**
     * Claims one coupon through receiveCoupons, sending only the uid and coupon id. money is not
     * sent; it is only passed to receiveSuccess on success.
     */
    override fun useCoupon(couponId: String, money: String) {
        val json = JSONObject()
        val uid = LoginInfoManager.uid
        json["uid"] = uid
        json["couponsId"] = couponId

        mView.showLoadingDialog(true, "")
        ServiceClient.getService().receiveCoupons(BaseModel.generalRequestBody(json))
            .enqueue(object : Callback<ResultInfo> {
                override fun onResponse(call: Call<ResultInfo>, response: Response<ResultInfo>) {
                    // Every callback in this presenter drops its result once the view is no longer
                    // alive.
                    if (!mView.isAlive()){
                        return
                    }

                    // The short-circuit && means the body is read only after isSuccessful passes.
                    // Passing 0 to showLoginResult means success, and 1 means failure.
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)){
                            mView.showLoginResult(0,"领取成功")
                            mView.receiveSuccess(couponId, money)
                    }else{
                        // Prefers the server's msg and falls back to the HTTP status message when
                        // the body or its msg is null.
                        mView.showLoginResult(1,  "优惠券异常：${response.body()?.msg ?: response.message()}")
                    }
                }

                override fun onFailure(call: Call<ResultInfo>, t: Throwable) {
                    if (!mView.isAlive()){
                        return
                    }
                    mView.showLoginResult(1, "优惠券异常：${t.message}")
                }
            })
    }

    private fun requestData(status: Int, json: JSONObject){
        mView.showLoadingView(true)

        ServiceClient.getService().shopCouponsList(BaseModel.generalRequestBody(json))
            .enqueue(object : Callback<ResultListInfo<CouponsBean>> {
                override fun onResponse(call: Call<ResultListInfo<CouponsBean>>, response: Response<ResultListInfo<CouponsBean>>) {
                    if (!mView.isAlive()){
                        return
                    }
                    // Loading and load-more are ended before any branch, so they stop on success,
                    // empty and error alike.
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()

                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)){
                        val dataList = response.body()!!.dataList
                        totalPage = response.body()!!.totalPage

                        // A page counts only if it has items and the page just requested is within
                        // totalPage. Example: with totalPage 3, pages 1 to 3 move page to 4. The
                        // next load-more sends pageNo 4 and fails this check, and since data
                        // exists, it ends in noMoreData.
                        if (dataList.isNotEmpty() && page <= totalPage){
                            mHasData = true
                            page ++

                            when(status){
                                0 ->mView.setNewData(dataList)
                                1 ->mView.addData(dataList)
                            }

                            mView.showContentView(true)
                            mView.showErrorView(false)
                            mView.showEmptyView(false)
                        }else{
                            // When earlier pages are loaded, the list stays visible and only
                            // further paging stops; when none are, the empty view shows.
                            if (mHasData){
                                mView.showContentView(true)
                                mView.showErrorView(false)
                                mView.showEmptyView(false)
                                mView.noMoreData()
                            }else{
                                mView.showContentView(false)
                                mView.showEmptyView(true)
                                mView.showErrorView(false)
                            }
                        }
                    }else{
                        // A failed HTTP status or server code goes to dealError, as does a network
                        // failure in onFailure.
                        dealError()
                    }
                }

                override fun onFailure(call: Call<ResultListInfo<CouponsBean>>, t: Throwable) {
                    if (!mView.isAlive()){
                        return
                    }
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    dealError()
                }
            })
    }

    /**
     * Same flow and shared paging fields as requestData, but it posts to couponsList.
     */
    private fun requestMyCoupon(status: Int, json: JSONObject){
        mView.showLoadingView(true)

        ServiceClient.getService().couponsList(BaseModel.generalRequestBody(json))
            .enqueue(object : Callback<ResultListInfo<CouponsBean>> {
                override fun onResponse(call: Call<ResultListInfo<CouponsBean>>, response: Response<ResultListInfo<CouponsBean>>) {
                    if (!mView.isAlive()){
                        return
                    }
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()

                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)){
                        val dataList = response.body()!!.dataList
                        totalPage = response.body()!!.totalPage

                        if (dataList.isNotEmpty() && page <= totalPage){
                            mHasData = true
                            page ++

                            when(status){
                                0 ->mView.setNewData(dataList)
                                1 ->mView.addData(dataList)
                            }

                            mView.showContentView(true)
                            mView.showErrorView(false)
                            mView.showEmptyView(false)
                        }else{
                            if (mHasData){
                                mView.showContentView(true)
                                mView.showErrorView(false)
                                mView.showEmptyView(false)
                                mView.noMoreData()
                            }else{
                                mView.showContentView(false)
                                mView.showEmptyView(true)
                                mView.showErrorView(false)
                            }
                        }
                    }else{
                        dealError()
                    }
                }

                override fun onFailure(call: Call<ResultListInfo<CouponsBean>>, t: Throwable) {
                    if (!mView.isAlive()){
                        return
                    }
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    dealError()
                }
            })
    }

    // keeps already loaded items visible and only fails the load-more when data exists
    private fun dealError(){
        // Because a status 0 call clears mHasData, a failed refresh always lands in the error
        // branch.
        if (mHasData){
            mView.showContentView(true)
            mView.showErrorView(false)
            mView.loadMoreFailed()
        }else{
            mView.showContentView(false)
            mView.showErrorView(true)
        }
    }
}

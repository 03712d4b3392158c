/*
 * Drives the mall home screen: each method builds a JSON body, wraps it with
 * BaseModel.generalRequestBody, enqueues it on the shared Retrofit service and pushes the response
 * into the view contract. getData fills banners, the notice line, goods types and the display
 * blocks, and getZoneGoods fills the small zone lists. getUserInfo writes the VIP flag to
 * AppConstants instead of the view. getRecommendGoods is the only stateful path: page, totalPage
 * and mHasData persist across calls, a status 0 call resets them and status 1 calls continue from
 * them.
 */
package com.dorrivik.cityhome.module.mall.presenter

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.google.gson.JsonObject
import com.dorrivik.cityhome.bean.AppConstants
import com.dorrivik.cityhome.bean.BannerBean
import com.dorrivik.cityhome.bean.GoodsBean
import com.dorrivik.cityhome.bean.MyInfoBean
import com.dorrivik.cityhome.bean.ShopIndexDataBean
import com.dorrivik.cityhome.module.mall.contract.MallHomeFgContract
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every callback here checks mView.isAlive() before touching the view, because responses arrive
 * after the fragment may be gone.
 */
class MallHomePresenter(private val context: Context, private val mView: MallHomeFgContract.IView) :
        MallHomeFgContract.IPresenter {

    /**
     * Next page number to request; reset to 1 by a refresh and advanced only after a page that
     * returned items.
     */
    private var page = 1
    private val pageSize = 10
    /**
     * Page count last reported by the server, compared with page to detect the end of the list.
     */
    private var totalPage = 1
    /**
     * True once any page since the last refresh returned items; it decides between a no-more-data
     * footer and the empty state.
     */
    private var mHasData: Boolean = false

    override fun getData() {
        val json = JsonObject()
        ServiceClient.getService().getShopIndexData(BaseModel.generalRequestBody(json.toString()))
            .enqueue(object : Callback<ShopIndexDataBean> {
                override fun onResponse(call: Call<ShopIndexDataBean>,
                                        response: Response<ShopIndexDataBean>) {
                    if (!mView.isAlive()) {
                        return
                    }
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        val result = response.body()!!
                        // Each section is pushed only when non-empty, so the view gets no call for
                        // an empty section.
                        if (result.lunbo.isNotEmpty()) {
                            mView.setBanner(result.lunbo)
                        }
                        if (result.gonggao.isNotEmpty()) {
                            // Only the first notice's title is shown; later entries are ignored.
                            mView.setMsg(result.gonggao[0].title)
                        }
                        if (result.goodsType.isNotEmpty()) {
                            // toMutableList makes a new list, so the view can change it without
                            // touching the response.
                            mView.setGoodsType(result.goodsType.toMutableList())
                        }
                        if (result.zhanweitu.isNotEmpty()) {
                            // Each block is routed by its type string to its own view setter; for
                            // example "9" goes to setZxdkView. Unlisted types such as "7" or "8"
                            // fall through the when and are dropped.
                            for (i in 0 until result.zhanweitu.size) {
                                val zhanweitu = result.zhanweitu[i]
                                when (zhanweitu.type) {
                                    "1" -> mView.setPtView(zhanweitu)
                                    "2" -> mView.setMsView(zhanweitu)//名树优选
                                    "3" -> mView.setScoreView(zhanweitu)//积分优选
                                    "4" -> mView.setTsView(zhanweitu)//特色区
                                    "5" -> mView.setShView(zhanweitu)//生活体验区
                                    "6" -> mView.setHyView(zhanweitu)//会员专区
                                    "9" -> mView.setZxdkView(zhanweitu)//装修贷款展区
                                    "10" -> mView.setZxgjView(zhanweitu)//装修工具
                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<ShopIndexDataBean>, t: Throwable) {

                }
            })
    }

    override fun getBanner() {
        val bannerList: ArrayList<BannerBean> = ArrayList()
        for (i in 1..2) {
            bannerList.add(
                BannerBean(
                    "https://assets.mall.example/images/app/202109/09/ed8a189c8341445ea242e77294a2d95f.jpg",
                    "美女", "", "", ""))
        }
    }

    override fun getUserInfo() {
        val json = JsonObject()
        json.addProperty("uid", LoginInfoManager.getUid())
        ServiceClient.getService().getMyInfo(BaseModel.generalRequestBody(json.toString()))
            .enqueue(object : Callback<MyInfoBean> {
                override fun onResponse(call: Call<MyInfoBean>, response: Response<MyInfoBean>) {
                    if (!mView.isAlive()) {
                        return
                    }
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        // Stored in the global AppConstants, so any code reading
                        // AppConstants.ifVip sees it; the view is used only for its isAlive check.
                        AppConstants.ifVip = response.body()!!.ifVip
                    }
                }

                override fun onFailure(call: Call<MyInfoBean>, t: Throwable) {
                }
            })
    }

    override fun getRecommendGoods(type: String, status: Int) {
        // Status 0 is a refresh that restarts from page 1 and forgets earlier results; any other
        // status continues from the stored page.
        if (status == 0) {
            page = 1
            mHasData = false
        }
        val map = JSONObject()
        map["type"] = type
        map["pageNo"] = page
        map["pageSize"] = pageSize

        // The spinner turned on here is turned off in both callbacks, unless the view is no longer
        // alive.
        mView.showLoadingView(true)
        ServiceClient.getService().getGoods(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultListInfo<GoodsBean>> {
                override fun onResponse(call: Call<ResultListInfo<GoodsBean>>,
                                        response: Response<ResultListInfo<GoodsBean>>) {
                    if (!mView.isAlive()) {
                        return
                    }
                    mView.showLoadingView(false)
                    // Runs on every live response, successful or not, so the load-more widget
                    // leaves its loading state.
                    mView.onLoadMoreComplete()
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        val list = response.body()!!.dataList
                        totalPage = response.body()!!.totalPage
                        // End of list. Example: with totalPage 3, page becomes 4 after page 3
                        // loads, and the next load-more lands here. Shown pages stay visible with
                        // a no-more-data footer; a refresh with no items shows the empty state.
                        if (list.isEmpty() || page > totalPage) {
                            if (mHasData) {
                                mView.setContentView(true)
                                mView.noMoreData()
                            } else {
                                mView.setContentView(false)
                            }
                        } else {
                            mHasData = true
                            // Advanced only on a page with items, so a failed or empty request
                            // retries the same page number next time.
                            page++
                            when (status) {
                                0 -> {
                                    mView.setNewData(list)
                                }
                                1 -> {
                                    mView.addData(list)
                                }
                            }
                            mView.setContentView(true)
                        }
                    }
                }

                override fun onFailure(call: Call<ResultListInfo<GoodsBean>>,
                                       t: Throwable) {
                    if (!mView.isAlive()) {
                        return
                    }
                    // On failure the content is hidden and the load-more footer switches to its
                    // failed state.
                    mView.showLoadingView(false)
                    mView.setContentView(false)
                    mView.onLoadMoreComplete()
                    mView.loadMoreFailed()
                }

            })
    }

    /**
     * Fetches only the first four goods of a zone and touches no paging fields, so the recommend
     * list's counters are unaffected.
     */
    override fun getZoneGoods(type: String) {
        val map = JSONObject()
        map["type"] = type
        map["pageNo"] = 1
        map["pageSize"] = 4
        ServiceClient.getService().getGoods(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultListInfo<GoodsBean>> {
                override fun onResponse(call: Call<ResultListInfo<GoodsBean>>,
                                        response: Response<ResultListInfo<GoodsBean>>) {
                    if (!mView.isAlive()) return
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        // The type string sent in the request also picks which zone setter gets
                        // the list; other types get no view call.
                        when (type) {
                            "1" -> mView.setTszqData(response.body()!!.dataList)//特色专区数据
                            "2" -> mView.setShzqData(response.body()!!.dataList)//生活专区数据
                            "5" -> mView.setHyzqData(response.body()!!.dataList)//会员专区
                        }
                    }
                }

                override fun onFailure(call: Call<ResultListInfo<GoodsBean>>, t: Throwable) {
                }

            })
    }


}

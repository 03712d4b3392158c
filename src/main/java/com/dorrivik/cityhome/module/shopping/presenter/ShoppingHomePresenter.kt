/*
 * Sets up the store home screen and handles its store requests. getData builds three tab titles
 * with matching ShoppingFragment instances, each given a sort type and the shopId, and hands them
 * to the view starting at tab 0. getShopData fetches the store details, and focusCancel asks the
 * view to switch its follow state on success; both send the logged-in uid and shopId. The view is
 * only updated on a success code while it is still alive, and network failures show a toast.
 */
package com.dorrivik.cityhome.module.shopping.presenter

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.fastjson.JSONObject
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.bean.StoreHomeBean
import com.dorrivik.cityhome.module.shopping.contract.ShoppingHomeActContract
import com.dorrivik.cityhome.module.shopping.ui.ShoppingFragment
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LoginInfoManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShoppingHomePresenter(private val context: Context, private val mView: ShoppingHomeActContract.IView) : ShoppingHomeActContract.IPresenter {
    override fun getData(shopId: String) {
        // Nothing is built for a view that is gone, because the tabs and fragments are meant only
        // for that view.
        if (!mView.isAlive()) return
        val title = ArrayList<String>()
        val fragments = ArrayList<Fragment>()
        title.add("综合")
        title.add("按销量")
        title.add("按价格")

        // Fragments pair with the titles above by position, so adding or reordering a tab must
        // change both lists together.
        fragments.add(ShoppingFragment.newInstance("1", shopId))
        fragments.add(ShoppingFragment.newInstance("3", shopId))
        fragments.add(ShoppingFragment.newInstance("4", shopId))
        // Titles, then pages, then the selected tab are passed in this order, so tab 0 is chosen
        // only after both lists are in place.
        mView.fillMagicIndicator(title)
        mView.setFragment(fragments)
        mView.setCurrentItem(0)
    }

    override fun getShopData(shopId: String) {
        val jsonObject = JSONObject()
        jsonObject["uid"] = LoginInfoManager.getUid()
        jsonObject["shopId"] = shopId
        ServiceClient.getService().getStoreHome(BaseModel.generalRequestBody(jsonObject)).enqueue(object : Callback<StoreHomeBean?> {
            override fun onResponse(call: Call<StoreHomeBean?>, response: Response<StoreHomeBean?>) {
                if (!mView.isAlive()) return
                if (response.isSuccessful) {
                    val code = response.body()!!.code
                    if (BaseModel.isSuccess(code!!)) {
                        // The whole body is passed on, since the same StoreHomeBean carries both
                        // the response code and the store data.
                        mView.setShopData(response.body()!!)
                    }
                }
            }

            override fun onFailure(call: Call<StoreHomeBean?>, t: Throwable) {
                ToastUtils.showShort("获取店铺主页数据失败")
            }

        })
    }

    override fun focusCancel(shopId: String) {
        val jsonObject = JSONObject()
        jsonObject["uid"] = LoginInfoManager.getUid()
        jsonObject["shopId"] = shopId
        ServiceClient.getService().focusCancelStore(BaseModel.generalRequestBody(jsonObject)).enqueue(object : Callback<ResultInfo?>{
            override fun onResponse(call: Call<ResultInfo?>, response: Response<ResultInfo?>) {
                if (!mView.isAlive()) return
                if (response.isSuccessful) {
                    val code = response.body()!!.code
                    if (BaseModel.isSuccess(code!!)) {
                        // Only a success code changes the displayed follow state; any other
                        // outcome leaves it unchanged and shows nothing.
                        mView.switchFocus()
                    }
                }
            }

            override fun onFailure(call: Call<ResultInfo?>, t: Throwable) {
                ToastUtils.showShort("关注与取消关注调用失败")
            }
        })
    }
}

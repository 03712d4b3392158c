/*
 * Loads the sub-categories of a top-level mall category, or a VIP type list, over Retrofit and
 * turns them into tab titles plus one MallPrimaryClassifyFg per tab for the view. Each list
 * builder puts a leading "全部" tab with sub-category id "-1" ahead of one tab per returned bean.
 * The two-argument getData stores the category in mType, which initIndicatorAndFragment later
 * reads. Each successful response first checks that the view is still alive. Failed responses show
 * a toast and leave the tabs unchanged.
 */
package com.dorrivik.cityhome.module.mall.presenter

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.fastjson.JSONObject
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.bean.GoodsInfoBean
import com.dorrivik.cityhome.bean.GoodsTypeBean
import com.dorrivik.cityhome.module.mall.contract.PriMaryClassifyContract
import com.dorrivik.cityhome.module.mall.ui.MallPrimaryClassifyFg
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrimaryClassifyPresenter(val mContext:Context,val mView:PriMaryClassifyContract.IView) : PriMaryClassifyContract.IPresenter{
    /**
     * Set by getData(type, ...) before its request goes out and read with !! when tabs are built,
     * so the type-based tab builder relies on that overload having run first.
     */
    private  var mType: String? = null
    override  fun getData(type:String,goodsTypeInfo: GoodsInfoBean) {
        if (!mView.isAlive())
            return
        mView.showLoadingView(true)
        mType = type
        val obj = JSONObject()
        obj["id"] = type
        // Only page 1 with size 100 is requested, and no later pages are fetched, so the tabs hold
        // at most what that single page returns.
        obj["pageNo"] = 1
        obj["pageSize"] = 100
        ServiceClient.getService().getGoodsTwo(BaseModel.generalRequestBody(obj))
            .enqueue(object : Callback<ResultListInfo<GoodsTypeBean>> {
                override fun onResponse(
                    call: Call<ResultListInfo<GoodsTypeBean>>,
                    response: Response<ResultListInfo<GoodsTypeBean>>
                ) {
                    // The reply can arrive after the screen is gone, so it returns before touching
                    // any view method.
                    if (!mView.isAlive())
                        return
                    mView.showLoadingView(false)
                    if (response.isSuccessful) {
                        // Once HTTP succeeds, the body and its code are asserted non-null; the
                        // business code then decides whether the list is used.
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            initIndicatorAndFragment(response.body()!!.dataList, goodsTypeInfo)
                            return
                        }
                    }
                    // Reached on an HTTP error or a non-success code; prefers the server's msg and
                    // falls back to the HTTP status message.
                    ToastUtils.showShort("一级分类下子分类异常：" + (response.body()?.msg ?: response.message()))
                }

                override fun onFailure(call: Call<ResultListInfo<GoodsTypeBean>>, t: Throwable) {
                    mView.showLoadingView(false)
                    ToastUtils.showShort("一级分类下子分类异常：" + t.message)
                }
            })
    }

    /**
     * VIP variant: it sends an empty JSON body and builds tabs through initVipFragment, which does
     * not read mType.
     */
    override fun getData(goodsTypeInfo: GoodsInfoBean) {
        if (!mView.isAlive())
            return
        mView.showLoadingView(true)
        val obj = JSONObject()
        ServiceClient.getService().getVipType(BaseModel.generalRequestBody(obj))
            .enqueue(object : Callback<ResultListInfo<GoodsTypeBean>> {
                override fun onResponse(
                    call: Call<ResultListInfo<GoodsTypeBean>>,
                    response: Response<ResultListInfo<GoodsTypeBean>>
                ) {
                    if (!mView.isAlive())
                        return
                    mView.showLoadingView(false)
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            initVipFragment(response.body()!!.dataList, goodsTypeInfo)
                            return
                        }
                    }
                    ToastUtils.showShort("一级分类下子分类异常：" + (response.body()?.msg ?: response.message()))

                }

                override fun onFailure(call: Call<ResultListInfo<GoodsTypeBean>>, t: Throwable) {
                    mView.showLoadingView(false)
                    ToastUtils.showShort("一级分类下子分类异常：" + t.message)
                }
            })
    }

    /**
     * Passes the whole GoodsInfoBean to the view on success; unlike the getData overloads, it
     * never shows or hides the loading view.
     */
    override fun getGoodsTypeInfo() {
        val obj = JSONObject()
        ServiceClient.getService().infoList(BaseModel.generalRequestBody(obj))
            .enqueue(object : Callback<GoodsInfoBean> {
                override fun onResponse(
                    call: Call<GoodsInfoBean>,
                    response: Response<GoodsInfoBean>
                ) {
                    if (!mView.isAlive())
                        return
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            mView.setGoodsTypeInfo(response.body()!!)
                            return
                        }
                    }
                    ToastUtils.show(response.body()?.msg ?: response.message())
                }

                // A network failure here shows nothing to the user.
                override fun onFailure(call: Call<GoodsInfoBean>, t: Throwable) {
                }
            })
    }

    /**
     * 初始化指示器以及加载Fragment
     */
    private fun initIndicatorAndFragment(beans: List<GoodsTypeBean>, goodsTypeInfo: GoodsInfoBean) {
        // An empty list sets no tabs, so the view keeps whatever it already showed; the loading
        // view was hidden before this call.
        if (beans.isEmpty()) {
            return
        }
        val titles = ArrayList<String>()
        val fragments = ArrayList<Fragment>()
        titles.add("全部")
        // Titles and fragments share indexes: with 3 beans there are 4 titles and 4 fragments, and
        // index 0 is the "-1" entry.
        fragments.add(MallPrimaryClassifyFg.newInstance(mType!!, "-1",goodsTypeInfo))
        for (i in beans.indices) {
            titles.add(beans[i].name)
            fragments.add(MallPrimaryClassifyFg.newInstance(mType!!, beans[i].id,goodsTypeInfo))
        }
        // Titles are filled before fragments are set, and then the view picks its current item
        // itself.
        mView.fillMagicIndicator(titles)
        mView.setFragment(fragments)
        mView.setCurrentItem()
    }
    /**
     * 初始化指示器以及加载Fragment
     */
    private fun initVipFragment(beans: List<GoodsTypeBean>, goodsTypeInfo: GoodsInfoBean) {
        if (beans.isEmpty()) {
            return
        }
        val titles = ArrayList<String>()
        val fragments = ArrayList<Fragment>()
        titles.add("全部")
        // Uses the fixed type "5" instead of mType, so this path works without the type-based
        // getData having run.
        fragments.add(MallPrimaryClassifyFg.newInstance("5", "-1",goodsTypeInfo))
        for (i in beans.indices) {
            titles.add(beans[i].name)
            fragments.add(MallPrimaryClassifyFg.newInstance("5", beans[i].id,goodsTypeInfo))
        }
        mView.fillMagicIndicator(titles)
        mView.setFragment(fragments)
        mView.setCurrentItem()
    }
}

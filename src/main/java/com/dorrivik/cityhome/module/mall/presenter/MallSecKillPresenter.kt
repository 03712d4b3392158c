/*
 * Loads the list of flash-sale time sessions and turns it into tabs, one MallSecKillFragment page
 * per session. The request body is an empty JSON object. On success, initIndicator builds parallel
 * lists of tab titles, state subtitles and fragments. It then passes them to the view with the
 * index of the first running session. Failures are ignored, so the view receives no tabs.
 */
package com.dorrivik.cityhome.module.mall.presenter

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSONObject
import com.dorrivik.cityhome.bean.SecKillTimeBean
import com.dorrivik.cityhome.module.mall.contract.MallSecKillContract
import com.dorrivik.cityhome.module.mine.ui.MallSecKillFragment
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MallSecKillPresenter(private val context: Context, private val mView: MallSecKillContract.IView) : MallSecKillContract.IPresenter {
    override fun getData() {
        // The view is checked only before the request is sent.
        if (!mView.isAlive()) return
        val json = JSONObject()
        ServiceClient.getService()
            .getSecKillTime(BaseModel.generalRequestBody(json))
            .enqueue(object : Callback<ResultListInfo<SecKillTimeBean>?> {
                override fun onFailure(call: Call<ResultListInfo<SecKillTimeBean>?>, t: Throwable) {}
                override fun onResponse(call: Call<ResultListInfo<SecKillTimeBean>?>, response: Response<ResultListInfo<SecKillTimeBean>?>) {
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        val dataList = response.body()!!.dataList
                        initIndicator(dataList)
                    }
                }
            })
    }

    /**
     * A null or empty session list returns early, so the view is never given fragments or tabs.
     */
    private fun initIndicator(dataList: List<SecKillTimeBean>?) {
        if (dataList.isNullOrEmpty()) {
            return
        }
        val tabTitles = ArrayList<String>()
        val tabSubTitles = ArrayList<String>()
        val fragments = ArrayList<Fragment>()
        run {
            for (i in dataList.indices) {
                // Each title is the session's startTime with two leading spaces.
                tabTitles.add("  " + dataList[i].startTime)
                // State "1", "2" or "3" picks the subtitle. The same state string is passed to the
                // session's fragment along with the session id.
                when (dataList[i].state) {
                    "1" -> {
                        tabSubTitles.add("未开始")
                        fragments.add(MallSecKillFragment.newInstance(dataList[i].id, "1"))
                    }
                    "2" -> {
                        tabSubTitles.add("进行中")
                        fragments.add(MallSecKillFragment.newInstance(dataList[i].id, "2"))
                    }
                    "3" -> {
                        tabSubTitles.add("已结束")
                        fragments.add(MallSecKillFragment.newInstance(dataList[i].id, "3"))
                    }
                }
            }
            // Select the first tab whose session is currently running
            var position = 0
            // Only sessions whose state was "2" get this subtitle. For example, for states
            // "3","2","2","1" the position is 1. If no session is running, the position stays at
            // 0.
            for (i in tabSubTitles.indices) {
                if ("进行中" == tabSubTitles[i]) {
                    position = i
                    break
                }
            }
            // The tab layout and setCurrentItem get the same position, so the selected tab and the
            // visible page start on the same session.
            mView.setFragment(fragments)
            mView.setTabLayout(position, tabTitles, tabSubTitles)
            mView.setCurrentItem(position)
        }
    }
}

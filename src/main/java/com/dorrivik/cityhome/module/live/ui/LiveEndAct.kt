/*
 * Shows the end-of-stream summary for a live room: the shop logo and name, the duration, the
 * viewer count and, when present, the order totals. All of these come from the LiveRoomInfoBean
 * passed in by start. onCreate sets up the title bar, initData then reads the extras and fills the
 * views, and initListener wires the buttons. The from extra decides whether mTvSubmit and tvOrder
 * are shown. Leaving by the navigation icon or by mRtHome posts EventLiveHome on RxBus before
 * finishing.
 */
package com.dorrivik.cityhome.module.live.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.belrovio.DensityUtil
import com.belrovio.TimeUtil
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.LiveRoomInfoBean
import com.dorrivik.cityhome.event.EventLiveHome
import com.dorrivik.cityhome.utils.RxBus
import kotlinx.android.synthetic.main.act_live_end.*

class LiveEndAct : BaseActivity() {

    // These are the values of the from extra that initData compares. Only these two values change
    // the visibility of mTvSubmit and tvOrder.
    companion object {
        const val LIVE_FROM = "1"
        const val MEMBER_FROM = "0"

        /**
         * data is passed as a Serializable extra that initData casts back, so the activity should
         * be launched through this method with all four extras set.
         */
        fun start(context: Context, roomId: String, shopId: String, from: String, data: LiveRoomInfoBean) {
            val intent = Intent(context, LiveEndAct::class.java)
            intent.putExtra("roomId", roomId)
            intent.putExtra("data", data)
            intent.putExtra("from", from)
            intent.putExtra("shopId", shopId)
            context.startActivity(intent)
        }
    }

    private var mRoomId: String? = null
    private var closeFrom: String? = null
    private var mShopId: String? = null
    private var mData: LiveRoomInfoBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_live_end)
        bindActivity(this)
        setTitle("直播间",1)
        showNavigationIcon()
        initData()
        initListener()
    }

    private fun initData() {
        mRoomId = intent.getStringExtra("roomId")
        closeFrom = intent.getStringExtra("from")
        mShopId = intent.getStringExtra("shopId")
        // The cast has no null check, so the data extra set by start must be present.
        mData = intent.getSerializableExtra("data") as LiveRoomInfoBean
        setRoomInfo(mData!!)

        // Any other from value leaves both views at their layout defaults.
        if (LIVE_FROM == closeFrom) {
            mTvSubmit.visibility = View.VISIBLE
            tvOrder.visibility = View.VISIBLE
        }
        if (MEMBER_FROM == closeFrom) {
            mTvSubmit.visibility = View.GONE
            tvOrder.visibility = View.GONE
        }
    }

    private fun initListener() {
        // Both exits post EventLiveHome before finish, so RxBus listeners are notified whichever
        // way the user leaves.
        setNavigationClickListener { RxBus.getDefault().send(EventLiveHome()); finish() }
        mRtHome.setOnClickListener { RxBus.getDefault().send(EventLiveHome());finish() }
        // mShopId!! relies on the shopId extra from start.
        mTvSubmit.setOnClickListener { LiveOpenAct.start(this, mShopId!!) }
    }

    private fun setRoomInfo(data: LiveRoomInfoBean) {
        // Loads the logo as a bitmap, crops it to a 110 dp square and shows R.mipmap.logo both
        // while loading and on error.
        Glide.with(this@LiveEndAct)
            .asBitmap()
            .load(data.shopLogo)
            .apply(
                RequestOptions().placeholder(R.mipmap.logo).error(R.mipmap.logo)
                    .override(
                        DensityUtil.dip2px(this, 110F),
                        DensityUtil.dip2px(this, 110F)
                    )
                    .centerCrop()
            )
            .into(ivStore)
        tvStore.text = data.shopName
        // times is converted to Long and formatted by TimeUtil.formatTime, and people is appended
        // as given.
        tvTimeCount.text = "时长：" + TimeUtil.formatTime(data.times!!.toLong()) +
                " 观众：" + data.people
        // An empty orderNums hides the order line rather than showing blank totals.
        if (data.orderNums.isEmpty()) {
            tvOrder.visibility = View.GONE
        } else {
            tvOrder.text = "本次带货订单：" + data.orderNums +
                    "  本次带货金额：¥ " + data.orderPrices
        }
    }
}

/*
 * Shows the user's profile tab: cached name and avatar from PreferenceTool on first load, then
 * fresh data from MinePresenter, which returns through setData to fill counters, order badges and
 * stored preferences. A four-column grid of service tiles is built from two parallel arrays, and
 * taps on it are dispatched by tile title; other taps go through onClick by view id. A reload
 * comes from a swipe-to-refresh gesture, an EventRefreshMyInfo on RxBus, or lazyLoadData, and the
 * bus subscription lives until onDestroyView. initListener and lazyLoadData both use mAdapter and
 * mPresenter, which only initData creates, so initData must run before them.
 */
package com.dorrivik.cityhome.module.mine.ui

import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.belrovio.DensityUtil
import com.belrovio.Utils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseLazyFragment
import com.dorrivik.cityhome.bean.AppConstants
import com.dorrivik.cityhome.bean.MyInfoBean
import com.dorrivik.cityhome.bean.TextIconBean
import com.dorrivik.cityhome.event.EventOrderSwitch
import com.dorrivik.cityhome.event.EventRefreshMyInfo
import com.dorrivik.cityhome.module.mall.ui.FocusShopAct
import com.dorrivik.cityhome.module.mall.ui.GoodsCollectAct
import com.dorrivik.cityhome.module.mall.ui.MerchantInAct
import com.dorrivik.cityhome.module.message.ui.MessageAct
import com.dorrivik.cityhome.module.mine.adapter.CommonTextIconAdapter
import com.dorrivik.cityhome.module.mine.contract.MineContract
import com.dorrivik.cityhome.module.mine.presenter.MinePresenter
import com.dorrivik.cityhome.module.order.ui.MyOrderAct
import com.dorrivik.cityhome.module.score.ui.CouponAct
import com.dorrivik.cityhome.module.score.ui.MyScoreAct
import com.dorrivik.cityhome.module.setting.ui.CommonProblemAct
import com.dorrivik.cityhome.module.setting.ui.FeedbackAct
import com.dorrivik.cityhome.utils.GlideHelper
import com.dorrivik.cityhome.utils.PreferenceTool
import com.dorrivik.cityhome.utils.RxBus
import com.dorrivik.cityhome.utils.RxTimerUtils
import com.dorrivik.cityhome.view.GridSpaceItemDecoration

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_mine_home.*

/**
 * 我的
 */
class MineFragment : BaseLazyFragment(), View.OnClickListener, MineContract.IView, SwipeRefreshLayout.OnRefreshListener {

    private lateinit var mAdapter: CommonTextIconAdapter
    private lateinit var mPresenter: MinePresenter
    // RxBus subscription opened in initListener and disposed in onDestroyView.
    private lateinit var mDisposable: Disposable
    // Last profile received in setData; null until the first result arrives.
    private var mInfo: MyInfoBean? = null

    override fun getLayout(): Int {
        return R.layout.fragment_mine_home
    }

    override fun initView() {
    }

    // The same list is handed to the adapter and indexed by the item click listener, so a position
    // in the grid is a position in this list.
    private val mData = ArrayList<TextIconBean>()
    // Parallel to strService by index: initData reads strService[i] for every index of this array,
    // so strService must be at least as long.
    private val iconServiceIds = arrayOf(R.mipmap.icon_person_data,
            R.mipmap.icon_invite_friends,
            R.mipmap.icon_evaluation,
            R.mipmap.icon_tenants,
            R.mipmap.icon_feedback,
            R.mipmap.icon_common_problem,
            R.mipmap.icon_about_us,
            R.mipmap.icon_setting)
    // These titles are also the keys of the item click `when`; a title with no matching branch
    // gives a tile that does nothing when tapped.
    private val strService = arrayOf("个人资料", "邀请好友", "我的评价", "商家入驻", "意见反馈", "常见问题", "关于我们", "设置")

    override fun initData() {
        mRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        // The span count of 4 passed here has to match the GridLayoutManager's four columns above.
        mRecyclerView.addItemDecoration(GridSpaceItemDecoration(DensityUtil.dip2px(requireContext(), 0f),
                DensityUtil.dip2px(requireContext(), 10f), 4, true))

        // The adapter starts empty and gets its rows from setNewData(mData) below.
        mAdapter = CommonTextIconAdapter(R.layout.common_text_icon, ArrayList())
        mRecyclerView.adapter = mAdapter

        // Eight icons give eight tiles, which is two full rows of four.
        val length = iconServiceIds.size
        for (i in 0 until length) {
            mData.add(TextIconBean(iconServiceIds[i], strService[i]))
        }
        mAdapter.setNewData(mData)

        mPresenter = MinePresenter(this)
    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshListener(this)
        // Each EventRefreshMyInfo on the bus reloads the profile; every other event type is
        // ignored.
        mDisposable = RxBus.getDefault().toObservable().subscribe { tEvent ->
            if (tEvent is EventRefreshMyInfo) {
                mPresenter.getData()
            }
        }

        // Dispatch is by the tile's title, not its position, so reordering the arrays keeps each
        // tile's target.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            when (mData[position].title) {
                "设置" -> Utils.toActivity(requireContext(), SettingAct::class.java)
                "个人资料" -> MyInfoAct.start(requireContext())
                "关于我们" -> Utils.toActivity(requireContext(), AboutUsActivity::class.java)
                "商家入驻" -> Utils.toActivity(requireContext(), MerchantInAct::class.java)
                "常见问题" -> Utils.toActivity(requireContext(), CommonProblemAct::class.java)
                "意见反馈" -> Utils.toActivity(requireContext(), FeedbackAct::class.java)
                "我的评价" -> Utils.toActivity(requireContext(), MyGoodsEvaluateAct::class.java)
                "邀请好友" -> Utils.toActivity(requireContext(), InviteFriendsAct::class.java)
            }
        }

        // These views all share onClick, which tells them apart by id.
        tvName.setOnClickListener(this)

        mTv5.setOnClickListener(this)
        mTv6.setOnClickListener(this)
        mTv7.setOnClickListener(this)
        mTv8.setOnClickListener(this)
        mTv9.setOnClickListener(this)
        rtMember.setOnClickListener(this)
        flMsg.setOnClickListener(this)

        tvAllOrder.setOnClickListener(this)

        llGoods.setOnClickListener(this)
        llStore.setOnClickListener(this)
        llScore.setOnClickListener(this)
        llCoupon.setOnClickListener(this)
    }

    override fun lazyLoadData() {
        // Name falls back to wx_nick_name when user_name is null or empty; for example, an empty
        // user_name shows the WeChat nickname instead.
        var userName = PreferenceTool.getString("user_name")
        if (null == userName || userName.isEmpty()) {
            userName = PreferenceTool.getString("wx_nick_name")
            tvName.text = userName
        } else {
            tvName.text = PreferenceTool.getString("user_name")
        }
        // Avatar uses the same fallback, from user_avatar to WX_USER_ICON.
        val userAvatar = PreferenceTool.getString("user_avatar")
        if (null == userAvatar || userAvatar.isEmpty()) {
            val wxUserAvatar = PreferenceTool.getString("WX_USER_ICON")
            GlideHelper.loadCustomSize(requireContext(), wxUserAvatar, ivAvatar)
        } else {
            val userAvatarUrl = PreferenceTool.getString("user_avatar")
            GlideHelper.loadCustomSize(requireContext(), userAvatarUrl, ivAvatar)
        }
        // The cached values above are shown at once; setData overwrites them when the presenter
        // answers.
        mPresenter.getData()
    }

    override fun onClick(v: View?) {
        // Any view id not listed below is ignored.
        when (v!!.id) {
            R.id.tvName -> MyInfoAct.start(requireContext())
            //更多订单
            R.id.tvAllOrder -> MyOrderAct.start(requireContext())
            //会员中心
            R.id.rtMember -> MemberCenterAct.start(requireContext())
            //消息
            R.id.flMsg -> MessageAct.start(requireContext())

            R.id.llGoods -> Utils.toActivity(requireContext(), GoodsCollectAct::class.java)
            R.id.llStore -> Utils.toActivity(requireContext(), FocusShopAct::class.java)
            R.id.llScore -> Utils.toActivity(requireContext(), MyScoreAct::class.java)
            R.id.llCoupon -> CouponAct.start(requireContext())

            // Each order-status cell opens the order list and passes its own title through
            // toMyOrderAct.
            R.id.mTv5 -> toMyOrderAct("待付款")
            R.id.mTv6 -> toMyOrderAct("待发货")
            R.id.mTv7 -> toMyOrderAct("待收货")
            R.id.mTv8 -> toMyOrderAct("待评价")
            R.id.mTv9 -> toMyOrderAct("退款售后")
        }
    }

    //跳去订单
    private fun toMyOrderAct(title: String) {
        // The title is not passed to start; it is sent as an EventOrderSwitch 300 ms after the
        // start request, and the shared timer is cancelled once it has fired.
        MyOrderAct.start(requireContext())
        RxTimerUtils.getInstance().delayToDoWithMillis(300) {
            RxBus.getDefault().send(EventOrderSwitch(title))
            RxTimerUtils.getInstance().cancel()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops bus events from reaching the presenter and views after this fragment's view is
        // gone.
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
    }

    override fun setData(data: MyInfoBean) {
        // Scrolls back to the top 100 ms after new data arrives.
        nestedScrollView.postDelayed({ nestedScrollView.smoothScrollTo(0, 0) }, 100)
        mInfo = data
        // Writes the VIP flag into shared global state on every load.
        AppConstants.ifVip = data.ifVip
        //邀请码
        PreferenceTool.putString("invite_code", data.inviteCode)
        // Same avatar fallback as lazyLoadData, from the server image to WX_USER_ICON.
        if (null == data.headimg || data.headimg.isEmpty()) {
            val wxUserAvatar = PreferenceTool.getString("WX_USER_ICON")
            GlideHelper.loadCustomSize(requireContext(), wxUserAvatar, ivAvatar)
        } else {
            GlideHelper.loadCustomSize(requireContext(), data.headimg, ivAvatar)
        }
        if (null == data.nickname || data.nickname.isEmpty()) {
            val wxUserName = PreferenceTool.getString("wx_nick_name")
            tvName.text = wxUserName
        } else {
            tvName.text = data.nickname
        }
        // An empty nickname is stored as well, so the next lazyLoadData falls back to
        // wx_nick_name.
        PreferenceTool.putString("user_name", data.nickname)

        // Counts arrive as strings; the badge is shown only when the count parses above zero. For
        // example, "3" shows it and "0" hides it.
        rtMsg.isVisible = data.messageNum.toInt() > 0

        // Totals are shown exactly as the server sends them.
        mTv1.text = data.collectionGoodsNum
        mTv2.text = data.guanzhuShopNum
        mTv3.text = data.jifen
        mTv4.text = data.couponsNum

        // The text is set even when the badge is hidden, so a count of "0" stays invisible.
        mTv5Msg.isVisible = data.daifukuanNum.toInt() > 0
        mTv5Msg.text = data.daifukuanNum

        mTv6Msg.isVisible = data.daifahuoNum.toInt() > 0
        mTv6Msg.text = data.daifahuoNum

        mTv7Msg.isVisible = data.daishouhuoNum.toInt() > 0
        mTv7Msg.text = data.daishouhuoNum

        mTv8Msg.isVisible = data.daipingjiaNum.toInt() > 0
        mTv8Msg.text = data.daipingjiaNum

        mTv9Msg.isVisible = data.shouhouNum.toInt() > 0
        mTv9Msg.text = data.shouhouNum

    }

    override fun showLoadingView(active: Boolean) {
        // The pull-to-refresh spinner follows the presenter's loading state.
        mRefreshLayout.isRefreshing = active
    }

    // A pull-to-refresh reuses the same request as the first load.
    override fun onRefresh() {
        mPresenter.getData()
    }
}

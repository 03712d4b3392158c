/*
 * Runs a viewer's page for a live stream on the Zego Express SDK: it joins the room, plays the
 * stream, sends and shows barrage chat, and reacts to custom room commands that promote goods or
 * mute the viewer. onCreate calls initView, initData, initListener and initAnimationSet in that
 * order; initData creates the engine and asks the presenter for a token and anchor info. The IView
 * overrides take the presenter's data into the views. setAccessToken leads to loginRoom, whose
 * success starts play and installs the event handler in setIM. The paths share dataList for chat,
 * mLiveMemberCount for the viewer label, isForbid for muting and showCloseDialog for the end
 * screen, and onDestroy tears the engine and the RxBus subscription down.
 */
package com.dorrivik.cityhome.module.live.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrovio.LogUtils
import com.belrovio.SoftKeyBoardUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.AnchorInfoBean
import com.dorrivik.cityhome.bean.BaseLiveMessageBean
import com.dorrivik.cityhome.bean.LiveGoodsBean
import com.dorrivik.cityhome.bean.LiveRoomInfoBean
import com.dorrivik.cityhome.bean.LiveRoomMemberBean
import com.dorrivik.cityhome.common.Constants
import com.dorrivik.cityhome.event.EventLiveHome
import com.dorrivik.cityhome.module.live.adapter.AudienceAdapter
import com.dorrivik.cityhome.module.live.adapter.LiveAdapter
import com.dorrivik.cityhome.module.live.adapter.LiveGoodsAdapter
import com.dorrivik.cityhome.module.live.contract.LookLiveContract
import com.dorrivik.cityhome.module.live.presenter.LookLivePresenter
import com.dorrivik.cityhome.module.mall.ui.MallSecKillDetailsAct
import com.dorrivik.cityhome.module.shopping.ui.ShoppingHomeAct
import com.dorrivik.cityhome.utils.GlideHelper
import com.dorrivik.cityhome.utils.LoginInfoManager
import com.dorrivik.cityhome.utils.RxBus
import com.dorrivik.cityhome.utils.RxTimerUtils
import com.dorrivik.cityhome.view.OnListItemClickListener
import com.ruffian.library.widget.RTextView

import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.act_live.*

import org.json.JSONObject

/**
 * 观看直播页面
 */
class LookLiveAct : BaseActivity(), LookLiveContract.IView, View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {

    /**
     * The three TextWatcher methods are empty, so registering this page on etContent in
     * initListener gives typing no side effect.
     */
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Read from the launch intent in initData; later calls force these with !!, so the page
     * expects anchorId and roomId extras.
     */
    private var mAnchorId: String? = null
    private var mRoomId: String? = null
    private var mTitle: String? = null
    private var mStreamId: String? = null
    private var mAccessToken: String? = null
    private lateinit var mPresenter: LookLiveContract.IPresenter

    private lateinit var mUid: String
    private lateinit var mUserName: String

    private lateinit var engine: ZegoExpressEngine

    private lateinit var mAdapter: LiveAdapter
    private var mMemberAdapter: AudienceAdapter? = null
    private var mGoodsAdapter: LiveGoodsAdapter? = null

    /**
     * Set only by a stream DELETE in onRoomStreamUpdate and never reset, so from then on every
     * setRoomInfo call opens LiveEndAct.
     */
    private var showCloseDialog = false

    /**
     * Stays -1 until setRoomInfo seeds it from roomInfo.people, and user updates before then are
     * ignored. After that onRoomUserUpdate moves it by the size of userList. With people "12" and
     * one ADD of one user, the label reads 13.
     */
    private var mLiveMemberCount = -1

    private val dataList = mutableListOf<ZegoBarrageMessageInfo>()

    // 是否被禁言
    private var isForbid = "0"
    /**
     * Holds "1" while the shop is followed, otherwise "0", and always matches which of rtFocus or
     * rtUnFocus is visible; onFocusSuccess flips it.
     */
    private var isFocus = "0"
    /**
     * Always equals mAnchorId; used as the shop ID for the shop page and for follow requests.
     */
    private var mShopId: String? = null
    /**
     * Last goods pushed by a type "1" command; a tap on rlGoods opens its detail page.
     */
    private var mGoodsBean: LiveGoodsBean? = null

    private val roomMemberList = mutableListOf<LiveRoomMemberBean>()

    private val goodsList = mutableListOf<LiveGoodsBean>()

    /**
     * incomeGoods fades rlGoods in; outGoods fades it out and sets it to GONE when its fade ends.
     */
    private lateinit var outGoods: AnimationSet
    private lateinit var incomeGoods: AnimationSet
    /**
     * RxBus subscription made in initListener and disposed in onDestroy.
     */
    private lateinit var mDisposable: Disposable

    /**
     * initView must run before initData and initListener, because both touch the lateinit mAdapter
     * that initView creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_live)
        setAutoHideKeyboard(false)
        initView()
        initData()
        initListener()
        initAnimationSet()
    }

    override fun setAccessToken(token: String) {
        mAccessToken = token
        if (token.isEmpty()) {
            return
        }
        // Room login comes first; room info follows. An empty token skips them, so the page shows
        // only anchor info and the warm tip.
        loginRoom(token)
        getRoomInfo()
    }

    /**
     * Fills the header from the anchor's shop and sets the follow buttons.
     */
    override fun setAnchorInfo(data: AnchorInfoBean) {
        GlideHelper.loadCustomSize(this@LookLiveAct, data!!.shopLogo, ivUser)
        tvName.text = data.shopName
        if (data.fans != null) {
            // Counts below 10000 show as sent, larger ones in units of ten thousand with one
            // decimal and a W suffix: fans "25300" gives 2.53, shown as "2.5W".
            val result =
                if (data.fans.toInt() == 0) {
                    "0"
                } else {
                    if (data.fans.toInt() < 10000) {
                        data.fans
                    } else {
                        val f = data.fans.toInt().toFloat() / 10000F
                        val result = String.format("%.1f", f)
                        "${result}W"
                    }
                }
            tvCount.text = "粉丝数：$result"
        }
        // Only "0" counts as not followed; any other ifGuanzhu value shows the followed button.
        if (data.ifGuanzhu == "0") {
            rtUnFocus.visibility = View.VISIBLE
            rtFocus.visibility = View.GONE
            isFocus = "0"
        } else {
            rtUnFocus.visibility = View.GONE
            rtFocus.visibility = View.VISIBLE
            isFocus = "1"
        }
    }

    /**
     * Reached once after login and again after the stream is deleted; each call reseeds
     * mLiveMemberCount from people, dropping counts built up since.
     */
    override fun setRoomInfo(roomInfo: LiveRoomInfoBean) {
        tvLiveCount.text = roomInfo.people
        mLiveMemberCount = roomInfo.people.toInt()
        GlideHelper.loadCustomSize(this@LookLiveAct, roomInfo.shopLogo, ivUser)
        tvName.text = roomInfo.shopName
        isForbid = roomInfo.ifJinyan
        if (showCloseDialog) {
            // Opens the end screen with the fetched room info but does not finish this page.
            LiveEndAct.start(this, mRoomId!!, mShopId!!, "0", roomInfo)
        }
    }

    /**
     * Replaces the list with the reply fetched on a tap of the count and shows it. The total is shown
     * only when the page is non-empty.
     */
    override fun setRoomMemberList(list: MutableList<LiveRoomMemberBean>, total: Int) {
        roomMemberList.clear()
        if (list.isNotEmpty()) {
            roomMemberList.addAll(list)
            tvLiveCount.text = total.toString()
        } else {
            tvLiveCount.text = "0"
        }
        // The dialog title counts the entries on this page, not the total: total 57 with 20
        // entries sets the label to 57 and titles the dialog "在线观众(20)".
        showOnLineAudience(roomMemberList.size.toString())
    }

    /**
     * Both follow buttons send the same setFocus request, so success only toggles: the current
     * isFocus decides which button shows next.
     */
    override fun onFocusSuccess() {
        if (isFocus == "0") {
            rtFocus.visibility = View.VISIBLE
            rtUnFocus.visibility = View.GONE
            isFocus = "1"
        } else {
            rtFocus.visibility = View.GONE
            rtUnFocus.visibility = View.VISIBLE
            isFocus = "0"
        }
    }

    /**
     * Opens the bag dialog on every call, even when the list is empty.
     */
    override fun setGoodsList(list: MutableList<LiveGoodsBean>) {
        goodsList.clear()
        if (list.isNotEmpty()) {
            goodsList.addAll(list)
        }
        showShoppingBags()
    }

    /**
     * Keeps the screen on and resizes for the keyboard; ivMY and ivChange stay hidden on this
     * page.
     */
    override fun initView() {
        ImmersionBar.with(this).transparentBar().init()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        recyclerView.layoutManager = LinearLayoutManager(this@LookLiveAct)
        mAdapter = LiveAdapter(R.layout.item_live_message_list, dataList)
        recyclerView.adapter = mAdapter
        ivMY.visibility = View.GONE
        ivChange.visibility = View.GONE
    }

    override fun initData() {
        mPresenter = LookLivePresenter(this)
        mUid = LoginInfoManager.getUid()
        mUserName = LoginInfoManager.getUserName()
        intent?.let {
            mAnchorId = it.getStringExtra("anchorId")
            mRoomId = it.getStringExtra("roomId")
            mTitle = it.getStringExtra("title")
        }
        // play passes mRoomId as the stream ID, so the stream played is the one whose ID equals
        // the room ID.
        mStreamId = mRoomId
        // Global anchor ID for the page's lifetime; onDestroy clears it back to null.
        Constants.anchorId = mAnchorId
        mShopId = mAnchorId
        // The engine must exist before the token arrives, since setAccessToken goes on to
        // loginRoom, which uses it.
        onInitSdk()
        getAccessToken()
        getAnchorInfo()
        // The warm tip is always the first chat entry and has no fromUser.
        val barrageMessageInfo = ZegoBarrageMessageInfo()
        barrageMessageInfo.message = getString(R.string.warm_tips)
        dataList.add(barrageMessageInfo)
        mAdapter.notifyDataSetChanged()
    }

    private fun getRoomInfo() {
        mPresenter.getRoomInfo(mRoomId!!)
    }

    private fun getAccessToken() {
        mPresenter.getAccessToken()
    }

    /**
     * Engine is created with no event handler; setIM installs one only after login succeeds.
     */
    private fun onInitSdk() {
        val profile = ZegoEngineProfile()
        profile.appID = Constants.JGAPPID
        profile.scenario = ZegoScenario.GENERAL
        profile.application = application
        engine = ZegoExpressEngine.createEngine(profile, null)
    }

    override fun initListener() {
        ivUser.setOnClickListener(this)
        rtFocus.setOnClickListener(this)
        rtUnFocus.setOnClickListener(this)
        tvSend.setOnClickListener(this)
        rlGoods.setOnClickListener(this)
        tvLiveCount.setOnClickListener(this)
        etContent.addTextChangedListener(this)
        etContent.setOnEditorActionListener(this)
        ivCar.setOnClickListener(this)
        ivCloseBottom.setOnClickListener(this)
        // A tap on a message, or on its ciIcon avatar, passes the sender's userID to getUserInfo.
        mAdapter.setOnItemClickListener(object : OnListItemClickListener {

            override fun onItemClick(position: Int) {
                dataList.let { list ->
                    list[position].let { chatBean ->
                        val userId = chatBean.fromUser.userID
                        getUserInfo(userId)
                    }
                }
            }
        })
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ciIcon -> {
                    dataList.let { list ->
                        list[position].let { chatBean ->
                            val userId = chatBean.fromUser.userID
                            getUserInfo(userId)
                        }
                    }
                }
            }
        }
        // Keeps llBottom above the soft keyboard by scrolling parentLayout.
        addLayoutListener(parentLayout, llBottom)
        // Any EventLiveHome posted on RxBus closes this page; other event types are ignored.
        mDisposable = RxBus.getDefault().toObservable().subscribe { event ->
            when (event) {
                is EventLiveHome -> {
                    finish()
                }

            }
        }
    }

    /**
     * Both fades last 2000 ms; AnimationSet(true) shares one interpolator across its children.
     */
    private fun initAnimationSet() {
        incomeGoods = AnimationSet(true)
        val incomeAlpha = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 2000
        }

        incomeGoods.addAnimation(incomeAlpha)
        outGoods = AnimationSet(true).apply {
            val outAlpha = AlphaAnimation(1.0f, 0.0f).apply {
                duration = 2000
            }
            addAnimation(outAlpha)
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    rlGoods.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }
    }

    /**
     * isUserStatusNotify makes the room report joins and leaves, which onRoomUserUpdate turns into
     * count changes.
     */
    private fun loginRoom(token: String) {
        val config = ZegoRoomConfig()
        config.isUserStatusNotify = true
        config.token = token
        val user = ZegoUser(mUid, mUserName)
        // A nonzero errorCode toasts and finishes; on success the stream starts, then the event
        // handler is set.
        engine.loginRoom(mRoomId, user, config) { errorCode, _ ->
            if (errorCode != 0) {
                ToastUtils.showShort("登录房间失败")
                finish()
                return@loginRoom
            }
            play()
            setIM()
        }
    }

    /**
     * ASPECT_FILL fills playView and crops the stream when aspect ratios differ.
     */
    private fun play() {
        val canvas = ZegoCanvas(playView)
        canvas.viewMode = ZegoViewMode.ASPECT_FILL
        ZegoExpressEngine.getEngine().startPlayingStream(mRoomId, canvas)
    }

    private fun setIM() {
        engine.setEventHandler(object : IZegoEventHandler() {
            override fun onRoomStateChanged(
                roomID: String?,
                reason: ZegoRoomStateChangedReason?,
                errorCode: Int,
                extendedData: JSONObject?
            ) {
                super.onRoomStateChanged(roomID, reason, errorCode, extendedData)
                // On a kick-out the page finishes when RxTimerUtils.delayToDo(1) fires, and that
                // timer is then cancelled.
                if (reason === ZegoRoomStateChangedReason.KICK_OUT) {
                    ToastUtils.showShort("您被踢出直播间")
                    RxTimerUtils.getInstance().delayToDo(1) {
                        finish()
                        RxTimerUtils.getInstance().cancel()
                    }
                }
            }

            override fun onRoomStateUpdate(
                roomID: String?,
                state: ZegoRoomState?,
                errorCode: Int,
                extendedData: JSONObject?
            ) {
                // A disconnected room closes the page at once; other states are ignored.
                if (state!! == ZegoRoomState.DISCONNECTED) {
                    finish()
                }
            }

            override fun onRoomUserUpdate(
                roomID: String?,
                updateType: ZegoUpdateType?,
                userList: ArrayList<ZegoUser>?
            ) {
                super.onRoomUserUpdate(roomID, updateType, userList)
                if (mLiveMemberCount < 0) return
                val changed = userList?.size ?: 0
                // Every type other than ADD subtracts: one DELETE of two users on a count of 13
                // gives 11.
                if (updateType == ZegoUpdateType.ADD) {
                    mLiveMemberCount += changed
                    tvLiveCount.text = mLiveMemberCount.toString()
                } else {
                    mLiveMemberCount -= changed
                    tvLiveCount.text = mLiveMemberCount.toString()
                }
            }

            override fun onRoomStreamUpdate(
                roomID: String?,
                updateType: ZegoUpdateType?,
                streamList: ArrayList<ZegoStream>?,
                extendedData: JSONObject?
            ) {
                // A deleted stream means the anchor stopped; setting the flag before refetching
                // makes setRoomInfo open LiveEndAct. Added streams are ignored.
                if (updateType == ZegoUpdateType.DELETE) {
                    showCloseDialog = true
                    // 主播停止直播
                    mPresenter.getRoomInfo(mRoomId!!)
                }
            }

            override fun onIMRecvBarrageMessage(
                roomID: String?,
                messageList: ArrayList<ZegoBarrageMessageInfo>?
            ) {
                super.onIMRecvBarrageMessage(roomID, messageList)
                // Only the last message in the batch is read here.
                val message = messageList!![messageList.size - 1].message
                val userId = messageList[messageList.size - 1].fromUser.userID
                // Scrolls to the old last entry, then appends the batch and scrolls to the new
                // last: with 3 entries and 2 arriving, it scrolls to 2, then to 4.
                if (dataList.size > 0) {
                    recyclerView.smoothScrollToPosition(dataList.size - 1)
                }
                if (messageList.isNotEmpty()) {
                    dataList.addAll(messageList)
                    mAdapter.notifyDataSetChanged()
                    recyclerView.smoothScrollToPosition(dataList.size - 1)
                }
            }

            override fun onIMRecvCustomCommand(
                roomID: String?,
                fromUser: ZegoUser?,
                command: String?
            ) {
                super.onIMRecvCustomCommand(roomID, fromUser, command)
                // The command is JSON; only its type is read here. "1" promotes goods, "3" mutes,
                // "4" unmutes, and any other type or a null type does nothing.
                val messageBean = Gson().fromJson(command, BaseLiveMessageBean::class.java)
                if (messageBean.type != null) {
                    when (messageBean.type) {
                        // 有推广商品
                        "1" -> {
                            // The whole command JSON is handed on and parsed again as the goods.
                            showGoods(command!!)
                        }
                        // 被禁言
                        "3" -> {
                            ToastUtils.showShort("您已被主播禁言")
                            isForbid = "1"
                        }
                        // 取消禁言
                        "4" -> {
                            isForbid = "0"
                        }
                    }
                }
            }

            override fun onPlayerStateUpdate(
                streamID: String?,
                state: ZegoPlayerState?,
                errorCode: Int,
                extendedData: JSONObject?
            ) {
                super.onPlayerStateUpdate(streamID, state, errorCode, extendedData)
                // Player states are only logged and change nothing on the page.
                when (state) {
                    ZegoPlayerState.PLAYING -> {
                        LogUtils.e("TAG", "------正在拉流中....------")
                    }
                    ZegoPlayerState.NO_PLAY -> {
                        LogUtils.e("TAG", "------未拉流........------")
                    }
                    ZegoPlayerState.PLAY_REQUESTING -> {
                        LogUtils.e("TAG", "------正在请求拉流中........------")
                    }
                    else -> {}
                }
            }
        })
    }

    private fun getRoomUserList() {
        mPresenter.getRoomUserList(mRoomId!!)
    }

    private fun getAnchorInfo() {
        mPresenter.getAnchorInfo(mAnchorId!!)
    }

    /**
     * Reports false once finish() has been called on this page.
     */
    override fun isAlive(): Boolean {
        return !isFinishing
    }

    /**
     * Each call builds a new sheet and a new AudienceAdapter over the shared roomMemberList, in
     * viewer mode.
     */
    private fun showOnLineAudience(memberCount: String) {
        val dialog = BottomSheetDialog(this@LookLiveAct)
        val view = View.inflate(this@LookLiveAct, R.layout.dialog_audience, null)
        val tvCount = view.findViewById<TextView>(R.id.tvRoomUserCount)
        val rvAudience = view.findViewById<RecyclerView>(R.id.recyclerView)
        tvCount.text = "在线观众($memberCount)"
        rvAudience.layoutManager = LinearLayoutManager(this@LookLiveAct)
        mMemberAdapter = AudienceAdapter(R.layout.item_dialog_audience, roomMemberList)
        rvAudience.adapter = mMemberAdapter
        mMemberAdapter!!.isAnchor = false
        mMemberAdapter!!.notifyDataSetChanged()
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * Each call builds a new sheet over the shared goodsList; the add-goods button is hidden, and
     * rtSee opens the item's detail page with mode 0.
     */
    private fun showShoppingBags() {
        val dialog = BottomSheetDialog(this@LookLiveAct)
        val view = View.inflate(this@LookLiveAct, R.layout.dialog_shopping_bags, null)
        val rtMakeMoney = view.findViewById<RTextView>(R.id.rtAddGoods)
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        val rvGoods = view.findViewById<RecyclerView>(R.id.recyclerView)
        rtMakeMoney.visibility = View.GONE
        rvGoods.layoutManager = LinearLayoutManager(this@LookLiveAct)
        mGoodsAdapter = LiveGoodsAdapter(R.layout.item_dialog_shopping_bags, goodsList)
        rvGoods.adapter = mGoodsAdapter
        mGoodsAdapter!!.isAnchor = false
        mGoodsAdapter!!.notifyDataSetChanged()
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        mGoodsAdapter!!.setOnItemChildClickListener { _, view, position ->
            val goodsBean = mGoodsAdapter!!.data[position]
            when (view.id) {
                R.id.rtSee -> {
                    MallSecKillDetailsAct.start(this@LookLiveAct, 0, goodsBean.goodsId, "")
                }
            }
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * Stops the stream, leaves the room, destroys the engine, clears the global anchor ID, then
     * disposes the RxBus subscription.
     */
    override fun onDestroy() {
        super.onDestroy()
        engine.stopPlayingStream(mRoomId)
        engine.logoutRoom(mRoomId)
        ZegoExpressEngine.destroyEngine(null)
        Constants.anchorId = null
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
    }

    /**
     * The tapped view's ID picks the action; the follow buttons, the count label and the cart each
     * go to the presenter.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivUser -> {
                ShoppingHomeAct.start(this@LookLiveAct, mShopId!!)
            }
            R.id.rtFocus -> {
                mPresenter.setFocus(mShopId!!)
            }
            R.id.rtUnFocus -> {
                mPresenter.setFocus(mShopId!!)
            }
            R.id.tvSend -> {
                sendMessage()
            }
            R.id.tvLiveCount -> {
                getRoomUserList()
            }
            R.id.ivCar -> {
                mPresenter.getGoodsList(mRoomId!!)
            }
            R.id.ivCloseBottom -> {
                finish()
            }
            R.id.rlGoods -> {
                MallSecKillDetailsAct.start(this@LookLiveAct, 0, mGoodsBean!!.goodsId, "")
            }
        }
    }

    /**
     * Shows the promoted goods in rlGoods with a fade-in and remembers them for the rlGoods tap.
     */
    private fun showGoods(content: String) {
        rlGoods.visibility = View.VISIBLE
        rlGoods.startAnimation(incomeGoods)
        val goodsBean = Gson().fromJson(content, LiveGoodsBean::class.java)
        mGoodsBean = goodsBean
        rlGoods.visibility = View.VISIBLE
        rlGoods.startAnimation(incomeGoods)
        tvGoods.text = goodsBean.name
        tvPrice.text = goodsBean.price
        GlideHelper.loadCustomSize(this@LookLiveAct, goodsBean.thumbnail, ivGoods)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Closes the keyboard first; a muted viewer gets a toast and nothing is sent. Returns true
     * only for the send action, so other actions are left to the default handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            SoftKeyBoardUtils.closeSoftKeyBoard(this@LookLiveAct, etContent)
            if (isForbid == "1") {
                ToastUtils.showShort("您已经被主播禁言")
                return true
            }
            sendMessage()
            return true
        }
        return false
    }

    /**
     * A non-blank message is added to the list at once, without waiting for the send callback, so
     * it stays shown even when "发送失败" is toasted.
     */
    private fun sendMessage() {
        if (isForbid == "1") {
            ToastUtils.showShort("您已经被禁言")
            return
        }
        if (etContent.text.toString().trim().isNotEmpty()) {
            engine.sendBarrageMessage(mRoomId, etContent.text.toString().trim()) { errorCode, messageID ->
                if (errorCode == 0) {
                    ToastUtils.showShort("发送成功")
                } else {
                    ToastUtils.showShort("发送失败")
                }
            }
            val barrageMessageInfo = ZegoBarrageMessageInfo()
            barrageMessageInfo.fromUser = ZegoUser(mUid, mUserName)
            barrageMessageInfo.message = etContent.text.toString().trim()
            dataList.add(barrageMessageInfo)
            mAdapter.notifyDataSetChanged()
            recyclerView.scrollToPosition(dataList.size - 1)
            etContent.setText("")
        } else {
            ToastUtils.showShort("内容不能为空")
        }
    }

    /**
     * 键盘改变视图位置监听
     */
    private fun addLayoutListener(parentView: View, childView: View) {
        // Runs on every layout pass. With a root height of 2000 and a visible bottom of 1200, the
        // keyboard is 800; a child with top 1700 and height 100 scrolls by 600. Gaps of 100 or
        // less count as no keyboard.
        parentView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            // 获取底部裁剪可见区域
            parentView.getWindowVisibleDisplayFrame(rect)
            val height = parentView.rootView.height // 获取整个控件的高度
            val bottom = rect.bottom // 获取底部高度
            // 计算键盘高度
            val keyboardHeight = height - bottom
            if (keyboardHeight > 100) {
                // 得到控件在整个页面上位置
                val location = intArrayOf(0, 0)
                childView.getLocationInWindow(location)
                // 计算调整高度
                val scrollHeight = location[1] + childView.height - bottom
                parentView.scrollBy(0, scrollHeight)
            } else {
                // 软键盘没有弹出时布局位置复原
                parentView.scrollTo(0, 0)
            }
        }
    }

    private fun getUserInfo(userId: String) {
    }

    companion object {

        /**
         * Sets only anchorId and roomId, so a page started here has a null mTitle.
         */
        fun start(context: Context, anchorId: String, roomId: String) {
            val intent = Intent(context, LookLiveAct::class.java)
            intent.putExtra("anchorId", anchorId)
            intent.putExtra("roomId", roomId)
            context.startActivity(intent)
        }
    }
}

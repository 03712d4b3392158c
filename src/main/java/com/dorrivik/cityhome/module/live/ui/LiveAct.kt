/*
 * Runs the anchor's side of a live room: the anchor gets camera and microphone permission,
 * publishes a camera stream, chats by barrage and manages the room's audience and goods.
 * Permission granted leads to initView, initData, initListener and initAnimationSet, in that
 * order. initData creates the Zego engine and asks the presenter for an access token;
 * setAccessToken then logs into the room, and a successful login starts publishing and installs
 * the engine event handler. Presenter replies come back through the LiveContract.IView methods,
 * which fill the header, the audience sheet and the goods sheet. Room actions go out as Gson JSON
 * through sendCustomCommand. onDestroy logs out, destroys the engine and disposes the RxBus
 * subscription.
 */
package com.dorrivik.cityhome.module.live.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.TextureView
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
import com.dorrivik.cityhome.event.EventLiveAddGoods
import com.dorrivik.cityhome.event.EventLiveHome
import com.dorrivik.cityhome.module.live.adapter.AudienceAdapter
import com.dorrivik.cityhome.module.live.adapter.LiveAdapter
import com.dorrivik.cityhome.module.live.adapter.LiveGoodsAdapter
import com.dorrivik.cityhome.module.live.contract.LiveContract
import com.dorrivik.cityhome.module.live.presenter.LivePresenter
import com.dorrivik.cityhome.module.mall.ui.GoodsUpAct
import com.dorrivik.cityhome.module.mall.ui.MallSecKillDetailsAct
import com.dorrivik.cityhome.module.shopping.ui.ShoppingHomeAct
import com.dorrivik.cityhome.utils.GlideHelper
import com.dorrivik.cityhome.utils.LoginInfoManager
import com.dorrivik.cityhome.utils.RxBus
import com.dorrivik.cityhome.utils.RxTimerUtils
import com.dorrivik.cityhome.view.OnCancelConfirmListener
import com.dorrivik.cityhome.view.OnListItemClickListener
import com.dorrivik.cityhome.view.pop.CloseLivePop
import com.dorrivik.cityhome.view.pop.CommonPopDialog
import com.dorrivik.cityhome.view.pop.OnCommonConfirmClickListener
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.ruffian.library.widget.REditText
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.annotations.AfterPermissionGranted

import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser

import io.reactivex.disposables.Disposable

import java.util.ArrayList

import org.json.JSONObject

/**
 * Serves as LiveContract.IView for the presenter and as the click listener for every button wired
 * in initListener. It handles the keyboard send action and receives the EasyPermissions results
 * for request code 201. Its TextWatcher methods do nothing.
 */
class LiveAct : BaseActivity(), LiveContract.IView, View.OnClickListener, TextWatcher, TextView.OnEditorActionListener,
        EasyPermissions.PermissionCallbacks {
    /**
     * Assigned only in initData, so no presenter call can happen before permission is granted
     * without throwing UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: LiveContract.IPresenter
    private lateinit var mAdapter: LiveAdapter
    private var mAnchorId: String? = null//主播id
    /**
     * Used as the room id in every engine and presenter call, and copied into mStreamId, so the
     * published stream is named after the room; the `!!` uses throw if the extra was absent.
     */
    private var mRoomId: String? = null//房间id
    /**
     * Set from LoginInfoManager in initData; together with mUserName it forms the ZegoUser for
     * room login and for the local echo of sent barrage messages.
     */
    private lateinit var mUid: String
    private lateinit var mUserName: String
    private var mAccessToken: String? = null
    private var mStreamId: String? = null
    /**
     * Null until onInitSdk runs; requestPermissions tests it so the init sequence is not repeated,
     * and onDestroy sets it back to null.
     */
    private var engine: ZegoExpressEngine? = null
    /**
     * The same list object is handed to mAdapter in initView, so adding to it and calling
     * notifyDataSetChanged is how messages reach the screen.
     */
    private val dataList = mutableListOf<ZegoBarrageMessageInfo>()
    private var mTitle: String? = null
    /**
     * False means the front camera is in use; each ivChange click flips it and switches camera.
     */
    private var isSwitch = false
    /**
     * Tracks whether beauty effects are on; it starts true because play enables them.
     */
    private var isMy = true
    /**
     * Stays -1 until setRoomInfo seeds it from the server count, and user updates before then
     * leave it. After that, onRoomUserUpdate moves it up or down by the number of users in each
     * update.
     */
    private var mLiveMemberCount = -1
    /**
     * Holds the RxBus subscription created in initListener; if permission is denied it is never
     * assigned, which is why onDestroy tests isInitialized.
     */
    private lateinit var mDisposable: Disposable
    /**
     * Fade-in played when a goods card appears; outGoods is the fade-out whose end hides the card.
     */
    private lateinit var incomeGoods: AnimationSet
    private lateinit var outGoods: AnimationSet
    /**
     * The sheet last opened by showOnLineAudience, kept so the next call can dismiss it and only
     * one sheet is up at a time.
     */
    private var mMemberSheet: QMUIBottomSheet? = null
    private var mShopId: String? = null
    /**
     * Set by the close button so that the setRoomInfo reply to that request opens the close pop
     * instead of only refreshing the header.
     */
    private var showCloseDialog = false
    private var mMemberAdapter: AudienceAdapter? = null
    private var mGoodsAdapter: LiveGoodsAdapter? = null
    /**
     * Backs the audience sheet; the positions reported by outMemberSuccess and bannedMemberSuccess
     * index into this list.
     */
    private val roomMemberList by lazy {
        mutableListOf<LiveRoomMemberBean>()
    }
    /**
     * Passed by reference to each LiveGoodsAdapter made in showShoppingBags, so setGoodsList
     * refills it in place.
     */
    private val goodsList by lazy {
        mutableListOf<LiveGoodsBean>()
    }

    companion object {
        /**
         * @param anchorId 店铺id
         * @param roomId 直播间id
         */
        fun start(context: Context, anchorId: String, roomId: String) {
            val starter = Intent(context, LiveAct::class.java)
                .putExtra("anchorId", anchorId)
                .putExtra("roomId", roomId)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ADJUST_PAN works together with addLayoutListener, which scrolls the bottom bar clear of
        // the keyboard.
        setContentView(R.layout.act_live)
        setAutoHideKeyboard(false)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // If permission is already held, this runs the whole init sequence right away; otherwise
        // init waits for the permission result.
        requestPermissions()
    }

    /**
     * Presenter callback for getAccessToken. A null or empty token stops here, so there is no room
     * login and no anchor or room info request. Otherwise login and the two info requests are all
     * started without waiting on one another.
     */
    override fun setAccessToken(token: String) {
        mAccessToken = token
        if (mAccessToken.isNullOrEmpty()) {
            return
        }
        loginRoom(mAccessToken!!)
        getAnchorInfo()
        getRoomInfo()
    }

    /**
     * EasyPermissions calls this method again after request 201 is granted, and
     * onPermissionsGranted runs the same init sequence. The engine == null test stops this method
     * from initializing a second time once initData has created the engine.
     */
    @AfterPermissionGranted(201)
    private fun requestPermissions() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            EasyPermissions.requestPermissions(this, "直播需要相机与录音设备权限", 201, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        } else if (engine == null) {
            initView()
            initData()
            initListener()
            initAnimationSet()
        }
    }

    /**
     * Formats the fan count from the fans string. For example, "0" shows "0", "9999" shows as is,
     * and "25000" gives 25000 / 10000f = 2.5, shown as "2.5W"; "12345" rounds to "1.2W". A value
     * that is not an integer makes toInt throw.
     */
    override fun setAnchorInfo(data: AnchorInfoBean) {
        GlideHelper.loadCustomSize(this, data.shopLogo, findViewById(R.id.ivUser))
        findViewById<TextView>(R.id.tvName).text = data.shopName
        // A null fans value leaves tvCount unchanged.
        data.fans?.apply {
            val showFans = if (this.toInt() == 0) {
                "0"
            } else if (this.toInt() < 10000) {
                this
            } else {
                val m = this.toInt() / 10000f
                val format = java.lang.String.format("%.1f", m)
                "${format}W"
            }
            findViewById<TextView>(R.id.tvCount).text = "粉丝数：${showFans}"
        }
    }

    override fun setRoomInfo(roomInfo: LiveRoomInfoBean) {
        // Writes the same logo and name as setAnchorInfo; both requests are sent together from
        // setAccessToken, so whichever reply arrives last sets the header.
        GlideHelper.loadCustomSize(this, roomInfo.shopLogo, findViewById(R.id.ivUser))
        findViewById<TextView>(R.id.tvName).text = roomInfo.shopName
        // The label shows the raw people string, even when it is empty.
        findViewById<RTextView>(R.id.tvLiveCount).text = roomInfo.people
        // This seeds the live count that onRoomUserUpdate later adjusts. An empty people counts
        // as 0 here, as in the close pop below.
        mLiveMemberCount = roomInfo.people.ifEmpty { "0" }.toInt()

        if (showCloseDialog) {
            val audience = roomInfo.people.ifEmpty { "0" }
            // The pop shows the live time and the audience count. On confirm it stops the stream,
            // logs out of the room and destroys the engine, then opens LiveEndAct with the room,
            // the shop, "1" and this room info. It does not finish this activity itself.
            CloseLivePop.Builder(this)
                .setTime(roomInfo.times)
                .setAudience(audience)
                .setOnCancelConfirmListener(object : OnCancelConfirmListener {
                    override fun onConfirm() {
                        engine!!.stopPlayingStream(mRoomId)
                        engine!!.logoutRoom(mRoomId)
                        ZegoExpressEngine.destroyEngine(null)
                        LiveEndAct.start(this@LiveAct, mRoomId!!, mShopId!!, "1", roomInfo)
                    }
                })
                .create()
                .showAtLocation(findViewById<View>(R.id.playView), Gravity.NO_GRAVITY, 0, 0)
        }
    }

    /**
     * Replaces the member list with the server list and maps ifJinyan "1" to isBanned. The count
     * label gets the server total, while the sheet header gets the list size. Each reply also
     * reopens the audience sheet, including the refresh that outMemberSuccess asks for.
     */
    override fun setRoomMemberList(list: List<LiveRoomMemberBean>, total: Int) {
        roomMemberList.clear()
        if (list.isNotEmpty()) {
            roomMemberList.addAll(list)
            roomMemberList.forEach { it.isBanned = it.ifJinyan == "1" }
            findViewById<RTextView>(R.id.tvLiveCount).text = total.toString()
            showOnLineAudience(roomMemberList.size.toString())
        } else {
            findViewById<RTextView>(R.id.tvLiveCount).text = "0"
            showOnLineAudience("0")
        }
    }

    /**
     * Only refills goodsList; the goods sheet built from it next time shows the new contents.
     */
    override fun setGoodsList(list: List<LiveGoodsBean>) {
        goodsList.clear()
        if (list.isNotEmpty()) {
            goodsList.addAll(list)
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .transparentBar()
            .init()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The chat list must be set up here, before initListener, which registers click listeners
        // on mAdapter.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        mAdapter = LiveAdapter(R.layout.item_live_message_list, dataList)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    }

    override fun initData() {
        // The presenter has to exist before getAccessToken is called below, and the engine has to
        // exist before the token reply calls loginRoom.
        mPresenter = LivePresenter(this)
        mUid = LoginInfoManager.getUid()
        mUserName = LoginInfoManager.getUserName()
        intent?.apply {
            mAnchorId = this.getStringExtra("anchorId")//主播id
            mRoomId = this.getStringExtra("roomId")//房间id
            mTitle = this.getStringExtra("title")
        }
        mStreamId = mRoomId
        mShopId = mAnchorId

        onInitSdk()
        getAccessToken()

        // Hides both follow buttons, since the anchor is viewing their own room.
        findViewById<RTextView>(R.id.rtFocus).visibility = View.GONE
        findViewById<RTextView>(R.id.rtUnFocus).visibility = View.GONE
    }

    private fun getAccessToken() {
        mPresenter.getAccessToken()
    }

    /**
     * Creates the engine with no event handler; setIM installs one only after a successful room
     * login.
     */
    private fun onInitSdk() {
        val profile = ZegoEngineProfile()
        profile.appID = Constants.JGAPPID
        profile.scenario = ZegoScenario.GENERAL
        profile.application = application
        engine = ZegoExpressEngine.createEngine(profile, null)
    }

    /**
     * Needs mAdapter from initView. The RxBus subscription finishes the screen on EventLiveHome.
     * On EventLiveAddGoods it broadcasts the new goods to the room and asks the presenter for the
     * goods list again.
     */
    override fun initListener() {
        findViewById<QMUIRadiusImageView>(R.id.ivUser).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSend).setOnClickListener(this)
        findViewById<RLinearLayout>(R.id.rlGoods).setOnClickListener(this)
        findViewById<RTextView>(R.id.tvLiveCount).setOnClickListener(this)
        findViewById<REditText>(R.id.etContent).addTextChangedListener(this)
        findViewById<REditText>(R.id.etContent).setOnEditorActionListener(this)
        findViewById<ImageView>(R.id.ivCar).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivCloseBottom).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivMY).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivChange).setOnClickListener(this)
        // Both the row click and the head-image click pass the sender's user id to getUserInfo.
        mAdapter.setOnItemClickListener(object : OnListItemClickListener {
            override fun onItemClick(position: Int) {
                getUserInfo(dataList[position].fromUser.userID)
            }
        })
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivHead -> {
                    getUserInfo(dataList[position].fromUser.userID)
                }
            }
        }
        addLayoutListener(findViewById(R.id.parentLayout), findViewById(R.id.llBottom))
        mDisposable = RxBus.getDefault().toObservable()
            .subscribe {
                when (it) {
                    is EventLiveHome -> {
                        finish()
                    }
                    is EventLiveAddGoods -> {
                        addGoods(it.goodsBean)
                        mPresenter.getGoodsList(mRoomId!!)
                    }
                }
            }
    }

    /**
     * Sends the whole goods bean as JSON to everyone in the room (the user list is null); the send
     * result is ignored. Receivers pick a handler from the JSON type field.
     */
    private fun addGoods(goods: LiveGoodsBean) {
        val json = Gson().toJson(goods)
        engine!!.sendCustomCommand(mRoomId, json, null) { p0 -> }
    }

    /**
     * Same broadcast as addGoods; its caller in showShoppingBags sets type to "1" first, which is
     * the value onIMRecvCustomCommand treats as goods to show.
     */
    private fun goodsJj(goods: LiveGoodsBean) {
        val json = Gson().toJson(goods)
        engine!!.sendCustomCommand(mRoomId, json, null) { p0 -> }
    }

    /**
     * Each fade lasts 2000 ms. Only the fade-out has a listener; it hides rlGoods when it ends,
     * and showGoods makes the card visible before fading it in.
     */
    private fun initAnimationSet() {
        incomeGoods = AnimationSet(true)
        val fadeIn = AlphaAnimation(0f, 1f)
        fadeIn.duration = 2000
        incomeGoods.addAnimation(fadeIn)

        outGoods = AnimationSet(true)
        val fadeOut = AlphaAnimation(1f, 0f)
        fadeOut.duration = 2000
        outGoods.addAnimation(fadeOut)
        outGoods.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                findViewById<RLinearLayout>(R.id.rlGoods).visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
    }

    /**
     * 登录房间，成功后开始推流并设置消息回调
     */
    private fun loginRoom(mAccessToken: String) {
        // isUserStatusNotify makes the room report users joining and leaving, which
        // onRoomUserUpdate turns into count changes and saveMember calls.
        val config = ZegoRoomConfig()
        config.isUserStatusNotify = true
        config.token = mAccessToken
        // The first callback argument is the error code. Any nonzero code only shows a toast; 0
        // starts publishing and installs the event handler, so no handler here sees events from
        // before login succeeds.
        engine!!.loginRoom(mRoomId, ZegoUser(mUid, mUserName), config) { p0, p1 ->
            if (p0 != 0) {
                ToastUtils.showShort("登录房间失败code= $p0")
            } else {
                run {
                    play()
                    setIM()
                }
            }
        }
    }

    /**
     * Previews the camera on the playView TextureView in ASPECT_FILL mode and publishes it under
     * mStreamId, the room id. The effects environment is started before beauty is switched on.
     */
    private fun play() {
        ZegoExpressEngine.getEngine().startEffectsEnv()
        val canvas = ZegoCanvas(findViewById<TextureView>(R.id.playView))
        canvas.viewMode = ZegoViewMode.ASPECT_FILL
        engine!!.startPreview(canvas)
        engine!!.startPublishingStream(mStreamId)
        ZegoExpressEngine.getEngine().enableEffectsBeauty(true)
    }

    private fun setIM() {
        engine!!.setEventHandler(object : IZegoEventHandler() {
            /**
             * 接收广播消息回调
             */
            override fun onIMRecvBroadcastMessage(
                roomID: String?,
                messageList: ArrayList<ZegoBroadcastMessageInfo>?
            ) {
                super.onIMRecvBroadcastMessage(roomID, messageList)

            }

            /**
             * 接收弹幕消息回调
             */
            override fun onIMRecvBarrageMessage(
                roomID: String?,
                messageList: ArrayList<ZegoBarrageMessageInfo>?
            ) {
                // Appends the whole received batch to dataList, refreshes the adapter and scrolls
                // to the new last row.
                super.onIMRecvBarrageMessage(roomID, messageList)
                val content = messageList!![messageList.size - 1].message
                val userId = messageList[messageList.size - 1].fromUser.userID
                if (dataList.size > 0) {
                    findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(dataList.size - 1)
                }
                if (!messageList.isNullOrEmpty()) {
                    dataList.addAll(messageList)
                    mAdapter.notifyDataSetChanged()
                    findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(dataList.size - 1)
                }
            }

            /**
             * 接收自定义信令消息回调
             */
            override fun onIMRecvCustomCommand(roomID: String?, fromUser: ZegoUser?, command: String?) {
                super.onIMRecvCustomCommand(roomID, fromUser, command)
                // Parses the command into BaseLiveMessageBean only to read its type. For type "1",
                // showGoods parses the same JSON again as LiveGoodsBean; other types are ignored
                // here.
                val baseData = Gson().fromJson(command, BaseLiveMessageBean::class.java)
                if (baseData.type != null) {
                    when (baseData.type) {
                        "1" -> {
                            showGoods(command!!)
                        }
                    }
                }
            }

            // Each publisher state change only shows a toast; states other than the three listed
            // are ignored.
            override fun onPublisherStateUpdate(
                streamID: String?,
                state: ZegoPublisherState?,
                errorCode: Int,
                extendedData: JSONObject?
            ) {
                super.onPublisherStateUpdate(streamID, state, errorCode, extendedData)
                when (state) {
                    ZegoPublisherState.PUBLISHING -> {
                        ToastUtils.showShort("推流已经成功")
                    }
                    ZegoPublisherState.NO_PUBLISH -> {
                        ToastUtils.showShort("未推流状态")
                    }
                    ZegoPublisherState.PUBLISH_REQUESTING -> {
                        ToastUtils.showShort("正在请求推流状态")
                    }
                    else -> {}
                }
            }

            override fun onRoomStateUpdate(
                roomID: String?,
                state: ZegoRoomState?,
                errorCode: Int,
                extendedData: JSONObject?
            ) {
                super.onRoomStateUpdate(roomID, state, errorCode, extendedData)
            }

            // Collects the ids of the users in this update. For example, with a count of 5, an ADD
            // of two users "a" and "b" raises it to 7 and calls saveMember("a,b", "1"); a later
            // DELETE of one user lowers it to 6 and sends "2". Before setRoomInfo seeds the count,
            // the label is left alone, but saveMember is still called.
            override fun onRoomUserUpdate(roomID: String?, updateType: ZegoUpdateType?, userList: ArrayList<ZegoUser>?) {
                super.onRoomUserUpdate(roomID, updateType, userList)
                val tempUserList = mutableListOf<String>()
                for (i in 0 until userList!!.size) {
                    tempUserList.add(userList[i].userID)
                }
                when (updateType) {
                    ZegoUpdateType.ADD -> {
                        if (mLiveMemberCount >= 0) {
                            mLiveMemberCount += tempUserList.size
                            findViewById<RTextView>(R.id.tvLiveCount).text = mLiveMemberCount.toString()
                        }
                        saveRoomMember(separateList(tempUserList, ","), "1")

                    }
                    ZegoUpdateType.DELETE -> {
                        if (mLiveMemberCount >= 0) {
                            mLiveMemberCount -= tempUserList.size
                            findViewById<RTextView>(R.id.tvLiveCount).text = mLiveMemberCount.toString()
                        }
                        saveRoomMember(separateList(tempUserList, ","), "2")
                    }
                    else -> {}
                }
            }

            override fun onPlayerStateUpdate(
                streamID: String?,
                state: ZegoPlayerState?,
                errorCode: Int,
                extendedData: JSONObject?
            ) {
                super.onPlayerStateUpdate(streamID, state, errorCode, extendedData)
            }
        })
    }

    /**
     * Joins the ids with the separator and no trailing separator; for example ["u1","u2","u3"]
     * gives "u1,u2,u3", and an empty list gives "".
     */
    private fun separateList(list: List<String>, separate: String): String {
        val stringBuffer = StringBuffer()
        for (i in list.indices) {
            stringBuffer.append(list[i])
            if (i < list.size - 1) {
                stringBuffer.append(separate)
            }
        }
        return stringBuffer.toString()
    }

    /**
     * Shows the goods card with the fade-in and fills in its name, price and thumbnail. After
     * RxTimerUtils' delay of 10 it starts the fade-out, whose end hides the card. A second command
     * during that time restarts the fade-in and schedules a second fade-out.
     */
    private fun showGoods(command: String) {
        val goods = Gson().fromJson(command, LiveGoodsBean::class.java)
        findViewById<RLinearLayout>(R.id.rlGoods).visibility = View.VISIBLE
        findViewById<RLinearLayout>(R.id.rlGoods).startAnimation(incomeGoods)

        findViewById<TextView>(R.id.tvGoods).text = goods.name
        findViewById<TextView>(R.id.tvPrice).text = goods.price
        GlideHelper.loadCustomSize(this, goods.thumbnail, findViewById(R.id.ivGoods))
        RxTimerUtils.getInstance().delayToDo(10) {
            findViewById<RLinearLayout>(R.id.rlGoods).startAnimation(outGoods)
        }
    }

    /**
     * @param uids 逗号分割
     */
    private fun saveRoomMember(uids: String, type: String) {
        mPresenter.saveMember(mRoomId!!, uids, type)
    }

    private fun getRoomInfo() {
        mPresenter.getRoomInfo(mRoomId!!)
    }

    private fun getRoomUserList() {
        mPresenter.getRoomUserList(mRoomId!!)
    }

    private fun getAnchorInfo() {
        mPresenter.getAnchorInfo(mAnchorId!!)
    }

    /**
     * Returns false once finish() has been called.
     */
    override fun isAlive(): Boolean {
        return !this.isFinishing
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivChange -> {
                isSwitch = !isSwitch
                if (!isSwitch) {
                    findViewById<ImageView>(R.id.ivChange).setImageResource(R.mipmap.ic_living_zheng)
                    ZegoExpressEngine.getEngine().useFrontCamera(true);
                } else {
                    ZegoExpressEngine.getEngine().useFrontCamera(false);
                    findViewById<ImageView>(R.id.ivChange).setImageResource(R.mipmap.ic_living_fan)
                }
            }
            // Only requests room info; the close pop appears when setRoomInfo gets the reply,
            // because showCloseDialog is now set.
            R.id.ivCloseBottom -> {
                showCloseDialog = true
                mPresenter.getRoomInfo(mRoomId!!)
            }
            // Flips beauty effects against isMy, then flips the flag, so each click alternates off
            // and on, starting with off.
            R.id.ivMY -> {
                if (isMy) {
                    ZegoExpressEngine.getEngine().enableEffectsBeauty(false)
                    ToastUtils.showShort("美颜已关闭")
                } else {
                    ZegoExpressEngine.getEngine().enableEffectsBeauty(true)
                    ToastUtils.showShort("美颜已打开")
                }
                isMy = !isMy
            }
            R.id.ivUser -> {
                ShoppingHomeAct.start(this, mShopId!!)
            }
            R.id.tvSend -> {
                sendMessage()
            }
            // The member list reply reaches setRoomMemberList, which opens the audience sheet.
            R.id.tvLiveCount -> {
                getRoomUserList()
            }
            R.id.ivCar -> {
                showShoppingBags()
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Only the IME send action is consumed; returning false for other actions leaves them to the
     * default handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendMessage()
            return true
        }
        return false
    }

    /**
     * Closes the keyboard, then sends the trimmed text as a barrage message. On code 0 it adds a
     * local ZegoBarrageMessageInfo that has only fromUser and message set, scrolls to it and
     * clears the input. On failure the text stays in the field.
     */
    private fun sendMessage() {
        SoftKeyBoardUtils.closeSoftKeyBoard(this, findViewById(R.id.etContent))
        val content = findViewById<REditText>(R.id.etContent).text.toString().trim()
        if (content.isNotEmpty()) {
            engine!!.sendBarrageMessage(mRoomId, content
            ) { p0, p1 ->
                if (p0 == 0) {
                    ToastUtils.showShort("发送成功！")
                    val entity = ZegoBarrageMessageInfo()
                    entity.fromUser = ZegoUser(mUid, mUserName)
                    entity.message = content
                    dataList.add(entity)
                    mAdapter.notifyDataSetChanged()
                    findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(dataList.size - 1)
                    findViewById<REditText>(R.id.etContent).setText("")
                } else {
                    ToastUtils.showShort("发送失败！")
                }
            }
        } else {
            ToastUtils.showShort("内容不能为空")
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Worked example: with a root height of 2000 and rect.bottom of 1200, the hidden height is
     * 800, over the 100 threshold. With the bar at y 1800 and 150 tall, scrollHeight = 1800 + 150
     * - 1200 = 750. scrollBy adds this to the current scroll, and scrollTo(0, 0) resets it once
     * the keyboard is gone.
     */
    private fun addLayoutListener(main: View, scroll: View) {
        main.viewTreeObserver
            .addOnGlobalLayoutListener {
                val rect = Rect()

                //1、获取main在窗体的可视区域
                main.getWindowVisibleDisplayFrame(rect)

                //2、获取main在窗体的不可视区域高度，在键盘没有弹起时，main.getRootView().getHeight()调节度应该和rect.bottom高度一样
                val mainInvisibleHeight = main.rootView.height - rect.bottom

                //3、不可见区域大于100判定为键盘弹起，
                if (mainInvisibleHeight > 100) {
                    //4、获取scroll的窗体坐标，算出main需要滚动的高度，使scroll显示
                    val location = IntArray(2)
                    scroll.getLocationInWindow(location)

                    //5、计算main需要滚动的高度
                    val scrollHeight = location[1] + scroll.height - rect.bottom
                    main.scrollBy(0, scrollHeight)//滚动高度
                } else {
                    //键盘隐藏
                    main.scrollTo(0, 0)
                }
            }
    }

    /**
     * Only shows a toast, so none of the init methods run and the lateinit fields stay unset.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (201 == requestCode) {
            ToastUtils.showShort("禁止了相机与录音设备权限,直播功能无法使用")
        }
    }

    /**
     * Runs the same init sequence as requestPermissions for request 201.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (201 == requestCode) {
            initView()
            initData()
            initListener()
            initAnimationSet()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and the method annotated with 201.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun getUserInfo(userId: String) {

    }

    /**
     * Dismisses any earlier sheet and builds a new one with a new anchor-mode adapter over
     * roomMemberList. The row position goes to the presenter and comes back in outMemberSuccess or
     * bannedMemberSuccess. The ban button sends "2" when the member is already banned and "1" when
     * not.
     */
    private fun showOnLineAudience(memberCount: String) {
        mMemberSheet?.dismiss()
        val sheet = QMUIBottomSheet(this)
        mMemberSheet = sheet
        val view = View.inflate(this, R.layout.dialog_audience, null)
        val tvRoomUserCount = view.findViewById<TextView>(R.id.tvRoomUserCount)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        tvRoomUserCount.text = "在线观众(${memberCount})"

        recyclerView.layoutManager = LinearLayoutManager(this)
        mMemberAdapter = AudienceAdapter(R.layout.item_dialog_audience, mutableListOf())
        mMemberAdapter!!.isAnchor = true
        recyclerView.adapter = mMemberAdapter
        mMemberAdapter!!.setNewData(roomMemberList)
        mMemberAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val bean = mMemberAdapter!!.data[position] as LiveRoomMemberBean
            when (view.id) {
                R.id.rtOut -> {
                    mPresenter.outMember(mRoomId!!, bean.otherId, position)
                }
                R.id.rtBanned -> {
                    if (bean.isBanned) {
                        mPresenter.bannedMember(mRoomId!!, bean.otherId, "2", position)
                    } else {
                        mPresenter.bannedMember(mRoomId!!, bean.otherId, "1", position)
                    }
                }
            }
        }
        sheet.setCanceledOnTouchOutside(true)
        sheet.addContentView(view)
        sheet.show()
    }

    /**
     * Builds a new bottom sheet each time, with an anchor-mode adapter over goodsList. A button
     * click in any row dismisses the sheet first. rtExplain sets type "1" on the bean inside
     * goodsList itself before broadcasting it. rtAddGoods opens GoodsUpAct, whose
     * EventLiveAddGoods later reaches the RxBus subscriber.
     */
    private fun showShoppingBags() {
        val sheetDialog = BottomSheetDialog(this)
        val view = View.inflate(this, R.layout.dialog_shopping_bags, null)
        val rtAddGoods = view.findViewById<RTextView>(R.id.rtAddGoods)
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        rtAddGoods.visibility = View.VISIBLE

        recyclerView.layoutManager = LinearLayoutManager(this)
        mGoodsAdapter = LiveGoodsAdapter(R.layout.item_dialog_shopping_bags, goodsList)
        recyclerView.adapter = mGoodsAdapter
        mGoodsAdapter!!.isAnchor = true
        mGoodsAdapter!!.notifyDataSetChanged()
        ivClose.setOnClickListener {
            sheetDialog.dismiss()
        }
        mGoodsAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val data = mGoodsAdapter!!.data[position] as LiveGoodsBean
            sheetDialog.dismiss()
            when (view.id) {
                R.id.rtSee -> {
                    MallSecKillDetailsAct.start(this, 0, data.goodsId, "")
                }
                R.id.rtExplain -> {
                    data.type = "1"
                    goodsJj(data)
                }
                R.id.rtDown -> {
                    downGoodsDialog(data.goodsId, position)
                }
            }
        }
        rtAddGoods.setOnClickListener {
            sheetDialog.dismiss()
            GoodsUpAct.start(this, "", mRoomId!!, mShopId!!)
        }
        sheetDialog.setCanceledOnTouchOutside(true)
        sheetDialog.setContentView(view)
        sheetDialog.show()
    }

    /**
     * Asks for confirmation before asking the presenter to take the goods down; the success reply
     * then refreshes the list.
     */
    private fun downGoodsDialog(goodsId: String, position: Int) {
        CommonPopDialog.Builder(this)
            .setTitle("是否将此商品在该直播间下架？")
            .setCancelText("取消")
            .setConfirmText("确认")
            .setOnCommonConfirmClickListener(object : OnCommonConfirmClickListener {
                override fun onConfirm() {
                    mPresenter.downGoods(mRoomId!!, goodsId, position)
                }
            })
            .create()
            .showAtLocation(findViewById<View>(R.id.playView), Gravity.TOP, 0, 0)
    }

    /**
     * Asks for the goods list again, so setGoodsList refills goodsList from the server.
     */
    override fun downGoodsSuccess(position: Int) {
        mPresenter.getGoodsList(mRoomId!!)
    }

    /**
     * Removes the member at position from the local list right away and requests a fresh list,
     * whose reply rebuilds the audience sheet.
     */
    override fun outMemberSuccess(position: Int) {
        mPresenter.getRoomUserList(mRoomId!!)
        roomMemberList.removeAt(position)
        mMemberAdapter!!.notifyDataSetChanged()
    }

    /**
     * Flips the member's ban flag and redraws that row. It then sends a type-only command
     * addressed to that one member, built from their otherId and nickname.
     */
    override fun bannedMemberSuccess(position: Int) {
        roomMemberList[position].isBanned = !roomMemberList[position].isBanned
        mMemberAdapter!!.notifyItemChanged(position)

        // "3" is sent when the member is now banned and "4" when unbanned, as the JSON type field.
        val type = if (roomMemberList[position].isBanned) {
            "3"
        } else {
            "4"
        }
        val member = roomMemberList[position]
        engine!!.sendCustomCommand(mRoomId, Gson().toJson(BaseLiveMessageBean(type)), arrayListOf(ZegoUser(member.otherId, member.nickname))) { p0 -> }
    }

    /**
     * The engine calls are null-safe because a denied permission leaves engine null.
     * Constants.anchorId is cleared as shared state, and the RxBus subscription is disposed only
     * if it was created and is still active.
     */
    override fun onDestroy() {
        super.onDestroy()
        engine?.stopPlayingStream(mRoomId)
        engine?.logoutRoom(mRoomId)
        ZegoExpressEngine.destroyEngine(null)
        engine = null
        Constants.anchorId = null
        if (::mDisposable.isInitialized && !mDisposable.isDisposed) {
            mDisposable.dispose()
        }
    }
}

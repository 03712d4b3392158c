/*
 * Shows the user's invite code, a header image and a paged list of invited friends, and lets the
 * user save a QR poster or share an invite link to WeChat. The activity is the view for
 * InviteFriendsPresenter. It asks for data with getData, and the presenter answers through
 * setNewData, addData, the load-more state methods and the visibility toggles. The invite code is
 * never kept in a field; each use reads it again from PreferenceTool under the key invite_code.
 */
package com.dorrivik.cityhome.module.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belrovio.FileUtils
import com.belrovio.StringUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.common.CommonWebActivity
import com.dorrivik.cityhome.common.Constants
import com.dorrivik.cityhome.module.mine.adapter.InviteFriendsAdapter
import com.dorrivik.cityhome.module.mine.contract.InviteFriendsContract
import com.dorrivik.cityhome.module.mine.presenter.InviteFriendsPresenter
import com.dorrivik.cityhome.utils.GlideHelper
import com.dorrivik.cityhome.utils.PreferenceTool
import com.dorrivik.cityhome.utils.ShareUtil
import com.dorrivik.cityhome.view.QRcordTools
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.android.synthetic.main.act_invite_friends.*

class InviteFriendsAct : BaseActivity(), InviteFriendsContract.IView,
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private lateinit var mAdapter: InviteFriendsAdapter
    private var shareDialog: BottomSheetDialog? = null

    private lateinit var mPresenter: InviteFriendsContract.IPresenter
    // The order matters: initView creates mAdapter, which setNewData and initListener's load-more
    // hookup both need. initData creates mPresenter before any listener can call onRefresh.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_invite_friends)
        initView()
        initData()
        initListener()

    }


    override fun initListener() {
        mRefreshLayout.setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this, recyclerView)
        ivLeft.setOnClickListener { finish() }
        tvRule.setOnClickListener { CommonWebActivity.start(this, Constants.INVITE_URL, "邀请规则") }
        rtInvite.setOnClickListener {
            saveCodeBitmap()
        }
        rtShare.setOnClickListener {
            showShareDialog()
        }
    }


    // Encodes the raw invite code, not the share URL, into a 137 by 137 QR bitmap and saves it to
    // the gallery. The toast and the InvitePosterAct launch happen only when the save reports
    // success, so a failed save shows nothing.
    private fun saveCodeBitmap() {
        val bitmap = QRcordTools.createQRImage(PreferenceTool.getString("invite_code"), 137, 137)
        val saveImageToGallery = FileUtils.saveImageToGallery(this, bitmap)
        if (saveImageToGallery) {
            ToastUtils.showShort("已保存海报到相册")
            val inviteCode = PreferenceTool.getString("invite_code")
            InvitePosterAct.start(this, inviteCode)
        }
    }


    // Builds a new bottom sheet on every call and replaces the previous reference in shareDialog.
    // Both share buttons send SHARE_INVITE_FRIENDS_URL with the invite code appended; they differ
    // only in the target, WEIXIN or WEIXIN_CIRCLE.
    private fun showShareDialog() {
        shareDialog = BottomSheetDialog(this)
        val root =
            LayoutInflater.from(this).inflate(R.layout.common_share_layout, null)
        val weixinTv = root.findViewById<AppCompatTextView>(R.id.mTvWeChat)
        val friendTv = root.findViewById<AppCompatTextView>(R.id.mTvWeChatMoments)
        val cancelTv = root.findViewById<AppCompatTextView>(R.id.tvCancel)
        weixinTv.setOnClickListener {
            val url = Constants.SHARE_INVITE_FRIENDS_URL + PreferenceTool.getString("invite_code")
            ShareUtil.share(
                this,
                url,
                Constants.SHARE_DES,
                SHARE_MEDIA.WEIXIN
            )
        }
        friendTv.setOnClickListener {
            val url = Constants.SHARE_INVITE_FRIENDS_URL + PreferenceTool.getString("invite_code")
            ShareUtil.share(
                this,
                url,
                Constants.SHARE_DES,
                SHARE_MEDIA.WEIXIN_CIRCLE
            )
        }
        cancelTv.setOnClickListener {
            shareDialog!!.dismiss()
        }
        shareDialog!!.setContentView(root)
        shareDialog!!.show()
    }

    override fun isAlive(): Boolean {
        return !isFinishing
    }

    override fun initData() {
        mPresenter = InviteFriendsPresenter(this)
        mPresenter.getData(0)
        mPresenter.getBgImage()
        tvCode.text = PreferenceTool.getString("invite_code")

    }

    // An empty image URL falls back to the bundled bg_invite_friend picture, so the header is
    // never blank.
    override fun setBgImg(img: String) {
        if (StringUtil.isNotEmpty(img)) {
            GlideHelper.loadWithCenterCrop(this, img, ivTop)
        } else {
            ivTop.setImageResource(R.mipmap.bg_invite_friend)
        }

    }

    override fun showLoadingView(active: Boolean) {
        mRefreshLayout.isRefreshing = active
    }

    // The error and empty states both only hide the list, because this screen has no separate
    // error or empty layout.
    override fun showErrorView(active: Boolean) {
        recyclerView.visibility = if (active) View.GONE else View.VISIBLE
    }

    override fun showEmptyView(active: Boolean) {
        recyclerView.visibility = if (active) View.GONE else View.VISIBLE
    }

    override fun showContentView(active: Boolean) {
        recyclerView.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun setNewData(data: List<*>) {
        // The unchecked cast to MutableList<Nothing> only satisfies the adapter's generic type.
        // Nothing checks the elements at runtime, so the presenter must send items the adapter can
        // bind.
        mAdapter.setNewData(data as MutableList<Nothing>?)
    }

    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<Nothing>)
    }

    override fun noMoreData() {
        mAdapter.loadMoreEnd()
    }

    override fun loadMoreFailed() {
        mAdapter.loadMoreFail()
    }

    override fun onLoadMoreComplete() {
        mAdapter.loadMoreComplete()
    }

    override fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = InviteFriendsAdapter(R.layout.item_invite_friends, arrayListOf())
        recyclerView.adapter = mAdapter
    }


    // 0 is the argument used for the first load and for pull-to-refresh, and 1 is the one used for
    // load-more.
    override fun onRefresh() {
        mPresenter.getData(0)

    }

    override fun onLoadMoreRequested() {
        mPresenter.getData(1)

    }
}

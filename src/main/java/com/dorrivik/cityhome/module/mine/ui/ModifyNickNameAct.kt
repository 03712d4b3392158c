/*
 * Edits the user's nickname. onCreate runs initView, initData and initListener in that order, so
 * the presenter exists before the submit listener can fire. Submit hands the trimmed text to the
 * presenter, which reports back through showLoadingDialog, showLoginResult and modifySuccess. On
 * success the new name is broadcast as EventUpdateNickName and the screen closes 200 ms later. The
 * text watcher keeps the submit button and the character count in step with the input.
 */
package com.dorrivik.cityhome.module.mine.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.event.EventUpdateNickName
import com.dorrivik.cityhome.module.mine.contract.ModifyNickNameContract
import com.dorrivik.cityhome.module.mine.presenter.ModifyNickNamePresenter
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import com.dorrivik.cityhome.utils.RxBus
import com.dorrivik.cityhome.utils.RxTimerUtils

import kotlinx.android.synthetic.main.act_modify_nick_name.*

class ModifyNickNameAct : BaseActivity(), ModifyNickNameContract.View,
        TextWatcher {

    private lateinit var mPresenter: ModifyNickNameContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_modify_nick_name)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    // Reports false as soon as finish() has been called.
    override fun isAlive(): Boolean {
        return !isFinishing
    }

    override fun showLoadingDialog(show: Boolean) {
        if (show) {
            LoadingDialogUtils.getInstance().showDialog(supportFragmentManager, "修改中...")
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    override fun showLoginResult(status: Int, msg: String) {
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }

    override fun modifySuccess(nickName: String) {
        RxBus.getDefault().send(EventUpdateNickName(nickName))
        // The broadcast goes out first; the screen finishes 200 ms later, and the shared timer is
        // then cancelled.
        RxTimerUtils.getInstance().delayToDoWithMillis(200) {
            finish()
            RxTimerUtils.getInstance().cancel()
        }
    }

    override fun initView() {
        showNavigationIcon()
        setTitle("修改昵称", 1)
    }

    override fun initData() {
        mPresenter = ModifyNickNamePresenter(this)
    }

    override fun initListener() {
        setNavigationClickListener { finish() }
        mEdtContent.addTextChangedListener(this)
        // Leading and trailing spaces are removed, so "  Tom " is submitted as "Tom".
        mTvSubmit.setOnClickListener { mPresenter.modifyInfo(mEdtContent.text.toString().trim()) }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Blank input such as "   " disables submit, because only the trimmed text counts.
        mTvSubmit.isEnabled = !TextUtils.isEmpty(s!!.toString().trim())
        setEdtCount()
    }

    private fun setEdtCount() {
        // The count is the trimmed length put into the format resource; "  ab " counts as 2.
        mTvCount.text = String.format(getString(R.string.mine_info_modify_sign_format), mEdtContent.text.toString().trim().length)
    }
}

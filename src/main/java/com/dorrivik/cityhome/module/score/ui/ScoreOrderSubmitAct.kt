/*
 * Confirms the redemption of one points-mall item. The item arrives as a Serializable extra and is
 * drawn once in initData, which also creates the presenter and asks it for the default address and
 * the remaining points. Results come back through the IView overrides: setAddress and setScore
 * fill the screen, and onExchange opens the success screen. mAddressId is the state that controls
 * submitting. It is set by setAddress or by EventAddressDefault events on RxBus, and cleared by
 * onAddAddress. onCreate must run initData before initListener, because the submit click uses
 * mPresenter, which initData creates.
 */
package com.dorrivik.cityhome.module.score.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.AddressBean
import com.dorrivik.cityhome.bean.ScoreGoodsDetailsBean
import com.dorrivik.cityhome.event.EventAddressDefault
import com.dorrivik.cityhome.module.mine.ui.GoodsAddressAct
import com.dorrivik.cityhome.module.score.contract.ScoreOrderSubmitContract
import com.dorrivik.cityhome.module.score.presenter.ScoreOrderSubmitPresenter
import com.dorrivik.cityhome.utils.GlideHelper
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import com.dorrivik.cityhome.utils.RxBus

import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.act_score_order_submit.*

/**
 * 积分商城 积分订单提交
 */
class ScoreOrderSubmitAct : BaseActivity(), ScoreOrderSubmitContract.IView {

    // lateinit; it is only valid after initData runs, so any call that reaches it before onCreate
    // finishes would throw.
    private lateinit var mPresenter: ScoreOrderSubmitContract.IPresenter
    private var mScoreDetails: ScoreGoodsDetailsBean? = null
    private var mGoodsId: String? = null
    private var mNum: String = "1"
    private var mCurrentScore: String? = null
    private var mAddressId: String? = null
    // Assigned in initListener and disposed in onDestroy, so bus events stop reaching this
    // screen's views once it is destroyed.
    private lateinit var mDisposable:Disposable
    companion object {
        /**
         * The bean goes in under the key "data", and initData reads it back with
         * getSerializableExtra under the same key, so the two keys must match.
         */
        fun start(context: Context,mScoreDetails:ScoreGoodsDetailsBean) {
            val starter = Intent(context, ScoreOrderSubmitAct::class.java)
                .putExtra("data",mScoreDetails)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_score_order_submit)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    override fun setScore(score: String) {
        mCurrentScore = score
        tvTotalScore.text = "当前剩余积分：$score"
        // Submitting is allowed only with a positive balance: "0" disables the button and "120"
        // enables it.
        mTvSubmit.isEnabled = score.toInt() > 0
    }

    override fun setAddress(address: AddressBean?) {
        // A null address goes to onAddAddress, which shows the add button and leaves mAddressId
        // null until an address arrives.
        if (address == null) return onAddAddress()
        rlAddress.visibility = View.VISIBLE
        mAddressId = address.addressId
        tvAddress.text = address.address
        // Only address.address is shown here, while the bus handler joins province, city, area and
        // address.
        tvContract.text = address.name+" "+address.phone
    }

    override fun onExchange() {
        // The flag passed here is true, and this screen is not finished, so it stays underneath
        // the status screen.
        OrderSubmitStatusAct.start(this,"恭喜您兑换成功","查看订单",true)
    }

    // Swaps the address row for the add button and clears mAddressId.
    override fun onAddAddress() {
        mTvAdd.visibility = View.VISIBLE
        rlAddress.visibility = View.GONE
        mAddressId = null

    }

    // Returns false once finish() has been called.
    override fun isAlive() = !isFinishing

    override fun showLoadingDialog(active: Boolean) {
        if (active) {
            LoadingDialogUtils.getInstance().showDialog(supportFragmentManager)
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    override fun showLoadingResult(status: Int, msg: String?) {
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)

    }

    override fun initView() {
        showNavigationIcon()
        setTitle("确定订单",1)
    }

    override fun initData() {
        // The non-null cast and the !! on the next lines need the "data" extra that start puts in;
        // opening this screen any other way fails here.
        mScoreDetails = intent.getSerializableExtra("data") as ScoreGoodsDetailsBean
        mGoodsId = mScoreDetails?.id
        initGoodsDetails(mScoreDetails!!)
        mPresenter = ScoreOrderSubmitPresenter(this)
        mPresenter.getDefaultAddress()
        mPresenter.getScore()
    }

    private fun initGoodsDetails(data: ScoreGoodsDetailsBean) {

        tvName.text = data.name
        tvType.visibility = View.GONE
        tvScore.text = "${data.price}分"
        // The count shown is fixed at one, to match the default mNum of "1" that is sent on
        // exchange.
        tvCount.text = "x 1"
        GlideHelper.loadCustomSize(this, data.thumbnail, ivMall)
    }

    override fun initListener() {
        setNavigationClickListener { finish() }
        //立即兑换
        mTvSubmit.setOnClickListener {
            // The address id comes from setAddress or from an EventAddressDefault, and tapping
            // before either does nothing. mNum stays "1", matching the fixed "x 1" shown.
            val addressId = mAddressId ?: return@setOnClickListener
            mPresenter.exchange(mGoodsId!!,addressId,mNum)
        }
        //添加地址
        mTvAdd.setOnClickListener {
            // Neither click reads an activity result, so a newly chosen address reaches this
            // screen only through the EventAddressDefault handling below.
            GoodsAddressAct.start(this)
        }
        rlAddress.setOnClickListener {
            GoodsAddressAct.start(this)
        }

        /**
         * 事件
         */
        mDisposable = RxBus.getDefault().toObservable().subscribe {
            if (it is EventAddressDefault) {
                // A null address means none is left, so the add button shows again.
                if (it.data == null) return@subscribe onAddAddress()
                mTvAdd.visibility = View.GONE
                rlAddress.visibility = View.VISIBLE
                val data = it.data
                // The parts are joined with no separator: province "A", city "B", area "C" and
                // address "D" show as "ABCD".
                tvAddress.text = data.province + data.city + data.area + data.address
                tvContract.text = it.data.name + "  " + it.data.phone
                mAddressId = it.data.addressId

            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isDisposed check keeps dispose from running a second time when the subscription has
        // already ended.
        if (!mDisposable.isDisposed){
            mDisposable.dispose()
        }
    }
}

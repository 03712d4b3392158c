/*
 * Lists a shop's goods with a search box and lets the user put one of them into a live room. The
 * intent extras are read once in initData, and that method then makes the presenter and loads the
 * first list. Every search sends mKeywords, which editing keeps current. Tapping rtUp on a row
 * saves that goods item and opens GoodsUpDialog. The index chosen there goes to upGoods, and on
 * upSuccess the saved item is posted on RxBus as EventLiveAddGoods.
 */
package com.dorrivik.cityhome.module.mall.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.belrovio.SoftKeyBoardUtils
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.GoodsBean
import com.dorrivik.cityhome.bean.LiveGoodsBean
import com.dorrivik.cityhome.event.EventLiveAddGoods
import com.dorrivik.cityhome.module.mall.adapter.GoodsUpAdapter
import com.dorrivik.cityhome.module.mall.contract.GoodsUpContract
import com.dorrivik.cityhome.module.mall.presenter.GoodsUpPresenter
import com.dorrivik.cityhome.utils.RxBus
import com.dorrivik.cityhome.utils.RxTimerUtils
import com.dorrivik.cityhome.view.pop.GoodsUpDialog
import com.ruffian.library.widget.REditText
import kotlinx.android.synthetic.main.act_goods_up.*

class GoodsUpAct : BaseActivity(), GoodsUpContract.IView, TextWatcher, TextView.OnEditorActionListener {

    companion object {
        /**
         * Puts in all three extras that initData later reads with !!, so opening the screen any
         * other way can crash there.
         */
        fun start(context: Context, keywords: String, roomId: String, shopId: String) {
            val intent = Intent(context, GoodsUpAct::class.java)
            intent.putExtra("keywords", keywords)
            intent.putExtra("roomId", roomId)
            intent.putExtra("shopId", shopId)
            context.startActivity(intent)
        }
    }

    private var mKeywords: String? = null
    private var mRoomId: String? = null
    private var mShopId: String? = null
    // These hold the id and bean of the row tapped last. The dialog callback and upSuccess read
    // them later, so a second tap before the upload finishes replaces them.
    private var mGoodsId: String? = null

    private lateinit var mAdapter: GoodsUpAdapter
    private lateinit var mPresenter: GoodsUpContract.IPresenter

    private var mGoodsBean: LiveGoodsBean? = null

    // initView must run before initListener, because the listeners are attached to the lateinit
    // mAdapter that initView creates.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_goods_up)
        initView()
        initData()
        initListener()
    }

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = GoodsUpAdapter(R.layout.item_goods_up, ArrayList())
        mRecyclerView.adapter = mAdapter
    }

    override fun initListener() {
        ivLeft.setOnClickListener { finish() }
        mEtSearch.addTextChangedListener(this)
        mEtSearch.setOnEditorActionListener(this)
        // Searches with the stored keywords instead of reading the field; afterTextChanged keeps
        // them current.
        mRtSearch.setOnClickListener { mPresenter.getData(0, mShopId!!, mKeywords!!) }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.rtUp -> {
                    val data = mAdapter.data[position]
                    // Copies the tapped GoodsBean into a LiveGoodsBean and turns sales, stock and
                    // virtual sales into strings.
                    val bean = LiveGoodsBean(data.id, data.name, data.pintuanPeople, data.price,
                            data.sales.toString(), data.stock.toString(), data.thumbnail, "1", data.xuniSales.toString())
                    mGoodsBean = bean
                    mGoodsId = bean.goodsId
                    goodsUpDialog()
                }
            }
        }
    }

    /*上架弹窗*/
    private fun goodsUpDialog() {
        val builder = GoodsUpDialog.Builder(this)
                .setOnCancelConfirmListener(object : GoodsUpDialog.OnGoodsIndexListener {
                    override fun setOnGoodsIndexListener(index: Int) {
                        // The dialog gives only the chosen index; the room and goods id come from
                        // the fields set when the row was tapped.
                        mPresenter.upGoods(mRoomId!!, mGoodsId!!, index)
                    }
                }).create()
        builder.showAtLocation(mRecyclerView, Gravity.NO_GRAVITY, 0, 0)
    }

    override fun isAlive(): Boolean {
        return !isFinishing
    }

    override fun initData() {
        mKeywords = intent.getStringExtra("keywords")
        mRoomId = intent.getStringExtra("roomId")
        mShopId = intent.getStringExtra("shopId")
        mPresenter = GoodsUpPresenter(this)
        mPresenter.getData(0, mShopId!!, mKeywords!!)
    }

    // Of the four state callbacks, only showContentView has an effect on this screen; the loading,
    // error and empty ones do nothing.
    override fun showLoadingView(active: Boolean) {
    }

    override fun showErrorView(active: Boolean) {
    }

    override fun showEmptyView(active: Boolean) {
    }

    override fun showContentView(active: Boolean) {
        mRecyclerView.visibility = if (active) View.VISIBLE else View.GONE

    }

    override fun upSuccess() {
        ToastUtils.showShort("上架成功")
        // After a one-unit delay on the shared timer, this sets the saved bean's type to "1" and
        // broadcasts it. The timer is cancelled inside the callback, so the callback fires once.
        RxTimerUtils.getInstance().delayToDo(1) {
            mGoodsBean!!.type = "1"
            RxBus.getDefault().send(EventLiveAddGoods(mGoodsBean!!))
            RxTimerUtils.getInstance().cancel()
        }
    }

    override fun setNewData(data: List<*>) {
        // The presenter passes untyped lists, and the cast assumes they hold GoodsBean items,
        // which the rtUp handler reads.
        mAdapter.setNewData(data as MutableList<GoodsBean>)
    }

    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<GoodsBean>)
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

    override fun afterTextChanged(s: Editable?) {
        // Keeps mKeywords trimmed as the user types, so the search button uses the latest text.
        mKeywords = s.toString().trim()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the keyboard search action is consumed; any other action returns false, so the
        // framework handles it.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            return toSearch(v!!.text.toString().trim())
        }
        return false
    }

    // Stores the query, then after the timer delay closes the keyboard and reloads with a first
    // argument of 0. Returning true marks the action as handled.
    private fun toSearch(search: String): Boolean {
        mKeywords = search
        RxTimerUtils.getInstance().delayToDo(1, {
            SoftKeyBoardUtils.closeSoftKeyBoard(this, findViewById<REditText>(R.id.mEtSearch))
            mPresenter.getData(0, mShopId!!, mKeywords!!)
            RxTimerUtils.getInstance().cancel()
        })
        return true
    }


}

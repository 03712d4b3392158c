/*
 * Lists the user's delivery addresses with pull-to-refresh and paged load-more, and lets the user
 * pick a default. onCreate builds the adapter, creates GoodsAddressPresenter and asks it for the
 * first page, then wires the listeners. The presenter reports back through the IView methods,
 * which drive the adapter and the loading, error, empty and content views. Tapping a default
 * control stores the row in mPosition and asks the presenter to save it. setDefaultAddress then
 * updates the rows, broadcasts the choice on RxBus and closes the screen. An EventAddressRefresh
 * received on RxBus reloads the list.
 */
package com.dorrivik.cityhome.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.AddressListBean
import com.dorrivik.cityhome.event.EventAddressDefault
import com.dorrivik.cityhome.event.EventAddressRefresh
import com.dorrivik.cityhome.module.mine.adapter.AddressAdapter
import com.dorrivik.cityhome.module.mine.contract.GoodsAddressContract
import com.dorrivik.cityhome.module.mine.presenter.GoodsAddressPresenter
import com.dorrivik.cityhome.utils.RxBus

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.act_goods_address.*

class GoodsAddressAct: BaseActivity(),GoodsAddressContract.IView,SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var mPresenter:GoodsAddressContract.IPresenter
    private lateinit var mAdapter:AddressAdapter
    // This is assigned in initListener and read in onDestroy, so initListener must run during
    // onCreate.
    private lateinit var mDisposable: Disposable
    // Holds the row whose default change is pending. It is -1 until a default control is tapped,
    // and setDefaultAddress indexes the list with it.
    private var mPosition=-1

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, GoodsAddressAct::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_goods_address)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    // Only one row ends up marked "1". With three rows and row 1 the default, choosing row 2
    // leaves "0","0","1". The whole list is redrawn because two rows can change.
    override fun setDefaultAddress() {
        for (i in 0 until mAdapter.data.size){
            mAdapter.data[i].ifDefault="0"
        }
        mAdapter.data[mPosition].ifDefault="1"
        mAdapter.notifyDataSetChanged()
        RxBus.getDefault().send(EventAddressDefault(mAdapter.data[mPosition]))
        finish()
    }

    override fun showLoadingView(active: Boolean) {
        mRefreshLayout.isRefreshing=active
    }

    override fun showErrorView(active: Boolean) {
        mErrorLayout.visibility=if(active){View.VISIBLE}else{View.GONE}
    }

    override fun showEmptyView(active: Boolean) {
        mEmptyView.text = "暂无添加收货地址"
        mEmptyView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        mEmptyLayout.visibility=if(active){View.VISIBLE}else{View.GONE}
    }

    override fun showContentView(active: Boolean) {
        mRecyclerView.visibility=if(active){View.VISIBLE}else{View.GONE}
    }

    // After each first page, this broadcasts the current default, or null when no row has
    // ifDefault "1".
    override fun setNewData(data: List<*>){
        mAdapter.setNewData(data  as MutableList<AddressListBean.Data>)
        RxBus.getDefault().send(EventAddressDefault(getDefaultAddress()))
    }

    // Appends a later page, and unlike setNewData it sends no default event.
    override fun addData(data: List<*>) {
        mAdapter.addData(data  as MutableList<AddressListBean.Data>)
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
        setTitle("我的地址",1)
        showNavigationIcon()
        mAdapter= AddressAdapter(R.layout.item_goods_address,ArrayList())
        mRecyclerView.layoutManager=LinearLayoutManager(this)
        mRecyclerView.adapter=mAdapter
    }

    override fun initData() {
        mPresenter=GoodsAddressPresenter(this)
        onRefresh()
    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this,mRecyclerView)
        setNavigationClickListener(View.OnClickListener { finish() })
        // The subscription lasts until onDestroy, and any event type other than
        // EventAddressRefresh is ignored.
        mDisposable=RxBus.getDefault().toObservable().subscribe {
            if(it is EventAddressRefresh){
                onRefresh()
            }
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->

            when(view.id){
                R.id.edit->{//编辑
                    // Edit passes 1 with the tapped row, while the add button below passes 2 with
                    // no row.
                    UpdateGoodsAddressAct.start(this,1,mAdapter.data[position])
                }
                R.id.cbDefault,R.id.tvDefault->{//设置默认地址
                    // This must be set before the request, since the presenter's later call to
                    // setDefaultAddress reads it.
                    mPosition=position
                    mPresenter.setDefaultAddress(mAdapter.data[position].addressId)
                }
            }
        }

        mTvSubmit.setOnClickListener{//添加收货地址
            UpdateGoodsAddressAct.start(this,2)
        }
    }

    /**获取默认地址*/
    private fun getDefaultAddress():AddressListBean.Data?{
        // Returns the first row marked "1", or null for an empty list or when no row matches.
        var data:AddressListBean.Data?=null
        for (i in 0 until mAdapter.data.size) {
            if(mAdapter.data[i].ifDefault=="1"){
                data=mAdapter.data[i]
                break
            }
        }
        return data
    }

    override fun isAlive(): Boolean {
        // Returns false once finish has been called.
        return !this.isFinishing
    }

    override fun onDestroy() {
        super.onDestroy()
        if(!mDisposable.isDisposed){
            mDisposable.dispose()
        }
    }

    override fun onRefresh() {
        // 0 is passed on refresh and 1 on load-more, as in onLoadMoreRequested below.
        mPresenter.getData(0)
    }

    override fun onLoadMoreRequested() {
        mPresenter.getData(1)
    }

}

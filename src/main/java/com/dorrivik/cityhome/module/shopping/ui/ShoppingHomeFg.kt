/*
 * Shows the shopping cart as a list of shops, where each CartBean holds that shop's goods in
 * dataList, and lets the user select goods, delete a shop's entries and go on to order submission.
 * Loading goes through the presenter: lazyLoadData, pull-to-refresh, EventShoppingHomeRefresh and
 * a successful delete all call onRefresh, and the results come back through the IView callbacks,
 * with setNewData replacing the list. Selection is stored only in each goods item's isChecked
 * flag, and the totals are derived from those flags, so they must be recomputed after each change
 * the fragment handles. initView must run before initListener, because the listeners use mAdapter.
 */
package com.dorrivik.cityhome.module.shopping.ui

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.belrovio.BigDecimalUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseLazyFragment
import com.dorrivik.cityhome.bean.CartBean
import com.dorrivik.cityhome.event.EventCartCountEdit
import com.dorrivik.cityhome.event.EventCartRefresh
import com.dorrivik.cityhome.event.EventShoppingHomeRefresh
import com.dorrivik.cityhome.module.mall.ui.MallOrderSubmitAct
import com.dorrivik.cityhome.module.shopping.adapter.ShopCartAdapter
import com.dorrivik.cityhome.module.shopping.contract.ShopHomeFgContract
import com.dorrivik.cityhome.module.shopping.presenter.ShopCartPresenter
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import com.dorrivik.cityhome.utils.RxBus
import com.dorrivik.cityhome.view.pop.CommonPopDialog
import com.dorrivik.cityhome.view.pop.OnCommonConfirmClickListener

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_shopping_home.*
import kotlinx.android.synthetic.main.common_empty_layout.mEmptyView

import java.util.ArrayList

class ShoppingHomeFg : BaseLazyFragment(), ShopHomeFgContract.IView, SwipeRefreshLayout.OnRefreshListener {

    private lateinit var mAdapter: ShopCartAdapter
    private lateinit var mPresenter: ShopHomeFgContract.IPresenter

    /**
     * Mirrors the select-all box; isAllChecked() also overwrites it, so the click toggle starts
     * from the last state the items were checked against.
     */
    private var isAllChecked = false
    private var mTotalCount: Int = 0
    /**
     * Holds the sum of the checked goods' prices, rounded by computeTotalCountAndPrice; it is a
     * Float, so the label shows Float's toString form.
     */
    private var mTotalPrice = 0f
    /**
     * Assigned in initListener and disposed in onDestroyView; as a lateinit, it throws in
     * onDestroyView if initListener never ran.
     */
    private lateinit var mDisposable: Disposable

    override fun getLayout(): Int {
        return R.layout.fragment_shopping_home
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindFragment(view)
    }

    override fun initData() {
        // The presenter exists only from here on, so onRefresh or updateGoodsNum called earlier
        // would throw on the lateinit.
        mPresenter = ShopCartPresenter(this)
        cbAllCheck.isChecked = isAllChecked
    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshListener(this)

        // 全选列表
        cbAllCheck.setOnClickListener {
            // Flips the stored flag rather than reading the box. Example: with 1 of 3 goods
            // checked and the flag false, a click sets all 3 checked and the count becomes the sum
            // of their num values.
            isAllChecked = !isAllChecked
            cbAllCheck.isChecked = isAllChecked
            switchAllCheckedStatus(isAllChecked)
            computeTotalCountAndPrice()
            tvTotalCount.text = "共${mTotalCount}件"
            tvTotalPrice.text = "¥ $mTotalPrice"
        }

        // 点击结算
        btnBuy.setOnClickListener {
            // mTotalCount is recomputed on the select-all click, on EventCartRefresh and on new
            // data, so this check uses the last computed value.
            if (mTotalCount == 0) return@setOnClickListener
            // mutableListOf creates an ArrayList on the JVM, so this cast succeeds; the list holds
            // only the checked goods, grouped by shop.
            var cartList = getCartList() as ArrayList<CartBean>
            MallOrderSubmitAct.start(requireContext(), cartList, "1")
        }

        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvShop -> {
                    ShoppingHomeAct.start(requireContext(), mAdapter.data[position].shopId)
                }
                R.id.ivDelete -> {
                    showDeleteCartDialog(position)
                }
            }
        }

        // 接收rxbus事件
        mDisposable = RxBus.getDefault().toObservable().subscribe {
            when(it) {
                is EventCartRefresh -> {
                    // Re-derives the select-all box from the items' flags, then refreshes both
                    // labels.
                    cbAllCheck.isChecked = isAllChecked()
                    computeTotalCountAndPrice()
                    tvTotalCount.text = "共${mTotalCount}件"
                    tvTotalPrice.text = "¥ $mTotalPrice"
                }
                is EventCartCountEdit -> {
                    // The count is sent to the presenter only if the cartId matches a goods id in
                    // the current list; edits for other ids are dropped.
                    updateGoodsNum(it.cartId, it.count.toString())
                }
                is EventShoppingHomeRefresh -> {
                    onRefresh()
                }
            }
        }
    }

    /**
     * The parameter gets EventCartCountEdit.cartId. The presenter is called when an item has
     * that id, and it stops at the first match.
     */
    private fun updateGoodsNum(goodsId: String, num : String) {
        for (i in mAdapter.data.indices) {
            val cartBean = mAdapter.data[i]
            for (k in cartBean.dataList.indices) {
                if (goodsId == cartBean.dataList[k].id) {
                    mPresenter.updateCartNum(goodsId, num)
                    return
                }
            }
        }
    }

    override fun initView() {
        setTitle("购物车", 1)
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Starts with an empty list, which setNewData replaces after each load.
        mAdapter = ShopCartAdapter(R.layout.item_shopping_home, arrayListOf())
        mRecyclerView.adapter = mAdapter
    }

    override fun lazyLoadData() {
        onRefresh()
    }

    /**
     *  切换所有商品选中状态
     */
    private fun switchAllCheckedStatus(allChecked: Boolean) {
        for (i in mAdapter.data.indices) {
            val cartBean = mAdapter.data[i]
            for (j in cartBean.dataList.indices) {
                cartBean.dataList[j].isChecked = allChecked
            }
        }
        // A full refresh is used because every row's checkbox may have changed.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 获取所有选中的商品项
     */
    private fun getCartList(): MutableList<CartBean> {
        // Builds new CartBean objects that hold only the checked goods, sharing the same Goods
        // objects; shops with nothing checked are left out. Example: shop A with 2 of 3 checked
        // and shop B with none gives one CartBean holding those 2 goods.
        val cartList = mutableListOf<CartBean>()
        for (i in mAdapter.data.indices) {
            val cartBean = mAdapter.data[i]
            var checked = false
            for (j in cartBean.dataList.indices) {
                if (cartBean.dataList[j].isChecked) {
                    checked = true
                    break
                }
            }
            if (checked) {
                // 当前商店有选中的商品项
                // 1、该商店的itemList
                val goodsList = mutableListOf<CartBean.Goods>()
                for (k in cartBean.dataList.indices) {
                    if (cartBean.dataList[k].isChecked) {
                        goodsList.add(cartBean.dataList[k])
                    }
                }
                // 2、加入cartList
                cartList.add(
                    CartBean(
                        goodsList,
                        cartBean.shopId,
                        cartBean.shopLogo,
                        cartBean.shopName,
                        cartBean.note,
                        cartBean.coupons,
                        cartBean.couponId
                    )
                )
            }
        }
        return cartList
    }

    /**
     * 删除购物车数据
     */
    private fun showDeleteCartDialog(position: Int) {
        CommonPopDialog.Builder(requireContext())
            .setTitle("确认删除")
            .setCancelText("取消")
            .setConfirmText("删除")
            .setOnCommonConfirmClickListener(object :OnCommonConfirmClickListener {

                override fun onConfirm() {
                    // Deletes by the row's shopId, so the delete covers the whole shop entry, not
                    // a single goods item; success comes back through deleteSuccess, which
                    // reloads.
                    mPresenter.deleteData(mAdapter.data[position].shopId)
                }
            })
            .create().showAtLocation(mRefreshLayout, 0, 0, 0)
    }

    override fun onRefresh() {
        mPresenter.getData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 取消事件订阅，防止内存泄露
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
    }

    /**
     * 判断所有商品是否都勾选， true，显示全选；false显示未选
     */
    private fun isAllChecked(): Boolean {
        // Returns true when the list is empty or every shop has no goods, so an empty cart shows
        // the box as checked after EventCartRefresh.
        for (i in mAdapter.data.indices) {
            for ( k in mAdapter.data[i].dataList.indices) {
                if (!mAdapter.data[i].dataList[k].isChecked) {
                    isAllChecked = false
                    return false
                }
            }
        }
        isAllChecked = true
        return true
    }

    private fun computeTotalCountAndPrice() {
        var totalCount = 0
        var totalPrice = 0f

        for (i in mAdapter.data.indices) {
            val cartBean = mAdapter.data[i]
            for (j in cartBean.dataList.indices) {
                val merchandise = cartBean.dataList[j]
                if (merchandise.isChecked) {
                    // Count adds each checked item's num; the line price is price times num from
                    // BigDecimalUtils, converted to Float before summing. Example: price 12.50
                    // with num 2 adds 2 to the count and 25.0 to the total.
                    totalCount += merchandise.num
                    totalPrice += BigDecimalUtils.multiply(merchandise.price, "" + merchandise.num).toDouble().toFloat()
                }
            }
        }
        mTotalCount = totalCount
        // The sum is formatted with the ".00" pattern and converted back to Float, so the stored
        // value is what both labels show.
        mTotalPrice = BigDecimalUtils.formatDouble(totalPrice.toDouble(), ".00").toFloat()
    }

    override fun isAlive(): Boolean {
        // activity is checked first so requireActivity cannot throw when the fragment is detached.
        return activity != null && !requireActivity().isFinishing && isAdded
    }

    override fun showLoadingDialog(active: Boolean) {
        if (active) {
            // The dialog is shown in childFragmentManager, so it belongs to this fragment.
            LoadingDialogUtils.getInstance().showDialog(childFragmentManager)
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    override fun showLoadingResult(msg: String?, status: Int) {
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }

    override fun deleteSuccess() {
        onRefresh()
    }

    override fun showLoadingView(active: Boolean) {
        mRefreshLayout.isRefreshing = active
    }

    override fun showErrorView(active: Boolean) {
        mErrorLayout.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun showEmptyView(active: Boolean) {
        // Text and drawables are reset on every call, including when the view is being hidden.
        mEmptyView.text = "购物车暂无商品"
        mEmptyView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        mEmptyLayout.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun showContentView(active: Boolean) {
        mRecyclerView.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun setNewData(data: List<*>) {
        // New data starts with the all-select box off. The totals are recomputed from the new
        // data.
        mAdapter.setNewData(data as MutableList<CartBean>)
        // Both the box and the stored flag are reset together, so the next select-all click checks
        // every item.
        cbAllCheck.isChecked = false
        isAllChecked = false
        computeTotalCountAndPrice()
        tvTotalCount.text = "共${mTotalCount}件"
        tvTotalPrice.text = "¥ $mTotalPrice"
    }

    /**
     * The paging callbacks do nothing here; the list changes only through setNewData.
     */
    override fun addData(data: List<*>) {
    }

    override fun loadMoreFailed() {
    }

    override fun noMoreData() {
    }

    override fun onLoadMoreComplete() {
    }
}

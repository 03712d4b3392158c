/*
 * An order confirmation screen opened either for one goods item with a chosen spec or for a list
 * of cart shop groups, chosen by the orderFrom extra ("2" single goods, "1" cart). onCreate builds
 * the list, reads the extras in initData, asks the presenter for the default address and computes
 * the totals. The presenter answers through the IView methods, which show the address or open the
 * pay screen. An RxBus subscription made in initListener takes coupon and address events from the
 * screens that this one opens, updates the shared fields and recomputes the totals, and onDestroy
 * disposes it.
 */
package com.dorrivik.cityhome.module.mall.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrovio.BigDecimalUtils
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.AddressBean
import com.dorrivik.cityhome.bean.CartBean
import com.dorrivik.cityhome.bean.GoodsDetailsBean
import com.dorrivik.cityhome.event.EventAddressDefault
import com.dorrivik.cityhome.event.EventCouponSuccess
import com.dorrivik.cityhome.module.mall.adapter.MallOrderSubmitAdapter
import com.dorrivik.cityhome.module.mall.contract.MallOrderContract
import com.dorrivik.cityhome.module.mall.presenter.MallOrderPresenter
import com.dorrivik.cityhome.module.mine.ui.GoodsAddressAct
import com.dorrivik.cityhome.module.score.ui.CouponAct
import com.dorrivik.cityhome.utils.GlideHelper
import com.dorrivik.cityhome.utils.RxBus
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.act_mall_order_submit.*

/**
 * 确认订单
 */
class MallOrderSubmitAct : BaseActivity(), View.OnClickListener, MallOrderContract.IView {
    // Created in initData, so initData must run before any submit click reaches onClick.
    private lateinit var mPresenter: MallOrderContract.IPresenter
    private lateinit var mAdapter: MallOrderSubmitAdapter

    // Set by setDefaultAddress or an address event and cleared when a null address arrives; submit
    // stops with a toast while it is null or empty.
    private var mAddressId: String? = null
    // The fields from here to mThumbnail are filled only when the goodsDetails extra is present,
    // and stay null for cart orders.
    private var mGoodsDetails: GoodsDetailsBean? = null
    private var mSpec: String? = null
    private var mSpecId: String? = null
    private var mPrice: String? = null
    private var mNum: String? = null
    private var mThumbnail: String? = null
    private var mOrderFrom: String? = null
    // Shop groups from the cart extra; initData writes each group's count, goods total and freight
    // total before handing the list to the adapter.
    private var mCartList: MutableList<CartBean>? = null

    // Written only by computeMoneyAndCount; mTotalCount is also sent as the quantity when a
    // single-goods order is created.
    private var mTotalMoney = 0f
    private var mTotalCount: Int = 0
    // Freight and coupon amounts for a single-goods order; mCoupon starts at "0" and is subtracted
    // from the total as a negative string.
    private var mYunFei: String? = null
    private var mCoupon: String? = null
    // -1 until a shop row's coupon picker is opened; a cart coupon event is then written to this
    // row.
    private var mCouponPosition: Int = -1//选择优惠卷的坐标

    // Assigned in initListener and disposed in onDestroy.
    private lateinit var mDisposable: Disposable

    companion object {
        /**
         * Entry for a single-goods order; initData reads these extras back under the same keys.
         */
        fun start(
            context: Context,
            goodsDetails: GoodsDetailsBean,
            spec: String,
            specId: String,
            price: String,
            num: String,
            thumbnail: String,
            orderFrom: String
        ) {
            val intent = Intent(context, MallOrderSubmitAct::class.java)
            intent.putExtra("goodsDetails", goodsDetails)
            intent.putExtra("spec", spec)
            intent.putExtra("specId", specId)
            intent.putExtra("price", price)
            intent.putExtra("num", num)
            intent.putExtra("thumbnail", thumbnail)
            intent.putExtra("orderFrom", orderFrom)
            context.startActivity(intent)
        }

        /**
         * Entry for a cart order; the list travels as a Serializable extra.
         */
        fun start(context: Context, cartList: ArrayList<CartBean>, orderFrom: String) {
            val intent = Intent(context, MallOrderSubmitAct::class.java)
            intent.putExtra("cartList", cartList)
            intent.putExtra("orderFrom", orderFrom)
            context.startActivity(intent)
        }

        /**
         * Compared with the orderFrom extra to pick the layout, the totals formula and the create
         * call.
         */
        const val ORDER_TYPE = "2" //商品订单
        const val CART_TYPE = "1" //购物车订单

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_mall_order_submit)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    override fun setData(data: List<String>) {

    }

    // The presenter calls this when there is no default address, so the add-address row is shown
    // instead of the contact row.
    override fun toAddAddress() {
        rlAddress.visibility = View.VISIBLE
        rlContract.visibility = View.GONE
    }

    override fun setDefaultAddress(data: AddressBean) {
        rlAddress.visibility = View.GONE
        rlContract.visibility = View.VISIBLE
        tvAddress.text = "${data.province}${data.city}${data.area}${data.address}"
        mAddressId = data.addressId
        tvUserInfo.text = "${data.name} ${data.phone}"
    }

    // ORDER_TYPE tells the pay screen that the number belongs to a single-goods order.
    override fun goodsOrderSuccess(orderNumber: String, orderPrice: String) {
        MallOrderPayAct.start(this, ORDER_TYPE, orderNumber, orderPrice)
    }

    // CART_TYPE tells the pay screen that the id belongs to a cart order.
    override fun cartOrderSuccess(orderId: String, orderPrice: String) {
        MallOrderPayAct.start(this, CART_TYPE, orderId, orderPrice)
    }

    override fun isAlive(): Boolean {
        return !isFinishing
    }

    override fun initView() {
        showNavigationIcon()
        setTitle("确认订单", 1)
        // The adapter starts empty and is filled only in the cart branch of initData.
        mAdapter = MallOrderSubmitAdapter(R.layout.item_mall_order_submit, mutableListOf())

        with(mRecyclerView) {
            layoutManager = LinearLayoutManager(this@MallOrderSubmitAct)
            adapter = mAdapter
        }
    }

    override fun initData() {
        mOrderFrom = intent.getStringExtra("orderFrom")
        if (intent.hasExtra("goodsDetails")) {
            mGoodsDetails = intent.getSerializableExtra("goodsDetails") as GoodsDetailsBean
            mSpec = intent.getStringExtra("spec")
            mSpecId = intent.getStringExtra("specId")
            mPrice = intent.getStringExtra("price")
            mNum = intent.getStringExtra("num")
            mThumbnail = intent.getStringExtra("thumbnail")
            // Freight comes from the goods details, and the coupon starts at "0", so the first
            // total has no discount.
            mYunFei = mGoodsDetails!!.youfei
            mCoupon = "0"
        }

        if (intent.hasExtra("cartList")) {
            mCartList = intent.getSerializableExtra("cartList") as MutableList<CartBean>
            // Each group sums its own items. For example, item A with price "10", num 2, yunfei
            // "3" and item B with price "5", num 1, yunfei "0" give count 3, goods 25 and freight
            // 3. Freight is added once per item and is not multiplied by num.
            for (i in 0 until mCartList!!.size) {
                var goodsTotal = 0f
                var freightTotal = 0f
                var count = 0
                for (j in 0 until mCartList!![i].dataList.size) {
                    val item = mCartList!![i].dataList[j]
                    count = count + item.num
                    // The BigDecimal product is turned into a Float, so the sum is kept in float
                    // precision.
                    val lineTotal = BigDecimalUtils.multiply(item.price, "${item.num}").toFloat()
                    goodsTotal = goodsTotal + lineTotal

                    freightTotal = BigDecimalUtils.add(freightTotal.toString(), item.yunfei).toFloat()
                }
                mCartList!![i].totalCount = count
                mCartList!![i].totalPrice = goodsTotal

                mCartList!![i].totalYunFei = freightTotal
            }
            mAdapter.setNewData(mCartList!!)
        }

        // orderFrom must be present, because the !! throws if the extra was not passed.
        if (ORDER_TYPE == mOrderFrom!!) { //商品订单
            mRecyclerView.visibility = View.GONE
            rlGoods.visibility = View.VISIBLE
        }

        if (CART_TYPE == mOrderFrom) { //购物车订单
            mRecyclerView.visibility = View.VISIBLE
            rlGoods.visibility = View.GONE
        }

        // Runs after mSpec, mPrice, mNum and mThumbnail are set, since initGoodsDetails reads them
        // directly.
        if (mGoodsDetails != null) {
            initGoodsDetails(mGoodsDetails!!)
        }

        mPresenter = MallOrderPresenter(this)
        mPresenter.getDefaultAddress()

        // Needs mOrderFrom and the adapter data set above, so it must stay the last step.
        computeMoneyAndCount()
    }

    /**
     * 初始化数据
     */
    @SuppressLint("SetTextI18n")
    private fun initGoodsDetails(data: GoodsDetailsBean) {
        tvStore.text = data.shopName
        tvName.text = data.name
        tvType.text = mSpec!!
        tvMoney.text = mPrice
        tvCount.text = "x $mNum"
        tvFreight.text = "¥ ${data.youfei}"
        tvCoupons.text = "- ¥$mCoupon"
        GlideHelper.loadCustomSize(this, data.shopLogo, ivStore)
        // Example: num "2", price "9.9", freight "5", coupon "0" gives 19.8 + 5 - 0 = 24.8.
        val tmpPrice = BigDecimalUtils.add(
            BigDecimalUtils.add(BigDecimalUtils.multiply(mNum, mPrice).toFloat().toString(), data.youfei).toFloat()
                .toString(), "-$mCoupon"
        ).toFloat()
        // These two views show the single-goods header totals, while computeMoneyAndCount writes
        // tvTotal and tvTotalCount.
        mTvTotal.text = "共$mNum" + "件 合计"
        totalPrice.text = "￥$tmpPrice"

        GlideHelper.loadCustomSize(this, mThumbnail, ivMall)
    }

    override fun initListener() {
        mTvSubmit.setOnClickListener(this)
        tvAdd.setOnClickListener(this)
        rlContract.setOnClickListener(this)
        tvCoupons.setOnClickListener(this)
        // Remembers which shop row asked for a coupon, so the later bus event updates that row.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvCoupon -> {
                    mCouponPosition = position
                    CouponAct.start(this, (mAdapter.data[position] as CartBean).shopId)
                }
            }
        }

        // Events can arrive for either order type, so each branch checks mOrderFrom before it
        // touches the state of that type.
        mDisposable = RxBus.getDefault().toObservable().subscribe { t: Any ->
            when (t) {
                is EventCouponSuccess -> {
                    // In a cart order, mCouponPosition stays -1 until a shop row's coupon is
                    // tapped, so coupon events arriving before that are ignored.
                    if (CART_TYPE == mOrderFrom && mCouponPosition == -1) return@subscribe
                    // For a single goods order the new amount replaces mCoupon, and the coupon id
                    // is stored on the goods details that go into createGoodsOrder.
                    if (ORDER_TYPE == mOrderFrom!!) { //商品订单
                        mCoupon = t.coupon
                        mGoodsDetails!!.couponId = t.couponId
                        tvCoupons.text = "- ￥${t.coupon}"
                    }

                    if (CART_TYPE == mOrderFrom!!) { //购物车订单
                        (mAdapter.data[mCouponPosition] as CartBean).coupons = t.coupon
                        //修改优惠卷id
                        (mAdapter.data[mCouponPosition] as CartBean).couponId = t.couponId
                        // Only the changed row is redrawn, and computeMoneyAndCount then reads the
                        // updated coupons from mAdapter.data.
                        mAdapter.notifyItemChanged(mCouponPosition)
                    }
                    computeMoneyAndCount()
                    // The single-goods header total is refreshed here from the recomputed
                    // mTotalMoney.
                    if (ORDER_TYPE == mOrderFrom) totalPrice.text = "￥$mTotalMoney"


                }

                is EventAddressDefault -> {
                    // A null address means none is left, so the add-address row is shown again and
                    // no id is kept.
                    if (t.data == null) {
                        rlAddress.visibility = View.VISIBLE
                        rlContract.visibility = View.GONE
                        mAddressId = null
                    } else {
                        rlAddress.visibility = View.GONE
                        rlContract.visibility = View.VISIBLE
                        tvAddress.text = "${t.data.province}${t.data.city}${t.data.area}${t.data.address}"
                        tvUserInfo.text = "${t.data.name}  ${t.data.phone}"
                        mAddressId = t.data.addressId
                    }
                }
            }
        }
    }

    /**
     * 计算总金额和总件数
     */
    @SuppressLint("SetTextI18n")
    private fun computeMoneyAndCount() {
        var totalMoney = 0f
        var totalCount = 0
        // The single-goods total is num times price, plus freight, minus coupon, computed in the
        // same way as in initGoodsDetails.
        if (ORDER_TYPE == mOrderFrom!!) { //商品订单
            totalCount = mNum!!.toInt()
            totalMoney = BigDecimalUtils.add(
                BigDecimalUtils.add(
                    BigDecimalUtils.multiply(
                        mNum, mPrice
                    ).toFloat().toString(), mYunFei
                ).toFloat().toString(), "-$mCoupon"
            ).toFloat()
        }
        if (CART_TYPE == mOrderFrom) { //购物车订单
            for (i in 0 until mAdapter.data.size) {
                val item = mAdapter.data[i] as CartBean
                totalCount += item.totalCount
                // Each group adds its goods total and freight, then subtracts its coupon if one is
                // set. A group with 25 goods, 3 freight and coupon "5" adds 23.
                totalMoney += BigDecimalUtils.add(
                    item.totalPrice.toString(), item.totalYunFei.toString()
                ).toFloat()
                if (!item.coupons.isNullOrEmpty()) {
                    totalMoney = BigDecimalUtils.add("${totalMoney}", "-${item.coupons}").toFloat()
                }
            }
        }
        // Both fields and the two bottom labels are replaced on every call, so repeated calls do
        // not stack.
        mTotalCount = totalCount
        mTotalMoney = totalMoney
        tvTotal.text = "$mTotalMoney"
        tvTotalCount.text = "共${mTotalCount}件"
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.mTvSubmit -> { //立即支付
                // Single-goods submit needs an address, goods details and a spec id. It returns
                // silently when the details or the spec id are missing.
                if (ORDER_TYPE == mOrderFrom!!) { //商品订单
                    if (mAddressId.isNullOrEmpty()) {
                        ToastUtils.showShort("请先选择地址")
                        return
                    }
                    if (mGoodsDetails == null) return
                    if (mSpecId.isNullOrEmpty()) return
                    mGoodsDetails!!.note = etNote.text.toString().trim()
                    // The note is copied onto the goods details before they are sent.
                    mPresenter.createGoodsOrder(mAddressId!!, mSpecId!!, mTotalCount.toString(), mGoodsDetails!!)
                }
                // Cart submit needs an address and a non-empty list, and it sends every group in
                // mCartList.
                if (CART_TYPE == mOrderFrom) { //购物车订单
                    if (mAddressId.isNullOrEmpty()) {
                        ToastUtils.showShort("请先选择地址")
                        return
                    }
                    if (mCartList == null) return
                    if (mCartList!!.isEmpty()) return
                    mPresenter.createCartOrder(mAddressId!!, mCartList!!)
                }
            }

            // The address screen reports its choice back through EventAddressDefault on the bus.
            R.id.tvAdd, R.id.rlContract -> { // 选择地址
                GoodsAddressAct.start(this)
            }

            R.id.tvCoupons -> { // 优惠劵
                // The header coupon row is used only in the single-goods layout, where
                // mGoodsDetails is set. Shop rows send their own tvCoupon taps through the
                // adapter listener.
                CouponAct.start(this, mGoodsDetails!!.shopId)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops bus events from reaching views after the screen is gone.
        if (!mDisposable.isDisposed) mDisposable.dispose()
    }

}

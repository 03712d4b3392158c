/*
 * Builds the mall home screen as a lazily loaded fragment: a banner, a four-column category grid,
 * three horizontal zone carousels and a two-column paged recommendation grid, with taps routed to
 * other screens. initListener uses the adapters created in initView, and lazyLoadData uses the
 * presenter created in initData, so those lateinit fields must be set before either runs.
 * lazyLoadData, also run by pull-to-refresh, sends the presenter's requests, and the presenter
 * answers through the IView callbacks below. Each zone header callback sends a further
 * getZoneGoods request for that zone's carousel. mBannerList keeps the banner entries so a tapped
 * banner position maps back to its item.
 */
package com.dorrivik.cityhome.module.mall.ui

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.belrovio.DensityUtil
import com.belrovio.StringUtil
import com.belrovio.Utils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseLazyFragment
import com.dorrivik.cityhome.bean.GoodsBean
import com.dorrivik.cityhome.bean.ShopIndexDataBean
import com.dorrivik.cityhome.bean.ShopIndexDataBean.GoodsType
import com.dorrivik.cityhome.bean.ShopIndexDataBean.Zhanweitu
import com.dorrivik.cityhome.common.CommonUrl
import com.dorrivik.cityhome.common.CommonWebActivity
import com.dorrivik.cityhome.module.mall.adapter.GoodsAdapter
import com.dorrivik.cityhome.module.mall.adapter.GoodsTypeAdapter
import com.dorrivik.cityhome.module.mall.adapter.MallHomeRecommendAdapter
import com.dorrivik.cityhome.module.mall.contract.MallHomeFgContract.IPresenter
import com.dorrivik.cityhome.module.mall.contract.MallHomeFgContract.IView
import com.dorrivik.cityhome.module.mall.presenter.MallHomePresenter
import com.dorrivik.cityhome.module.mine.ui.ApplyLoanAct
import com.dorrivik.cityhome.module.shopping.ui.ShoppingHomeAct
import com.dorrivik.cityhome.utils.GlideHelper
import com.dorrivik.cityhome.view.BannerImageLoader
import com.dorrivik.cityhome.view.GridSpaceItemDecoration
import com.youth.banner.BannerConfig
import kotlinx.android.synthetic.main.fragment_mall_home.*

class MallHomeFg : BaseLazyFragment(), IView,
    View.OnClickListener , SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{
    private lateinit var mGoodsAdapter: GoodsTypeAdapter
    private lateinit var mRecommendAdapter: MallHomeRecommendAdapter
    private lateinit var mTsAdapter: GoodsAdapter
    // Holds the last non-empty banner list; the banner click listener indexes it by position, so
    // it must stay in step with the images handed to the banner.
    private val mBannerList = ArrayList<ShopIndexDataBean.Lunbo>()
    private lateinit var mShAdapter: GoodsAdapter
    private lateinit var mHyAdapter: GoodsAdapter

    // Is true only while the activity exists and is not finishing, the fragment is added and its
    // view exists; activity is null-checked first so requireActivity cannot throw here.
    override fun isAlive(): Boolean {
        return activity != null && !requireActivity().isFinishing && isAdded && view != null
    }

    private lateinit var mPresenter: IPresenter

    override fun getLayout(): Int {
        return R.layout.fragment_mall_home
    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshListener(this)
        rtSearch.setOnClickListener(this)
        rlClassify.setOnClickListener(this)
        ivPt.setOnClickListener(this)
        ivMs.setOnClickListener(this)
        ivScore.setOnClickListener(this)
        rlTszq.setOnClickListener(this)
        rlHyzq.setOnClickListener(this)
        rlShzq.setOnClickListener(this)
        ptzq.setOnClickListener(this)
        mszq.setOnClickListener(this)
        jfsc.setOnClickListener(this)
        tczq.setOnClickListener(this)
        hyzq.setOnClickListener(this)
        shzq.setOnClickListener(this)
        zxgj.setOnClickListener(this)
        zxdk.setOnClickListener(this)
        // The id "-1" marks the "more" entry that setGoodsType appends, which opens the full
        // category list; any other entry opens its own category with id and name.
        mGoodsAdapter.setOnItemClickListener { _, _, position ->
            val goodsType = mGoodsAdapter.data[position] as GoodsType
            if (goodsType.id != "-1") {
                MallPrimaryClassifyAct.start(
                    requireContext(),
                    goodsType.id,
                    goodsType.name,
                    ""
                )
            } else {
                MallAllClassifyAct.start(requireContext())
            }
        }
        // A tap anywhere in this carousel opens the whole zone list with code "1", not the tapped
        // goods; the position is ignored.
        mTsAdapter.setOnItemClickListener { _, _, _ ->
            FeatureAndLiftAct.start(
                requireContext(),
                "1",
                "特产专区"
            )
        }
        // Opens the member zone through the category screen with code "1", while its goods were
        // loaded with zone code "5" in setHyView.
        mHyAdapter.setOnItemClickListener { _, _, _ ->
            MallPrimaryClassifyAct.start(
                requireContext(),
                "1",
                "会员专区"
            )
        }
        mShAdapter.setOnItemClickListener { _, _, _ ->
            FeatureAndLiftAct.start(
                requireContext(),
                "2",
                "生活专区"
            )
        }
        // Opens the tapped recommendation's detail, passing the same "6" code that
        // getRecommendGoods uses.
        mRecommendAdapter.setOnItemClickListener{ _, _, position ->
            MallSecKillDetailsAct.start(
                requireContext(),
                0,
                mRecommendAdapter.data[position].id,
                "6"
            )
        }
        // Ties paging to rvRecommend, so scrolling to its end calls onLoadMoreRequested.
        mRecommendAdapter.setOnLoadMoreListener(this, rvRecommend)
    }

    // The active flag is ignored; the recommendation block is shown on every call.
    override fun setContentView(active: Boolean) {
        llRecommend.visibility = View.VISIBLE
    }

    override fun initView() {
        // After 200 ms scrolls to y = 10; the ?. skips the scroll if the view can no longer be
        // found when the delayed action runs.
        nestedScrollView.postDelayed({
            nestedScrollView?.smoothScrollTo(0, 10)
        }, 200L)
        goodsRecyclerView.layoutManager = GridLayoutManager(context, 4)
        // Its column count of 4 matches the GridLayoutManager above; change both together.
        goodsRecyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                DensityUtil.dip2px(
                    context,
                    5f
                ),
                DensityUtil.dip2px(context, 0f),
                4,
                true
            )
        )
        mGoodsAdapter = GoodsTypeAdapter(R.layout.item_goods_type, ArrayList())
        goodsRecyclerView.adapter = mGoodsAdapter

        rvTszq.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mTsAdapter = GoodsAdapter(R.layout.adapter_mall_goods, ArrayList())
        mTsAdapter.bindToRecyclerView(rvTszq)
        mTsAdapter.openLoadAnimation()
        rvTszq.adapter = mTsAdapter

        rvHyzq.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mHyAdapter = GoodsAdapter(R.layout.adapter_mall_goods, ArrayList())
        mHyAdapter.bindToRecyclerView(rvHyzq)
        mHyAdapter.openLoadAnimation()
        rvHyzq.adapter = mHyAdapter

        rvShzq.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mShAdapter = GoodsAdapter(R.layout.adapter_mall_goods, ArrayList())
        mShAdapter.bindToRecyclerView(rvShzq)
        mShAdapter.openLoadAnimation()
        rvShzq.adapter = mShAdapter

        rvRecommend.layoutManager = GridLayoutManager(context, 2)
        rvRecommend.addItemDecoration(
            GridSpaceItemDecoration(
                DensityUtil.dip2px(
                    context,
                    12f
                ),
                DensityUtil.dip2px(context, 0f),
                2,
                true
            )
        )
        // Starts empty; setRecommendData and setNewData replace its items and addData appends
        // later pages.
        mRecommendAdapter = MallHomeRecommendAdapter(R.layout.adapter_mall_goods_recommend, arrayListOf())
        rvRecommend.adapter = mRecommendAdapter

        initBannerView()
    }

    override fun initData() {
        mPresenter = MallHomePresenter(requireContext(), this)
    }

    // Refresh reuses this, so a pull reloads every section; recommendations are requested with 0
    // here and 1 on load more.
    override fun lazyLoadData() {
        mPresenter.getData()
        mPresenter.getBanner()
        mPresenter.getUserInfo()
        mPresenter.getRecommendGoods("6", 0)
    }

    override fun showLoadingView(active: Boolean) {
        // The presenter's loading state drives the pull-to-refresh spinner.
        mRefreshLayout.isRefreshing = active
    }

    private fun initBannerView() {
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE)
        banner.setImageLoader(BannerImageLoader())
        banner.setIndicatorGravity(BannerConfig.CENTER)
        // Type "1" opens a web page, e.g. id 42 gives CommonUrl.url + "display/bannerHtml?id=42";
        // "2" opens the goods by goodsId; "3" opens the shop; any other type does nothing.
        banner.setOnBannerListener { position ->
            when (mBannerList[position].type) {
                "1" -> {// 网页详情
                    CommonWebActivity.start(
                        requireContext(),
                        CommonUrl.url + "display/bannerHtml?id=" + mBannerList[position].id,
                        "详情"
                    )
                }
                "2" -> {// 商品详情
                    MallSecKillDetailsAct.start(
                        requireContext(), 0, mBannerList[position].goodsId, ""
                    )
                }
                "3" -> {//跳转商家
                    ShoppingHomeAct.start(requireContext(), mBannerList[position].shopId)
                }
            }
        }
    }

    override fun onRefresh() {
        lazyLoadData()
    }

    override fun onClick(v: View?) {
        // Several ids share a branch: ivScore and jfsc both open the score mall with code "3", and
        // mszq and ptzq both open ZhuanQuAct.
        when(v!!.id) {
            R.id.hyzq -> {
                MallPrimaryClassifyAct.start(
                    requireContext(),
                    "1",
                    "会员专区"
                )
            }
            R.id.ivMs -> {
                MallSecKillAct.start(requireContext())
            }
            R.id.ivPt -> {
                GroupSpecialAct.start(requireContext())
            }
            R.id.ivScore,
            R.id.jfsc -> {
                FeatureAndLiftAct.start(requireContext(), "3", "积分商城")
            }
            R.id.mszq, R.id.ptzq -> {
                ZhuanQuAct.start(requireContext())
            }
            R.id.rtSearch -> {
                MallSearchAct.start(requireContext())
            }
            R.id.shzq -> {
                FeatureAndLiftAct.start(requireContext(), "2", "生活专区")
            }
            R.id.tczq -> {
                FeatureAndLiftAct.start(requireContext(), "1", "特产专区")
            }
            R.id.rlClassify -> {
                MallAllClassifyAct.start(requireContext())
            }
            R.id.zxdk -> Utils.toActivity(requireContext(), ApplyLoanAct::class.java)
            R.id.zxgj -> Utils.toActivity(requireContext(), DecorationHouseKeeperAct::class.java)
        }
    }

    override fun setMsg(content: String) {
        // Prefixes the presenter's message with a fixed label.
        tvRecommend.text = "消息快报 ｜ $content"
    }

    override fun setBanner(list: List<ShopIndexDataBean.Lunbo>) {
        // An empty list leaves the previous banner and mBannerList untouched.
        if (list.isEmpty()) return
        mBannerList.clear()
        mBannerList.addAll(list)
        val images = list.map { it.img }
        banner.setImages(images)
        // One empty title per image keeps the title count equal to the image count for the title
        // indicator style.
        val titles = ArrayList<String>()
        for (i in images.indices) {
            titles.add("")
        }
        banner.setBannerTitles(titles)
        banner.start()
        // The indicator is only made visible once the banner has data.
        circleIndicator.visibility = View.VISIBLE
    }

    override fun setGoodsType(list: MutableList<GoodsType>) {
        // Long lists are cut down and always end with a "more" entry
        if (list.size > 8) {
            // With 10 types, the first 7 are kept and "more" makes 8 cells, two full rows of four;
            // with 8 or fewer all are kept, so 8 types give 9 cells. Both branches add to the
            // passed list, since subList writes through to its backing list.
            val listType = list.subList(0, 7)
            listType.add(GoodsType("", "-1", "更多分类"))
            mGoodsAdapter.setNewData(listType)
        } else {
            list.add(GoodsType("", "-1", "更多分类"))
            mGoodsAdapter.setNewData(list)
        }
    }

    override fun setRecommendData(list: List<GoodsBean>) {
        mRecommendAdapter.setNewData(list)
    }

    override fun setPtView(data: Zhanweitu) {
        if (StringUtil.isNotEmpty(data.img)) {
            // A non-empty image goes to ptzq, while the fallback icon is set on ivPt.
            GlideHelper.loadUrl(requireContext(), data.img, ptzq)
        } else {
            ivPt.setImageResource(R.mipmap.icon_mall_pt)
        }
    }

    override fun setMsView(data: Zhanweitu) {
        if (StringUtil.isNotEmpty(data.img)) {
            GlideHelper.loadUrl(requireContext(), data.img, mszq)
        } else {
            ivMs.setImageResource(R.mipmap.icon_mall_ms)
        }
    }

    override fun setScoreView(data: Zhanweitu) {
        if (StringUtil.isNotEmpty(data.img)) {
            GlideHelper.loadUrl(requireContext(), data.img, jfsc)
        } else {
            ivScore.setImageResource(R.mipmap.icon_mall_score)
        }
    }

    override fun setZxgjView(data: Zhanweitu) {
        // No fallback here: with an empty image the view keeps whatever its layout shows.
        if (StringUtil.isNotEmpty(data.img)) {
            GlideHelper.loadUrl(requireContext(), data.img, zxgj)
        }
    }

    override fun setZxdkView(data: Zhanweitu) {
        if (StringUtil.isNotEmpty(data.img)) {
            GlideHelper.loadUrl(requireContext(), data.img, zxdk)
        }
    }

    override fun setTsView(data: Zhanweitu) {
        // Showing the header here, then requesting the zone's goods with code "1"; the life zone
        // uses "2" and the member zone "5".
        rlTszq.visibility = View.VISIBLE
        if (StringUtil.isNotEmpty(data.img)) {
            GlideHelper.loadUrl(requireContext(), data.img, tczq)
        } else {
            ivTszq.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.tszq_shape))
        }
        mPresenter.getZoneGoods("1")
    }

    override fun setShView(data: Zhanweitu) {
        rlShzq.visibility = View.VISIBLE
        if (StringUtil.isNotEmpty(data.img)) {
            GlideHelper.loadUrl(requireContext(), data.img, shzq)
        } else {
            ivShzq.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.shzq_shape))
        }
        mPresenter.getZoneGoods("2")
    }

    override fun setHyView(data: Zhanweitu) {
        rlHyzq.visibility = View.VISIBLE
        if (StringUtil.isNotEmpty(data.img)) {
            GlideHelper.loadUrl(requireContext(), data.img, hyzq)
        } else {
            ivHyzq.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.hyzq_shape))
        }
        mPresenter.getZoneGoods("5")
    }

    override fun setTszqData(list: List<GoodsBean>) {
        // Makes both header and carousel visible, so the goods appear even if the header callback
        // has not run.
        rlTszq.visibility = View.VISIBLE
        rvTszq.visibility = View.VISIBLE
        mTsAdapter.setNewData(list)
    }

    override fun setHyzqData(list: List<GoodsBean>) {
        rlHyzq.visibility = View.VISIBLE
        rvHyzq.visibility = View.VISIBLE
        mHyAdapter.setNewData(list)
    }

    override fun setShzqData(list: List<GoodsBean>) {
        rlShzq.visibility = View.VISIBLE
        rvShzq.visibility = View.VISIBLE
        mShAdapter.setNewData(list)
    }

    override fun setNewData(data: List<*>) {
        // Paging callbacks take untyped lists; the cast treats the first page as GoodsBean items
        // and replaces the grid.
        mRecommendAdapter.setNewData(data as MutableList<GoodsBean>)
    }

    override fun addData(data: List<*>) {
        // Appends a later page below the items already shown.
        mRecommendAdapter.addData(data as MutableList<GoodsBean>)
    }

    override fun noMoreData() {
        // Marks paging finished so the adapter stops asking for more.
        mRecommendAdapter.loadMoreEnd()
    }

    override fun loadMoreFailed() {
        // Puts the adapter's load-more footer into its failed state.
        mRecommendAdapter.loadMoreFail()
    }

    override fun onLoadMoreRequested() {
        // The fragment passes 1 every time and keeps no page number itself.
        mPresenter.getRecommendGoods("6", 1)
    }

    override fun onLoadMoreComplete() {
        // Ends the current load-more round so the adapter can request the next page.
        mRecommendAdapter.loadMoreComplete()
    }
}

/*
 * Declares the view and presenter pair for the mall home fragment, which receives banners, goods
 * types, a message, several goods zones, placeholder images and a paged recommend list. Unlike the
 * refresh contracts, this view extends BaseContractView and declares its own setNewData, addData
 * and load-more callbacks for the recommend list.
 */
package com.dorrivik.cityhome.module.mall.contract

import com.dorrivik.cityhome.base.BaseContractView
import com.dorrivik.cityhome.bean.GoodsBean
import com.dorrivik.cityhome.bean.ShopIndexDataBean

interface MallHomeFgContract {

    interface IView : BaseContractView {

        fun setBanner(list: List<ShopIndexDataBean.Lunbo>)

        fun setGoodsType(list: MutableList<ShopIndexDataBean.GoodsType>)

        fun setMsg(content: String)

        fun setShzqData(list: List<GoodsBean>)

        fun setHyzqData(list: List<GoodsBean>)
        fun setTszqData(list: List<GoodsBean>)

        /**
         * Each of the following setters takes a single ShopIndexDataBean.Zhanweitu.
         */
        fun setMsView(data: ShopIndexDataBean.Zhanweitu)

        fun setHyView(data: ShopIndexDataBean.Zhanweitu)

        fun setShView(data: ShopIndexDataBean.Zhanweitu)

        fun setTsView(data: ShopIndexDataBean.Zhanweitu)

        fun setZxdkView(data: ShopIndexDataBean.Zhanweitu)

        fun setZxgjView(data: ShopIndexDataBean.Zhanweitu)
        fun setScoreView(data: ShopIndexDataBean.Zhanweitu)
        fun setPtView(data: ShopIndexDataBean.Zhanweitu)

        /**
         * Toggles the main content area only; showLoadingView controls the loading indicator
         * separately.
         */
        fun setContentView(active: Boolean)

        fun showLoadingView(active: Boolean)

        /**
         * 推荐数据
         */
        fun setRecommendData(list: List<GoodsBean>)

        /**
         * 首次加载数据或者刷新
         */
        fun setNewData(data: List<*>)

        /**
         * 加载更多数据
         */
        fun addData(data: List<*>)

        /**
         * 加载更多结束
         */
        fun onLoadMoreComplete()

        /**
         * 没有更多数据了
         */
        fun noMoreData()

        /**
         * 加载更多数据失败
         */
        fun loadMoreFailed()
    }

    interface IPresenter {

        fun getUserInfo()
        fun getData()

        fun getBanner()

        /**
         * Takes a zone type string, while the view declares a separate setter for each zone's
         * goods list.
         */
        fun getZoneGoods(type: String)

        /**
         * @param status 0-下拉刷新或初始加载;1-向上滑动、点击加载更多
         */
        fun getRecommendGoods(type: String, status: Int)
    }
}

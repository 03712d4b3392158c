/*
 * Declares the view and presenter pair for a refreshable, paged list that a type and a sort type
 * filter.
 */
package com.dorrivik.cityhome.module.mall.contract

import com.dorrivik.cityhome.base.BaseRefreshContractView

interface FeatureAndLiftContract {


    interface IView : BaseRefreshContractView


    interface IPresenter {

        /**
         * 加载数据
         * @param status 0-下拉刷新或初始加载;1-向上滑动、点击加载更多
         */
        fun getData(status: Int, type: String, sortType: String)
    }
}

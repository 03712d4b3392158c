/*
 * Defines the view and presenter for MinePresenter, which fetches a MyInfoBean and hands it to
 * setData.
 */
package com.dorrivik.cityhome.module.mine.contract

import com.dorrivik.cityhome.bean.MyInfoBean

interface MineContract {

    interface IView {
        fun setData(data: MyInfoBean)
        fun showLoadingView(isShowLoading: Boolean)
    }

    interface IPresenter {
        fun getData()
    }
}

/*
 * Pairs the coupon screen's view and presenter. The presenter pages shop or user coupons, with
 * status 0 to refresh and 1 to load more, and reports claim results back.
 */
package com.dorrivik.cityhome.module.score.contract

import com.dorrivik.cityhome.base.BaseRefreshContractView

interface CouponContract {
    interface IView:BaseRefreshContractView{
        fun showLoginResult(status: Int, msg: String?)
        fun showLoadingDialog(active: Boolean, msg: String?)
        fun receiveSuccess(couponId: String, money: String)
    }

    interface IPresenter{
        fun getCoupon(status: Int, id: String)
        fun getMyCoupon(status: Int)
        fun useCoupon(couponId: String, money: String)
    }

}

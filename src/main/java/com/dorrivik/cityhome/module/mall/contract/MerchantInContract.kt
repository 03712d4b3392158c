/*
 * Declares the merchant application form: the presenter loads ShopInBean data, uploads a file by
 * path and submits the form as a JSON string.
 */
package com.dorrivik.cityhome.module.mall.contract

import com.dorrivik.cityhome.base.BaseContractView
import com.dorrivik.cityhome.bean.ShopInBean

interface MerchantInContract {


    interface IView : BaseContractView {

        fun subSuccess(mData: ShopInBean, mTips: String, isSuccess: Boolean)

        fun upLoadFileSuccess(imgUrl: String)

        fun setShopInData(data: ShopInBean)

        fun showLoadingDialog(show: Boolean)

        /**
         * Argument order here is msg before status, the reverse of MallSecKillDetailsContract.
         */
        fun showLoadingResult(msg: String, status: Int)

        fun subDataSuccess()

    }

    interface IPresenter {

        fun subData(jsonObj: String)

        fun upLoadFile(path: String)

        fun getData()


    }
}

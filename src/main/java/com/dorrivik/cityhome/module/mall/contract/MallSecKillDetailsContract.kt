/*
 * Declares the goods detail screen. The presenter loads details, specifications, evaluations and
 * the user's info, and handles the collect, add-to-cart and instantKill actions.
 */
package com.dorrivik.cityhome.module.mall.contract

import com.dorrivik.cityhome.base.BaseContractView
import com.dorrivik.cityhome.bean.EvaluateGoodsBean
import com.dorrivik.cityhome.bean.GoodsDetailsBean
import com.dorrivik.cityhome.bean.GoodsSpecificBean
import com.dorrivik.cityhome.bean.MyInfoBean

interface MallSecKillDetailsContract {

    interface IView : BaseContractView {

        fun setData(data: GoodsDetailsBean)

        fun setBanner()

        fun setGoodsSpecification(data: GoodsSpecificBean)

        /**
         * totalCount is passed alongside the list, so it need not equal the list size.
         */
        fun setEvaluateGoods(data: List<EvaluateGoodsBean>, totalCount: Int)

        fun setCollect()

        fun setMyInfo(myInfo: MyInfoBean)

        fun showContentView(active: Boolean)

        fun showLoadingDialog(active: Boolean)

        /**
         * Argument order here is status before msg, the reverse of MerchantInContract.
         */
        fun showLoadingResult(status: Int, msg: String)
    }

    interface IPresenter {

        fun getData(id: String)

        fun getGoodsSpecification(id: String)

        fun getGoodsEvaluate(goodsId: String)

        fun collect(goodsId: String)

        fun addCart(goodsId: String, specId: String, num: String)

        fun getMyInfo()

        fun instantKill()
    }
}

/*
 * Pairs the points-goods detail view with a presenter that loads one goods item by id and returns
 * its ScoreGoodsDetailsBean.
 */
package com.dorrivik.cityhome.module.score.contract

import com.dorrivik.cityhome.base.BaseContractView
import com.dorrivik.cityhome.bean.ScoreGoodsDetailsBean

interface ScoreGoodsDetailsContract {
    interface IView:BaseContractView{
        fun showContentView(active: Boolean)
        fun setData(data: ScoreGoodsDetailsBean)
    }

    interface IPresenter{
        fun getData(goodsId: String)
    }
}

/*
 * Pairs the points screen's view, which shows the score, with a presenter loading user info and
 * paged goods.
 */
package com.dorrivik.cityhome.module.score.contract

import com.dorrivik.cityhome.base.BaseRefreshContractView

interface MyScoreContract {
    interface IView:BaseRefreshContractView{
        fun setScore(score: String)
    }

    interface IPresenter{
        fun getMyInfo()
        fun getScoreGoods(status: Int)
    }
}

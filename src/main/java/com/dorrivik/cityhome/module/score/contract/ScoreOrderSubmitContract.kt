/*
 * Groups, inside a class rather than an interface, the view and presenter for submitting a points
 * exchange. The presenter fetches the score and default address, then sends the goods, address and
 * quantity.
 */
package com.dorrivik.cityhome.module.score.contract

import com.dorrivik.cityhome.base.BaseContractView
import com.dorrivik.cityhome.bean.AddressBean

class ScoreOrderSubmitContract {
    interface IView:BaseContractView{
        fun setScore(score: String)
        fun setAddress(address: AddressBean?)
        fun onAddAddress()
        fun onExchange()
        fun showLoadingDialog(active: Boolean)
        fun showLoadingResult(status: Int, msg: String?)
    }

    interface IPresenter{
        fun getScore()
        fun getDefaultAddress()
        fun exchange(goodsId: String, addressId: String, num: String)
    }
}

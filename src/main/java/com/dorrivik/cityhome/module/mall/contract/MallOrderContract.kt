/*
 * Declares the order-confirmation screen. The presenter loads a default address and creates orders
 * either from cart items or from one goods SKU with a count, and the view has a separate success
 * callback for each kind of order.
 */
package com.dorrivik.cityhome.module.mall.contract

import com.dorrivik.cityhome.base.BaseContractView
import com.dorrivik.cityhome.bean.AddressBean
import com.dorrivik.cityhome.bean.CartBean
import com.dorrivik.cityhome.bean.GoodsDetailsBean

interface MallOrderContract {

    interface IView : BaseContractView {

        fun setDefaultAddress(data: AddressBean)

        fun setData(data: List<String>)

        fun toAddAddress()

        fun cartOrderSuccess(orderId: String, orderPrice: String)

        fun goodsOrderSuccess(orderNumber: String, orderPrice: String)
    }

    interface IPresenter {

        fun submit()

        fun getDefaultAddress()

        fun createCartOrder(addressId: String, list: List<CartBean>)

        /**
         * The count is passed as a String, not a number.
         */
        fun createGoodsOrder(addressId: String, goodsSkuId: String, count: String, mGoodsDetails: GoodsDetailsBean)

    }
}

/*
 * Defines the paged list view and presenter for InviteFriendsPresenter, which also feeds setBgImg
 * from a separate image request.
 */
package com.dorrivik.cityhome.module.mine.contract

import com.dorrivik.cityhome.base.BaseRefreshContractView

interface InviteFriendsContract {

    interface IView: BaseRefreshContractView{
        fun setBgImg(img: String)
    }

    interface IPresenter{
        fun getData(status: Int)
        fun getBgImage()
    }
}

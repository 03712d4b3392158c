/*
 * Builds the message screen's five tabs, each a title paired with a MessageCommonFg for one
 * message type. It then hands both lists to the view and selects the first tab. The work is
 * synchronous, so the loading view is shown and hidden within the same call.
 */
package com.dorrivik.cityhome.module.message.presenter

import androidx.fragment.app.Fragment

import com.dorrivik.cityhome.module.message.contract.MessageContract
import com.dorrivik.cityhome.module.message.ui.MessageCommonFg

class MessagePresenter(private val mView: MessageContract.IView) : MessageContract.IPresenter {
    override fun getData() {
        if (!mView.isAlive()) return
        mView.showLoadingView(true)
        val list: MutableList<String> = mutableListOf()
        val fragmentList: MutableList<Fragment> = mutableListOf()
        list.add("全部")
        list.add("系统消息")
        list.add("订单消息")
        list.add("申请商家消息")
        list.add("积分订单消息")
        // Fragments line up with the titles by index. The first gets an empty type and the rest
        // get "1" to "4", which each fragment sends as the request type.
        fragmentList.add(MessageCommonFg.newInstance(""))
        fragmentList.add(MessageCommonFg.newInstance("1"))
        fragmentList.add(MessageCommonFg.newInstance("2"))
        fragmentList.add(MessageCommonFg.newInstance("3"))
        fragmentList.add(MessageCommonFg.newInstance("4"))
        mView.showLoadingView(false)
        mView.fillMagicIndicator(list)
        mView.setFragment(fragmentList)
        mView.setCurrentItem(0)
    }
}

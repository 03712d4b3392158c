/*
 * Builds the two login tabs, password first and then code. It hands the titles and fragments to
 * the view, then selects the first tab.
 */
package com.dorrivik.cityhome.module.login.presenter

import androidx.fragment.app.Fragment

import com.dorrivik.cityhome.module.login.contract.LoginSecContract
import com.dorrivik.cityhome.module.login.ui.CodeLoginFragment
import com.dorrivik.cityhome.module.login.ui.PwdLoginFragment

import java.util.ArrayList

class LoginSecPresenter(private val mView: LoginSecContract.IView) :
        LoginSecContract.IPresenter {
    override fun getData() {
        // Returns without touching the view once isAlive is false.
        if (!mView.isAlive())
            return
        val mLayouts: MutableList<String> = ArrayList()
        val fragments: MutableList<Fragment> = ArrayList()

        mLayouts.add("账号登录")
        mLayouts.add("验证码登录")

        fragments.add(PwdLoginFragment())
        fragments.add(CodeLoginFragment())

        mView.fillMagicIndicator(mLayouts)
        mView.setFragment(fragments)

        // Index 0 is the password tab, because titles and fragments are added in the same order.
        mView.setCurrentItem(0)
    }
}

/*
 * Declares the welcome view's two navigation calls on top of BaseView.
 */
package com.dorrivik.cityhome.module.home

import com.dorrivik.cityhome.base.BaseView

interface WelcomeContract {
    interface IWelcomeView : BaseView {
        fun goToLogin()
        fun goToMain()
    }
}

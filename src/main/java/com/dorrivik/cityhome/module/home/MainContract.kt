/*
 * Declares the main view contract on BaseView and an empty presenter contract.
 */
package com.dorrivik.cityhome.module.home

import com.dorrivik.cityhome.base.BaseView

interface MainContract {
    interface IView : BaseView

    interface IPresenter
}

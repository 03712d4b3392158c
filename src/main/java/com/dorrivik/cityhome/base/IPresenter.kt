/*
 * Presenter contract whose only member is a teardown hook.
 */
package com.dorrivik.cityhome.base

interface IPresenter {
    /**
     * 页面销毁
     */
    fun onDestroy()
}

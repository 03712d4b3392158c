/*
 * Extends BaseView with three required setup hooks for data, views and listeners.
 */
package com.dorrivik.cityhome.base

/**
 * 描述：View层的基类
 */
interface BaseContractView : BaseView {
    fun initData()

    fun initView()

    fun initListener()
}

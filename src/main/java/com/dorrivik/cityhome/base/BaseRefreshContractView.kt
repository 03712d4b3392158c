/*
 * Screen contract for lists with refresh, paging, and error, empty or loading states.
 */
package com.dorrivik.cityhome.base

interface BaseRefreshContractView : BaseContractView {

    fun showErrorView(active: Boolean)

    fun showEmptyView(active: Boolean)

    fun showLoadingView(active: Boolean)

    fun showContentView(active: Boolean)

    fun setNewData(data: List<*>)

    fun addData(data: List<*>)

    fun noMoreData()

    fun onLoadMoreComplete()

    fun loadMoreFailed()
}

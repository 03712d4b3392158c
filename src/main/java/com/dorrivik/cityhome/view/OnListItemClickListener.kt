package com.dorrivik.cityhome.view

/**
 * @des item 点击事件
 */
interface OnListItemClickListener {

  /**
   * position is the index of the clicked item in the list.
   */
  fun onItemClick(position: Int)
}

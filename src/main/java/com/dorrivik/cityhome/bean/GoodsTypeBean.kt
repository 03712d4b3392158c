package com.dorrivik.cityhome.bean

/**
 * 商品分类的bean
 */
data class GoodsTypeBean (val icon: String,
                          val id: String,
                          val name: String,
                          var isSelected: Boolean)

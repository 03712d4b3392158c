package com.dorrivik.cityhome.bean

/**
 * 富文本配置的bean
 */
data class HtmlConfigBean(val htmlHead: String)

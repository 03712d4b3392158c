package com.dorrivik.cityhome.bean

/**
 * 搜索历史，按搜索先后存放
 */
data class HistorySearchBean(var list: List<String> = ArrayList())

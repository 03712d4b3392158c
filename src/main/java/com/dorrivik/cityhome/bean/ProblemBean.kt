package com.dorrivik.cityhome.bean

// 常见问题
data class ProblemBean(
    val id: String,
    val title: String,
)

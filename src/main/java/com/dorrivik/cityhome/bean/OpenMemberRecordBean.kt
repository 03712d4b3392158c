package com.dorrivik.cityhome.bean

/**
 * 会员开通记录
 */
class OpenMemberRecordBean {
    // 一条开通记录
    data class RowsBean(
        val createDate: String,
        val money: String,
        val title: String
    )
}

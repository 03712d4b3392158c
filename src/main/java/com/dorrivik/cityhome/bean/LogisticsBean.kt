/*
 * Holds two codes plus TracesBean entries, each pairing an AcceptStation with AcceptTime.
 */
package com.dorrivik.cityhome.bean

data class LogisticsBean(
    val LogisticCode: String,
    val ShipperCode: String,
    val Traces: List<TracesBean>
) {
    data class TracesBean(
        val AcceptStation: String,
        val AcceptTime: String
    )
}

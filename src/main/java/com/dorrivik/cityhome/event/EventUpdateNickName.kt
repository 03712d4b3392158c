package com.dorrivik.cityhome.event

/**
 * Wraps one nickname string, which is fixed once the object is constructed.
 */
class EventUpdateNickName(
    val nickName: String,
)

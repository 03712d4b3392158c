package com.dorrivik.cityhome.event

/**
 * Wraps a single read-only keywords string set when the object is constructed.
 */
class EventKeywords(
    val keywords: String,
)

package com.dorrivik.cityhome.event

/**
 * Pairs a cart id string with an integer count; both are read-only.
 */
class EventCartCountEdit(
    val cartId: String,
    val count: Int
)

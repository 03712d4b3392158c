package com.dorrivik.cityhome.event

/**
 * A stateless empty class; only its type tells it apart.
 */
class EventShoppingHomeRefresh

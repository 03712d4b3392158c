package com.dorrivik.cityhome.event

/**
 * Wraps one address string, which is fixed once the object is constructed.
 */
class EventUpdateAddress(val address: String)

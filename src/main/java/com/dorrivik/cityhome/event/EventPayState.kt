package com.dorrivik.cityhome.event

/**
 * Holds one Boolean isSuccess flag, fixed when the object is constructed.
 */
class EventPayState(val isSuccess: Boolean)

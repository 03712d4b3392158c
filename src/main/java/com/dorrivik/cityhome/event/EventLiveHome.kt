package com.dorrivik.cityhome.event

/**
 * An empty class with no state, so only its type matters.
 */
class EventLiveHome

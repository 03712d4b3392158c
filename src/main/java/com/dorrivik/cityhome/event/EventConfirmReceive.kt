package com.dorrivik.cityhome.event

/**
 * An empty marker class: no state, so its type is its meaning.
 */
class EventConfirmReceive

package com.dorrivik.cityhome.event

/**
 * Carries no data at all; only the class itself is meaningful.
 */
class EventFinish

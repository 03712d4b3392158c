package com.dorrivik.cityhome.event

/**
 * Declares no fields or behavior; instances are distinguished by type alone.
 */
class EventOrderEvaluate

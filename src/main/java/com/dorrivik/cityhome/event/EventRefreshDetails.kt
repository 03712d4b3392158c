package com.dorrivik.cityhome.event

/**
 * An empty class; it carries no values, only its type.
 */
class EventRefreshDetails

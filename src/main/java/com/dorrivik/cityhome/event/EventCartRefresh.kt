package com.dorrivik.cityhome.event

/**
 * Has no fields or methods; instances differ only by their type.
 */
class EventCartRefresh

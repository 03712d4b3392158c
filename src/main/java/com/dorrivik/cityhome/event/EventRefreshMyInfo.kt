package com.dorrivik.cityhome.event

/**
 * Has no fields or methods, so only the class type matters.
 */
class EventRefreshMyInfo

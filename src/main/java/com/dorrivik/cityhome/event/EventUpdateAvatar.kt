package com.dorrivik.cityhome.event

/**
 * Wraps one avatar URL string, which is fixed once the object is constructed.
 */
class EventUpdateAvatar(val avatarUrl: String)

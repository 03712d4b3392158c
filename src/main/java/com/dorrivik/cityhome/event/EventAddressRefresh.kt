/*
 * An empty class with no fields, so only its type tells it apart.
 */
package com.dorrivik.cityhome.event

class EventAddressRefresh

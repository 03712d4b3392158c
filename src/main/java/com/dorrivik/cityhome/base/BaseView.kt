/*
 * Lets callers ask whether a view is still alive before updating it.
 */
package com.dorrivik.cityhome.base

interface BaseView {
    fun isAlive() : Boolean
}

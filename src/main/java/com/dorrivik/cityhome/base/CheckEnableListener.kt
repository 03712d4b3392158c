/*
 * Single no-argument callback; each implementer decides what checkEnable re-evaluates.
 */
package com.dorrivik.cityhome.base

interface CheckEnableListener{
    fun checkEnable()
}

/*
 * Pairs an integer id with a title string; data-class equality compares both.
 */
package com.dorrivik.cityhome.bean

data class TextIconBean(val id: Int, val title: String)

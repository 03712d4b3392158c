/*
 * Callback through which the navigator adapters report a tapped title's position.
 */
package com.dorrivik.cityhome.view.widget

interface NavigatorClickListener {
    fun onClick(pos: Int)
}

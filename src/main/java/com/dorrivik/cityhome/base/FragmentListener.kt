/*
 * Implemented by the host activity so fragments can request a switch to another fragment,
 * optionally onto the back stack.
 */
package com.dorrivik.cityhome.base

interface FragmentListener {
    fun switchFragment(fragment: BaseFragment, addToBackStack: Boolean)
}

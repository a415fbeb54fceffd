/*
 * Callback contract reporting whether a drawer has just opened or closed.
 */
package com.fenlario.common.listeners

interface IDrawerStateListener {
    fun onDrawerStateChanged(isOpen: Boolean)
}

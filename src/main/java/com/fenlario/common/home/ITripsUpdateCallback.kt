/*
 * Listener interface with one method, needTripsUpdate, taking no arguments.
 */
package com.fenlario.common.home

interface ITripsUpdateCallback {
  fun needTripsUpdate()
}

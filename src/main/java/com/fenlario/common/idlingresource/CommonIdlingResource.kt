/*
 * Espresso idling resource whose idle flag is set by name from app code; it starts busy and
 * reports idle only after setIdleState(true, mName).
 */
package com.fenlario.common.idlingresource

import com.fenlario.common.logging.Logger

import androidx.test.espresso.IdlingResource

import java.util.concurrent.atomic.AtomicBoolean

class CommonIdlingResource(
  val mName: String,
) : IdlingResource {

  private val mIsIdleNow: AtomicBoolean = AtomicBoolean(false)
  @Volatile
  private lateinit var mCallback: IdlingResource.ResourceCallback

  override fun getName(): String {
    return mName
  }

  override fun isIdleNow(): Boolean {
    return mIsIdleNow.get()
  }

  override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback) {
  }

  fun setIdleState(isIdle: Boolean, name: String) {
    // Calls with any other name are ignored, so many resources can receive the same call and only
    // the matching one changes.
    if(mName == name) {
      mIsIdleNow.set(isIdle)
      Logger.d("EspressoTest", "setIdleState(" + mName + "): " + isIdle)
    }
  }
}

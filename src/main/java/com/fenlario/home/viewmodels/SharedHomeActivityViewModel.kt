/*
 * Abstract ViewModel contract that pairs two Boolean LiveData streams with methods named for
 * expanding the app bar and revealing the activity, plus a confirmation flag.
 */
package com.fenlario.home.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

abstract class SharedHomeActivityViewModel : ViewModel() {

  abstract val liveExpandAppBarEvent: LiveData<Boolean>

  abstract val liveRevealActivitySingleLiveEvent: LiveData<Boolean>

  abstract fun expandAppBar()

  abstract fun revealActivity()

  abstract val isConfirmation: Boolean

}

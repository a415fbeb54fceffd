/*
 * Publishes the sign-in card's state through LiveData, holding one HomeSignInModuleData that
 * records the module and whether the user is signed in. A new value is published only when the
 * state changes.
 */
package com.fenlario.home.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlario.home.data.HomeSignInModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration

class HwSignInViewModel : ViewModel() {

    private val showCardLiveEvent: MutableLiveData<HomeSignInModuleData>

    init {
        showCardLiveEvent = MutableLiveData()
    }

    val liveSignInLiveEvent: LiveData<HomeSignInModuleData> get() {
        return showCardLiveEvent
    }

    fun setSignInState(isSignedIn: Boolean) {
        // Does nothing until showCard has published once, because the module is taken from the
        // last published value.
        showCardLiveEvent.value?.let {
            showCard(it.module as HomePageConfiguration.SignInCreateAccountModule, isSignedIn)
        }
    }

    fun showCard(configModule: HomePageConfiguration.SignInCreateAccountModule, isSignedIn: Boolean) {
        // Only update the SignIn State if we have not shown before or if we have a new value
        if (showCardLiveEvent.value == null || showCardLiveEvent.value?.data != isSignedIn) {
            // A new object is created each time rather than mutating the current one, so observers
            // receive a distinct value.
            val moduleData = HomeSignInModuleData(configModule)
            moduleData.data = isSignedIn
            showCardLiveEvent.value = moduleData
        }
    }
}

/*
 * Pairs the sign-in or create-account module with a boolean flag that starts as false.
 */
package com.fenlario.home.data

import com.fenlario.home.dataObjects.HomePageConfiguration

class HomeSignInModuleData(module: HomePageConfiguration.SignInCreateAccountModule) : HomeModuleData<HomePageConfiguration.SignInCreateAccountModule>(module) {
    override var data: Boolean = false
}

/*
 * Lets callers look up a home page module's priority by identifier or module.
 */
package com.fenlario.home.viewmodels

import com.fenlario.home.dataObjects.HomePageConfiguration

interface IHomeFragmentViewModel {
    fun getModulePriority(identifier: String): Int
    fun getModulePriority(module: HomePageConfiguration.Module): Int
}

/*
 * Narrows ViewModelProvider.Factory into the home page factory that creates typed view models.
 */
package com.fenlario.home.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

interface IHomePageVMFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T
}

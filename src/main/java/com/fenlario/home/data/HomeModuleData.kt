package com.fenlario.home.data

import com.fenlario.home.dataObjects.HomePageConfiguration

abstract class HomeModuleData<out T : HomePageConfiguration.Module>(val module: T) {
    abstract val data: Any?

    /**
     * Compares the module and data of this item with another.
     */
    open fun areHomeItemContentsTheSame(other: HomeModuleData<@UnsafeVariance T>): Boolean {
        // Both must match by equals; two null data values count as matching.
        return module == other.module && data == other.data
    }
}

/*
 * Equality helpers for home cards: two items are the same card when their modules are equal, and
 * they have the same contents only if that holds and the item's own content check also agrees.
 */
@file:JvmName("HwHomeFragmentViewModelKt")

package com.fenlario.home.viewmodels

import com.fenlario.home.data.HomeModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration

fun areHomeItemsTheSame(
    oldItem: HomeModuleData<HomePageConfiguration.Module>,
    newItem: HomeModuleData<HomePageConfiguration.Module>
    ): Boolean {

    return oldItem.module == newItem.module
}

fun areHomeItemContentsTheSame(
        oldItem: HomeModuleData<HomePageConfiguration.Module>,
        newItem: HomeModuleData<HomePageConfiguration.Module>
): Boolean {

    return areHomeItemsTheSame(oldItem, newItem) && oldItem.areHomeItemContentsTheSame(newItem)
}

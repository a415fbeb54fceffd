/*
 * Tells RecyclerView's DiffUtil how to compare home-page module rows, passing identity and content
 * checks to the shared view-model helpers. List updates then rebind only the rows whose identity
 * or contents changed.
 */
package com.fenlario.home.fragment.adapters

import androidx.recyclerview.widget.DiffUtil

import com.fenlario.home.data.HomeModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.home.viewmodels.areHomeItemContentsTheSame
import com.fenlario.home.viewmodels.areHomeItemsTheSame

internal class HomeModuleDiffCallback : DiffUtil.ItemCallback<HomeModuleData<HomePageConfiguration.Module>>() {

    /**
     * DiffUtil calls areContentsTheSame only for pairs where this returns true.
     */
    override fun areItemsTheSame(
        oldItem: HomeModuleData<HomePageConfiguration.Module>,
        newItem: HomeModuleData<HomePageConfiguration.Module>
    ): Boolean {
        return areHomeItemsTheSame(oldItem, newItem)
    }

    override fun areContentsTheSame(
        oldItem: HomeModuleData<HomePageConfiguration.Module>,
        newItem: HomeModuleData<HomePageConfiguration.Module>
    ): Boolean {
        return areHomeItemContentsTheSame(oldItem, newItem)
    }
}

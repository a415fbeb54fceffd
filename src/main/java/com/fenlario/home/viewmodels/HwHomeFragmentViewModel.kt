/*
 * Holds the home screen's card list in LiveData and keeps it ordered by a configured module list.
 * setConfigurationModules supplies that order, and insertBeforeCard can grow it. updateCard,
 * removeCard and removeAllCardType build a fresh list and assign it to the LiveData, so observers
 * always get a new list instance instead of a mutated one. HomeModuleComparator sorts
 * upcoming-trip cards among themselves by their index, and all other pairs by each module's
 * position in the configuration. Modules not found there get priority 9999, so they sort last;
 * until the configuration is set, every such card ties at 9999.
 */
package com.fenlario.home.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlario.home.cards.HwCardView
import com.fenlario.home.data.HomeModuleData
import com.fenlario.home.data.HomeUpcomingTripModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration
import java.util.Comparator

class HwHomeFragmentViewModel : ViewModel(), IHomeFragmentViewModel {

    /**
     * Source of card priorities: a module's index here is its sort position, so reordering or
     * inserting here changes how later updates sort.
     */
    private var configModules: MutableList<HomePageConfiguration.Module>
    /**
     * Holds null until the first updateCard; every method below treats null as an empty list.
     */
    private val homeCardList: MutableLiveData<List<HomeModuleData<HomePageConfiguration.Module>>>

    init {
        configModules = mutableListOf()
        homeCardList = MutableLiveData()
    }

    fun setConfigurationModules(configModules: Array<HomePageConfiguration.Module>) {
        // The array is copied into a new mutable list so that insertBeforeCard can add to it
        // without touching the caller's array.
        this.configModules = configModules.toMutableList()
    }

    val liveHomeModuleList: LiveData<List<HomeModuleData<HomePageConfiguration.Module>>> get() {
        return homeCardList
    }

    private fun updateCardByIndex(pos: Int, moduleData: HomeModuleData<HomePageConfiguration.Module>): Boolean {
        val list = homeCardList.value
        // A replacement happens only when the slot already holds an item with an equal module; an
        // out-of-range pos or a different module leaves the LiveData untouched and returns false.
        if (list != null && pos < list.size && areHomeItemsTheSame(list[pos], moduleData)) {
            val newList = list.toMutableList()
            newList[pos] = moduleData
            homeCardList.value = newList
            return true
        }
        return false
    }

    fun updateCard(moduleData: HomeModuleData<HomePageConfiguration.Module>) {
        moduleData.module.generateId()
        val newList = mutableListOf<HomeModuleData<HomePageConfiguration.Module>>()
        val list = homeCardList.value
        if (list != null) {
            // find index inside for precise update
            for (i in 0 until list.size) {
                // The first index whose module equals the incoming one is replaced in place
                // without re-sorting, and the method returns. Only when no item matches is the
                // card appended and the list sorted.
                if (updateCardByIndex(i, moduleData)) {
                    return
                }
            }
            newList.addAll(list)
        }

        newList.add(moduleData)
        // sortWith is stable, so cards with equal priority (for example several at 9999) keep
        // their insertion order.
        newList.sortWith(HomeModuleComparator())
        homeCardList.value = newList
    }

    fun removeCard(data: HomeModuleData<HomePageConfiguration.Module>) {
        val newList = mutableListOf<HomeModuleData<HomePageConfiguration.Module>>()
        val list = this.homeCardList.value

        var removedModule: HomePageConfiguration.Module? = null
        if (null != list) {
            for (i in list.indices) {
                if (areHomeItemsTheSame(list[i], data)) {
                    removedModule = list[i].module
                } else {
                    newList.add(list[i])
                }
            }
        }

        // The LiveData is assigned only if something was removed, so observers are not notified
        // for a no-op; every item with an equal module is dropped, not just the first.
        if (removedModule != null) {
            this.homeCardList.value = newList
        }
    }

    fun removeAllCardType(cardType: HwCardView.CardType) {
        val newList = mutableListOf<HomeModuleData<HomePageConfiguration.Module>>()
        val list = this.homeCardList.value

        var removedModule: HomePageConfiguration.Module? = null
        list?.forEach {
            // The card type is derived from each module's identifier, so all cards resolving to
            // the same type are removed together.
            if (cardType == HwCardView.CardType.getCardTypeFromIdentifier(it.module.identifier)) {
                removedModule = it.module
            } else {
                newList.add(it)
            }
        }

        if (removedModule != null) {
            this.homeCardList.value = newList
        }
    }

    fun containsCardOfType(cardType: HwCardView.CardType): Boolean {
        homeCardList.value?.forEach {
            if (cardType == HwCardView.CardType.getCardTypeFromIdentifier(it.module.identifier)) {
                return true
            }
        }
        return false
    }

    /**
     * Get priority of card in configuration module list, if it has at least one instance.
     * Comparing by identifier.
     * @return Index of the last matching configuration module, otherwise 9999.
     */
    override fun getModulePriority(identifier: String): Int {
        // Later matches overwrite earlier ones: with identifiers [A, B, A], "A" yields 2 and "C"
        // yields 9999.
        var result = 9999
        for (i in 0 until configModules.size) {
            if (configModules[i].identifier == identifier) {
                result = i
            }
        }
        return result
    }

    fun insertBeforeCard(i: Int, moduleData: HomeModuleData<HomePageConfiguration.Module>) {
        // The value 9999 or any index at or past the end appends the module. Otherwise it is
        // inserted at i: with three modules and i = 1, it lands at 1 and the modules after it move
        // down one place in priority.
        if (i != 9999 && i < configModules.size) {
            configModules.add(i, moduleData.module)
        } else {
            configModules.add(moduleData.module)
        }
        updateCard(moduleData)
    }

    companion object {
        const val TAG = "HwHomeFragmentViewModel"
    }

    /**
     * Get priority of card in configuration module list, if it has at least one instance.
     * Comparing by module first, then by identifier.
     * @return Index of configuration module, otherwise 9999.
     */
    override fun getModulePriority(module: HomePageConfiguration.Module): Int {
        var result = 9999
        for (i in 0 until configModules.size) {
            // An equal module wins and stops the scan. Failing that, the last identifier match is
            // kept: with [A1, B, A2], a module equal to A1 gives 0, while a different module with
            // identifier A gives 2.
            if (configModules[i] == module) {
                result = i
                break
            } else if (configModules[i].identifier == module.identifier) {
                result = i
            }
        }
        return result
    }

    inner class HomeModuleComparator : Comparator<HomeModuleData<HomePageConfiguration.Module>> {
        override fun compare(o1: HomeModuleData<HomePageConfiguration.Module>,
                             o2: HomeModuleData<HomePageConfiguration.Module>): Int {
            val upcomingTripModule1 =
                    o1.module is HomePageConfiguration.UpcomingTripModule
            val upcomingTripModule2 =
                    o2.module is HomePageConfiguration.UpcomingTripModule

            // Both items are cast to HomeUpcomingTripModuleData, so any item whose module is an
            // UpcomingTripModule must be of that class or this throws ClassCastException.
            if (upcomingTripModule1 && upcomingTripModule2) {
                val index1 =
                        (o1 as HomeUpcomingTripModuleData).index
                val index2 =
                        (o2 as HomeUpcomingTripModuleData).index
                return if (index1 < index2) {
                    -1
                } else if (index1 == index2) {
                    0
                } else {
                    1
                }
            } else {
                // This branch also covers a mix of one upcoming-trip card and one other card, so
                // those are placed by configuration priority alone.
                val order1 =
                        getModulePriority(o1.module)
                val order2 = getModulePriority(o2.module)
                return if (order1 < order2) {
                    -1
                } else if (order1 == order2) {
                    0
                } else {
                    1
                }
            }
        }
    }
}

/*
 * Keeps an ordered list of filter menu entries, each holding resource ids for its title, icon,
 * background and text styles, a tag, an optional lowest price, and selected and enabled flags.
 * Entries are appended with add and then addressed by their list position.
 */
package com.fenlario.cars.results.model

class ExposedFiltersMenu {
    val menu: MutableList<MenuItem> = mutableListOf()

    class MenuItem(
            var titleId: Int,
            var iconSelector: Int,
            var bkgdSelector: Int,
            var textSelector: Int,
            var tag: String,
            var lowestPrice: String?,
            var isSelected: Boolean,
            var isEnabled: Boolean
    ) {
    }

    fun add(titleId: Int, iconSelector: Int, bkgdSelector: Int, textSelector: Int, tag: String, lowestPrice: String?, selected: Boolean, enabled: Boolean) {
        menu.add(MenuItem(titleId, iconSelector, bkgdSelector, textSelector, tag, lowestPrice, selected, enabled))
    }

    /**
     * Out-of-range positions, including negative ones, return null instead of throwing.
     */
    fun getItem(position: Int) : MenuItem? {
        if (position in 0 until size()) {
            return menu[position]
        } else {
            return null
        }
    }

    /**
     * A position outside the list is ignored without any error.
     */
    fun select(position: Int, isSelected: Boolean) {
        if (position in 0 until size()) {
            menu[position].isSelected = isSelected
        }
    }

    fun removeAll() {
        menu.clear()
    }

    fun size() = menu.size
}

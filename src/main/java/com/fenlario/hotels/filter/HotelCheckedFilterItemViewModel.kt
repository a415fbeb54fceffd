package com.fenlario.hotels.filter

/**
 * ViewModel used to keep track of a filter item that contains a check box.
 *
 * @property filterItemName The name of the item to display to the user. No
 * parsing functionality here.
 *
 * @property isFilterItemChecked Does this item need to be displayed as checked?
 *
 * @property filterItemTag The tag to use so the filter will work.
 *
 * @property isFilterItemEnabled Should the interaction with this item be possible?
 *
 * @constructor Takes the parameters for the view model.
 */
class HotelCheckedFilterItemViewModel(var filterItemName: String,
                                      var isFilterItemChecked: Boolean,
                                      var filterItemTag: Long,
                                      var isFilterItemEnabled: Boolean) {
}

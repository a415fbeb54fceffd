package com.fenlario.cars.dataobjects

/**
 * Represents the different types of display modes for cars
 *
 */
enum class CarDisplayType {
    /**
     * Renaming a constant changes the strings name() returns and valueOf() accepts.
     */
    HOTRATE,
    RETAIL,
    RETAIL_PREPAID,
    RETAIL_NEED_PAYMENT,
    RETAIL_PREPAID_SPLIT
}

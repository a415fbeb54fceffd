/*
 * Mutable deal price record in which every number defaults to 0.0 and currencyCode to null.
 */
package com.fenlario.repository

data class HwDealPrice(
        var currencyCode: String? = null,
        var dailyRate: Double? = 0.0,
        var strikeThruPrice: Double? = 0.0,
        var percentage: Double? = 0.0
)

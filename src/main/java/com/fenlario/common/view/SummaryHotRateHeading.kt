/*
 * Summary row holding only a value, such as the percentage-off text.
 */
package com.fenlario.common.view

data class SummaryHotRateHeading(
    val value: String
) : SummaryData()

/*
 * Wraps a single plain string as a SummaryData variant, compared by value.
 */
package com.fenlario.common.view

data class SummarySimpleText(val text: String) : SummaryData()

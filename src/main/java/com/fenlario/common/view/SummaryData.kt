/*
 * Sealed base for the row types a summary list can show.
 */
package com.fenlario.common.view

sealed class SummaryData

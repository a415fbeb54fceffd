/*
 * Holds a mutable pair of start and end dates as nullable strings.
 */
package com.fenlario.repository

data class HwStartAndEndDate(var startDate: String? = null, var endDate: String? = null)

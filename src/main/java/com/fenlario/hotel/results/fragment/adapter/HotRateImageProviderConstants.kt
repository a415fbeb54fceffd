@file:JvmName("HotRateImageProviderKt")

package com.fenlario.hotel.results.fragment.adapter

/**
 * Minimum index we can have for each android drawable reference eg: 4_0
 */
internal const val MIN_INDEX = 0

/**
 * Maximum index we can have for each android drawable reference eg: 4_2
 */
internal const val MAX_INDEX = 2

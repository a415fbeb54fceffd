/*
 * Top-level constants for the results adapter; JvmName sets the class name Java callers see.
 */
@file:JvmName("HotelResultsRecyclerViewAdapterKt")

package com.fenlario.hotel.results.fragment.adapter

const val FAVORITE_ICON_TOOL_TIP_SCROLL_COUNT: Int = 2
const val MAX_CHILD_BOTTOM_BADGE_CONTAINER: Int = 2
const val MEMBER_ONLY_DEALS_SPEED_BUMP_INTERVAL = 8
const val MEMBER_ONLY_DEALS_SPEED_BUMP_FIRST_POSITION = 4

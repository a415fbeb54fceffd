/*
 * A shared listener whose three tab callbacks all do nothing, for places where TabLayout needs a
 * listener but no reaction is wanted.
 */
package com.fenlario.hotels.common.util

import com.google.android.material.tabs.TabLayout

/**
 * No-op implementation of [TabLayout.OnTabSelectedListener].
 */
object TabSelectedListenerAdapter : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) = Unit
    override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    override fun onTabSelected(tab: TabLayout.Tab) = Unit
}

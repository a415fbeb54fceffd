package com.fenlario.hotels.common.util

import androidx.viewpager.widget.ViewPager

/**
 * No-op implementation of [ViewPager.OnPageChangeListener], for listeners that delegate to it and
 * override only the callbacks they need.
 */
object PageChangeListenerAdapter : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
    override fun onPageSelected(position: Int) = Unit
    override fun onPageScrollStateChanged(state: Int) = Unit
}

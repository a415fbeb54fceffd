/*
 * Once a pin animation finishes, makes the real marker visible at full opacity and removes the
 * temporary pin ImageView from the map view 200 ms later; start, cancel and repeat are ignored.
 */
package com.fenlario.hotels.results.map

import android.animation.Animator
import android.widget.ImageView

import com.google.android.gms.maps.model.Marker

internal class PoiAnimationEndListener(private val marker: Marker, private val manager: HotelSearchOverlayManager, private val pinView: ImageView) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        marker.isVisible = true
        marker.alpha = 1.0f

        // If mMapView is null now or when the delay ends, the pin view is left in place.
        manager.mMapView?.postDelayed({ manager.mMapView?.removeView(pinView) }, 200)
    }
}

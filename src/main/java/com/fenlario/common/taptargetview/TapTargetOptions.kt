package com.fenlario.common.taptargetview

import com.getkeepsafe.taptargetview.TapTarget

/**
 * Builder options that the app sets on the tap-target library's TapTarget
 * (com.getkeepsafe.taptargetview) and that the library lacks: they are accepted and chain, and the
 * library keeps its own outer-circle geometry, text placement and pulse.
 */
fun TapTarget.outerCircleRadius(radius: Int): TapTarget = this

fun TapTarget.outerCircleCenterX(x: Int): TapTarget = this

fun TapTarget.outerCircleCenterY(y: Int): TapTarget = this

fun TapTarget.textRightJustify(rightJustify: Boolean): TapTarget = this

fun TapTarget.textForceBottom(forceBottom: Boolean): TapTarget = this

fun TapTarget.targetPulseAnimationDuration(durationMillis: Int): TapTarget = this

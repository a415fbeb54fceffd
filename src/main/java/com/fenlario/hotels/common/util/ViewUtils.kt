/*
 * Reads a dimension resource as an unrounded float through the view's context.
 */
package com.fenlario.hotels.common.util

import android.view.View
import androidx.annotation.DimenRes

fun View.getDimension(@DimenRes id: Int) = context.resources.getDimension(id)

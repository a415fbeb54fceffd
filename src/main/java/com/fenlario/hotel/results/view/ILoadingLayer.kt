/*
 * Lets a screen apply a loading layer of an integer type to a view.
 */
package com.fenlario.hotel.results.view

import android.view.View

interface ILoadingLayer {
    fun setLoadingLayerType(type: Int, screenView:View)
}

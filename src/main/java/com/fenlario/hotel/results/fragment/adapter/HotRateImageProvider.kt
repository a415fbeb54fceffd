/*
 * Picks drawable resource ids for a star rating, cycling each rating through image variants 0, 1
 * and 2 so that repeated calls return the images in turn. A map keyed by the exact rating holds
 * the next variant, and the resource name comes from a string template filled with the rounded
 * rating and the variant.
 */
package com.fenlario.hotel.results.fragment.adapter

import android.content.Context
import com.fenlario.hotel.results.fragment.R
import com.fenlario.hotel.results.image.IHotRateImageProvider
import java.lang.ref.WeakReference

internal class HotRateImageProvider(context: Context) : IHotRateImageProvider {
    private val weakContext = WeakReference(context)

    private val starRatingImgIndexMap: HashMap<Float, Int> = HashMap()

    private val resTemplate: String = context.resources.getString(R.string.hotel_hot_rate_rotating_image_template)

    private fun getImageResIdForPosition(position: Int?, starRating: Float) : Int {
        var res = 0
        // Rounds to the nearest half star and scales by ten, so 3.7 becomes 3.5 and then the text
        // 35.
        val starRatingAsStr = ((Math.rint((starRating * 2).toDouble()).toFloat() / 2) * 10).toInt().toString()
        weakContext.get()?.resources?.let {
            res = it.getIdentifier(String.format(resTemplate, starRatingAsStr, position?.toString()),
                    "drawable",
                    weakContext.get()?.packageName)
        }
        // Stays 0 when the context has been collected; getIdentifier also gives 0 for a name it
        // cannot find.
        return res
    }

    private fun incrementValue(index: Int?) =
            index?.takeIf { it < MAX_INDEX}?.inc() ?:MIN_INDEX

    override fun getImageForStarRating(starRating: Float): Int {
        val imgIdx = if(starRatingImgIndexMap.containsKey(starRating)){
            starRatingImgIndexMap[starRating]
        } else MIN_INDEX
        starRatingImgIndexMap[starRating] = incrementValue(imgIdx)
        return getImageResIdForPosition(imgIdx, starRating)
    }

}

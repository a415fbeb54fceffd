/*
 * Wraps one neighborhood as both a map price pin and a map polygon, holding its outline, lowest
 * price, hotel count and any opaque hotels placed in it. The pin position is worked out lazily as
 * the centre of the outline's bounding box, so setBounds must be called before getPosition,
 * getLatitude or getLongitude. Icons and text are also built on first use from count and price and
 * then cached, so those two fields should be set before the first getIcon or getText call. The
 * shared rect is handed to the icon builder, and its size is read back by getIconHeight and
 * getIconWidth.
 */
package com.fenlario.hotels.results.map

import android.content.Context
import android.graphics.Rect

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.fenlario.api.ILatLong
import com.fenlario.common.api.LatLong
import com.fenlario.common.api.response.geo.Neighborhood
import com.fenlario.common.map.integration.MapUtils
import com.fenlario.common.map.integration.api.IHwMapPin
import com.fenlario.common.map.integration.api.IHwMapPolygon
import com.fenlario.common.util.LocaleUtils
import com.fenlario.hotel.api.response.details.HotelSolution

import com.google.android.gms.maps.model.BitmapDescriptor

class HotelNeighborhoodInfo(private val neighborhood: Neighborhood?, private val mPriority: String?) : IHwMapPin, IHwMapPolygon
{
    private var rect = Rect()

    private var mCenter: LatLng? = null

    private var mIcon: BitmapDescriptor? = null

    private var mSelectedIcon: BitmapDescriptor? = null

    private var mText: String? = null

    private var mBounds: Array<ILatLong>? = null

    var count: Int = 0

    var price: Float = 0.toFloat()

    private val mOpaqueMap = HashMap<String, LatLong>()

    private fun setCenterWithId(bounds: Array<ILatLong>?)
    {
        if (bounds != null && bounds.isNotEmpty())
        {
            with(LatLngBounds.Builder()) {
                // Each coordinate is narrowed to Float and widened back, so the centre is built
                // from float-precision points.
                bounds.forEach { this.include(LatLng(it.latitude.toFloat().toDouble(), it.longitude.toFloat().toDouble())) }
                // This is the centre of the bounding box, not of the polygon itself; with null or
                // empty bounds mCenter stays null and the latitude and longitude getters return
                // 0.0.
                mCenter = this.build().center
            }
        }
    }

    fun addOpaqueHotel(hotel: HotelSolution)
    {
        // A second hotel with the same resultID replaces the earlier entry.
        mOpaqueMap[hotel.resultID] = hotel.hotelLatLong
    }

    override fun getId() = neighborhood?.id

    override fun getIcon(context: Context) = getIcon(context, false)

    override fun getIcon(context: Context, selected: Boolean): Any? {
        if (!isEmpty) {
            // Built only once, so later changes to count or price do not alter a cached icon;
            // count 0 shows just the rounded price, while count 3 shows "3 from " followed by the
            // price.
            mIcon = mIcon ?: if (count == 0) {
                MapUtils.getPriceIconForMarker(context, LocaleUtils.getFormattedCurrencyRounded(price), false, rect)
            } else {
                MapUtils.getPriceIconForMarker(context, "$count from " + LocaleUtils.getFormattedCurrencyRounded(price), false, rect)
            }

            mSelectedIcon = mSelectedIcon ?: if (count == 0) {
                MapUtils.getPriceIconForMarker(context, LocaleUtils.getFormattedCurrencyRounded(price), true, rect)
            } else {
                MapUtils.getPriceIconForMarker(context, "$count from " + LocaleUtils.getFormattedCurrencyRounded(price), true, rect)
            }
        }

        // For an empty neighborhood no icon is built, so this returns null unless one was cached
        // earlier.
        return if (selected) { mSelectedIcon } else { mIcon }
    }

    fun getIconHeight(context: Context): Int {
        if (null == mIcon) {
            getIcon(context)
        }
        // If the neighborhood is empty no icon is built, and rect keeps its initial empty bounds.
        return rect.height()
    }

    fun getIconWidth(context: Context): Int {
        if (null == mIcon) {
            getIcon(context)
        }
        return rect.width()
    }

    override fun getLatitude() = getPosition()?.latitude ?: 0.0

    override fun getLongitude() = getPosition()?.longitude ?: 0.0

    fun getPosition(): LatLng? {
        if (mCenter == null) {
            setCenterWithId(mBounds)
        }
        return mCenter
    }

    override fun getText(): String? {

        if (null == mText) {
            if (!isEmpty) {
                // Stays null while the neighborhood is empty and is retried on the next call.
                mText = LocaleUtils.getFormattedCurrencyRounded(price)
            }
        }
        return mText
    }

    override fun setBounds(bounds: Array<ILatLong>?) {
        mBounds = bounds
    }

    override fun getBounds() = mBounds

    override fun setHole(bounds: Array<ILatLong>?) {

    }

    override fun getHole(): Array<ILatLong>? {
        return null
    }

    override fun getName() = neighborhood?.name

    fun getNeighborhood() = neighborhood

    fun getOpaqueHotelsInNeighborhood() : Map<String, LatLong> {
        return mOpaqueMap
    }

    override fun getPriority() = mPriority

    // Empty only when both hold: price 0.5 with count 0 is empty, but price 0.5 with count 2 is
    // not.
    override fun isEmpty() = (price <= 0.99 && count == 0)

}

/*
 * Picks how a car offer is displayed from its agency code and its opaque and prepaid flags.
 */
package com.fenlario.cars.total.util

import com.fenlario.car.api.request.CarVendorUtil
import com.fenlario.cars.dataobjects.CarDisplayType

/**
 * Order matters: opaque wins over everything, and a split-prepaid vendor is checked before the
 * payment requirement.
 */
fun getCarDisplayType(agencyCode: String?, isOpaque: Boolean, isPrepaid: Boolean): CarDisplayType = when {
    isOpaque -> CarDisplayType.HOTRATE
    isPrepaid && CarVendorUtil.isSplitPrepaidVendor(agencyCode) -> CarDisplayType.RETAIL_PREPAID_SPLIT
    CarVendorUtil.retailVendorRequiresPayment(agencyCode) -> CarDisplayType.RETAIL_NEED_PAYMENT
    isPrepaid -> CarDisplayType.RETAIL_PREPAID
    else -> CarDisplayType.RETAIL
}

/*
 * Shows a discount-code banner over hotel results and reports what happens to it through the
 * tracking helper. showDiscountCodeBanner builds the banner from a DiscountCodeHelper and attaches
 * dismiss and expiry listeners, which hide the code or delete it through the results view model.
 * removeDiscountCodeBanner only hides the view. Each tracking event sets its eVars first and then
 * calls triggerOmnitureEvent.
 */
package com.fenlario.hotel.results.view

import android.view.View
import com.fenlario.common.discount.DiscountCodeHelper
import com.fenlario.common.discountbanner.view.HwDiscountBannerView
import com.fenlario.common.discountbanner.view.util.DiscountCodeUtils
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.hotel.results.fragment.R
import com.fenlario.hotel.results.viewmodels.HotelMixedResultsViewModel

class HwHotelResultsDiscountCodeBannerHelper(private val discountCodeBannerView: HwDiscountBannerView?,

                                             private val mTrackingHelper: IHwOmnitureHelper) {

    /**
     * Sends the pending variables and then clears them, so eVars set for one event are not carried
     * into the next.
     */
    private fun triggerOmnitureEvent() {
        mTrackingHelper.track(null)
        mTrackingHelper.clearVars(null)
    }

    internal fun showDiscountCodeBanner(vm: DiscountCodeHelper, omnitureAppState: String, rootView: View?, viewModel: HotelMixedResultsViewModel) {
        // An ERROR state shows nothing and sends no tracking.
        if (DiscountCodeUtils.getBannerStateFromString(vm.state) == DiscountCodeHelper.BannerState.ERROR) {
            return
        }

        // Hotel validity wins when a code is valid for both hotel and car.
        val resId = when {
            vm.isValidForHotel -> R.string.discount_code_hotel_success_banner_title
            vm.isValidForCar -> R.string.discount_code_car_success_banner_title
            else -> R.string.discount_code_success_banner_title
        }

        discountCodeBannerView?.let { discountBannerView ->
            val bannerTitle = String.format(discountBannerView.context.getString(resId), vm.discountAmount, vm.minimumSpendAmount)
            discountBannerView.createBanner(DiscountCodeUtils.getBannerStateFromString(vm.state), bannerTitle, null, vm.expiredDate)
            discountBannerView.setBackgroundWithDropShadow(true)
            discountBannerView.visibility = View.VISIBLE
            discountBannerView.setDismissListener {
                if (rootView == null) {
                    return@setDismissListener
                }
                removeDiscountCodeBanner()
                setOmnitureEvar(12, "$omnitureAppState:discount-banner:close")
                triggerOmnitureEvent()
                viewModel.dismissDiscountCode()
            }

            discountBannerView.setExpiredListener {
                // Expiry is ignored unless the root view is still shown, so an expired code is
                // deleted and tracked only while the results are visible.
                if (rootView == null || discountBannerView.context == null || !rootView.isShown) {
                    return@setExpiredListener
                }
                setOmnitureEvar(4, "BUSINESS_ERROR")
                setOmnitureEvar(7, "EXPIRED")
                setOmnitureEvar(18, "This deal has expired")
                triggerOmnitureEvent()
                viewModel.deleteDiscountCode()
            }
        } ?: return

        // This is reached only when the banner view exists, because a null view returns above
        // without sending this event.
        setOmnitureEvar(61, "DC-SS")
        triggerOmnitureEvent()
    }

    private fun setOmnitureEvar(evar: Int, value: String) {
        mTrackingHelper.setEvar(null, evar, value)
    }

    internal fun removeDiscountCodeBanner() {
        discountCodeBannerView?.apply {
            visibility = View.GONE

        }

    }
}

/*
 * Shows a single hotel photo with a title, a description and a star-rating line, taking every
 * value from the fragment arguments under the companion-object keys. onCreateView inflates the
 * layout and reports the screen to tracking. onViewCreated fills the views and chooses between a
 * network URL and a drawable resource for the image. It also holds the enter transition until the
 * first layout, then restyles the shared toolbar 100 ms later. setExactPhoto swaps the image and
 * texts once the view exists, and onDestroyView clears the overflow icon tint on the same toolbar.
 */
package com.fenlario.hotels.photos.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.fenlario.common.api.IHwImageLoader
import com.fenlario.common.custom.view.networkimage.HwImageLoader
import com.fenlario.common.custom.view.networkimage.HwNetworkImageView
import com.fenlario.common.customview.MixedModeToolbar
import com.fenlario.common.fragment.HwFragment
import com.fenlario.common.view.HwTextView
import java.util.Locale
import javax.inject.Inject

/**
 * A fragment to view a single room photo.
 */
class HotelPhotoFragment : HwFragment() {

    /**
     * Argument keys read in onViewCreated; callers store values under these keys when they build
     * the arguments bundle.
     */
    companion object {
        const val TAG = "HotelPhotoFragment"
        const val HOTEL_PHOTO_URL_KEY = "com.fenlario.hotels.photos.fragment_HOTEL_PHOTO_URL_KEY"
        const val HOTEL_PHOTO_RES_ID_KEY = "com.fenlario.hotels.photos.fragment_HOTEL_PHOTO_RES_ID_KEY"
        const val HOTEL_PHOTO_SUBTITLE_KEY = "com.fenlario.hotels.photos.fragment_HOTEL_PHOTO_SUBTITLE_KEY"
        const val HOTEL_PHOTO_DESCRIPTION_KEY = "com.fenlario.hotels.photos.fragment_HOTEL_PHOTO_DESCRIPTION_KEY"
        const val HOTEL_PHOTO_STAR_RATING_KEY = "com.fenlario.hotels.photos.fragment_HOTEL_PHOTO_STAR_RATING_KEY"
        const val HOTEL_PHOTO_NEIGHBORHOOD_NAME_KEY = "com.fenlario.hotels.photos.fragment_HOTEL_PHOTO_NEIGHBORHOOD_NAME_KEY"
    }

    /**
     * Both onViewCreated and setExactPhoto cast this to HwImageLoader, so any other implementation
     * makes those calls throw ClassCastException.
     */
    @Inject lateinit var mImageLoader: IHwImageLoader

    /**
     * @param starRating the star rating of the hotel.  cannot be null.
     * @param neighborhoodName the neighborhood name of the hotel.
     *
     * @return return a String formatted with star rating and neighborhood name (if provided)
     */
    private fun getFormattedSolutionName(starRating: String, neighborhoodName: String) : String {
        var solutionName: String
        // TextUtils.isEmpty treats null and "" alike. onViewCreated passes "" when no neighborhood
        // was supplied, which picks the format without a neighborhood.
        if(TextUtils.isEmpty(neighborhoodName)) {
            // A rating such as "0.0" is cut to its first character, "0". An empty rating fails
            // startsWith, so substring is never reached on an empty string.
            solutionName = if(starRating.startsWith("0")) {
                // Only the leading character of the rating is used.
                String.format(
                    Locale.getDefault(),
                    getString(R.string.hotel_details_room_photo_star_hotel),
                    starRating.substring(0, 1)
                )
            } else {
                // Ratings not starting with "0" are used whole, so "4.5" stays "4.5".
                String.format(
                    Locale.getDefault(),
                    getString(R.string.hotel_details_room_photo_star_hotel),
                    starRating
                )
            }
        } else {
            // Same rating rule as above, with the neighborhood passed as the second format
            // argument.
            solutionName = if(starRating.startsWith("0")) {
                // Only the leading character of the rating is used.
                String.format(
                    Locale.getDefault(),
                    getString(R.string.hotel_details_room_photo_solution_name_format),
                    starRating.substring(0,1),
                    neighborhoodName
                )
            } else {
                String.format(
                    Locale.getDefault(),
                    getString(R.string.hotel_details_room_photo_solution_name_format),
                    starRating,
                    neighborhoodName
                )
            }
        }
        return solutionName
    }

    /**
     * Initialize the actionbar that contains the back arrow and title.
     */
    private fun setupActionBar() {
        // Returns null if the activity is gone or the toolbar view is missing. A Kotlin safe call
        // skips evaluating its arguments on null, so the activity!! calls below only run once the
        // toolbar was found.
        val fixedToolbar = (activity?.findViewById<View>(R.id.toolbar) as MixedModeToolbar?)?.getFixedToolbar(HotelPhotoFragment::class.simpleName)
        fixedToolbar?.setToolbarColor(
            ContextCompat.getColor(
                activity!!,
                R.color.color__neutral__black__00
            )
        )
        fixedToolbar?.setTitleColor(
            ContextCompat.getColor(
                activity!!,
                R.color.color__neutral__white
            ), true
        )
        fixedToolbar?.setButtonColor(ContextCompat.getColor(activity!!, R.color.color__neutral__white))
        fixedToolbar?.setToolbarElevation(0.0f)
        fixedToolbar?.setToolbarTitle(getString(R.string.hotel_details_room_action_bar_title), "")
        fixedToolbar?.setOnClickListener(null)
        // The cast needs the host to be an AppCompatActivity; the up button shows the close
        // drawable.
        fixedToolbar?.displayHomeAsUp(
            (activity as AppCompatActivity).supportActionBar,
            R.drawable.ic_action_close
        )

        // Reset action bar items (e.g. up button).
        fixedToolbar?.resetFixedToolbar()
    }

    /**
     * App state is set again after clearVars, so it is in place for tracking that happens after
     * the variables are cleared.
     */
    override fun omnitureOnScreenRender() {
        mTrackingHelper.setAppState(activity, omnitureAppState)
        mTrackingHelper.track(activity)
        mTrackingHelper.clearVars(activity)
        mTrackingHelper.setAppState(activity, omnitureAppState)
    }

    /**
     * The menu is cleared before the superclass call, so only items the superclass adds afterwards
     * could remain.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear() // there should be no action bar icons for room photo fragment
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * attachToRoot is false because the fragment framework attaches the returned view. Tracking
     * fires on each view creation, including a return from the back stack.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.hotel_photo_fragment, container, false)

        // Update page location information.
        omnitureOnScreenRender()

        return rootView
    }

    /**
     * Uses the same class-name key as setupActionBar, so it reaches the toolbar styled there.
     */
    override fun onDestroyView() {
        val fixedToolbar = (activity?.findViewById<View>(R.id.toolbar) as MixedModeToolbar?)?.getFixedToolbar(HotelPhotoFragment::class.simpleName)
        val overflowIcon = fixedToolbar?.overflowIconView
        // Clear the overflow icon's color filter.
        overflowIcon?.colorFilter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val args = arguments
        // Without arguments the views keep their layout defaults, but the transition handling
        // below still runs.
        if (args != null) {
            // How to display the solution name
            this.view!!.findViewById<HwTextView>(R.id.solutionName).text = getFormattedSolutionName(
                args.getString(HOTEL_PHOTO_STAR_RATING_KEY, ""),
                args.getString(HOTEL_PHOTO_NEIGHBORHOOD_NAME_KEY, ""))

            // Bundle.getString returns the default both when the key is absent and when null is
            // stored under it.
            this.view!!.findViewById<HwTextView>(R.id.photoDescriptionTitle).text =
                args.getString(HOTEL_PHOTO_SUBTITLE_KEY, resources.getString(R.string.photo_fragment_title))
            this.view!!.findViewById<HwTextView>(R.id.photoDescription).text =
                args.getString(HOTEL_PHOTO_DESCRIPTION_KEY, resources.getString(R.string.photo_fragment_body_text))

            // With a URL, the default resource is reset to 0 before loading. Without one, getInt
            // returns 0 for a missing resource id.
            if (args.containsKey(HOTEL_PHOTO_URL_KEY)) {
                this.view!!.findViewById<HwNetworkImageView>(R.id.roomImageView).setDefaultImageResId(0)
                this.view!!.findViewById<HwNetworkImageView>(R.id.roomImageView).setImageUrl(args.getString(HOTEL_PHOTO_URL_KEY), mImageLoader as HwImageLoader)
            } else {
                this.view!!.findViewById<HwNetworkImageView>(R.id.roomImageView).setDefaultImageResId(args.getInt(HOTEL_PHOTO_RES_ID_KEY))
            }
        }

        // Wait for the first layout before starting the postponed enter transition
        // and adjusting the action bar.
        postponeEnterTransition()
        // The listener removes itself on its first callback that has an activity, so the
        // transition starts once. While the activity is null, it stays registered and tries again
        // on the next layout pass.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                if(activity != null) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    startPostponedEnterTransition()
                    // Toolbar styling waits 100 ms after the transition starts.
                    view.postDelayed({
                        setupActionBar() // Adjust action bar color items.
                    }, 100L)
                }
            }
        })
    }

    /**
     * Needs a created view, since view!! throws before onCreateView or after onDestroyView. It
     * leaves the rating line and the default image resource unchanged.
     */
    fun setExactPhoto(url: String, subtitle: String, description: String) {
        view!!.findViewById<HwNetworkImageView>(R.id.roomImageView).setImageUrl(url, mImageLoader as HwImageLoader)
        view!!.findViewById<HwTextView>(R.id.photoDescriptionTitle).text = subtitle
        view!!.findViewById<HwTextView>(R.id.photoDescription).text = description
    }

}

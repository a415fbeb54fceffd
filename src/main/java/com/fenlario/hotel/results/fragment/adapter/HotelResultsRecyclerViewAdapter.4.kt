package com.fenlario.hotel.results.fragment.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.omniture.api.OmnitureUtils
import com.fenlario.common.style.CustomTypefaceSpan
import com.fenlario.common.view.HwTextView
import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotel.results.fragment.R
import com.fenlario.hotels.common.util.HotelSolutionUtils
import java.util.Locale

open class HotelResultsRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mLatoRegular: Typeface
    private val mLatoBold: Typeface
    private val mSmallFontSize: Int
    private val mMediumFontSize: Int
    private val mGrayColor: Int
    private val mFromYouText: String
    private val mSearchedFromText: String
    private val mExactDistanceToHotelFromYouText: String
    private val mExactDistanceToHotelFromCityCenterText: String
    private val mExactDistanceToHotelLessThanMilesFromYouText: String
    private val mExactDistanceToHotelLessThanMilesFromCityCenterText: String

    abstract inner class HotelSolutionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // UI
        private var mHotelResultsSolutionNameView: HwTextView
        private var mHotelSolutionNeighborhoodNameView: HwTextView? = null

        // Amenities
        private var mHotelResultsAmenitiesView1: HwTextView
        private var mHotelResultsAmenitiesView2: HwTextView
        private var mHotelResultsAmenitiesView3: HwTextView
        private var mHotelResultsAmenitiesView4: HwTextView
        private var mHotelResultsAmenitiesView5: HwTextView
        private var mHotelResultsAmenitiesView6: HwTextView
        private var mHotelResultsAmenitiesView7: HwTextView
        private var mHotelResultsAmenitiesTextView: HwTextView
        private var mHotelResultsAmenitiesIncludes: HwTextView? = null
        private var mHotelResultsAmenitiesSeparator: ImageView? = null

        //Vibes
        private var mHotelResultsVibesContainer: FrameLayout? = null

        //Distance from YOU
        private var mHotelDistanceTextView: HwTextView

        private var mSwipeToUnlockVisibleGroup: Group

        /**
         * Method responsible for setting the data values for the hotel amenities.
         *
         * @param hotelSolution - the hotel solution
         */
        private fun setHotelAmenities(hotelSolution: HotelSolution) {
            // While the swipe-to-unlock group is showing, the amenity views are left exactly as
            // the last bind set them, and no tracking call is made.
            if (mSwipeToUnlockVisibleGroup.visibility != View.VISIBLE){
                val amenityList = hotelSolution.amenityCodeList
                // Seven null slots by default, so a hotel with no amenity list shows no amenity
                // rows and no labels.
                var amenityItems: Array<String?> = arrayOfNulls(7)

                // Hide every amenity view first so a recycled holder never keeps rows from the
                // hotel it showed before.
                setAmenitiesVisibilityGone()
                if (amenityList != null) {
                    amenityItems = getFreebieText(amenityList, HotelSolutionUtils.showBedChoiceInResults(hotelSolution))

                    // Evar 79 is set, sent and cleared on every bind that has an amenity list, so
                    // scrolling back to a card tracks it again.
                    mTrackingHelper.setEvar(mActivity, 79, OmnitureUtils.createOmnitureAmenitiesStringByCode(amenityList, HotelSolutionUtils.showBedChoiceInResults(hotelSolution)))

                    mTrackingHelper.track(mActivity)
                    mTrackingHelper.clearVars(mActivity)
                }

                // Slots 0 to 2 are the free internet, parking and breakfast rows that the
                // amenities label introduces; slots 3 to 6 go under the includes label.
                val freeInternet = amenityItems.get(0)
                if (freeInternet != null) {
                    mHotelResultsAmenitiesView1.visibility = View.VISIBLE
                    mHotelResultsAmenitiesView1.setTextViewContent(mActivity, freeInternet)
                }

                val freeParking = amenityItems.get(1)
                if (freeParking != null) {
                    mHotelResultsAmenitiesView2.visibility = View.VISIBLE
                    mHotelResultsAmenitiesView2.setTextViewContent(mActivity, freeParking)
                }

                val freeBreakfast = amenityItems.get(2)
                if (freeBreakfast != null) {
                    mHotelResultsAmenitiesView3.visibility = View.VISIBLE
                    mHotelResultsAmenitiesView3.setTextViewContent(mActivity, freeBreakfast)
                }

                val amenity4 = amenityItems.get(3)
                if (amenity4 != null) {
                    mHotelResultsAmenitiesView4.visibility = View.VISIBLE
                    mHotelResultsAmenitiesView4.setTextViewContent(mActivity, amenity4)
                }

                val amenity5 = amenityItems.get(4)
                if (amenity5 != null) {
                    mHotelResultsAmenitiesView5.visibility = View.VISIBLE
                    mHotelResultsAmenitiesView5.setTextViewContent(mActivity, amenity5)
                }

                val amenity6 = amenityItems.get(5)
                if (amenity6 != null) {
                    mHotelResultsAmenitiesView6.visibility = View.VISIBLE
                    mHotelResultsAmenitiesView6.setTextViewContent(mActivity, amenity6)
                }

                val amenity7 = amenityItems.get(6)
                if (amenity7 != null) {
                    mHotelResultsAmenitiesView7.visibility = View.VISIBLE
                    mHotelResultsAmenitiesView7.setTextViewContent(mActivity, amenity7)
                }

                // The includes label shows only when at least one of slots 3 to 6 is filled.
                if (amenityItems.get(3) != null || amenityItems.get(4) != null || amenityItems.get(5) != null || amenityItems.get(6) != null) {
                    // Margin starts at no spacing so a recycled holder drops the extra spacing set
                    // for an earlier hotel.
                    var amenityPadding = mActivity.resources.getDimension(R.dimen.no_spacing_default).toInt()
                    if (amenityItems.get(0) != null || amenityItems.get(1) != null || amenityItems.get(2) != null) {
                        // Extra margin in vertical layout, or the separator in the other layout,
                        // is added only when the first group of rows also shows.
                        if (isVertical()) {
                            amenityPadding = mActivity.resources.getDimension(R.dimen.left_right_spacing_4_default).toInt()
                        } else {
                            mHotelResultsAmenitiesSeparator?.setVisibility(View.VISIBLE)
                        }
                    }
                    mHotelResultsAmenitiesIncludes?.let {
                        val textViewParams = it.layoutParams as ConstraintLayout.LayoutParams
                        textViewParams.marginStart = amenityPadding
                        it.visibility = View.VISIBLE
                    }
                }

                if (amenityItems.get(0) != null || amenityItems.get(1) != null || amenityItems.get(2) != null) {
                    mHotelResultsAmenitiesTextView.visibility = View.VISIBLE
                }

            }
        }

        /**
         * Sets the distance to the hotel on the card.
         *
         */
        private fun setHotelDistance(solution: HotelSolution) {
            // The distance row needs both the remote flag and the vertical layout; otherwise it is
            // always hidden.
            if (LeanPlumVariables.shouldSHowExactDistanceToHotel() && isVertical()) {
                // An exact distance above zero wins over the text in distanceInfo.
                if (solution.exactDistanceToHotel > 0) {
                    val exactDistance = solution.exactDistanceToHotel
                    mHotelDistanceTextView.visibility = View.VISIBLE

                    val distanceText: String
                    if (mViewModel.isCurrentLocationSearch()) {
                        mHotelDistanceTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_current_location_neutral_600,
                                0, 0, 0)
                        // Only opaque hotels at or under the threshold get the "less than"
                        // wording; retail hotels always show the exact figure.
                        if (exactDistance <= HotelSolution.EXACT_DISTANCE_TO_HOTEL_MIN_THRESHOLD && solution.isOpaqueSolution) {
                            distanceText = String.format(mExactDistanceToHotelLessThanMilesFromYouText, exactDistance)
                        } else {
                            distanceText = String.format(mExactDistanceToHotelFromYouText, exactDistance)
                        }
                    } else {
                        mHotelDistanceTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location_neutral_600,
                                0, 0, 0)

                        if (exactDistance <= HotelSolution.EXACT_DISTANCE_TO_HOTEL_MIN_THRESHOLD && solution.isOpaqueSolution) {
                            distanceText = String.format(mExactDistanceToHotelLessThanMilesFromCityCenterText, exactDistance)
                        } else {
                            distanceText = String.format(mExactDistanceToHotelFromCityCenterText, exactDistance)
                        }
                    }
                    mHotelDistanceTextView.setText(distanceText)
                } else if (solution.distanceInfo != null && solution.distanceInfo.length > 0) {
                    mHotelDistanceTextView.visibility = View.VISIBLE
                    if (mViewModel.isCurrentLocationSearch()) {
                        mHotelDistanceTextView.text = String.format(mFromYouText, solution.distanceInfo)
                        mHotelDistanceTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_current_location_neutral_600,
                                0, 0, 0)
                    } else {
                        mHotelDistanceTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location_neutral_600,
                                0, 0, 0)
                        mHotelDistanceTextView.text = String.format(mSearchedFromText, solution.distanceInfo)
                    }
                } else {
                    mHotelDistanceTextView.visibility = View.GONE
                }
            } else {
                mHotelDistanceTextView.visibility = View.GONE
            }
        }

        /**
         * Method responsible for setting the hotel solution name.
         *
         * @param hotelSolution - The hotel solution.
         */
        private fun setHotelName(hotelSolution: HotelSolution) {
            val solutionName = hotelSolution.solutionName
            val areaKeyWord = mActivity.resources.getString(R.string.hotel_results_area_key_word)
            // The neighborhood is looked up once and used by both the retail and the opaque
            // branch.
            val neighborhood = updateNeighborhood(hotelSolution)


            // Cleared on every bind, before the type check, so vibe badges from a recycled card
            // never carry over, even for a hotel that is neither retail nor opaque.
            mHotelResultsVibesContainer?.let {
                it.removeAllViews()
            }

            // Neither branch runs for a hotel that is neither retail nor opaque, so the name views
            // keep what the last bind set.
            if (hotelSolution.isRetailHotelSolution) {

                var formattedText: SpannableString? = null

                if (solutionName != null) {
                    formattedText = SpannableString(solutionName)
                }

                if (formattedText != null) {
                    mHotelResultsSolutionNameView.setText(formattedText)
                    mHotelResultsSolutionNameView.setTypeface(mLatoBold)
                    mHotelResultsSolutionNameView.visibility = View.VISIBLE
                    // Neighborhood views are set only in vertical layout; in the other layout they
                    // are not touched.
                    if (isVertical()) {
                        if (neighborhood != null) {
                            if (mHotelSolutionNeighborhoodNameView != null) {
                                val neighborhoodMessage = mActivity.resources.getString(R.string.hotel_results_card_nieghborhood_name_format, areaKeyWord, neighborhood.name)
                                mHotelSolutionNeighborhoodNameView?.setText(String.format(neighborhoodMessage))
                            }

                            mHotelSolutionNeighborhoodNameView?.visibility = View.VISIBLE
                        } else {
                            mHotelSolutionNeighborhoodNameView?.visibility = View.GONE
                        }
                    }
                } else {
                    if (isVertical()) {
                        mHotelSolutionNeighborhoodNameView?.visibility = View.GONE
                    }
                    mHotelResultsSolutionNameView.visibility = View.GONE

                }
            } else if (hotelSolution.isOpaqueSolution) {
                var neighborhoodTextSpannable: SpannableString? = null
                var solutionTextSpannable: SpannableString? = null

                if (solutionName != null) {
                    // The keyword must have a space on both sides and, since the index must be
                    // above zero, cannot open the name. If the keyword were "in", "Grand Hotel in
                    // Soho" gives index 11.
                    val index = solutionName.toLowerCase(Locale.getDefault()).indexOf(" " + areaKeyWord + " ")
                    if (index > 0) {
                        // take string up until before keyword and after keyword ... two text fields
                        solutionTextSpannable = SpannableString(solutionName.substring(0, index))
                        // Index plus one skips the leading space, so the neighborhood text starts
                        // at the keyword. In the example above: name "Grand Hotel", neighborhood
                        // "in Soho".
                        neighborhoodTextSpannable = SpannableString(solutionName.substring(index + 1))
                    } else {
                        // No keyword in the name: show the whole name and build the
                        // neighborhood text from the neighborhood, if there is one
                        solutionTextSpannable = SpannableString(solutionName)
                        if (neighborhood != null) {
                            neighborhoodTextSpannable = SpannableString(areaKeyWord + " " + neighborhood.name)
                        }
                    }

                    if (isVertical()) {
                        // Both ways of building this text start with the keyword and one space, so
                        // these span offsets assume a two-character keyword. In the example, 0 to
                        // 2 covers "in" and 3 to the end covers "Soho".
                        if (neighborhoodTextSpannable != null) {
                            // First two characters small, gray and regular; the rest after the space medium and bold
                            neighborhoodTextSpannable?.setSpan(CustomTypefaceSpan(mLatoRegular),
                                    0,
                                    2,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                            neighborhoodTextSpannable?.setSpan(AbsoluteSizeSpan(mSmallFontSize),
                                    0,
                                    2,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                            neighborhoodTextSpannable?.setSpan(ForegroundColorSpan(mGrayColor),
                                    0,
                                    2,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)


                            neighborhoodTextSpannable?.setSpan(CustomTypefaceSpan(mLatoBold),
                                    3,
                                    neighborhoodTextSpannable.length,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                            neighborhoodTextSpannable?.setSpan(AbsoluteSizeSpan(mMediumFontSize),
                                    3,
                                    neighborhoodTextSpannable.length,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                            mHotelSolutionNeighborhoodNameView?.setText(neighborhoodTextSpannable)
                            mHotelSolutionNeighborhoodNameView?.visibility = View.VISIBLE
                        } else {
                            mHotelSolutionNeighborhoodNameView?.visibility = View.GONE
                        }
                    }

                    // The name is shown whether or not the keyword split happened; only the
                    // neighborhood line depends on it.
                    mHotelResultsSolutionNameView.setText(solutionTextSpannable)
                    mHotelResultsSolutionNameView.setTypeface(mLatoBold)
                    mHotelResultsSolutionNameView.visibility = View.VISIBLE

                } else {
                    // A null name hides the name, and in vertical layout the neighborhood line,
                    // but vibes below are still set.
                    if (isVertical()) {
                        mHotelSolutionNeighborhoodNameView?.visibility = View.GONE
                    }
                    mHotelResultsSolutionNameView.visibility = View.GONE
                }

                // if opaque, set the hotel vibes
                if (hotelSolution.hotelReviewVibes != null && hotelSolution.hotelReviewVibes.size > 0) {
                    setHotelVibeBadge(hotelSolution)
                }
            }
        }
    }
}

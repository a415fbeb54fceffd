/*
 * Turns a list of hotel reviews into RecyclerView rows, one row per review. onCreateViewHolder
 * inflates the item layout and caches its text views in ReviewViewHolder. onBindViewHolder then
 * fills the title, a styled satisfaction score with a colour-coded background and description, a
 * reviewer line with a reformatted date, and the comment, hiding each view whose source value is
 * null or empty. The adapter reads from the very list passed to the constructor, so addAll appends
 * to that list and triggers a full rebind.
 */
package com.fenlario.hotels.reviews.adapter

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.common.style.CustomTypefaceSpan
import com.fenlario.common.util.DateTimeFormatUtils
import com.fenlario.common.util.FontUtils
import com.fenlario.hotel.api.response.reviews.HotelReview
import com.fenlario.hotels.common.util.HotelSolutionUtils
import com.fenlario.hotels.reviews.fragment.R

import androidx.appcompat.content.res.AppCompatResources

class HotelReviewsRedesignAdapter(
    val mActivity: Activity,
    val mTrackingHelper: IHwOmnitureHelper,
    var mHotelReviewsList: ArrayList<HotelReview>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Same ArrayList instance as mHotelReviewsList, not a copy, so outside changes to that list
     * reach the adapter but only show after a notify call.
     */
    private val mData: ArrayList<HotelReview> = mHotelReviewsList
    /**
     * Suffix placed after the score in the rating badge; its length decides where the second pair
     * of spans begins and ends.
     */
    private val EXPEDIA_GUEST_RATING_TEXT = mActivity.getString(R.string.expedia_guest_rating_text)
    /**
     * Both sizes are read once, in pixels, and truncated by toInt when the spans are built.
     */
    private val EXPEDIA_GUEST_RATING_TOTAL_TEXT_SIZE = mActivity.resources.getDimension(R.dimen.type__scale__200__size)
    private val EXPEDIA_GUEST_RATING_VALUE_TEXT_SIZE = mActivity.resources.getDimension(R.dimen.type__scale__300__size)
    private val mLatoRegular = FontUtils.getTypeface(mActivity, "lato_regular")
    private val mLatoBold = FontUtils.getTypeface(mActivity, "lato_bold")

    /**
     * Appends after the existing items and calls notifyDataSetChanged, so every visible row is
     * rebound, not only the new range.
     */
    fun addAll(items: List<HotelReview>) {
        mData.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Rows are recycled, so each branch sets visibility both ways; without the VISIBLE resets a
     * view hidden for an earlier review would stay hidden. The cast relies on onCreateViewHolder
     * being the only source of holders.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ReviewViewHolder

        val headerText = mData[position].title
        if (headerText.isNullOrEmpty()) {
            viewHolder.heading?.visibility = View.GONE
        } else {
            viewHolder.heading?.text = headerText.trim()
            viewHolder.heading?.visibility = View.VISIBLE
        }

        val guestOverAllRating = mData[position].satisfaction

        if (guestOverAllRating != null) {
            // Score followed by suffix: with score "4.2" and a five-character suffix, [0,3) is
            // bold at the larger size and [3,8) is regular at the smaller size.
            val guestRatingString =
                SpannableString(guestOverAllRating + EXPEDIA_GUEST_RATING_TEXT)
            guestRatingString.setSpan(
                CustomTypefaceSpan(mLatoBold), 0, guestOverAllRating.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            guestRatingString.setSpan(
                AbsoluteSizeSpan(EXPEDIA_GUEST_RATING_VALUE_TEXT_SIZE.toInt()), 0, guestOverAllRating.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            guestRatingString.setSpan(
                CustomTypefaceSpan(mLatoRegular), guestOverAllRating.length,
                guestOverAllRating.length + EXPEDIA_GUEST_RATING_TEXT.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            guestRatingString.setSpan(
                AbsoluteSizeSpan(EXPEDIA_GUEST_RATING_TOTAL_TEXT_SIZE.toInt()), guestOverAllRating.length,
                guestOverAllRating.length + EXPEDIA_GUEST_RATING_TEXT.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            viewHolder.overallRating?.text = guestRatingString
            viewHolder.overallRating?.visibility = View.VISIBLE

            // mutate gives this row its own drawable state, so setColor does not tint the drawable
            // shared with other rows; a non-gradient drawable is used uncoloured.
            val background = AppCompatResources.getDrawable(mActivity, R.drawable.expedia_guest_rating_background)?.mutate()
            if (background is GradientDrawable) {
                // toFloat throws NumberFormatException when satisfaction is not a numeric string.
                background.setColor(HotelSolutionUtils.getExpediaGuestRatingColor(mActivity, guestOverAllRating.toFloat()))
            }
            viewHolder.overallRating?.background = background

            // A null or empty description hides the description view; otherwise its text colour
            // matches the badge colour for the same score.
            val guestRatingDesc = HotelSolutionUtils.getExpediaGuestRatingDescText(mActivity, guestOverAllRating.toFloat())
            if (guestRatingDesc.isNullOrEmpty()) {
                viewHolder.overallRatingDesc?.visibility = View.GONE
            } else {
                viewHolder.overallRatingDesc?.text = HotelSolutionUtils.getExpediaGuestRatingDescText(mActivity, guestOverAllRating.toFloat())
                viewHolder.overallRatingDesc?.setTextColor(HotelSolutionUtils.getExpediaGuestRatingColor(mActivity, guestOverAllRating.toFloat()))
                viewHolder.overallRatingDesc?.visibility = View.VISIBLE
            }
        } else {
            viewHolder.overallRating?.visibility = View.GONE
            viewHolder.overallRatingDesc?.visibility = View.GONE
        }

        // Parses reviewDate with the first pattern and renders it with the second, which spells
        // out the month name.
        val formattedDate = DateTimeFormatUtils
            .getFormattedDate(
                mData[position].reviewDate,
                "yyyy-MM-dd'T'HH:mm:ss",
                "MMMM dd, yyyy"
            )

        // Reviewer, address and formatted date fill the placeholders of
        // reviewer_customer_info_and_date in that order.
        viewHolder.customerInfo?.text = String.format(
            mActivity.getString(R.string.reviewer_customer_info_and_date),
            mData[position].reviewer,
            mData[position].reviewerAddress,
            formattedDate
        )

        val comment = mData[position].comment
        if (comment.isNullOrEmpty()) {
            viewHolder.customerReview?.visibility = View.GONE
        } else {
            viewHolder.customerReview?.text = comment.trim()
            viewHolder.customerReview?.visibility = View.VISIBLE
        }
    }

    /**
     * There is only one row type, so viewType is not used; attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.hotel_fenlario_review_item, parent, false)
        return ReviewViewHolder(view)
    }

    /**
     * Each view is looked up once per holder rather than on every bind; an id missing from the
     * layout leaves its field null, and the safe calls in onBindViewHolder then skip it.
     */
    private inner class ReviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val heading = itemView.findViewById<TextView>(R.id.fenlario_review_heading)
        val overallRating = itemView.findViewById<TextView>(R.id.fenlario_review_overall_rating)
        val overallRatingDesc = itemView.findViewById<TextView>(R.id.fenlario_review_overall_rating_desc)
        val customerInfo = itemView.findViewById<TextView>(R.id.fenlario_review_customer_info)
        val customerReview = itemView.findViewById<TextView>(R.id.fenlario_review_customer_review)
        private val divider = itemView.findViewById<View>(R.id.fenlario_review_divider)
    }

    override fun getItemCount() = mData.size
}

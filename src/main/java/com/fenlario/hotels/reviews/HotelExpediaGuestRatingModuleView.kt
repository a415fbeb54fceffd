/*
 * Shows a guest rating summary: an overall score with a colored superlative badge, a review count,
 * and four sub-ratings, each drawn as a label, a value and a progress bar. The host must call init
 * first, because it fills the lateinit child references. After that, setOverallEgrValues writes
 * the data into those children and may re-anchor the overall label through a ConstraintSet. If
 * that method is called before init, it throws UninitializedPropertyAccessException.
 */
package com.fenlario.hotels.reviews

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.fenlario.common.view.HwTextView
import com.fenlario.hotels.common.util.HotelSolutionUtils
import com.fenlario.hotels.customview.R

/**
 * Extending ConstraintLayout lets setOverallEgrValues clone and rewrite the constraints of this
 * view's own children.
 */
class HotelExpediaGuestRatingModuleView : ConstraintLayout, IHotelExepdiaGuestRatingView {

    private lateinit var mEgrSuperlativeText: HwTextView
    /**
     * The gap next to the superlative badge is shown only when a superlative text exists.
     */
    private lateinit var mEgrSuperlativeSpace: Space
    private lateinit var mOverallEgrValueText: HwTextView
    private lateinit var mEgrReviewCountText: HwTextView

    /**
     * The four row containers hold children with identical ids, so each container is searched
     * separately.
     */
    private lateinit var mConditionOfHotelRatingContainer: View
    private lateinit var mQualityOfServiceContainer: View
    private lateinit var mRoomComfortRatingContainer: View
    private lateinit var mRoomCleanlinessRatingContainer: View

    private lateinit var mConditionOfHotelRatingLabel: HwTextView
    private lateinit var mConditionOfHotelRatingValue: HwTextView
    private lateinit var mConditionOfHotelRatingProgress: ProgressBar
    private lateinit var mQualityOfServiceRatingLabel: HwTextView
    private lateinit var mQualityOfServiceRatingValue: HwTextView
    private lateinit var mQualityOfServiceRatingProgress: ProgressBar
    private lateinit var mRoomComfortRatingLabel: HwTextView
    private lateinit var mRoomComfortRatingValue: HwTextView
    private lateinit var mRoomComfortRatingProgress: ProgressBar
    private lateinit var mRoomCleanlinessRatingLabel: HwTextView
    private lateinit var mRoomCleanlinessRatingValue: HwTextView
    private lateinit var mRoomCleanlinessRatingProgress: ProgressBar

    companion object {
        /**
         * A sub-rating below this value switches its bar to the secondary progress drawable. For
         * example, 3.4 switches and 3.5 does not.
         */
        private const val SECONDARY_PROGRESS_DEFAULT_LIMIT = 3.5
    }

    /**
     * Passes null attributes, so this constructor applies no XML attributes.
     */
    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Each row's label, value and bar are looked up inside that row's container. A plain
     * findViewById on this layout would return the first matching row's children for all four
     * rows.
     */
    override fun init(activity: Activity) {
        mEgrSuperlativeText = findViewById(R.id.egr_superlative_text)
        mEgrSuperlativeSpace = findViewById(R.id.space_egr_superlative_text)
        mOverallEgrValueText = findViewById(R.id.overall_egr_rating_value)
        mEgrReviewCountText = findViewById(R.id.egr_review_count)

        mConditionOfHotelRatingContainer = findViewById(R.id.conditionOfHotelRating)
        mConditionOfHotelRatingLabel = mConditionOfHotelRatingContainer.findViewById(R.id.egr_rating_label)
        mConditionOfHotelRatingValue = mConditionOfHotelRatingContainer.findViewById(R.id.egr_rating_value)
        mConditionOfHotelRatingProgress = mConditionOfHotelRatingContainer.findViewById(R.id.egr_rating_progress)

        mQualityOfServiceContainer = findViewById(R.id.qualityOfService)
        mQualityOfServiceRatingLabel = mQualityOfServiceContainer.findViewById(R.id.egr_rating_label)
        mQualityOfServiceRatingValue = mQualityOfServiceContainer.findViewById(R.id.egr_rating_value)
        mQualityOfServiceRatingProgress = mQualityOfServiceContainer.findViewById(R.id.egr_rating_progress)

        mRoomComfortRatingContainer = findViewById(R.id.roomComfort)
        mRoomComfortRatingLabel = mRoomComfortRatingContainer.findViewById(R.id.egr_rating_label)
        mRoomComfortRatingValue = mRoomComfortRatingContainer.findViewById(R.id.egr_rating_value)
        mRoomComfortRatingProgress = mRoomComfortRatingContainer.findViewById(R.id.egr_rating_progress)

        mRoomCleanlinessRatingContainer = findViewById(R.id.roomCleanliness)
        mRoomCleanlinessRatingLabel = mRoomCleanlinessRatingContainer.findViewById(R.id.egr_rating_label)
        mRoomCleanlinessRatingValue = mRoomCleanlinessRatingContainer.findViewById(R.id.egr_rating_value)
        mRoomCleanlinessRatingProgress = mRoomCleanlinessRatingContainer.findViewById(R.id.egr_rating_progress)

    }

    override fun setOverallEgrValues(
        overallEgrRating: Float,
        overallEgrCount: Int,
        conditionOfHotel: Float,
        qualityOfService: Float,
        roomComfort: Float,
        roomCleanliness: Float
    ) {
        // A rating of zero or below skips every update, so the view keeps whatever visibility and
        // contents it already had.
        if (overallEgrRating > 0) {

            visibility = View.VISIBLE

            // The badge color depends on the overall rating. mutate() gives this drawable its own
            // state, so setColor does not recolor other users of the same resource.
            val egrRatingColor = HotelSolutionUtils.getExpediaGuestRatingColor(context, overallEgrRating)
            val egrBackgroundDrawable = context.getDrawable(R.drawable.expedia_guest_rating_background)?.mutate()
            // Only a GradientDrawable is recolored; any other background keeps the color it was
            // drawn with.
            if (egrBackgroundDrawable is GradientDrawable) {
                egrBackgroundDrawable.setColor(egrRatingColor)
            }

            val superlative = HotelSolutionUtils.getExpediaGuestRatingDescText(context, overallEgrRating)
            // An empty superlative leaves the badge text, background and gap visibility as they
            // already were.
            val hasSuperlative = superlative.isNotEmpty()
            if (hasSuperlative) {
                mEgrSuperlativeText.text = HotelSolutionUtils.getExpediaGuestRatingDescText(context, overallEgrRating)
                mEgrSuperlativeText.background = egrBackgroundDrawable
                mEgrSuperlativeText.visibility = View.VISIBLE
                mEgrSuperlativeSpace.visibility = View.VISIBLE
            }
            // Float.toString keeps one decimal for whole numbers, so 4f is shown as "4.0".
            mOverallEgrValueText.text = overallEgrRating.toString()

            // A positive count is inserted into the formatted review count string. A count of zero
            // or below hides that text instead.
            if (overallEgrCount > 0) {
                mEgrReviewCountText.text =
                        String.format(resources.getString(R.string.egr_review_count_text), overallEgrCount)
            } else {
                mEgrReviewCountText.visibility = View.GONE

                // EGR Value should be center of the label when count does not exists.
                val constraintSet = ConstraintSet()
                // clone copies the current constraints of this layout's children. The two connects
                // then pin the label's top and bottom to those of the value, which centers the
                // label vertically on the value. applyTo writes the result back to the children.
                constraintSet.clone(this)
                constraintSet.connect(R.id.overall_egr_rating_label, ConstraintSet.TOP, R.id.overall_egr_rating_value, ConstraintSet.TOP, 0)
                constraintSet.connect(R.id.overall_egr_rating_label, ConstraintSet.BOTTOM, R.id.overall_egr_rating_value, ConstraintSet.BOTTOM, 0)
                constraintSet.applyTo(this)
            }

            // set condition of hotel rating
            mConditionOfHotelRatingValue.text = conditionOfHotel.toString()
            mConditionOfHotelRatingLabel.text = resources.getString(R.string.condition_of_hotel)
            // The rating is scaled by ten and truncated, so 4.36f becomes 43.6 and then 43.
            mConditionOfHotelRatingProgress.progress = (conditionOfHotel * 10).toInt()
            // Below the limit, a freshly loaded secondary drawable replaces the bar's progress
            // drawable.
            if (conditionOfHotel < SECONDARY_PROGRESS_DEFAULT_LIMIT) {
                mConditionOfHotelRatingProgress.progressDrawable =
                    ContextCompat.getDrawable(context, R.drawable.egr_rating_secondary_progress_drawable)
            }

            // set quality of service rating
            mQualityOfServiceRatingValue.text = qualityOfService.toString()
            mQualityOfServiceRatingLabel.text = resources.getString(R.string.quality_of_service)
            // Uses the same scaling as the condition row: 3.2f gives 32. Because 3.2 is below 3.5,
            // the secondary drawable is applied.
            mQualityOfServiceRatingProgress.progress = (qualityOfService * 10).toInt()
            if (qualityOfService < SECONDARY_PROGRESS_DEFAULT_LIMIT) {
                mQualityOfServiceRatingProgress.progressDrawable =
                    ContextCompat.getDrawable(context, R.drawable.egr_rating_secondary_progress_drawable)
            }

            // set room comfort rating
            mRoomComfortRatingValue.text = roomComfort.toString()
            mRoomComfortRatingLabel.text = resources.getString(R.string.room_comfort)
            // Uses the same scaling and threshold as the rows above.
            mRoomComfortRatingProgress.progress = (roomComfort * 10).toInt()
            if (roomComfort < SECONDARY_PROGRESS_DEFAULT_LIMIT) {
                mRoomComfortRatingProgress.progressDrawable =
                    ContextCompat.getDrawable(context, R.drawable.egr_rating_secondary_progress_drawable)
            }

            // set room cleanliness rating
            mRoomCleanlinessRatingValue.text = roomCleanliness.toString()
            mRoomCleanlinessRatingLabel.text = resources.getString(R.string.room_cleanliness)
            // Uses the same scaling and threshold. A value of 0 gives progress 0 and the secondary
            // drawable.
            mRoomCleanlinessRatingProgress.progress = (roomCleanliness * 10).toInt()
            if (roomCleanliness < SECONDARY_PROGRESS_DEFAULT_LIMIT) {
                mRoomCleanlinessRatingProgress.progressDrawable =
                    ContextCompat.getDrawable(context, R.drawable.egr_rating_secondary_progress_drawable)
            }

        }

    }
}

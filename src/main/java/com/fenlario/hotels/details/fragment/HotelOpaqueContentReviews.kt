/*
 * Shows a horizontal strip of up to four review cards filled from two asynchronous sources:
 * sentiment snippets and Fenlario reviews. init must run first, because it looks up the child
 * views and builds the adapter that every other method uses. Each data callback sets its received
 * flag, passes any non-null data to the adapter, then calls stopLoading. stopLoading acts only
 * after both flags are set. It then hides the loader and shows or hides the whole view, depending
 * on whether the adapter has any items. setOpaqueHotelDetailReview supplies the satisfaction score
 * and the listeners. It either finishes at once or starts the loading animation while data is
 * still outstanding.
 */
package com.fenlario.hotels.details.fragment

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData
import com.fenlario.hotel.api.response.reviews.HotelReviewsRS
import com.fenlario.hotels.common.util.HwViewUtils

class HotelOpaqueContentReviews : LinearLayout, IHotelOpaqueReviews {

    companion object {
        /**
         * The adapter uses this too: snippet cards plus Fenlario cards never exceed this total,
         * and it also sets the item view cache size.
         */
        const val FENLARIO_REVIEW_LIMIT = 4
    }

    /**
     * Both flags turn true when their callback fires, even with null data, so a null response
     * still lets loading finish; nothing resets them.
     */
    private var mSentimentDataReceived : Boolean = false
    private var mFenlarioReviewReceived : Boolean = false

    private lateinit var mReviewloadingcontainer: View
    private lateinit var mReviewloadingImage: ImageView
    private lateinit var mReviewListView: RecyclerView
    private lateinit var mReviewTitle: View

    private lateinit var mAdapter: HotelReviewAdapter
    private lateinit var mRecyclerViewLayoutManager: LinearLayoutManager
    private lateinit var mSeeMore: TextView

    /**
     * Returns early until both sources have answered, so the first callback leaves the loader
     * running.
     */
    private fun stopLoading() {

        if (!mSentimentDataReceived || !mFenlarioReviewReceived) {
            return
        }

        mReviewloadingcontainer.visibility = View.GONE
        // The safe cast skips stop when the image holds no AnimationDrawable, for example when the
        // loader was never started.
        val loader = mReviewloadingImage.drawable as? AnimationDrawable
        loader?.stop()

        // Both adapter updates have already run by now, so itemCount reflects the snippets and the
        // Fenlario reviews together.
        if (mAdapter.itemCount > 0) {
            mReviewTitle.visibility = View.VISIBLE
            mReviewListView.visibility = View.VISIBLE
            mSeeMore.visibility = View.VISIBLE
            mSeeMore.setTextColor(ContextCompat.getColor(context, R.color.color__brand__2))

            this.visibility = View.VISIBLE
        }
        else {
            mReviewTitle.visibility = View.GONE
            mReviewListView.visibility = View.GONE
            mSeeMore.visibility = View.GONE

            // When no card qualifies, the whole component is hidden rather than left showing an
            // empty title.
            this.visibility = View.GONE
        }
    }

    constructor(context: Context) : super(context, null)
    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    override fun getReadMoreStatus() : Int {
        return 0
    }
    /**
     * Must be called before any other interface method, since they all touch these lateinit fields
     * and would throw UninitializedPropertyAccessException otherwise.
     */
    override fun init(activity: Activity) {

        mReviewloadingcontainer = findViewById(R.id.reviewloadingcontainer)
        mReviewloadingImage = findViewById(R.id.reviewloadingImage)
        mReviewTitle = findViewById(R.id.review_title)
        mSeeMore = findViewById(R.id.seemore)

        // Each card is 275/360 of the screen width; for example, a 1080 px screen gives 825 px
        // cards.
        val width = (HwViewUtils.getScreenWidth(activity) * 275f / 360f).toInt()
        // The adapter subtracts this from the card width to get the text width it measures line
        // wrapping against.
        val padding = 2*(resources.getDimensionPixelSize(R.dimen.spacing_4_default))
        mAdapter = HotelReviewAdapter(activity, width, padding)

        mRecyclerViewLayoutManager = LinearLayoutManager(context)
        mRecyclerViewLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mRecyclerViewLayoutManager.isAutoMeasureEnabled = false

        mReviewListView = findViewById<RecyclerView>(R.id.reviewRecyclerView).apply {

            layoutManager = mRecyclerViewLayoutManager

            setHasFixedSize(false)
            // The cache size matches the largest possible card count.
            setItemViewCacheSize(FENLARIO_REVIEW_LIMIT)

            adapter = mAdapter
        }
    }

    override fun setOpaqueHotelContentReview(data: ReviewSentimentData?) {

        // The flag is set before the null check so that missing sentiment data does not block
        // stopLoading.
        mSentimentDataReceived = true

        data?.run {
            mAdapter.updateHotelContent(this)
        }

        stopLoading()
    }

    override fun showFenlarioReview(reviews: HotelReviewsRS.HotelReviews?) {

        mFenlarioReviewReceived = true

        reviews?.run {
            mAdapter.updateFenlarioReviews(this)
        }

        stopLoading()
    }

    override fun setOpaqueHotelDetailReview(
        readMoreStatus: Int,
        overallSatisfaction: Float,
        readMoreListener: IHotelReviewReadMore,
        launchReviewListener: View.OnClickListener

    ) {

        // setOverallSatisfaction notifies the adapter itself, because the score changes how many
        // snippets are shown.
        mAdapter.setOverallSatisfaction(overallSatisfaction)
        mAdapter.setReadMoreListener(readMoreListener)

        mSeeMore.setOnClickListener(launchReviewListener)

        // If both sources already answered, finish now; otherwise show the loader until the second
        // callback reaches stopLoading.
        if (mSentimentDataReceived && mFenlarioReviewReceived) {
            stopLoading()
            mAdapter.notifyDataSetChanged()
        }
        else {
            mReviewloadingcontainer.visibility = View.VISIBLE

            val loader = AppCompatResources.getDrawable(context, R.drawable.loading_dots)
            if (loader != null) {
                // MULTIPLY tints the dots drawable with the accent colour.
                loader.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.color__accent__6),
                    PorterDuff.Mode.MULTIPLY)
                mReviewloadingImage.run {
                    setImageDrawable(loader)
                    scaleType = ImageView.ScaleType.CENTER
                    (drawable as AnimationDrawable).start()
                }
            }

            // The view is shown while loading so the animation is visible; stopLoading later
            // decides the final visibility.
            this@HotelOpaqueContentReviews.visibility = View.VISIBLE
        }
    }
}

/*
 * Shows a hotel's reviews screen inside one scroll view: a guest rating summary, up to three
 * quoted positive review snippets, and a review list that grows each time updateReviews is called.
 * onCreate reads the booking model, sentiment data and a target position from the arguments, and
 * onCreateView then builds the toolbar and all views. initViews sets the ratings field before
 * populateSnippets runs, because the snippet count depends on it. When the outer scroll view hits
 * bottom, the host activity is told through the nested listener interface, and it answers with
 * more reviews, footer changes or errors. scrollToComment reads its single position as counting
 * snippets first and then reviews.
 */
package com.fenlario.hotels.reviews.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.common.booking.dataobjects.BookingModel
import com.fenlario.common.customview.MixedModeToolbar
import com.fenlario.common.fragment.HwFragment
import com.fenlario.common.notification.Notifier
import com.fenlario.common.view.HwTextView
import com.fenlario.errors.ErrorType
import com.fenlario.errors.ResultError
import com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData
import com.fenlario.hotel.api.response.details.ExpediaCustomerRatings
import com.fenlario.hotel.api.response.details.HotelDetailSolution
import com.fenlario.hotel.api.response.reviews.HotelReview
import com.fenlario.hotels.model.booking.HotelBookingModel
import com.fenlario.hotels.reviews.IHotelExepdiaGuestRatingView
import com.fenlario.hotels.reviews.adapter.HotelReviewsRedesignAdapter
import org.parceler.Parcels

class ReviewsRedesignListFragment : HwFragment() {

  companion object {
    const val TAG = "ReviewsRedesignListFragment"
  }

  /**
   * Stays -1 only when there are no arguments, because Bundle.getInt returns 0 for a missing key;
   * -1 makes scrollToComment do nothing.
   */
  private var mScrollToPostiion: Int = -1
  private lateinit var mHotelExpediaGuestRatingView: IHotelExepdiaGuestRatingView
  private lateinit var mHotelReviewsListAdapter: HotelReviewsRedesignAdapter
  private lateinit var mHotelReviewsRedesignRecyclerView: RecyclerView
  private lateinit var mReviewsRedesignFooterText: HwTextView
  private lateinit var mLoadingDialogFooterView: RelativeLayout
  private var mReviewSentimentData: ReviewSentimentData? = null
  private lateinit var mScrollView: NestedScrollView
  /**
   * Mirrors whether the loading footer is visible, so repeated show or hide calls change nothing.
   */
  private var mIsFooterAdded = false
  /**
   * Kept so onDestroyView can remove the same instance from the view tree observer.
   */
  private var mScrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

  private var mExpediaCustomerRatings: ExpediaCustomerRatings? = null
  private lateinit var mBookingDataObject: HotelBookingModel

  /**
   * The host activity must implement this, because the scroll listener casts the activity to it
   * without a check.
   */
  interface OnReviewsRedesignRecyclerViewScrollEndedListener {
    fun onReviewsRedesignRecyclerViewScrollEnded()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    init()
  }

  /**
   * Runs from onCreate, so every lateinit and nullable field read in initViews is filled before
   * onCreateView.
   */
  override fun init() {
    super.init()

    arguments?.let {
      this.mBookingDataObject = Parcels.unwrap(it.getParcelable(BookingModel.KEY))
      this.mReviewSentimentData = Parcels.unwrap(it.getParcelable("hotel_reviews_sentiment_data"))
      this.mScrollToPostiion = it.getInt("hotel_reviews_scroll_to_position")
    }

  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val inflatedView: View = inflater.inflate(R.layout.hotel_reviews_redesign_fragment, container, false)
    setupActionBar()
    initViews(inflatedView)
    return inflatedView
  }

  /**
   * Sets the state, tracks, then clears the variables, so values from this screen do not carry
   * into the next call.
   */
  override fun omnitureOnScreenRender() {
    mTrackingHelper.setAppState(activity, omnitureAppState)
    mTrackingHelper.track(activity)
    mTrackingHelper.clearVars(activity)
  }

  fun initViews(inflatedView: View) {

    mHotelExpediaGuestRatingView = inflatedView.findViewById(R.id.reviews_redesign_egr_rating_module) as IHotelExepdiaGuestRatingView

    /* Expedia Guest Rating */
    mHotelExpediaGuestRatingView.init(requireActivity())
    // The cast assumes the booking's selected solution is a HotelDetailSolution; any other type
    // throws ClassCastException.
    val hotelDetailSolution: HotelDetailSolution = mBookingDataObject.selectedSolution as HotelDetailSolution
    if (hotelDetailSolution.customerReviews != null) {
      mExpediaCustomerRatings = hotelDetailSolution.customerReviews.expediaCustomerRatings
    }

    val ratings = mExpediaCustomerRatings
    // A zero or negative average counts as having no ratings, so the module gets no values and its
    // divider is hidden.
    if (ratings != null && ratings.averageOverallSatisfaction > 0f) {
      setOverallExpediaGuestRatingModuleView(ratings.averageOverallSatisfaction,
          ratings.totalReviews,
          ratings.averageConditionOfHotel,
          ratings.averageQualityOfService,
          ratings.averageRoomComfort,
          ratings.averageRoomCleanliness)
    } else {
      // No Expedia customer ratings. Hide the divider.
      inflatedView.findViewById<View>(R.id.egr_ratings_divider).visibility = View.GONE
    }

    // Must follow the ratings lookup above, since getSnippetCountToShow reads
    // mExpediaCustomerRatings.
    populateSnippets(inflatedView)

    /* Reviews List */
    val mLayoutManager = LinearLayoutManager(getActivity())
    mLayoutManager.orientation = LinearLayoutManager.VERTICAL
    mHotelReviewsListAdapter = HotelReviewsRedesignAdapter(requireActivity(), mTrackingHelper, ArrayList())
    mHotelReviewsRedesignRecyclerView = inflatedView.findViewById(R.id.fenlario_reviews_recyclerView)
    mHotelReviewsRedesignRecyclerView.run {
      layoutManager = mLayoutManager
      // Stays hidden until updateReviews receives a non-empty list.
      visibility = View.GONE

      // Some performance tuning
      setHasFixedSize(true)
      // Nested scrolling is off so the outer NestedScrollView handles all scrolling and the bottom
      // check below sees the full content height.
      isNestedScrollingEnabled = false
      isFocusable = false

      // Add our list
      adapter = mHotelReviewsListAdapter
    }

    // Add listener to detect when the user has scrolled to the end of the list.
    mScrollView = inflatedView.findViewById(R.id.reviews_redesign_scroll_view)
    val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
      val view = mScrollView.getChildAt(0) as View
      // Example: content bottom 3000, view height 1200, scrollY 1800 gives diff 0, so the end is
      // reached; scrollY 1500 gives 300, so it is not.
      val diff = view.bottom - (mScrollView.height + mScrollView.scrollY)
      // if diff is zero or less, then the bottom has been reached
      if (diff <= 0 && isNetworkConnectivityAvailable) {
        (activity as OnReviewsRedesignRecyclerViewScrollEndedListener).onReviewsRedesignRecyclerViewScrollEnded()
      }
    }
    mScrollChangedListener = scrollChangedListener
    mScrollView.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)

    mLoadingDialogFooterView = inflatedView.findViewById(R.id.reviews_redesign_footer_loading_view)
    mReviewsRedesignFooterText = inflatedView.findViewById(R.id.reviews_redesign_footer_text)
  }

  private fun setOverallExpediaGuestRatingModuleView(overallEGRRatingValue: Float, totalCustomerReviewCount: Int,
                                                     egrConditionsOfHotelRatingValue: Float, egrQualityOfServiceRatingValue: Float, egrRoomComfortRatingValue: Float, egrRoomCleanlinessRatingValue: Float) {
    mHotelExpediaGuestRatingView.setOverallEgrValues(overallEGRRatingValue, totalCustomerReviewCount, egrConditionsOfHotelRatingValue, egrQualityOfServiceRatingValue, egrRoomComfortRatingValue, egrRoomCleanlinessRatingValue)
  }

  /**
   * Null entries are dropped; a null or empty list leaves the adapter and visibility as they were.
   */
  fun updateReviews(reviews: MutableList<HotelReview?>?) {
    if (reviews != null && reviews.size > 0) {
      getAdapter().addAll(reviews.filterNotNull())
      mHotelReviewsRedesignRecyclerView.visibility = View.VISIBLE
    }
  }

  override fun onDestroyView() {
    // Removing the listener here stops it from firing on a torn-down view and calling into a
    // detached fragment's activity.
    mScrollChangedListener?.let { mScrollView.viewTreeObserver.removeOnScrollChangedListener(it) }
    mScrollChangedListener = null
    super.onDestroyView()
  }

  /**
   * Only EXCEPTION and DATA_LAYER_API_ERROR reach the user; other error types are silent. In every
   * case the loading footer is hidden.
   */
  fun handleError(error: ResultError) {
    when {
      error.errorType === ErrorType.EXCEPTION || error.errorType === ErrorType.DATA_LAYER_API_ERROR ->
        // Show exceptions and data layer API errors to the user.
        Notifier(this, mTrackingHelper).show(error)
    }
    hideLoadingFooterView()
  }

  fun showLoadingFooterView() {
    if (!mIsFooterAdded) {
      mLoadingDialogFooterView.visibility = View.VISIBLE
      mIsFooterAdded = true
    }
  }

  fun hideLoadingFooterView() {
    // Only hide the footer if it is currently shown
    if (mIsFooterAdded) {
      mLoadingDialogFooterView.visibility = View.GONE
      mIsFooterAdded = false
    }
  }

  fun showNoMoreReviewsFooterText() {
    mReviewsRedesignFooterText.visibility = View.VISIBLE
  }


  /**
   * Caches the snippet TextView so binding does not search the item view again.
   */
  private inner class SnippetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val snippetText: TextView = itemView.findViewById(R.id.snippetText)
  }

  private fun populateSnippets(inflatedView: View) {

    // Positive snippets with a score of at least 0.5, highest score first
    val positiveSnippets = mReviewSentimentData?.positiveSnippetsList?.asSequence()?.filter { (it.score?.compareTo(.5f) ?: -1) >= 0 }?.sortedByDescending { it.score }
    val snippetsTextList = arrayListOf<String>()

    // The cap is worked out from the whole positive list, before the score filter, so fewer
    // snippets than the cap can pass.
    val maxNumOfSnippetsToShow = getSnippetCountToShow()
    val snippetCount = maxNumOfSnippetsToShow

    positiveSnippets?.forEach {
      val tempText: String? = it.snippet
      // Adds until the list reaches the cap, in score order. Example: cap 3 with five passing
      // snippets keeps the top three. A cap of 0 adds none.
      if (tempText != null && snippetCount != snippetsTextList.size) {
        snippetsTextList.add(tempText)
      }
    }

    val adapter = object : RecyclerView.Adapter<SnippetViewHolder>() {

      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SnippetViewHolder {

        val v = LayoutInflater.from(parent.context).inflate(R.layout.hotel_reviews_snippet_list_item, parent, false)
        return SnippetViewHolder(v)
      }

      override fun onBindViewHolder(holder: SnippetViewHolder, i: Int) {
        // The text is trimmed and wrapped in double quotes, so it reads as a quotation.
        val s = "\"" + snippetsTextList[i].trim() + "\""
        holder.snippetText.text = s
        holder.snippetText.visibility = View.VISIBLE

      }

      // Return the size of your data set (invoked by the layout manager)
      override fun getItemCount(): Int {
        return snippetsTextList.size
      }

    }

    val snippetsHeading = inflatedView.findViewById<HwTextView>(R.id.reviews_snippets_heading)
    val snippetsDivider = inflatedView.findViewById<View>(R.id.reviews_snippets_divider)
    val mLayoutManager = LinearLayoutManager(activity)
    // Assigned even when there are no snippets; in that case no adapter is set, which
    // scrollToComment treats as having zero snippets.
    mSnippetsRecyclerView = inflatedView.findViewById(R.id.reviews_snippets_listView)

    // Heading, list and divider are shown or hidden together, so an empty section leaves no stray
    // heading or divider.
    if (snippetsTextList.size > 0) {
      snippetsHeading.visibility = View.VISIBLE
      mSnippetsRecyclerView.run {
        this.adapter = adapter
        setHasFixedSize(true)
        isNestedScrollingEnabled = false
        isFocusable = false
        layoutManager = mLayoutManager
        visibility = View.VISIBLE
      }
      snippetsDivider.visibility = View.VISIBLE
    } else {
      snippetsHeading.visibility = View.GONE
      mSnippetsRecyclerView.visibility = View.GONE
      snippetsDivider.visibility = View.GONE
    }
  }

  private fun setupActionBar() {
    // Requires the host activity's layout to contain R.id.toolbar as a MixedModeToolbar, or the
    // cast fails.
    val toolbar = requireActivity().findViewById<View>(R.id.toolbar) as MixedModeToolbar
    val toolbarHelper = toolbar.getFixedToolbar(ReviewsRedesignListFragment::class.java.simpleName)
    toolbarHelper.setToolbarTitle(getString(R.string.action_bar_title_reviews_redesign))
    toolbarHelper.displayHomeAsUp(appCompatActivity.supportActionBar, R.drawable.ic_back_arrow)
  }

  /**
   * With an average rating of 3 or more, shows as many snippets as the positive list has, up to 3.
   * Below 3, or with no ratings, shows at most 1. With no positive list, shows 0. Example: rating
   * 4.2 with 5 snippets gives 3; rating 2.5 gives 1.
   */
  fun getSnippetCountToShow(): Int {
    val snippetCountToShow: Int
    snippetCountToShow = if (mExpediaCustomerRatings != null && mExpediaCustomerRatings!!.averageOverallSatisfaction >= 3) {
      if (mReviewSentimentData != null && mReviewSentimentData!!.positiveSnippetsList != null) {
        if (mReviewSentimentData!!.positiveSnippetsList!!.size > 3) {
          3
        } else {
          mReviewSentimentData!!.positiveSnippetsList!!.size
        }
      } else {
        0 // no snippets
      }
    } else {
      if (mReviewSentimentData != null && mReviewSentimentData!!.positiveSnippetsList != null) {
        1
      } else {
        0 // no snippets
      }
    }
    return snippetCountToShow
  }

  /**
   * Set in populateSnippets, so it is only usable after initViews has run.
   */
  private lateinit var mSnippetsRecyclerView: RecyclerView

  fun getAdapter(): HotelReviewsRedesignAdapter {
    return mHotelReviewsListAdapter
  }

  /**
   * The position counts across snippets and then reviews. Example: with 2 snippets, position 1
   * scrolls to the second snippet, while position 3 becomes 1 and scrolls to the second review.
   */
  fun scrollToComment() {
    // check if need scrolling.
    if (mScrollToPostiion == -1) {
      return
    }

    mScrollView.requestFocus()
    // The offset is the toolbar height plus default spacing, so the target item stops below the
    // toolbar instead of under it.
    val verticalOffset = resources.getDimensionPixelSize(R.dimen.app_toolbar_height) + resources.getDimensionPixelSize(R.dimen.spacing_4_default)

    val snippetsAdapter = mSnippetsRecyclerView.adapter
    if (snippetsAdapter != null) {
      if (mScrollToPostiion <= snippetsAdapter.itemCount - 1) {
        // Posted so the list has been laid out before its child is looked up. getChildAt indexes
        // laid-out children, and the scroll is skipped if there is no child at that index.
        mSnippetsRecyclerView.post {
          val location = IntArray(2)

          val selectedFrame: View? = mSnippetsRecyclerView.getChildAt(mScrollToPostiion)

          if (selectedFrame != null) {
            selectedFrame.getLocationOnScreen(location)
            mScrollView.smoothScrollTo(0, location[1] - verticalOffset)
          }
        }
        return
      } else {
        mScrollToPostiion -= snippetsAdapter.itemCount
      }
    }

    val reviewsAdapter = mHotelReviewsRedesignRecyclerView.adapter
    // Scrolls only if the reviews adapter already holds more items than the remaining position;
    // otherwise nothing happens.
    if (reviewsAdapter != null && reviewsAdapter.itemCount > mScrollToPostiion) {
      mHotelReviewsRedesignRecyclerView.post {
        val location = IntArray(2)

        val selectedFrame: View? = mHotelReviewsRedesignRecyclerView.getChildAt(mScrollToPostiion)

        if (selectedFrame != null) {
          selectedFrame.getLocationOnScreen(location)
          mScrollView.smoothScrollTo(0, location[1] - verticalOffset)
        }
      }
    }

  }
}

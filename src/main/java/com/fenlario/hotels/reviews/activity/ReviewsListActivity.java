/*
 * Shows a paged hotel reviews list inside a fragment and fetches reviews in pages of at most ten.
 * onCreate reads the booking model, sentiment data and scroll position from the intent, adds the
 * fragment under a fixed tag and resets the paging counters. onStart asks for a page behind a
 * progress dialog. Each response goes to the fragment, moves the loaded count forward and stops
 * loading once the total is reached; later pages load when the fragment reports its list scrolled
 * to the end. mIsHotelReviewsLoadingEnabled guards against overlapping requests: it is cleared
 * when a request starts and set again on error or when reviews remain.
 */
package com.fenlario.hotels.reviews.activity;

import android.os.Bundle;
import android.view.Menu;

import com.fenlario.common.Vertical;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.datalayer.util.HWDataLayerErrorUtils;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.reviews.ReviewsModel;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.model.reviews.HotelReviewsDataObject;
import com.fenlario.hotel.api.model.reviews.HotelReviewsModel;
import com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData;
import com.fenlario.hotel.api.response.reviews.HotelReviewsRS;
import com.fenlario.hotels.details.R;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.reviews.di.component.DaggerReviewsListActivityComponent;
import com.fenlario.hotels.reviews.fragment.ReviewsRedesignListFragment;
import com.fenlario.user.util.UserUtils;

import org.parceler.Parcels;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class ReviewsListActivity extends HwFragmentActivity implements
        ReviewsRedesignListFragment.OnReviewsRedesignRecyclerViewScrollEndedListener {

	// PRIVATE
	// ---------------------------------------------------------------------------------------------

	private static final int AMOUNT_OF_EXTRA_REVIEWS_TO_REQUEST = 10;

	private HotelBookingModel mBookingDataObject;
	private ReviewSentimentData mReviewSentimentData;
	/**
	 * Number of reviews delivered so far, which is also the index the next page starts from.
	 */
	private int mLoadedReviewNumber;
	/**
	 * Stays -1 until the first response supplies the total review count.
	 */
	private int mTotalReviewNumber;
	/**
	 * False while a request is in flight or after all reviews are loaded, and also while the
	 * booking model is missing, which makes requestForHotelReviews return at once.
	 */
	private boolean mIsHotelReviewsLoadingEnabled;
	/**
	 * Bundle.getInt gives 0 when the extra is absent, and 0 passes the >= 0 check, so the first
	 * load then scrolls the fragment.
	 */
	private int mScrollToPostion;
	/**
	 * False until the first page is processed; it separates the first load (progress dialog,
	 * optional scroll) from scroll-driven loads (footer spinner).
	 */
	private boolean mIsHotelReviewsLoadingByScrollingEnabled;

	/**
	 * Holds every review request subscription so onDestroy can unsubscribe them together.
	 */
	private CompositeSubscription mCompositeSubscription;

	// STATIC METHODS
	// ------------------------------------------------------------------------------------------

	static void deliverReviews(final ReviewsListActivity activity, final HotelReviewsRS payload) {
		activity.onReviewsReceived(payload);
	}

	// PUBLIC
	// ----------------------------------------------------------------------------------------------

	@Override
	public void createComponent() {
		DaggerReviewsListActivityComponent.builder()
				.appSubcomponent(getActivitySubcomponent())
				.activity(this)
				.build().inject(this);
	}

	@Override
	public void omnitureOnScreenRender() {

	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Returning false keeps any options menu from being shown.
		return false;
	}

	@Override
	public void onBackPressed() {
		String currentState = getActiveFragmentOmnitureAppState();
		mTrackingHelper.setEvar(this, 12,
				currentState + ":androidnav:back");
		super.onBackPressed();
	}

    @Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reviews);
		setupActionBarNow();

        // Must exist before any request, because requestHotelReviews adds to it and onDestroy
        // unsubscribes it unconditionally.
        this.mCompositeSubscription = new CompositeSubscription();
        
        init(); // grab params here...
        
        // Without extras or the booking key the activity finishes and the paging flags keep their
        // false defaults, so no request follows.
        if (mBookingDataObject == null) finish();
        else {

			final String TAG = "ReviewsListActivity";
			// Logs and rethrows, so a failure to add the fragment still fails onCreate.
			try {
				final ReviewsRedesignListFragment fragment = new ReviewsRedesignListFragment();
				final Bundle args = new Bundle();
				args.putParcelable(BookingModel.KEY, Parcels.wrap(mBookingDataObject));
				args.putParcelable("hotel_reviews_sentiment_data", Parcels.wrap(mReviewSentimentData));
				args.putInt("hotel_reviews_scroll_to_position", mScrollToPostion);
				fragment.setArguments(args);
				// The tag here must match the three findFragmentByTag lookups, or responses and
				// errors are dropped.
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.fragment_container, fragment, "ReviewsRedesignListFragment").commit();
			} catch (RuntimeException e) {
				Logger.e(TAG, e.getMessage(), e);
				throw e;
			}

            mLoadedReviewNumber = 0;
            mTotalReviewNumber = -1;
    		mIsHotelReviewsLoadingEnabled = true;
    		mIsHotelReviewsLoadingByScrollingEnabled = false;
        }
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mCompositeSubscription.unsubscribe();
    }

    @Override
	public boolean onFenlarioBackClicked() {
		final String currentState = getActiveFragmentOmnitureAppState();
		mTrackingHelper.setEvar(this, 12,
				currentState + ":topnav:back");
		finish();
		return true;
	}

	@Override
	public void onReviewsRedesignRecyclerViewScrollEnded() {
		if (mIsHotelReviewsLoadingByScrollingEnabled && mIsHotelReviewsLoadingEnabled) {
			requestForHotelReviews(false);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start; after the first page, returning to the foreground while reviews
		// remain fetches the next page.
		requestForHotelReviews(true);
	}

	protected void requestForHotelReviews(boolean shouldGetExtraReviews) {
		if (!mIsHotelReviewsLoadingEnabled) {
			return;
		}
		// Example: with total 25 and 20 loaded, 20+10 >= 25 gives limit 5; with the total unknown
		// (-1) the limit is 10; with 25 of 25 loaded the limit is 0 and no request is made.
		final int limit;
		// once the total is known, don't ask for more reviews than remain
		if ((mLoadedReviewNumber + AMOUNT_OF_EXTRA_REVIEWS_TO_REQUEST) >= mTotalReviewNumber
				&& mTotalReviewNumber != -1) {
			limit = mTotalReviewNumber - mLoadedReviewNumber;
		} else {
			limit = AMOUNT_OF_EXTRA_REVIEWS_TO_REQUEST;
		}
		if (limit > 0) {
			final HotelReviewsModel dataModel = new HotelReviewsDataObject();
			dataModel.setIndex(mLoadedReviewNumber);
			dataModel.setResultID(mBookingDataObject.getSelectedSolution().getResultID());
			dataModel.setLimit(limit);
			final ReviewsRedesignListFragment fragment = (ReviewsRedesignListFragment) getSupportFragmentManager()
					.findFragmentByTag("ReviewsRedesignListFragment");
			// With no fragment found, nothing is requested and the loading flag stays true, so a
			// later call can retry.
			if (fragment == null) {
				return;
			}
			// Only scroll-driven loads show the footer spinner; the first load uses the progress
			// dialog in requestHotelReviews.
			if (mIsHotelReviewsLoadingByScrollingEnabled) {
				fragment.showLoadingFooterView();
			}
			requestHotelReviews(dataModel);
		}
	}

	// PRIVATE
	// ---------------------------------------------------------------------------------------------

	private void init() {
		// Leaves every field at its default when there are no extras, which makes onCreate finish
		// the activity.
		if (getIntent() != null && getIntent().getExtras() != null) {
			//get the booking object
            mBookingDataObject = Parcels.unwrap(getIntent().getExtras().getParcelable(BookingModel.KEY));

            //get the sentiment data
            mReviewSentimentData = Parcels.unwrap(getIntent().getExtras().getParcelable("hotel_reviews_sentiment_data"));

            //scroll to position
            mScrollToPostion = getIntent().getExtras().getInt("hotel_reviews_scroll_to_position");
		}
	}

	private void onReviewsReceived(final HotelReviewsRS rs) {
		try {
		    
		    final ReviewsRedesignListFragment fragment = (ReviewsRedesignListFragment) getSupportFragmentManager()
		            .findFragmentByTag("ReviewsRedesignListFragment");
		    if (fragment == null) {
		        return;
		    }

		    // Any exception here, for example a null nested response object, is caught below and
		    // reported as an EXCEPTION error without changing the counters.
		    fragment.updateReviews(rs.getHotelReviews().getHotelReviews());
		    // The total is taken only from the first response, and later values are ignored.
		    if (mTotalReviewNumber == -1) {
		        mTotalReviewNumber = rs.getHotelReviews().getNumberOfReviews();
		    }
			
            // Example: with total 25 and 20 loaded, a page of 5 brings the count to 25, which is
            // >= 25, so loading stops and the no-more footer is shown.
            mLoadedReviewNumber += rs.getHotelReviews().getHotelReviews().size();
            if (mLoadedReviewNumber >= mTotalReviewNumber) {
            	mIsHotelReviewsLoadingEnabled = false;
				fragment.showNoMoreReviewsFooterText();
            } else {
            	mIsHotelReviewsLoadingEnabled = true;
            }

            fragment.hideLoadingFooterView();
            // The scroll to a comment and the dialog dismissal happen only for the first page.
            if (!mIsHotelReviewsLoadingByScrollingEnabled && mScrollToPostion >= 0) {
                fragment.scrollToComment();
            }
            if (!mIsHotelReviewsLoadingByScrollingEnabled) {
            	dismissProgressDialog();
            }
            // From here on, loads are triggered by scrolling and use the footer instead of the
            // dialog.
            mIsHotelReviewsLoadingByScrollingEnabled = true;
        } catch (Exception e) {
        	ResultError errorWrapper = new ResultError();
    		errorWrapper.setErrorType(ErrorType.EXCEPTION);
    		errorWrapper.rejectError("10001");
    		handleError(errorWrapper);
        }
	}

	/**
	 * Loading is re-enabled without changing mLoadedReviewNumber, so the next scroll end or
	 * onStart retries the same index.
	 */
	public void handleError(ResultError error) {
		final ReviewsRedesignListFragment fragment = (ReviewsRedesignListFragment) getSupportFragmentManager()
				.findFragmentByTag("ReviewsRedesignListFragment");
		if (fragment != null) {
			fragment.handleError(error);
		}
		mIsHotelReviewsLoadingEnabled = true;
		if (!mIsHotelReviewsLoadingByScrollingEnabled) {
	    	dismissProgressDialog();
		}
	}

	private void requestHotelReviews(final HotelReviewsModel requestModel) {
		// Cleared before the asynchronous read so scroll-end events during the request cannot
		// start a duplicate one.
		mIsHotelReviewsLoadingEnabled = false;
		final ReviewsModel model = new ReviewsModel(mDeviceInfo);
		model.setResultID(requestModel.getResultID());
		model.setIndex(requestModel.getIndex());
		model.setLimit(requestModel.getLimit());
		model.setOAuthToken(UserUtils.getOAuthTokenForUser(this));
        final DataLayerRequest<?, HotelReviewsRS> request = new DataLayerRequest<>(model, HotelReviewsRS.class,
                                                                                              DataStoreRequestType.API);
		// Caching is turned off, so every page comes from the API.
		request.setShouldCacheResult(false);
		final Observable<HotelReviewsRS> obs = mDataAccessLayer.read(
				request);
		// Adding the subscription to the composite lets onDestroy stop any callbacks after the
		// activity is destroyed.
		mCompositeSubscription.add(obs.subscribe(new HwSubscriber<HotelReviewsRS>() {
			@Override
			public void onHwNext(HotelReviewsRS rs) {
				deliverReviews(ReviewsListActivity.this, rs);
			}
			@Override
			public void onHwError(DataLayerError error) {
				final ResultError result = HWDataLayerErrorUtils
						.convertDataLayerErrorToResultError(error, Vertical.HOTEL);
				handleError(result);
			}
			@Override
			public void onHwCompleted() {

			}
		}));
		if (!mIsHotelReviewsLoadingByScrollingEnabled) {
			showProgressDialog(getString(R.string.progress_dialog_fetching_reviews), true, null, null);
		}
	}
}

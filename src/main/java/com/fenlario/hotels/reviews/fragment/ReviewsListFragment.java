/*
 * Shows a hotel's guest reviews in a ListView. The first row summarises the aggregate ratings from
 * the booking model's selected solution, and each later row is a review cell built by the inner
 * adapter. The booking model is unwrapped from the fragment arguments in init, which onCreate runs
 * before onCreateView, and onCreateView dereferences it. Scrolling near the end asks the hosting
 * activity, through OnListViewScrollEndedListener, for the next page, while a loading footer is
 * attached and detached around the fetch. Header and expanded review cells share one rating-bar
 * centering offset, which is measured once and then reused.
 */
package com.fenlario.hotels.reviews.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.fenlario.common.api.IFixedToolbar;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.customview.MixedModeToolbar;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.notification.Notifier;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.response.details.FenlarioCustomerRatings;
import com.fenlario.hotel.api.response.reviews.HotelReview;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.common.customview.EllipsizingTextView;
import com.fenlario.hotels.customview.HwRatingBarWidget;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.reviews.adapter.BaseReviewsListAdapter;

import java.util.HashSet;
import java.util.Set;

import org.parceler.Parcels;

public class ReviewsListFragment extends HwFragment {

    public static final String TAG = "ReviewsListFragment";
    /**
     * Aggregate ratings shown in the header row; assigned in onCreateView before initViews,
     * because buildOverallRatingListItem reads it.
     */
    private FenlarioCustomerRatings mFenlarioCustomerRatings;
    private BaseReviewsListAdapter mHotelReviewsListAdapter;
    private ListView mHotelReviewsListView;
    /**
     * Stays null when the fragment has no arguments, yet onCreateView dereferences it, so the
     * arguments must carry BookingModel.KEY.
     */
    private HotelBookingModel mBookingDataObject;
    /**
     * Loading indicator row, attached to the list only while a page request is outstanding.
     */
    private View mLoadingDialogFooterView;
    /**
     * True while the loading footer is attached to the list, so show and hide each change the list
     * at most once per toggle.
     */
    private boolean mIsFooterAdded;
    /**
     * Once true, recenterRatingsBars skips measuring and reuses mBarsCenterOffset; initViews
     * clears it for each new view hierarchy.
     */
    private boolean mHasBeenCentered;
    /**
     * Offset computed on the first successful measuring pass and then applied to the header bars
     * and to the bars of every expanded review cell.
     */
    private int mBarsCenterOffset;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that mBookingDataObject is ready before onCreateView reads
        // it.
        init();
    }

    @Override
    protected void init() {
        super.init();

        if (getArguments() != null) {
            // unwrap the parceled bundle
            mBookingDataObject = Parcels.unwrap(getArguments().getParcelable(BookingModel.KEY));
        }

    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {

        View rootFragmentView = inflater.inflate(R.layout.hotel_reviews_fragment, container, false);

        // Must come before initViews, since building the header row reads these ratings.
        mFenlarioCustomerRatings = mBookingDataObject.getSelectedSolution().getCustomerReviews().getFenlarioCustomerRatings();

        setupActionBar();
        initViews(rootFragmentView);

        return rootFragmentView;
    }

    public void setupActionBar() {

        // Assumes the host activity's R.id.toolbar is a MixedModeToolbar; the fixed toolbar is
        // requested under this class's simple name.
        IFixedToolbar fixedToolbar = ((MixedModeToolbar)getActivity()
                .findViewById(R.id.toolbar)).getFixedToolbar(getClass().getSimpleName());

        fixedToolbar.setToolbarTitle(getString(R.string.action_bar_title_reviews));
        // Uses a close icon as the up indicator instead of the default arrow.
        fixedToolbar.displayHomeAsUp(getAppCompatActivity().getSupportActionBar(),
                R.drawable.ic_action_close);
    }

    private void setupListViewFooterViewDialog(ViewGroup viewGroup) {

        LayoutInflater inflater = (LayoutInflater)getActivity().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the list view as parent lets the inflater derive layout params from it without
        // attaching the view; the null branch below builds match-parent/wrap-content params when
        // none come back.
        mLoadingDialogFooterView = inflater.inflate(R.layout.review_list_footer_view, viewGroup, false);
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) mLoadingDialogFooterView.getLayoutParams();
        if (params == null) {
            params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT);
        }

        // Height is forced to wrap content whatever the layout file declared.
        params.height = AbsListView.LayoutParams.WRAP_CONTENT;
        mLoadingDialogFooterView.setLayoutParams(params);
    }

    /**
     * Fetches the adapter's view for position 0 and writes the count into its recommended
     * subtitle; in this class that TextView exists only in the header layout, so this relies on
     * position 0 resolving to the header. For 42 reviews, "42" is formatted into the subtitle
     * string.
     */
    public void updateNumberOfReviews(final int numberOfReviews) {
        View v = mHotelReviewsListAdapter.getView(0, null, null);
        TextView subtitleTextView = (TextView) v.findViewById(R.id.reviews_recommended_subtitle);
        subtitleTextView.setText(String.format(getString(R.string.reviews_recommended_subtitle), String.valueOf(numberOfReviews)));
    }

    public BaseReviewsListAdapter getAdapter() {
        return mHotelReviewsListAdapter;
    }

    protected void initViews(View rootFragmentView) {
        // Cleared so the fresh header bars are measured again rather than reusing an offset from
        // an earlier view hierarchy.
        mHasBeenCentered = false;
        mHotelReviewsListView = (ListView) rootFragmentView.findViewById(R.id.hotel_reviews_listView);
        setupListViewFooterViewDialog(mHotelReviewsListView);
        View headerView = buildOverallRatingListItem(mHotelReviewsListView);
        View footerView = getActivity().getLayoutInflater().inflate(
                R.layout.hotel_reviews_no_more_reviews_view,
                mHotelReviewsListView,
                false);
        // The header carries the aggregate ratings and the footer is the "no more reviews" row;
        // both are handed to the adapter instead of being added to the ListView.
        mHotelReviewsListAdapter = new ReviewCellAdapter(headerView, footerView);
        mHotelReviewsListAdapter.setLastListItemVisibility(View.GONE);
        // With a footer present when setAdapter runs, ListView wraps the adapter in a
        // HeaderViewListAdapter, which notifyDataSetChangedOnUiThread casts to; the footer is then
        // removed, and the wrapper stays, until showLoadingFooterView adds it back.
        mHotelReviewsListView.addFooterView(mLoadingDialogFooterView);
        mHotelReviewsListView.setAdapter(mHotelReviewsListAdapter);
        mHotelReviewsListView.removeFooterView(mLoadingDialogFooterView);
        mHotelReviewsListView.setOnScrollListener(new ReviewsScrollListener());
        // The adapter doubles as click listener, toggling a review cell's expanded state.
        mHotelReviewsListView.setOnItemClickListener(mHotelReviewsListAdapter);
    }

    protected View buildOverallRatingListItem(ViewGroup root) {

        View view = getActivity().getLayoutInflater().inflate(R.layout.hotel_reviews_ratings_bars,
                root, false);

        setViewBackground(
                view.findViewById(R.id.top_most_layout),
                R.drawable.hotel_reviews_overall_rating_view_background);

        // Extra offset added only for the header bars; review cells pass 0 when recentering.
        final int barsOffset = getResources().getDimensionPixelSize(R.dimen.reviews_cell_padding);

        HwViewUtils.setTextViewContent(getActivity(),
                view,
                R.id.reviews_thumbs_up,
                getString(R.string.thumbs_up),
                "fenlario",
                false);

        TextView percentRecommended = (TextView) view.findViewById(R.id.reviews_percent_reccommended);
        TextView recommendedSubtitle = (TextView) view.findViewById(R.id.reviews_recommended_subtitle);
        HwRatingBarWidget overallSatBar = (HwRatingBarWidget) view.findViewById(R.id.reviews_rating_overall_satisfaction);
        HwRatingBarWidget conditionSatBar = (HwRatingBarWidget) view.findViewById(R.id.reviews_rating_condition_of_hotel);
        HwRatingBarWidget qualitySatBar = (HwRatingBarWidget) view.findViewById(R.id.reviews_rating_quality_of_service);
        HwRatingBarWidget roomComfortBar = (HwRatingBarWidget) view.findViewById(R.id.reviews_rating_room_comfort);
        HwRatingBarWidget roomCleanlinessBar = (HwRatingBarWidget) view.findViewById(R.id.reviews_rating_room_cleanliness);
        HwRatingBarWidget locationSatBar = (HwRatingBarWidget) view.findViewById(R.id.reviews_rating_location_of_hotel_text);

        // The average percentage is turned into a string and formatted into the localized
        // template.
        percentRecommended.setText(String.format(getString(R.string.reviews_percent_recommended_text), String.valueOf(mFenlarioCustomerRatings.getAveragePercentageRecommend())));

        recommendedSubtitle.setVisibility(View.VISIBLE);

        // Left blank here; updateNumberOfReviews fills it once the review count is known.
        recommendedSubtitle.setText("");
        overallSatBar.setRating(mFenlarioCustomerRatings.getAverageOverallSatisfaction());
        conditionSatBar.setRating(mFenlarioCustomerRatings.getAverageConditionOfHotel());
        qualitySatBar.setRating(mFenlarioCustomerRatings.getAverageQualityOfService());
        roomComfortBar.setRating(mFenlarioCustomerRatings.getAverageRoomComfort());
        roomCleanlinessBar.setRating(mFenlarioCustomerRatings.getAverageRoomCleanliness());
        locationSatBar.setRating(mFenlarioCustomerRatings.getAverageLocationOfHotel());

        // After initViews resets the flag, this is the first recentering call, so these header
        // labels normally decide the shared offset.
        recenterRatingsBars(
                new HwRatingBarWidget[]{
                        overallSatBar,
                        conditionSatBar,
                        qualitySatBar,
                        roomComfortBar,
                        roomCleanlinessBar,
                        locationSatBar},
                barsOffset);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracking fires on every start, including returns to this screen.
        omnitureOnScreenRender();
    }

    @Override
	public void omnitureOnScreenRender() {
        final FragmentActivity activity = getActivity();
        // App state is set, the hit is sent, then the variables are cleared, so values set here do
        // not carry into the next tracking call.
        mTrackingHelper.setAppState(activity, getOmnitureAppState());
        mTrackingHelper.track(activity);
        mTrackingHelper.clearVars(activity);
    }

    /**
     * View.setBackground needs API 16, hence the lint suppression; the drawable is loaded through
     * ContextCompat.
     */
    @SuppressLint("NewApi")
    private void setViewBackground(View v, int bgDrawableId) {
        v.setBackground(ContextCompat.getDrawable(this.getContext(), bgDrawableId));
    }

    /**
     * Only EXCEPTION and DATA_LAYER_API_ERROR show a notice to the user, and other error types
     * stay silent; the loading footer is hidden in every case so it does not stay on screen after
     * a failed request.
     */
    public void handleError(final ResultError resultError) {
        if (resultError.getErrorType() == ErrorType.EXCEPTION || resultError.getErrorType() == ErrorType.DATA_LAYER_API_ERROR) {
            new Notifier(this, mTrackingHelper).show(resultError);
        }
        hideLoadingFooterView();
    }

    /**
     * Does nothing when the footer is not attached, so repeated calls are harmless.
     */
    public void hideLoadingFooterView() {
        if (mIsFooterAdded) {
            mHotelReviewsListView.removeFooterView(mLoadingDialogFooterView);
            notifyDataSetChangedOnUiThread();
            mIsFooterAdded = false;
        }
    }

    /**
     * Guarded by mIsFooterAdded, so several page requests in a row attach the footer only once.
     */
    public void showLoadingFooterView() {
        if (!mIsFooterAdded) {
            mHotelReviewsListView.addFooterView(mLoadingDialogFooterView);
            mIsFooterAdded = true;
            notifyDataSetChangedOnUiThread();
        }
    }

    /**
     * Unwraps the HeaderViewListAdapter that initViews arranged for and notifies the real adapter,
     * posting to the UI thread via the activity.
     */
    private void notifyDataSetChangedOnUiThread() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((BaseReviewsListAdapter)((HeaderViewListAdapter)mHotelReviewsListView.getAdapter())
                        .getWrappedAdapter()).notifyDataSetChanged();
            }
        });
    }

    /**
     * Drives paging: every scroll callback asks the adapter whether the next page is due.
     */
    private class ReviewsScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Do nothing
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // When to page is decided by BaseReviewsListAdapter from the visible window; this only
            // forwards the request when the network is available.
            if (mHotelReviewsListAdapter.shouldRequestNextPage(firstVisibleItem, visibleItemCount, totalItemCount)) {
                if (isNetworkConnectivityAvailable()) {
                    ((OnListViewScrollEndedListener) getActivity()).onListViewScrollEnded(mHotelReviewsListView);
                }
            }
        }
    }

    /**
     * Review cells with tap-to-expand. When isFirstItemSet is true, list position 0 is the header
     * row, so a review lies one position below its list position. Expanded positions are
     * remembered so recycled rows are rebuilt in the right state.
     */
    private class ReviewCellAdapter extends BaseReviewsListAdapter<HotelReview> {

        private LayoutInflater inflater;
        /**
         * Keyed by the position that onItemClick and doGetView each receive, so those two
         * numberings must agree for a cell to stay expanded after scrolling.
         */
        private Set<Integer> expandedPositions;
        private String thumbsUpText;
        private String thumbsDownText;
        private String recommendedText;

        public ReviewCellAdapter(final View headerView, final View footerView) {
            super(headerView, footerView);
            this.inflater = getActivity().getLayoutInflater();
            this.expandedPositions = new HashSet<>();
            // Localized strings are read once, when the adapter is built, rather than on every
            // bind.
            this.thumbsUpText = getString(R.string.thumbs_up);
            this.thumbsDownText = getString(R.string.thumbs_down);
            this.recommendedText = getString(R.string.reviews_thumb_recommended);
        }

        /**
         * The rating-bar fields other than overallSatisfactionBar stay null until
         * inflateRatingsBars runs; a non-null summaryView marks that the stub has been inflated.
         */
        private class ReviewViewHolder {

            TextView title;
            RelativeLayout comments;
            EllipsizingTextView comment1;
            TextView comment2;
            TextView recommendedPrefix;
            TextView recommended;
            TextView signature;
            TextView date;
            HwRatingBarWidget overallSatisfactionBar;
            HwRatingBarWidget conditionOfHotelBar;
            HwRatingBarWidget qualityOfServiceBar;
            HwRatingBarWidget roomComfortBar;
            HwRatingBarWidget roomCleanlinessBar;
            HwRatingBarWidget locationOfHotelBar;
            HwRatingBarWidget locationBar;

            View summaryView;

            TextView showExpansion;
            TextView showClose;
            LinearLayout expansion;
            ViewStub ratingsBarsStub;
        }

        private ReviewViewHolder createHolder(View rowView, int position) {

            ReviewViewHolder holder = new ReviewViewHolder();

            holder.title = (TextView) rowView.findViewById(R.id.title);
            holder.comments = (RelativeLayout) rowView.findViewById(R.id.comments);
            holder.comment1 = (EllipsizingTextView) rowView.findViewById(R.id.comment1);
            holder.comment2 = (TextView) rowView.findViewById(R.id.comment2);
            holder.recommendedPrefix = (TextView) rowView.findViewById(R.id.recommended_prefix);
            holder.recommended = (TextView) rowView.findViewById(R.id.recommended);
            holder.signature = (TextView) rowView.findViewById(R.id.signature);
            holder.date = (TextView) rowView.findViewById(R.id.date);

            holder.overallSatisfactionBar = (HwRatingBarWidget) rowView.findViewById(R.id.details_reviews_rating_overall_satisfaction);
            // The stub reference is kept after inflation; ViewStub.setVisibility then applies to
            // the inflated view, which is how setExpanded and inflateRatingsBars show and hide it.
            holder.ratingsBarsStub = (ViewStub) rowView.findViewById(R.id.ratings_bars);

            holder.showExpansion = (TextView) rowView.findViewById(R.id.show_expansion);
            holder.showClose = (TextView) rowView.findViewById(R.id.show_close);

            holder.expansion = (LinearLayout) rowView.findViewById(R.id.expansion);

            return holder;
        }

        private void bindReview(ReviewViewHolder holder, HotelReview review, boolean expanded) {

            // A null or empty title hides the view; otherwise the title is shown wrapped in double
            // quotes.
            if(review.getTitle()==null || review.getTitle().isEmpty()) {
                holder.title.setVisibility(View.GONE);
            }
            else {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText("\"" + review.getTitle() + "\"");
            }



            String satisfaction = review.getSatisfaction();

            // Without a satisfaction value, only the star bar is hidden and the label stays; a
            // non-numeric value makes Float.parseFloat throw NumberFormatException.
            if (satisfaction == null || satisfaction.isEmpty()) {
                holder.overallSatisfactionBar.getRatingBar().setVisibility(View.GONE);
            } else {
                holder.overallSatisfactionBar.getRatingBar().setVisibility(View.VISIBLE);
                holder.overallSatisfactionBar.setRating(Float.parseFloat(satisfaction));
            }

            TextView ratingTextChild = holder.overallSatisfactionBar.getRatingLabelView();

            // The literal-first equalsIgnoreCase accepts a null value; "YES" gives the thumbs-up
            // text plus a space plus the recommended text, and anything other than yes/no,
            // including null, clears the label.
            if("yes".equalsIgnoreCase(review.getRecommended())) {
                ratingTextChild.setText(thumbsUpText + " " + recommendedText);
            }
            else if ("no".equalsIgnoreCase(review.getRecommended())) {
                ratingTextChild.setText(thumbsDownText + " " + recommendedText);
            }
            else {
                ratingTextChild.setText("");
            }

            // Both comment views get the same text: comment1 is capped at six lines and comment2
            // holds it in full, and only one of them stays visible.
            holder.comment1.setVisibility(View.VISIBLE);
            holder.comment2.setVisibility(View.VISIBLE);

            holder.comment1.setText(review.getComment());
            holder.comment1.setMaxLines(6);

            holder.comment2.setText(review.getComment());

            if (expanded) {
                holder.comment1.setVisibility(View.GONE);
            } else {
                holder.comment2.setVisibility(View.GONE);
            }

            bindReviewer(review, holder);
            bindRecommended(review, holder);
        }

        /**
         * Signature is "reviewer divider address" when both are present, only the address when the
         * reviewer is missing, and only the reviewer when the address is missing.
         */
        private void bindReviewer(HotelReview review, ReviewViewHolder holder) {

            String reviewer = review.getReviewer();

            if (reviewer == null || reviewer.isEmpty()) {
                reviewer = "";
            }

            if (review.getReviewerAddress() != null && !review.getReviewerAddress().isEmpty()) {
                if (!reviewer.isEmpty()) {
                    reviewer += " " + getString(R.string.reviews_address_divider) + " ";
                }
                reviewer += review.getReviewerAddress();
            }

            holder.signature.setText(reviewer);

            // Parses the review date with the first pattern and renders it as month name, day,
            // year; a null result becomes an empty string.
            String dateDisplay = DateTimeFormatUtils.getFormattedDate(review.getReviewDate(), "yyyy-MM-dd'T'HH:mm:ss",
                    "MMMM d, yyyy");

            if (dateDisplay == null) {
                dateDisplay = "";
            }

            holder.date.setText(dateDisplay);
        }

        /**
         * A comma-separated target list becomes one line per entry, each prefixed by a tab, the
         * bullet and a space; "a,b" gives two lines with the platform separator only between them.
         * Entries are not trimmed, so a space after a comma stays in the text.
         */
        private void bindRecommended(HotelReview review, ReviewViewHolder holder) {

            String recommended = review.getRecommededTargets();
            StringBuilder buffer = new StringBuilder();

            if (recommended == null || recommended.isEmpty()) {
                holder.recommendedPrefix.setVisibility(View.GONE);
                holder.recommended.setVisibility(View.GONE);
            } else {

                String lineSep = System.getProperty("line.separator");

                String[] recommendations = recommended.split(",");
                String bullet = getString(R.string.reviews_bullet);
                for (int i = 0; i < recommendations.length; i++) {
                    buffer.append("\t");
                    buffer.append(bullet);
                    buffer.append(" ");
                    buffer.append(recommendations[i]);
                    if (i < recommendations.length - 1) {
                        buffer.append(lineSep);
                    }
                }

                holder.recommendedPrefix.setVisibility(View.VISIBLE);
                holder.recommended.setVisibility(View.VISIBLE);
                holder.recommended.setText(buffer.toString());
            }
        }

        /**
         * Field names do not match what they hold: inflateRatingsBars bound each field to the view
         * whose id matches the value set here, so conditionOfHotelBar is the overall-satisfaction
         * view and receives the satisfaction value.
         */
        private void bindRatingsBars(HotelReview review, ReviewViewHolder holder) {

            setRatingFromString(holder.conditionOfHotelBar, review.getSatisfaction());
            setRatingFromString(holder.locationOfHotelBar, review.getConditionOfHotel());
            setRatingFromString(holder.qualityOfServiceBar, review.getQualityOfService());
            // the room comfort bar is always hidden here
            setRatingFromString(holder.roomComfortBar, null);
            setRatingFromString(holder.roomCleanlinessBar, review.getRoomCleanliness());
            setRatingFromString(holder.locationBar, review.getLocationOfHotel());
            HwRatingBarWidget[] bars = {
                    holder.conditionOfHotelBar,
                    holder.locationOfHotelBar,
                    holder.qualityOfServiceBar,
                    holder.roomComfortBar,
                    holder.roomCleanlinessBar,
                    holder.locationBar};
            // Offset 0, unlike the header's cell padding; the shared offset is measured here only
            // if measuring the header bars returned early.
            recenterRatingsBars(bars, 0);
        }

        /**
         * Missing, empty or near-zero ratings hide the whole bar: "0" or "0.05" is hidden and
         * "3.5" is shown. A non-numeric string makes Float.valueOf throw.
         */
        private void setRatingFromString(HwRatingBarWidget bar, String rating) {
            if (rating == null || rating.isEmpty()) {
                bar.setVisibility(View.GONE);
            } else {
                float barValue = Float.valueOf(rating);
                if (barValue < 0.1f) {
                    bar.setVisibility(View.GONE);
                } else {
                    bar.setVisibility(View.VISIBLE);
                    bar.setRating(barValue);
                }
            }
        }

        /**
         * Finds the header, and also any review cell whose ratings stub has been inflated, because
         * that stub layout contains the same id; doGetView inflates a fresh cell in both cases
         * instead of reusing the view.
         */
        private boolean hasSummaryLayout(View view) {
            return view.findViewById(R.id.reviews_summary_layout) != null;
        }

        @Override
        protected View doGetView(int position, View convertView, ViewGroup itemCollection) {

            // With a header in front, list position 3 maps to review item 2.
            HotelReview review = getItem(isFirstItemSet() ? position - 1 : position);

            boolean expanded = this.expandedPositions.contains(position);

            ReviewViewHolder holder;

            // the summary header cannot be recycled as a review cell
            if (convertView == null || hasSummaryLayout(convertView)) {
                convertView = this.inflater.inflate(R.layout.hotel_review_cell, itemCollection, false);
                holder = createHolder(convertView, position);
                // The holder travels with the row view so recycled rows skip the findViewById
                // lookups.
                convertView.setTag(holder);
            } else {
                holder = (ReviewViewHolder) convertView.getTag();
            }

            // Runs before bindReview; for an expanded position it also inflates and binds that
            // review's detailed rating bars.
            setExpanded(holder, expanded, position);

            bindReview(holder, review, expanded);

            return convertView;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rows without a ReviewViewHolder tag, such as the loading footer, are ignored.
            if (view != null &&
                    view.getTag() != null &&
                    ((ReviewViewHolder)view.getTag()).comment1 != null) {

                // Toggles the row's state; the read-more tracking event is sent only when a cell
                // is expanded, not when it is collapsed.
                if (!this.expandedPositions.contains(position)) {
                    this.expandedPositions.add(position);
                    setExpanded((ReviewViewHolder)view.getTag(), true, position);


                    mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":reviews:read-more");
                    mTrackingHelper.track(getActivity());
                    mTrackingHelper.clearVars(getActivity());


                } else {
                    this.expandedPositions.remove(position);
                    setExpanded((ReviewViewHolder)view.getTag(), false, position);
                }
            }
        }

        private void setExpanded(ReviewViewHolder holder, boolean expanded, int position) {

            // Both comments are made visible first, so exactly one is hidden whatever state the
            // recycled row was in.
            holder.comment1.setVisibility(View.VISIBLE);
            holder.comment2.setVisibility(View.VISIBLE);
            if (expanded) {
                holder.expansion.setVisibility(View.VISIBLE);
                holder.comment1.setVisibility(View.GONE);
                holder.showExpansion.setVisibility(View.GONE);
                holder.showClose.setVisibility(View.VISIBLE);

                inflateRatingsBars(holder, position);
            } else {
                holder.expansion.setVisibility(View.GONE);
                // Before the stub has been inflated this hides the stub itself; afterwards it
                // hides the inflated rating bars.
                holder.ratingsBarsStub.setVisibility(View.GONE);
                holder.comment2.setVisibility(View.GONE);
                holder.showExpansion.setVisibility(View.VISIBLE);
                holder.showClose.setVisibility(View.GONE);
            }
        }

        private void inflateRatingsBars(ReviewViewHolder holder, int position) {

            // Inflates the stub once per holder and hides the summary section it contains, so only
            // its bars show; the bar fields are bound here, by view id.
            if (holder.summaryView == null) {
                holder.summaryView = holder.ratingsBarsStub.inflate();
                holder.summaryView.findViewById(R.id.reviews_summary_layout).setVisibility(View.GONE);

                holder.conditionOfHotelBar = (HwRatingBarWidget) holder.summaryView.findViewById(R.id.reviews_rating_overall_satisfaction);
                holder.locationOfHotelBar =(HwRatingBarWidget) holder.summaryView.findViewById(R.id.reviews_rating_condition_of_hotel);
                holder.qualityOfServiceBar = (HwRatingBarWidget) holder.summaryView.findViewById(R.id.reviews_rating_quality_of_service);
                holder.roomComfortBar = (HwRatingBarWidget) holder.summaryView.findViewById(R.id.reviews_rating_room_comfort);
                holder.roomCleanlinessBar = (HwRatingBarWidget) holder.summaryView.findViewById(R.id.reviews_rating_room_cleanliness);
                holder.locationBar = (HwRatingBarWidget) holder.summaryView.findViewById(R.id.reviews_rating_location_of_hotel_text);
            }
            holder.ratingsBarsStub.setVisibility(View.VISIBLE);
            // The review is fetched with the same header shift that doGetView uses.
            HotelReview review = getItem(isFirstItemSet() ? position - 1 : position);
            bindRatingsBars(review, holder);
        }

    }

    // Aligns the bars around an offset derived from the widest rating label; measured only once.
    private void recenterRatingsBars(final HwRatingBarWidget[] bars, final int offset) {

        // Measuring runs only while no offset has been stored; a later call, including one from a
        // review cell, retries if an earlier pass returned early.
        if (!mHasBeenCentered) {
            int maxLabelSize = -1;
            int maxLabelIndex = -1;
            for (int i = 0; i < bars.length; i++) {
                if (bars[i] != null) {
                    final TextView textView = bars[i].getRatingLabelView();
                    // Each label is measured with no size limit and its first line's bounds width
                    // is compared; null bars are skipped, and on ties the earlier bar wins.
                    int hms = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    textView.measure(hms, hms);
                    Rect bounds = new Rect();
                    textView.getLineBounds(0, bounds);

                    if (bounds.width() > maxLabelSize) {
                        maxLabelSize = bounds.width();
                        maxLabelIndex = i;
                    }
                }
            }

            // With no measurable label, nothing is applied and the flag stays false, so the next
            // call measures again.
            if (maxLabelSize <= 0) {
                return;
            }

            int hms = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            bars[maxLabelIndex].getRatingBar().measure(hms, hms);
            // The star bar beside the widest label is measured; a zero width also leaves the flag
            // unset.
            int stars = bars[maxLabelIndex].getRatingBar().getMeasuredWidth();

            if (stars == 0) {
                return;
            }

            // Half the star width plus the label width, plus small padding: a 200-px star bar and
            // a 120-px label give 160 plus padding.
            mBarsCenterOffset = (stars + maxLabelSize) / 2;
            mBarsCenterOffset += getResources().getDimensionPixelSize(R.dimen.fenlario_padding_xsmall);
        }

        // Every non-null bar gets the stored offset plus the caller's extra offset; bars are
        // redrawn only on the pass that measured.
        for (int i = 0; i < bars.length; i++) {
            if (bars[i] != null) {
                bars[i].setCenterOffset(mBarsCenterOffset + offset);
                if(!mHasBeenCentered) {
                    bars[i].invalidate();
                }
            }
        }

        mHasBeenCentered = true;
    }

    /**
     * Must be implemented by the host activity, which the scroll listener casts to this type when
     * it asks for the next page.
     */
    public interface OnListViewScrollEndedListener {
        void onListViewScrollEnded(ListView listView);
    }
}

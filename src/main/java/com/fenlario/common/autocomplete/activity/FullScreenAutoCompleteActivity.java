/*
 * Runs a full-screen destination search and hands the chosen place back to the calling screen as
 * the activity result. The request code in the launching intent picks the vertical: flight, hotel
 * (the default), car pick-up or car drop-off. The vertical decides the hints, the data-source
 * vertical queried, whether recent searches and the current-location row appear, and whether typed
 * text can be submitted directly. Each keystroke clears the chosen location through resetLocation
 * and runs the adapter's Filter, which merges recent searches with data-source results off the
 * main thread. Item clicks, the current-location row and the keyboard action fill the location
 * fields and call finish, whose override packs them into the result intent.
 */
package com.fenlario.common.autocomplete.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.Vertical;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.activity.api.ISignInListener;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.login.MeLoginRS;
import com.fenlario.common.autocomplete.AutoCompleteString;
import com.fenlario.common.autocomplete.api.IAutoCompleteDataSource;
import com.fenlario.common.autocomplete.di.component.DaggerFullScreenAutoCompleteActivityComponent;
import com.fenlario.common.customview.SignInModuleView;
import com.fenlario.common.datatype.Triple;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.recentsearch.RecentSearchEntry;
import com.fenlario.common.style.CustomTypefaceSpan;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.util.FontUtils;
import com.fenlario.hotels.common.util.HwViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * The location fields below are shared state: listeners write them, resetLocation clears them, and
 * prepareDataIntent reads them once when finish is called.
 */
public class FullScreenAutoCompleteActivity extends HwFragmentActivity
{
    public static final String TAG = "FullScreenAutoCompAct";

    /**
     * Passed to debounce in performFiltering; with 0 each constraint goes straight on to the
     * data-source request.
     */
    public static final int DEBOUNCE_TIME_MS = 0;

    /**
     * Minimum trimmed query length for a data-source or local-map lookup, and the field length at
     * which the title switches to search results.
     */
    public static final int AUTOCOMPLETE_START_LENGTH = 3;

    /**
     * These four values are sent back as the "search_type" extra; prepareDataIntent reads
     * SEARCH_TYPE_RECENT_SEARCH to decide between the recent-search id and the destination.
     */
    public static final String SEARCH_TYPE_RANDOM_SEARCH = "RandomSearch";
    public static final String SEARCH_TYPE_AUTOCOMPLETE = "AutoComplete";
    public static final String SEARCH_TYPE_CUSTOM_SEARCH = "CustomSearch";
    public static final String SEARCH_TYPE_RECENT_SEARCH = "RecentSearch";
    /**
     * Boolean intent extra; when true, showCurrentLocationView returns false, so the
     * current-location row stays hidden even for hotel and car searches.
     */
    public static final String ONBOARDING_DATA_SOURCE_KEY = "onboarding_data_source";

    /**
     * Maximum number of characters the search field accepts, applied as a LengthFilter in
     * setupActionBar.
     */
    private static final int INPUT_FILTER_LENGTH = 100;
    /**
     * Compared case-insensitively with a clicked item's destination; a match makes the click a
     * random search instead of an autocomplete pick.
     */
    private static final String TRIP_RANDOMIZER = "Feeling Lucky?!";

    @Inject
    IAutoCompleteDataSource mDataSource;
    @Inject
    IRecentSearchManager mRecentSearchManager;

    /**
     * Holds every per-keystroke filter subscriber, so onDestroy can unsubscribe any that are still
     * running.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Mirrors the search field text after each keystroke, or the chosen destination after a click;
     * never null because resetLocation is always given a string.
     */
    private String mDestination = "";
    private String mDestinationFullName = "";
    private String mAirportCode = "";
    private String mCountryCode = "";
    private LatLong mLatLng;
    private String mGaia;
    /**
     * Set only for a valid recent-search click, as the entry timestamp in milliseconds;
     * prepareDataIntent then sends it instead of the destination.
     */
    private String mRecentSearchId;
    /**
     * Stays null until the user submits, so the "search_type" extra is left out if the screen
     * finishes without a choice.
     */
    private String mSearchType;
    /**
     * Read from the "auto_complete_request_code" extra and compared against the
     * IHwBaseActivityHelper codes by isFlight, isHotel, isCarPickup and isCarDropoff.
     */
    private int mRequestCode;
    private boolean mIsOnboardingDataSource;
    private String mSearchLocationType;

    // UI components
    private TextView mAutocompleteTitleView;
    private View mCurrentLocationView;

    /**
     * List adapter whose rows come only from items, which the Filter replaces wholesale; recent
     * searches reach the list only through the Filter.
     */
    private class AutoCompleteAdapter extends ArrayAdapter<AutoCompleteString>
    {
        // this will be the filtered list when you're searching ('items')
        private ArrayList<AutoCompleteString> items;
        /**
         * Filled only for hotel and car pick-up searches; for flight and car drop-off it stays
         * null, and the Filter's null check skips it.
         */
        private List<RecentSearchEntry> recentSearches;

        public AutoCompleteAdapter(Context context, int textViewResourceId)
        {
            super(context, textViewResourceId);

            // Loading recent searches in the constructor lets the first filter pass, with empty
            // text, list them straight away.
            refreshRecentSearches();
        }

        /**
         * Positions past the last result, such as the sign-in footer row for signed-out users,
         * give null, which the item click listener checks for.
         */
        @Override
        public AutoCompleteString getItem(int index)
        {
            if ((items != null) && (index < items.size()))
            {
                return items.get(index);
            }

            Logger.e(TAG, "getItem() index:" + index + " return null");
            return null;
        }

        /**
         * Picks the hotel or car list by vertical and leaves the field as is for flight and
         * drop-off; callers run the filter again to show the change.
         */
        public void refreshRecentSearches()
        {
            if (isHotel())
            {
                recentSearches = mRecentSearchManager.getRecentSearchListForHotels();
            }
            else if (isCarPickup())
            {
                recentSearches = mRecentSearchManager.getRecentSearchListForCars();
            }

            notifyDataSetChanged();
        }

        /**
         * Counts only the filtered items, so the list is empty until the first publishResults.
         */
        @Override
        public int getCount()
        {
            int count = (null != items) ? items.size() : 0;

            if (count == 0)
            {
                Logger.e(TAG, "getCount() is 0");
            }

            return count;
        }

        /**
         * Shows a plain destination with the typed keyword highlighted, or the HTML display name
         * with its styled parts recoloured, plus recent-search details and an icon for the kind of
         * row.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View view = convertView;
            LayoutInflater inflater = LayoutInflater.from(getContext());

            if (view == null)
            {
                view = inflater.inflate(R.layout.full_screen_autocomplete_list_item, parent, false);
            }

            AutoCompleteString item = getItem(position);
            TextView destinationView = view.findViewById(android.R.id.text1);
            TextView searchDataView = view.findViewById(R.id.recent_search_data);
            SpannableString spanDestination;

            // Rows without a display name, such as recent searches and local-map fallbacks, are
            // highlighted here by searching the text for the current query.
            if (TextUtils.isEmpty(item.displayName))
            {
                // Matches are looked up in the lowercased destination alone, so a pick-up row's
                // appended " to " part is never highlighted.
                String lowerCaseDestination = item.destination.toLowerCase(Locale.getDefault());
                StringBuilder destinationBuilder = new StringBuilder(item.destination);
                // For a car pick-up recent search, a different drop-off place is shown after the
                // pick-up, e.g. "Denver to Boulder"; the same place or an empty one adds nothing.
                if ((item.recentSearchEntry != null) && isCarPickup())
                {
                    String subDestination = item.recentSearchEntry.getDestination2();
                    if ((!TextUtils.isEmpty(subDestination)) && !item.destination.equals(subDestination))
                    {
                        destinationBuilder.append(" to ").append(subDestination);
                    }
                }

                spanDestination = new SpannableString(destinationBuilder);

                if (!mDestination.isEmpty())
                {
                    String keyword = mDestination.trim();
                    String lowerCaseKeyword = keyword.toLowerCase(Locale.getDefault());
                    // Finds every non-overlapping match: for destination "Banana" and keyword
                    // "an", spans cover 1 to 3 and 3 to 5; the next search starts at 5 and returns
                    // -1, ending the loop.
                    int currentStart = lowerCaseDestination.indexOf(lowerCaseKeyword);
                    int keywordLength = lowerCaseKeyword.length();

                    // A keyword of only spaces trims to length 0; indexOf of "" returns 0, so
                    // without this check the loop would add empty spans without end.
                    if (keywordLength > 0)
                    {
                        while (currentStart >= 0)
                        {
                            spanDestination.setSpan(
                                    new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color__neutral__800)),
                                    currentStart, currentStart + keywordLength, 0);
                            spanDestination.setSpan(
                                    new CustomTypefaceSpan(FontUtils.getTypeface(getActivity(), "lato_bold")),
                                    currentStart, currentStart + keywordLength, 0);
                            // Searching again from the end of the last match keeps the highlighted
                            // runs from overlapping.
                            currentStart = lowerCaseDestination.indexOf(lowerCaseKeyword, currentStart + keywordLength);
                        }
                    }
                }
            }
            else
            {
                // Html.fromHtml turns markup such as bold tags into StyleSpans, which the loop
                // below gives the highlight colour and bold typeface.
                Spanned spanned = Html.fromHtml(item.displayName);
                spanDestination = new SpannableString(spanned);

                // restyle the bold parts of the display name
                StyleSpan[] sp = spanDestination.getSpans(0, spanDestination.length(), StyleSpan.class);

                for (StyleSpan s : sp)
                {
                    int start = spanDestination.getSpanStart(s);
                    int end = spanDestination.getSpanEnd(s);

                    spanDestination.setSpan(new ForegroundColorSpan(
                                    ContextCompat.getColor(getContext(), R.color.color__neutral__800)),
                            start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanDestination.setSpan(new CustomTypefaceSpan(FontUtils.getTypeface(getActivity(), "lato_bold")),
                            start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            destinationView.setText(spanDestination);

            // show date and guest info if available
            if ((item.recentSearchEntry != null) &&
                    (item.recentSearchEntry.isEntryValid(DateTimeFormatUtils.getDatePart(new Date()))))
            {
                // Only recent-search entries that still pass isEntryValid for today's date show
                // the dates and guest summary line.
                searchDataView.setVisibility(View.VISIBLE);
                searchDataView.setText(buildRecentSearchDataString(item));
            }
            else
            {
                searchDataView.setVisibility(View.GONE);
            }

            ImageView fontIcon = view.findViewById(R.id.destination_font_icon);

            // Icon priority: any recent search gets the history icon, then airport-type results
            // get the airport icon, and everything else gets the location pin.
            if (item.recentSearchEntry != null)
            {
                fontIcon.setImageResource(R.drawable.ic_recent_history_icon);
                fontIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.black_color));
            }
            else if ((item.destinationType != null)
                    && (item.destinationType == IAutoCompleteDataSource.Type.airport))
            {
                fontIcon.setImageResource(R.drawable.icon_airport);
                fontIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.black_color));
            }
            else
            {
                fontIcon.setImageResource(R.drawable.location);
                fontIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.black_color));
            }

            return view;
        }

        @Override
        public Filter getFilter()
        {
            // A new Filter is built on every call. onCreate takes one instance and reuses it for
            // every keystroke, so requests are handled in order. performFiltering runs
            // on the Filter worker thread and publishResults on the main thread.
            return new Filter()
            {
                // Maps the vertical to the data-source query: hotel, car pick-up and car drop-off
                // have their own values, and flight falls to the AIR default.
                private Observable getAutoCompleteObservable(String text)
                {
                    Vertical vertical = Vertical.AIR;
                    if (isHotel())
                    {
                        vertical = Vertical.HOTEL;
                    }
                    else if (isCar())
                    {
                        vertical = Vertical.CAR;
                    }
                    return mDataSource.getAutoComplete(text, vertical);
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint)
                {
                    // Both are final so the anonymous subscribers below can fill them; they are
                    // returned only after the blocking subscribe has finished.
                    final FilterResults results = new FilterResults();
                    final List<AutoCompleteString> resultList = new ArrayList<>();

                    // The "same as pick-up" row always comes first for drop-off searches, whatever
                    // was typed.
                    if (isCarDropoff())
                    {
                        resultList.add(new AutoCompleteString(getString(R.string.autocomplete_drop_off_same_as_pick_up_text), ""));
                    }

                    // A single-value stream of the current text; the constraint is the String
                    // passed by onTextChanged.
                    Observable<String> debounceObservable = Observable.just(((String) constraint));

                    // only hotel and car searches show matching recent searches
                    if (isHotel() || isCar())
                    {
                        debounceObservable = debounceObservable.doOnEach(new Subscriber<String>()
                        {
                            @Override
                            public void onCompleted()
                            {
                                // not using this
                            }

                            @Override
                            public void onError(Throwable e)
                            {
                                Logger.e(TAG, "Error autocomplete before recent searches", e);
                            }

                            @Override
                            public void onNext(String text)
                            {
                                Logger.d(TAG, "onNext() :: " + "text -- " + text);

                                if (recentSearches != null)
                                {
                                    for (RecentSearchEntry entry : recentSearches)
                                    {
                                        // Empty text lists every recent search without the
                                        // validity check; non-empty text keeps only valid entries
                                        // whose destination contains the trimmed text, ignoring
                                        // case.
                                        if ((text == null) || (text.isEmpty()))
                                        {
                                            resultList.add(new AutoCompleteString(entry));
                                        }
                                        else
                                        {
                                            // Example: text " par" trims to "par" and matches a
                                            // saved destination "Paris", but only if the entry
                                            // passes isEntryValid for today.
                                            if (entry.getDestination().toLowerCase(Locale.getDefault())
                                                    .contains(text.trim().toLowerCase(Locale.getDefault()))
                                                    && (entry.isEntryValid(DateTimeFormatUtils.getDatePart(new Date()))))
                                            {
                                                resultList.add(new AutoCompleteString(entry));
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }

                    // Queries shorter than AUTOCOMPLETE_START_LENGTH are dropped here, so the
                    // stream completes with only the drop-off and recent-search rows; toBlocking
                    // makes the Filter worker thread wait for the data source.
                    rx.observables.BlockingObservable observableAutoComplete = debounceObservable
                            .filter(s -> isValidQuery(s))
                            .debounce(DEBOUNCE_TIME_MS, TimeUnit.MILLISECONDS)
                            .flatMap(text -> getAutoCompleteObservable(text))
                            .toBlocking();

                    // onNext appends data-source results after any local rows; onCompleted and
                    // onError both write results, so performFiltering always returns what was
                    // collected.
                    Subscriber subscriber = new Subscriber<List<AutoCompleteString>>()
                    {
                        @Override
                        public void onCompleted()
                        {
                            // The same list object becomes results.values, which publishResults
                            // casts back to an ArrayList.
                            results.count = resultList.size();
                            results.values = resultList;
                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            // Rows already added, including data-source results from before the
                            // failure, stay in the list, and fallback matches are added after
                            // them.
                            Logger.e(TAG, "Something broke reading autocomplete file, or communicating with ESS", e);

                            // only hotel and car searches fall back to the full local autocomplete map
                            if (isHotel() || isCar())
                            {
                                // The fallback uses the same minimum length as isValidQuery, so a
                                // short query that fails gets no local matches.
                                String trimmedText = ((String) constraint).trim();
                                if (trimmedText.length() >= AUTOCOMPLETE_START_LENGTH)
                                {
                                    for (Triple<String, String, String> item : mDataSource.getFullAutoCompleteMap())
                                    {
                                        if (item.first.toLowerCase(Locale.getDefault())
                                                .contains(trimmedText.toLowerCase(Locale.getDefault())))
                                        {
                                            // Matches are tested against each triple's first
                                            // value, but the row is built from the second and
                                            // third values.
                                            resultList.add(new AutoCompleteString(item.second, item.third));
                                        }
                                    }
                                }
                            }

                            results.count = resultList.size();
                            results.values = resultList;
                        }

                        @Override
                        public void onNext(List<AutoCompleteString> autoCompleteStrings)
                        {
                            // A data source can emit several lists; each one is appended in
                            // arrival order.
                            resultList.addAll(autoCompleteStrings);
                        }
                    };

                    // Registering before subscribing lets onDestroy's unsubscribe reach a request
                    // that is still blocking.
                    mCompositeSubscription.add(subscriber);

                    // every invocation of this from the Filter from the TextView creates a new subscription
                    observableAutoComplete.subscribe(subscriber);

                    // If the subscription ended without onCompleted or onError, for example after
                    // unsubscribe, results stay empty and publishResults invalidates the list.
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results)
                {
                    if (results != null)
                    {
                        // items is replaced even by an empty list, so getCount drops to 0 when
                        // nothing matched.
                        items = (ArrayList<AutoCompleteString>) results.values;

                        // A non-empty result redraws the rows; an empty or missing one falls
                        // through to notifyDataSetInvalidated below.
                        if ((items != null) && !items.isEmpty())
                        {
                            Logger.v(TAG, "resultList.size =" + items.size() + " -- notifyDataSetChanged()");
                            notifyDataSetChanged();

                            return;
                        }
                    }

                    notifyDataSetInvalidated();
                    Logger.v(TAG, "notifyDataSetInvalidated()");
                }

                // Example: "  ny " trims to "ny", length 2, so no request; "nyc" passes.
                private Boolean isValidQuery(String text)
                {
                    return ((text != null) && (text.trim().length() >= AUTOCOMPLETE_START_LENGTH));
                }
            };
        }
    }

    /**
     * Adds nothing to the parent's handling; the screen's own sign-in reaction is the
     * ISignInListener registered in onCreate.
     */
    @Override
    protected void onSignIn(IResponse responseData)
    {
        super.onSignIn(responseData);
    }

    @Override
    public boolean isActivityInitialized()
    {
        return true;
    }

    @Override
    public void createComponent()
    {
        DaggerFullScreenAutoCompleteActivityComponent.builder()
                .appSubcomponent(getActivitySubcomponent())
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public void omnitureOnScreenRender()
    {
        // do nothing
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return true;
    }

    @Override
    public void finish()
    {
        // Every path through finish returns RESULT_OK, so the caller has to use the extras, such
        // as a missing "search_type", to tell whether a choice was made.
        setResult(RESULT_OK, prepareDataIntent(new Intent()));

        super.finish();
    }

    @Override
    public int getFinishThisPageOutAnim()
    {
        return R.anim.explode_out2;
    }

    @Override
    public int getFinishOldPageInAnim()
    {
        return 0;
    }

    /**
     * Each extra is added only when its field is set, so after resetLocation("") with no pick only
     * empty-value extras are left out.
     */
    private Intent prepareDataIntent(Intent intent)
    {
        if (!TextUtils.isEmpty(mDestinationFullName))
        {
            intent.putExtra("destination_full_name", mDestinationFullName);
        }

        if (!TextUtils.isEmpty(mAirportCode))
        {
            intent.putExtra("airport_code_key", mAirportCode.trim());
        }

        if (!TextUtils.isEmpty(mCountryCode))
        {
            intent.putExtra("country_code_key", mCountryCode);
        }

        if (!TextUtils.isEmpty(mGaia))
        {
            intent.putExtra("gaia", mGaia);
        }

        if (mLatLng != null)
        {
            intent.putExtra("gaia_latlong", Parcels.wrap(LatLong.class, mLatLng));
        }

        if (!TextUtils.isEmpty(mSearchLocationType))
        {
            intent.putExtra("location_search_type_key", mSearchLocationType.trim());
        }

        if (!TextUtils.isEmpty(mSearchType))
        {
            intent.putExtra("search_type", mSearchType);
        }

        // A recent-search click whose entry failed the validity check has no id, so it falls
        // through to sending the destination.
        if (!TextUtils.isEmpty(mSearchType) && mSearchType.equalsIgnoreCase(SEARCH_TYPE_RECENT_SEARCH)
                && !TextUtils.isEmpty(mRecentSearchId))
        {
            intent.putExtra("recentsearch_entry_key", mRecentSearchId);
        }
        else if (!TextUtils.isEmpty(mDestination))
        {
            // a destination beginning with G_ is used as the gaia code
            if (mDestination.toUpperCase().startsWith("G_") && (mGaia == null))
            {
                // Example: typed "g_abc" with no gaia becomes "G_ABC" as both the gaia extra and
                // the destination extra.
                mGaia = mDestination.toUpperCase();
                mDestination = mGaia;
                intent.putExtra("gaia", mGaia);
            }

            intent.putExtra("destination", mDestination.trim());
        }

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.full_screen_autocomplete_activity);
        setupActionBarNow();

        // Missing extras fall back to the hotel request code, so a bare launch behaves as a hotel
        // search.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            if (bundle.containsKey(ONBOARDING_DATA_SOURCE_KEY)
                    && bundle.getBoolean(ONBOARDING_DATA_SOURCE_KEY))
            {
                mIsOnboardingDataSource = true;
            }

            mRequestCode = bundle.getInt("auto_complete_request_code", IHwBaseActivityHelper.HOTEL_AUTO_COMPLETE_REQUEST_CODE);
        }
        else
        {
            mRequestCode = IHwBaseActivityHelper.HOTEL_AUTO_COMPLETE_REQUEST_CODE;
        }

        // Starts with an empty query and no chosen location; the empty mDestination is what the
        // search field gets at the end of onCreate.
        resetLocation("");
        // Must exist before any text is set on the search field, because each filter pass adds its
        // subscriber to it.
        mCompositeSubscription = new CompositeSubscription();

        mAutocompleteTitleView = (TextView) findViewById(R.id.autocomplete_title);
        // The search field lives in the action bar's custom view, which setupActionBar inflates
        // from R.layout.search_action.
        EditText searchField = getSupportActionBar().getCustomView().findViewById(R.id.search_field);

        // Flight and hotel searches keep the layout's default hint.
        if (isCarPickup())
        {
            searchField.setHint(getString(R.string.cars_fare_finder_search_field_hint));
        }
        else if (isCarDropoff())
        {
            searchField.setHint(getString(R.string.cars_drop_off_fare_finder_search_field_hint));
        }

        final ListView autocompleteListView = findViewById(R.id.autocomplete_list_view);

        final AutoCompleteAdapter adapter = new AutoCompleteAdapter(this, R.layout.full_screen_autocomplete_list_item);

        final ImageView closeIcon = findViewById(R.id.close_icon);
        closeIcon.setOnClickListener(clickedView -> {

            // Drops rapid repeated taps as decided by HwViewUtils; otherwise clearing the text
            // resets the location and refilters with "".
            if (!HwViewUtils.shouldAllowClickEvent())
            {
                return;
            }

            searchField.setText("");
        });
        // Starts hidden because the field starts empty; onTextChanged shows it once there is text.
        closeIcon.setVisibility(View.INVISIBLE);

        // Signed-out hotel and car users get a sign-in footer under the results, since recent
        // searches come from the account.
        if (((isHotel()) || (isCar())) && (!mCustomerProfile.isUserLoggedIn(this)))
        {
            final SignInModuleView signInModuleView = new SignInModuleView(this);
            signInModuleView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            signInModuleView.setHeaderText(getString(R.string.hotpocket_sign_in_header));
            signInModuleView.setSignInClickListener(v -> {

                mTrackingHelper.setEvar(FullScreenAutoCompleteActivity.this, 12, getActiveFragmentOmnitureAppState() + ":account:sign-in");
                launchSigninActivity(false, false);
            });

            signInModuleView.setCreateAccountClickListener(v -> {

                mTrackingHelper.setEvar(FullScreenAutoCompleteActivity.this, 12, getActiveFragmentOmnitureAppState() + ":account:create");
                launchCreateAccountActivity(false, false);
            });

            autocompleteListView.addFooterView(signInModuleView);

            // The listener is keyed by this class; it unregisters itself after the first sign-in,
            // and freeResources unregisters it again on destroy.
            registerSignInListener(getClass(), new ISignInListener()
            {
                @Override
                public void onUserSignedOut()
                {
                    // don't respond to this here
                }

                @Override
                public void onUserSignIn(IResponse responseData)
                {
                    // Removed at once on sign-in, before the search history has been fetched.
                    autocompleteListView.removeFooterView(signInModuleView);

                    // The sign-in response is cast to MeLoginRS to get the OAuth token for the
                    // history request.
                    mRecentSearchManager.fetchUserSearchHistory(((MeLoginRS) responseData).getOAuthToken(), (response) -> {

                        onSearchHistoryFetched(adapter, searchField, response);
                    });

                    unRegisterSignInListener(FullScreenAutoCompleteActivity.this.getClass());
                }

                private void onSearchHistoryFetched(AutoCompleteAdapter adapter, EditText searchField, int fetchedCount)
                {
                    // Only when the callback reports 0 does it reload recent searches and set the
                    // current text again, which runs the filter to redraw the list.
                    if (fetchedCount == 0)
                    {
                        adapter.refreshRecentSearches();
                        searchField.setText(mDestination);
                    }
                }
            });
        }

        // Recent searches are not in items yet; the list fills on the first filter pass started by
        // the setText at the end of onCreate.
        autocompleteListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        searchField.requestFocus();
        // One Filter is taken here and reused, so keystrokes go through a single instance.
        final Filter filter = adapter.getFilter();
        searchField.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                String text = s.toString();

                // Typing clears any earlier pick, so the result carries only the typed text unless
                // a later click or action fills the fields again.
                resetLocation(text);
                filter.filter(text);

                // Empty field: the recent-searches title shows only for hotel and car pick-up when
                // recent searches exist; flight and drop-off are checked first, since their list
                // is null.
                if (searchField.getText().toString().isEmpty())
                {
                    closeIcon.setVisibility(View.INVISIBLE);
                    if (!isFlight() && !isCarDropoff()
                            && !adapter.recentSearches.isEmpty())
                    {
                        mAutocompleteTitleView.setVisibility(View.VISIBLE);
                        mAutocompleteTitleView.setText(getString(R.string.autocomplete_title_recent_searches));
                    }
                    else
                    {
                        mAutocompleteTitleView.setVisibility(View.GONE);
                    }
                }
                else
                {
                    closeIcon.setVisibility(View.VISIBLE);
                    // Hotel and car text of at least AUTOCOMPLETE_START_LENGTH characters shows
                    // the results title; shorter text keeps the recent-searches title when there
                    // are recent searches.
                    if ((isHotel() || isCar())
                            && searchField.length() >= AUTOCOMPLETE_START_LENGTH)
                    {
                        mAutocompleteTitleView.setVisibility(View.VISIBLE);
                        mAutocompleteTitleView.setText(getString(R.string.autocomplete_title_search_results));
                    }
                    else if (isFlight() || isCarDropoff()
                            || adapter.recentSearches.isEmpty())
                    {
                        mAutocompleteTitleView.setVisibility(View.GONE);
                    }
                    else
                    {
                        mAutocompleteTitleView.setVisibility(View.VISIBLE);
                        mAutocompleteTitleView.setText(getString(R.string.autocomplete_title_recent_searches));
                    }
                }
            }
        });

        // Only hotel and car searches accept free text; flight users must pick a listed airport.
        if (isHotel() || isCar())
        {
            searchField.setOnEditorActionListener((textView, keyCode, keyEvent) -> {

                // The Done action and a hardware Enter key both submit the trimmed-later typed
                // text as a custom search.
                if (keyCode == EditorInfo.IME_ACTION_DONE)
                {
                    resetLocation(textView.getText().toString());
                    mSearchType = SEARCH_TYPE_CUSTOM_SEARCH;

                    finish();
                }
                else if (((keyEvent != null) && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)))
                {
                    resetLocation(textView.getText().toString());
                    mSearchType = SEARCH_TYPE_CUSTOM_SEARCH;

                    finish();
                }

                // Returning false leaves the event unconsumed, so the default handling still runs
                // after finish.
                return false;
            });
        }
        else
        {
            mAutocompleteTitleView.setVisibility(View.GONE);
        }

        // Picks the search type first, then fills the location fields in the matching branch, then
        // hides the keyboard and returns the result.
        autocompleteListView.setOnItemClickListener((parent, itemView, position, id) -> {

            AutoCompleteString item = adapter.getItem(position);
            // Clicks on positions without an item, such as the footer, do nothing.
            if (item == null)
            {
                return;
            }

            if (item.recentSearchEntry != null)
            {
                mSearchType = SEARCH_TYPE_RECENT_SEARCH;
            }
            else if (item.destination.equalsIgnoreCase(TRIP_RANDOMIZER))
            {
                mSearchType = SEARCH_TYPE_RANDOM_SEARCH;
            }
            else
            {
                mSearchType = SEARCH_TYPE_AUTOCOMPLETE;
            }

            // A recent-search entry that fails the validity check is still typed as a recent
            // search but is treated like a normal pick by the last branch.
            if ((item.recentSearchEntry != null) &&
                    (item.recentSearchEntry.isEntryValid(DateTimeFormatUtils.getDatePart(new Date()))))
            {
                RecentSearchEntry entry = item.recentSearchEntry;
                resetLocation("");
                // The entry's timestamp in milliseconds becomes its id; resetLocation cleared the
                // destination, so prepareDataIntent sends only this id.
                mRecentSearchId = Long.toString(entry.getTimestamp().getTime());
            }
            else if (mSearchType.equals(SEARCH_TYPE_RANDOM_SEARCH))
            {
                // random destinations are only offered for hotel and car searches
                Random rand = new Random();

                if (isHotel() || isCar())
                {
                    // Flight and drop-off random clicks leave the fields as the last keystroke set
                    // them.
                    List<Triple<String, String, String>> allItems = mDataSource.getFullAutoCompleteMap();
                    // nextInt needs a non-empty map; an empty map would throw here.
                    int randomIndex = rand.nextInt(allItems.size());

                    // resetLocation must come first, because it clears mAirportCode, which is set
                    // on the next line.
                    resetLocation(allItems.get(randomIndex).second);
                    mAirportCode = allItems.get(randomIndex).third;
                }
            }
            else
            {
                // resetLocation has to run before the copies below, since it blanks every field
                // that follows.
                resetLocation(item.destination);
                mDestinationFullName = item.destinationFullName;
                mAirportCode = item.destinationAirport;
                mCountryCode = item.countryCode;
                mGaia = item.gaia;
                mLatLng = item.latLong;
                // Lowercased enum name, e.g. airport gives "airport", sent as
                // "location_search_type_key".
                mSearchLocationType = item.destinationType.name().toLowerCase(Locale.getDefault());
            }

            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).
                    hideSoftInputFromWindow(searchField.getWindowToken(), 0);
            // Hiding the keyboard before finish stops it staying up over the screen the result
            // returns to.
            finish();
        });

        // hide the softkeyboard whenever the list of results has to be scrolled to see all items
        autocompleteListView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                // Only a finger-driven scroll hides the keyboard; fling and idle states are
                // ignored.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(autocompleteListView.getWindowToken(), 0);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
            }
        });

        mCurrentLocationView = findViewById(R.id.current_location);

        // Shown only for hotel and car searches that are not onboarding.
        if (showCurrentLocationView())
        {
            mCurrentLocationView.setVisibility(View.VISIBLE);
            mCurrentLocationView.setOnClickListener(clickedView -> {

                // The destination is the localized current-location string, with no coordinates or
                // gaia; the caller has to recognise that text.
                mSearchType = SEARCH_TYPE_AUTOCOMPLETE;
                resetLocation(getString(R.string.autocomplete_current_location));

                finish();
            });
        }
        else
        {
            mCurrentLocationView.setVisibility(View.GONE);
        }

        // setText fires the TextWatcher above, so the filter runs once with the starting text and
        // the first list and title appear.
        searchField.setText(mDestination);

        // Any exception from toggling the keyboard is logged and ignored, so onCreate still
        // finishes.
        try
        {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
        catch (Exception e)
        {
            Logger.e(TAG, "Error toggleSoftInput" + e.getMessage());
        }
    }

    private boolean showCurrentLocationView()
    {
        return ((isHotel() || isCar()) && (!mIsOnboardingDataSource));
    }

    /**
     * Either flight request code, origin or destination airport, counts as a flight search.
     */
    private boolean isFlight()
    {
        return ((mRequestCode == IHwBaseActivityHelper.FLIGHT_ORIG_AIRPORT_AUTO_COMPLETE_REQUEST_CODE)
                || (mRequestCode == IHwBaseActivityHelper.FLIGHT_DEST_AIRPORT_AUTO_COMPLETE_REQUEST_CODE));
    }

    private boolean isHotel()
    {
        return (mRequestCode == IHwBaseActivityHelper.HOTEL_AUTO_COMPLETE_REQUEST_CODE);
    }

    private boolean isCarPickup()
    {
        return (mRequestCode == IHwBaseActivityHelper.CAR_PICK_UP_AUTO_COMPLETE_REQUEST_CODE);
    }

    /**
     * Pick-up and drop-off both count as car, but only pick-up loads recent searches and only
     * drop-off adds the same-as-pick-up row.
     */
    private boolean isCar()
    {
        return isCarPickup() || isCarDropoff();
    }

    private boolean isCarDropoff()
    {
        return (mRequestCode == IHwBaseActivityHelper.CAR_DROP_OFF_AUTO_COMPLETE_REQUEST_CODE);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancels every filter subscription still active and removes the sign-in listener when the
        // screen goes away.
        freeResources();
    }

    public void freeResources()
    {
        // Null only if the screen is destroyed before onCreate created it.
        if (mCompositeSubscription != null)
        {
            mCompositeSubscription.unsubscribe();
        }

        unRegisterSignInListener(this.getClass());

        System.gc();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        setIdlingResourceIdleState(true);
    }

    @Override
    protected void setupActionBar()
    {
        super.setupActionBar();

        // The toolbar title is cleared and the custom search view fills the action bar, leaving
        // only the back arrow and the field.
        IToolbar toolbar = getFixedToolbar(getClass().getSimpleName());

        // we will add our custom text field for this screen
        View v = LayoutInflater.from(this).inflate(R.layout.search_action, toolbar.getView(), false);
        getSupportActionBar().setCustomView(v,
                new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        View customSearchActionBar = getSupportActionBar().getCustomView();

        // Sets the field's typeface and caps input at INPUT_FILTER_LENGTH characters.
        HwViewUtils.setTextViewTypeFace(this, customSearchActionBar, "lato_regular", R.id.search_field);
        ((EditText) customSearchActionBar.findViewById(R.id.search_field)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(INPUT_FILTER_LENGTH)});

        // Shows the custom view together with the up arrow, so back navigation still works beside
        // the search field.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_HOME_AS_UP);
        toolbar.setToolbarTitle("");
        toolbar.setToolbarElevation(0);
        toolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.ic_back_arrow);
    }

    /**
     * Sets the destination and clears every other location field, so earlier airport, gaia or
     * recent-search data never leaks into a new result.
     */
    private void resetLocation(String text)
    {
        mDestination = text;
        mDestinationFullName = "";
        mAirportCode = "";
        mCountryCode = "";
        mGaia = null;
        mLatLng = null;
        mSearchLocationType = null;
        mRecentSearchId = null;
    }

    /**
     * Public accessors for the current choice; they read the same fields that prepareDataIntent
     * sends.
     */
    public String getGaiaCode()
    {
        return mGaia;
    }

    public LatLong getLatLng()
    {
        return mLatLng;
    }

    public String getDestination()
    {
        return mDestination;
    }

    /**
     * Hotel example: 2 rooms, 2 adults and 1 child give "<start> - <end> 2 Rooms, 3 Guests"; 1
     * room and 1 guest give "1 Room, 1 Guest".
     */
    private String buildRecentSearchDataString(AutoCompleteString searchString)
    {
        StringBuilder stringBuilder = new StringBuilder();

        RecentSearchEntry entry = searchString.recentSearchEntry;
        if (entry != null)
        {
            if (isHotel())
            {
                // Dates use the month-day pattern from resources with Locale.US, so the format
                // ignores the device locale.
                SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.month_day_format), Locale.US);
                String startDate = sdf.format(entry.getStartDate());
                String endDate = sdf.format(entry.getEndDate());

                stringBuilder.append(startDate).append(" - ").append(endDate).append(" ");

                if (entry.getNumberOfRooms() == 1)
                {
                    stringBuilder.append("1 Room,");
                }
                else
                {
                    stringBuilder.append(entry.getNumberOfRooms()).append(" Rooms,");
                }

                // Adults and children are added together; exactly 1 gives the singular word and
                // any other total, including 0, the plural.
                int guests = entry.getNumberOfAdults() + entry.getNumberOfChildren();
                if (guests == 1)
                {
                    stringBuilder.append(" 1 Guest");
                }
                else
                {
                    stringBuilder.append(" ").append(guests).append(" Guests");
                }
            }
            else    // car search
            {
                // Every non-hotel entry uses the car form: start and end date with time and no
                // room or guest counts.
                SimpleDateFormat carDateFormat = new SimpleDateFormat(getString(R.string.month_day_time_format_2), Locale.US);

                stringBuilder.append(carDateFormat.format(entry.getStartDate())).append(" - ")
                        .append(carDateFormat.format(entry.getEndDate()));
            }
        }

        return stringBuilder.toString();
    }
}

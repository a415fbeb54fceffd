/*
 * Shows a full-screen location picker for car searches. A search field in the host's action bar
 * filters an adapter built from a bundled term|value asset file plus recent searches. Tapping an
 * item, pressing done or enter, or choosing current location hands a destination and search type
 * to the host's Closable.doClose. The host activity must supply the action-bar custom view,
 * implement ISigninRegister and Closable, and be a CarsFullScreenAutocompleteActivity for the
 * sign-in footer buttons. Signed-out users get a sign-in footer that fetches search history after
 * sign-in, and the asset map is freed in onStop and rebuilt in onStart.
 */
package com.fenlario.cars.farefinder.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.fenlario.api.response.IResponse;
import com.fenlario.cars.farefinder.activity.CarsFullScreenAutocompleteActivity;
import com.fenlario.cars.farefinder.activity.R;
import com.fenlario.cars.model.search.CarSearchModelImpl;
import com.fenlario.common.activity.api.ISignInListener;
import com.fenlario.common.activity.api.ISigninRegister;
import com.fenlario.common.api.response.login.MeLoginRS;
import com.fenlario.common.autocomplete.AutoCompleteString;
import com.fenlario.common.customview.SignInModuleView;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.recentsearch.IRecentSearchUpdateListener;
import com.fenlario.common.recentsearch.RecentSearchEntry;
import com.fenlario.hotels.common.util.HwViewUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class CarsFullScreenAutocompleteFragment extends HwFragment {
    public static final String TAG = CarsFullScreenAutocompleteFragment.class.getName();
    /**
     * Asset file read by buildMap; each line holds one term and its value separated by a pipe.
     */
    private final String CAR_DATA_FILE_NAME = "autocomplete-file-car-v3.txt";
    private PlacesAutoCompleteAdapter mAutoCompleteAdapter;
    private ListView mAutoCompleteListView;
    /**
     * Last typed or chosen destination; it is saved under DESTINATION_KEY, restored in
     * onCreateView, and reapplied to the field after history loads.
     */
    private String mDestination;
    /**
     * Starts as the geo-location type; the handlers below overwrite it, and some paths leave the
     * previous value in place.
     */
    private String mSearchType = CarSearchModelImpl.SEARCH_TYPE_GEO_LOC;
    private static final String DESTINATION_KEY = "destination-text";
    /**
     * Set in onActivityCreated from the host activity and used only by the user-event handlers,
     * which fire after that point.
     */
    private Closable mClosable;
    /**
     * Set in onAttach unless the activity is already destroyed; while it is null, no sign-in
     * listener is registered or unregistered.
     */
    private ISigninRegister mISignInRegister;
    @Inject
    IRecentSearchManager mRecentSearchManager;

    /**
     * Implemented by the host activity to receive the final destination text and search type.
     */
    public interface Closable {
        void doClose(String destination, String searchType);
    }

    public CarsFullScreenAutocompleteFragment() {
        super();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // A restored fragment gets its last typed text back and a fresh one starts empty; the text
        // is put into the field at the end of this method.
        if (savedInstanceState != null) {
            mDestination = savedInstanceState.getString(DESTINATION_KEY, "");
        } else {
            mDestination = "";
        }

        int carDestinationType = getArguments().getInt("carDestinationType", 1);

        final View rootView = inflater.inflate(R.layout.car_autocomplete_fragment, container, false);
        // The search field and close icon live in the action bar's custom view, not in this
        // fragment's layout, so the host must install that custom view first.
        final EditText searchField = getAppCompatActivity().getSupportActionBar().getCustomView().findViewById(R.id.search_field);

        //setting display hint based on search field type [origin/DropOff]
        searchField.setHint(getString(R.string.cars_fare_finder_search_field_hint));
        // Destination type 2 switches to the drop-off hint and tells the adapter it serves a
        // drop-off field; any other value or a missing argument keeps the pick-up hint.
        boolean isCarDropOffLocation = false;
        if (getArguments() != null && getArguments().containsKey("carDestinationType") &&
                getArguments().getInt("carDestinationType") == 2) {
            searchField.setHint(getString(R.string.cars_drop_off_fare_finder_search_field_hint));
            isCarDropOffLocation = true;
        }
        final ImageView closeIcon = getAppCompatActivity().getSupportActionBar().getCustomView().findViewById(R.id.close_icon);
        // Clearing the field fires the text watcher below, which empties the filter and hides this
        // icon again.
        closeIcon.setOnClickListener(view -> {
            if (!HwViewUtils.shouldAllowClickEvent()) {
                return;
            }
            searchField.setText("");

        });
        // Hidden until the field has text; the text watcher keeps the icon in step with the
        // field's contents.
        closeIcon.setVisibility(View.INVISIBLE);

        mAutoCompleteListView = rootView.findViewById(R.id.autocomplete_list_view);
        // The adapter gets the parsed asset map, the recent-search manager and the drop-off flag;
        // the asset is parsed on the calling thread before the adapter is built.
        mAutoCompleteAdapter = new PlacesAutoCompleteAdapter(getActivity(),
                buildMap(CAR_DATA_FILE_NAME), 2, mRecentSearchManager, isCarDropOffLocation);

        // Only signed-out users get the sign-in footer; mCustomerProfile and mTrackingHelper come
        // from the base fragment's injection.
        if (!mCustomerProfile.isUserLoggedIn(getContext())) {
            SignInModuleView signInModuleView  = new SignInModuleView(getContext());
            signInModuleView.setHeaderText(getString(R.string.hotpocket_sign_in_header));
            signInModuleView.showMODSignInButton();
            signInModuleView.setSignInClickListener(v -> {
                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":account:sign-in");
                ((CarsFullScreenAutocompleteActivity) getActivity()).launchSigninActivity(false, false);
            });
            signInModuleView.setCreateAccountClickListener(v -> {
                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":account:create");
                ((CarsFullScreenAutocompleteActivity) getActivity()).launchCreateAccountActivity(false, false);
            });
            mAutoCompleteListView.addFooterView(signInModuleView);
            if (mISignInRegister != null) {
                // The listener is keyed by this fragment's class, the same key used to unregister
                // it after sign-in and in onDestroyView.
                mISignInRegister.registerSignInListener(getClass(), new ISignInListener() {
                    @Override
                    public void onUserSignIn(IResponse response) {
                        mAutoCompleteListView.removeFooterView(signInModuleView);
                        if (mISignInRegister != null) {
                            // Inside the anonymous listener a bare getClass() would return the
                            // listener's own class, so the outer instance is used to match the
                            // registration key.
                            mISignInRegister.unRegisterSignInListener(CarsFullScreenAutocompleteFragment.this.getClass());
                        }
                        // The cast assumes the sign-in response is a MeLoginRS; its OAuth token is
                        // used to load the user's search history.
                        mRecentSearchManager.fetchUserSearchHistory(((MeLoginRS) response).getOAuthToken(),
                                status -> applyFetchedHistory(searchField, status));
                    }

                    @Override
                    public void onUserSignedOut() {
                        //Do Nothing
                    }

                    // On success the adapter reloads its recent list, and reapplying mDestination
                    // fires the text watcher so the list is filtered again with the new entries;
                    // any other status leaves the list unchanged.
                    private void applyFetchedHistory(EditText searchField, int status) {
                        if (status == IRecentSearchUpdateListener.SUCCESS) {
                            mAutoCompleteAdapter.updateRecentSearchList();
                            searchField.setText(mDestination);
                        }
                    }
                });
            }
        }

        // The footer was added before the adapter was set, so it appears below the adapter's rows.
        mAutoCompleteListView.setAdapter(mAutoCompleteAdapter);
        mAutoCompleteAdapter.notifyDataSetChanged();
        searchField.requestFocus();

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Each keystroke stores the text, passes it to the adapter and starts a filter
                // run; the close icon appears once the field holds at least one character.
                String searchTerm = s.toString();
                mDestination = searchTerm;
                mAutoCompleteAdapter.setSearchTerm(searchTerm);
                mAutoCompleteAdapter.getFilter().filter(s);

                if (searchField.getText().toString().isEmpty()) {
                    closeIcon.setVisibility(View.INVISIBLE);
                } else {
                    closeIcon.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Done and Enter both commit the typed text; text equal to the default pick-up location,
        // ignoring case, keeps the current search type, and anything else becomes a custom search.
        searchField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mDestination = v.getText().toString();
                if (!mDestination.equalsIgnoreCase(
                        CarSearchModelImpl.DEFAULT_ORIGINAL_PICK_UP_LOCATION)) {
                    mSearchType = CarSearchModelImpl.SEARCH_TYPE_CUSTOM_SEARCH;
                }
                mClosable.doClose(mDestination, mSearchType);
            } else if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                mDestination = v.getText().toString();
                if (!mDestination.equalsIgnoreCase(
                        CarSearchModelImpl.DEFAULT_ORIGINAL_PICK_UP_LOCATION)) {
                    mSearchType = CarSearchModelImpl.SEARCH_TYPE_CUSTOM_SEARCH;
                }
                mClosable.doClose(mDestination, mSearchType);
            }

            // Returning false leaves the event unconsumed, so the editor's default handling still
            // runs.
            return false;
        });

        // Current location closes with the auto-complete type and the localized current-location
        // string as the destination.
        rootView.findViewById(R.id.current_location).setOnClickListener(
                view -> {
                    mSearchType = CarSearchModelImpl.SEARCH_TYPE_AUTO_COMPLETE;
                    mDestination = getString(R.string.current_location);
                    mClosable.doClose(mDestination, mSearchType);
                }
        );

        // Checked once when the view is created; the title stays hidden when the adapter has no
        // recent searches.
        if (!mAutoCompleteAdapter.hasRecentSearch()) {
            rootView.findViewById(R.id.autocomplete_title).setVisibility(View.GONE);
        }

        mAutoCompleteListView.setOnItemClickListener(
                (parent, itemView, position, id) -> {
                    // A null item is ignored and the picker stays open.
                    final AutoCompleteString item = mAutoCompleteAdapter.getItem(position);
                    if (item == null) {
                        return;
                    }

                    // Recent entries use the recent-search type; other items use auto-complete
                    // unless they are the default pick-up location, which keeps the previous type.
                    if (item.isRecentSearch) {
                        mSearchType = CarSearchModelImpl.SEARCH_TYPE_RECENT_SEARCH;
                    } else if (!item.destination.equalsIgnoreCase(
                            CarSearchModelImpl.DEFAULT_ORIGINAL_PICK_UP_LOCATION)) {
                        mSearchType = CarSearchModelImpl.SEARCH_TYPE_AUTO_COMPLETE;
                    }
                    // Recent entries are encoded as destination|timestamp millis, plus a third
                    // part when the entry is no longer valid now: destination2 if present, else
                    // the destination again; for example, an expired entry Paris with time 1000
                    // and no destination2 gives Paris|1000|Paris.
                    if (item.isRecentSearch) {
                        final RecentSearchEntry recentSearchEntry = item.recentSearchEntry;
                        final StringBuilder destSB = new StringBuilder();
                        destSB.append(recentSearchEntry.getDestination());
                        destSB.append("|" + recentSearchEntry.getTimestamp().getTime());
                        Date now = new Date();
                        if (!recentSearchEntry.isEntryValid(now)) {
                            destSB.append("|");
                            if (recentSearchEntry.getDestination2() != null
                                    && !recentSearchEntry.getDestination2().isEmpty()) {
                                destSB.append(recentSearchEntry.getDestination2());
                            } else {
                                destSB.append(recentSearchEntry.getDestination());
                            }
                        }
                        mDestination = destSB.toString();
                    } else {
                        mDestination = item.destination;
                    }
                    mClosable.doClose(mDestination, mSearchType);
                }
        );

        // Set after the watcher is attached, so restored text immediately filters the list and
        // shows the close icon.
        searchField.setText(mDestination);

        try {
            // Forces the soft keyboard open; any exception here is only logged, and the view is
            // still returned.
            final InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
            Logger.e(TAG, "Error toggleSoftInput" + e.getMessage());
        }

        return rootView;
    }

    @Override
    public void onAttach (Context context) {
        super.onAttach(context);
        // The host must implement ISigninRegister or the cast throws ClassCastException; a
        // destroyed activity is skipped.
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return;
            }
            mISignInRegister = (ISigninRegister) activity;
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must implement Closable or this cast throws; it runs after onCreateView but
        // before any click reaches the handlers.
        mClosable = (Closable) getActivity();
    }

    @Override
    public void omnitureOnScreenRender() {
        // No screen-render tracking is sent from this fragment.
        return;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the item handler and the sign-in listener so neither runs against a destroyed
        // view.
        if (mAutoCompleteListView != null) {
            mAutoCompleteListView.setOnItemClickListener(null);
        }
        if (mISignInRegister != null) {
            mISignInRegister.unRegisterSignInListener(getClass());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the current text so onCreateView can restore it after the fragment is recreated.
        if (outState != null) {
            outState.putString(DESTINATION_KEY, mDestination);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * reads the text file and builds a map of lower-cased terms to their values
     *
     * @param strFileName asset file to read
     * @return map of terms to values, in file order
     */
    private Map<String, String> buildMap(final String strFileName) {

        // Insertion order keeps the entries in file order.
        final Map<String, String> shUnSortedAutoComp = new LinkedHashMap<>();

        // Keys are lower-cased with the device's default locale, so the same file can yield
        // different keys under different locales.
        final Locale locCurrent = Locale.getDefault();

        // Both readers close automatically; a missing asset or a read error is logged, and the
        // entries read so far, possibly none, are returned.
        try (final InputStream objAirAutocompInputStream = getActivity()
                .getAssets().open(strFileName);
             final BufferedReader r = new BufferedReader(new InputStreamReader(
                objAirAutocompInputStream, "UTF-8"))) {
            String strLine;

            while ((strLine = r.readLine()) != null) {
                // line will be in the following format
                // <term>|<value>

                final String[] strArray = strLine.split("\\|");
                // split drops trailing empty parts, so "term|" yields one part and is skipped like
                // "a|b|c", while "|value" yields an empty key.
                if (strArray.length == 2) {
                    String key = strArray[0].toLowerCase(locCurrent);

                    // two cities may have the same term like
                    // san antonio,usa , san antonio,spa. Hence adding a space
                    // to
                    // make the key unique
                    while (shUnSortedAutoComp.containsKey(key)) {
                        // Duplicate terms get extra trailing spaces, so a second "san antonio"
                        // becomes "san antonio " and a third gets two spaces; no value is
                        // overwritten.
                        key += " ";
                    }
                    shUnSortedAutoComp.put(key, strArray[1]);
                } else {
                    Logger.e(TAG, "Error string format:" + strLine);
                }
            }
            Logger.v(TAG, "autoComplete List Built");

        } catch (IOException e) {
            Logger.e(TAG, "Error IOException", e);
        }

        return shUnSortedAutoComp;
    }

    public String getDestination() {
        return mDestination;
    }

    /**
     * Before the view exists this parses the asset again and returns a fresh map that the adapter
     * never sees.
     */
    public Map<String, String> getAutocompleteMap() {
        if (mAutoCompleteAdapter != null) {
            return mAutoCompleteAdapter.getAutocompleteMap();
        } else {
            return buildMap(CAR_DATA_FILE_NAME);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // After onStop has cleared the map, returning to the screen parses the asset again; on the
        // first start the map built in onCreateView is still there, so nothing is rebuilt.
        if (mAutoCompleteAdapter != null && !mAutoCompleteAdapter.hasAutocompleteMap()) {
            mAutoCompleteAdapter.setAutocompleteMap(buildMap(CAR_DATA_FILE_NAME));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the parsed map whenever the fragment stops.
        freeResources();
    }

    /**
     * Public, so the host can also free the map; it comes back only at the next onStart.
     */
    public void freeResources() {
        if (mAutoCompleteAdapter != null) {
            mAutoCompleteAdapter.clearAutocompleteMap();
        }
        //clear cache
        System.gc();
    }
}

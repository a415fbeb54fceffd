/*
 * Builds the refine screen for car search results and relays every choice on it to an injected
 * presenter. The screen holds a sort toggle group, an accepted-card toggle group, an "all car
 * types" row with car size rows that expand into car type rows, an expandable car type and agency
 * list, and four common filter views. The fragment acts as a passive view: onActivityCreated hands
 * it to the presenter, which then calls the setUp methods to build each section and the update and
 * reset methods to refresh prices and check marks. User taps travel the other way as presenter
 * calls. Each cached section field stays null until its setUp method runs, so update and reset
 * methods check it first. The typefaces loaded in onCreate are used by the toggle listeners to
 * style the checked button.
 */
package com.fenlario.cars.results.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.cars.comparator.CarSolutionComparator;
import com.fenlario.cars.dataobjects.CarFilterModel;
import com.fenlario.cars.dataobjects.CarFilterViewModel;
import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.dataobjects.ICarFilterModel;
import com.fenlario.cars.model.CarSizeFilterViewModel;
import com.fenlario.cars.model.CarTypeFilter;
import com.fenlario.cars.results.view.CarCommonFilterView;
import com.fenlario.cars.search.api.ICarFilterItemClickedListener;
import com.fenlario.cars.search.api.ICarResultsRefinePresenter;
import com.fenlario.cars.search.api.ICarResultsRefineView;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.IFixedToolbar;
import com.fenlario.common.customview.HwCheckedTextView;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.notification.IHWDefaultSnackBar;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.style.CustomTypefaceSpan;
import com.fenlario.common.util.DefaultStringUtils;
import com.fenlario.common.util.FontUtils;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.view.HwPrimaryButton;
import com.fenlario.common.view.HwTextView;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Fragment to display the cars refine options
 */
public class CarsResultsRefineFragment extends HwFragment implements ICarResultsRefineView,
        ICarFilterItemClickedListener {

    public static final String TAG= "CarsResultsRefineFragment";
    public static final String EXPAND = "expand";
    public static final String COLLAPSE = "collapse";

    /**
     * Set in setUpCarTypeAndAgencyFilter; until then it is null, which is why onDestroyView,
     * setupLowestPrice, resetCarSizeAndAgencies and updateLowestPriceForRentalAgencyFilters check
     * it and its adapter before use.
     */
    private ExpandableListView mCarTypeAndAgencyFilterListView;
    private HwPrimaryButton mViewCarsButton;
    private ViewGroup mViewCarsButtonParent;
    /**
     * The one car size row whose car type list is currently open, or null. Opening another row
     * collapses this one first, so at most one list is open at a time.
     */
    private View mExpandedCarSizeItemView;
    /**
     * The car size filter container found in setUpCarSizeFilter. It holds the "all car types" row
     * and the car size list, and is read again by the update, reset and tag lookup methods.
     */
    private View mCarTypesFilterView;

    /**
     * Receives every user action from this screen. It is bound to this view in onActivityCreated,
     * and the presenter in turn calls the setUp, update and reset methods below.
     */
    @Inject
    ICarResultsRefinePresenter mPresenter;

    @Inject
    IHwFloatingNotificationManager mNotificationManager;

    /**
     * Loaded once in onCreate. The bold face marks the checked button of a toggle group, and the
     * regular face is applied to a button when it is unchecked.
     */
    private Typeface LATO_BOLD_TYPEFACE;

    private Typeface LATO_REGULAR_TYPEFACE;

    /**
     * Quantity passed to getQuantityString to get the plural form of the car word. Any count other
     * than one uses it; for example, 3 cars looks up quantity 10 rather than 3.
     */
    private static final int PLURAL_QUANTITY = 10;

    /**
     * Each common filter view below is assigned only when its setUp method gets a price map large
     * enough to show it. Otherwise it stays null and the matching update and reset methods do
     * nothing.
     */
    private CarCommonFilterView mIncludeAirportFilter;

    private CarCommonFilterView mPickUpWaitTimeFilter;

    private CarCommonFilterView mPaymentTypeFilter;

    private CarCommonFilterView mPickupLocationFilter;

    private MaterialButtonToggleGroup mSortByRadioGroup;

    private MaterialButtonToggleGroup mAcceptedCardTypeFilterView;

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    /**
     * Runs from onStart, so each time the screen becomes visible the tracking helper first gets
     * the app state, then sends the track call, then clears its variables. Setting state has to
     * come before the track call for the call to carry it.
     */
    @Override
    public void omnitureOnScreenRender() {
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is bound here, after the view hierarchy exists, because its setUp calls
        // use getView() to find the sections.
        mPresenter.initPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both faces must be ready before setupSortView or setupAcceptedCardTypeFilterView runs,
        // since their listeners apply them.
        LATO_BOLD_TYPEFACE = FontUtils.getTypeface(getActivity(), "lato_bold");
        LATO_REGULAR_TYPEFACE = FontUtils.getTypeface(getActivity(), "lato_regular");
        // Arguments are optional. Without them, or without the page type key, the tracking app
        // mode is left as the base class set it.
        Bundle extras = getArguments();
        if (extras != null) {
            setOmnitureAppMode(extras.getString("carSearchResultCurrentPageType"));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so only the reset item is shown on
        // this screen.
        menu.clear();
        inflater.inflate(R.menu.menu_reset, menu);
        View actionView = menu.findItem(R.id.resetFiltersMenuItem).getActionView();
        View mResetButton = actionView.findViewById(R.id.resetFilters);
        // The reset control lives inside the item's action view, so the click listener is attached
        // to that inner view and not handled through onOptionsItemSelected.
        mResetButton.setOnClickListener(v -> mPresenter.resetFilterText());
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View rootView = inflater.inflate(R.layout.fragment_cars_results_refine, container, false);

        /* View cars button  */
        mViewCarsButton = (HwPrimaryButton) rootView.findViewById(R.id.cars_results_refine_button);

        // The click listener goes on the bottom container rather than the button, so a tap
        // anywhere in that strip applies the filters. It is attached only when the button itself
        // was found.
        mViewCarsButtonParent = (ViewGroup) rootView.findViewById(R.id.cars_results_bottom_container);

        /* View cars button click listener */
        if (mViewCarsButton != null) {
            mViewCarsButtonParent.setOnClickListener(view -> {
                // The apply action reaches the presenter only when the base class's
                // shouldAllowClickEvent returns true.
                if (shouldAllowClickEvent()) {
                    mPresenter.onRefineApplyButtonClicked();
                }
            });
        }

        // Configures the host toolbar here, while the view is created. The host must be an
        // HwFragmentActivity, because setupActionBar casts to it.
        setupActionBar();

        return rootView;
    }

    @Override
    public void onDestroyView() {

        // Lets the agency adapter release its own resources before the presenter is destroyed and
        // the view goes away. When setUpCarTypeAndAgencyFilter never ran, this step is skipped.
        if (mCarTypeAndAgencyFilterListView != null && mCarTypeAndAgencyFilterListView.getExpandableListAdapter() != null) {
            HwFilterExpandableListViewAdapter expandableListAdapter = ((HwFilterExpandableListViewAdapter)
                    mCarTypeAndAgencyFilterListView.getExpandableListAdapter());
            if (expandableListAdapter != null) {
                expandableListAdapter.onDestroy();
            }
        }

        // The presenter is destroyed before super.onDestroyView, while the views it may still
        // reference are attached.
        mPresenter.destroy();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lifecycle events are mirrored to the presenter: pause after super, resume before super.
        mPresenter.onPause();
    }

    @Override
    public void onResume()
    {
        mPresenter.onResume();
        super.onResume();
    }

    // update car result count on the bottom view btn.
    @Override
    public void onSolutionCountUpdated(int count) {
        if (mViewCarsButton != null) {
            if (count == 0) {
                // A zero count uses the plural form and drops the "view" prefix.
                String carTextResource = getResources().getQuantityString(R.plurals.car, PLURAL_QUANTITY);
                mViewCarsButton.setText(String.format(Locale.ENGLISH, "%d %s", count, carTextResource));
            } else {
                String carTextResource = getResources().getQuantityString(R.plurals.car, (count == 1) ? 1 : PLURAL_QUANTITY);
                mViewCarsButton.setText(String.format(Locale.ENGLISH, "%s %d %s", getResources().getString(R.string.view_cars_btn_text), count, carTextResource));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        omnitureOnScreenRender();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // Group expand and collapse events from the agency list adapter are passed straight to the
        // presenter by position.
        mPresenter.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        mPresenter.onGroupExpanded(groupPosition);
    }

    /**
     * Called when an apply button is clicked
     */

    @Override
    public boolean onApplyButtonClicked() {
        // Returns whatever the presenter reports for the apply action.
        return mPresenter.applyButtonClicked();
    }

    /**
     * Called when a car filter item is clicked
     */
    @Override
    public void onCarFilterItemClicked(int drawableId, int textId, String filterId,
                                       String filterTag, boolean isFilterClicked) {
        // Called back by HwFilterExpandableListViewAdapter, which receives this fragment as its
        // listener in setUpCarTypeAndAgencyFilter. All arguments are passed on unchanged.
        mPresenter.onFilterItemSelected(drawableId, textId, filterId,
                filterTag, isFilterClicked);
    }

    /**
     * Called when a car filter item header is clicked
     *
     * @param view view clicked
     */
    @Override
    public void onCarFilterHeaderClicked(View view) {

    }

    /**
     * Picks the initially checked card button from the current filter. DEBIT_LOCAL maps to the
     * debit button, DEBIT_TRAVELING to the round trip button, and any other value, null included,
     * to the credit button. It then styles the round trip label, enables or disables the debit
     * buttons from the price map, checks the default, caps labels at two lines, and installs the
     * change listener.
     */
    @Override
    public void setupAcceptedCardTypeFilterView(CarSolution.AcceptedCardType filteredAcceptedCardType,
                                                Map<CarSolution.AcceptedCardType, Float> lowestPricePerAcceptedCardTypeMap) {
        mAcceptedCardTypeFilterView = (MaterialButtonToggleGroup) getView()
                .findViewById(R.id.acceptedCardTypeGroup);

        // Credit card is the fallback whenever the filtered type matches neither debit case.
        int defaultAcceptedCardCheckedButtonId = R.id.acceptedCardTypeCreditCard;
        if (filteredAcceptedCardType == CarSolution.AcceptedCardType.DEBIT_LOCAL) {
            defaultAcceptedCardCheckedButtonId = R.id.acceptedCardTypeDebitCard;
        } else if (filteredAcceptedCardType == CarSolution.AcceptedCardType.DEBIT_TRAVELING) {
            defaultAcceptedCardCheckedButtonId = R.id.acceptedCardTypeDebitCardRoundTrip;
        }

        // The round trip label has two lines, and its first line is bold only when it starts out
        // checked.
        if (defaultAcceptedCardCheckedButtonId == R.id.acceptedCardTypeDebitCardRoundTrip) {
            setAcceptedCardTypeViewTypefaceSizeSpan(mAcceptedCardTypeFilterView
                    .findViewById(R.id.acceptedCardTypeDebitCardRoundTrip), true);
        } else {
            setAcceptedCardTypeViewTypefaceSizeSpan(mAcceptedCardTypeFilterView
                    .findViewById(R.id.acceptedCardTypeDebitCardRoundTrip), false);
        }

        // Buttons are enabled or disabled from the price map before the default is checked.
        updateAcceptedCardTypeFilterView(lowestPricePerAcceptedCardTypeMap);

        // The tag mirrors the checked button id, and the change listener keeps it in step.
        mAcceptedCardTypeFilterView.setTag(defaultAcceptedCardCheckedButtonId);
        mAcceptedCardTypeFilterView.check(defaultAcceptedCardCheckedButtonId);
        ((MaterialButton) mAcceptedCardTypeFilterView
                .findViewById(defaultAcceptedCardCheckedButtonId)).setTypeface(LATO_BOLD_TYPEFACE);

        // One-shot layout listener: after the first layout pass it caps every button at two lines,
        // then removes itself so it does not run on later passes. Every child of the group must be
        // a MaterialButton for the cast to hold.
        mAcceptedCardTypeFilterView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        for (int i = 0; i < mAcceptedCardTypeFilterView.getChildCount(); i++) {
                            ((MaterialButton) mAcceptedCardTypeFilterView.getChildAt(i)).setMaxLines(2);
                        }

                        if (mAcceptedCardTypeFilterView != null) {
                            mAcceptedCardTypeFilterView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
        );

        // The group calls this once for each button whose checked state changes, so moving the
        // selection gives an unchecked call for the old button and a checked call for the new one.
        // Only the checked call reaches the presenter.
        mAcceptedCardTypeFilterView.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            // Ignores callbacks that arrive once the fragment is detached, being removed or
            // without an activity, such as a check() made during teardown.
            if (getActivity() == null || isDetached() || isRemoving()) {
                return;
            }

            // NO_ID means no concrete button, so there is nothing to restyle or report.
            if (checkedId != View.NO_ID) {
                final MaterialButton checkedButton = (MaterialButton) mAcceptedCardTypeFilterView.findViewById(checkedId);
                // The newly checked button becomes bold, is recorded in the tag and is reported to
                // the presenter. The button losing its check only goes back to the regular face.
                if (isChecked) {
                    checkedButton.setTypeface(LATO_BOLD_TYPEFACE);
                    mAcceptedCardTypeFilterView.setTag(checkedId);
                    setAcceptedCardType(checkedId);
                } else {
                    checkedButton.setTypeface(LATO_REGULAR_TYPEFACE);
                }

                // Only the round trip button has a two-line label whose first line needs its span
                // rebuilt for the new face.
                if (checkedId == R.id.acceptedCardTypeDebitCardRoundTrip) {
                    setAcceptedCardTypeViewTypefaceSizeSpan(checkedButton, isChecked);
                }
            }
        });
    }

    /**
     * Converts a button id back to a card type. The debit ids map to DEBIT_LOCAL and
     * DEBIT_TRAVELING, and any other id falls back to CREDIT_CARD. The result is sent to the
     * presenter.
     */
    public void setAcceptedCardType(int checkedButtonId) {
        CarSolution.AcceptedCardType acceptedCardType = CarSolution.AcceptedCardType.CREDIT_CARD;
        if (checkedButtonId == R.id.acceptedCardTypeDebitCard) {
            acceptedCardType = CarSolution.AcceptedCardType.DEBIT_LOCAL;
        } else if (checkedButtonId == R.id.acceptedCardTypeDebitCardRoundTrip) {
            acceptedCardType = CarSolution.AcceptedCardType.DEBIT_TRAVELING;
        }
        mPresenter.onCardTypeFilterClicked(acceptedCardType);
    }

    /**
     * A debit option counts as present only when the map holds a non-null price for it. For
     * example, a map of {CREDIT_CARD: 40.0, DEBIT_LOCAL: 35.0} enables the debit button and
     * disables the round trip button. The credit button is never touched here. The map must be
     * non-null, and setupAcceptedCardTypeFilterView must already have set the group.
     */
    @Override
    public void updateAcceptedCardTypeFilterView(Map<CarSolution.AcceptedCardType, Float> filteredLowestPricePerAcceptedCardTypeMap) {
        boolean isDebitCardPresent = filteredLowestPricePerAcceptedCardTypeMap.get(CarSolution.AcceptedCardType.DEBIT_LOCAL) != null;
        boolean isDebitCardRoundTripPresent = filteredLowestPricePerAcceptedCardTypeMap.get(CarSolution.AcceptedCardType.DEBIT_TRAVELING) != null;

        if (!isDebitCardPresent) {
            mAcceptedCardTypeFilterView.findViewById(R.id.acceptedCardTypeDebitCard).setEnabled(false);
        } else {
            mAcceptedCardTypeFilterView.findViewById(R.id.acceptedCardTypeDebitCard).setEnabled(true);
        }
        if (!isDebitCardRoundTripPresent) {
            mAcceptedCardTypeFilterView.findViewById(R.id.acceptedCardTypeDebitCardRoundTrip).setEnabled(false);
        } else {
            mAcceptedCardTypeFilterView.findViewById(R.id.acceptedCardTypeDebitCardRoundTrip).setEnabled(true);
        }
    }

    /**
     * Goes back to credit card only when another button is checked. check() then fires the change
     * listener, which sends CREDIT_CARD to the presenter through setAcceptedCardType. When credit
     * is already checked, nothing happens, and the enabled states are not refreshed either.
     */
    @Override
    public void resetAcceptedCardTypeUi(Map<CarSolution.AcceptedCardType, Float> lowestPricePerAcceptedCardTypeMap) {
        int defaultAcceptedCardCheckedButtonId = R.id.acceptedCardTypeCreditCard;
        if (mAcceptedCardTypeFilterView.getCheckedButtonId() != defaultAcceptedCardCheckedButtonId) {
            updateAcceptedCardTypeFilterView(lowestPricePerAcceptedCardTypeMap);
            mAcceptedCardTypeFilterView.setTag(defaultAcceptedCardCheckedButtonId);
            mAcceptedCardTypeFilterView.check(defaultAcceptedCardCheckedButtonId);
        }
    }

    /**
     * Styles a two-line label. The text before the first newline gets the bold or regular face,
     * and everything after the newline gets the smaller scale-100 size in pixels. For
     * "Debit\nround trip", the newline sits at index 5, so the face spans 0 to 5 and the size
     * spans 6 to 16. Text with no newline is left as it is.
     */
    private void setAcceptedCardTypeViewTypefaceSizeSpan(MaterialButton viewBtn, boolean isChecked) {
        int fontSize = (int) getResources().getDimension(R.dimen.type__scale__100__size);
        Typeface font = isChecked ? LATO_BOLD_TYPEFACE : LATO_REGULAR_TYPEFACE;

        String btnText = viewBtn.getText().toString();
        // Index of the first character after the newline, where the size span begins.
        int splitIndex = btnText.indexOf("\n") + 1;
        if (viewBtn.getText() != null && viewBtn.getText().toString().contains("\n")) {
            final SpannableString s = new SpannableString(btnText);
            s.setSpan(new CustomTypefaceSpan(font), 0,
                    btnText.indexOf("\n"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            s.setSpan(new AbsoluteSizeSpan(fontSize), splitIndex,
                    btnText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            viewBtn.setText(s);
        }
    }

    /**
     * Same split as setAcceptedCardTypeViewTypefaceSizeSpan, but the second line uses the
     * scale-200 size. It is applied to the price button's label.
     */
    private void setSortViewTypefaceSizeSpan(MaterialButton viewBtn, boolean isChecked) {
        int fontSize = (int) getResources().getDimension(R.dimen.type__scale__200__size);
        Typeface font = isChecked ? LATO_BOLD_TYPEFACE : LATO_REGULAR_TYPEFACE;

        String btnText = viewBtn.getText().toString();
        int splitIndex = btnText.indexOf("\n") + 1;
        if (viewBtn.getText() != null && viewBtn.getText().toString().contains("\n")) {
            final SpannableString s = new SpannableString(btnText);
            s.setSpan(new CustomTypefaceSpan(font), 0,
                    btnText.indexOf("\n"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            s.setSpan(new AbsoluteSizeSpan(fontSize), splitIndex,
                    btnText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            viewBtn.setText(s);
        }
    }

    /**
     * For airport searches the nearest button is hidden and the weight sum drops to 2, so the two
     * remaining buttons share the width. Otherwise all three are visible with a sum of 3. The
     * checked button is chosen from the current sort option, and the price label's span is set to
     * match.
     */
    @Override
    public void setupSortView(CarSolutionComparator.CarViewSortOptions carViewSortOptions, String currentSearchType) {
        mSortByRadioGroup = (MaterialButtonToggleGroup) getView().findViewById(R.id.sort_view);

        // The search type is compared with the airport string while ignoring case.
        if (DefaultStringUtils.getSearchLocationTypeAirportString().equalsIgnoreCase(currentSearchType)) {
            mSortByRadioGroup.setWeightSum(2.0f);
            mSortByRadioGroup.findViewById(R.id.sort_by_nearest).setVisibility(View.GONE);
        } else {
            mSortByRadioGroup.setWeightSum(3.0f);
            mSortByRadioGroup.findViewById(R.id.sort_by_nearest).setVisibility(View.VISIBLE);
            mSortByRadioGroup.setTag(R.id.sort_by_nearest);
        }

        // LOWEST_PRICE maps to the price button. Either location-ascending option maps to nearest.
        // Any other option, null included, falls back to recommended.
        int defaultCheckedBtnId = R.id.sort_by_recommended;
        if (carViewSortOptions == CarSolutionComparator.CarViewSortOptions.LOWEST_PRICE) {
            defaultCheckedBtnId = R.id.sort_by_price;
        } else if (carViewSortOptions == CarSolutionComparator.CarViewSortOptions.CARS_CITY_LOCATION_ASCENDING ||
                carViewSortOptions == CarSolutionComparator.CarViewSortOptions.CARS_CURRENT_LOCATION_ASCENDING) {
            defaultCheckedBtnId = R.id.sort_by_nearest;
        }

        // The price label's first line is bold only when price is the starting selection.
        if (defaultCheckedBtnId == R.id.sort_by_price) {
            setSortViewTypefaceSizeSpan(mSortByRadioGroup
                    .findViewById(R.id.sort_by_price), true);
        } else {
            setSortViewTypefaceSizeSpan(mSortByRadioGroup
                    .findViewById(R.id.sort_by_price), false);
        }

        mSortByRadioGroup.setTag(defaultCheckedBtnId);
        mSortByRadioGroup.check(defaultCheckedBtnId);
        ((MaterialButton) mSortByRadioGroup.findViewById(defaultCheckedBtnId)).setTypeface(LATO_BOLD_TYPEFACE);

        // Same one-shot two-line cap as the card type group. It removes itself after the first
        // layout, and every child must be a MaterialButton.
        mSortByRadioGroup.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        for (int i = 0; i < mSortByRadioGroup.getChildCount(); i++) {
                            ((MaterialButton) mSortByRadioGroup.getChildAt(i)).setMaxLines(2);
                        }

                        if (mSortByRadioGroup != null) {
                            mSortByRadioGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
        );

        // The listener captures the search type passed in now, so later nearest selections are
        // resolved against this setup's search type.
        mSortByRadioGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (getActivity() == null || isDetached() || isRemoving()) {
                return;
            }

            if (checkedId != View.NO_ID) {
                final MaterialButton checkedButton = (MaterialButton) mSortByRadioGroup.findViewById(checkedId);
                if (isChecked) {
                    checkedButton.setTypeface(LATO_BOLD_TYPEFACE);
                    mSortByRadioGroup.setTag(checkedId);
                    setSortOption(checkedId, currentSearchType);
                } else {
                    checkedButton.setTypeface(LATO_REGULAR_TYPEFACE);
                }

                if (checkedId == R.id.sort_by_price) {
                    setSortViewTypefaceSizeSpan(checkedButton, isChecked);
                }
            }
        });
    }

    /**
     * Converts a button id to a sort option. For nearest, a local search gives
     * CARS_CITY_LOCATION_ASCENDING and any other search type gives
     * CARS_CURRENT_LOCATION_ASCENDING. Unknown ids fall back to RECOMMENDED. The result is sent to
     * the presenter.
     */
    public void setSortOption(int checkedButtonId, String currentSearchType) {
        CarSolutionComparator.CarViewSortOptions carViewSortOptions = CarSolutionComparator.CarViewSortOptions.RECOMMENDED;
        if (checkedButtonId == R.id.sort_by_price) {
            carViewSortOptions = CarSolutionComparator.CarViewSortOptions.LOWEST_PRICE;
        } else if (checkedButtonId == R.id.sort_by_nearest) {
            if (DefaultStringUtils.getSearchLocationTypeLocalString().equalsIgnoreCase(currentSearchType)) {
                carViewSortOptions = CarSolutionComparator.CarViewSortOptions.CARS_CITY_LOCATION_ASCENDING;
            } else {
                carViewSortOptions = CarSolutionComparator.CarViewSortOptions.CARS_CURRENT_LOCATION_ASCENDING;
            }
        }
        mPresenter.sortOptionClicked(carViewSortOptions);
    }

    @Override
    public void setUpPickupLocationTypeFilterView(List<String> pickupLocationFilterTagsList,
                                                  Map<String, Float> lowestFareForPickupLocation) {

        // The section is set up only when at least one price entry exists. Otherwise the layout is
        // left as inflated and the field stays null.
        if (lowestFareForPickupLocation != null && lowestFareForPickupLocation.size() > 0) {
            mPickupLocationFilter = (CarCommonFilterView) getView().findViewById(R.id.pickupLocationFilterLayout);

            mPickupLocationFilter.init(getContext().getResources().getString(R.string.pickup_location_filter_header),
                    lowestFareForPickupLocation, pickupLocationFilterTagsList, false);
            // Taps are reported to the presenter as AIRPORT_PICKUP_LOCATION, with the tapped label
            // and its new checked state.
            mPickupLocationFilter.setMCarCommonFilterItemClickListener(
                    (label, isChecked) -> mPresenter.onCommonFilterItemSelected(CarFilterModel.FilterType.AIRPORT_PICKUP_LOCATION,
                            label, isChecked));
        }
    }

    @Override
    public void setUpIncludeAirportFilterView(List<String> includeAirportFilterTagsList,
                                              Map<String, Float> lowestFareForIncludeAirportTagMap) {

        // Needs at least one price entry, like the pickup location section. Taps are reported as
        // INCLUDE_AIRPORT.
        if (lowestFareForIncludeAirportTagMap != null && lowestFareForIncludeAirportTagMap.size() > 0) {
            mIncludeAirportFilter = (CarCommonFilterView) getView().findViewById(R.id.includeAirportFilterLayout);

            mIncludeAirportFilter.init(getContext().getResources().getString(R.string.include_airport_filter_header),
                    lowestFareForIncludeAirportTagMap, includeAirportFilterTagsList, false);
            mIncludeAirportFilter.setMCarCommonFilterItemClickListener(
                    (label, isChecked) -> mPresenter.onCommonFilterItemSelected(CarFilterModel.FilterType.INCLUDE_AIRPORT,
                            label, isChecked));
        }
    }
    @Override
    public void setUpPickUpWaitTimeFilterView(List<String> pickupWaitTimeFilterTagsList,
                                              Map<String, Float> lowestFareForPickupWaitTimeTagMap) {
        // This section needs more than one entry, unlike the others, so a single wait-time bucket
        // leaves it uninitialized. It is the only common filter that passes true to init, and the
        // same flag is used again in its update and reset methods.
        if (lowestFareForPickupWaitTimeTagMap != null && lowestFareForPickupWaitTimeTagMap.size() > 1) {
            mPickUpWaitTimeFilter = (CarCommonFilterView) getView().findViewById(R.id.pickUpWaitTimeFilterLayout);

            mPickUpWaitTimeFilter.init(getContext().getResources().getString(R.string.pickup_wait_time_filter_header),
                    lowestFareForPickupWaitTimeTagMap, pickupWaitTimeFilterTagsList, true);
            mPickUpWaitTimeFilter.setMCarCommonFilterItemClickListener(
                    (label, isChecked) -> mPresenter.onCommonFilterItemSelected(CarFilterModel.FilterType.PICKUP_WAIT_TIME,
                            label, isChecked));
        }

    }

    @Override
    public void setUpPaymentTypeFilterView(List<String> paymentTypeFilterTagsList,
                                           Map<String, Float> lowestFareForPaymentTypeTagMap) {

        // Needs at least one entry. Taps are reported as PAYMENT_TYPE.
        if (lowestFareForPaymentTypeTagMap != null && lowestFareForPaymentTypeTagMap.size() > 0) {
            mPaymentTypeFilter = (CarCommonFilterView) getView().findViewById(R.id.paymentTypeFilterLayout);

            mPaymentTypeFilter.init(getContext().getResources().getString(R.string.payment_type_filter_header),
                    lowestFareForPaymentTypeTagMap, paymentTypeFilterTagsList, false);
            mPaymentTypeFilter.setMCarCommonFilterItemClickListener(
                    (label, isChecked) -> mPresenter.onCommonFilterItemSelected(CarFilterModel.FilterType.PAYMENT_TYPE,
                            label, isChecked));
        }

    }

    @Override
    public void setupLowestPrice(ICarFilterModel filterModel, CarSearchResultModel carSearchResultModel, boolean isFromSearchResultBroadcast) {
        // Price refresh is handed to the agency adapter, and skipped when the list or its adapter
        // does not exist yet.
        if (mCarTypeAndAgencyFilterListView != null && mCarTypeAndAgencyFilterListView.getExpandableListAdapter() != null) {
            HwFilterExpandableListViewAdapter expandableListAdapter = ((HwFilterExpandableListViewAdapter)
                    mCarTypeAndAgencyFilterListView.getExpandableListAdapter());
            if (expandableListAdapter != null) {
                expandableListAdapter.setupLowestPrice(filterModel, carSearchResultModel, isFromSearchResultBroadcast);
            }
        }
    }

    /**
     * Creates a new adapter with this fragment as its item listener, so taps come back through
     * onCarFilterItemClicked. The list's height is then set to the sum of its rows and recomputed
     * on every expand and collapse.
     */
    @Override
    public void setUpCarTypeAndAgencyFilter(List<String> parentList, HashMap<String, List<CarFilterViewModel>> childList) {
        mCarTypeAndAgencyFilterListView = (ExpandableListView) getView().findViewById(R.id.carTypeRentalAgencyFilterListView);
        HwFilterExpandableListViewAdapter listAdapter = new HwFilterExpandableListViewAdapter(getActivity(), parentList, childList, this);
        mCarTypeAndAgencyFilterListView.setAdapter(listAdapter);
        // The first height pass does not scroll; only expansion scrolls the list into view.
        setListViewHeight(mCarTypeAndAgencyFilterListView, false);
        mCarTypeAndAgencyFilterListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                setListViewHeight(mCarTypeAndAgencyFilterListView, true);
            }
        });
        mCarTypeAndAgencyFilterListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
                setListViewHeight(mCarTypeAndAgencyFilterListView, false);
            }
        });
    }

    /**
     * Builds the car types section. It sets the "all car types" row and its price, then inflates
     * one row per car size, each with a nested, initially collapsed list of car type rows. Row
     * tags hold the keys later used for presenter calls, fare map lookups and findViewWithTag. A
     * missing lowest price dims a row to 0.3 and disables it.
     */
    @Override
    public void setUpCarSizeFilter(List<CarSizeFilterViewModel> carCarSizeFilterList,
                                   boolean allCarTypesSelected, String allCarTypesLowestPrice) {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCarTypesFilterView = getView().findViewById(R.id.carSizeFilterContainer);
        ((HwTextView)(mCarTypesFilterView.findViewById(R.id.filter_header_text)))
                .setText(getString(R.string.car_types));
        ((HwTextView)(mCarTypesFilterView.findViewById(R.id.refine_list_item_filter_text)))
                .setText(getString(R.string.filter_all_car_types));

        LinearLayout carSizesListLayout = (LinearLayout)mCarTypesFilterView.findViewById(R.id.carSizesListView);

        View allCarTypesLayout = mCarTypesFilterView.findViewById(R.id.allCarTypes);
        HwCheckedTextView allCarTypesCheckView  = (HwCheckedTextView)mCarTypesFilterView.findViewById(R.id.refine_list_item_check_mark);
        // This tag is the key sent to the presenter when the row is tapped.
        allCarTypesLayout.setTag("all-car-types");
        allCarTypesCheckView.setChecked(allCarTypesSelected);
        // Toggles the row and reports it. When the row ends up checked, resetCarTypeFilterUi
        // clears every size and type check mark; when it ends up unchecked, the other rows are
        // left alone.
        allCarTypesLayout.setOnClickListener(view -> {
            allCarTypesCheckView.setChecked(!allCarTypesCheckView.isChecked());
            mPresenter.onCarTypeFilterClicked((String) allCarTypesLayout.getTag(), allCarTypesCheckView.isChecked());
            if (allCarTypesCheckView.isChecked()) {
                // reset all car type selected filter(s)
                resetCarTypeFilterUi();
            }
        });

        setLowestPriceForAllCarTypes(allCarTypesLowestPrice);



        for (CarSizeFilterViewModel carSizeFilter : carCarSizeFilterList) {
            // Inflated without a parent, so the row has no layout params until it is added to a
            // layout.
            View carSizeItemView = inflater.inflate(R.layout.car_size_filter_item_view, null);
            // The size tag is the key for presenter calls, lowestCarSizeFareMap lookups and
            // updateCarSizeFilterItemViewState.
            carSizeItemView.setTag(carSizeFilter.getFilterItemTag());
            LinearLayout carTypesListLayout = (LinearLayout)carSizeItemView.findViewById(R.id.car_types_list_view);
            HwTextView carSizeNameText = (HwTextView)carSizeItemView.findViewById(R.id.car_size_name_text);
            carSizeNameText.setText(carSizeFilter.getFilterItemName());
            HwCheckedTextView carSizeCheckedView = (HwCheckedTextView)carSizeItemView.findViewById(R.id.car_size_check_mark);
            // Draws the three-state mark: unchecked, partially checked or fully checked.
            setupCarSizeCheckMarkView(carSizeFilter.getCarSizeItemCheckedState(), carSizeCheckedView);

            // A tap clears "all car types", switches the mark back to the full drawable, toggles
            // it and copies the new state to every car type row under this size. A partially
            // checked row is in the checked state, so tapping it unchecks the size and all of its
            // types.
            carSizeItemView.setOnClickListener(view -> {
                allCarTypesCheckView.setChecked(false);
                carSizeCheckedView.setCheckMarkDrawable(R.drawable.filter_check_mark_selector);
                carSizeCheckedView.setChecked(!carSizeCheckedView.isChecked());

                ViewGroup carTypesListView = (ViewGroup)view.findViewById(R.id.car_types_list_view);

                for (int index = 0; index < carTypesListView.getChildCount(); index++) {
                    ((HwCheckedTextView)carTypesListView.getChildAt(index).
                            findViewById(R.id.refine_list_item_check_mark)).setChecked(carSizeCheckedView.isChecked());
                }

                mPresenter.onCarTypeFilterClicked((String) view.getTag(),
                        carSizeCheckedView.isChecked());
            });

            // The subtitle line works as an accordion toggle for this size's car type list.
            HwTextView carTypeNamesAvailableText = (HwTextView)carSizeItemView.findViewById(R.id.car_type_names_available_text);
            carTypeNamesAvailableText.setText(carSizeFilter.getFilterItemSubtitle());
            carTypeNamesAvailableText.setOnClickListener(view -> {
                // Opening this list first collapses the row recorded in mExpandedCarSizeItemView
                // and resets its chevron, then records this row as the open one.
                if (carTypesListLayout.getVisibility() == View.GONE) {
                    if (mExpandedCarSizeItemView != null) {
                        mExpandedCarSizeItemView.findViewById(R.id.car_types_list_view).setVisibility(View.GONE);
                        ((HwTextView)mExpandedCarSizeItemView.findViewById(R.id.car_type_names_available_text))
                                .setCompoundDrawablesWithIntrinsicBounds(null, null,
                                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_functional_chevron_down_brand_2), null);
                    }

                    ((HwTextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(getActivity(), R.drawable.ic_functional_chevron_up_brand_2), null);
                    mExpandedCarSizeItemView = carSizeItemView;
                    carTypesListLayout.setVisibility(View.VISIBLE);
                } else {
                    ((HwTextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(getActivity(), R.drawable.ic_functional_chevron_down_brand_2), null);
                    // Closing the open list clears the record, so the next open has nothing to
                    // collapse.
                    carTypesListLayout.setVisibility(View.GONE);
                    mExpandedCarSizeItemView = null;
                }

            });

            HwTextView lowestCarSizeItemPriceText = (HwTextView)carSizeItemView.findViewById(R.id.car_size_from_price);
            // A null lowest price means nothing is available for this size. The row gets the
            // placeholder price, is disabled and is dimmed to 0.3.
            if (carSizeFilter.getLowestPrice() != null) {
                lowestCarSizeItemPriceText.setText(carSizeFilter.getLowestPrice());
                carSizeItemView.setEnabled(true);
                carSizeCheckedView.setAlpha(1.0f);
                lowestCarSizeItemPriceText.setAlpha(1.0f);
                carSizeNameText.setAlpha(1.0f);
                carTypeNamesAvailableText.setAlpha(1.0f);

            } else {
                lowestCarSizeItemPriceText
                        .setText(getResources().getString(R.string.filter_default_lowest_price));
                carSizeItemView.setEnabled(false);
                carSizeCheckedView.setAlpha(0.3f);
                lowestCarSizeItemPriceText.setAlpha(0.3f);
                carSizeNameText.setAlpha(0.3f);
                carTypeNamesAvailableText.setAlpha(0.3f);
            }
            carSizesListLayout.addView(carSizeItemView);


            // The car type name is both the row's tag and its label. The tag is the key for
            // presenter calls and lowestCarTypeFareMap lookups.
            for (CarTypeFilter carTypeFilter : carSizeFilter.getCarTypeNameList()) {
                View carSizeTypesItemView = inflater.inflate(R.layout.car_common_filter_type_item, null);
                carSizeTypesItemView.setTag(carTypeFilter.getCarTypeName());
                HwCheckedTextView carTypeNameCheckedView = (HwCheckedTextView)carSizeTypesItemView.findViewById(R.id.refine_list_item_check_mark);
                carTypeNameCheckedView.setChecked(carTypeFilter.isChecked());

                // A tap clears "all car types", toggles this type and reports it. The parent size
                // mark is not redrawn here; updateCarSizeFilterItemViewState is the method that
                // redraws it.
                carSizeTypesItemView.setOnClickListener(view -> {
                    allCarTypesCheckView.setChecked(false);
                    carTypeNameCheckedView.setChecked(!carTypeNameCheckedView.isChecked());
                    mPresenter.onCarTypeFilterClicked(((String) view.getTag()),
                            carTypeNameCheckedView.isChecked());
                });

                HwTextView carTypeNameTextView = (HwTextView)carSizeTypesItemView.findViewById(R.id.refine_list_item_filter_text);
                carTypeNameTextView.setText(carTypeFilter.getCarTypeName());

                HwTextView lowestPriceText = ((HwTextView)carSizeTypesItemView.findViewById(R.id.refine_list_item_from_price));
                if (carTypeFilter.getLowestPrice() != null) {
                    lowestPriceText
                            .setText(carTypeFilter.getLowestPrice());
                    carSizeTypesItemView.setEnabled(true);
                    carTypeNameTextView.setAlpha(1.0f);
                    lowestPriceText.setAlpha(1.0f);
                    carTypeNameCheckedView.setAlpha(1.0f);
                } else {
                    lowestPriceText
                            .setText(getResources().getString(R.string.filter_default_lowest_price));
                    carSizeTypesItemView.setEnabled(false);
                    carTypeNameTextView.setAlpha(0.3f);
                    lowestPriceText.setAlpha(0.3f);
                    carTypeNameCheckedView.setAlpha(0.3f);
                }
                carTypesListLayout.addView(carSizeTypesItemView);

                // The layout params exist only because the row was added just above. Every car
                // type row gets the same fixed height.
                int fixedHeight = getResources().getDimensionPixelSize(R.dimen.car_common_filter_item_height);
                ViewGroup.LayoutParams layoutParams = carSizeTypesItemView.getLayoutParams();
                layoutParams.height = fixedHeight;
            }
        }
    }

    /**
     * A non-null price shows that price and enables the "all car types" row. A null price disables
     * the row, dims it to 0.3 and shows the placeholder price.
     */
    private void setLowestPriceForAllCarTypes(String allCarTypesLowestPrice) {
        View allCarTypesLayout = mCarTypesFilterView.findViewById(R.id.allCarTypes);

        if (allCarTypesLowestPrice != null) {
            HwTextView lowestCarTypesItemPriceText = (HwTextView)  mCarTypesFilterView
                    .findViewById(R.id.refine_list_item_from_price);
            lowestCarTypesItemPriceText
                    .setText(allCarTypesLowestPrice);
            allCarTypesLayout.setAlpha(1.0f);
            allCarTypesLayout.setEnabled(true);
        }  else {
            allCarTypesLayout.setAlpha(0.3f);
            allCarTypesLayout.setEnabled(false);
            HwTextView lowestCarTypesItemPriceText = (HwTextView)  mCarTypesFilterView
                    .findViewById(R.id.refine_list_item_from_price);
            lowestCarTypesItemPriceText
                    .setText(getResources().getString(R.string.filter_default_lowest_price));
        }

    }

    /**
     * UNCHECKED only clears the mark and keeps the current drawable. PARTIAL_CHECKED uses the
     * partial drawable and checks the mark. Any other state, null included, uses the full drawable
     * and checks the mark.
     */
    private void setupCarSizeCheckMarkView(CarFilterModel.CarSizeItemCheckedState carSizeItemCheckedState, HwCheckedTextView carSizeCheckedView) {

        if (carSizeItemCheckedState == CarFilterModel.CarSizeItemCheckedState.UNCHECKED) {
            carSizeCheckedView.setChecked(false);
        } else if (carSizeItemCheckedState == CarFilterModel.CarSizeItemCheckedState.PARTIAL_CHECKED) {
            carSizeCheckedView.setCheckMarkDrawable(R.drawable.filter_check_mark_partial_selector);
            carSizeCheckedView.setChecked(true);
        } else {
            carSizeCheckedView.setCheckMarkDrawable(R.drawable.filter_check_mark_selector);
            carSizeCheckedView.setChecked(true);
        }
    }

    /**
     * Sums measured row heights so the list can sit at full height inside the scroll view. Each
     * group row counts, children count only for expanded groups, and dividers are added as
     * children minus one per expanded group plus one per group. Example: two 48px groups, group 0
     * expanded with three 40px children, 1px divider: 96 + 120 + 2 + 2 = 220.
     */
    private void setListViewHeight(ExpandableListView listView, boolean isExpanding) {
        HwFilterExpandableListViewAdapter listAdapter = (HwFilterExpandableListViewAdapter) listView.getExpandableListAdapter();
        int totalHeight = 0;
        int width = listView.getWidth();

        int desiredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            // A null convert view makes the adapter build a new view each time, used only for
            // measuring.
            View groupItem = listAdapter.getGroupView(i, false, null, listView);
            // Rows are measured at exactly the list's width with unbounded height, so wrapping
            // text is counted at its full height.
            groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

            totalHeight += groupItem.getMeasuredHeight();

            if (listView.isGroupExpanded(i)) {
                for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                    View listItem = listAdapter.getChildView(i, j, false, null, listView);
                    listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

                    totalHeight += listItem.getMeasuredHeight();
                }

                // Add total height of dividers.
                totalHeight += (listAdapter.getChildrenCount(i) - 1) * listView.getDividerHeight();
            }
        }
        // Add total height of dividers.
        totalHeight += listAdapter.getGroupCount() * listView.getDividerHeight();

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int height = totalHeight;
        params.height = height;
        listView.setLayoutParams(params);

        // need to scroll down
        if (isExpanding) {
            final ScrollView scrollView = (ScrollView) getView().findViewById(R.id.filtersScrollView);

            if (scrollView != null) {
                View childView = listView;
                int expandedMenuRelativeTop = 0;

                while (!childView.equals(scrollView)) {
                    expandedMenuRelativeTop += childView.getTop();
                    childView = (View) childView.getParent();
                }
                final int scrollTo = expandedMenuRelativeTop;

                // The scroll is delayed by 100 ms so it runs after the new height has been laid
                // out.
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.smoothScrollTo(0, scrollTo);
                    }
                }, 100);
            }
        }

        // Asks for a new layout so the height set above takes effect.
        listView.requestLayout();
    }

    @Override
    public void resetCarSizeAndAgencies(int carSizeIndex, int agencyIndex) {

        // Reset is handed to the agency adapter only when the list and its adapter exist.
        if (mCarTypeAndAgencyFilterListView != null && mCarTypeAndAgencyFilterListView.getExpandableListAdapter() != null) {

            ((HwFilterExpandableListViewAdapter)
                    mCarTypeAndAgencyFilterListView.getExpandableListAdapter()).
                    resetCarTypeRentalAgencyFilter(0, agencyIndex);
        }

    }

    @Override
    public void updateLowestPriceForIncludeAirportFilters(Map<String, Float> airportFilterLowestFareMap) {
        if (mIncludeAirportFilter != null) {
            // The include-airport, pickup location and payment views refresh with flag false. The
            // wait-time view uses true, matching its init and reset calls.
            mIncludeAirportFilter.updateLowestPrice(airportFilterLowestFareMap, false);
        }
    }

    @Override
    public void updateLowestPriceForPickUpWaitTimeFilters(Map<String, Float> airportFilterLowestFareMap) {
        if (mPickUpWaitTimeFilter != null) {
            mPickUpWaitTimeFilter.updateLowestPrice(airportFilterLowestFareMap, true);
        }
    }

    @Override
    public void updateLowestPriceForRentalAgencyFilters() {
        // The agency adapter works out its own prices; this call only starts the refresh when the
        // adapter exists.
        if (mCarTypeAndAgencyFilterListView != null && mCarTypeAndAgencyFilterListView.getExpandableListAdapter() != null) {

            HwFilterExpandableListViewAdapter listAdapter = (HwFilterExpandableListViewAdapter)
                    mCarTypeAndAgencyFilterListView.getExpandableListAdapter();
            if (listAdapter != null) {
                listAdapter.updateLowestPrice();
            }
        }
    }

    /**
     * Refreshes prices in place rather than rebuilding rows. It updates the "all car types" row,
     * then every size row, then every car type row under it, using each row's tag as the map key.
     * It does nothing until setUpCarSizeFilter has run.
     */
    @Override
    public void updateLowestPriceForCarSizeFilters(Map<String, Float> lowestCarSizeFareMap,
                                                   Map<String, Float> lowestCarTypeFareMap, String lowestFare) {
        if (mCarTypesFilterView != null) {

            setLowestPriceForAllCarTypes(lowestFare);

            LinearLayout carSizesListLayout = (LinearLayout)mCarTypesFilterView.findViewById(R.id.carSizesListView);

            for (int carSizesIndex = 0; carSizesIndex < carSizesListLayout.getChildCount(); carSizesIndex++) {
                View carSizeFilterItemView = carSizesListLayout.getChildAt(carSizesIndex);
                updateLowestPriceForCarSizeItem(carSizeFilterItemView, lowestCarSizeFareMap);

                ViewGroup carTypesListView = (ViewGroup)carSizesListLayout.getChildAt(carSizesIndex).findViewById(R.id.car_types_list_view);

                for (int carTypeIndex = 0; carTypeIndex < carTypesListView.getChildCount(); carTypeIndex++) {
                    View carTypeFilterItemView = carTypesListView.getChildAt(carTypeIndex);
                    updateLowestPriceForCarTypeItem(carTypeFilterItemView, lowestCarTypeFareMap);
                }
            }
        }
    }

    /**
     * A size row is enabled when the map has a non-null fare for its tag. The fare is rounded up
     * to whole units before formatting, so 23.10 shows as 24. Otherwise the row shows the
     * placeholder, its subtitle toggle is disabled too, and its parts are dimmed to 0.3.
     */
    private void updateLowestPriceForCarSizeItem(View carSizeFilterItemView, Map<String, Float> lowestCarSizeFareMap) {
        TextView lowestPriceText = (HwTextView) carSizeFilterItemView.findViewById(R.id.car_size_from_price);
        String carSizeKey = (String) carSizeFilterItemView.getTag();
        if (lowestCarSizeFareMap.containsKey(carSizeKey) && lowestCarSizeFareMap.get(carSizeKey) != null) {
            lowestPriceText.setText(LocaleUtils.getFormattedCurrency(
                    (int) Math.ceil(lowestCarSizeFareMap.get(carSizeKey).floatValue())));
            carSizeFilterItemView.setEnabled(true);
            carSizeFilterItemView.findViewById(R.id.car_size_check_mark).setAlpha(1.0f);
            carSizeFilterItemView.findViewById(R.id.car_size_from_price).setAlpha(1.0f);
            carSizeFilterItemView.findViewById(R.id.car_size_name_text).setAlpha(1.0f);
            carSizeFilterItemView.findViewById(R.id.car_type_names_available_text).setAlpha(1.0f);
            carSizeFilterItemView.findViewById(R.id.car_type_names_available_text).setEnabled(true);
        } else {
            lowestPriceText.setText(getResources().getString(R.string.filter_default_lowest_price));
            carSizeFilterItemView.setEnabled(false);
            carSizeFilterItemView.findViewById(R.id.car_size_check_mark).setAlpha(0.3f);
            carSizeFilterItemView.findViewById(R.id.car_size_from_price).setAlpha(0.3f);
            carSizeFilterItemView.findViewById(R.id.car_size_name_text).setAlpha(0.3f);
            carSizeFilterItemView.findViewById(R.id.car_type_names_available_text).setAlpha(0.3f);
            carSizeFilterItemView.findViewById(R.id.car_type_names_available_text).setEnabled(false);
        }
    }

    /**
     * Same rule for car type rows, keyed by type name: a fare of 19.5 shows as 20. A missing or
     * null fare disables the row and dims its label, price and mark.
     */
    private void updateLowestPriceForCarTypeItem(View carTypeFilterItemView, Map<String, Float> lowestCarTypeFareMap) {
        TextView lowestPriceText = (HwTextView) carTypeFilterItemView.findViewById(R.id.refine_list_item_from_price);
        String carTypeKey = (String) carTypeFilterItemView.getTag();
        if (lowestCarTypeFareMap.containsKey(carTypeKey) && lowestCarTypeFareMap.get(carTypeKey) != null) {
            lowestPriceText.setText(LocaleUtils.getFormattedCurrency(
                    (int) Math.ceil(lowestCarTypeFareMap.get(carTypeKey).floatValue())));
            carTypeFilterItemView.setEnabled(true);
            carTypeFilterItemView.findViewById(R.id.refine_list_item_from_price).setAlpha(1.0f);
            carTypeFilterItemView.findViewById(R.id.refine_list_item_filter_text).setAlpha(1.0f);
            carTypeFilterItemView.findViewById(R.id.refine_list_item_check_mark).setAlpha(1.0f);
        } else {
            lowestPriceText.setText(getResources().getString(R.string.filter_default_lowest_price));
            carTypeFilterItemView.setEnabled(false);
            carTypeFilterItemView.findViewById(R.id.refine_list_item_from_price).setAlpha(0.3f);
            carTypeFilterItemView.findViewById(R.id.refine_list_item_filter_text).setAlpha(0.3f);
            carTypeFilterItemView.findViewById(R.id.refine_list_item_check_mark).setAlpha(0.3f);
        }
    }

    @Override
    public void updateLowestPriceForPickupLocationFilters(Map<String, Float> lowestAirportPickupFareMap) {
        if (mPickupLocationFilter != null) {
            mPickupLocationFilter.updateLowestPrice(lowestAirportPickupFareMap, false);
        }
    }

    @Override
    public void updateLowestPriceForPaymentTypeFilters(Map<String, Float> lowestPaymentTypeFareMap) {
        if (mPaymentTypeFilter != null) {
            mPaymentTypeFilter.updateLowestPrice(lowestPaymentTypeFareMap, false);
        }
    }

    /**
     * Each reset reaches its common filter only if that section was set up. Only the wait-time
     * view passes true.
     */
    @Override
    public void resetPaymentTypeFilterUi() {
        if (mPaymentTypeFilter != null) {
            mPaymentTypeFilter.resetFilters(false);
        }
    }

    @Override
    public void resetPickUpWaitTimeFilterUi() {
        if (mPickUpWaitTimeFilter != null) {
            mPickUpWaitTimeFilter.resetFilters(true);
        }
    }

    @Override
    public void resetPickupLocationFilterUi() {
        if (mPickupLocationFilter != null) {
            mPickupLocationFilter.resetFilters(false);
        }
    }

    @Override
    public void resetAirportFilterUi() {
        if (mIncludeAirportFilter != null) {
            mIncludeAirportFilter.resetFilters(false);
        }
    }

    /**
     * Changes check marks only and makes no presenter call. It checks "all car types" and unchecks
     * every size mark and every car type mark, whether or not the lists are expanded.
     */
    @Override
    public void resetCarTypeFilterUi() {
        if (mCarTypesFilterView != null) {
            ((HwCheckedTextView)mCarTypesFilterView
                    .findViewById(R.id.refine_list_item_check_mark)).setChecked(true);

            LinearLayout carSizesListLayout = (LinearLayout)mCarTypesFilterView.findViewById(R.id.carSizesListView);

            for (int carSizesIndex = 0; carSizesIndex < carSizesListLayout.getChildCount(); carSizesIndex++) {
                ((HwCheckedTextView)carSizesListLayout.
                        getChildAt(carSizesIndex).
                        findViewById(R.id.car_size_check_mark)).setChecked(false);

                ViewGroup carTypesListView = (ViewGroup)carSizesListLayout.getChildAt(carSizesIndex).findViewById(R.id.car_types_list_view);

                for (int carTypeIndex = 0; carTypeIndex < carTypesListView.getChildCount(); carTypeIndex++) {
                    ((HwCheckedTextView)carTypesListView.getChildAt(carTypeIndex).
                            findViewById(R.id.refine_list_item_check_mark)).setChecked(false);
                }
            }

        }
    }

    /**
     * Shown through the injected notification manager as a default snack bar of error type,
     * carrying the empty filter selection message.
     */
    @Override
    public void showNoCarsAvailableToast() {
        final IHWDefaultSnackBar notification =
                mNotificationManager.createSnackBarNotification(getContext(),
                        IHWDefaultSnackBar.SnackBarType.DEFAULT,
                        IHWDefaultSnackBar.AlertType.ERROR);

        notification.setDescription(getString(R.string.empty_filter_selection));

        mNotificationManager.showNotification(notification);
    }

    /**
     * Redraws one size row's mark after its car types change. The row is found by its tag, so
     * setUpCarSizeFilter must have run and a row with that tag must exist; findViewWithTag returns
     * null otherwise.
     */
    @Override
    public void updateCarSizeFilterItemViewState(String carSizeKey, CarFilterModel.CarSizeItemCheckedState carSizeItemCheckedState) {
        setupCarSizeCheckMarkView(carSizeItemCheckedState,
                (HwCheckedTextView)mCarTypesFilterView.findViewWithTag(carSizeKey).findViewById(R.id.car_size_check_mark));
    }


    /**
     * The toolbar is looked up by this class's simple name. Its click listener is cleared, it gets
     * the filter title with an empty subtitle and the scale-500 size, and the home control shows a
     * close icon before the toolbar is reset.
     */
    private void setupActionBar() {
        HwFragmentActivity activity = (HwFragmentActivity) getActivity();

        IFixedToolbar toolbar = activity.getFixedToolbar(getClass().getSimpleName());
        toolbar.setOnClickListener(null);
        toolbar.setToolbarTitle(getString(R.string.cars_results_filter_fragment_title), "");
        toolbar.setTitleTextSize(getResources().getDimension(R.dimen.type__scale__500__size));
        toolbar.displayHomeAsUp(activity.getSupportActionBar(),
                R.drawable.ic_action_close);
        toolbar.resetFixedToolbar();
    }

    private void enableApplyButton() {
    }

    private void disableApplyButton() {
    }

    /**
     * Declares one callback with the same signature as this view's onSolutionCountUpdated, for
     * passing an updated result count.
     */
    public interface IFilterUpdateListener {
        void onSolutionCountUpdated(int count);
    }
}

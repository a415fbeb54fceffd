/*
 * Drives the hotel results screen: a map behind a sliding list panel, with a filter tab, exposed
 * filter chips, UGG and dynamic map search controls, a price alert banner and tray, a discount
 * banner and a favorite-search toggle. onAttach takes the host activity as the navigation
 * controller. onCreateView builds the controls and leaves them disabled, onActivityCreated hands
 * this view to the injected presenter, and initView creates the page adapter that later calls rely
 * on. The panel state (EXPANDED, ANCHORED or COLLAPSED) decides which toolbar, buttons, loading
 * layers and no-results layers show. onDestroyView detaches listeners and clears the view fields.
 */
package com.fenlario.hotel.results.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.common.base.Joiner;
import com.fenlario.api.ILatLong;
import com.fenlario.common.Vertical;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.animation.HwAnimationListener;
import com.fenlario.common.api.HwOnSwipeDownTouchListener;
import com.fenlario.common.api.HwToolbarIconAnimation;
import com.fenlario.common.api.IFloatingToolbar;
import com.fenlario.common.api.IFloatingToolbarCallback;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.api.IRestApiObserver;
import com.fenlario.common.api.ISponsoredAdViewDidAppearListener;
import com.fenlario.common.api.IViewDidAppearListener;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.gaia.poi.GaiaFeature;
import com.fenlario.common.api.response.geo.Neighborhood;
import com.fenlario.common.cache.MemoryLruImageCache;
import com.fenlario.common.customview.HwButton;
import com.fenlario.common.customview.MixedModeSlidingPanelLayout;
import com.fenlario.common.customview.MixedModeSlidingPanelLayout.SlideState;
import com.fenlario.common.customview.MixedModeToolbar;
import com.fenlario.common.discount.DiscountCodeBannerViewModel;
import com.fenlario.common.discountbanner.view.HwDiscountBannerView;
import com.fenlario.common.discountbanner.view.util.DiscountCodeUtils;
import com.fenlario.common.fragment.HwAlertDialogFragment;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.fragment.OnHwAlertDialogFragmentDismissedListener;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.HwNotificationManager;
import com.fenlario.common.notification.IHwFloatingNotification;
import com.fenlario.common.notification.IHwFloatingNotification.ToastType;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.OnHwFloatingNotificationDismissedListener;
import com.fenlario.common.search.dataobjects.SearchResultModel;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.style.CustomTypefaceSpan;
import com.fenlario.common.taptargetview.TapTarget;
import com.fenlario.common.taptargetview.TapTargetView;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.util.FontUtils;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.util.SharedPrefsUtils;
import com.fenlario.common.view.HwTextInputLayout;
import com.fenlario.common.view.HwTextView;
import com.fenlario.common.view.HwToolTipPopup;
import com.fenlario.common.view.SlidingIconTabStrip;
import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotel.api.response.geo.TagInfo;
import com.fenlario.hotel.api.response.sponsoredlists.SponsoredListing;
import com.fenlario.hotel.results.api.IHotelMixedResultsPresenter;
import com.fenlario.hotel.results.api.IHotelPriceAlertPresenter;
import com.fenlario.hotel.results.fragment.adapter.HotelMixedResultsPageAdapter;
import com.fenlario.hotel.results.fragment.pager.CustomMixedModeViewPager;
import com.fenlario.hotel.results.presenter.HotelExposedFilterPresenter;
import com.fenlario.hotel.results.presenter.IHotelExposedFilterPresenter;
import com.fenlario.hotel.results.view.ExposedFiltersView;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.comparator.HotelSolutionComparator;
import com.fenlario.hotels.dataengine.HotelDataProcessor;
import com.fenlario.hotels.filter.FilterModel;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.hotels.results.HotelMixedResultPage;
import com.fenlario.hotels.results.api.IHotelMixedMapPresenter;
import com.fenlario.hotels.results.api.IHotelMixedResultsApiObserver;
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer;
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController;
import com.fenlario.hotels.results.api.IHotelMixedResultsView;
import com.fenlario.hotels.results.api.IHotelUggV1Filter;
import com.fenlario.hotels.results.api.PoiTagSelectedState;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Acts as the view side of the results presenter, which receives it through init in
 * onActivityCreated, and as the adapter's price-alert scroll listener. Many public methods reach
 * into views built in onCreateView or initView. They must therefore run after those calls and
 * before onDestroyView.
 */
public class HotelMixedResultsFragment extends HwFragment
        implements HotelMixedResultsPageAdapter.IPriceAlertListItemScrollingListener,
        IHotelMixedResultsView {

    /**
     * Log tag; buildSortFilterStateOmnitureString logs the message of any caught null pointer
     * under it.
     */
    public static final String TAG = HotelMixedResultsFragment.class.getName();
    /**
     * Argument key for the starting page. onSaveInstanceState also writes the pager's current item
     * under this key. onActivityCreated reads it as an index into HotelMixedResultPage.values(),
     * defaulting to MIXED_PAGE's value.
     */
    public static final String RESULTS_MAP_VIEW_CURRENT_PAGE_KEY = "resultsMapFragmentCurrentpage";
    /**
     * Argument key read in onActivityCreated. When true, the loading layer shows at once, the
     * favorite search id is cleared and page-change tab tracking is skipped.
     */
    public static final String RESULTS_MAP_VIEW_MODIFY_SEARCH = "resultsMapFragmentModifySearch";
    private static final String RESULTS_MAP_VIEW_BUNDLE_KEY = "resultsMapFragmentBundle";
    /**
     * Separator the Guava Joiner places between trip-type flags, so two set flags give for example
     * "EMR|PDN".
     */
    private static final String DELIMITER = "|";
    private static final int VACANCY_SLIDING_DELAY = 300;
    /**
     * Title and description text sizes handed to TapTarget for the feature discovery overlays.
     */
    private static final int FEATURE_DISCOVERY_ANIM_EDUCATIONAL_TITLE_SIZE = 18;
    private static final int FEATURE_DISCOVERY_ANIM_EDUCATIONAL_DESCRIPTION_SIZE = 17;
    /**
     * Static, so every instance shares one value; initFeatureDiscoveryAnimationAttributes resets
     * it on each onCreate. On a 1080-pixel-wide display the outer circle is centred at x 810, y 0
     * with radius 1080.
     */
    private static int FEATURE_DISCOVERY_ANIM_CIRCLE_CENTER_X;
    private static int FEATURE_DISCOVERY_ANIM_CIRCLE_CENTER_Y;
    private static int FEATURE_DISCOVERY_ANIM_CIRCLE_RADIUS;
    /**
     * Delay value given to the favorite-search success and error notifications; the deal-status
     * toast uses 3500 instead.
     */
    private final int TOAST_DURATION = 7000;
    /**
     * Injected image loader handed on to the page adapter in initView.
     */
    @Inject
    IHwImageLoader mImageLoader;
    /**
     * Filter tab label. Its enabled state and alpha change together with the tabs, and
     * updateSlideableHeader adds the check drawable on its right while a filter is applied.
     */
    public HwTextView mTabFilter;
    /**
     * Container inside the panel that holds both the in-panel loading layer and the no-results
     * layer.
     */
    public View mLoadingLayerContainer;
    /**
     * Top-most layout. It receives the post-midnight heading and the UGG, add-POI and dynamic
     * search buttons, and it hosts the favorites notifications.
     */
    ViewGroup mToastContainer;
    /**
     * Educational overlay. While it is visible the dynamic search button stays hidden, and the
     * back key dismisses it before anything else.
     */
    private View mEducationalLayout;
    /**
     * Filter tab row. Its click opens filters, and the price alert tray animations bring it to
     * front, slide it, and hide or show it.
     */
    View mTabLayout;
    private TextView mUggTextView;
    /**
     * Price alert banner. PriceAlertTrayClickListener routes dismissal through the price alert
     * presenter only after initPriceAlertBanner has set this field.
     */
    RelativeLayout mPriceAlertBannerContainer;
    private LinearLayout mSlidingPanelLayout;
    private RelativeLayout mDynamicSearchButton;
    /**
     * Created only when Play services are available and the booking is post-midnight; otherwise
     * null, which the show and hide helpers check.
     */
    private View mPostMidnightHeading;
    /**
     * True until a slide above the threshold first shows the heading, so
     * showPostMidNightHeadingIfNecessary acts once per view creation.
     */
    private boolean mPostMidnightNeedsReshow;
    View mTabdivider;
    TextView mPriceAlertBannerEmailCopy;
    /**
     * Host activity cast in onAttach. It stays null when the context was not a live Activity and
     * is cleared in onDetach, so callbacks that can outlive the view check it first.
     */
    IHotelMixedResultsNavController mController;
    View mPriceAlertEmailFormView;
    TextView mPriceAlertBannerChevron;
    View mPriceAlertBannerTopDropShadow;
    @Inject
    LocaleUtils mLocaleUtils;
    /**
     * Floating toolbar owned by the activity's MixedModeToolbar, fetched under this class's simple
     * name in onCreateView.
     */
    IFloatingToolbar mFloatingToolbar;
    /**
     * Price alert presenter. It decides when the banner shows or hides and can be told to wait for
     * layout before rendering it.
     */
    @Inject
    IHotelPriceAlertPresenter mPriceAlertPresenter;
    /**
     * The UGG and add-POI buttons are inflated only when Play services are available. Methods that
     * touch them null-check them or check mIsGooglePlayServicesAvailable first.
     */
    private RelativeLayout mUggButton;
    private RelativeLayout mPoiButton;
    private ImageView mPoiImageView;
    private HwTextView mPoiTextView;
    /**
     * Starts true, so page changes do not track before onResume. onResume clears it, and
     * leanplumResultsTracking sets it again after one report.
     */
    private boolean mLeanplumMixedAlreadyTrackFlag = true;
    /**
     * Floating toolbar margin in pixels; the map rect methods add twice this value below the
     * toolbar height.
     */
    private int mFloatingMargin;
    /**
     * Main presenter. onDestroy sets it to null, so late callbacks check it before use.
     */
    @Inject
    IHotelMixedResultsPresenter mPresenter;
    /**
     * Data layer holding the search model, the result lists, the filter models and the POI tags
     * that the update paths read.
     */
    @Inject
    IHotelMixedResultsDataLayer mDataLayer;
    /**
     * Map presenter used for UGG bounds, map dirtiness, map interaction and map tap tracking.
     */
    @Inject
    IHotelMixedMapPresenter mMapPresenter;
    @Inject
    RequestMetadata mRequestMetadata;
    @Inject
    IHwFloatingNotificationManager mNotificationManager;
    @Inject
    ISplunkLogger mSplunkLogger;
    /**
     * Taken from the fragment arguments; onPageSelected and the favorites logic read it, and
     * isModifySearch exposes it.
     */
    private boolean mModifySearch;
    /**
     * Each flag being true means the next snap of the drawer to that position still has to be
     * tracked. The panel listener clears a flag after one report, and
     * initSlidingDrawerTrackingFlags sets all three again.
     */
    private boolean mIsDrawerSnapTopTracked;
    private boolean mIsDrawerSnapMiddleTracked;
    private boolean mIsDrawerSnapBottomTracked;
    /**
     * Sliding panel hosting the list. Its state selects the toolbar mode, where the loading layers
     * sit and which buttons show. Nulled in onDestroyView.
     */
    private MixedModeSlidingPanelLayout mSlidingLayout;
    /**
     * Result pager. It is hidden while a loading layer is up and shown again by initSlidingLayout.
     */
    private CustomMixedModeViewPager mPager;
    private SlidingIconTabStrip mTabs;
    /**
     * Draggable header above the list. Its height is read once into mSlideableHeaderHeight and
     * scaled by the drag header scale.
     */
    private View mSlideableHeaderLayout;
    private View mVariableHeader;
    private TextView mSlideableHeaderText;
    private TextView mListViewSlideableHeaderText;
    /**
     * Container and scroll view for the single neighborhood teaser shown above the exposed
     * filters.
     */
    private LinearLayout mTagContainer;
    private HorizontalScrollView mTagLayout;
    private HorizontalScrollView mExposedFilterScrollView;
    /**
     * Exposed filter chips, kept visible only when there is more than one result; their presenter
     * is built in onCreateView.
     */
    private ExposedFiltersView mExposedFilter;
    private IHotelExposedFilterPresenter mExposedFilterPresenter;
    /**
     * Set by showLoadingLayer, which onCreateView calls. Later code that reads this field depends
     * on that call having run.
     */
    private View mLoadingLayer;
    private View mNoResultsLayer;
    /**
     * Full-page container used in place of the in-panel layers when the panel is collapsed or a
     * UGG mode search is loading.
     */
    private View mFullPageContainer;
    private View mFullPageLoadingLayer;
    private View mFullPageNoResultsLayer;
    /**
     * Page adapter created in initView and cleared in onDestroyView. Helpers such as
     * onPriceAlertGone use it directly, so they must run between those two calls.
     */
    private HotelMixedResultsPageAdapter mAdapter;
    /**
     * Email last submitted for a price alert, taken either from the saved address or from the
     * typed field.
     */
    private String mEmailAddressForPriceAlert;
    /**
     * Price alert tray. Back handling, banner showing and banner hiding all use its visibility to
     * test whether the tray is open.
     */
    private RelativeLayout mPriceAlertDialogContainer;
    private TextView mPriceAlertEnterEmail;
    private HwTextInputLayout mEmailEditText;
    private View mPriceAlertConfirmationView;
    /**
     * One-shot listener that reads the header height after the first layout; onDestroyView removes
     * it if it never ran.
     */
    private InitialLayoutListener mGlobalLayoutListener;
    private boolean mIsFeatureDiscoveryAnimShown; // This flag is to ensure MOD tool tip logic ignored if feature discovery animation is being shown
    /**
     * Shared collapse handler for swipe and tap gestures on the tray, tracked with the
     * external-click suffix.
     */
    private PriceAlertTrayClickListener mPriceAlertTrayCollapseClickListener;
    private View mOnboardingEducation;
    private View mFullScreenEducation;
    /**
     * Sign-in tooltip popup; dismissed and cleared on the sign-in click or in onDestroyView.
     */
    private HwToolTipPopup mToolTipPopup;
    /**
     * True while the panel slides out or back in for UGG mode; the UGG button ignores clicks while
     * it is set.
     */
    private boolean mUggInAnimation;
    /**
     * Header height in pixels. It stays zero until the initial layout listener, showFixedToolbar
     * or showFloatingToolBar measures it, and it is used to place the loading and no-results
     * layers.
     */
    private int mSlideableHeaderHeight;
    /**
     * Filter and check drawables reused whenever the filter tab's compound drawables are set.
     */
    private Drawable mCheckDrawable;
    private Drawable mFilterDrawable;
    private View mExposedFilterBottomDivider;
    /**
     * Listener that reports horizontal scrolls of the neighborhood tag. It is added once when a
     * tag appears and removed when the tags clear or the view is destroyed.
     */
    private ViewTreeObserver.OnScrollChangedListener mScrollChangedListener;
    /**
     * Holder for the discount banner in the top-most layout. While it has a child, the UGG button
     * is pushed below it.
     */
    private RelativeLayout mBannerPlaceholder;
    /**
     * Token of the current favorites notification, so that a new notification can first dismiss
     * the old one.
     */
    private int mFavoriteNotificationToken;
    private View mAppIndexingToolTip;

    public HotelMixedResultsFragment() {
        // Required empty public constructor
    }

    /**
     * Takes the host activity as the navigation controller. mController stays null when the
     * context is null, is not an Activity, or is already destroyed. The cast throws if the
     * activity does not implement IHotelMixedResultsNavController.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context == null || !(context instanceof Activity) || ((Activity) context).isDestroyed()) {
            return;
        }

        mController = (IHotelMixedResultsNavController) context;
    }

    /**
     * Clears the controller so that callbacks arriving after detach see null instead of a detached
     * activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mController = null;
    }

    /**
     * Resets the feature-discovery flag, recomputes the shared overlay geometry and caches the
     * floating margin used by the map rect calculations.
     */
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsFeatureDiscoveryAnimShown = false;
        initFeatureDiscoveryAnimationAttributes();
        mFloatingMargin = (int) getResources().getDimension(R.dimen.fenlario_actionbar_floating_margin);
    }

    /**
     * Builds the view tree in this order: toolbar and educational views, the price alert
     * container, the sliding panel and its listener, the exposed filters, then the filter tab and
     * tabs, which start disabled. Next come the loading layers and the pager, and finally the map
     * overlay buttons when Play services are available. It ends with a discount code check and the
     * in-panel loading layer.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.hotel_mixed_results_fragment, container, false);


        // The activity must contain a MixedModeToolbar under R.id.toolbar. This lookup runs before
        // any view field is set.
        mFloatingToolbar = ((MixedModeToolbar) getActivity().findViewById(R.id.toolbar)).getFloatingToolbar(getClass().getSimpleName());
        mEducationalLayout = rootView.findViewById(R.id.educational_container);
        mOnboardingEducation = mEducationalLayout.findViewById(R.id.onboarding_educational_layout);
        mFullScreenEducation = mEducationalLayout.findViewById(R.id.full_screen_educational);

        View educationalActionContainer = rootView.<View>findViewById(R.id.hotel_results_educational_action_container);
        // Hands the new root view to the price alert presenter before the panel views are looked
        // up.
        mPriceAlertPresenter.initPriceAlertContainer(rootView);

        mSlidingPanelLayout = (LinearLayout) rootView.<LinearLayout>findViewById(R.id.sliding_panel_layout);
        mSlideableHeaderLayout = rootView.findViewById(R.id.dragable_header_layout);
        mVariableHeader = rootView.findViewById(R.id.variable_header_layout);
        mSlideableHeaderText = (TextView) rootView.<TextView>findViewById(R.id.dragable_header);
        mListViewSlideableHeaderText = (TextView) rootView.<TextView>findViewById(R.id.list_view_dragable_header);
        mSlidingLayout = (MixedModeSlidingPanelLayout) rootView.<MixedModeSlidingPanelLayout>findViewById(R.id.sliding_layout);

        // Panel events go to OnPanelSlideListener. The value 0.5 places both the soft and the hard
        // anchor at half the slide range.
        mSlidingLayout.setPanelSlideListener(new OnPanelSlideListener());
        mSlidingLayout.setAnchorPoint(0.5f);
        mSlidingLayout.setHardAnchorPoint(0.5f);

        mTagContainer = (LinearLayout) rootView.<LinearLayout>findViewById(R.id.hotel_results_neighborhood_tags);
        mTagLayout = (HorizontalScrollView) rootView.<HorizontalScrollView>findViewById(R.id.hotel_results_neighborhood_scrollview);

        mExposedFilter = (ExposedFiltersView) rootView.findViewById(R.id.exposed_filter);
        mExposedFilterBottomDivider = rootView.findViewById(R.id.exposed_filter_bottom_divider);
        mExposedFilterScrollView = rootView.findViewById(R.id.exposed_filter_scroll_view);
        // The header gets a white background, and the list-view variant of the header text stays
        // hidden.
        mSlideableHeaderLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
        mListViewSlideableHeaderText.setVisibility(View.GONE);
        // The chips receive the tracking helper and the current app state; omnitureOnScreenRender
        // repeats this with the newer state.
        mExposedFilter.init(mTrackingHelper, getOmnitureAppState());
        // After any chip is chosen, the strip scrolls back to its start 50 ms later instead of at
        // once. The lambda returns Unit because the callback is a Kotlin function type.
        mExposedFilter.addFilterSelectedAction(() -> {
            mExposedFilterScrollView.postDelayed(() -> {
                mExposedFilterScrollView.smoothScrollTo(0, 0);
            }, 50L);
            return Unit.INSTANCE;
        });
        // Built with mController as onAttach left it, which is null if the host was not a live
        // Activity.
        mExposedFilterPresenter = new HotelExposedFilterPresenter(mController, mExposedFilter, this, mDataLayer);
        mSlidingLayout.setExposedFiltersView(mExposedFilter);

        mTabdivider = rootView.findViewById(R.id.tab_top_divider);

        mTabLayout = rootView.findViewById(R.id.hotel_results_tab_layout);
        // Opens filters only when clicks are allowed and the tabs are interactive. Before that,
        // the price alert presenter is told to wait for layout.
        mTabLayout.setOnClickListener(v -> {
            if (!shouldAllowClickEvent()) {
                return;
            }
            if (mTabs != null && mTabs.isInteractive()) {

                mPriceAlertPresenter.waitToRender(true);
                mPresenter.filterButtonClicked();
            }
        });
        mTabFilter = (HwTextView) rootView.<HwTextView>findViewById(R.id.tab_filter);
        // The filter tab layout uses the filter ripple as its background.
        mTabLayout.setBackground(HwViewUtils.getDrawableCompat(getContext(), R.drawable.result_filter_ripple_selector));

        // disable by default
        mTabFilter.setEnabled(false);
        // The filter tab and its row start disabled at half alpha; enableFilterButton or
        // enableSlidingAndTabs restores them once results arrive.
        mTabLayout.setEnabled(false);
        mTabFilter.setAlpha(0.5f);

        // Cached so that updateSlideableHeader can switch between filter-only and
        // filter-plus-check drawables without reloading them.
        mFilterDrawable = HwViewUtils.getDrawableCompat(getContext(), R.drawable.ic_filter_levels);
        mCheckDrawable = HwViewUtils.getDrawableCompat(getContext(), R.drawable.blue_checkmark);
        mTabFilter.setCompoundDrawablesWithIntrinsicBounds(mFilterDrawable, null, null, null);
        int drawablePadding = (int) getResources().getDimension(R.dimen.results_filter_compound_drawable_padding);
        mTabFilter.setCompoundDrawablePadding(drawablePadding);
        mTabFilter.setText(R.string.results_filter_button_text);

        // Tapping the educational action dismisses the overlay and anchors the panel through
        // onEducationalClick.
        educationalActionContainer.setOnClickListener(v -> {
            // Dismiss the results educational screen.
            if (!shouldAllowClickEvent()) {
                return;
            }
            onEducationalClick(true, false);
        });
        mTabs = (SlidingIconTabStrip) rootView.findViewById(R.id.tabs);

        //Disable tabs by default
        mTabs.setAlpha(0.5f);
        // Tabs are disabled and not clickable, and their inner views are disabled too when the
        // container exists, matching disableFilterButton.
        mTabs.setEnabled(false);
        mTabs.setClickable(false);

        if (mTabs.getTabsContainer() != null) {
            HwViewUtils.enableDisableViews((ViewGroup) mTabs.getTabsContainer(), false);
        }

        mFullPageContainer = rootView.findViewById(R.id.full_page_container);
        mFullPageLoadingLayer = mFullPageContainer.findViewById(R.id.full_page_loading);
        mFullPageNoResultsLayer = mFullPageContainer.findViewById(R.id.full_page_no_results);
        mLoadingLayerContainer = rootView.findViewById(R.id.resultsLoadingLayerContainer);

        mNoResultsLayer = mLoadingLayerContainer.findViewById(R.id.no_results_layer);

        // Converting 0 dip gives 0 pixels, so the pages sit with no margin between them.
        int pageMargin = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources()
                        .getDisplayMetrics());
        mPager = (CustomMixedModeViewPager) rootView.<CustomMixedModeViewPager>findViewById(R.id.pager);
        mPager.setPageMargin(pageMargin);
        // The pager stays hidden behind the loading layer until initSlidingLayout shows it.
        mPager.setVisibility(View.GONE);

        // Reads the header height after the first layout pass, once heights are known; see
        // InitialLayoutListener.
        mGlobalLayoutListener = new InitialLayoutListener();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        // Both branches start the panel expanded with the no-results layer hidden. Without Play
        // services the panel also cannot be dragged.
        if (mIsGooglePlayServicesAvailable) {
            mSlidingLayout.setState(SlideState.EXPANDED);
            mNoResultsLayer.setVisibility(View.GONE);
        } else {
            mSlidingLayout.setSlidingEnabled(false);
            mSlidingLayout.setState(SlideState.EXPANDED);
            mNoResultsLayer.setVisibility(View.GONE);
        }

        // Shows the panel and may play the overshoot hint; the snap tracking flags are then set.
        setSlidingDrawerState();

        initSlidingDrawerTrackingFlags();
        mToastContainer = (ViewGroup) rootView.<ViewGroup>findViewById(R.id.top_most_layout);
        // The map overlay controls exist only with Play services; without them these fields stay
        // null.
        if (mIsGooglePlayServicesAvailable) {
            // Post-midnight bookings get a heading placed below the toolbar. It is flagged to be
            // shown on the first slide above the threshold.
            if (mDataLayer.isPostMidnightBooking()) {
                mPostMidnightHeading = inflater.inflate(R.layout.post_midnight_floating_heading, mToastContainer, false);

                RelativeLayout.LayoutParams rParams = (RelativeLayout.LayoutParams) mPostMidnightHeading.getLayoutParams();
                if (rParams == null) {
                    rParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                rParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
                mToastContainer.addView(mPostMidnightHeading);
                mPostMidnightNeedsReshow = true;
            }
            // One font instance, loaded from assets, is shared by the UGG and add-POI labels.
            Typeface slabFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Lato-Medium.ttf");
            mUggButton = (RelativeLayout) inflater.inflate(R.layout.ugg_button, mToastContainer, false);
            mUggTextView = (TextView) mUggButton.findViewById(R.id.ugg_text);
            mUggTextView.setTypeface(slabFont);
            mUggTextView.setTextColor(getResources().getColor(R.color.ugg_button_text_color));
            // Starts in the disabled UGG look: the same icon, colour and top margin that
            // showUggDisabled sets.
            mUggTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, VectorDrawableCompat.create(getResources(), R.drawable.ic_ugg_disabled, getActivity().getTheme()), null, null);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mUggTextView.getLayoutParams();
            lp.topMargin = (int) getResources().getDimension(R.dimen.ugg_button_icon_disable_margin);
            mUggTextView.setLayoutParams(lp);

            mToastContainer.addView(mUggButton);
            // Ignored while the panel is animating for UGG mode. Otherwise it unchecks the
            // favorite toggle and lets the presenter handle the UGG click.
            mUggButton.setOnClickListener(v -> {
                if (!shouldAllowClickEvent() || mUggInAnimation) {
                    return;
                }
                mFloatingToolbar.setFavoritesChecked(false);
                mPresenter.onUggButtonClicked();
            });

            // POI
            mPoiButton = (RelativeLayout) inflater.inflate(R.layout.poi_add_button, mToastContainer, false);
            mPoiTextView = (HwTextView) mPoiButton.findViewById(R.id.addPoi);
            mPoiTextView.setTypeface(slabFont);
            mPoiTextView.setTextColor(getResources().getColor(R.color.add_poi_button_text_color));
            mPoiImageView = (ImageView) mPoiButton.findViewById(R.id.poiPin);

            RelativeLayout.LayoutParams rParams = (RelativeLayout.LayoutParams) mPoiButton.getLayoutParams();
            if (rParams == null) {
                rParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            rParams.addRule(RelativeLayout.BELOW, R.id.ugg_button);

            mToastContainer.addView(mPoiButton);
            // Tracks the tap under tracking variable 12 as the app state plus ":add-poi" and
            // clears the variables, then lets the presenter handle the add-POI click.
            mPoiButton.setOnClickListener(v -> {
                if (!shouldAllowClickEvent()) {
                    return;
                }
                mTrackingHelper.setEvar(getContext(), 12, getOmnitureAppState() + ":add-poi");
                mTrackingHelper.track(getContext());
                mTrackingHelper.clearVars(getContext());

                mPresenter.addPoiButtonClicked();
            });

            // The initial pin and label reflect how many POI tags are already selected.
            initializePoiButton(mDataLayer.getSelectedPoiTagList(), mDataLayer.getPoiTagsMap());

            // An invisible view is still measured, so showDynamicSearchButton can read this
            // button's measured height to place it before it is first shown.
            mDynamicSearchButton = (RelativeLayout) inflater.inflate(R.layout.dynamic_map_search_button, mToastContainer, false);
            mDynamicSearchButton.setVisibility(View.INVISIBLE);
            mToastContainer.addView(mDynamicSearchButton);
            // need to do this here because this button is created here...
            mDynamicSearchButton.setOnClickListener(v -> {
                if (!shouldAllowClickEvent()) {
                    return;
                }
                // Hides the chips, then starts a dynamic search that switches to the loading UI
                // only when the controller accepts it.
                hideExposedFiltersView();
                doDynamicSearch();
            });
        }

        // check for discount code and display it
        mPresenter.checkDiscountCode();

        // Also caches mLoadingLayer, which later methods rely on, and hides the pager, the
        // no-results layer and the map buttons.
        showLoadingLayer();
        return rootView;
    }

    /**
     * Hides the chips and their divider. Only mExposedFilter is null-checked, so the divider has
     * to exist whenever the chips do.
     */
    private void hideExposedFiltersView() {
        if (mExposedFilter != null) {
            mExposedFilter.setVisibility(View.GONE);
            mExposedFilterBottomDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Maps selection counts to a button state. Null inputs or an empty tag map give NONE, all tags
     * selected gives ALL, and one or more gives SOME. With three tags, three selected gives ALL
     * and one gives SOME. Zero selected from a non-empty map matches no branch and leaves the
     * button unchanged.
     */
    private void initializePoiButton(List<GaiaFeature> selectedTagList, Map<String, GaiaFeature> poiTagsMap) {
        if (selectedTagList == null || poiTagsMap == null) {
            updatePoiButtonState(PoiTagSelectedState.NONE);
        } else if (poiTagsMap.size() == 0) {
            updatePoiButtonState(PoiTagSelectedState.NONE);
        } else if (selectedTagList.size() == poiTagsMap.size()) {
            updatePoiButtonState(PoiTagSelectedState.ALL);
        } else if (selectedTagList.size() >= 1) {
            updatePoiButtonState(PoiTagSelectedState.SOME);
        }
    }

    /**
     * Computes screen coordinates for the flag that flies to the favorites icon. Take a button at
     * left 900 and top 40, 100 wide and 100 tall, with padding 20 and its parent's right edge at
     * 1080. The first X is then 920 and the second 980, Y runs from 40 to 90, and 500 is passed as
     * the duration.
     */
    private void showFavoritesFlagAnimation(final ImageButton buttonView) {

        Drawable favoritesDrawable = buttonView.getDrawable();
        final Rect globalVisibleTrayRect = new Rect();
        buttonView.getGlobalVisibleRect(globalVisibleTrayRect);
        float endXCoordinate = getResources().getDimension(R.dimen.favorite_icon_left_padding);
        View parentView = (View) buttonView.getParent();
        float startXCoordinate = globalVisibleTrayRect.left + endXCoordinate + globalVisibleTrayRect.width();
        if (parentView != null) {
            Rect globalVisibleRect = new Rect();
            parentView.getGlobalVisibleRect(globalVisibleRect);
            startXCoordinate = globalVisibleRect.right - globalVisibleTrayRect.width(); // We begin the animation offscreen by the width of the flag
        }
        final float startYCoordinate = globalVisibleTrayRect.top;
        final float endYCoordinate = startYCoordinate + globalVisibleTrayRect.height() / 2;

        final float finalStartXCoordinate = endXCoordinate + globalVisibleTrayRect.left;

        HwToolbarIconAnimation.showFavoritesFlagAnimation(getActivity(), favoritesDrawable, finalStartXCoordinate, startXCoordinate,
                startYCoordinate, endYCoordinate, 500L);
    }

    /**
     * Dismisses the last favorites notification by its token. It is called before each new one, so
     * these methods keep at most one on screen.
     */
    public void dismissFavoritesNotification() {
        mNotificationManager.dismissNotification(mFavoriteNotificationToken);
    }

    /**
     * Shows a warning toast in the given container after removing any earlier favorites toast;
     * used when saving or deleting a favorite fails.
     */
    public void setUpFavoriteError(ViewGroup containerViewGroup) {
        dismissFavoritesNotification();
        mFavoriteNotificationToken = mNotificationManager.createNotification(containerViewGroup, getString(R.string.favorite_error_message))
                .setToastType(ToastType.WARNING).setVectorIcon(R.drawable.ic_floating_notification_default_caution).hideButtonIcon().setDelay(TOAST_DURATION)
                .getNotificationManagerToken();
        mNotificationManager.showNotification(mFavoriteNotificationToken);
    }

    /**
     * Shows the success toast, whose button the dismiss listener handles, then reports the save
     * under tracking variable 61 with a link-tracking call.
     */
    public void setUpSaveFavoriteSearch(ViewGroup containerViewGroup, OnHwFloatingNotificationDismissedListener favoriteDismissListener) {
        dismissFavoritesNotification();
        mFavoriteNotificationToken = mNotificationManager.createNotification(containerViewGroup, getString(R.string.search_added_to_favorites_message))
                .setToastType(ToastType.SUCCESS).setVectorIcon(R.drawable.ic_floating_notification_default_green_circle_check)
                .setButtonText(getString(R.string.view_search_favorites_label))
                .setButtonTextColor(ContextCompat.getColor(getActivity(), R.color.blue_pressed_color))
                .hideButtonIcon().setDelay(TOAST_DURATION).setOnHwFloatingNotificationDismissedListener(favoriteDismissListener)
                .getNotificationManagerToken();
        mNotificationManager.showNotification(mFavoriteNotificationToken);

        //Track the action
        mTrackingHelper.setEvar(getActivity(), 61, "TSS");
        mTrackingHelper.trackLink(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    /**
     * Derives the overlay circle from the system display metrics rather than from this fragment's
     * resources.
     */
    private void initFeatureDiscoveryAnimationAttributes() {
        FEATURE_DISCOVERY_ANIM_CIRCLE_CENTER_X = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * .75);
        FEATURE_DISCOVERY_ANIM_CIRCLE_CENTER_Y = 0;
        FEATURE_DISCOVERY_ANIM_CIRCLE_RADIUS = Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Shows a discount banner unless the view is gone or the model's state maps to ERROR. The
     * banner is attached on the next global layout. A new placeholder goes in at index 0 of the
     * top-most layout with equal margins, it is measured, and the UGG button is moved below it.
     */
    @Override
    public void showDiscountCodeBanner(DiscountCodeBannerViewModel discountCodeBannerViewModel) {
        final View rootView = getView();
        if (rootView != null && getContext() != null) {
            // if state is ERROR, DO NOT SHOW BANNER.
            if (DiscountCodeUtils.getBannerStateFromString(discountCodeBannerViewModel.getState())
                    != HwDiscountBannerView.BannerState.ERROR) {
                // Picks the hotel title when the code is valid for hotels, else the car title when
                // valid for cars, else the generic title. Each is formatted with the discount
                // amount and then the minimum spend.
                String bannerTitle = String.format(getString(discountCodeBannerViewModel.isValidForHotel()
                        ? R.string.discount_code_hotel_success_banner_title
                        : discountCodeBannerViewModel.isValidForCar()
                        ? R.string.discount_code_car_success_banner_title
                        : R.string.discount_code_success_banner_title),
                        discountCodeBannerViewModel.getDiscountAmount(),
                        discountCodeBannerViewModel.getMinimumSpendAmount()
                );
                final HwDiscountBannerView bannerView = new HwDiscountBannerView(getActivity(),
                        DiscountCodeUtils.getBannerStateFromString(discountCodeBannerViewModel.getState()),
                        bannerTitle,
                        discountCodeBannerViewModel.getExpiredDate());

                bannerView.setBackgroundWithDropShadow(true);
                // Closing the banner acts only while the view and the presenter exist: it removes
                // the banner, tracks the close and tells the presenter to dismiss the code.
                bannerView.setDismissListener(() -> {
                    if (getView() != null) {
                        if (mPresenter != null) {
                            removeDiscountCodeBanner();
                            mTrackingHelper.setEvar(getContext(), 12, getOmnitureAppState() + ":discount-banner:close");
                            mTrackingHelper.track(getContext());
                            mTrackingHelper.clearVars(getContext());
                            mPresenter.dismissDiscountCode();
                        }
                    }
                });

                // On expiry, and only while the fragment is resumed, records a business error
                // under tracking variables 4, 7 and 18 and asks the presenter to delete the code.
                bannerView.setExpiredListener(() -> {
                    if (getView() != null && getContext() != null) {
                        if (isResumed()) {
                            mTrackingHelper.setEvar(getContext(), 4, "BUSINESS_ERROR");
                            mTrackingHelper.setEvar(getContext(), 7, "EXPIRED");
                            mTrackingHelper.setEvar(getContext(), 18, "This deal has expired");
                            mTrackingHelper.track(getContext());
                            mTrackingHelper.clearVars(getContext());
                            if (mPresenter != null) {
                                mPresenter.deleteDiscountCode();
                            }
                        }
                    }
                });
                // Empties any earlier placeholder before a new one is created, so two banners are
                // never visible together.
                removeDiscountCodeBanner();

                // Waits for a layout pass before adding the banner. The listener removes itself
                // the first time the activity and the tree are available.
                rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (getActivity() != null && rootView != null && rootView.getViewTreeObserver() != null) {
                            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            mBannerPlaceholder = new RelativeLayout(getContext());
                            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            final ViewGroup topMostLayout = (ViewGroup) rootView.findViewById(R.id.top_most_layout);
                            int bannerMargin = (int) rootView.getResources().getDimension(R.dimen.hotel_mixed_mode_results_discount_code_banner_margin);
                            layoutParams.setMargins(bannerMargin, bannerMargin, bannerMargin, bannerMargin);
                            // Index 0 makes the placeholder the first child of the top-most
                            // layout, so the buttons added earlier draw above it.
                            topMostLayout.addView(mBannerPlaceholder, 0, layoutParams);
                            mBannerPlaceholder.addView(bannerView);
                            // Measured now so that setUggBelowBannerIfNecessary can add its
                            // measured height to the UGG button's top margin.
                            mBannerPlaceholder.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            setUggBelowBannerIfNecessary(false);
                            mTrackingHelper.setEvar(getContext(), 61, "DC-SS");
                            mTrackingHelper.track(getContext());
                            mTrackingHelper.clearVars(getContext());
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows the chips only when there is more than one result. They stay visible when the
     * presenter reports filters to show or the filtered list still holds more than one hotel. One
     * result hides them; five results with three left after filtering keep them.
     */
    private void updateExposedFilters() {
        if (mExposedFilterPresenter == null) {
            return;
        }

        // The exposed filters are only kept visible when there is more than one result to filter.
        boolean mixedSolutions = mDataLayer.getMixedList().size() > 1;

        boolean showExposedFilters = false;
        if (mixedSolutions) {
            mExposedFilter.setVisibility(View.VISIBLE);
            mExposedFilterBottomDivider.setVisibility(View.VISIBLE);
            showExposedFilters = mExposedFilterPresenter.updateFilters() || mDataLayer.getFilteredMixedList().size() > 1;
        }
        if (!showExposedFilters) {
            hideExposedFiltersView();
        }
    }

    /**
     * Restores full alpha and the enabled state of the filter tab and the tab views. Unlike
     * enableSlidingAndTabs, it does not touch sliding or map interaction.
     */
    private void enableFilterButton() {
        mTabFilter.setEnabled(true);
        mTabLayout.setEnabled(true);
        mTabs.setAlpha(1f);
        mTabFilter.setAlpha(1f);
        if (mTabs.getTabsContainer() != null) {
            HwViewUtils.enableDisableViews((ViewGroup) mTabs.getTabsContainer(), true);
        }
    }

    /**
     * Mirror of enableFilterButton: half alpha and disabled views.
     */
    private void disableFilterButton() {
        mTabFilter.setEnabled(false);
        mTabLayout.setEnabled(false);
        mTabs.setAlpha(0.5f);
        mTabFilter.setAlpha(0.5f);
        if (mTabs.getTabsContainer() != null) {
            HwViewUtils.enableDisableViews((ViewGroup) mTabs.getTabsContainer(), false);
        }
    }

    /**
     * Shows a TapTargetView circle around the target view. While it is up,
     * mIsFeatureDiscoveryAnimShown stops the sign-in tooltip from appearing. A tap on the target
     * forwards a click to that view. Cancel, or a tap on the outer circle, tracks a close with the
     * label. Each handler clears the flag unless the fragment has lost its context.
     */
    private void showFeatureDiscoveryAnimation(View targetAnimationView, String title, String description, Drawable icon, String trackingLabel) {
        mIsFeatureDiscoveryAnimShown = true;
        TapTargetView.Listener listener = new TapTargetView.Listener() {
            @Override
            public void onTargetClick(TapTargetView view) {
                if (getContext() == null) {
                    return;
                }

                super.onTargetClick(view);
                targetAnimationView.callOnClick();
                mIsFeatureDiscoveryAnimShown = false;
            }

            @Override
            public void onTargetCancel(TapTargetView view) {
                if (getContext() == null) {
                    return;
                }

                super.onTargetCancel(view);
                trackFeatureDiscoveryAnimClose(trackingLabel);
                mIsFeatureDiscoveryAnimShown = false;
            }

            @Override
            public void onOuterCircleClick(TapTargetView view) {
                if (getContext() == null) {
                    return;
                }

                view.dismiss(false);
                trackFeatureDiscoveryAnimClose(trackingLabel);
                mIsFeatureDiscoveryAnimShown = false;
            }
        };

        // The circle geometry comes from the static values set in onCreate, and cancelable lets a
        // tap outside dismiss the overlay.
        TapTargetView.showFor(getActivity(),
                TapTarget.forView(targetAnimationView, title, description)
                        .outerCircleColor(R.color.fenlario_red)
                        .outerCircleRadius(FEATURE_DISCOVERY_ANIM_CIRCLE_RADIUS)
                        .outerCircleCenterX(FEATURE_DISCOVERY_ANIM_CIRCLE_CENTER_X)
                        .outerCircleCenterY(FEATURE_DISCOVERY_ANIM_CIRCLE_CENTER_Y)
                        .textRightJustify(true)
                        .drawShadow(true)
                        .targetCircleColor(R.color.white_color)
                        .icon(icon)
                        .titleTextSize(FEATURE_DISCOVERY_ANIM_EDUCATIONAL_TITLE_SIZE)
                        .descriptionTextSize(FEATURE_DISCOVERY_ANIM_EDUCATIONAL_DESCRIPTION_SIZE)
                        .transparentTarget(false)
                        .cancelable(true),
                listener);
    }

    /**
     * Tracks the close under tracking variable 12 as the app state, a colon and the label.
     */
    private void trackFeatureDiscoveryAnimClose(String trackingLabel) {
        mTrackingHelper.setEvar(getContext(), 12, getOmnitureAppState() + ":" + trackingLabel);
        mTrackingHelper.track(getContext());
    }

    /**
     * Empties the placeholder but leaves it in the layout. With no child left,
     * setUggBelowBannerIfNecessary returns the UGG button to its normal margin.
     */
    @Override
    public void removeDiscountCodeBanner() {
        View rootView = getView();
        if (rootView != null && mBannerPlaceholder != null) {
            mBannerPlaceholder.removeAllViews();
            setUggBelowBannerIfNecessary(false);
        }
    }

    /**
     * Looks up the banner parts, fits the copy beside the chevron, and wires the banner tap that
     * grows the banner into the price alert tray.
     */
    @Override
    public void initPriceAlertBanner(View rootView) {
        mPriceAlertBannerContainer = (RelativeLayout) rootView.<RelativeLayout>findViewById(R.id.price_alert_banner_container);
        mPriceAlertBannerContainer.setBackground(HwViewUtils.getDrawableCompat(getContext(), R.drawable.price_alert_banner_selector_ripple));
        mPriceAlertBannerEmailCopy = (TextView) mPriceAlertBannerContainer.findViewById(R.id.price_alert_banner_email_copy);
        // Runs once, after the copy's first layout. If the chevron has been placed and the copy's
        // right edge passes the chevron's left edge, the copy is squeezed to 80% width. The
        // chevron has a mirror listener because either view may lay out first.
        View.OnLayoutChangeListener emailCopyListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                mPriceAlertBannerEmailCopy.removeOnLayoutChangeListener(this);

                if (mPriceAlertBannerChevron.getLeft() > 0) {
                    if (right > mPriceAlertBannerChevron.getLeft()) {
                        mPriceAlertBannerEmailCopy.setTextScaleX(.8f);
                    }
                }
            }
        };
        mPriceAlertBannerEmailCopy.addOnLayoutChangeListener(emailCopyListener);
        // The first 12 characters of the banner copy get a bold Lato span.
        SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.price_alert_banner_email_copy_text));
        CustomTypefaceSpan boldSubSpan = new CustomTypefaceSpan(FontUtils.getTypeface(getActivity(), "Lato-Bold"));
        ssb.setSpan(boldSubSpan, 0, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mPriceAlertBannerEmailCopy.setText(ssb);

        mPriceAlertBannerChevron = (TextView) mPriceAlertBannerContainer.findViewById(R.id.price_alert_banner_chevron_up_icon);
        View.OnLayoutChangeListener chevronListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                mPriceAlertBannerChevron.removeOnLayoutChangeListener(this);
                if (mPriceAlertBannerEmailCopy.getRight() > 0) {
                    if (mPriceAlertBannerEmailCopy.getRight() > left) {
                        mPriceAlertBannerEmailCopy.setTextScaleX(.8f);
                    }
                }
            }
        };
        mPriceAlertBannerChevron.addOnLayoutChangeListener(chevronListener);
        mPriceAlertBannerChevron.setCompoundDrawablesWithIntrinsicBounds(null, null, HwViewUtils.getDrawableCompat(getContext(), R.drawable.chevron_up), null);
        mPriceAlertBannerTopDropShadow = (View) mPriceAlertBannerContainer.findViewById(R.id.price_alert_banner_divider);
        // Expands the banner into the tray. The UGG and POI buttons hide, the banner scales up and
        // moves down while its text fades, and then the tray shows and the email field takes
        // focus.
        mPriceAlertBannerContainer.setOnClickListener(v -> {
            if (!shouldAllowClickEvent()) {
                return;
            }
            onPreparePriceAlert();
            Animation fadeinGradeDown = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
            fadeinGradeDown.setDuration(50L);
            fadeinGradeDown.setStartOffset(250L);
            // The form fades in after a 250 offset and then gives focus to the email edit text,
            // reached through its nested containers.
            fadeinGradeDown.setAnimationListener(new HwAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    mPriceAlertEmailFormView.findViewById(R.id.control_container)
                            .findViewById(R.id.price_alert_enter_email_container)
                            .findViewById(R.id.price_alert_email_edit_text).requestFocus();
                }
            });

            // When the banner text has faded, the banner, its parts, the tab row and its divider
            // are all hidden, leaving the tray in their place.
            Animation fadeoutGradeDown = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            fadeoutGradeDown.setDuration(50L);
            fadeoutGradeDown.setAnimationListener(new HwAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    mPriceAlertBannerContainer.setVisibility(View.GONE);
                    mPriceAlertBannerEmailCopy.setVisibility(View.GONE);
                    mPriceAlertBannerChevron.setVisibility(View.GONE);
                    mPriceAlertBannerTopDropShadow.setVisibility(View.GONE);
                    mTabLayout.setVisibility(View.GONE);
                    mTabdivider.setVisibility(View.GONE);
                }
            });

            // measure(0, 0) asks for an unspecified size, which gives each view its natural height
            // before the animation starts.
            mPriceAlertBannerContainer.measure(0, 0);
            int bannerHeight = mPriceAlertBannerContainer.getMeasuredHeight();

            mTabLayout.measure(0, 0);
            int tabsHeight = mTabLayout.getMeasuredHeight();

            mPriceAlertDialogContainer.measure(0, 0);
            int dialogHeight = mPriceAlertDialogContainer.getMeasuredHeight();

            // Vertical scale that grows the banner to the tray's height: a 100-pixel banner and a
            // 400-pixel tray give 4.0.
            float scaleYFactor = dialogHeight / (float) bannerHeight;

            // Scales only Y, from 1 up to the factor, pivoting on the horizontal centre and the
            // bottom edge so the banner grows upward.
            ScaleAnimation scale = new ScaleAnimation(
                    1, 1, 1,
                    scaleYFactor,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 1f
            );

            scale.setStartOffset(50L);
            scale.setDuration(250L);

            // Moves the banner down by the tab row's height over 150 while it scales.
            TranslateAnimation translate = new TranslateAnimation(0, 0, 0, tabsHeight);
            translate.setDuration(150L);

            // The set shares one linear interpolator; when it ends, the tray is set visible.
            final AnimationSet animationSet = new AnimationSet(true);
            animationSet.setInterpolator(new LinearInterpolator());
            animationSet.addAnimation(scale);
            animationSet.addAnimation(translate);

            animationSet.setAnimationListener(new HwAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    mPriceAlertDialogContainer.setVisibility(View.VISIBLE);
                }
            });

            // The tab row and then the banner are brought to front, so the growing banner draws
            // over the tabs. Tab touches stay off until a submit or a collapse.
            mTabLayout.bringToFront();

            mTabs.enableDisableTouchListener(false);
            mPriceAlertBannerContainer.bringToFront();
            mPriceAlertBannerContainer.startAnimation(animationSet);

            // One fade-out instance drives all three banner parts, and its end listener hides them
            // together.
            mPriceAlertBannerEmailCopy.startAnimation(fadeoutGradeDown);
            mPriceAlertBannerChevron.startAnimation(fadeoutGradeDown);
            mPriceAlertBannerTopDropShadow.startAnimation(fadeoutGradeDown);
            // The tray is made visible now as well, so the form's fade-in plays inside a visible
            // parent.
            mPriceAlertDialogContainer.setVisibility(View.VISIBLE);
            mPriceAlertEmailFormView.startAnimation(fadeinGradeDown);
            // Clears any validation error left over from a previous open.
            mEmailEditText.clearErrorState();

            // Tracked as the app state plus ":priceAlertsTray-expand".
            trackEvar12ForPriceAlert(":priceAlertsTray-expand");
        });
    }

    /**
     * Hides the soft keyboard from the email field's window. It does nothing until
     * initPriceAlertViews has set the field.
     */
    private void hideKeyboard() {
        if (mEmailEditText != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEmailEditText.getEditText().getWindowToken(), 0);
        }
    }

    /**
     * Once the controller reports the search unlocked, shows a success toast with a tinted unlock
     * icon. The controller flag is cleared first, so later calls do nothing. The toast waits for
     * the next layout of the content view, and the listener removes itself only when the activity
     * is present.
     */
    @Override
    public void showUnlockedMODToastIfNecessary() {
        if (mController.isMODSearchUnlocked()) {
            mController.setShowUnlockedMODToast(false);
            final View contentView = getActivity().findViewById(android.R.id.content);
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (getActivity() != null) {
                        Drawable unlockDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_unlock);
                        unlockDrawable.setColorFilter(new PorterDuffColorFilter(
                                ContextCompat.getColor(getContext(), R.color.hw_floating_notification_success_color),
                                PorterDuff.Mode.SRC_ATOP)
                        );
                        IHwFloatingNotification notification = mNotificationManager.createNotification((ViewGroup) contentView,
                                getResources().getString(R.string.mod_unlocked_bottom_text))
                                .setToastType(ToastType.SUCCESS)
                                .setIcon(unlockDrawable);
                        mNotificationManager.showNotification(notification);
                        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the toolbar title from the current search, reattaches the click listeners and shows
     * the favorite icon.
     */
    public void updateToolBarForResultsFragment() {
        HotelSearchModelDataObject search = mDataLayer.getHotelSearchModelDataObject();
        initToolbar(search.getDestination(), search.getCheckInDate(), search.getCheckOutDate(), true);
        setToolbarClickListener();
        mFloatingToolbar.hideFavoriteIcon(false);
    }

    /**
     * Sets the POI label and pin. SOME keeps the add text with the inverted pin, ALL switches to
     * the edit text, and every other state, NONE included, uses the add text with the default pin.
     * Does nothing when the button was never created.
     */
    @Override
    public void updatePoiButtonState(PoiTagSelectedState tagSelectedState) {
        if (mPoiTextView != null) {
            switch (tagSelectedState) {
                default:
                    mPoiTextView.setText(getString(R.string.add_poi_button_text));
                    mPoiImageView.setBackgroundResource(R.drawable.vd_functional_pin_white_red);
                    break;
                case SOME:
                    mPoiTextView.setText(getString(R.string.add_poi_button_text));
                    mPoiImageView.setBackgroundResource(R.drawable.vd_functional_pin_red_white);
                    break;
                case ALL:
                    mPoiTextView.setText(getString(R.string.edit_poi_button_text));
                    mPoiImageView.setBackgroundResource(R.drawable.vd_functional_pin_red_white);
                    break;
            }
        }
    }

    /**
     * Implements {@link IHotelMixedResultsView#showFixedPricePromotionToolTip(String, int, View)}.
     */
    @Override
    public void showFixedPricePromotionToolTip(String hotelName, int discountPercent, View moreView) {
        // Builds and shows a popup to the left of moreView, returning early when the sale price in
        // shared preferences is missing or empty. Line one highlights the formatted price in bold
        // bronze; line two highlights the hotel name in bold pink.
        String fppSalePrice = SharedPrefsUtils.getHwSharedPreferences(getContext(), Context.MODE_PRIVATE)
                .getString("FPP_SALE_PRICE", "");

        if (fppSalePrice == null || fppSalePrice.isEmpty()) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View layout = inflater.inflate(R.layout.fixed_price_promotion_tool_tip_view, null);

        final HwTextView line1HwTextView = (HwTextView) layout.findViewById(R.id.fpp_why_not_price_pop_up_line1);
        final HwTextView line2HwTextView = (HwTextView) layout.findViewById(R.id.fpp_why_not_price_pop_up_line2);

        // Set the first line of why not fixed price promotion tool tip text.
        String promotionPrice = String.format(Locale.getDefault(),
                getResources().getString(R.string.fpp_tool_tip_promotion_text),
                "$",
                fppSalePrice);

        // The price is formatted with a dollar sign into the promotion text, which is then placed
        // inside line one. The span range is found by searching for that text.
        String fppLayoutLine1Text = String.format(getResources().getString(R.string.fpp_why_not_price_pop_up_line1_text), promotionPrice);

        int fontSubSpanStart = fppLayoutLine1Text.indexOf(promotionPrice);
        int fontSubSpanEnd = fontSubSpanStart + promotionPrice.length();

        SpannableStringBuilder ssb = new SpannableStringBuilder(fppLayoutLine1Text);
        CustomTypefaceSpan boldSubSpan = new CustomTypefaceSpan(FontUtils.getTypeface(getActivity(), "Lato-Bold"));

        ssb.setSpan(boldSubSpan, fontSubSpanStart, fontSubSpanEnd, 0);
        ssb.setSpan(new ForegroundColorSpan(HwViewUtils.getColorCompat(getContext(), R.color.bronze_color)), fontSubSpanStart, fontSubSpanEnd, 0);

        line1HwTextView.setText(ssb);

        // Set the second line of why not fixed price promotion tool tip text.
        String fppLayoutLine2Text = String.format(getResources().getString(R.string.fpp_why_not_price_pop_up_line2_text),
                hotelName, discountPercent);

        ssb = new SpannableStringBuilder(fppLayoutLine2Text);

        fontSubSpanStart = fppLayoutLine2Text.indexOf(hotelName);
        fontSubSpanEnd = fontSubSpanStart + hotelName.length();

        boldSubSpan = new CustomTypefaceSpan(FontUtils.getTypeface(getActivity(), "Lato-Bold"));
        ssb.setSpan(boldSubSpan, fontSubSpanStart, fontSubSpanEnd, 0);
        ssb.setSpan(new ForegroundColorSpan(HwViewUtils.getColorCompat(getContext(), R.color.carmine_pink_color)), fontSubSpanStart, fontSubSpanEnd, 0);

        line2HwTextView.setText(ssb);

        // Measured before showing so that its width and height can position the window.
        layout.measure(0, 0);

        // A focusable window with outside touches enabled and a background, so a tap elsewhere
        // dismisses it.
        final PopupWindow popupWindow = new PopupWindow(
                layout,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        // Close the popup window when touched
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        Drawable drawable = HwViewUtils.getDrawableCompat(getContext(), R.drawable.fpp_tooltip_background);
        popupWindow.setBackgroundDrawable(drawable);

        // Set an elevation value for popup window
        popupWindow.setElevation(getResources().getDimension(R.dimen.fpp_tool_tip_elevation));

        // Get the location of the anchor since we are not using onClick
        int[] viewLocation = new int[2];
        moreView.getLocationOnScreen(viewLocation);

        // Anchor the view for the popup window
        if (viewLocation[0] > 0 && viewLocation[1] > 0) {
            // Places the popup to the left of the anchor, with its vertical centre on the anchor's
            // top. An anchor at (900, 600), a 400 by 120 popup and a margin of 16 put the popup at
            // x 484, y 540. Nothing is shown when either coordinate is zero or less.
            popupWindow.showAtLocation(moreView, Gravity.NO_GRAVITY,
                    viewLocation[0] - layout.getMeasuredWidth() - (int) getResources().getDimension(R.dimen.fpp_tool_tip_margin),
                    (viewLocation[1] - layout.getMeasuredHeight() / 2));
        }
    }

    /**
     * Collapses the tray back into the banner. The tray fades out and the banner shrinks back
     * while its parts fade in. The tab row reappears when the shrink starts and is brought to
     * front when it ends. The suffix is tracked at once.
     */
    @Override
    public void hidePriceAlertDialogWithAnimation(final String dismissEventSuffix, final boolean showBanner) {

        Animation fadeoutGradeDown = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        fadeoutGradeDown.setDuration(50L);
        fadeoutGradeDown.setAnimationListener(new HwAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mPriceAlertDialogContainer.setVisibility(View.GONE);
            }
        });

        Animation growUp = AnimationUtils.loadAnimation(getActivity(), R.anim.price_alert_banner_shrink_animation);
        growUp.setAnimationListener(new HwAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mTabLayout.setVisibility(View.VISIBLE);
                mTabdivider.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTabdivider.bringToFront();
                mTabs.bringToFront();
                onPriceAlertGone();
            }
        });

        Animation fadeinGradeDown = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        fadeinGradeDown.setDuration(50L);
        fadeinGradeDown.setStartOffset(250L);
        fadeinGradeDown.setAnimationListener(new HwAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // After the fade-in, the banner is hidden again when showBanner is true or the
                // pager is off position 0.
                if (showBanner || mPager.getCurrentPosition() != 0) {
                    hidePriceAlertBanner(false);
                }
            }
        });

        mPriceAlertDialogContainer.startAnimation(fadeoutGradeDown);
        mPriceAlertBannerContainer.setVisibility(View.VISIBLE);
        mPriceAlertBannerContainer.startAnimation(growUp);
        mPriceAlertBannerEmailCopy.setVisibility(View.VISIBLE);
        mPriceAlertBannerChevron.setVisibility(View.VISIBLE);
        mPriceAlertBannerTopDropShadow.setVisibility(View.VISIBLE);

        mPriceAlertBannerEmailCopy.startAnimation(fadeinGradeDown);
        mPriceAlertBannerChevron.startAnimation(fadeinGradeDown);
        mPriceAlertBannerTopDropShadow.startAnimation(fadeinGradeDown);
        trackEvar12ForPriceAlert(dismissEventSuffix);

    }

    /**
     * Closes the tray without animation and resets it for the next open: form visible with an
     * empty email, confirmation hidden, banner parts and tab row shown. onPriceAlertGone restores
     * the buttons first.
     */
    @Override
    public void hidePriceAlertDialog() {
        onPriceAlertGone();

        if (mPriceAlertDialogContainer != null) {
            mPriceAlertDialogContainer.setVisibility(View.GONE);
            mPriceAlertEmailFormView.setVisibility(View.VISIBLE);
            mEmailEditText.setText("");
            mPriceAlertConfirmationView.setVisibility(View.GONE);
            mPriceAlertBannerEmailCopy.setVisibility(View.VISIBLE);
            mPriceAlertBannerChevron.setVisibility(View.VISIBLE);
            mPriceAlertBannerTopDropShadow.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
            mTabdivider.setVisibility(View.VISIBLE);

            mTabdivider.bringToFront();
            mTabs.bringToFront();

        }
    }

    /**
     * Hides the tray and makes any tap or downward swipe on it collapse the tray; the chevron
     * collapses it with its own tracking label.
     */
    @Override
    public void initPriceAlertDialog(View rootview) {

        mPriceAlertDialogContainer = (RelativeLayout) rootview.<RelativeLayout>findViewById(R.id.price_alert_dialog_container);
        mPriceAlertDialogContainer.setVisibility(View.GONE);

        mPriceAlertTrayCollapseClickListener = new PriceAlertTrayClickListener(":priceAlertsTray-ExtClick-collapse");
        mPriceAlertDialogContainer.setOnTouchListener(new HwOnSwipeDownTouchListener(getActivity()) {
            @Override
            public void onSwipeDown() {
                mPriceAlertTrayCollapseClickListener.collapse();
            }

            @Override
            public void onClick() {
                mPriceAlertTrayCollapseClickListener.collapse();
            }
        });

        TextView chevronUpDim = (TextView) mPriceAlertDialogContainer.findViewById(R.id.price_alert_dialog_chevron_down_icon);
        chevronUpDim.setCompoundDrawablesWithIntrinsicBounds(null, null, HwViewUtils.getDrawableCompat(getContext(), R.drawable.chevron_down), null);
        chevronUpDim.setOnClickListener(new PriceAlertTrayClickListener(":priceAlertsTray-collapse"));
    }

    /**
     * Hides the UGG and POI buttons while the tray is open; invisible keeps their place in the
     * layout.
     */
    private void onPreparePriceAlert() {
        if (mUggButton != null) {
            mUggButton.setVisibility(View.INVISIBLE);
        }
        if (mPoiButton != null) {
            mPoiButton.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Brings the UGG and POI buttons back unless the panel is expanded, and drops the bottom
     * padding the list reserves for the banner.
     */
    private void onPriceAlertGone() {

        if (mSlidingLayout.getState() != SlideState.EXPANDED) {
            if (mUggButton != null) {
                mUggButton.setVisibility(View.VISIBLE);
            }
            if (mPoiButton != null) {
                mPoiButton.setVisibility(View.VISIBLE);
            }
        }

        mAdapter.updateRecyclerViewPaddingBottom(false);
    }


    /**
     * Starts a UGG search. With a v1 filter, the data layer filters the existing results and the
     * call reports true. Otherwise a v2 search is requested, which reports false when the
     * controller refuses it.
     */
    @Override
    public boolean uggSearch(final List<ILatLong> points, final IHotelMixedResultsApiObserver observer, final IHotelUggV1Filter v1Filter) {
        // The price alert presenter is set up for the current collapsed state before the search
        // starts.
        mPriceAlertPresenter.initPriceAlertSetting(mSlidingLayout.isCollapsed());
        mPresenter.onUggSearchStarted();
        if (v1Filter != null) {
            mDataLayer.applyUggV1Filter(points, observer, v1Filter);

            return true;
        }

        return doUggV2Search(points);
    }

    /**
     * Falls back to a dynamic search at the first UGG bound point, posted through the UGG button.
     * If there are no bounds or the controller refuses, a generic invalid-location error goes to
     * the controller.
     */
    @Override
    public void uggV1FilterError() {
        if (mUggButton != null) {
            mUggButton.post(() -> {
                if (mController != null) {
                    boolean validLocation = false;
                    ILatLong[] bounds = mMapPresenter.getUggBounds();
                    if (bounds != null && bounds.length > 0) {
                        validLocation = doUggV1Search(bounds[0]);
                    }
                    if (!validLocation) {
                        mController.handleError(mDataLayer.getGenericError(new Exception("Invalid location")));
                    }
                }
            });
        }
    }

    /**
     * Refreshes the chips and resets the header to no neighborhood, then lets the presenter handle
     * the error and report whether it did.
     */
    @Override
    public boolean handleUggError(final ResultError error) {
        updateExposedFilters();
        updateSlideableHeader(null);
        return mPresenter.handleUggError(error);
    }

    @Override
    public boolean handleDynamicError(final ResultError error) {
        updateExposedFilters();
        updateSlideableHeader(null);
        return mPresenter.handleDynamicError(error);
    }

    @Override
    public void hideAddPoiButton() {
        if (mPoiButton != null) {
            mPoiButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the POI button only when SHOW_ADD_POI is set. The discovery overlay appears once. When
     * the stored flag is unset and SHOW_FEATURE_DISCOVERY_ANIM is 2, the overlay is shown and
     * tracked, and the flag is saved.
     */
    @Override
    public void showAddPoiButton() {
        if (LeanPlumVariables.SHOW_ADD_POI) {
            mPoiButton.setVisibility(View.VISIBLE);
            SharedPreferences prefs = SharedPrefsUtils.getHwSharedPreferences(getActivity(), Context.MODE_PRIVATE);
            boolean hasAlreadyShownAfterUpdate = prefs.getBoolean("hasAlreadyShownAddPoiFeatureDiscoveryAnim", false);

            // Check if we have already shown this animation
            if (!hasAlreadyShownAfterUpdate) {

                // The UGG button's overlay needs the value 1 here, so only one of the two overlays
                // can be configured at a time.
                if (LeanPlumVariables.SHOW_FEATURE_DISCOVERY_ANIM == 2) {
                    Drawable icon = getResources().getDrawable(R.drawable.vd_functional_pin_white_red);
                    showFeatureDiscoveryAnimation(mPoiButton, getString(R.string.poi_feature_discovery_title),
                            getString(R.string.poi_feature_discovery_description), icon, ":add-po-info-close");
                    mTrackingHelper.setProp(getContext(), 6, ":add-poi-info");
                    mTrackingHelper.track(getContext());
                    SharedPrefsUtils.updateSharedPrefsBoolean(getActivity(), "hasAlreadyShownAddPoiFeatureDiscoveryAnim", true, Context.MODE_PRIVATE);
                }
            }
        }
    }

    /**
     * Dynamic search at one point; the loading UI starts only when the controller accepts the
     * search.
     */
    private boolean doUggV1Search(final ILatLong point) {
        boolean success = mController.doDynamicSearch(point);
        if (!success) {
            return false;
        }

        startDynamicSearchUI();

        return true;
    }

    /**
     * V2 UGG search. It returns the controller's answer and starts the loading UI only on success.
     */
    private boolean doUggV2Search(final List<ILatLong> points) {
        if (!mController.doUggV2Search(points)) {
            return false;
        }

        startDynamicSearchUI();

        return true;
    }

    /**
     * Dynamic search with a null point; the loading UI starts only on success.
     */
    private boolean doDynamicSearch() {
        if (!mController.doDynamicSearch(null)) {
            return false;
        }

        startDynamicSearchUI();
        return true;
    }

    /**
     * Puts the screen into loading for a new search, clearing a loaded favorite when favorites are
     * enabled. UGG modes 1 and 2, and any panel that is not anchored, use the full-page loader. An
     * anchored panel shows the loader inside itself. Tabs, filter and sliding are then disabled
     * until initSlidingLayout.
     */
    private void startDynamicSearchUI() {
        if (LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES) {
            mFloatingToolbar.setFavoritesChecked(false);
            mDataLayer.getHotelSearchModelDataObject().setFavoriteSearchId(null);
        }

        if (mPresenter.getUggMode() == 1 || mPresenter.getUggMode() == 2) {
            showFullPageLoadingLayer();
        } else {
            if (mSlidingLayout.getState() != SlideState.ANCHORED) {
                showFullPageLoadingLayer();
            } else {
                // if panel is anchored, show the loading layer inside the panel
                showLoadingLayer();
                // Keeps the panel at its current anchor point while the in-panel loader is shown.
                mSlidingLayout.expandPane(mSlidingLayout.getAnchorPoint());
            }
        }

        mPager.setVisibility(View.GONE);
        mTabFilter.setEnabled(false);
        mTabLayout.setEnabled(false);
        mTabFilter.setAlpha(0.5f);
        mTabs.setAlpha(0.5f);
        mTabs.setEnabled(false);
        mTabs.setClickable(false);
        mTabs.enableDisableTouchListener(false);
        if (mTabs.getTabsContainer() != null) {
            HwViewUtils.enableDisableViews((ViewGroup) mTabs.getTabsContainer(), false);
        }

        mDynamicSearchButton.setVisibility(View.INVISIBLE);
        mSlidingLayout.setSlidingEnabled(false);

        mPriceAlertPresenter.onDynamicSearch();
    }

    /**
     * Shows the dynamic search button above the sliding panel if it's now visible.
     */
    @Override
    public void showDynamicSearchButton() {


        // Acts only outside UGG mode and once onCreateView has created the button, and never over
        // the educational overlay.
        if (isUggDisabled() && mDynamicSearchButton != null) {
            if (mEducationalLayout.getVisibility() == View.VISIBLE) {  //Dont show when the education screen is visible
                return;
            }

            // Finds the edge the button sits above. A hidden panel uses the view's bottom. A
            // visible panel uses its top only once the offset is past three quarters of the
            // anchor. With anchor 0.5 the cut-off is 0.375, so offset 0.5 uses the panel top,
            // while 0.2 leaves the button where it is.
            int slidingButtonPreviewHeight = 0;

            if (mSlidingPanelLayout.getVisibility() != View.VISIBLE) {
                slidingButtonPreviewHeight = getView().getBottom();
            } else {
                float threshold = mSlidingLayout.getAnchorPoint() * 3 / 4;
                if (mSlidingLayout.getSlideOffset() > threshold) {
                    slidingButtonPreviewHeight = mSlidingPanelLayout.getTop();
                }
            }

            if (slidingButtonPreviewHeight > 0) {
                // sliding panel is now visible so show dynamic search button just above it.
                final int mapButtonMargin = (int) getResources().getDimension(R.dimen.hotel_dynamic_search_margin);
                // The button's bottom sits one margin above the edge: an edge at 1400, height 120
                // and margin 24 give Y 1256. Visibility and display tracking change only on the
                // first show.
                mDynamicSearchButton.setY(slidingButtonPreviewHeight - (mDynamicSearchButton.getMeasuredHeight() + mapButtonMargin));
                if (mDynamicSearchButton.getVisibility() != View.VISIBLE) {
                    mDynamicSearchButton.setVisibility(View.VISIBLE);

                    mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":list-result:CTA-displayed");
                    mTrackingHelper.trackLink(getActivity());
                    mTrackingHelper.clearVars(getActivity());
                }
            }
        }
    }

    /**
     * Hides the dynamic search button if it's visible.
     */
    @Override
    public void hideDynamicSearchButton() {
        // Hides the button and tracks the hide only when it was showing, so repeated calls during
        // one slide report once.
        if (isUggDisabled() && mDynamicSearchButton != null && mDynamicSearchButton.getVisibility() != View.INVISIBLE) {
            mDynamicSearchButton.setVisibility(View.INVISIBLE);

            mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":list-result:CTA-hidden");
            mTrackingHelper.trackLink(getActivity());
            mTrackingHelper.clearVars(getActivity());
        }
    }

    /**
     * Shows the heading once and moves the UGG button below it.
     */
    private void showPostMidNightHeadingIfNecessary() {
        if (mPostMidnightHeading != null && mPostMidnightNeedsReshow) {
            mPostMidnightHeading.setVisibility(View.VISIBLE);
            mPostMidnightNeedsReshow = false;
            if (mUggButton != null) {
                setUggBelowBannerIfNecessary(true);
            }
        }
    }

    /**
     * Makes the heading invisible and puts the UGG button back to its normal top margin, or below
     * a banner if one is showing.
     */
    private void hidePostMidNightHeading() {
        if (mPostMidnightHeading != null) {
            mPostMidnightHeading.setVisibility(View.INVISIBLE);
        }
        if (mUggButton != null) {
            setUggBelowBannerIfNecessary(false);
        }
    }

    /**
     * Sets the UGG button's top margin. A banner with content pushes the button below it: top
     * margin plus banner height plus the right-margin dimension, for example 16 + 120 + 8 = 144.
     * Otherwise the button goes below the post-midnight heading when asked, or back to its default
     * margin with the below rule removed.
     */
    private void setUggBelowBannerIfNecessary(boolean postMidnight) {
        if (mIsGooglePlayServicesAvailable && mBannerPlaceholder != null && mBannerPlaceholder.getChildCount() > 0) {
            final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mUggButton.getLayoutParams();
            int margin = (int) getResources().getDimension(R.dimen.ugg_button_margin_top) +
                    mBannerPlaceholder.getMeasuredHeight() +
                    (int) (getResources().getDimension(R.dimen.ugg_button_margin_right));
            lp.topMargin = margin;
            mUggButton.setLayoutParams(lp);
        } else if (mIsGooglePlayServicesAvailable) {
            final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mUggButton.getLayoutParams();
            if (postMidnight) {
                lp.addRule(RelativeLayout.BELOW, R.id.post_midnight);
                lp.topMargin = (int) getResources().getDimension(R.dimen.ugg_button_margin_right);
            } else {
                lp.removeRule(RelativeLayout.BELOW);
                lp.topMargin = (int) getResources().getDimension(R.dimen.ugg_button_margin_top);
            }
            mUggButton.setLayoutParams(lp);
        }
    }

    /**
     * The UGG button is gone while the panel is expanded; otherwise it is shown through
     * showUggButton.
     */
    public void showUggButtonIfNotExpanded() {
        if (mIsGooglePlayServicesAvailable) {
            if (mSlidingLayout.getState() == SlideState.EXPANDED) {
                mUggButton.setVisibility(View.GONE);
            } else {
                showUggButton();
            }
        }
    }

    /**
     * Shows the UGG button and, once as recorded in shared preferences, the UGG discovery overlay
     * when SHOW_FEATURE_DISCOVERY_ANIM is 1. Also clears mUggInAnimation, so the button accepts
     * clicks again.
     */
    @Override
    public void showUggButton() {
        if (mIsGooglePlayServicesAvailable) {
            mUggButton.setVisibility(View.VISIBLE);
            SharedPreferences prefs = SharedPrefsUtils.getHwSharedPreferences(getActivity(), Context.MODE_PRIVATE);
            boolean hasAlreadyShownAfterUpdate = prefs.getBoolean("hasAlreadyShownUggEducationalFlowKey", false);

            // Check if we have already shown this animation
            if (!hasAlreadyShownAfterUpdate) {

                if (LeanPlumVariables.SHOW_FEATURE_DISCOVERY_ANIM == 1) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_ugg_disabled);
                    showFeatureDiscoveryAnimation(mUggButton, "Check out our new draw feature",
                            "Use the finger icon to draw your\nown search area on the map.", icon, "polygon-info-close");
                    mTrackingHelper.setProp(getContext(), 6, "polygon-info");
                    mTrackingHelper.track(getContext());
                    SharedPrefsUtils.updateSharedPrefsBoolean(getActivity(), "hasAlreadyShownUggEducationalFlowKey", true, Context.MODE_PRIVATE);
                }
            }
            mUggInAnimation = false;
        }
    }

    /**
     * Returns the UGG button to its idle look. A cancel with animation hides loading, ends UGG
     * mode and slides the panel back before reporting the cancel. A stop slides the panel back
     * only when asked, then reports the stop. The favorite toggle then follows whether a favorite
     * id is loaded.
     */
    @Override
    public void showUggDisabled(final boolean cancelled, final boolean showAnimation) {
        showUggButtonIfNotExpanded();
        mUggTextView.setText(R.string.ugg_button_text_draw);
        mUggTextView.setTextColor(getResources().getColor(R.color.ugg_button_text_color));
        mUggTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, VectorDrawableCompat.create(getResources(), R.drawable.ic_ugg_disabled, getActivity().getTheme()), null, null);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mUggTextView.getLayoutParams();
        lp.topMargin = (int) getResources().getDimension(R.dimen.ugg_button_icon_disable_margin);
        mUggTextView.setLayoutParams(lp);
        if (cancelled) {
            if (showAnimation) {
                hideLoadingLayer();
                mController.onDoneWithUgg(this);
                animatedPanelIn();
            }
            mController.onCancelUgg(this);
        } else {
            if (showAnimation) {
                animatedPanelIn();
            }
            mController.onStopUgg(this);
        }
        if (LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES) {
            //Check if current search is a loaded search
            String searchId = mDataLayer.getHotelSearchModelDataObject().getFavoriteSearchId();
            mFloatingToolbar.setFavoritesChecked(searchId != null && !searchId.isEmpty());
        }
    }

    /**
     * Switches the button to the active icon and slides the panel out of the way.
     */
    @Override
    public void showUggActive() {
        showUggButtonIfNotExpanded();
        mUggTextView.setText(R.string.ugg_button_text_draw);
        mUggTextView.setTextColor(getResources().getColor(R.color.ugg_button_text_color));
        mUggTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, VectorDrawableCompat.create(getResources(), R.drawable.ic_ugg_activated, getActivity().getTheme()), null, null);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mUggTextView.getLayoutParams();
        lp.topMargin = (int) getResources().getDimension(R.dimen.ugg_button_icon_margin);
        mUggTextView.setLayoutParams(lp);
        animatedPanelOut();
    }

    /**
     * Shows the cancel look with no icon margin, ends UGG mode on the controller and slides the
     * panel back.
     */
    @Override
    public void showUggCancel() {
        showUggButtonIfNotExpanded();
        mUggTextView.setText(R.string.ugg_button_text_cancel);
        mUggTextView.setTextColor(getResources().getColor(R.color.results_empty_text_color));

        mUggTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, VectorDrawableCompat.create(getResources(), R.drawable.ic_ugg_cancel, getActivity().getTheme()), null, null);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mUggTextView.getLayoutParams();
        lp.topMargin = 0;
        mUggTextView.setLayoutParams(lp);

        mController.onDoneWithUgg(this);
        animatedPanelIn();
    }


    /**
     * Slides the panel and the tabs off screen, using the tab animation when the panel is
     * collapsed. When the animation starts, UGG mode is marked busy and the controller is told.
     * When it ends the panel is gone, and 500 later the controller hears it is done and the flag
     * clears.
     */
    private void animatedPanelOut() {
        mDynamicSearchButton.setVisibility(View.INVISIBLE);
        Animation sliding_panel_out = AnimationUtils.loadAnimation(getActivity(),
                isSlidingPanelCollapsed() ? R.anim.tab_slide_out_to_bottom : R.anim.sliding_panel_out_to_bottom);
        sliding_panel_out.setAnimationListener(new HwAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mUggInAnimation = true;
                if (mController != null) {
                    mController.onStartUgg(HotelMixedResultsFragment.this);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mSlidingPanelLayout.setVisibility(View.GONE);
                mSlidingPanelLayout.postDelayed(() -> {
                    finishUggAnimation();
                }, 500);
            }

            private void finishUggAnimation() {
                if (mController != null) {
                    mController.onStartUggDone();
                }
                mUggInAnimation = false;
            }
        });
        mSlidingLayout.startAnimation(sliding_panel_out);
        mTabdivider.setVisibility(View.GONE);

        Animation tab_slide_out_to_bottom = AnimationUtils.loadAnimation(getActivity(),
                R.anim.tab_slide_out_to_bottom);
        tab_slide_out_to_bottom.setAnimationListener(new HwAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                showTabs(false);
            }
        });
        mTabLayout.startAnimation(tab_slide_out_to_bottom);

        // Hides the price alert banner unless the drawer has already hidden it.
        mPriceAlertPresenter.hideBannerIfNotHiddenByDrawer(getCurrentPage());
    }

    /**
     * Brings the panel and the tabs back. Sliding and tabs are enabled before the animation, and
     * the tabs start 400 after the panel does. At the end the panel anchors again, the dynamic
     * search button follows the controller's threshold check, and a banner hidden by the drawer
     * returns.
     */
    private void animatedPanelIn() {
        updateSlideableHeader();
        Animation sliding_panel_in = AnimationUtils.loadAnimation(getActivity(),
                R.anim.sliding_panel_in_from_bottom);
        sliding_panel_in.setAnimationListener(new HwAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mTabLayout.setVisibility(View.VISIBLE);

                Animation tab_slide_in_from_bottom = AnimationUtils.loadAnimation(getActivity(),
                        R.anim.tab_slide_in_from_bottom);
                tab_slide_in_from_bottom.setStartOffset(400L);
                tab_slide_in_from_bottom.setAnimationListener(new HwAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        showTabs(true);
                    }
                });
                mTabLayout.startAnimation(tab_slide_in_from_bottom);
                mUggInAnimation = true;

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mSlidingLayout.setState(SlideState.ANCHORED);
                mSlidingLayout.expandPaneToDefaultState();
                mUggInAnimation = false;
                if (mController.isWithinDynamicThreshold()) {
                    showDynamicSearchButton();
                } else {
                    hideDynamicSearchButton();
                }
                mPriceAlertPresenter.showBannerIfHiddenByDrawer(getCurrentPage());
            }

        });
        enableSlidingAndTabs();
        mSlidingLayout.startAnimation(sliding_panel_in);
    }

    @Override
    public void hideUggButton() {
        if (mUggButton != null) {
            mUggButton.setVisibility(View.GONE);
        }
    }

    /**
     * UGG mode 0 counts as disabled and mode 1 as active; any other value counts as neither.
     */
    @Override
    public boolean isUggDisabled() {
        return mPresenter.getUggMode() == 0;
    }

    @Override
    public boolean isUggActive() {
        return mPresenter.getUggMode() == 1;
    }

    /**
     * Shows the in-panel loader with red-tinted animated dots and hides the pager, the no-results
     * layer and the map buttons. It also ends the logger's transaction for the key
     * search-results-page-created. mLoadingLayer is looked up here, so later code depends on this
     * call having run.
     */
    public void showLoadingLayer() {
        mLoadingLayer = mLoadingLayerContainer.findViewById(R.id.resultsLoadingLayer);
        ImageView loadingImageView = (ImageView) mLoadingLayerContainer.findViewById(R.id.hotelloadingImage);
        Drawable loadingDrawable = HwViewUtils.getDrawableCompat(getContext(), R.drawable.loading_dots);
        loadingDrawable.setColorFilter(HwViewUtils.getColorCompat(getContext(), R.color.fenlario_red), PorterDuff.Mode.MULTIPLY);
        loadingImageView.setImageDrawable(loadingDrawable);
        loadingImageView.setScaleType(ImageView.ScaleType.CENTER);
        // The drawable must be an AnimationDrawable for this cast; the frames start only when one
        // is set.
        AnimationDrawable frameAnimation = (AnimationDrawable) loadingImageView.getDrawable();
        if (frameAnimation != null) {
            frameAnimation.start();
        }
        mLoadingLayerContainer.setVisibility(View.VISIBLE);
        mLoadingLayer.setVisibility(View.VISIBLE);
        mSplunkLogger.stopTransactionForKey(Vertical.HOTEL.name(), "search-results-page-created");
        mPager.setVisibility(View.GONE);
        hideNoResultsLayer();
        hideUggButton();
        hideAddPoiButton();
    }

    /**
     * Full-page version of the loader. The pager is left as it is, because startDynamicSearchUI
     * hides it separately.
     */
    private void showFullPageLoadingLayer() {
        ImageView mapLoadingImageView = (ImageView) mFullPageLoadingLayer.findViewById(R.id.maploadingImage);
        Drawable loadingDrawable = HwViewUtils.getDrawableCompat(getContext(), R.drawable.loading_dots);
        loadingDrawable.setColorFilter(HwViewUtils.getColorCompat(getContext(), R.color.fenlario_red), PorterDuff.Mode.MULTIPLY);
        mapLoadingImageView.setImageDrawable(loadingDrawable);
        mapLoadingImageView.setScaleType(ImageView.ScaleType.CENTER);
        AnimationDrawable frameAnimation = (AnimationDrawable) mapLoadingImageView.getDrawable();
        if (frameAnimation != null) {
            frameAnimation.start();
        }
        mFullPageLoadingLayer.setVisibility(View.VISIBLE);
        hideNoResultsLayer();
        hideUggButton();
        hideAddPoiButton();
    }

    /**
     * Restores the results layout and tells the presenter UGG mode was cancelled.
     */
    public void resetUgg() {
        initSlidingLayout();
        mPresenter.onUggCancelled();
    }

    /**
     * Shows the in-panel no-results layer with a button that restores the previous results. It
     * disables the filter tab and places the layer for the anchor offset.
     */
    @Override
    public void showNoSolutionForUgg() {
        final TextView previousSearchButton = (TextView) mLoadingLayerContainer.findViewById(R.id.previous_search);
        previousSearchButton.setOnClickListener(v -> {
            if (!shouldAllowClickEvent()) {
                return;
            }
            initSlidingLayout();
            hideNoResultsLayer();
            enableFilterButton();
            mPresenter.onUggCancelled();
        });
        disableFilterButton();

        // update visibilities
        mLoadingLayerContainer.setVisibility(View.VISIBLE);
        mNoResultsLayer.setVisibility(View.VISIBLE);
        mLoadingLayer.setVisibility(View.GONE);
        mPager.setVisibility(View.GONE);
        mFullPageLoadingLayer.setVisibility(View.GONE);
        setLoadingOrNoResultPosition(mSlidingPanelLayout, mSlidingLayout.getAnchorPoint());
    }

    /**
     * Shows the no-results state for a dynamic search in the container that matches the panel:
     * full page when collapsed, in-panel otherwise. Its button restores the results, sets the
     * dynamic search button by the threshold, restores the banner and then tells the presenter.
     * Only the anchored and collapsed states switch a layer.
     */
    @Override
    public void showNoSolutionDynamicMapSearchLayer() {
        View displayedLayout = mLoadingLayerContainer;
        if (mSlidingLayout.getState() == SlideState.COLLAPSED) {
            displayedLayout = mFullPageContainer;
        }

        if (displayedLayout != null) {
            displayedLayout.setVisibility(View.VISIBLE);
        }

        final TextView previousSearchButton = (TextView) displayedLayout.findViewById(R.id.previous_search);
        previousSearchButton.setOnClickListener(v -> {
            if (!shouldAllowClickEvent()) {
                return;
            }
            initSlidingLayout();
            hideNoResultsLayer();
            if (mController.isWithinDynamicThreshold()) {
                showDynamicSearchButton();
            } else {
                hideDynamicSearchButton();
            }
            mPriceAlertPresenter.showBannerIfNotHiddenByDrawer(getCurrentPage());
            mPresenter.onPrevDynamicSearchButtonClicked();
        });

        if (mSlidingLayout.getState() == SlideState.ANCHORED) {
            mLoadingLayer.setVisibility(View.GONE);
            mNoResultsLayer.setVisibility(View.VISIBLE);
            setLoadingOrNoResultPosition(mSlidingPanelLayout, mSlidingLayout.getAnchorPoint());
        } else if (mSlidingLayout.getState() == SlideState.COLLAPSED) {
            mFullPageLoadingLayer.setVisibility(View.GONE);
            mFullPageNoResultsLayer.setVisibility(View.VISIBLE);
            hideDynamicSearchButton();
        }
    }

    /**
     * Hides whichever no-results layer matches the panel state; while the panel is expanded,
     * neither is hidden.
     */
    public void hideNoResultsLayer() {
        if (mSlidingLayout != null) {
            if (mSlidingLayout.getState() == SlideState.ANCHORED) {
                if (mNoResultsLayer != null) {
                    mNoResultsLayer.setVisibility(View.GONE);
                }
            } else if (mSlidingLayout.getState() == SlideState.COLLAPSED) {
                if (mFullPageNoResultsLayer != null) {
                    mFullPageNoResultsLayer.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Maps the deal status to an icon, a text and a toast type: UP uses the default type, DOWN the
     * success type, and UNAVAILABLE the default type with a caution icon. Any other status keeps
     * zero ids and shows nothing, and so does null.
     */
    @Override
    public void setDealStatus(SearchResultModel.DealStatus dealStatus) {

        if (dealStatus != null) {

            int stringId = 0, iconDrawableId = 0;
            ToastType toastType = ToastType.DEFAULT;
            switch (dealStatus) {
                case UP:
                    iconDrawableId = R.drawable.ic_floating_notification_default_price_up;
                    stringId = R.string.results_deal_up_notification_text;
                    break;

                case DOWN:
                    iconDrawableId = R.drawable.ic_floating_notification_success_price_down;
                    stringId = R.string.results_deal_down_notification_text;
                    toastType = ToastType.SUCCESS;
                    break;

                case UNAVAILABLE:
                    iconDrawableId = R.drawable.ic_floating_notification_default_caution;
                    stringId = R.string.results_deal_unavailable_notification_text;
                    break;
            }

            // Only set notification if there is icon available for drawable
            if (iconDrawableId != 0 && stringId != 0) {
                // Shown in the view's root view with a delay value of 3500.
                IHwFloatingNotification notification = mNotificationManager.createNotification((ViewGroup) getView().getRootView(), getString(stringId))
                        .setToastType(toastType)
                        .setVectorIcon(iconDrawableId)
                        .setDelay(3500);
                mNotificationManager.showNotification(notification);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Finishes the activity when the view was never built, using the header text as the marker.
     * Otherwise it blocks the option menu, reads the page and the modify flag, sets the app mode,
     * initialises the presenter with this view, and sets the favorite toggle.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mSlideableHeaderText == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }

        ((HwFragmentActivity) getActivity()).blockOptionMenuByInLineProgress(true);

        // getArguments must not be null here; a missing page key falls back to MIXED_PAGE's value.
        int page = getArguments().getInt(RESULTS_MAP_VIEW_CURRENT_PAGE_KEY,
                HotelMixedResultPage.MIXED_PAGE.getValue());
        mModifySearch = getArguments().getBoolean(
                RESULTS_MAP_VIEW_MODIFY_SEARCH, false);


        // The int is used as an ordinal into values(), so it must lie within the enum's range.
        HotelMixedResultPage currentPage = HotelMixedResultPage.values()[page];

        if (mModifySearch) {
            showLoadingLayer();
        }
        setAppMode(currentPage);
        mPresenter.init(this, currentPage, mController);
        // With favorites enabled, a modify search clears the favorite id. Otherwise the toggle is
        // checked when a non-empty id is loaded.
        if (LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES) {
            boolean favoriteChecked = false;
            if (mModifySearch) {
                mDataLayer.getHotelSearchModelDataObject().setFavoriteSearchId(null);
            } else {
                //Check if current search is a loaded search
                String searchId = mDataLayer.getHotelSearchModelDataObject().getFavoriteSearchId();
                if (searchId != null && !searchId.isEmpty() && !mModifySearch) {
                    favoriteChecked = true;
                }
            }
            mFloatingToolbar.setFavoritesChecked(favoriteChecked);
        }
    }

    /*
     * IPriceAlertListItemScrollingListener
     */
    @Override
    public void onBindedListItemVisibilityChange(boolean visible) {
        // Forwards the adapter's visibility change for the price alert list item to the price
        // alert presenter.
        mPriceAlertPresenter.onBindedListItemVisibilityChange(visible);
    }

    /*
     * IPriceAlertListItemScrollingListener
     */
    @Override
    public void onScrollingTop() {
        // Scrolling to the top slides the price alert banner away at once.
        hidePriceAlertBanner(false);
    }

    /**
     * A delayed call retries 100 later without the delay. The banner slides out only when it is
     * showing and the tray is closed. It is set gone at once while the animation plays, and the
     * list's bottom padding is dropped.
     */
    @Override
    public void hidePriceAlertBanner(boolean delayed) {
        if (delayed) {
            mPriceAlertBannerContainer.postDelayed(() -> hidePriceAlertBanner(false), 100);
            return;
        }

        // Ensure price alert dialog is hidden before pushing it out once scrolling again
        if (mPriceAlertBannerContainer.getVisibility() != View.GONE && mPriceAlertDialogContainer.getVisibility() != View.VISIBLE) {
            Animation slide_out_to_bottom_linear = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.slide_out_to_bottom_linear);
            mTabLayout.bringToFront();
            mPriceAlertBannerContainer.startAnimation(slide_out_to_bottom_linear);
            mPriceAlertBannerContainer.setVisibility(View.GONE);
            mAdapter.updateRecyclerViewPaddingBottom(false);
        }
    }

    /**
     * Ignored once the activity is gone or the fragment is detached. Otherwise it mirrors
     * hidePriceAlertBanner: the banner slides in only when hidden and with the tray closed, and
     * the list gains bottom padding.
     */
    @Override
    public void showPriceAlertBanner(boolean delayed) {
        if (getActivity() == null || isDetached()) {
            return;
        }

        if (delayed) {
            mPriceAlertBannerContainer.postDelayed(() -> showPriceAlertBanner(false), 100);
            return;
        }

        // Ensure price alert dialog is hidden before pushing it out once scrolling
        if (mPriceAlertDialogContainer.getVisibility() != View.VISIBLE && mPriceAlertBannerContainer.getVisibility() != View.VISIBLE) {
            mPriceAlertBannerContainer.setVisibility(View.VISIBLE);
            Animation slide_in_from_bottom_linear = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.slide_in_from_bottom_linear);
            mPriceAlertBannerContainer.startAnimation(slide_in_from_bottom_linear);
            mAdapter.updateRecyclerViewPaddingBottom(true);
        }

    }

    /**
     * Creates the page adapter with the dates and listeners and attaches it to the pager at the
     * presenter's position, without animation. It then wires page changes; the tab strip follows
     * the pager.
     */
    @Override
    public void initView(HotelMixedResultPage page,
                         Date checkInDate,
                         Date checkOutDate,
                         Set<Long> hoodIdList,
                         IViewDidAppearListener didAppearListener,
                         ISponsoredAdViewDidAppearListener sponsoredDidAppearListener) {

        mAdapter = new HotelMixedResultsPageAdapter(mController,
                mDataLayer,
                mTrackingHelper, mPresenter,
                (IHwActivityHelper) mActivityHelper,
                mImageLoader,
                checkInDate,
                checkOutDate,
                didAppearListener,
                this,
                sponsoredDidAppearListener);

        // The sliding layout is told when the first list item becomes visible.
        mAdapter.setOnFirstItemVisibleListener(mSlidingLayout);
        mPager.setAdapter(mAdapter);
        mPager.setCurrentPosition(
                mPresenter.convertPagePosition(page),
                false);

        mPager.setPageChangedListener(new CustomMixedModeViewPager.PageChangeListener() {

            // On selection it updates the app mode, result tracking, the price alert page and the
            // education check. Tab tracking runs unless this is a modify search, then the
            // presenter is notified and showPage redraws with flag 2. The app state is read before
            // setAppMode, so tab tracking uses the state from before the change.
            @Override
            public void onPageSelected(int position) {

                if (mPresenter != null && getActivity() != null) {
                    String omnitureAppState = getOmnitureAppState();

                    HotelMixedResultPage page = mPresenter.convertPagePosition(position);
                    setAppMode(page);
                    leanplumResultsTracking(page);
                    mPriceAlertPresenter.onPage(mPresenter.convertPagePosition(position));
                    showEducationalIfNecessary(page);
                    if (!mModifySearch) {
                        onSlidingTabPageChanged(position, omnitureAppState);
                    }

                    mPresenter.pageChanged(page, true);
                    showPage(page, hoodIdList, 2);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Do nothing
            }

            // Once the adapter is gone, the pager's queries fall back to no view, scrolled up, not
            // scrolling, or nothing.
            @Override
            public View getPageView(int position) {
                if (mAdapter != null) {
                    return mAdapter.getView(position);
                }
                return null;
            }

            @Override
            public boolean isListViewScrolledUp(int position) {
                if (mAdapter != null) {
                    return mAdapter.isListViewScrolledUp(position);
                }
                return true;
            }

            @Override
            public boolean isListViewScrolling(int position) {
                if (mAdapter != null) {
                    return mAdapter.isListViewScrolling(position);
                }
                return false;
            }

            @Override
            public void enableSelection(int position, boolean enable) {
                if (null != mAdapter) {
                    mAdapter.enableSelection(position, enable);
                }
            }
        });
        mTabs.setView(mPager);
    }

    /**
     * With a saved email, the prompt names it and the field is hidden. Otherwise the field shows,
     * filled with savedEmail.
     */
    @Override
    public void populatePersistedPriceAlertEmail(boolean hasSavedEmail, String savedEmail) {
        if (hasSavedEmail) {
            mPriceAlertEnterEmail.setText(String.format(getString(R.string.price_alert_email_me_text), savedEmail));
            mEmailEditText.setVisibility(View.GONE);
        } else {
            mPriceAlertEnterEmail.setText(getString(R.string.price_alert_enter_your_email_text));
            mEmailEditText.setVisibility(View.VISIBLE);
            mEmailEditText.setText(savedEmail);
        }
    }

    /**
     * Fills the tray for a search and wires its buttons. When both dates are present, each is
     * formatted with month_day_format and the two are joined by " - ". That range also follows the
     * destination in the text saved with a submission.
     */
    @Override
    public void initPriceAlertViews(String destinationText, Date checkInDate, Date checkOutDate, boolean hasSavedEmail, String savedEmail) {
        String formattedDate = "";
        String formattedDestination = destinationText;
        if (checkInDate != null && checkOutDate != null) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(DateTimeFormatUtils.getFormattedDate(checkInDate, getString(R.string.month_day_format)));
            ssb.append(" - ");
            ssb.append(DateTimeFormatUtils.getFormattedDate(checkOutDate, getString(R.string.month_day_format)));
            formattedDate = ssb.toString();
            formattedDestination = destinationText + " " + ssb.toString();
        }
        // The scroll listeners are reset and the opaque page is allowed price alerts before the
        // presenter is set up for the collapsed state.
        mAdapter.resetScrollingListeners();
        mAdapter.setPriceAlertEnabledForOpaquePage(true);
        mPriceAlertPresenter.initPriceAlertSetting(mSlidingLayout.isCollapsed());

        TextView priceAlertDestinationText = (TextView) mPriceAlertDialogContainer.findViewById(R.id.price_alert_destination_text);

        TextView priceAlertDateText = (TextView) mPriceAlertDialogContainer.findViewById(R.id.price_alert_date_text);
        priceAlertDestinationText.setText(destinationText);
        priceAlertDateText.setText(formattedDate);

        mPriceAlertEmailFormView = (View) mPriceAlertDialogContainer.findViewById(R.id.price_alert_email_form);

        mPriceAlertEmailFormView.setOnTouchListener(new HwOnSwipeDownTouchListener(getActivity()) {
            @Override
            public void onSwipeDown() {
                mPriceAlertTrayCollapseClickListener.collapse();
            }
        });

        mPriceAlertConfirmationView = (View) mPriceAlertDialogContainer.findViewById(R.id.price_alert_confirmation);

        mPriceAlertEnterEmail = (TextView) mPriceAlertDialogContainer.findViewById(R.id.price_alert_enter_email);
        mEmailEditText = (HwTextInputLayout) mPriceAlertDialogContainer.findViewById(R.id.price_alert_email_edit_text);
        TextView priceAlertConfirmationMessage = (TextView) mPriceAlertDialogContainer.findViewById(R.id.price_alert_confirmation_message);

        // Unlike populatePersistedPriceAlertEmail, this also needs a non-null address before
        // hiding the field. The presenter is then asked for the stored address.
        if (hasSavedEmail && savedEmail != null) {
            mPriceAlertEnterEmail.setText(String.format(getString(R.string.price_alert_email_me_text), savedEmail));
            mEmailEditText.setVisibility(View.GONE);
        } else {
            mPriceAlertEnterEmail.setText(getString(R.string.price_alert_enter_your_email_text));
            mEmailEditText.setVisibility(View.VISIBLE);
        }
        mPresenter.requestPersistedPriceAlertEmail();

        String priceAlertSubmissionText = formattedDestination;

        Button priceAlertSubmitButton = (Button) mPriceAlertDialogContainer.findViewById(R.id.price_alert_submit_email_button);
        // On submit, with no valid typed address and no saved one, it returns early, tracking the
        // empty-field case. A saved address is used as it is; otherwise the typed text is used.
        // The presenter sends and saves it, the form gives way to the confirmation, tabs accept
        // touches again and the keyboard hides. hasSavedEmail and savedEmail are the values
        // captured when the button was wired.
        priceAlertSubmitButton.setOnClickListener(v -> {
            if (!shouldAllowClickEvent()) {
                return;
            }
            if (!mEmailEditText.isValid() && (!hasSavedEmail || savedEmail == null)) {
                if (mEmailEditText.getEditText() != null && (mEmailEditText.getEditText().getText() == null || mEmailEditText.getEditText().getText().toString().isEmpty())) {
                    trackEvar12ForPriceAlert(":priceAlertsTray-GuestEmptyEmail");
                }
                return;
            }

            if (hasSavedEmail && savedEmail != null) {
                mEmailAddressForPriceAlert = savedEmail;
                trackEvar12ForPriceAlert(":priceAlertsTray-existingEmailSubmit");

            } else {
                mEmailAddressForPriceAlert = mEmailEditText.getEditText().getText().toString();
                trackEvar12ForPriceAlert(":priceAlertsTray-NewEmailSubmitSuccess");
            }

            mPresenter.sendPriceAlertRequest(mEmailAddressForPriceAlert);
            mPresenter.savePriceAlertSubmision(priceAlertSubmissionText);

            mPriceAlertEmailFormView.setVisibility(View.GONE);
            mPriceAlertPresenter.onPriceAlertDone();

            // The confirmation text naming the address appears only for a newly typed address.
            if (hasSavedEmail && savedEmail != null) {
                priceAlertConfirmationMessage.setVisibility(View.GONE);
            } else {
                priceAlertConfirmationMessage.setVisibility(View.VISIBLE);
                priceAlertConfirmationMessage.setText(String.format(getString(R.string.price_alert_confirmation_message_text), mEmailAddressForPriceAlert));
            }

            mPriceAlertConfirmationView.setVisibility(View.VISIBLE);
            mTabs.enableDisableTouchListener(true);
            hideKeyboard();
        });

        Button okButton = (Button) mPriceAlertDialogContainer.findViewById(R.id.price_alert_ok_button);
        // OK closes the tray and the banner and resets the form for the next open. It restores the
        // buttons and tracks the saved alert.
        okButton.setOnClickListener(v -> {
            if (!shouldAllowClickEvent()) {
                return;
            }
            mPriceAlertPresenter.onPriceAlertDone();

            mTabLayout.setVisibility(View.VISIBLE);
            mTabdivider.setVisibility(View.VISIBLE);

            mPriceAlertDialogContainer.setVisibility(View.GONE);
            mPriceAlertBannerContainer.setVisibility(View.GONE);
            mPriceAlertEmailFormView.setVisibility(View.VISIBLE);
            mEmailEditText.setText("");
            mPriceAlertConfirmationView.setVisibility(View.GONE);
            mPriceAlertBannerEmailCopy.setVisibility(View.VISIBLE);
            mPriceAlertBannerChevron.setVisibility(View.VISIBLE);
            mPriceAlertBannerTopDropShadow.setVisibility(View.VISIBLE);

            onPriceAlertGone();

            trackEvar12ForPriceAlert(":priceAlertsTray-alertSaved-OK");
        });
    }

    /**
     * Re-runs initPriceAlertViews with the destination already shown and no dates. The date line
     * becomes empty, and the submission text is the destination alone.
     */
    public void reInitPriceAlertModule(boolean hasSavedEmail, String savedEmail) {
        TextView priceAlertDestinationText = (TextView) mPriceAlertDialogContainer.findViewById(R.id.price_alert_destination_text);
        String destinationText = priceAlertDestinationText.getText().toString();
        initPriceAlertViews(destinationText, null, null, hasSavedEmail, savedEmail);
    }

    /*
    * IHotelMixedResultsView
    * */
    @Override
    public void initSlidingLayout() {
        // Leaves loading for the results. It unblocks the option menu, hides the loaders, shows
        // the pager and reattaches toolbar clicks. The UGG and POI buttons show when the panel is
        // not expanded, and sliding and tabs are enabled again.
        if (mSlidingLayout != null) {
            ((HwFragmentActivity) getActivity()).blockOptionMenuByInLineProgress(false);
            mLoadingLayerContainer.setVisibility(View.GONE);
            mLoadingLayer.setVisibility(View.GONE);
            mPager.setVisibility(View.VISIBLE);
            mFullPageLoadingLayer.setVisibility(View.GONE);
            setToolbarClickListener();
            showUggButtonIfNotExpanded();
            if (mSlidingLayout.getState() != SlideState.EXPANDED) {
                showAddPoiButton();
            }
            enableSlidingAndTabs();
        }
    }

    /*
     * IHotelMixedResultsView
     */
    @Override
    public void expandSlidingLayout() {
        // An offset of 0.0 moves the panel to its fully expanded position.
        if (mSlidingLayout != null) {
            mSlidingLayout.expandPane(0.0f);
        }
    }

    /**
     * A toolbar tap starts a modify search only while the data layer is not busy, and drops any
     * loaded favorite. The favorites listener is attached only when the favorites feature is on.
     */
    private void setToolbarClickListener() {
        // Update the floating toolbar
        mFloatingToolbar.setOnClickListener(v -> {
            if (getActivity() == null) {
                return;
            }

            if (!shouldAllowClickEvent()) {
                return;
            }
            if (!mDataLayer.isBusy()) {
                mPresenter.modifySearchClicked();
                mFloatingToolbar.setFavoritesChecked(false);
                mDataLayer.getHotelSearchModelDataObject().setFavoriteSearchId(null);
            }
        });
        if (LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES) {
            setFavoritesClickListener();
        }
    }

    /**
     * Favorites toggle handler. It returns false when there is no activity or clicks are blocked,
     * and true once handled. Checking animates the flag, tracks, saves the search, and shows the
     * success toast without waiting for the save result. Unchecking asks for confirmation first.
     */
    private void setFavoritesClickListener() {
        // Update the floating toolbar favorites button listener
        mFloatingToolbar.setFavoritesOnClickListener((v, checked) -> {
            if (getActivity() == null) {
                return false;
            }

            if (!shouldAllowClickEvent()) {
                return false;
            }

            if (checked) {
                showFavoritesFlagAnimation((ImageButton) v);
                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":top-nav:bookmark:save-search");
                mTrackingHelper.trackLink(getActivity());
                mTrackingHelper.clearVars(getActivity());
                // A non-empty hash from the save updates the customer profile and clears the
                // customer cache. A failure unchecks the toggle and shows the warning.
                mController.saveFavorite(mDataLayer.getHotelSearchModelDataObject().getSearchId(), new IRestApiObserver.FavoritesListener() {
                    @Override
                    public void onSuccess(String hashId) {
                        if (hashId != null && !hashId.isEmpty()) {
                            mCustomerProfile.updateCustomerProfileHashID(hashId);
                            mCustomerProfile.setProfileUpdated(true);
                            mCustomerCache.clearCache();
                        }
                    }

                    @Override
                    public void onError(ResultError error) {
                        mFloatingToolbar.setFavoritesChecked(false);
                        setUpFavoriteError(mToastContainer);
                    }
                });
                setUpSaveFavoriteSearch(mToastContainer, new OnHwFloatingNotificationDismissedListener() {
                    @Override
                    public void onDismissed(int dismissedBy) {
                        // The toast's button dismisses it and opens the favorites screen, provided
                        // the activity is still present and clicks are allowed.
                        if (dismissedBy == HwNotificationManager.DISMISSED_BY_BUTTON_CLICK) {
                            dismissFavoritesNotification();
                            if (getActivity() == null || !shouldAllowClickEvent()) {
                                return;
                            }
                            ((HwFragmentActivity) getActivity()).launchFavorites();
                        }
                    }
                });
            } else {
                dismissFavoritesNotification();
                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":top-nav:bookmark:save-search:unfavorite");
                mTrackingHelper.trackLink(getActivity());
                mTrackingHelper.clearVars(getActivity());
                // Confirmation dialog. Positive deletes the loaded favorite, and on failure
                // re-checks the toggle with the flag animation and a warning. Cancel re-checks the
                // toggle at once.
                HwAlertDialogFragment.newInstance(getActivity(),
                        R.string.remove_search_dialog_title,
                        getString(R.string.remove_search_from_favorites_message),
                        getString(R.string.remove),
                        getString(R.string.cancel),
                        new OnHwAlertDialogFragmentDismissedListener() {
                            @Override
                            public void onDismissed(int dismissedBy) {
                                if (dismissedBy == HwAlertDialogFragment.DISMISSED_BY_POSITIVE) {
                                    if (mController == null) {
                                        return;
                                    }
                                    mController.deleteFavorite(mDataLayer.getHotelSearchModelDataObject().getFavoriteSearchId(), new IRestApiObserver.FavoritesListener() {
                                        @Override
                                        public void onSuccess(String hashId) {
                                            if (hashId != null && !hashId.isEmpty()) {
                                                mCustomerProfile.updateCustomerProfileHashID(hashId);
                                                mCustomerProfile.setProfileUpdated(true);
                                                mCustomerCache.clearCache();
                                            }
                                        }

                                        @Override
                                        public void onError(ResultError error) {
                                            showFavoritesFlagAnimation(mFloatingToolbar.getFavoritesButton());
                                            mFloatingToolbar.setFavoritesChecked(true);
                                            setUpFavoriteError(mToastContainer);
                                        }
                                    });
                                } else {
                                    // restore the favorite state when the removal is cancelled
                                    showFavoritesFlagAnimation((ImageButton) v);
                                    mFloatingToolbar.setFavoritesChecked(true);
                                }
                            }
                        }).show(getActivity().getSupportFragmentManager(), "dialog");

                // Tracks the confirmation screen as its own app state on the hotel channel.
                mTrackingHelper.setAppState(getActivity(), "unsave-current-searches-are-you-sure-delete");
                mTrackingHelper.setProp(getActivity(), 4, "result");
                mTrackingHelper.setChannel(getActivity(), "hotel");
                mTrackingHelper.track(getActivity());
                mTrackingHelper.clearVars(getActivity());
            }

            return true;
        });
    }

    /**
     * Full return to interactive results. Tabs and filter go to full alpha and are enabled, and
     * sliding is enabled only with Play services. The drawer state and snap flags are reset, and
     * map and tab interaction are turned on.
     */
    private void enableSlidingAndTabs() {

        mTabs.setAlpha(1f);
        mTabFilter.setAlpha(1f);

        mTabFilter.setEnabled(true);
        mTabLayout.setEnabled(true);

        if (mTabs.getTabsContainer() != null) {
            HwViewUtils.enableDisableViews((ViewGroup) mTabs.getTabsContainer(), true);
        }

        if (mIsGooglePlayServicesAvailable) {
            mSlidingLayout.setSlidingEnabled(true);
        }
        setSlidingDrawerState();
        initSlidingDrawerTrackingFlags();
        mMapPresenter.enableMapInteraction(true);
        enableTabInteraction(true);
    }


    @Override
    public boolean isSlidingPanelCollapsed() {
        return mSlidingLayout.getState() == SlideState.COLLAPSED;
    }

    /**
     * Implements {@link IHotelMixedResultsView#initToolbar(String, Date, Date, boolean)}.
     */
    @Override
    public void initToolbar(String searchTerm, Date checkInDate, Date checkOutDate, boolean showFilter) {
        // Shows the search image and up navigation, and keeps the panel's toolbar height equal to
        // the toolbar's final height as it resizes. The title is the search term with a date
        // range; post-midnight bookings show the now text instead of the check-in date.
        mFloatingToolbar.showSearchImage(true);
        mFloatingToolbar.displayHomeAsUp(getAppCompatActivity().getSupportActionBar(), 0);
        mFloatingToolbar.setFloatingTransitionCallback(new IFloatingToolbarCallback() {
            @Override
            public void onSizeChanged(final int scrollY, final int finalHeight, final int hotelCurrentHeaderHeight, final int percentLeft) {
                if (mSlidingLayout != null && mSlidingLayout.getToolbarHeight() != finalHeight) {
                    mSlidingLayout.setToolbarHeight(finalHeight);
                }
            }
        });
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (mDataLayer.isPostMidnightBooking()) {
            ssb.append(getString(R.string.now_text));
        } else {
            ssb.append(DateTimeFormatUtils.getFormattedDate(checkInDate, getString(R.string.week_month_day_format)));
        }
        ssb.append(" - ");
        ssb.append(DateTimeFormatUtils.getFormattedDate(checkOutDate, getString(R.string.week_month_day_format)));
        mFloatingToolbar.setToolbarTitle(searchTerm, ssb.toString());
        // The options menu visibility follows showFilter.
        if (showFilter) {
            setMenuVisibility(true);
        } else {
            setMenuVisibility(false);
        }

        // Update according to sliding layout state
        updateToolBarWithSlidingLayout();
    }

    /**
     * Expanded uses the fixed toolbar at the minimum header scale. Collapsed uses the floating
     * toolbar at full scale, and any other state uses it at the minimum scale. Each branch
     * refreshes the header text.
     */
    private void updateToolBarWithSlidingLayout() {
        if (mSlidingLayout.isExpanded()) {
            this.showFixedToolbar(mSlidingLayout.getDragHeaderMinScale(), true);
            this.updateSlideableHeader();
        } else if (mSlidingLayout.isCollapsed()) {
            this.showFloatingToolBar(1.0f, true);
            this.updateSlideableHeader();
        } else {
            this.showFloatingToolBar(mSlidingLayout.getDragHeaderMinScale(), true);
            this.updateSlideableHeader();
        }
    }

    /**
     * Implements {@link IHotelMixedResultsView#neighborhoodTagsDisplayed(View)}.
     */
    @Override
    public void neighborhoodTagsDisplayed(View view) {
        // Registers the teaser tag view with the panel, or null to clear it.
        mSlidingLayout.setNeighborHoodTagsView(view);
    }

    /**
     * Implements {@link IHotelMixedResultsView#neighborhoodTagsScrolling()}.
     */
    @Override
    public boolean neighborhoodTagsScrolling() {
        return mSlidingLayout.isTagsScrolling();
    }

    /**
     * Sets the flags again, so the next snap to each position reports once more.
     */
    private void initSlidingDrawerTrackingFlags() {
        mIsDrawerSnapTopTracked = true;
        mIsDrawerSnapMiddleTracked = true;
        mIsDrawerSnapBottomTracked = true;
    }

    /**
     * Position 0 is tracked as the hot-rates tab and any other position as standard-rates.
     */
    private void onSlidingTabPageChanged(int position, String omnitureAppState) {
        if (position == 0) {
            mMapPresenter.trackMapTapOmniture(omnitureAppState + ":bottomnav:hot-rates");
        } else {
            mMapPresenter.trackMapTapOmniture(omnitureAppState +
                    ":bottomnav:standard-rates");
        }
    }

    /**
     * Implements {@link IHotelMixedResultsView#trackEvar12ForPriceAlert(String)}.
     */
    @Override
    public void trackEvar12ForPriceAlert(String eventType) {
        // Sets the app state, then tracks variable 12 as the app state followed by the event
        // suffix with a link call, and clears the variables.
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + eventType);
        mTrackingHelper.trackLink(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    /**
     * Shows the sign-in tooltip under the toolbar's overflow icon. The listener retries on each
     * layout until the icon has a positive screen position. It then marks the tooltip as shown on
     * the controller and removes itself. If a feature discovery overlay is up, nothing appears,
     * although the tooltip stays marked as shown.
     */
    @Override
    public void showMODSignInToolTip() {
        final ViewGroup v = (ViewGroup) getActivity().getWindow().getDecorView();
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // With the controller gone, the listener removes itself and stops.
                if (mController == null) {
                    v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
                if (mController != null && mPresenter != null && mFloatingToolbar != null && mFloatingToolbar.getOverflowIconView() != null) {
                    int[] location = new int[2];
                    mFloatingToolbar.getOverflowIconView().getLocationOnScreen(location);

                    if (location[0] > 0 && location[1] > 0) {
                        mController.setIsModSignInToolTipShown(true);
                    } else {
                        return;
                    }
                } else {
                    return;
                }

                v.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int[] location = new int[2];
                mFloatingToolbar.getOverflowIconView().getLocationOnScreen(location);

                // The popup's anchor point is the icon's left edge and bottom: an icon at (980,
                // 60) with height 48 gives (980, 108).
                int xPos = location[0];
                int yPos = location[1] + mFloatingToolbar.getOverflowIconView().getMeasuredHeight();

                if (mIsFeatureDiscoveryAnimShown) { // If feature discovery animation is visible, don't show this logic
                    return;
                }

                mToolTipPopup = new HwToolTipPopup(getContext());
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View view = inflater.inflate(R.layout.mod_sign_in_tool_tip, null);

                ((HwButton) view.findViewById(R.id.toolTipSignIn)).setOnClickListener(view1 -> {
                    if (shouldAllowClickEvent()) {
                        onToolTipSignInClicked(view1);
                    }
                });
                mToolTipPopup.show(v, view, xPos, yPos);
            }

            // The sign-in click notifies the presenter, dismisses the popup and tracks the app
            // state plus ".tooltip.sign-in".
            private void onToolTipSignInClicked(View view) {
                mPresenter.modToolTipSignInClicked();
                if (mToolTipPopup != null) {
                    mToolTipPopup.dismiss();
                    mToolTipPopup = null;
                }

                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ".tooltip.sign-in");
                mTrackingHelper.trackLink(getActivity());
                mTrackingHelper.clearVars(getActivity());
            }
        });
    }

    /**
     * For the mixed page, reports the Results state and a track event with product, type and login
     * status. It does so once, until onResume clears the flag.
     */
    private void leanplumResultsTracking(HotelMixedResultPage page) {

        if (page == HotelMixedResultPage.MIXED_PAGE) {
            if (!mLeanplumMixedAlreadyTrackFlag) {
                mHwLeanplum.advanceTo("Results");
                Map<String, String> results = new HashMap<>();
                results.put("Product", "hotel");
                results.put("Type", "mixed");
                results.put("Login",
                        mCustomerProfile.isUserLoggedIn(getActivity()) ?
                                "loggedIn" :
                                "loggedOut");
                mHwLeanplum.track("Results", results);
                mLeanplumMixedAlreadyTrackFlag = true;
            }
        }
    }

    /**
     * Builds the comma-separated sort and filter state for tracking. Take sort value S, minimum
     * star 3 and no hood, with ENABLE_EXPEDIA_GUEST_RATINGS off and zero recommended. Add both
     * opaque and retail types, no amenities, no name filter, the initial price and a negative
     * getMinTripAdvisorRating. The result is then
     * S,f-star-3,f-hood-all,f-recommend-all,rate-type-all,f-amenity-all,f-name-all,f-price-off.
     */
    @Override
    public String buildSortFilterStateOmnitureString() {
        StringBuilder stateString = new StringBuilder();

        try {
            // sort option
            // filter options : amenities, name, star rating, price, neighborhood, solution type
            HotelSolutionComparator.HotelViewSortOptions sortOption = mDataLayer.getSortOption();
            HotelMixedResultPage currentPage = getCurrentPage();

            // states
            int egr = 0;
            int starRating = 0;
            int recommended = 0;
            int solutionType = 0;
            String hoodFilter = "";
            String sortStateString = "";
            Set<Amenity> amenityList = null;
            FilterModel model = null;

            // Filter values are read only for the mixed page; other pages keep zeros and empty
            // values.
            if (currentPage == HotelMixedResultPage.MIXED_PAGE) {
                model = mPresenter.getMixedFilterModel();
                starRating = (int) model.getMinStarRating();
                // The guest rating is scaled by ten and truncated, so 4.5 becomes 45 and 4.25
                // becomes 42.
                egr = (int) (model.getMinExpediaGuestRating() * 10);
                recommended = (int) model.getMinAverageRecommended();
                hoodFilter = model.getHoodIdList().size() > 0 ?
                        "f-hood-selected" :
                        "f-hood-all";

                // amenities
                amenityList = model.getAmenityList();

                // solution type : opaque vs retail
                Set<HotelSolution.SolutionType> solutionTypes = model.getSolutionTypeList();
                // solutionType works as a bit set: 1 for opaque and 2 for any retail-like type.
                // Both give 3, which falls through to rate-type-all.
                if (solutionTypes.contains(HotelSolution.SolutionType.OPAQUE)) {
                    solutionType = 1;
                }
                for (HotelSolution.SolutionType type : new HotelSolution.SolutionType[]{HotelSolution.SolutionType.RETAIL,
                        HotelSolution.SolutionType.EXPEDIA_RATE, HotelSolution.SolutionType.MEMBER_ONLY_RETAIL_RATE}) {
                    if (solutionTypes.contains(type)) {
                        solutionType = solutionType | 2;
                        break;
                    }
                }
            }


            String filterStarRating = "all";
            // Star minimums of 0 and 1 are both reported as all.
            if (starRating > 1) {
                filterStarRating = String.valueOf(starRating);
            }
            filterStarRating = "f-star-" + filterStarRating;


            String filterRecommendation = "all";
            if (recommended > 0) {
                filterRecommendation = String.valueOf(recommended);
            }
            filterRecommendation = "f-recommend-" + filterRecommendation;

            // The name filter state comes from the mixed filter model whatever the page.
            String filterText = mPresenter.getMixedFilterModel().getFilterText();

            String filterEgr = "all";
            if (egr > 0) {
                filterEgr = String.valueOf(egr);
            }

            filterEgr = "f-egr-" + filterEgr;

            String solutionTypeFilterString = "rate-type-all"; // Default to all state
            if (solutionType == 1) {
                solutionTypeFilterString = "rate-type-opaque";
            } else if (solutionType == 2) {
                solutionTypeFilterString = "rate-type-retail";

            }

            String nameFilterString = filterText == null || filterText.isEmpty() ? "f-name-all" :
                    "f-name-selected";


            // build omniture string
            stateString.append(sortOption != null ? sortOption.getOmnitureValue() : sortStateString);
            stateString.append(",");
            stateString.append(filterStarRating);
            stateString.append(",");
            stateString.append(hoodFilter);
            stateString.append(",");


            // ENABLE_EXPEDIA_GUEST_RATINGS chooses between the guest-rating entry and the
            // recommendation entry; only one of them is appended.
            if (LeanPlumVariables.ENABLE_EXPEDIA_GUEST_RATINGS) {
                stateString.append(filterEgr);
                stateString.append(",");
            } else {
                stateString.append(filterRecommendation);
                stateString.append(",");
            }

            if (currentPage == HotelMixedResultPage.MIXED_PAGE) {
                stateString.append(solutionTypeFilterString);
                stateString.append(",");
            }

            // The amenity and name entries are appended only when a model supplied an amenity set.
            // Each amenity name is lower-cased and its whitespace runs become hyphens, so "Free
            // Wifi" becomes f-amenity-free-wifi.
            if (amenityList != null) {
                Iterator<Amenity> iterator = amenityList.iterator();
                StringBuilder amenitiesItem = new StringBuilder();

                if (!iterator.hasNext()) {
                    amenitiesItem.append("f-amenity-all");
                    amenitiesItem.append(",");
                } else {
                    while (iterator.hasNext()) {
                        Amenity item = iterator.next();
                        String name = item.getName().toLowerCase(Locale.getDefault()).replaceAll("\\s+", "-");
                        amenitiesItem.append("f-amenity-");
                        amenitiesItem.append(name);
                        amenitiesItem.append(",");
                    }
                }

                stateString.append(amenitiesItem.toString());
                stateString.append(nameFilterString);
            }

            // Price reports off only when both bounds equal their initial values; without a model
            // it reports on.
            if (model != null && model.getMinPrice() == model.getInitMinPrice() && model.getMaxPrice() == model.getInitMaxPrice()) {
                stateString.append(",");
                stateString.append("f-price-off");
            } else {
                stateString.append(",");
                stateString.append("f-price-on");
            }

            //TripAdvisor filtering
            if (model != null && model.getMinTripAdvisorRating() >= 0F) {
                // Thresholds with a small tolerance: 4.5 gives 4.5+, 4.0 gives 4+, 3.5 gives 3.5+,
                // and any lower non-negative value gives all. The enclosing check adds nothing for
                // a negative minimum.
                if (model.getMinTripAdvisorRating() > 4.49F) {
                    stateString.append(",");
                    stateString.append("f-tripAdvisor-minRating-4.5+");
                } else if (model.getMinTripAdvisorRating() > 3.99F) {
                    stateString.append(",");
                    stateString.append("f-tripAdvisor-minRating-4+");
                } else if (model.getMinTripAdvisorRating() > 3.49F) {
                    stateString.append(",");
                    stateString.append("f-tripAdvisor-minRating-3.5+");
                } else {
                    stateString.append(",");
                    stateString.append("f-tripAdvisor-all");
                }
            }
        } catch (NullPointerException e) {
            // A null anywhere stops the build; the text appended so far is returned and the
            // message is logged.
            Logger.e(TAG, e.getMessage());
        }
        return stateString.toString();
    }

    @Override
    public void setNeighborhoodMap(Map<Long, Neighborhood> neighborhoodMap) {
        mAdapter.setNeighborhoodMap(neighborhoodMap);
    }

    @Override
    public void updateMixedList(List<HotelSolution> solutionList, Date checkInDate, Date checkOutDate, boolean resetMap, SearchResultModel.SortOrder sortOrder) {
        // Sponsored hotels are rearranged in the list before the chips and the adapter see it.
        rearrangeSponsoredSolutions(solutionList);
        updateExposedFilters();
        mAdapter.updateMixedList(solutionList, checkInDate, checkOutDate, resetMap, sortOrder);
    }

    /**
     * Rearranges the solution list of the sponsored ads to the right place.
     *
     * @param solutionList
     */
    private void rearrangeSponsoredSolutions(List<HotelSolution> solutionList) {
        // Pulls sponsored hotels out of the list in place, sorts them by original rank in
        // ascending order, and lets the data layer insert them back. Ranks 5 and 2 come out as 2,
        // then 5.
        List<HotelSolution> sponsoredSolutionList = new ArrayList<>();

        // Find sponsored hotels and remove them from "solutionList".
        Iterator<HotelSolution> hotelSolutionIterator = solutionList.iterator();
        if (hotelSolutionIterator != null) {
            while (hotelSolutionIterator.hasNext()) {
                HotelSolution hotelSolution = hotelSolutionIterator.next();
                if (hotelSolution.getSponsoredSolution() != null) {
                    sponsoredSolutionList.add(hotelSolution);
                    hotelSolutionIterator.remove();
                }
            }
        }

        // Sort the sponsored hotels by their rank.
        Collections.sort(sponsoredSolutionList, new Comparator<HotelSolution>() {
            @Override
            public int compare(HotelSolution hotelSolutionA, HotelSolution hotelSolutionB) {
                // Comparator that subtracts one rank from the other; every sponsored solution must
                // be a SponsoredListing for the cast to succeed.
                return ((SponsoredListing) hotelSolutionA.getSponsoredSolution()).getOriginalRank()
                        - ((SponsoredListing) hotelSolutionB.getSponsoredSolution()).getOriginalRank();
            }
        });

        // insert sponsored hotels in the right place.
        mDataLayer.insertSponsoredAdsIntoOriginalList(solutionList, sponsoredSolutionList);
    }

    @Override
    public void setHotelImageCache(MemoryLruImageCache imageCache) {
        mAdapter.setHotelImageCache(imageCache);
    }

    @Override
    public Rect calculateMapViewAnchoredRect() {
        // Visible map area above the anchored panel. The top is the toolbar height plus twice the
        // floating margin. The bottom is the anchored top offset plus the toolbar height. A
        // toolbar of 150, a margin of 16 and an offset of 800 give top 182 and bottom 950. A
        // bottom of 0, or one equal to the top, falls back to the layout's bottom.
        Rect globalVisibleRect = new Rect();
        // Top is below the toolbar and its floating margins
        globalVisibleRect.top = mSlidingLayout.getToolbarHeight() + (mFloatingMargin * 2);

        // Left is display start of sliding panel
        globalVisibleRect.left = mSlidingLayout.getLeft();

        // Right is ending edge of sliding layout
        globalVisibleRect.right = mSlidingLayout.getRight();

        // Bottom is the top edge of the anchored panel
        globalVisibleRect.bottom = mSlidingLayout.getTopOffsetWhenAnchored() + mSlidingLayout.getToolbarHeight();

        if (globalVisibleRect.bottom == 0 || globalVisibleRect.bottom == globalVisibleRect.top) {
            globalVisibleRect.bottom = mSlidingLayout.getBottom();
        }

        return globalVisibleRect;
    }

    @Override
    public Rect calculateMapViewCollapsedRect(boolean isWithinDynamicSearchThreshold) {
        // Map area with the panel collapsed. Within the dynamic search threshold the bottom is the
        // fragment view's bottom; otherwise it is the panel's slide range. A bottom of 0, or one
        // equal to the top, falls back to the view's bottom.
        Rect globalVisibleRect = new Rect();
        if (isWithinDynamicSearchThreshold) {
            globalVisibleRect.top = mSlidingLayout.getToolbarHeight() + (mFloatingMargin * 2);
            globalVisibleRect.left = mSlidingLayout.getLeft();
            globalVisibleRect.right = mSlidingLayout.getRight();
            globalVisibleRect.bottom = getView().getBottom();
        } else {
            globalVisibleRect.top = mSlidingLayout.getToolbarHeight() + (mFloatingMargin * 2);
            globalVisibleRect.left = mSlidingLayout.getLeft();
            globalVisibleRect.right = mSlidingLayout.getRight();
            globalVisibleRect.bottom = mSlidingLayout.getSlideRange();
        }

        if (globalVisibleRect.bottom == 0 || globalVisibleRect.bottom == globalVisibleRect.top) {
            globalVisibleRect.bottom = getView().getBottom();
        }
        return globalVisibleRect;
    }

    @Override
    public void showSelectedRetailSolution(HotelSolution hotelSolution) {
        // Shows the price selector for a retail hotel and pins the panel under it. Nothing happens
        // without Play services or when the adapter has no view for the hotel.
        if (!mIsGooglePlayServicesAvailable) {
            return;
        }

        View priceSelectedView = mAdapter.getViewForRetailSolution(mPager.getCurrentPosition(), hotelSolution);
        if (priceSelectedView == null) {
            return;
        }
        // hide the slideable header
        mSlideableHeaderLayout.setVisibility(View.INVISIBLE);

        mAdapter.showRetailSolutionContainer(priceSelectedView, hotelSolution, expandedViewHeightPixels -> {
            // The anchor fraction leaves room for the expanded view: a range of 1200 and a view of
            // 400 give (1200 − 400) / 1200 ≈ 0.667. A range of zero or less keeps the old anchor.
            int slideableRange = mSlidingLayout.getSlideRange();
            if (slideableRange > 0) {
                float anchorPoint = slideableRange - expandedViewHeightPixels;
                float slidePercentage = anchorPoint / slideableRange;
                mSlidingLayout.setAnchorPoint(slidePercentage);
            }
            mSlidingLayout.setState(SlideState.ANCHORED);
            mSlidingLayout.expandPaneToDefaultState();

            // Don't allow dragging since sliding panel is anchored under price select view for hotel
            mSlidingLayout.setSlidingEnabled(false);
        });

        mPriceAlertPresenter.hideBannerIfNotHiddenByDrawer(getCurrentPage());
    }

    @Override
    public void hideSelectedRetailSolutionListView() {
        // Undoes showSelectedRetailSolution. The header becomes visible, the anchor goes back to
        // 0.5 and dragging is enabled. The panel re-anchors if it is anchored, and the selector is
        // hidden.
        if (!mIsGooglePlayServicesAvailable) {
            return;
        }
        mSlideableHeaderLayout.setVisibility(View.VISIBLE);

        // reset sliding panel in case it was previously anchored
        mSlidingLayout.setAnchorPoint(0.5f);
        mSlidingLayout.setSlidingEnabled(true);
        if (mSlidingLayout.isAnchored()) {
            mSlidingLayout.expandPaneToDefaultState();
        }
        mAdapter.hideRetailSolutionContainer();
    }

    @Override
    public HotelMixedResultPage getCurrentPage() {
        // Returns MIXED_PAGE whatever the pager position, so every page check in this class takes
        // the mixed branch.
        return HotelMixedResultPage.MIXED_PAGE;
    }

    @Override
    public boolean isModifySearch() {
        return mModifySearch;
    }


    /**
     * Implements {@link IHotelMixedResultsView#showPage(com.fenlario.hotels.results.HotelMixedResultPage, java.util.Set, int)}.
     */
    @Override
    public void showPage(HotelMixedResultPage currentPage, Set<Long> hoodIdList, int showPageFlag) {
        // Moves the pager, shows the tabs, checks education and the unlocked toast, and refreshes
        // the header with the neighborhoods when any are given. Flag 1 hides loading and draws
        // with the third argument true. Flag 0 picks loading by whether data exists and redraws
        // only a dirty map. Any other value, such as 2, always redraws with the last argument
        // true.
        mPager.setCurrentPosition(mPresenter.convertPagePosition(currentPage), false);
        showTabs(true);
        showEducationalIfNecessary(currentPage);
        showUnlockedMODToastIfNecessary();

        if (currentPage == HotelMixedResultPage.MIXED_PAGE) {
            if (hoodIdList != null && hoodIdList.size() > 0) {
                updateSlideableHeader(hoodIdList);
            } else {
                updateSlideableHeader(null);
            }
        }
        if (showPageFlag == 1) {
            hideLoadingLayer();
            mController.attemptToDrawSolutionsOnMap(this, currentPage, true, false);
        } else {
            if (!mDataLayer.hasData()) {
                showLoadingLayer();
            } else {
                hideLoadingLayer();
            }
            if (showPageFlag == 0) {
                if (mMapPresenter.isMapDirty()) {
                    mController.attemptToDrawSolutionsOnMap(this, currentPage, false, showPageFlag == 2);
                }
            } else {
                mController.attemptToDrawSolutionsOnMap(this, currentPage, false, showPageFlag == 2);
            }
        }
    }

    @Override
    public void signIn() {
        ((HwFragmentActivity) getActivity()).launchSigninActivity(true, false);
    }

    /**
     * A configuration change makes the price alert presenter wait for layout before it places the
     * banner.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mPriceAlertPresenter.waitToRender(true);
    }

    /**
     * Lets callers set that wait flag directly.
     */
    public void setWaitForLayoutToRenderPriceAlertBanner(boolean shouldWait) {
        mPriceAlertPresenter.waitToRender(shouldWait);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Registers for back presses, revalidates the drag position, syncs the favorite toggle,
     * reports results tracking once and checks the discount code again, then calls super.
     */
    @Override
    public void onResume() {
        ((HwFragmentActivity) getActivity()).registerBackPressedListener(this);
        mSlidingLayout.validateDragPosition();
        if (LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES) {
            //Check if current search is a loaded search
            String searchId = mDataLayer.getHotelSearchModelDataObject().getFavoriteSearchId();
            mFloatingToolbar.setFavoritesChecked(searchId != null && !searchId.isEmpty());
        }
        mLeanplumMixedAlreadyTrackFlag = false;
        leanplumResultsTracking(getCurrentPage());
        mPresenter.checkDiscountCode();
        super.onResume();
    }

    /**
     * The presenter is told only when present. The adapter is used directly, so this must run
     * while the view exists.
     */
    public void resumeFromBack() {
    	if(mPresenter != null)
    		mPresenter.resumeFromBack();

        mAdapter.refreshPagerView();
    }

    /**
     * Saves the pager's current item under the page key, which onActivityCreated reads back as an
     * ordinal.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mPager != null && outState != null) {
            outState.putInt(RESULTS_MAP_VIEW_CURRENT_PAGE_KEY, mPager.getCurrentItem());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Tears down in this order: presenter, tooltip, the one-shot layout and tag scroll listeners,
     * toolbar callback, adapter, panel and pager listeners, tab strip, and finally the view
     * fields. Methods that use mSlidingLayout, mPager or mTabs must not run after this.
     */
    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.destroy();
        }

        if (mToolTipPopup != null) {
            mToolTipPopup.dismiss();
            mToolTipPopup = null;
        }

        if (getView() != null && mGlobalLayoutListener != null) {
            getView().getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        }

        if (mScrollChangedListener != null && mTagLayout != null) {
            mTagLayout.getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
            mScrollChangedListener = null;
        }

        if (mFloatingToolbar != null) {
            mFloatingToolbar.setFloatingTransitionCallback(null);
        }

        if (mAdapter != null) {
            mAdapter.onDestroy();
            mAdapter = null;
        }
        if (mSlidingLayout != null) {
            mSlidingLayout.setPanelSlideListener(null);
        }
        if (mPager != null) {
            mPager.setPageChangedListener(null);
            mPager.setAdapter(null);
        }
        if (mTabs != null) {
            mTabs.setView(null);
            mTabs.removeAllViews();
        }

        mSlidingLayout = null;
        mPager = null;
        mTabs = null;
        mCheckDrawable = null;

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter field is dropped only here, after onDestroyView has already destroyed the
        // presenter.
        mPresenter = null;
        super.onDestroy();
    }

    @Override
    public void omnitureOnScreenRender() {
    }

    /**
     * Implements {@link IHotelMixedResultsView#omnitureOnScreenRender(com.fenlario.hotels.model.search.HotelSearchModelDataObject, com.fenlario.common.search.dataobjects.SearchResultModel.DealStatus, int, int, int, int, int, boolean, boolean, boolean)}.
     */
    @Override
    public void omnitureOnScreenRender(HotelSearchModelDataObject search,
                                       SearchResultModel.DealStatus dealStatus,
                                       int retailCount,
                                       int opaqueCount,
                                       int egrCount,
                                       int modCount,
                                       int bundleCount,
                                       boolean priceAlertMessageDisplayed,
                                       boolean mapAnimationInProgressOnSliderDrag,
                                       boolean wasMadSearchPerformed) {

        // Sends the screen-render tracking call. It sets the search event and the destination and
        // search-type variables, a solution count string and the filter state. It adds days out,
        // nights, rooms and guests, trip-type flags and scenarios, then tracks and clears. A
        // scenario list longer than 255 characters is sent in chunks, each in its own call, and
        // the method returns early.
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
        if (mExposedFilter != null) {
            mExposedFilter.init(mTrackingHelper, getOmnitureAppState());
        }

        // omniture
        mTrackingHelper.setEvents(getActivity(), "event1:" + search.getSearchId());
        mTrackingHelper.setEvar(getActivity(), 30,
                search.getGaiaOrDestination());

        // The default destination is tracked as a geolocation search under the default name; any
        // other destination uses its own search type and resolved name.
        if (search.getDestination().equalsIgnoreCase(HotelSearchModelDataObject.DEFAULT_DESTINATION)) {
            mTrackingHelper.setEvar(getActivity(), 34,
                    HotelSearchModelDataObject.SEARCH_TYPE_GEOLOC);
        } else {
            mTrackingHelper.setEvar(getActivity(), 34,
                    search.getSearchType());
        }

        if (search.getDestination().equalsIgnoreCase(HotelSearchModelDataObject.DEFAULT_DESTINATION)) {
            mTrackingHelper.setEvar(getActivity(), 50,
                    HotelSearchModelDataObject.DEFAULT_DESTINATION);
        } else {
            mTrackingHelper.setEvar(getActivity(), 50,
                    search.getResolvedDestination());
        }

        // Solution counts of retail 10, opaque 4, egr 2, mod 1 and bundle 3 give
        // 4O,2M,13R,15T,1MOD,3B. R adds egr to retail plus mod, while T leaves egr out.
        int retailModTotal = retailCount + modCount;
        int allSolutionTotal = retailModTotal + opaqueCount;
        String solutionTypeCsv = opaqueCount + "O,"
                + egrCount + "M,"
                + (retailModTotal + egrCount) + "R,"
                + allSolutionTotal + "T,"
                + modCount + "MOD,"
                + bundleCount + "B";
        mTrackingHelper.setEvar(getActivity(), 19, solutionTypeCsv);
        mTrackingHelper.setChannel(getActivity(), "hotel");
        mTrackingHelper.setProp(getActivity(), 4, "result");


        // state string
        String filterStateString = buildSortFilterStateOmnitureString();
        mTrackingHelper.setEvar(getActivity(), 40, filterStateString);

        // days-out
        Calendar todayCalendar = Calendar.getInstance();
        // Today's date at midnight, obtained by clearing the calendar and setting only the year,
        // month and day.
        int month = todayCalendar.get(Calendar.MONTH);
        int day = todayCalendar.get(Calendar.DAY_OF_MONTH);
        int year = todayCalendar.get(Calendar.YEAR);
        todayCalendar.clear();
        todayCalendar.set(year, month, day);
        int daysout = 0;

        // Post-midnight bookings report -1. Otherwise it reports whole days from today's midnight
        // to check-in, dividing the milliseconds by a day's length and truncating, so a check-in
        // at midnight tomorrow gives 1.
        if (mDataLayer.isPostMidnightBooking()) {
            daysout = -1;
        } else {
            daysout = (int) ((search.getCheckInDate().getTime() - todayCalendar.getTime().getTime())
                    / 86400000L);
        }
        mTrackingHelper.setEvar(getActivity(), 27, String.valueOf(daysout));

        // los
        int nightsBooked = (int) Math.round((search.getCheckOutDate().getTime() - search.getCheckInDate().getTime()) / 86400000.0);
        // Length of stay in whole nights, rounded so that a 23- or 25-hour day across a daylight
        // saving change still counts as one. Check-in and check-out two days apart give 2.
        mTrackingHelper.setEvar(getActivity(), 52, String.valueOf(nightsBooked));

        // search config
        int roomCount = search.getRooms();
        int totalAdults = search.getAdults();
        int totalChildren = search.getChildren();
        // One room, two adults and no children give R1,A2,C0.
        String searchConfig = "R" + roomCount + "," + "A" + totalAdults + "," + "C" + totalChildren;
        mTrackingHelper.setEvar(getActivity(), 45, searchConfig);

        // Each of these flags, when true, adds its code to the trip-type string.
        boolean isApiFilterPersist = mPresenter.isDeeplinkSearch();
        boolean isEmrApplied = egrCount > 0;
        boolean isPriceUpdated = dealStatus != null && dealStatus == SearchResultModel.DealStatus.UP;
        boolean isPriceDown = dealStatus != null && dealStatus == SearchResultModel.DealStatus.DOWN;
        boolean isSearchFromMapV2 = modCount > 0;

        String tripTypeString = "";
        // The Joiner skips nulls, so only set flags appear, in the listed order: a price alert
        // message plus egr gives PAM-R|EMR. With no flag set the string is empty and is not
        // tracked.
        tripTypeString = Joiner.on(DELIMITER).skipNulls().join(priceAlertMessageDisplayed ? "PAM-R" : null,
                mapAnimationInProgressOnSliderDrag ? "NFD" : null,
                isEmrApplied ? "EMR" : null,
                isPriceUpdated ? "PUP" : null,
                isPriceDown ? "PDN" : null,
                isApiFilterPersist ? "DPL" : null,
                wasMadSearchPerformed ? "SALE" : null,
                isSearchFromMapV2 ? "MOD" : null);

        if (tripTypeString.length() > 0) {
            mTrackingHelper.setEvar(getActivity(), 61, tripTypeString);
        }

        String scenariosString = mRequestMetadata.getHotelScenarios();

        if (scenariosString != null) {
            // Chunking appends parts with commas while the chunk is under 230 characters and the
            // last part has not been reached. One more part, without a comma, then closes the
            // chunk. Thirty parts of 8 characters give a first chunk of 27 parts and a second of
            // 3.
            if (scenariosString.length() > 255) {
                // Long scenario lists are sent in chunks, each in its own tracking call
                String[] partsArray = scenariosString.split(",");

                String scenariosSubstring = "";
                int maxLengthPerCall = 230;
                for (int i = 0; i < partsArray.length; ) {
                    scenariosSubstring = "";
                    while (scenariosSubstring.length() < maxLengthPerCall && i < partsArray.length - 1) {
                        scenariosSubstring += partsArray[i++] + ",";
                    }

                    scenariosSubstring += partsArray[i++];
                    mTrackingHelper.setEvar(getActivity(), 1, scenariosSubstring);
                    mTrackingHelper.track(getActivity());
                    mTrackingHelper.clearVars(getActivity());
                }
                // The chunks have already been tracked and cleared, so the final tracking call
                // below is skipped.
                return;
            } else {
                mTrackingHelper.setEvar(getActivity(), 1, scenariosString);
            }
        }
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());

    }

    /**
     * Hides both loaders, skipping any not yet created; the no-results layers are left as they
     * are.
     */
    @Override
    public void hideLoadingLayer() {
        if (mLoadingLayer != null) {
            mLoadingLayer.setVisibility(View.GONE);
        }
        if (mFullPageLoadingLayer != null) {
            mFullPageLoadingLayer.setVisibility(View.GONE);
        }
    }

    /**
     * Centres the in-panel loader and the no-results layer in the visible part of the panel as it
     * slides, measuring each first if needed. Y is (1 − offset) × (panel − layer − header) / 2, or
     * / 3 for no results. Offset 0.5, panel 1600, layer 200 and header 100 give 325 and about 217.
     */
    private void setLoadingOrNoResultPosition(View slidingLayout, float slideOffset) {
        if (mLoadingLayer != null && mLoadingLayer.getVisibility() == View.VISIBLE) {
            if (mLoadingLayer.getMeasuredHeight() == 0) {
                mLoadingLayer.measure(-1, -2);
            }

            mLoadingLayer.setY((1 - slideOffset) * (slidingLayout.getMeasuredHeight()
                    - mLoadingLayer.getMeasuredHeight() - mSlideableHeaderHeight) / 2);
        }
        if (mNoResultsLayer != null && mNoResultsLayer.getVisibility() == View.VISIBLE) {
            if (mNoResultsLayer.getMeasuredHeight() == 0) {
                mNoResultsLayer.measure(-1, -2);
            }

            mNoResultsLayer.setY((1 - slideOffset) * (slidingLayout.getMeasuredHeight()
                    - mNoResultsLayer.getMeasuredHeight() - mSlideableHeaderHeight) / 3);
        }
    }

    /**
     * Switches to the fixed toolbar and sets the panel's variable header to header height times
     * scale, for example 120 × 0.5 = 60. The header height is read lazily and the sizing is
     * skipped while it is still zero. The toolbar changes only when forced or not already fixed.
     */
    public void showFixedToolbar(float dragHeaderMinScale, boolean changeState) {
        if (mSlideableHeaderHeight == 0) {
            mSlideableHeaderHeight = mSlideableHeaderLayout.getHeight();
        }

        if (mSlideableHeaderHeight > 0) {
            mSlidingLayout.setVariableHeight(
                    (int) (mSlideableHeaderHeight * dragHeaderMinScale));
        }

        if (changeState || !mFloatingToolbar.isFixed()) {
            mFloatingToolbar.showFixedToolbar(changeState);
        }
    }

    /**
     * Floating counterpart of showFixedToolbar, with the same header sizing.
     */
    public void showFloatingToolBar(float dragHeaderMinScale, boolean changeState) {
        if (mSlideableHeaderHeight == 0) {
            mSlideableHeaderHeight = mSlideableHeaderLayout.getHeight();
        }

        if (mSlideableHeaderHeight > 0) {
            mSlidingLayout.setVariableHeight(
                    (int) (mSlideableHeaderHeight * dragHeaderMinScale));
        }

        if (changeState || !mFloatingToolbar.isFloating()) {
            mFloatingToolbar.showFloatingToolbar(changeState);
        }
    }

    /**
     * Bounds the value to [min, max]: clamp(1.4, 0.5, 1) is 1 and clamp(0.3, 0.5, 1) is 0.5.
     */
    private float clamp(float value, float min, float max) {
        return Math.max(Math.min(value, max), min);
    }

    /**
     * The tab row and its divider always share visibility.
     */
    @Override
    public void showTabs(boolean show) {
        if (show) {
            mTabdivider.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
        } else {
            mTabdivider.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handles back in order of priority. It leaves a fragment back stack to pop, then dismisses
     * education, collapses the tray, and lets the presenter act. Next it cancels an in-panel load
     * by finishing the activity; otherwise the press is not handled.
     */
    @Override
    public boolean onBackKeyPressed() {
        if (getAppCompatActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            return false;
        }

        if (mEducationalLayout.getVisibility() != View.GONE) {
            // Dismiss the results educational screen.
            onEducationalClick(false, false);
            return true;
        }

        if (mPriceAlertDialogContainer.getVisibility() != View.GONE) {
            new PriceAlertTrayClickListener(":priceAlertsTray-androidnavback-collapse").collapse();
            return true;
        }
        if (mPresenter.onBackKeyPressed()) {
            return true;
        }

        if (mLoadingLayer.getVisibility() != View.GONE) {
            mPresenter.onLoadingDialogCancelled();
            if (getActivity() != null) {
                getActivity().finish();
            }
            return true;
        }
        return false;
    }

    /**
     * Unregisters the back listener that onResume registered.
     */
    @Override
    public void onPause() {
        ((HwFragmentActivity) getActivity()).unRegisterBackPressedListener(this);
        super.onPause();
    }

    /**
     * Only the mixed page sets an app mode, and it applies the mode to both the fragment and the
     * activity.
     */
    private void setAppMode(HotelMixedResultPage currentPage) {
        if (currentPage == HotelMixedResultPage.MIXED_PAGE) {
            setOmnitureAppMode("mixed");
            mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
            ((HwFragmentActivity) getActivity()).setOmnitureAppMode("mixed");
        }
    }

    /**
     * Hides all educational layers and shows the post-midnight heading if there is one. With Play
     * services it re-enables and anchors the panel. It then tells the presenter education is no
     * longer showing.
     */
    private void onEducationalClick(boolean shouldLogAction, boolean shouldShowResultsPage) {

        getCurrentPage();

        mEducationalLayout.setVisibility(View.GONE);
        mOnboardingEducation.setVisibility(View.GONE);
        mFullScreenEducation.setVisibility(View.GONE);

        if (mPostMidnightHeading != null) {
            mPostMidnightHeading.setVisibility(View.VISIBLE);
            mPostMidnightHeading.invalidate();
        }

        if (mIsGooglePlayServicesAvailable) {
            mSlidingLayout.setSlidingEnabled(true);
            mSlidingLayout.setState(SlideState.ANCHORED);
            mSlidingLayout.expandPaneToDefaultState();
        }
        mPresenter.onShowingEducation(false);

    }

    /**
     * Skips pages with no hotels; for the mixed page it tells the presenter education is not
     * showing. Without an adapter the hotel count check is skipped.
     */
    public void showEducationalIfNecessary(HotelMixedResultPage page) {
        if (mAdapter != null) {
            if (mAdapter.getHotelCount(mPresenter.convertPagePosition(page)) == 0) {
                return; // empty results should not see the educational screen
            }
        }

        if (page == HotelMixedResultPage.MIXED_PAGE) {
            mPresenter.onShowingEducation(false);
        }
    }

    /**
     * Collapses the tray and labels the tracking event. With a banner, the price alert presenter
     * handles the dismissal; without one, the tray closes directly. Either way, tab touches come
     * back and the keyboard hides.
     */
    private class PriceAlertTrayClickListener implements View.OnClickListener {
        private final String eventSuffix;

        public PriceAlertTrayClickListener(String trackingLabel) {
            eventSuffix = trackingLabel;
        }

        /**
         * Collapse for gestures and back presses; passes no view.
         */
        public void collapse() {
            onClick(null);
        }


        @Override
        public void onClick(View v) {
            if (!shouldAllowClickEvent()) {
                return;
            }
            if (mPriceAlertBannerContainer != null) {
                mPriceAlertPresenter.onPriceAlertDialogDismissed(eventSuffix);
            } else {
                hidePriceAlertDialog();
            }

            mTabs.enableDisableTouchListener(true);
            hideKeyboard();
        }
    }

    /**
     * Shows the panel, gives it the toolbar height and its default expansion, and plays an
     * overshoot hint when one is due. A hint is due when no date is stored, or when the stored
     * date plus hint_date_duration_indays has passed. With a 3-day duration, a date stored 4 days
     * ago shows the hint. Today is then stored, and a parse failure shows no hint.
     */
    private void setSlidingDrawerState() {
        if (getActivity() != null) {

            mSlidingPanelLayout.setVisibility(View.VISIBLE);
            mSlidingLayout.setToolbarHeight(mFloatingToolbar.getView().getMeasuredHeight());
            mSlidingLayout.shouldIcludeToolbarHeightToCalculateTopMargin(false);
            mSlidingLayout.expandPaneToDefaultState();
            String lastHintDateString = SharedPrefsUtils.getHwSharedPreferences(getActivity(), Context.MODE_PRIVATE).getString("lastHintDate", null);
            boolean showHint = false;
            if (lastHintDateString == null) {
                showHint = true;
            }
            // The fixed US locale keeps formatting and parsing of the stored date consistent
            // whatever the device locale.
            SimpleDateFormat format = new SimpleDateFormat(getString(R.string.month_day_year_format), Locale.US);
            if (!showHint) {
                try {
                    Date lastHintDate = format.parse(lastHintDateString);
                    Calendar hintDate = Calendar.getInstance();
                    hintDate.setTime(lastHintDate);
                    hintDate.add(Calendar.DATE, getResources().getInteger(R.integer.hint_date_duration_indays));
                    if (hintDate.before(Calendar.getInstance())) {
                        showHint = true;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            SharedPrefsUtils.updateSharedPrefsString(getActivity(), "lastHintDate", format.format(new Date()), Context.MODE_PRIVATE);
            if (showHint) {
                // show hint
                Animation sliding_panel_in_from_bottom = AnimationUtils.loadAnimation(getActivity(),
                        R.anim.sliding_panel_overshoot);
                mSlidingPanelLayout.startAnimation(sliding_panel_in_from_bottom);
            }
        }
    }

    /**
     * Implements {@link IHotelMixedResultsView#updateSlideableHeader(java.util.Set)}.
     *
     * @param hoodSelectedIdList Hood ID set.
     */
    @Override
    public void updateSlideableHeader(Set<Long> hoodSelectedIdList) {
        // When exactly one neighborhood is selected and has tag info, its teaser goes in the tag
        // row. The selection and tag info go to the adapter footer. The check drawable is added
        // while a filter is applied, and then the header text is refreshed.
        TagInfo tagInfo = null;
        Map<Long, TagInfo> tagInfoMap = mDataLayer.getNeighborhoodTagMap();
        if (tagInfoMap != null) {
            if (hoodSelectedIdList != null && hoodSelectedIdList.size() == 1) {
                tagInfo = tagInfoMap.get(hoodSelectedIdList.iterator().next());
            }
        }
        mAdapter.updateDisplayedFooter(hoodSelectedIdList, tagInfo);
        if (tagInfo != null && tagInfo.getTeaser() != null) {
            setNeighborhoodTagsAboveExposedFilters(tagInfo.getTeaser());
        } else {
            setNeighborhoodTagsAboveExposedFilters(null);
        }

        if (HotelDataProcessor.isFilterApplied(mDataLayer.getMixedFilterModel())) {
            mTabFilter.setCompoundDrawablesWithIntrinsicBounds(mFilterDrawable, null, mCheckDrawable, null);
        } else {
            mTabFilter.setCompoundDrawablesWithIntrinsicBounds(mFilterDrawable, null, null, null);
        }
        updateSlideableHeader();
    }

    /**
     * Shows one centred tag text above the filters, or clears the row when given null. The text is
     * measured with a Lato-Regular paint at the view's text size. If it fits within the scroll
     * view width less its paddings, the container is centred; otherwise it is left-aligned. The
     * presenter receives the scroll view, or null.
     */
    public void setNeighborhoodTagsAboveExposedFilters(String tag) {
        if (tag != null) {

            Context context = mController.getApplicationContext();

            mTagContainer.removeAllViews();
            mTagContainer.setVisibility(View.VISIBLE);
            mTagLayout.setScrollX(0);
            // This width is 0 before the scroll view's first layout, so any non-empty tag then
            // takes the left-aligned branch.
            int screenWidth = mTagLayout.getWidth();
            TextView neighborhoodTagTextView = new HwTextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            neighborhoodTagTextView.setLayoutParams(layoutParams);
            neighborhoodTagTextView.setText(tag);
            neighborhoodTagTextView.setGravity(Gravity.CENTER);
            neighborhoodTagTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.hotel_neighborhood_tags_font_size));
            neighborhoodTagTextView.setTextColor(HwViewUtils.getColorCompat(context, R.color.hotel_results_mixed_mode_tag_text_color));

            Paint tagPaint = new Paint();
            Rect bounds = new Rect();
            tagPaint.setTypeface(FontUtils.getTypeface(getActivity(), "Lato-Regular"));
            tagPaint.setTextSize(neighborhoodTagTextView.getTextSize());
            String text = neighborhoodTagTextView.getText().toString();
            tagPaint.getTextBounds(text, 0, text.length(), bounds);

            int scrollViewPaddingLeft = context.getResources().getDimensionPixelOffset(R.dimen.hotel_results_neighborhood_scrollview_padding_left);
            int scrollViewPaddingRight = context.getResources().getDimensionPixelOffset(R.dimen.hotel_results_neighborhood_scrollview_padding_right);
            FrameLayout.LayoutParams tagContainerLayoutParams = (FrameLayout.LayoutParams) mTagContainer.getLayoutParams();
            if (bounds.width() <= (screenWidth - (scrollViewPaddingLeft + scrollViewPaddingRight))) {
                tagContainerLayoutParams.gravity = Gravity.CENTER;
            } else {
                tagContainerLayoutParams.gravity = Gravity.LEFT;
            }
            mTagContainer.setLayoutParams(tagContainerLayoutParams);
            mTagContainer.addView(neighborhoodTagTextView);
            mPresenter.neighborhoodTagsDisplayed(mTagLayout);

            // The scroll listener is added once. It notifies the presenter only while the row is
            // scrolled away from its start.
            if (mScrollChangedListener == null) {
                mScrollChangedListener = () -> {
                    if (mTagLayout.getScrollX() > 0) {
                        mPresenter.onTagsScrollChanged();
                    }
                };
                mTagLayout.getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
            }

        } else {
            mTagContainer.removeAllViews();
            mTagContainer.setVisibility(View.GONE);
            mPresenter.neighborhoodTagsDisplayed(null);

            if (mScrollChangedListener != null) {
                mTagLayout.getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
                mScrollChangedListener = null;
            }
        }
    }

    /**
     * Sets the header to the UGG title when isShowUggV2 is on and the search is a UGG map search,
     * otherwise to the results title. When neighborhoods are filtered, the header becomes that
     * neighborhood's name for one, or the multiple format with the count for more, such as 3.
     */
    private void updateSlideableHeader() {

        // Update name for first header
        if (LeanPlumVariables.isShowUggV2() && mDataLayer.isUggMapSearch()) {
            mSlideableHeaderText.setText(getString(R.string.ugg_draggable_header_text));
        } else {
            mSlideableHeaderText.setText(getString(R.string.results_draggable_header_text));
        }

        FilterModel filterModel = null;
        Map<Long, Neighborhood> hoodMap = mDataLayer.getNeighborhoodMap();

        HotelMixedResultPage currentPage = getCurrentPage();
        if (currentPage == HotelMixedResultPage.MIXED_PAGE) {
            filterModel = mPresenter.getMixedFilterModel();

        }

        if (filterModel != null) {
            if (hoodMap != null) {
                Set<Long> hoodIdList = filterModel.getHoodIdList();
                if (hoodIdList != null && hoodIdList.size() > 0) {
                    if (hoodIdList.size() == 1) {
                        Neighborhood neighborhood = hoodMap.get(hoodIdList.iterator().next());
                        if (neighborhood != null && neighborhood.getName() != null) {
                            mSlideableHeaderText.setText(neighborhood.getName());
                        }
                    } else {
                        mSlideableHeaderText.setText(String.format(getString(R.string.results_draggable_multiple_neighborhoods_format), hoodIdList.size()));
                    }
                }
            }
        }
    }

    /**
     * Implements {@link IHotelMixedResultsView#launchDetailsPage(android.view.View, int, com.fenlario.hotel.api.response.details.HotelSolution)}
     */
    @Override
    public void launchDetailsPage(View view, int hotelPosition, HotelSolution hotelSolution) {
        mController.launchDetailsPage(view, hotelPosition, hotelSolution);
    }

    /**
     * Implements {@link IHotelMixedResultsView#enableTabInteraction(boolean)}.
     */
    @Override
    public void enableTabInteraction(boolean enable) {
        mTabs.enableDisableTouchListener(enable);
    }

    /**
     * Implements {@link IHotelMixedResultsView#getViewContext()}
     */
    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void onLastListItemReached() {
    }

    /**
     * Reacts to panel drags and snaps. mLastSlideOffset remembers the previous offset, so toolbar
     * changes are forced only when the threshold is crossed.
     */
    protected class OnPanelSlideListener implements MixedModeSlidingPanelLayout.PanelSlideListener {

        /**
         * Starts at 0, which is below any positive threshold, so the first slide past the
         * threshold forces the floating toolbar.
         */
        private float mLastSlideOffset;

        /**
         * The threshold is three quarters of the anchor: 0.375 for anchor 0.5. Below it, the
         * heading and search button hide and the fixed toolbar shows. Above it, they may show, and
         * the floating toolbar is scaled by offset × minimum scale / anchor, clamped to [minimum,
         * 1]. With minimum 0.6 and anchor 0.5, offset 0.45 gives 0.54, clamped to 0.6, and offset
         * 0.9 gives 1.0.
         */
        @Override
        public void onPanelSlide(View panel, float slideOffset) {
            setLoadingOrNoResultPosition(panel, slideOffset);
            float anchorPoint = mSlidingLayout.getAnchorPoint();
            float threshold = 3 * anchorPoint / 4;
            float dragHeaderMinScale = mSlidingLayout.getDragHeaderMinScale();

            if (slideOffset < threshold) {
                hidePostMidNightHeading();
                hideDynamicSearchButton();
                mPresenter.onPanelExpaning(true);
                Log.d("****  ", "if (slideOffset < threshold) showFixedToolbar " + slideOffset + "**** threshold****" + threshold);

                // Forced only when the previous offset was above the threshold, which means the
                // threshold has just been crossed.
                showFixedToolbar(dragHeaderMinScale, mLastSlideOffset > threshold);
            } else {
                showPostMidNightHeadingIfNecessary();

                if (mController.isWithinDynamicThreshold()) {
                    showDynamicSearchButton();
                } else {
                    hideDynamicSearchButton();
                }
                Log.d("****  ", " else (slideOffset < threshold) showFloatingToolbar " + slideOffset + "**** threshold****" + threshold);

                mPresenter.onPanelExpaning(false);

                // A zero anchor avoids the division and uses scale 1.
                float slidePercentage = anchorPoint != 0 ? (slideOffset * dragHeaderMinScale) / anchorPoint : 1;
                float headerScale = clamp(slidePercentage, dragHeaderMinScale, 1.0f);
                showFloatingToolBar(headerScale, mLastSlideOffset < threshold);
            }

            updateSlideableHeader();
            mLastSlideOffset = slideOffset;
        }

        /**
         * The first snap to the top is tracked once and stops the hint animation. The heading
         * hides, the toolbar becomes fixed, and a banner hidden by the drawer returns.
         */
        @Override
        public void onPanelExpanded(View panel, SlideState slideState) {
            if (mIsDrawerSnapTopTracked) {
                mIsDrawerSnapTopTracked = false;
                mTrackingHelper.setEvar(getActivity(), 12,
                        getOmnitureAppState() + ":result-drawer:snap-top");
                mTrackingHelper.track(getActivity());
                mTrackingHelper.clearVars(getActivity());
                mSlidingPanelLayout.clearAnimation();
            }
            hidePostMidNightHeading();
            updateSlideableHeader();
            showFixedToolbar(mSlidingLayout.getDragHeaderMinScale(), true);
            mPriceAlertPresenter.showBannerIfHiddenByDrawer(getCurrentPage());
        }

        /**
         * The first snap to the bottom is tracked once. The toolbar floats at full scale, and the
         * banner hides unless the drawer has already hidden it.
         */
        @Override
        public void onPanelCollapsed(View panel, SlideState slideState) {
            if (mIsDrawerSnapBottomTracked) {
                String bottomEvent = getOmnitureAppState() + ":result-drawer:snap-bottom";
                mIsDrawerSnapBottomTracked = false;
                mTrackingHelper.setEvar(getActivity(), 12, bottomEvent);
                mTrackingHelper.track(getActivity());
                mTrackingHelper.clearVars(getActivity());
                mSlidingPanelLayout.clearAnimation();
            }
            updateSlideableHeader();
            showFloatingToolBar(1.0f, true);
            mPriceAlertPresenter.hideBannerIfNotHiddenByDrawer(getCurrentPage());
        }

        /**
         * The first snap to the middle is tracked once. The toolbar floats at the minimum scale,
         * and a banner hidden by the drawer returns.
         */
        @Override
        public void onPanelAnchored(View panel, SlideState slideState) {
            if (mIsDrawerSnapMiddleTracked) {
                String middleEvent = getOmnitureAppState() + ":result-drawer:snap-middle";
                mIsDrawerSnapMiddleTracked = false;
                mTrackingHelper.setEvar(getActivity(), 12, middleEvent);
                mTrackingHelper.track(getActivity());
                mTrackingHelper.clearVars(getActivity());
            }
            updateSlideableHeader();
            showFloatingToolBar(mSlidingLayout.getDragHeaderMinScale(), true);
            mPriceAlertPresenter.showBannerIfHiddenByDrawer(getCurrentPage());
        }

        /**
         * Header taps are tracked only while the panel is collapsed.
         */
        @Override
        public void onPanelHeaderClick(View panel) {
            if (mSlidingLayout.isCollapsed()) {
                String headerEvent = getOmnitureAppState() + ":bottomnav:list-view";

                mTrackingHelper.setEvar(getActivity(), 12, headerEvent);
                mTrackingHelper.track(getActivity());
                mTrackingHelper.clearVars(getActivity());
            }
        }

        /**
         * Returns the pager's current page only when it is a ListView; otherwise null, as also
         * when the pager is gone.
         */
        @Override
        public ListView getCurrentListView() {
            if (mPager != null) {
                View currentPageView = mPager.getCurrentPage();
                if (currentPageView instanceof ListView) {
                    return (ListView) currentPageView;
                }
            }
            return null;
        }

        /**
         * With no pager, the list counts as scrolled up and not scrolling.
         */
        @Override
        public boolean isListViewScrolledUp() {
            if (mPager != null) {
                return mPager.isListViewScrolledUp();
            }
            return true;
        }

        @Override
        public boolean isListViewScrolling() {
            if (mPager != null) {
                return mPager.isListViewScrolling();
            }
            return false;
        }

        @Override
        public void enableSelection(boolean enable) {
            if (mPager != null) {
                mPager.enableSelection(enable);
            }
        }

        /**
         * Always reports that a scroll listener is present.
         */
        @Override
        public boolean hasOnScrollListener() {
            return true;
        }
    }

    /**
     * One-shot setup after the first layout that has a view: it removes itself and records the
     * header height.
     */
    private class InitialLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        public InitialLayoutListener() {
        }

        @SuppressLint("NewApi")
        @Override
        public void onGlobalLayout() {
            if (getView() == null || mSlidingLayout == null) {
                return;
            }
            getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);

            mSlideableHeaderHeight = mSlideableHeaderLayout.getHeight();

            // With Play services, the panel anchors at half height with full header scale. Without
            // them, the header keeps its measured height, the toolbar stays fixed, and the header
            // text and tracking flags are set directly.
            if (mIsGooglePlayServicesAvailable) {
                mSlidingLayout.setDragHeaderMinScale(1.0f);
                mSlidingLayout.setState(SlideState.ANCHORED);
                mSlidingLayout.setAnchorPoint(0.5f);
                mSlidingLayout.expandPaneToDefaultState();
            } else {
                mSlidingLayout.setDragHeaderMinScale(1.0f);
                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) mSlideableHeaderLayout.getLayoutParams();
                params.height = mSlideableHeaderHeight;
                mSlideableHeaderLayout.setLayoutParams(params);
                mSlidingLayout.setVariableHeight(mSlideableHeaderHeight);
                mSlidingLayout.setToolbarHeight(mFloatingToolbar.getView().getMeasuredHeight());
                mSlidingLayout.shouldIcludeToolbarHeightToCalculateTopMargin(false);
                mFloatingToolbar.showFixedToolbar();
                updateSlideableHeader();
                initSlidingDrawerTrackingFlags();
            }
        }
    }

}

/*
 * Android fragment that renders a booked hotel's confirmation or trip-detail screen: photo pager,
 * stay and booking details, cost summary, cross-sell banner, post-booking survey, cancel and
 * extend-stay controls, and an embedded map. An injected presenter drives it by calling the view
 * methods, such as initLayout, setHotelInfo, setCostSummary and the map setters, and the fragment
 * passes user actions back to the presenter and the navigator. In the information state the map
 * appears as a cropped bitmap snapshot, cached on the navigator and laid behind a clickable
 * region; tapping that region switches to a live, interactive map state, and Done or back returns.
 * Arguments are read in onAttach and views are bound in onCreateView, then a one-shot global
 * layout listener finishes sizing and showing the map once real sizes exist. In trip-detail
 * transition mode a sliding toolbar, a shared-element callback and a placeholder image coordinate
 * the enter and return activity transitions.
 */
package com.fenlario.hotels.confirmation.fragment;

import androidx.core.content.ContextCompat;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.fenlario.api.ILatLong;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.IFixedToolbar;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.api.ISlidingToolbar;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.custom.view.networkimage.HwImageListener;
import com.fenlario.common.custom.view.networkimage.HwImageLoader;
import com.fenlario.common.customview.MixedModeParallaxImageView;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.discount.DiscountCodeHelper;
import com.fenlario.common.discountbanner.view.HwDiscountBannerView;
import com.fenlario.common.fragment.HwCancellationSheet;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.fragment.HwMapFragment;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.listeners.ScrollViewListener;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.map.MapZoomSettings;
import com.fenlario.common.map.integration.HwMapOverlayManager;
import com.fenlario.common.map.integration.api.IHwMapChangedListener;
import com.fenlario.common.map.integration.api.IHwMapOverlay;
import com.fenlario.common.map.integration.api.IHwSnapshotListener;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.view.HwScrollView;
import com.fenlario.common.view.HwTextView;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotel.confirmation.fragment.R;
import com.fenlario.hotels.amenity.util.AmenityUtils;
import com.fenlario.hotels.common.util.HotelViewUtils;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.confirmation.api.IHotelConfirmationMixedModePresenter;
import com.fenlario.hotels.confirmation.api.IHotelConfirmationMixedModeView;
import com.fenlario.hotels.confirmation.api.IHotelConfirmationNavigator;
import com.fenlario.hotels.confirmation.fragment.adapter.HotelConfirmationImageGalleryAdapter;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.hotels.tripdetails.api.IHotelConfirmationAndTripsDataLayer;
import com.fenlario.hotels.vibes.BadgeVibeTypes;
import com.fenlario.hotels.vibes.HotelVibeUtilsKt;
import com.fenlario.user.util.UserUtils;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Implements the presenter-facing view contract and receives scroll callbacks from the
 * confirmation scroll view. mCurrentViewState chooses between the information layout and the full
 * map, and many methods return early unless it is CONFIRMATION_INFORMATION.
 */
public class HotelConfirmationMixedModeFragmentMVP extends HwMapFragment implements IHotelConfirmationMixedModeView, ScrollViewListener
{

    /**
     * onViewCreated passes this fragment, the navigator, the data layer and the trip-detail flag
     * to the presenter, so all of them must be injected before the view is created.
     */
    @Inject
    IHotelConfirmationMixedModePresenter mPresenter;

    @Inject
    IHwImageLoader mImageLoader;

    /**
     * Shared with the presenter. It holds the captured map bitmap, the survey answer and the
     * activity-transition state, and it performs finishes and gallery navigation.
     */
    @Inject
    IHotelConfirmationNavigator mHotelConfirmationNavigator;

    @Inject
    IHwFloatingNotificationManager mNotificationManager;

    @Inject
    protected LocaleUtils mLocaleUtils;

    /**
     * Source of the post-purchase data object and the hotel image URL used for the transition
     * placeholder and the gallery.
     */
    @Inject
    IHotelConfirmationAndTripsDataLayer mHotelConfirmationAndTripsDataLayer;

    @Inject
    IDataAccessLayer mDataAccessLayer;

    /**
     * Platform line separator, used to put the traveler name and the address on separate lines in
     * setBookingInfo.
     */
    private static final String NEW_LINE = System.getProperty("line.separator");

    /**
     * The extend-my-stay cross-fade overlaps two animations: the loading spinner fades out over
     * 300 ms while the button or the unavailable text fades in over 400 ms.
     */
    private static final int EMS_FADE_OUT_DURATION_MS = 300;

    private static final int EMS_FADE_IN_DURATION_MS = 400;

    /**
     * The two screens: the scrolling information layout with a static map snapshot, or the
     * interactive map. Apart from the initial value set in onCreateView, only setViewState changes
     * the current state.
     */
    public enum ConfirmationViewState
    {
        CONFIRMATION_INFORMATION, CONFIRMATION_MAP
    }

    /**
     * Joins the remote and local reminder strings in setReminderText and is then the token
     * delimiter used to split them again.
     */
    private static final String KBYG_STRING_DELIMITER = "|";

    public static final String TAG = "HotelConfirmationMixedModeFragmentMVP";

    /**
     * Argument keys read in onAttach: the toolbar title, whether this is a trip detail, and
     * whether the trip-detail activity transition is used.
     */
    public static final String ACTION_BAR_TITLE_KEY = "ActionBarTitle";

    public static final String IS_TRIP_DETAIL_KEY = "IsTripDetail";

    public static final String IS_TRIP_DETAIL_TRANSITION_KEY = "IsTripTransitionDetail";

    /**
     * The confirmation_map_region view. It carries the cropped map bitmap as its background, and
     * outside transition mode its bounds define the crop rectangle.
     */
    private View mClickableMapLayer;

    private TextView mHotelPhone;

    private TextView mHotelAddressCityState;

    private TextView mHotelAddressStreet;

    private View mCancelReservationButton;

    private TextView mCancelReservationStatus;

    private TextView mBanner;

    private Locale mLocale;

    /**
     * Currency code for every formatted amount. setCostSummary, the discount banner and the cancel
     * sheet read it, so setLocalCurrency is expected to run before them.
     */
    private String mLocalCurrency;

    /**
     * Photo pager container. In landscape it may be hidden so the map snapshot can be taken at the
     * top, and isMapInView then requires it to be hidden.
     */
    private View mTopPagerContainer;

    /**
     * While either shimmer placeholder is visible, shouldAllowClickEvent rejects every click.
     */
    private View mShimmerTop;

    private View mShimmerBottom;

    private HwScrollView mConfirmationScrollView;

    private LinearLayout mConfirmationForYourTripLayout;

    private RelativeLayout mConfirmationTotalTextLayoutLayout;

    /**
     * Extra space at the bottom of the scroll view. It is shown only together with the cross-sell
     * banner so the banner does not cover the last content.
     */
    private View mScrollViewBottomPadding;

    private View mConfirmationViewLayout;

    protected View mConfirmationContainer;

    protected View mConfirmationHeader;

    protected View mConfirmationPriceModule;

    protected View mConfirmationBottom;

    protected View mConfirmationInfoModule;

    private TextView mConfirmationCheckInOutText;

    protected LinearLayout mKnowBeforeYouGoContainer;

    private RelativeLayout mDiscountBannerContainer;

    private TextView mRoomTypeText;

    private RelativeLayout mCrossSellBanner;

    /**
     * Holds the inflated cross-sell banner. Its Y position is recomputed on each scroll by
     * setCrossSellBannerScrollPosition.
     */
    private View mCrossSellContainer;

    /**
     * Anchor for the cross-sell position: its on-screen Y decides whether the banner is parked
     * below, pinned, or follows the content.
     */
    private View mHotelItineraryDivider;

    private ViewPager mViewPager;

    private PageChangeListener mPageChangeListener;

    /**
     * Booking mode from initLayout. It is compared with the data layer's OPAQUE, RETAIL and TRIP
     * constants to choose the tracking mode, the overlay types and the phone-cancel option.
     */
    private int mMode;

    private ConfirmationViewState mCurrentViewState;

    /**
     * Set once the user touches or drags the photo pager or the sliding toolbar; after that the
     * auto-advance runnable stops rescheduling itself.
     */
    private boolean mPagerMoved = false;

    private boolean mIsMyTripDetail;

    /**
     * One-shot flags: scroll-up, scroll-down and reached-bottom tracking each fire at most once
     * per fragment instance.
     */
    private boolean mOmnitureScrollTrackingUpFlag = false;

    private boolean mOmnitureScrollTrackingDownFlag = false;

    private boolean mOmnitureScrollTrackingBottomFlag = false;

    /**
     * Set only by setCrossSellBanner. showCrossSellBanner(true) has no effect until it is set.
     */
    private boolean mShowCrossSellBanner;

    /**
     * Orientation for which the map sizing and snapshot were computed. When it differs from the
     * current configuration, updateMapWithOrientationChange runs.
     */
    private int mCurrentOrientation;

    /**
     * True once the content layout has been measured. Map display and scroll-driven map updates
     * wait for it, and onConfigurationChanged clears it until the next layout.
     */
    private boolean mIsGlobalLayoutListenerCalled;

    /**
     * Created by the marker and polygon setters only when mIsGooglePlayServicesAvailable is true.
     * Every map path checks it for null.
     */
    HwMapOverlayManager mMapManager;

    /**
     * Result from onMapReady. When false, snapshots and centering are skipped.
     */
    private boolean mValidMap;

    View mMapContainer;

    /**
     * On-screen rectangle of the map region, rebuilt by updateCapturedMap. It is used both to crop
     * the snapshot and to center the overlays.
     */
    Rect mMapViewRect;

    /**
     * Set by removeEmsOptions so that a later layout pass does not bind or start the extend-stay
     * views.
     */
    private boolean mRemoveEmsOptions = false;

    private View mExtendMyStayButton;

    private ImageView mExtendMyStayLoadingView;

    /**
     * Spinner frames on the loading view. They are started in the layout listener and stopped
     * before either fade.
     */
    private AnimationDrawable mEmsLoadingAnimationDrawable;

    private HwTextView mExtendMyStayUnavailableText;

    private String mActionBarTitle;

    private IFixedToolbar mFixedToolbar;

    private ISlidingToolbar mSlidingToolbar;

    /**
     * Non-null once a finish has been scheduled, so repeated back presses do not post another
     * finish.
     */
    private Runnable mDelayedFinishRunnable;

    /**
     * Trip-detail activity-transition mode. It selects the sliding toolbar, the placeholder image
     * and a different map rectangle.
     */
    private boolean mIsMyTripDetailTransition;

    /**
     * Gallery adapter created by setHotelImage. The auto-advance and toolbar callbacks check it
     * for null because they can run before it exists.
     */
    private HotelConfirmationImageGalleryAdapter mAdapter;

    private HwCancellationSheet mHwCancellationSheet;

    /**
     * Receives the hotel image for the transition placeholder. The weak reference keeps a pending
     * download from holding the fragment in memory, and a result is applied only while the
     * activity is alive and not finishing.
     */
    private static class FragmentBitmapListener extends HwImageListener
    {
        private WeakReference<HotelConfirmationMixedModeFragmentMVP> fragmentRef;

        public FragmentBitmapListener(HotelConfirmationMixedModeFragmentMVP fragment)
        {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onBitmapResponse(Bitmap bitmap, HwImageListener listener)
        {
            // Ignores empty results and callbacks addressed to a different listener instance.
            if (bitmap != null && listener == this)
            {
                try
                {
                    // The fragment may have been collected while the image was loading.
                    HotelConfirmationMixedModeFragmentMVP fragment = fragmentRef.get();
                    if (fragment != null && listener == this)
                    {
                        // The cast requires the host to be an HwFragmentActivity; any exception on
                        // this path is only printed.
                        HwFragmentActivity activity = (HwFragmentActivity) fragment.getActivity();
                        if (activity != null && !activity.isFinishing())
                        {
                            fragment.updateSharedImageBeforeTransition(bitmap);
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        /**
         * On failure the default placeholder drawable set in initView stays in place, and
         * prepareTransitionBeforeFinish falls back to it as well.
         */
        @Override
        public void onError(String errorMessage, HwImageListener listener)
        {
        }
    }

    /**
     * Reports the current screen to analytics. While the cancellation sheet is open, only its app
     * state is set and nothing is sent. Otherwise the mode is recomputed from mMode, the state is
     * set, a page view is tracked, and the variables are cleared for the next event.
     */
    @Override
    public void omnitureOnScreenRender()
    {
        if (mHwCancellationSheet != null && mHwCancellationSheet.isCancellationSheetShown())
        {
            mTrackingHelper.setAppState(getActivity(), mHwCancellationSheet.getOmnitureAppState());
        }
        else
        {
            setOmnitureAppMode();
            mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
            mTrackingHelper.track(getActivity());
            mTrackingHelper.clearVars(getActivity());
        }
    }

    /**
     * Collapsed toolbar height, taken from the action bar. Together with mMaxToolbarHeight it
     * gives the toolbar's collapse range.
     */
    private int mDefaultToolbarHeight;

    private int mMaxToolbarHeight;

    /**
     * Scroll distance over which the sliding toolbar collapses. For example, with an expanded
     * height of 250 px and an action bar of 56 px it is 194. Scroll offsets are clamped to
     * 0..mMaxScroll before use.
     */
    private int mMaxScroll;

    /**
     * Height of the hidden pager, or 0 while the pager is visible. It is recorded whenever the map
     * container is resized.
     */
    int mCapturedMapOffset;

    /**
     * Scroll position restored after the map appears. It is updated from onScroll while no live
     * map is ready and, in transition mode, while a snapshot exists.
     */
    int mRestoreScrollViewLoc;

    /**
     * True while a slide animation runs. onScroll skips map recentering and capture until an
     * animation listener clears it.
     */
    private boolean mInAnimation;

    /**
     * One-shot request from checkPendingCancellation, consumed by the next
     * setCancelReservationButton.
     */
    private boolean mCheckPendingCancellation;

    /**
     * Pending delayed snapshot posted on the map container. Each captureMap call replaces it, and
     * it is cleared after it runs or when the view is destroyed.
     */
    Runnable mCaptureRunnable;

    /**
     * Collapse offset for the sliding toolbar to restore. It is saved in onPause and after a
     * back-stack pop, and reset to 0 when returning from the map.
     */
    private int mRestoreToolbarScroll;

    /**
     * Makes sure the survey icons bounce only once, the first time they scroll into view.
     */
    private boolean mPostBookingSurveyAnimation = false;

    /**
     * Durations read in onCreate. They delay the finish, time the enter-transition completion, and
     * so on.
     */
    private int mPerceivedAnimationDelay;

    private int mParentTransitionDuration;

    private int mChildTransitionDuration;

    /**
     * Survey answers stored on the navigator, so a recreated view can restore the chosen answer.
     */
    private static final String POST_BOOKING_SURVEY_YES = "yes";

    private static final String POST_BOOKING_SURVEY_NO = "no";

    /**
     * Flipped by onSharedElementStart and read in onSharedElementEnd to tell the enter transition
     * from the return transition.
     */
    private boolean mSharedTransitionStarted;

    private ImageView mHotelTransitionImageView;

    /**
     * Downloaded hotel image for the placeholder. It stays null until the download succeeds, and
     * onDestroy drops it.
     */
    private Drawable mHotelTransitionDrawable;

    /**
     * Set on a touch down on the sliding toolbar and cleared whenever the pager scrolls, so
     * swiping through photos does not open the gallery.
     */
    private boolean mAllowClickToolbarImage;

    /**
     * True while the placeholder image is on screen. A bitmap that arrives later is put on it only
     * while this is true.
     */
    private boolean mHotelTransitionVisible;

    /**
     * Wait of 3000 ms after overlays are drawn before refreshing or capturing. captureMap itself
     * waits MAP_UPDATE_DELAY - 1000 = 2000 ms.
     */
    private static final long MAP_UPDATE_DELAY = 3000L;

    /**
     * Interval between automatic photo page advances.
     */
    private static final long ANIM_VIEWPAGER_DELAY = 3000L;

    /**
     * If the current page's view does not exist yet, the toolbar image is set once after this
     * delay.
     */
    private static final long INSTANTIATE_VIEWPAGER_DELAY = 300L;

    /**
     * Passed to showAllOverlays. When the map finishes loading in the information state with the
     * region on screen, a snapshot is taken at once instead of waiting for the delayed capture.
     */
    IHwMapChangedListener mMapMgrListener = new IHwMapChangedListener()
    {
        @Override
        public void onMapLoaded()
        {
            if (mCurrentViewState == ConfirmationViewState.CONFIRMATION_INFORMATION)
            {
                if (isMapInView())
                {
                    captureMap(true);
                }
            }
        }
    };

    /**
     * Caches the orientation, the transition durations and both toolbar heights before any view
     * exists, so that setupActionBar in onCreateView can compute mMaxScroll.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mCurrentOrientation = getResources().getConfiguration().orientation;
        mPerceivedAnimationDelay = getResources().getInteger(R.integer.perceived_detail_speed_duration);
        mChildTransitionDuration = getResources().getInteger(R.integer.perceived_fast_speed_duration);
        mParentTransitionDuration = getResources().getInteger(R.integer.perceived_slow_speed_duration);
        mMaxToolbarHeight =  (int)getResources().getDimension(R.dimen.confirmation_photo_height);
        mDefaultToolbarHeight = HwViewUtils.getActionBarHeight(getActivity());
    }

    /**
     * Starts the presenter once the views are bound. In transition mode it also installs a
     * shared-element callback that tells the enter transition from the return transition.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        setOmnitureAppMode("info");
        mPresenter.init(this, mHotelConfirmationNavigator, mHotelConfirmationAndTripsDataLayer, mIsMyTripDetail);

        // The flag is already set here because onAttach runs before this callback.
        if (mIsMyTripDetailTransition)
        {
            getActivity().setEnterSharedElementCallback(new SharedElementCallback()
            {
                @Override
                public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots)
                {
                    super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
                    // Enter case: onSharedElementStart has set the flag. The flag is cleared, and
                    // the presenter is told after the parent transition duration through a post on
                    // the pager, so it runs on the UI thread.
                    if (mSharedTransitionStarted)
                    {
                        mSharedTransitionStarted = false;
                        if (mPresenter != null)
                        {
                            mViewPager.postDelayed(() -> transitionDone(), mParentTransitionDuration);
                        }
                    }
                    else
                    {
                        // the end callback arrived without a start, so this is the return transition
                        mSharedTransitionStarted = true;
                        prepareTransitionBeforeFinish();
                    }
                }

                @Override
                public void onSharedElementStart(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots)
                {
                    super.onSharedElementStart(sharedElementNames, sharedElements, sharedElementSnapshots);
                    // The first start marks a transition in progress; a second start with no end
                    // between them clears the mark again.
                    if (!mSharedTransitionStarted)
                    {
                        mSharedTransitionStarted = true;
                    }
                    else
                    {
                        mSharedTransitionStarted = false;
                    }
                }
            });
        }
    }

    /**
     * Registers for back presses before super.onResume, then sets the tracking mode and resumes
     * the presenter. onPause unregisters before doing its own work.
     */
    @Override
    public void onResume()
    {
        ((HwFragmentActivity) getActivity()).registerBackPressedListener(this);
        super.onResume();
        setOmnitureAppMode();
        mPresenter.resume();
    }

    @Override
    public void onPause()
    {
        ((HwFragmentActivity) getActivity()).unRegisterBackPressedListener(this);
        mPresenter.pause();

        // In transition mode the clamped scroll is saved so setupActionBar can restore the toolbar
        // collapse. If the presenter is still waiting for the enter transition, the activity is
        // finished without the return animation.
        if (mIsMyTripDetailTransition)
        {
            mRestoreToolbarScroll = clamp(mConfirmationScrollView.getScrollY(), 0, mMaxScroll);
            if (mPresenter.isWaitingEnterTransition())
            {
                mHotelConfirmationNavigator.finishWithTransition(false);
            }
        }

        super.onPause();
    }

    /**
     * Decides whether the map region is visible enough to snapshot. It needs a map manager and the
     * information state. Transition mode then always answers true; otherwise the scroll view must
     * be at the top, and in landscape the photo pager must also be hidden.
     */
    private boolean isMapInView()
    {
        boolean inView = false;
        if (mMapManager != null && (mCurrentViewState == ConfirmationViewState.CONFIRMATION_INFORMATION))
        {
            if(mIsMyTripDetailTransition)
            {
                return true;
            }

            if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE)
            {
                inView = mConfirmationScrollView.getScrollY() <= 0 && mTopPagerContainer.getVisibility() != View.VISIBLE;
            }
            else
            {
                inView = mConfirmationScrollView.getScrollY() <= 0;
            }
        }
        return inView;
    }

    /**
     * Example with an expanded height of 250 and a collapsed height of 56 (mMaxScroll 194): a
     * scroll of 300 clamps to 194, and 250 - 194 = 56 is at the minimum, so true. A scroll of 100
     * leaves 150, so false.
     */
    private boolean inToolBarAtMinHeight()
    {
        int scroll = clamp(mConfirmationScrollView.getScrollY(), 0, mMaxScroll);
        return mMaxToolbarHeight - scroll <= mDefaultToolbarHeight;
    }

    /**
     * Reads the title and the two trip flags from the arguments, only when attached to an Activity
     * that is not destroyed. The arguments bundle must be present, or getString throws.
     */
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if(context != null && context instanceof Activity)
        {
            if (!((Activity)context).isDestroyed())
            {
                mActionBarTitle = getArguments().getString(ACTION_BAR_TITLE_KEY);
                mIsMyTripDetail = getArguments().getBoolean(IS_TRIP_DETAIL_KEY);
                mIsMyTripDetailTransition = getArguments().getBoolean(IS_TRIP_DETAIL_TRANSITION_KEY);
            }
        }
    }

    /**
     * Handles back in priority order: a fragment back-stack pop, then the cancellation sheet, then
     * the transition finish. Returning false lets the host handle back.
     */
    @Override
    public boolean onBackKeyPressed()
    {
        boolean popped = false;

        try
        {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // A child screen was pushed on top. Popping it shows this screen again, so the toolbar
            // title, the home icon and the toolbar listeners are restored.
            if (fm.getBackStackEntryCount() > 0)
            {
                fm.popBackStack();
                if (mSlidingToolbar != null)
                {
                    mSlidingToolbar.displayHomeAsUp(((HwFragmentActivity)getActivity()).getSupportActionBar(), R.drawable.ic_back_arrow);
                    // popBackStack is asynchronous, so the title and collapse offset are applied
                    // again 100 ms later, after the popped screen has gone.
                    mConfirmationScrollView.postDelayed(() -> {
                        mSlidingToolbar.setToolbarTitle(mActionBarTitle);
                        mRestoreToolbarScroll = clamp(mConfirmationScrollView.getScrollY(), 0, mMaxScroll);
                        mSlidingToolbar.showSlidingToolBar(mRestoreToolbarScroll);
                    }, 100);
                    setupToolbarListener();
                }

                if (mFixedToolbar != null)
                {
                    mFixedToolbar.setToolbarTitle(mActionBarTitle);
                    if(mIsMyTripDetail && mCurrentViewState == ConfirmationViewState.CONFIRMATION_INFORMATION)
                    {
                        mFixedToolbar.displayHomeAsUp(((HwFragmentActivity)getActivity()).getSupportActionBar(), R.drawable.ic_back_arrow);
                    }
                    else
                    {
                        mFixedToolbar.hideHomeAsUp(((HwFragmentActivity)getActivity()).getSupportActionBar());
                    }
                    mFixedToolbar.resetFixedToolbar();
                }

                popped = true;
            }
        }
        catch (IllegalStateException e)
        {
            // popBackStack throws IllegalStateException once the state has been saved. The error
            // is only logged, popped stays false, and back falls through to the other handlers.
            Logger.e("FragmentManagerProxy", e.toString());
        }

        if (!popped)
        {
            // Check cancellation sheet first
            if (mHwCancellationSheet != null)
            {
                // If the sheet consumed the key, back stops here.
                boolean sheetPopped = mHwCancellationSheet.handleBackKey();
                if (sheetPopped)
                {
                    return true;
                }
            }

            // Then do current fragment map view handling
            if (mIsMyTripDetailTransition)
            {
                // In transition mode back is always consumed here, and the finish is delayed so
                // the placeholder can cover the content first.
                return prepareTransitionBeforeFinish();
            }
        }
        return popped;
    }

    /**
     * Collapses the map container to zero height so the live map does not show during the return
     * transition. showMapAfterTransition restores it.
     */
    @Override
    public void hideMapBeforeTransition()
    {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mMapContainer.getLayoutParams();
        params.height =0;
        mMapContainer.setLayoutParams(params);
    }

    /**
     * In transition mode, shows the hotel image over the content (the downloaded one if it
     * arrived, else the default), hides the map, and schedules finishWithTransition after the
     * perceived animation delay. It returns true in transition mode even when a finish is already
     * scheduled, and false otherwise.
     */
    public boolean prepareTransitionBeforeFinish()
    {
        if (mIsMyTripDetailTransition)
        {
            mHotelTransitionImageView.setVisibility(View.VISIBLE);
            if(mHotelTransitionDrawable != null)
            {
                mHotelTransitionImageView.setImageDrawable(mHotelTransitionDrawable);
            }
            else
            {
                mHotelTransitionImageView.setImageResource(R.drawable.hotel_retail_default);
            }

            // Only the first call schedules the finish; later calls just refresh the placeholder
            // image.
            if (mDelayedFinishRunnable == null)
            {
                hideMapBeforeTransition();
                mSlidingToolbar.resetImageViewColor();
                mDelayedFinishRunnable = () -> {

                    // Skips the finish if the fragment was detached during the delay.
                    if(getActivity() != null)
                    {
                        mHotelConfirmationNavigator.finishWithTransition(true);
                    }
                };

                mViewPager.postDelayed(mDelayedFinishRunnable, mPerceivedAnimationDelay);
            }
            return true;
        }
        return false;
    }

    /**
     * Appends the "EMS" marker to tracking variable 65 with a comma separator when the option is
     * available; otherwise tracking is unchanged.
     */
    @Override
    public void updateEmsInfo(boolean isEmsAvailable)
    {
        if (isEmsAvailable)
        {
            mTrackingHelper.appendEvar(getActivity(), 65, "EMS", ",");
        }
    }

    /**
     * Returns an alpha animator from 0 to 1, or null for a null view, so callers can test for null
     * before starting it.
     */
    private ObjectAnimator getFadeInObjectAnimator(View view, int duration)
    {
        if (view == null)
        {
            return null;
        }
        return ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F, 1.0F}).setDuration(duration);
    }

    /**
     * Alpha animator from 1 to 0. The view is set to GONE when the animation ends, so it no longer
     * takes layout space.
     */
    private ObjectAnimator getFadeOutObjectAnimator(final View view, int duration)
    {
        if (view == null)
        {
            return null;
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0F, 0.0F}).setDuration(duration);
        animator.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {

            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {

            }
        });
        return animator;
    }

    /**
     * Swaps the loading spinner for the extend-my-stay button. It runs only when both views were
     * bound by the layout listener: the spinner frames stop, the spinner fades out, and the button
     * becomes visible, gets a click handler that tracks the tap and notifies the presenter, and
     * fades in.
     */
    @Override
    public void displayEmsOptionButton()
    {
        ObjectAnimator fadeOutAnimator = getFadeOutObjectAnimator(mExtendMyStayLoadingView, EMS_FADE_OUT_DURATION_MS);
        ObjectAnimator fadeInAnimator = getFadeInObjectAnimator(mExtendMyStayButton, EMS_FADE_IN_DURATION_MS);

        if (fadeInAnimator != null && fadeOutAnimator != null)
        {
            if (mEmsLoadingAnimationDrawable != null)
            {
                mEmsLoadingAnimationDrawable.stop();
            }

            try
            {
                fadeOutAnimator.start();
                mExtendMyStayButton.setVisibility(View.VISIBLE);
                mExtendMyStayButton.setOnClickListener(v -> {
                    if (shouldAllowClickEvent())
                    {
                        mTrackingHelper.setEvar(getContext(), 12, getOmnitureAppState() + ":my-trip:extend-my-stay");
                        mPresenter.onEmsOptionClicked();
                    }
                });
                fadeInAnimator.start();
            }
            catch (NullPointerException e)
            {
            }
        }
    }

    @Override
    public void hideEmsOptionButton()
    {
        // Swaps the spinner for the unavailable text: the spinner fades out, the button is hidden
        // and the text fades in. A NullPointerException from views that are not bound yet is
        // swallowed, leaving whatever state had been reached.
        ObjectAnimator fadeOutAnimator = getFadeOutObjectAnimator(mExtendMyStayLoadingView, EMS_FADE_OUT_DURATION_MS);
        ObjectAnimator fadeInAnimator = getFadeInObjectAnimator(mExtendMyStayUnavailableText, EMS_FADE_IN_DURATION_MS);

        if (mEmsLoadingAnimationDrawable != null)
        {
            mEmsLoadingAnimationDrawable.stop();
        }

        try
        {
            fadeOutAnimator.start();
            mExtendMyStayButton.setVisibility(View.GONE);
            mExtendMyStayUnavailableText.setVisibility(View.VISIBLE);
            fadeInAnimator.start();
        }
        catch (NullPointerException e)
        {
        }
    }

    /**
     * With activity transitions enabled, or when leaving, the default animation is used. An
     * entering fragment without activity transitions fades in instead of using nextAnim.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim)
    {
        Animation animation;

        if(isActivityTransitionEnabled())
        {
            animation = super.onCreateAnimation(transit, enter, nextAnim);
        }
        else if (enter)
        {
            animation = super.onCreateAnimation(transit, enter, android.R.anim.fade_in);
        }
        else
        {
            animation = super.onCreateAnimation(transit, enter, nextAnim);
        }

        return animation;
    }

    /**
     * Done is shown on the map screen and on the booking confirmation. Trip detail in the
     * information state gets no item. A cancellation sheet that blocks the overflow menu empties
     * it instead.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        if (mHwCancellationSheet != null && mHwCancellationSheet.blockOverflowMenu())
        {
            menu.clear();
        }
        else if (mCurrentViewState == ConfirmationViewState.CONFIRMATION_MAP)
        {
            inflater.inflate(R.menu.menu_done, menu);
        }
        else if (!mIsMyTripDetail)
        {
            inflater.inflate(R.menu.menu_done, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        // mConfirmationViewLayout must be assigned before initView, because initView looks up the
        // pager through this field rather than through its argument.
        mConfirmationViewLayout = inflater.inflate(R.layout.hotel_confirmation_review_map_fragment, container, false);

        mCurrentViewState = ConfirmationViewState.CONFIRMATION_INFORMATION;

        // The sheet is obtained before the views are bound, so later presenter calls such as
        // setCancelReservationButton can use it.
        mHwCancellationSheet = HwCancellationSheet.getInstance((HwFragmentActivity)getActivity(), mTrackingHelper, mLocaleUtils,
            mNotificationManager, mDeviceInfo, mCustomerProfile, mDataAccessLayer, true);

        initView(mConfirmationViewLayout);
        setupActionBar(mActionBarTitle);

        View globalLayoutListener = getActivity().findViewById(android.R.id.content);

        // The listener is added only to this layout's observer but is also given the activity
        // content view, and it removes itself from both once it has run.
        mConfirmationViewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ContentLayoutListener(mConfirmationViewLayout, globalLayoutListener));

        setupAddToCalendarClick(mConfirmationViewLayout);

        return mConfirmationViewLayout;
    }

    /**
     * After super, releases the map manager, the downloaded transition drawable and the
     * cancellation sheet, and finally destroys the presenter.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if (mMapManager != null)
        {
            mMapManager.destroy();
        }

        mHotelTransitionDrawable = null;

        if (mHwCancellationSheet != null)
        {
            mHwCancellationSheet.destroy((HwFragmentActivity) getActivity());
        }

        mPresenter.destroy();
    }

    /**
     * Cancels any pending snapshot, detaches the scroll listener and empties the pager before
     * super. mViewPager is set to null, and the toolbar and auto-advance callbacks check for that.
     */
    @Override
    public void onDestroyView()
    {
        if (mCaptureRunnable != null)
        {
            mMapContainer.removeCallbacks(mCaptureRunnable);
            mCaptureRunnable = null;
        }

        mConfirmationScrollView.removeScrollViewListener(this);

        if (mViewPager != null)
        {
            mViewPager.setAdapter(null);
            mViewPager.setOnTouchListener(null);

            if (mPageChangeListener != null)
            {
                mViewPager.removeOnPageChangeListener(mPageChangeListener);
            }

            mViewPager = null;
        }

        super.onDestroyView();
    }

    /**
     * Home is consumed here with no action. Done on the map returns to the information state; Done
     * on the information screen tracks the tap and then lets doneClicked choose between the rating
     * prompt and home.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home)
        {
            return true;
        }

        if (itemId == R.id.action_done)
        {
            if (mCurrentViewState == ConfirmationViewState.CONFIRMATION_MAP)
            {
                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureMapPageName() + ":topnav:done");
                setViewState(ConfirmationViewState.CONFIRMATION_INFORMATION);
            }
            else
            {
                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":topnav:done");
                mTrackingHelper.trackLink(getActivity());
                mTrackingHelper.clearVars(getActivity());
                doneClicked();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * When the map is showing, closes it with the back-navigation tracking suffix and returns
     * true; otherwise returns false so the caller carries on.
     */
    public boolean backPressedOnMap()
    {
        if (mCurrentViewState == ConfirmationViewState.CONFIRMATION_MAP)
        {
            reportMapClosed(":androidnav:back");
            return true;
        }
        return false;
    }


    /**
     * Picks the toolbar for the mode: a sliding toolbar that collapses with scroll in transition
     * mode, a fixed one otherwise. The back arrow appears only for trip detail in the information
     * state. The sliding toolbar opens at default height on the map and at mRestoreToolbarScroll
     * otherwise.
     */
    protected void setupActionBar(String title)
    {
        // Depends only on the heights read in onCreate, so recomputing it on every call gives the
        // same value.
        mMaxScroll = mMaxToolbarHeight - mDefaultToolbarHeight;

        if(mIsMyTripDetailTransition)
        {
            mSlidingToolbar = ((HwFragmentActivity) getActivity()).getSlidingToolbar(getClass().getSimpleName(), mMaxToolbarHeight);
            mSlidingToolbar.setToolbarVisibility(View.VISIBLE);
            // The scale factor is stored as an integer resource and widened to float.
            float scaleFactor = getResources().getInteger(R.integer.toolbar_fade_scale_factor);
            mSlidingToolbar.setScaleFactor(scaleFactor);
            mSlidingToolbar.setToolbarTitle(title);
            if(mIsMyTripDetail && mCurrentViewState == ConfirmationViewState.CONFIRMATION_INFORMATION)
            {
                mSlidingToolbar.displayHomeAsUp(((HwFragmentActivity)getActivity()).getSupportActionBar(), R.drawable.ic_back_arrow);
            }
            else
            {
                mSlidingToolbar.hideHomeAsUp(((HwFragmentActivity)getActivity()).getSupportActionBar());
            }
            if (mCurrentViewState == ConfirmationViewState.CONFIRMATION_MAP)
            {
                mSlidingToolbar.showSlidingToolbarAtDefaultHeight();
            }
            else
            {
                mSlidingToolbar.showSlidingToolBar(mRestoreToolbarScroll);
            }
            setupToolbarListener();
        }
        else
        {
            mFixedToolbar = ((HwFragmentActivity) getActivity()).getFixedToolbar(getClass().getSimpleName());
            mFixedToolbar.setToolbarTitle(title);
            if((mIsMyTripDetail && mCurrentViewState == ConfirmationViewState.CONFIRMATION_INFORMATION))
            {
                mFixedToolbar.displayHomeAsUp(((HwFragmentActivity)getActivity()).getSupportActionBar(), R.drawable.ic_back_arrow);
            }
            else
            {
                mFixedToolbar.hideHomeAsUp(((HwFragmentActivity)getActivity()).getSupportActionBar());
            }
            mFixedToolbar.resetFixedToolbar();
        }
    }

    protected ConfirmationViewState getViewState()
    {
        return mCurrentViewState;
    }

    /**
     * Fills the cross-sell banner's heading, place and date range, and wires its click. Trip
     * detail, or an empty location, shows "city, state"; otherwise the given location text is
     * shown. Both dates use the month_day_format pattern, joined by " - ".
     */
    protected void setupCrossSellBanner(String city, String state, Date checkIn, Date checkOut, String location, final boolean hideCrossSell)
    {
        TextView headlineTextVeiw = (TextView)mConfirmationViewLayout.findViewById(R.id.cross_sell_heading);
        headlineTextVeiw.setText(getActivity().getString(R.string.cross_sell_heading));

        TextView locationTextView = (TextView)mConfirmationViewLayout.findViewById(R.id.cross_sell_location);
        if (mIsMyTripDetail || TextUtils.isEmpty(location))
            locationTextView.setText(city + ", " + state);
        else
            locationTextView.setText(location);

        TextView datesTextView = (TextView)mConfirmationViewLayout.findViewById(R.id.cross_sell_dates);
        datesTextView.setText(DateTimeFormatUtils.getFormattedDate(checkIn, getString(R.string.month_day_format)) +
            " - " + DateTimeFormatUtils.getFormattedDate(checkOut, getString(R.string.month_day_format)));

        mCrossSellBanner.setOnClickListener(v -> {
            if (shouldAllowClickEvent())
            {
                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":cross-sell:car");
                mPresenter.crossSellBannerClicked();
            }
        });
    }

    /**
     * Shows the banner, its container and the bottom padding only when setCrossSellBanner enabled
     * them and show is true. Any other case hides all three, so the map state always hides them.
     */
    private void showCrossSellBanner(boolean show)
    {
        if (mShowCrossSellBanner && show)
        {
            mCrossSellContainer.setVisibility(View.VISIBLE);
            mCrossSellBanner.setVisibility(View.VISIBLE);
            mScrollViewBottomPadding.setVisibility(View.VISIBLE);
        }
        else
        {
            mCrossSellBanner.setVisibility(View.GONE);
            mScrollViewBottomPadding.setVisibility(View.GONE);
            mCrossSellContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The flag is set before any view is touched, so a later layout pass also skips the
     * extend-stay setup. If the view already exists, the container is hidden now.
     */
    @Override
    public void removeEmsOptions()
    {
        mRemoveEmsOptions = true;
        if (getView() != null)
        {
            getView().findViewById(R.id.ems_container).setVisibility(View.GONE);
        }
    }

    /**
     * The add-to-calendar view is optional in the layout; when it is absent, no handler is set.
     */
    protected void setupAddToCalendarClick(View view)
    {
        View pickClickableView = view.findViewById(R.id.add_to_calendar);
        if (pickClickableView != null)
        {
            pickClickableView.setOnClickListener(v -> {
                if (shouldAllowClickEvent())
                {
                    mPresenter.addToCalendarClicked();
                }
            });
        }
    }

    /**
     * Builds arguments for the amenities screen from the post-purchase data: a resource id
     * choosing the trip or confirmation variant, plus the amenities and accessibility lists
     * wrapped with Parceler, each only when non-empty.
     */
    @Override
    public Bundle createAmenitiesBundle()
    {
        List<Amenity> accessibilityList = mHotelConfirmationAndTripsDataLayer.getPostPurchaseDataObject().getAmenitiesByType(
            "AMENITY_ACCESSIBLITY");

        List<Amenity> amenityList = mHotelConfirmationAndTripsDataLayer.getPostPurchaseDataObject().getAmenitiesByType(
            "AMENITY_OTHERS");

        Bundle b = new Bundle();
        if(mIsMyTripDetailTransition)
        {
            b.putInt(HwFragment.RESOURCE_ID_KEY, HwFragment.RESOURCE_ID_VALUE_HOTEL_TRIP_DETAILS_ACCESSIBILITY);
        }
        else
        {
            b.putInt(HwFragment.RESOURCE_ID_KEY, HwFragment.RESOURCE_ID_VALUE_HOTEL_CONFIRMATION_ACCESSIBILITY);
        }

        if (amenityList.size() > 0)
        {
            b.putParcelable(HwFragment.HOTEL_AMENITIES_LIST_KEY, Parcels.wrap(amenityList));
        }

        if (accessibilityList.size() > 0)
        {
            b.putParcelable(HwFragment.ACCESSIBILITY_LIST_KEY, Parcels.wrap(accessibilityList));
        }

        return b;
    }

    /**
     * Tracks the map tap under the current information state, then switches the tracking mode to
     * map and sends a page view for it.
     */
    private void reportMapOpened()
    {
        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":bookinginfo:map");
        setOmnitureAppMode("map");
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    /**
     * Tracks the close action while the app state is still the map one, then restores the mode
     * from mMode, sets that state and switches to the information view.
     */
    private void reportMapClosed(String action)
    {
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + action);
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
        setOmnitureAppMode();
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());

        setViewState(ConfirmationViewState.CONFIRMATION_INFORMATION);
    }

    /**
     * Sends one link event whose variable 12 is the given value, then clears the variables.
     */
    private void trackOmnitureLink(String omniturePageState)
    {
        mTrackingHelper.setEvar(getActivity(), 12, omniturePageState);
        mTrackingHelper.trackLink(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    /**
     * Animates between the two screens. GONE opens the map: gestures and location turn on, any
     * pending capture is cancelled, the price module slides out upward while the map container and
     * banner appear, and the info module slides out downward. VISIBLE closes it: both modules
     * slide back, and when they finish the map is recentered behind the foreground.
     */
    protected void toggleMapAndViewSettings(final boolean enableGestures, final boolean enableMyLocation, int visibility)
    {
        if (mMapManager == null)
        {
            return;
        }

        mMapManager.setMyLocationEnabled(enableMyLocation);
        mMapManager.setAllGesturesEnabled(enableGestures);
        if (visibility == View.GONE)
        {

            // Blocks map work in onScroll until the slide finishes.
            setForegroundInAnimation(true);

            mMapManager.cancelCapture();
            Animation anim1 = createAnimationListener(new View[]
            {
                mMapContainer, mBanner
            }, new View[]
                {
                    mConfirmationPriceModule
                }, R.anim.slide_out_to_top, false);

            Animation anim2 = createAnimationListener(null, new View[]
            {
                mConfirmationInfoModule, mClickableMapLayer
            }, R.anim.slide_out_to_bottom, false);

            mConfirmationPriceModule.startAnimation(anim1);
            mConfirmationInfoModule.startAnimation(anim2);

            reportMapOpened();
        }
        else if (visibility == View.VISIBLE)
        {
            setForegroundInAnimation(true);

            if (mHotelConfirmationNavigator.getCapturedMap() != null)
            {
                // With a snapshot cached, the live map is hidden, so the bitmap behind the
                // clickable region is what shows during the slide-in.
                mMapContainer.setVisibility(View.INVISIBLE);
            }
            Animation anim1 = createAnimationListener(new View[]
            {
                mConfirmationPriceModule, mClickableMapLayer
            }, new View[]
                {
                    mBanner
                }, R.anim.slide_in_from_top, false);

            // Only the info module's animation recenters the map, so centering happens once per
            // close.
            Animation anim2 = createAnimationListener(new View[]
            {
                mConfirmationInfoModule
            }, null, R.anim.slide_in_from_bottom, true);

            mConfirmationPriceModule.startAnimation(anim1);
            mConfirmationInfoModule.startAnimation(anim2);

            // Sends the information page view again after closing.
            omnitureOnScreenRender();
        }
    }

    /**
     * Hides first and shows second, so a view listed in both arrays ends up visible. Null or empty
     * arrays are skipped.
     */
    protected void setViewsVisibility(View[] showViews, View[] hideViews)
    {
        if (hideViews != null && hideViews.length > 0)
        {
            for (int i = 0; i < hideViews.length; ++i)
            {
                hideViews[i].setVisibility(View.GONE);
            }
        }

        if (showViews != null && showViews.length > 0)
        {
            for (int i = 0; i < showViews.length; ++i)
            {
                showViews[i].setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Loads the animation and applies the visibility change at once, then again when the animation
     * ends, so the final state holds even if something changed the views meanwhile. At the end it
     * optionally recenters the map and always clears the in-animation flag.
     */
    protected Animation createAnimationListener(final View[] showViews, final View[] hideViews, int anim,
        final boolean centerMapOnEnd)
    {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), anim);
        setViewsVisibility(showViews, hideViews);
        animation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                setViewsVisibility(showViews, hideViews);
                if (centerMapOnEnd)
                {
                    centerMapWithForeground();
                }

                setForegroundInAnimation(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        return animation;
    }

    /**
     * Requests a map bitmap from the manager and crops it to mMapViewRect to use as the clickable
     * region's background. The loading indicator is switched off on every path: in the callback,
     * when no capture starts, or when the map is not in view or not valid.
     */
    private void takeSnapShot()
    {
        if(isMapInView() && mMapManager != null && mValidMap)
        {
            final boolean captureCalled = mMapManager.captureScreen(new IHwSnapshotListener()
            {
                @Override
                public void snapshotReady(Bitmap bitmap)
                {
                    // The callback is asynchronous. If the region has been scrolled out of view
                    // since the request, the bitmap is discarded and loading stays on until a
                    // later capture.
                    if (bitmap != null && mCurrentViewState != null && mConfirmationScrollView != null && getActivity() != null && isMapInView())
                    {
                        // This guards against the lower level map code calling this method after the activity is destroyed.

                        if (mMapViewRect.height() <= bitmap.getHeight() && mMapViewRect.width() <= bitmap.getWidth())
                        {
                            // Cropping runs only when the rectangle's size fits the bitmap. A
                            // rectangle whose offset pushes it past an edge still makes
                            // createBitmap throw IllegalArgumentException, which is caught and
                            // printed.
                            try
                            {
                                Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, mMapViewRect.left, mMapViewRect.top, mMapViewRect.width(),
                                    mMapViewRect.height());
                                mClickableMapLayer.setBackground(new BitmapDrawable(getActivity().getResources(), croppedBitmap));
                                // Caching the crop on the navigator makes later captureMap calls
                                // skip the capture and lets attemptToDisplayMap reuse it.
                                mHotelConfirmationNavigator.setCapturedMap(croppedBitmap);
                                mMapManager.cancelCapture();
                            }
                            catch (IllegalArgumentException e)
                            {
                                e.printStackTrace();
                            }
                        }

                        // With a snapshot cached, updateCapturedMap in transition mode measures
                        // from the price module's bottom, so the rectangle is rebuilt before
                        // recentering.
                        if(mIsMyTripDetailTransition && mCurrentViewState == ConfirmationViewState.CONFIRMATION_INFORMATION)
                        {
                            updateCapturedMap();
                            mMapManager.centerOverlays(getActivity(), mMapViewRect, false, false);
                        }

                        // In landscape the pager may have been hidden so the map could be captured
                        // at the top. It slides back in, and the rectangle is rebuilt when the
                        // slide ends, since the region has moved.
                        if (mTopPagerContainer.getVisibility() != View.VISIBLE)
                        {
                            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_from_top);
                            animation.setAnimationListener(new Animation.AnimationListener()
                            {
                                @Override
                                public void onAnimationStart(Animation animation)
                                {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation)
                                {
                                    updateCapturedMap();
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation)
                                {

                                }
                            });
                            mTopPagerContainer.setVisibility(View.VISIBLE);
                            mTopPagerContainer.startAnimation(animation);
                        }
                        mPresenter.onMapLoading(false);
                    }
                }
            });

            // captureScreen returning false means no callback will come, so loading ends here.
            if(!captureCalled)
            {
                mPresenter.onMapLoading(false);            }
        }
        else
        {
            mPresenter.onMapLoading(false);
        }

        // Also the way the delayed runnable ends, so a later captureMap sees nothing to cancel.
        mCaptureRunnable = null;
    }

    /**
     * Requests a snapshot of the map region, either now or after 2000 ms. Any running capture is
     * cancelled first, and nothing happens outside the information state or before the views
     * exist. If a snapshot is already cached, only the loading indicator is turned off.
     */
    private void captureMap(boolean now)
    {
        if (mMapManager != null)
        {
            mMapManager.cancelCapture();
        }

        if (getActivity() == null
            || mCurrentViewState == null
            || mMapContainer == null
            || mCurrentViewState != ConfirmationViewState.CONFIRMATION_INFORMATION)
        {
            return;
        }

        if (mHotelConfirmationNavigator.getCapturedMap() == null)
        {
            // A newer request replaces any pending one, so at most one delayed capture is queued.
            if(mCaptureRunnable != null)
            {
                mMapContainer.removeCallbacks(mCaptureRunnable);
                mCaptureRunnable = null;
            }

            if(now)
            {
                takeSnapShot();
            }
            else
            {
                mCaptureRunnable = () -> takeSnapShot();
                mMapContainer.postDelayed(mCaptureRunnable, MAP_UPDATE_DELAY - 1000);
            }
        }
        else
        {
            mPresenter.onMapLoading(false);
        }
    }

    /**
     * Stores whether the map initialised and, if it did, asks the presenter to load it. An invalid
     * map leaves mValidMap false, which turns off capture and centering.
     */
    @Override
    public void onMapReady(boolean isValid)
    {
        mValidMap = isValid;
        if (mPresenter != null && isValid)
        {
            mPresenter.loadMap();
        }
    }

    /**
     * Centers the overlays for the full-screen map. The camera rectangle spans the container's
     * width, from below the action bar to the screen bottom.
     */
    private void centerMapInBackground()
    {
        if (mMapManager != null && mValidMap)
        {
            Rect cameraRect = new Rect(mMapContainer.getLeft(), HwViewUtils.getActionBarHeight(getActivity()), mMapContainer.getRight(),
                getScreenHeight());
            mMapManager.centerOverlays(getActivity(), cameraRect, true, true);
        }
    }

    /**
     * Runs after the slide back to information. It resizes for a new orientation first and
     * rebuilds the rectangle. Then, with a snapshot cached it recenters; if the page is scrolled
     * it scrolls to the top, and onScroll recenters and captures; otherwise it recenters and
     * schedules a capture.
     */
    private void centerMapWithForeground()
    {
        if (mMapManager != null && mValidMap)
        {
            if (mCurrentOrientation != getActivity().getResources().getConfiguration().orientation)
            {
                updateMapWithOrientationChange();
            }

            updateCapturedMap();
            if (mHotelConfirmationNavigator.getCapturedMap() != null)
            {
                mMapManager.centerOverlays(getActivity(), mMapViewRect, false, true);
            }
            else if (mConfirmationScrollView.getScrollY() != 0)
            {
                mConfirmationScrollView.setScrollY(0);
            }
            else
            {
                updateCapturedMap();
                mMapManager.centerOverlays(getActivity(), mMapViewRect, false, false);
                captureMap(false);
            }
        }
    }

    /**
     * Rebuilds mMapViewRect from scroll-view positions minus the current scroll. Outside
     * transition mode it is the region's bounds shifted up by the scroll: a region at 0..400 with
     * a scroll of 100 gives -100..300. In transition mode without a snapshot it is 0..region
     * height, ignoring scroll; with a snapshot it starts at the price module's bottom: bottom 300,
     * height 400 and scroll 100 give 200..600.
     */
    private void updateCapturedMap()
    {
        int currentScroll = mConfirmationScrollView.getScrollY();

        if(mIsMyTripDetailTransition)
        {
            int top;
            int bottom;
            if(mHotelConfirmationNavigator.getCapturedMap() == null)
            {
                currentScroll = 0;
                top = 0;
                bottom = mClickableMapLayer.getHeight();
            }
            else
            {
                top = mConfirmationPriceModule.getBottom();
                bottom = top + mClickableMapLayer.getHeight();
            }

            mMapViewRect = new Rect(mConfirmationPriceModule.getLeft(),
                top - currentScroll,
                mConfirmationPriceModule.getRight(),
                bottom - currentScroll);
        }
        else
        {
            mMapViewRect = new Rect(mClickableMapLayer.getLeft(), mClickableMapLayer.getTop() - currentScroll, mClickableMapLayer.getRight(),
                mClickableMapLayer.getBottom() - currentScroll);
        }
    }

    /**
     * Redoes map sizing for a new orientation. It records the orientation, drops the cached
     * snapshot, resets the region's background, grows the map container to at least the screen
     * height, rebuilds the rectangle, recenters and schedules a fresh capture. It does nothing
     * without the services flag, a manager, or the information state.
     */
    private void updateMapWithOrientationChange()
    {
        if (mIsGooglePlayServicesAvailable && mMapManager != null && mCurrentViewState == ConfirmationViewState.CONFIRMATION_INFORMATION)
        {
            mCurrentOrientation = getActivity().getResources().getConfiguration().orientation;
            mHotelConfirmationNavigator.setCapturedMap(null);

            if(mIsMyTripDetailTransition)
            {
                mClickableMapLayer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color__neutral__100));
            }
            else
            {
                mClickableMapLayer.setBackgroundColor(getResources().getColor(R.color.color__neutral__white__00));
            }
            mMapManager.cancelCapture();
            // Example: a region of 400 plus a price module of 300 gives 700; on a screen 1080 high
            // this becomes 1080, so the container is never shorter than the screen.
            int totalHeight = mClickableMapLayer.getMeasuredHeight() + mConfirmationPriceModule.getMeasuredHeight();

            if (totalHeight < getScreenHeight())
            {
                totalHeight = getScreenHeight();
            }
            RelativeLayout.LayoutParams mapContainerParams = (RelativeLayout.LayoutParams) mMapContainer.getLayoutParams();
            mapContainerParams.height = totalHeight;
            mMapContainer.setLayoutParams(mapContainerParams);

            if(mTopPagerContainer.getVisibility() == View.VISIBLE)
            {
                mCapturedMapOffset = 0;
            }
            else
            {
                mCapturedMapOffset = mTopPagerContainer.getMeasuredHeight();
            }

            updateCapturedMap();

            mMapManager.centerOverlays(getActivity(), mMapViewRect, false, false);
            captureMap(false);
        }
    }

    /**
     * Map events are tracked under the same app state as the current page.
     */
    public String getOmnitureMapPageName()
    {
        return getOmnitureAppState();
    }

    /**
     * Pin and map taps recenter the full map when clicks are allowed, and are always reported as
     * handled so the map adds no default behavior.
     */
    @Override
    public boolean onPinTapped(double lat, double lon)
    {
        if (shouldAllowClickEvent())
        {
            centerMapInBackground();
        }
        return true;
    }

    @Override
    public boolean onPinTapped(Object pin)
    {
        if (shouldAllowClickEvent())
        {
            centerMapInBackground();
        }
        return true;
    }

    @Override
    public boolean onMapTapped(double lat, double lon)
    {
        if (shouldAllowClickEvent())
        {
            centerMapInBackground();
        }
        return true;
    }

    /**
     * Camera and zoom changes need no action here.
     */
    @Override
    public void onCameraMoving()
    {

    }

    @Override
    public void onCameraMoveStarted(int reason)
    {
    }

    @Override
    public void onMapChanged(MapZoomSettings zoomSettings)
    {
    }

    /**
     * Id of the container into which the base map fragment places its map view.
     */
    @Override
    protected int getMapContainerId()
    {
        return R.id.map_container;
    }

    /**
     * Shows the map once it is valid and the layout is measured. A dirty map redraws its overlays
     * and captures later; a clean map reuses the cached snapshot or captures from the top. It also
     * wires the directions banner and the region click each time.
     */
    @Override
    public void attemptToDisplayMap()
    {
        // Without map services the saved scroll is restored and loading ends. The branch below
        // still needs a manager, which the shown map setters create only when the flag is set.
        if(!mIsGooglePlayServicesAvailable)
        {
            mConfirmationScrollView.scrollTo(0, mRestoreScrollViewLoc);
            mPresenter.onMapLoading(false);
        }

        if (mValidMap && mIsGlobalLayoutListenerCalled && mMapManager != null)
        {
            // A dirty map has new overlays to draw. Loading is shown, the overlays are drawn, and
            // after 3000 ms the rectangle is refreshed and the dirty flag cleared.
            if (mMapHelper.isMapDirty(this))
            {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        updateCapturedMap();
                        mMapHelper.clearMapDirtyFlag(HotelConfirmationMixedModeFragmentMVP.this);
                    }
                }, MAP_UPDATE_DELAY);

                mPresenter.onMapLoading(true);

                // Neighborhood polygons are drawn only for non-retail bookings outside trip
                // detail; all other cases get only the pin.
                if (mMode != IHotelConfirmationAndTripsDataLayer.RETAIL_MODE && !mIsMyTripDetail)
                {
                    mMapManager.showAllOverlays(IHwMapOverlay.PIN_OBJECT | IHwMapOverlay.POLY_OBJECT,
                        mMapViewRect, mMapMgrListener);
                }
                else
                {
                    mMapManager.showAllOverlays(IHwMapOverlay.PIN_OBJECT,
                        mMapViewRect, mMapMgrListener);
                }

                // The information screen shows a static snapshot, so interaction is turned off and
                // a capture follows after the delay. The map screen gets gestures and location.
                if (mCurrentViewState == ConfirmationViewState.CONFIRMATION_INFORMATION)
                {
                    mMapManager.setMyLocationEnabled(false);
                    mMapManager.setAllGesturesEnabled(false);
                    handler.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            captureMap(false);
                        }

                    }, MAP_UPDATE_DELAY);
                }
                else
                {
                    mMapManager.setMyLocationEnabled(true);
                    mMapManager.setAllGesturesEnabled(true);
                }

                if(mIsMyTripDetailTransition)
                {
                    mMapManager.centerOverlays(getActivity(), mMapViewRect, false, false);
                }
            }
            else
            {
                // Clean map: reuse the cached snapshot and restore the scroll, or scroll to the
                // top so the region is in view and capture it.
                if (mCurrentViewState == ConfirmationViewState.CONFIRMATION_INFORMATION)
                {
                    Bitmap capturedMap = mHotelConfirmationNavigator.getCapturedMap();
                    if (capturedMap != null)
                    {
                        mClickableMapLayer.setBackground(new BitmapDrawable(getActivity().getResources(), capturedMap));
                        mConfirmationScrollView.scrollTo(0, mRestoreScrollViewLoc);
                        mPresenter.onMapLoading(false);
                    }
                    else
                    {
                        mConfirmationScrollView.setScrollY(0);
                        this.captureMap(false);
                        mPresenter.onMapLoading(true);
                    }
                }
            }
            setUpBottomDirectionText(getView());
            setupMapClick(getView());
        }
    }

    /**
     * The banner tap sends a page event for directions and asks the presenter to open them; the
     * view argument is not needed.
     */
    protected void setUpBottomDirectionText(View view)
    {
        mBanner.setOnClickListener(v -> {
            if (shouldAllowClickEvent())
            {
                String omniturePageState = getOmnitureAppState() + ":bottomnav:directions-confirm";
                mTrackingHelper.setEvar(getActivity(), 12, omniturePageState);
                mTrackingHelper.track(getActivity());
                mTrackingHelper.clearVars(getActivity());
                mPresenter.mapDirectionsClicked();
            }
        });
    }

    /**
     * Opens the interactive map when the region is tapped. Without a manager no handler is set, so
     * the region does nothing.
     */
    protected void setupMapClick(View view)
    {
        if (mMapManager == null)
        {
            return;
        }

        View clickableMapview = view.findViewById(R.id.confirmation_map_region);

        clickableMapview.setOnClickListener(v -> {
            if (shouldAllowClickEvent())
            {
                setViewState(ConfirmationViewState.CONFIRMATION_MAP);
            }
        });
    }

    /**
     * Builds the gallery adapter from the URLs. The default drawable is passed only when there is
     * no provided image URL, and 0 otherwise. It then wires touch handling, the transition toolbar
     * image and the auto-advance.
     */
    @Override
    public void setHotelImage(final List<String> imageUrls)
    {
        HwImageLoader imageLoader = (HwImageLoader) mImageLoader;
        String providedImageUrl = mHotelConfirmationAndTripsDataLayer.getImageUrl();
        mAdapter = new HotelConfirmationImageGalleryAdapter(getActivity(), mHotelConfirmationNavigator, imageLoader, mIsMyTripDetailTransition,
                providedImageUrl, TextUtils.isEmpty(providedImageUrl)
                ?  R.drawable.hotel_retail_default : 0, imageUrls);

        mViewPager.setAdapter(mAdapter);
        final ScrollView confirmationScrollView = (ScrollView) mConfirmationViewLayout.findViewById(R.id.confirmation_scrollview);

        // Any touch stops the scroll view's parent and the pager's parent from taking over swipes,
        // and marks the pager as user-moved so auto-advance stops. Returning false lets the pager
        // handle the event.
        mViewPager.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                confirmationScrollView.getParent().requestDisallowInterceptTouchEvent(true);
                mViewPager.getParent().requestDisallowInterceptTouchEvent(true);
                mPagerMoved = true;
                return false;
            }
        });

        if(mIsMyTripDetailTransition)
        {
            mPageChangeListener = new PageChangeListener();
            mViewPager.addOnPageChangeListener(mPageChangeListener);
            // The current page may not exist yet right after setAdapter; if so, the toolbar image
            // is set once after 300 ms.
            if (mAdapter.getParallaxImageView(mViewPager.getCurrentItem()) != null)
            {
                setCurrentActionImage();
            }
            else
            {
                mViewPager.postDelayed(() -> setCurrentActionImage(), INSTANTIATE_VIEWPAGER_DELAY);
            }
        }
        updateHotelImagePage();
    }

    /**
     * Advances the photos every 3000 ms until the last page, or until the user touches the pager.
     * With 4 photos it moves to pages 1, 2 and 3 at 3, 6 and 9 seconds, then stops. Each call
     * starts its own chain.
     */
    @Override
    public void updateHotelImagePage()
    {
        if (mAdapter != null)
        {
            Handler handler = new Handler();

            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if (!mPagerMoved && mViewPager != null && (mViewPager.getCurrentItem() < mAdapter.getCount() - 1))
                    {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                        handler.postDelayed(this, ANIM_VIEWPAGER_DELAY);
                    }
                }
            }, ANIM_VIEWPAGER_DELAY);
        }
    }

    /**
     * Fills the name, star rating, address and phone, routes address and phone taps to the
     * presenter, and records the hotel name and vibe text for tracking.
     */
    @Override
    public void setHotelInfo(float starRating, String name, String address, String city, String state, String phone, BadgeVibeTypes vibeType)
    {
        HotelViewUtils.setStarRatingForView(mConfirmationViewLayout, R.id.hotel_star_rating, starRating);
        final TextView hotelNameTextView = (TextView) mConfirmationViewLayout.findViewById(R.id.hotel_name);
        hotelNameTextView.setText(name);

        final TextView hotelAddressStreetView = (TextView) mConfirmationViewLayout.findViewById(R.id.hotel_street);
        hotelAddressStreetView.setText(address);

        final TextView hotelAddressCityStateView = (TextView) mConfirmationViewLayout.findViewById(R.id.hotel_city_state);
        hotelAddressCityStateView.setText(String.format("%s, %s", city, state));

        // Both address lines share one handler, so either tap tracks the address event and asks
        // the presenter to open the address.
        View.OnClickListener addressClickListener = v -> {
            if (shouldAllowClickEvent())
            {
                trackOmnitureLink(getOmnitureAppState() + ":bookinginfo:address");
                mPresenter.addressTextClicked();
            }
        };

        mHotelAddressStreet.setOnClickListener(addressClickListener);
        mHotelAddressCityState.setOnClickListener(addressClickListener);

        final TextView hotelPhoneView = (TextView) mConfirmationViewLayout.findViewById(R.id.hotel_phone);
        hotelPhoneView.setText(phone);

        // The phone becomes tappable only when the MCC is non-zero; otherwise the number is shown
        // without a handler.
        if(LocaleUtils.getMcc() != 0)
        {
            mHotelPhone.setOnClickListener(v -> {
                if (shouldAllowClickEvent())
                {
                    mPresenter.phoneNumberClicked();
                }
            });
        }

        mTrackingHelper.setData("confirm.hotelname", name);

        // The vibe text needs an attached activity for its resources, so it is skipped when
        // detached or when no vibe type is given.
        if(getActivity() != null && vibeType != null)
        {
            mTrackingHelper.setData("search.vibedisplayed",
                    HotelVibeUtilsKt.getVibeTextCapitalize(vibeType, getActivity()));
        }
    }


    @Override
    public void setBookingInfo(String travelerName, String addressText, String creditCard)
    {
        // Puts the traveler name and the address on two lines under the traveler icon, and the
        // card text under the payment icon.
        HwViewUtils.setTextViewContent(getActivity(), mConfirmationViewLayout, R.id.confirmation_traveler_image, getString(R.string.traveler), "fenlario", false);

        TextView travelerInfo = (TextView) mConfirmationViewLayout.findViewById(R.id.confirmation_traveler_info);
        travelerInfo.setText(travelerName + NEW_LINE + addressText);

        HwViewUtils.setTextViewContent(getActivity(), mConfirmationViewLayout, R.id.confirmation_payment_image, getString(R.string.credit_card_black_icon), "fenlario", false);

        TextView paymentInfo = (TextView) mConfirmationViewLayout.findViewById(R.id.confirmation_payment_info);
        paymentInfo.setText(creditCard);
    }

    /**
     * For a cancelled booking, shows the red canceled status in place of the cancel button and
     * removes the extend-stay options. It returns its argument so the caller can stop early.
     */
    private boolean checkCancelled(boolean isCancelled)
    {
        if (isCancelled)
        {
            if (mCancelReservationButton != null)
            {
                mCancelReservationStatus.setVisibility(View.VISIBLE);
                mCancelReservationStatus.setText(getString(R.string.trip_canceled));
                mCancelReservationStatus.setBackgroundResource(R.drawable.red_rounded_background);
                mCancelReservationButton.setVisibility(View.GONE);
                mCancelReservationButton.setOnClickListener(null);
            }

            removeEmsOptions();
        }

        return isCancelled;
    }

    /**
     * Checks whether a cancellation of this itinerary is in progress for the signed-in user's
     * email. If so, the orange requested status replaces the button and the extend-stay options
     * are removed. A missing data object or an empty itinerary number gives false, and a
     * non-numeric number makes Long.valueOf throw.
     */
    public boolean checkCancellationStatus()
    {
        PostPurchaseDataObject dataObj = mHotelConfirmationAndTripsDataLayer.getPostPurchaseDataObject();
        boolean isCancelInProgress = false;
        String itineraryNumber = null;

        // check for cancellation pending
        if (dataObj != null)
        {
            itineraryNumber = dataObj.getTripDetails().getItineraryNumber();
        }

        if (!TextUtils.isEmpty(itineraryNumber))
        {
            isCancelInProgress = UserUtils.isCancellationInProcess(UserUtils.getEmail(getActivity(), mCustomerProfile), Long.valueOf(itineraryNumber));
            if (isCancelInProgress)
            {
                if (mCancelReservationButton != null)
                {
                    mCancelReservationStatus.setVisibility(View.VISIBLE);
                    mCancelReservationStatus.setText(getString(R.string.cancel_requested));
                    mCancelReservationStatus.setBackgroundResource(R.drawable.orange_rounded_background);
                    mCancelReservationButton.setVisibility(View.GONE);
                    mCancelReservationButton.setOnClickListener(null);
                }

                removeEmsOptions();
            }
        }

        return isCancelInProgress;
    }

    /**
     * Chooses which cancel control to show. Cancelled or pending bookings stop early. Self-service
     * through the cancellation sheet needs a check-out after today, a customer id, an email and
     * the LeanPlumVariables cancellation flag. Otherwise, for a retail trip detail with that flag
     * off, a check-in today or later and a non-zero MCC, the button starts a phone call instead.
     */
    @Override
    public void setCancelReservationButton(final String itineraryNumber, final String hotelName,
                                           final Date checkInDate, final Date checkOutDate,
                                           final float totalPrice, boolean isCancelled, boolean showCancelSheet, final String rewardTitle)
    {
        // if already cancelled
        if (checkCancelled(isCancelled))
        {
            return;
        }

        // or pending cancellation
        if (checkCancellationStatus())
        {
            return;
        }

        // Time fields are cleared so that only calendar days count: a check-out today is not after
        // today.
        Calendar checkOutDateCal = Calendar.getInstance();
        checkOutDateCal.setTime(checkOutDate);
        checkOutDateCal = DateTimeFormatUtils.clearTimeFields(checkOutDateCal);

        Calendar todayDate = Calendar.getInstance();
        todayDate = DateTimeFormatUtils.clearTimeFields(todayDate);

        // self-service cancellation needs a future check out date and a signed in user
        if (checkOutDateCal.after(todayDate))
        {
            boolean hasInsurance = !TextUtils.isEmpty(UserUtils.getCustomerId(getActivity()))
                    && !TextUtils.isEmpty(UserUtils.getEmail(getActivity(), mCustomerProfile))
                    && LeanPlumVariables.isCovid19Cancellation(getActivity());
            if (hasInsurance)
            {
                mCancelReservationStatus.setVisibility(View.GONE);
                mCancelReservationButton.setVisibility(View.VISIBLE);
                mCancelReservationButton.setOnClickListener(v -> {
                    if (shouldAllowClickEvent())
                    {
                        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":cancel-reservation");
                        mTrackingHelper.trackLink(getActivity());
                        mTrackingHelper.clearVars(getActivity());
                        mHwCancellationSheet.showCancelSheet(getView(), R.id.confirm_cancellation_stub, Long.valueOf(itineraryNumber), hotelName,
                            checkInDate, checkOutDate, totalPrice, mLocalCurrency, rewardTitle, false);
                    }
                });

                // One-shot request from checkPendingCancellation. The sheet opens by itself only
                // if showCancelSheet is true and the sheet is not already showing its processing
                // view.
                if (mCheckPendingCancellation)
                {
                    mCheckPendingCancellation = false;
                    showCancelSheet = !mHwCancellationSheet.checkProcessingUI(getView(), R.id.confirm_cancellation_stub) && showCancelSheet;
                }

                if (showCancelSheet)
                {
                    mHwCancellationSheet.showCancelSheet(getView(), R.id.confirm_cancellation_stub, Long.valueOf(itineraryNumber), hotelName,
                        checkInDate, checkOutDate, totalPrice, mLocalCurrency, rewardTitle, false);
                }

                // Once self-service is set up, the phone option below is skipped.
                return;
            }
        }

        // Reached when self-service did not apply, including when the check-out is today or
        // earlier.
        Calendar checkInDateCal = Calendar.getInstance();
        checkInDateCal.setTime(checkInDate);
        checkInDateCal = DateTimeFormatUtils.clearTimeFields(checkInDateCal);
        if (mIsMyTripDetail && (mMode == IHotelConfirmationAndTripsDataLayer.RETAIL_MODE) && !LeanPlumVariables.isCovid19Cancellation(getActivity()) && !isCancelled && (checkInDateCal.after(todayDate) || checkInDateCal.equals(todayDate)) && (LocaleUtils.getMcc() != 0))
        {
            mCancelReservationButton.setVisibility(View.VISIBLE);
            mCancelReservationButton.setOnClickListener(v -> {
                if (shouldAllowClickEvent())
                {
                    mPresenter.cancelPhoneCallClicked();
                    String omniturePageState = getOmnitureAppState() + ":bookinginfo:cancel-reservation";
                    trackOmnitureLink(omniturePageState);
                }
            });
        }
    }

    /**
     * Sets the tracking state and product string. Only opaque solutions get a product name; any
     * other type gets an empty one.
     */
    @Override
    public void initOmnitureOpaque(HotelSolution.SolutionType solutionType, int numberOfrooms, int numberOfNights, float totalPrice)
    {
        HwFragmentActivity hwActivity = (HwFragmentActivity) getActivity();
        setOmnitureAppMode();
        mTrackingHelper.setAppState(hwActivity, getOmnitureAppState());
        String productString = "";
        if (solutionType == HotelSolution.SolutionType.OPAQUE)
        {
            productString = "hotel;hotel|opaque";
        }

        setOmnitureProperties(numberOfrooms, numberOfNights, totalPrice, productString);
    }

    /**
     * Retail and member-only retail rates share one product name and the mobile rate has another;
     * any other type leaves it empty.
     */
    @Override
    public void initOmnitureRetail(HotelSolution.SolutionType solutionType, int numberOfrooms, int numberOfNights, float totalPrice)
    {
        HwFragmentActivity hwActivity = (HwFragmentActivity) getActivity();
        String productString = "";
        if (solutionType == HotelSolution.SolutionType.RETAIL || solutionType == HotelSolution.SolutionType.MEMBER_ONLY_RETAIL_RATE)
        {
            productString = "hotel;hotel|retail";
        }
        else if (solutionType == HotelSolution.SolutionType.EXPEDIA_RATE)
        {
            productString = "hotel;hotel|expedia-mobile";
        }

        setOmnitureAppMode();
        mTrackingHelper.setAppState(hwActivity, getOmnitureAppState());
        setOmnitureProperties(numberOfrooms, numberOfNights, totalPrice, productString);
    }

    /**
     * Sets the app state without sending anything, preferring the cancellation sheet's state while
     * the sheet is open.
     */
    @Override
    public void initOmnitureTripDetail()
    {
        HwFragmentActivity hwActivity = (HwFragmentActivity) getActivity();
        if (mHwCancellationSheet != null && mHwCancellationSheet.isCancellationSheetShown())
        {
            mTrackingHelper.setAppState(getActivity(), mHwCancellationSheet.getOmnitureAppState());
        }
        else
        {
            setOmnitureAppMode();
            mTrackingHelper.setAppState(hwActivity, getOmnitureAppState());
        }
    }

    /**
     * Tracks the add-to-calendar tap as a separate page event between two state setups.
     */
    @Override
    public void initOmnitureAddToCalendar()
    {
        initOmnitureTripDetail();
        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":bookinginfo:add-to-calendar");
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
        // after track and clear previous page, redo the current page for other events prop & evar
        initOmnitureTripDetail();
    }

    /**
     * Units are rooms × nights: 2 rooms for 3 nights at 450.0 with the retail prefix give
     * "hotel;hotel|retail;6;450.0". The pageName parameter carries that product prefix.
     */
    private void setOmnitureProperties(int numberOfrooms, int numberOfNights, float totalPrice, String pageName)
    {
        HwFragmentActivity hwActivity = (HwFragmentActivity) getActivity();
        mTrackingHelper.setProducts(hwActivity, pageName + ";" + String.valueOf(numberOfrooms * numberOfNights) + ";" + String.valueOf(totalPrice));
    }

    /**
     * Maps mMode to the tracking mode. Any mode other than opaque, retail or trip becomes
     * mobile-rate.
     */
    private void setOmnitureAppMode()
    {
        if (mMode == IHotelConfirmationAndTripsDataLayer.OPAQUE_MODE)
        {
            setOmnitureAppMode("opaque");
        }
        else if (mMode == IHotelConfirmationAndTripsDataLayer.RETAIL_MODE)
        {
            setOmnitureAppMode("retail");
        }
        else if (mMode == IHotelConfirmationAndTripsDataLayer.TRIP_MODE)
        {
            setOmnitureAppMode("trip");
        }
        else
        {
            setOmnitureAppMode("mobile-rate");
        }

    }

    /**
     * mMode must be stored before setOmnitureAppMode, which reads it; later tracking and map calls
     * also depend on it.
     */
    @Override
    public void initLayout(int mode)
    {
        mMode = mode;
        setOmnitureAppMode();
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
    }

    /**
     * Fills the cost rows and hides the rows that do not apply: hot-rate savings, discount, resort
     * fee and mandatory fee. All amounts are formatted with mLocalCurrency.
     */
    @Override
    public void setCostSummary(float roomCostTotal, float taxesAndFees, float totalCouponsAmount, float totalCost, float resortFee, float mandatoryFee,
                               String percentOff)
    {

        // Integer.parseInt throws on a non-numeric percentOff. A value equal to the threshold
        // counts as below it and hides the savings row and its divider.
        int mSaveDueToHotratePercentOffThresholdMinValue = getResources().getInteger(R.integer.confirmation_hotrate_savings_percent_off_threshold);
        // Update hotel rate savings layout only if the 'percent off' value is above the minimum threshold
        if (percentOff != null && Integer.parseInt(percentOff) > mSaveDueToHotratePercentOffThresholdMinValue)
        {
            String percentOffText = String.format(getResources().getString(R.string.confirmation_hot_rate_savings_percent_off_text), percentOff);
            HwTextView percentOffTextValue = ((HwTextView) mConfirmationViewLayout
                .findViewById(R.id.percentOffValue));
            percentOffTextValue.setText(percentOffText);
        }
        else
        {
            // Hot rate savings value is below the minimal threshold to display the value- so hide the hot rate savings layout
            View hotrateSavingsContainer = mConfirmationViewLayout
                .findViewById(R.id.confirmation_cost_summary_hotrate_savings_container);
            hotrateSavingsContainer.setVisibility(View.GONE);

            View hotRateSavingsFeeDivider = mConfirmationViewLayout.findViewById(R.id.hotrate_savings_fee_divider);
            hotRateSavingsFeeDivider.setVisibility(View.GONE);
        }

        TextView roomCostText = (TextView) mConfirmationViewLayout.findViewById(R.id.confirmation_subtotal_text);
        roomCostText.setText(LocaleUtils.getFormattedCurrency(roomCostTotal, mLocalCurrency));

        TextView taxesText = (TextView) mConfirmationViewLayout.findViewById(R.id.confirmation_taxes_fees_text);
        taxesText.setText(LocaleUtils.getFormattedCurrency(taxesAndFees, mLocalCurrency));

        // Coupons are shown as a negative amount: 15 becomes "- " followed by the formatted 15.
        // The label changes when the presenter reports a discount code.
        if (totalCouponsAmount > 0.0f)
        {
            TextView discountText = ((TextView) mConfirmationViewLayout.findViewById(R.id.confirmation_discount_text));
            discountText.setText("- " + LocaleUtils.getFormattedCurrency(totalCouponsAmount, mLocalCurrency));

            if (mPresenter.isDiscountCode())
            {
                TextView discountLabel = (TextView) mConfirmationViewLayout.findViewById(R.id.discount_label);
                discountLabel.setText(getString(R.string.confirmation_discount_code_coupon_applied_text));
            }
        }
        else
        {
            View discountDivider = mConfirmationViewLayout.findViewById(R.id.confirmation_discount_section_divider);
            discountDivider.setVisibility(View.GONE);
            View discountLayout = mConfirmationViewLayout.findViewById(R.id.confirmation_discount_section);
            discountLayout.setVisibility(View.GONE);
        }

        RelativeLayout resortFeeLabelLayout = (RelativeLayout) mConfirmationViewLayout.findViewById(R.id.booking_cost_summary_resortfee_label);
        TextView resortFeeText = (TextView) mConfirmationViewLayout.findViewById(R.id.booking_cost_summary_resortfee_value);

        RelativeLayout totalResortFeeLabelLayout = (RelativeLayout) mConfirmationViewLayout
            .findViewById(R.id.booking_cost_summary_resortfee_total_label);
        TextView totalResortFeeText = (TextView) mConfirmationViewLayout.findViewById(R.id.booking_cost_summary_resortfee_total_value);

        // If free take away "Resort Fee" line items
        if (resortFee < .01f)
        {
            resortFeeLabelLayout.setVisibility(View.GONE);
            resortFeeText.setVisibility(View.GONE);

            // Total resort fee label
            totalResortFeeLabelLayout.setVisibility(View.GONE);
            // Total resort fee value
            totalResortFeeText.setVisibility(View.GONE);
        }
        else
        {
            // With a resort fee, the total row gets a background, and a second total that includes
            // the fee is shown below it.
            mConfirmationTotalTextLayoutLayout.setBackgroundResource(R.color.confirmation_cost_total_background);

            // Label
            resortFeeLabelLayout.setVisibility(View.VISIBLE);
            resortFeeLabelLayout.setOnClickListener(v -> {
                if (shouldAllowClickEvent())
                {
                    mPresenter.resortFeeLabelClicked();
                    String resortFeePageName = getOmnitureAppState() + ":bookinginfo:resort-fee";
                    mTrackingHelper.setEvar(getActivity(), 12, resortFeePageName);
                    mTrackingHelper.trackLink(getActivity());
                    mTrackingHelper.clearVars(getActivity());
                }
            });

            // Value
            resortFeeText.setVisibility(View.VISIBLE);

            // the second '#'-separated phrase of the label is colored
            String phrases[] = getString(R.string.confirmation_cost_summary_resortfee_label).split("#");

            // The label resource needs at least one '#', or phrases[1] does not exist. Example:
            // "A#BC#D" is joined to "ABCD", and characters 1 to 3 ("BC") are colored.
            String sumWords = "";
            for (int i = 0; i < phrases.length; i++)
            {
                sumWords += phrases[i];
            }

            SpannableStringBuilder resortFeeLabelColorText = new SpannableStringBuilder(sumWords);
            int spanStart = phrases[0].length();
            int spanEnd = phrases[1].length() + spanStart;

            int greenColor = ContextCompat.getColor(getContext(), R.color.confirmation_resort_fee_pay_at_hotel_color);
            resortFeeLabelColorText.setSpan(new ForegroundColorSpan(greenColor), spanStart, spanEnd, 33);

            TextView resortFeelabelTextView = (TextView) mConfirmationViewLayout.findViewById(R.id.booking_cost_summary_resortfee_labels);
            resortFeelabelTextView.setText(resortFeeLabelColorText);
            resortFeelabelTextView.setClickable(false);
            resortFeeText.setText(LocaleUtils.getFormattedCurrency(resortFee, mLocalCurrency));
            resortFeeText.setClickable(false);

            // Total resort fee
            totalResortFeeLabelLayout.setVisibility(View.VISIBLE);
            // Value
            totalResortFeeText.setVisibility(View.VISIBLE);

            // The resort fee is added to the total: a total of 200 and a fee of 25 show 225.
            totalResortFeeText.setText(LocaleUtils.getFormattedCurrency(resortFee + totalCost, mLocalCurrency));
        }

        // Mandatory fees
        TextView mandatoryFeeText = (TextView) mConfirmationViewLayout.findViewById(R.id.confirmation_mandatory_fee_text);
        // Fees under one cent count as none and hide the row and its divider; otherwise the
        // formatted fee is shown.
        if (mandatoryFee < .01f)
        {
            View divider = mConfirmationViewLayout.findViewById(R.id.mandatory_fee_divider);
            divider.setVisibility(View.GONE);
            View mandatoryLayout = mConfirmationViewLayout.findViewById(R.id.mandatory_fee_container);
            mandatoryLayout.setVisibility(View.GONE);
        }
        else
        {
            mandatoryFeeText.setText(LocaleUtils.getFormattedCurrency(mandatoryFee, mLocalCurrency));
        }

        TextView totalText = (TextView) mConfirmationViewLayout.findViewById(R.id.confirmation_total_text);
        totalText.setText(LocaleUtils.getFormattedCurrency(totalCost, mLocalCurrency));
    }

    /**
     * In transition mode the expanded toolbar sits over the photo pager. Touches are forwarded to
     * the pager so photos can be swiped, and a tap without a swipe opens the gallery at the
     * current photo.
     */
    private void setupToolbarListener()
    {
        if (mIsMyTripDetailTransition)
        {
            mSlidingToolbar.setOnTouchListener((view, event) -> {
                // Once the toolbar is collapsed to its minimum height it no longer shows the
                // photo, so touches are not forwarded.
                if(mViewPager == null || inToolBarAtMinHeight())
                {
                    return false;
                }

                int action = event.getAction();
                if(action == MotionEvent.ACTION_DOWN)
                {
                    mAllowClickToolbarImage = true;
                }
                else if(action == MotionEvent.ACTION_MOVE)
                {
                    mPagerMoved = true;
                }

                // Forwarding lets photos be swiped through the toolbar. Returning false still lets
                // the click listener run.
                mViewPager.onTouchEvent(event);
                return false;
            });

            mSlidingToolbar.setOnClickListener(view -> {
                if(mPresenter == null || inToolBarAtMinHeight())
                {
                    return;
                }

                // mAllowClickToolbarImage is cleared by any page scroll after the touch down, so
                // only a tap without a swipe opens the gallery.
                if(shouldAllowClickEvent() && mAllowClickToolbarImage && mAdapter != null)
                {
                    mHotelConfirmationNavigator.onSelectHotelGallery(mAdapter.getList(), mViewPager.getCurrentItem());
                }
            });
        }
    }

    /**
     * Called on every scroll of the confirmation scroll view. In the information state, outside
     * animations, it keeps the map centered and captures when needed, and repositions the
     * cross-sell banner. It then shows or hides the bottom trip layout and drives the sliding
     * toolbar.
     */
    @Override
    public void onScroll(int x, int scrollY, int oldX, int oldY)
    {
        if (getActivity() == null) return;
        if (mCurrentViewState == ConfirmationViewState.CONFIRMATION_INFORMATION && !mInAnimation)
        {
            if (mValidMap && mIsGlobalLayoutListenerCalled && mMapManager != null)
            {
                // Transition mode recenters only once a snapshot exists, and then remembers the
                // scroll. Otherwise the map is recentered on every scroll, and captured when it
                // comes back into view without a snapshot.
                if(mIsMyTripDetailTransition)
                {
                    if(mHotelConfirmationNavigator.getCapturedMap() != null)
                    {
                        updateCapturedMap();
                        mMapManager.centerOverlays(getActivity(), mMapViewRect, false, false);
                        mRestoreScrollViewLoc = scrollY;
                    }
                }
                else
                {
                    updateCapturedMap();
                    mMapManager.centerOverlays(getActivity(), mMapViewRect, false, false);
                    if(mHotelConfirmationNavigator.getCapturedMap() == null && isMapInView())
                    {
                        captureMap(false);
                    }
                }
            }
            else
            {
                // Before the map is ready, the position is remembered so attemptToDisplayMap can
                // restore it.
                mRestoreScrollViewLoc = scrollY;
            }

            setCrollSellPosition(scrollY);
        }

        // show or hide the bottom "for your trip" layout
        int[] locationOnScreen = new int[2];
        // The total row's bottom is measured on screen, below the action bar. Example: screen 1920
        // high, row top 1500 after subtracting the action bar, height 200: the bottom is 1700,
        // which is at most 1920, so scrolling with diffY ≥ 0 shows the layout. With diffY < 0 it
        // is hidden only once the bottom reaches 1920.
        int actionBarHeight = HwViewUtils.getActionBarHeight(getActivity());
        mConfirmationTotalTextLayoutLayout.getLocationOnScreen(locationOnScreen);
        locationOnScreen[1] -= actionBarHeight;
        float diffY = scrollY - oldY;
        int bottom = locationOnScreen[1] + mConfirmationTotalTextLayoutLayout.getMeasuredHeight();
        int screenHeight = getScreenHeight();

        // A zero diff counts as scrolling up. A bottom exactly at the screen height passes both
        // tests, so there only the direction decides.
        boolean scrollUp = diffY >= 0.0f;
        boolean scrollDown = diffY < 0.0f;
        boolean inForeground = bottom <= screenHeight;
        boolean outOfForeground = bottom >= screenHeight;

        if (scrollUp && inForeground && mConfirmationForYourTripLayout.getVisibility() == View.GONE)
        {
            mConfirmationForYourTripLayout.setVisibility(View.VISIBLE);
        }
        else if (scrollDown && outOfForeground && mConfirmationForYourTripLayout.getVisibility() == View.VISIBLE)
        {
            mConfirmationForYourTripLayout.setVisibility(View.GONE);
        }

        if(mIsMyTripDetailTransition && mCurrentViewState == ConfirmationViewState.CONFIRMATION_INFORMATION)
        {
            // Drives the sliding toolbar's collapse from the scroll change only on the information
            // screen; the map keeps the default height.
            mSlidingToolbar.onScroll(scrollY, oldY);
        }
    }

    /**
     * Repositions the cross-sell banner. Then, for the booking confirmation only, it tracks
     * reaching the bottom once and bounces the survey icons once when they come within a screen
     * height of the scroll.
     */
    private void setCrollSellPosition(int scrollY)
    {
        setCrossSellBannerScrollPosition(scrollY);

        if(!mIsMyTripDetail)
        {
            // The bottom is reached when the scroll equals the last child's bottom minus the
            // viewport height: 3000 - 1800 = 1200.
            int bottomPos = mConfirmationScrollView.getChildAt(mConfirmationScrollView.getChildCount() - 1).getBottom()
                    - mConfirmationScrollView.getHeight();
            if (!mOmnitureScrollTrackingBottomFlag)
            {
                if (scrollY >= bottomPos)
                {
                    // at the bottom
                    mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":scroll:bottom");
                    mTrackingHelper.track(getActivity());
                    mTrackingHelper.clearVars(getActivity());
                    mOmnitureScrollTrackingBottomFlag = true;
                }
            }

            View icons = mConfirmationScrollView.findViewById(R.id.smiley_icons);
            int pbs_location [] = new int[2];
            icons.getLocationOnScreen(pbs_location);

            int screenHeight = getScreenHeight();
            // Compares the scroll with the icons' on-screen Y minus the screen height, and
            // triggers the bounce on the first scroll past that point.
            if(scrollY >= pbs_location[1] - screenHeight && !mPostBookingSurveyAnimation)
            {
                mPostBookingSurveyAnimation = true;
                // animate pbs thumbs
                Animation alertAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.pbs_bounce_up_down);
                mConfirmationScrollView.findViewById(R.id.smiley_icons).startAnimation(alertAnimation);
            }
        }
    }

    /**
     * Example: clamp(250, 0, 194) is 194 and clamp(-20, 0, 194) is 0. If min exceeds max, min is
     * returned.
     */
    private int clamp(int value, int min, int max)
    {
        return Math.max(Math.min(value, max), min);
    }

    /**
     * On an orientation change the layout flag is cleared, which pauses map display and
     * scroll-driven map work, and a new one-shot layout listener is added. mCurrentOrientation is
     * left unchanged so that listener sees the mismatch and calls updateMapWithOrientationChange.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        if (mCurrentOrientation != newConfig.orientation)
        {
            mIsGlobalLayoutListenerCalled = false;
            View globalLayoutListener = getActivity().findViewById(android.R.id.content);
            getView().getViewTreeObserver().addOnGlobalLayoutListener(new ContentLayoutListener(getView(), globalLayoutListener));
        }
    }

    /**
     * Places the cross-sell banner relative to the itinerary divider. screenLocation = dividerY -
     * (screenHeight - bannerHeight). With a screen of 1920 and a banner of 200: a divider at 2000
     * gives 280, more than 200, so the banner is parked just below the viewport. A divider at 1800
     * gives 80, so the banner follows with it 80 px lower. A divider at 1600 gives -120, so the
     * banner is pinned at the bottom.
     */
    private void setCrossSellBannerScrollPosition(int scrollY)
    {
        int measureheight;
        if (mCrossSellContainer != null)
        {
            measureheight = mCrossSellContainer.getMeasuredHeight();
            int[] locationOnScreen = new int[2];
            mHotelItineraryDivider.getLocationOnScreen(locationOnScreen);

            int screenHeight = getScreenHeight();
            int screenLocation = locationOnScreen[1] - (screenHeight - measureheight);

            if (screenLocation > mCrossSellContainer.getMeasuredHeight())
            {
                mCrossSellContainer.setY(mConfirmationScrollView.getHeight());
            }
            else if (screenLocation < 0)
            {
                mCrossSellContainer.setY(mConfirmationScrollView.getHeight() - measureheight);
            }
            else
            {
                mCrossSellContainer.setY(mConfirmationScrollView.getHeight() - measureheight + screenLocation);
            }
        }
    }


    private void setForegroundInAnimation(boolean inAnimation)
    {
        mInAnimation = inAnimation;
    }

    /**
     * Picks one of two banner texts from the rating and review count, sets tracking variable 65 to
     * "VGD" or "GD" plus page, and can append "BED". A rating between the two star thresholds with
     * enough reviews gets no banner. The bed marker is appended before that early return.
     */
    @Override
    public void setWoohooBannerMessage(float starRating, int numberOfReviews, String page, boolean bed)
    {
        String text = null;
        int min_required_review = getActivity().getResources().getInteger(R.integer.customer_rating_threshold);
        int required_star_rating = getActivity().getResources().getInteger(R.integer.star_rating_min_threshold);
        int outstanding_star_rating = getActivity().getResources().getInteger(R.integer.star_rating_max_threshold);
        // The rating is scaled before the cast, so fractional stars are kept: 4.5 gives 45.
        int compare_review = (int) (starRating * 10);

        // Example with thresholds of 40 and 45 and enough reviews: 4.6 gives 46 and the first
        // text, 3.9 gives 39 and the second, and 4.2 gives 42 and neither.
        if (compare_review >= outstanding_star_rating && numberOfReviews >= min_required_review)
        {
            text = getString(R.string.confirmation_wohoo_banner_text);
            mTrackingHelper.setEvar(getActivity(), 65, "VGD" + page);
        }
        else if (compare_review < required_star_rating || numberOfReviews < min_required_review)
        {
            text = getString(R.string.confirmation_banner_text);
            mTrackingHelper.setEvar(getActivity(), 65, "GD" + page);
        }

        if (bed)
        {
            mTrackingHelper.appendEvar(getActivity(), 65, "BED", ",");
        }

        if (text == null)
        {
            return;
        }

        View bannerRelativeLayout = mConfirmationViewLayout.findViewById(R.id.confirmation_woohoo_banner_container);
        final TextView woohooBannerView = (TextView) mConfirmationViewLayout.findViewById(R.id.confirmation_woohoo_banner);
        woohooBannerView.setText(text);
        woohooBannerView.setTextColor(getResources().getColor(R.color.color__neutral__white));
        bannerRelativeLayout.setVisibility(View.VISIBLE);
        woohooBannerView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.overshoot_alpha);
        woohooBannerView.startAnimation(animation);
    }

    /**
     * Enables and fills the cross-sell banner when it applies. Other cases leave it hidden, since
     * nothing here hides it again.
     */
    @Override
    public void setCrossSellBanner(String city, String state, Date checkIn, Date checkOut, String location, boolean hideCrossSell)
    {
        Calendar currentDate = Calendar.getInstance();
        currentDate = DateTimeFormatUtils.clearTimeFields(currentDate);
        Calendar depDate = Calendar.getInstance();
        depDate.setTime(checkIn);

        // Trip detail shows the banner for a check-in today or later. Only today is truncated to
        // midnight, so a check-in at any time today counts as after. The booking confirmation
        // shows it unless hideCrossSell is set.
        if ((mIsMyTripDetail && (depDate.after(currentDate) || depDate.equals(currentDate))) || (!mIsMyTripDetail && !hideCrossSell))
        {
            mShowCrossSellBanner = true;
            setupCrossSellBanner(city, state, checkIn, checkOut, location, hideCrossSell);
            showCrossSellBanner(true);
        }
    }

    @Override
    public void setDiscountCodeAppliedBannerAndLabel(float discountAmount)
    {
        // The (int) cast truncates: 12.75 shows as 12 in the subtitle, while the cost row shows
        // the full formatted amount.
        final String subTitleOneTextValue = String.format(getString(R.string.discount_code_applied_sub_title), (int) discountAmount);
        HwDiscountBannerView discountCodeAppliedBannerView = new HwDiscountBannerView(getActivity(), DiscountCodeHelper.BannerState.COUPON_APPLIED,
            getString(R.string.discount_code_applied), subTitleOneTextValue);
        mDiscountBannerContainer.addView(discountCodeAppliedBannerView);

        mTrackingHelper.appendEvar(getActivity(), 65, "DC-CA", ",");

        // Shows again the discount rows that setCostSummary hid for a zero coupon total, provided
        // the label view exists.
        if (mConfirmationViewLayout != null)
        {
            TextView discountCouponText = (TextView) mConfirmationViewLayout.findViewById(R.id.discount_label);
            if (discountCouponText != null)
            {
                discountCouponText.setText(getResources().getString(R.string.confirmation_discount_code_coupon_applied_text));
                TextView discountValueText = ((TextView) mConfirmationViewLayout.findViewById(R.id.confirmation_discount_text));
                discountValueText.setText("- " + LocaleUtils.getFormattedCurrency(discountAmount, mLocalCurrency));
                discountValueText.setVisibility(View.VISIBLE);
                mConfirmationViewLayout.findViewById(R.id.confirmation_discount_section_divider).setVisibility(View.VISIBLE);
                mConfirmationViewLayout.findViewById(R.id.confirmation_discount_section).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On a map failure the map region is removed and the price module gets a plain background,
     * leaving the information layout without a map.
     */
    @Override
    public void onMapError()
    {
        if (mConfirmationPriceModule != null)
        {
            mConfirmationPriceModule.clearAnimation();
            mConfirmationPriceModule.setBackgroundColor(getResources().getColor(R.color.color__neutral__white));
            mClickableMapLayer.setVisibility(View.GONE);
        }
    }

    /**
     * Formats the stay dates and counts, the confirmation and itinerary numbers and the room type,
     * and removes add-to-calendar once check-out has passed.
     */
    @Override
    public void setStayInfo(final Date checkInDate, final Date checkOutDate, int houseHoldQuantity, int numberOfNights,
                            int numberOfAdults, int numberOfChildren, String hotelConfirmationNumber, String itineraryNumber, String roomType)
    {
        final String[] daysOfTheWeek = getResources().getStringArray(R.array.days_of_the_week);
        final String[] months = getResources().getStringArray(R.array.months);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(checkInDate);

        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so the array needs seven names starting with
        // Sunday; MONTH is 0-based for the months array. dayOfCheckIn holds the month name and
        // monthOfCheckIn the day number, giving for example "Fri, Mar 7 - Sun, Mar 9" with short
        // names.
        final String dayOfWeekForCheckIn = daysOfTheWeek[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        final String dayOfCheckIn = months[calendar.get(Calendar.MONTH)];
        final String monthOfCheckIn = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));

        calendar = Calendar.getInstance();
        calendar.setTime(checkOutDate);

        final String dayOfWeekForCheckOut = daysOfTheWeek[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        final String dayOfMonthForCheckOut = months[calendar.get(Calendar.MONTH)];
        final String monthOfCheckOut = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));

        mConfirmationCheckInOutText.setText(dayOfWeekForCheckIn + ", " + dayOfCheckIn + " " + monthOfCheckIn + " - " + dayOfWeekForCheckOut + ", "
            + dayOfMonthForCheckOut + " " + monthOfCheckOut);

        //Number of Rooms
        TextView numberOfRoomsText = (TextView) mConfirmationViewLayout.findViewById(R.id.confirmation_number_of_rooms_text);
        // The room and night strings are lowercased and joined by ", " across the two text views.
        String numberOfRooms = HwViewUtils.getNumberOfRoomsString(getActivity(), houseHoldQuantity);
        numberOfRoomsText.setText(numberOfRooms.toLowerCase(Locale.getDefault()) + ", ");

        //Number of Nights
        TextView numberOfNightsText = (TextView) mConfirmationViewLayout.findViewById(R.id.confirmation_number_of_nights_text);
        String numberOfNightsString = HwViewUtils.getNumberOfNightsString(getActivity(), numberOfNights);
        numberOfNightsText.setText(numberOfNightsString.toLowerCase(Locale.getDefault()));

        //Number of Adults
        TextView numberOfGuestsText = (TextView) mConfirmationViewLayout.findViewById(R.id.confirmation_number_of_guests_text);
        String adults = HwViewUtils.getNumberOfAdultsString(getActivity(), numberOfAdults);
        String children = HwViewUtils.getNumberOfChildrenString(getActivity(), numberOfChildren);
        children = children.toLowerCase(Locale.getDefault());
        // Example: "2 Adults" and "1 Child" give ", 2 adults, 1 child". An empty children string
        // drops its part.
        String numberOfGuests = ", ";
        numberOfGuests += adults.toLowerCase(Locale.getDefault());
        numberOfGuests += (children.isEmpty()) ? "" : ", " + children;
        numberOfGuestsText.setText(numberOfGuests);

        // Several confirmation numbers separated by ", " are put on separate lines, and the label
        // is top-aligned to match: "A1, B2" becomes two lines.
        if (hotelConfirmationNumber.contains(", "))
        {
            TextView confirmationLabelTextView = (TextView) mConfirmationViewLayout.findViewById(R.id.hotel_confirmation_label);
            confirmationLabelTextView.setGravity(Gravity.TOP);
            hotelConfirmationNumber = hotelConfirmationNumber.replaceAll(", ", "\n");
        }

        TextView confirmationNumberText = (TextView) mConfirmationViewLayout.findViewById(R.id.hotel_confirmation_text);
        confirmationNumberText.setText(hotelConfirmationNumber);

        TextView itineraryNumberText = (TextView) mConfirmationViewLayout.findViewById(R.id.hotel_itinerary_text);
        itineraryNumberText.setText(itineraryNumber);

        if(roomType != null)
        {
            mRoomTypeText.setVisibility(View.VISIBLE);
            mRoomTypeText.setText(roomType);
        }

        // Compares the current moment with the stored check-out, so the button disappears only
        // after the check-out time has passed.
        Date todayDate = Calendar.getInstance().getTime();
        if (todayDate.after(checkOutDate))
        {
            //Trip has happened. Remove Add to Calendar button
            View addToCalendarContainer = getView().findViewById(R.id.add_to_calendar);
            if (addToCalendarContainer != null)
            {
                addToCalendarContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates a new overlay manager on the base map view and places the polygon and marker from
     * the hotel's coordinates. Without the services flag no manager is created, and the map paths
     * stay inactive.
     */
    @Override
    public void setExactLocationPolygonAndMarkerOnMap(HotelDetailSolution hotelSolution, List<ILatLong> polygon)
    {
        if (mIsGooglePlayServicesAvailable)
        {
            mMapManager = new HwMapOverlayManager(getActivity(), getHwMapView(), this);
            mMapManager.setOverlayLimit(IHwMapOverlay.POLY_OBJECT, 0, 0.0F);
            mMapManager.setExactLocationPolygonAndMarkerOnMap(polygon, hotelSolution.getNeighborhoodId(), hotelSolution.getHotelLatLong().getLatitude()
                    .floatValue(), hotelSolution.getHotelLatLong().getLongitude().floatValue(), hotelSolution.getClosestOpaqueNeighborDistance());
        }
    }

    /**
     * Also does nothing for a null polygon. Otherwise it creates a manager with the neighborhood
     * colors and places the polygon and marker by id.
     */
    @Override
    public void setPolygonAndMarkerOnMap(long id, List<ILatLong> polygon)
    {
        if (mIsGooglePlayServicesAvailable && polygon != null)
        {
            mMapManager = new HwMapOverlayManager(getActivity(), getHwMapView(), this);
            mMapManager.setOverlayDefaultColor(IHwMapOverlay.POLY_OBJECT, ContextCompat.getColor(getContext(), R.color.map_hood_color),
                    ContextCompat.getColor(getContext(), R.color.map_hood_stroke_color));
            mMapManager.setOverlayLimit(IHwMapOverlay.POLY_OBJECT, 0, 0.0F);
            mMapManager.setPolygonAndMarkerOnMap(id, polygon);
        }
    }

    /**
     * A null solution places the marker with id 0L instead of a neighborhood id.
     */
    @Override
    public void setMarkerOnMap(HotelDetailSolution hotelSolution, float latitude, float longitude)
    {
        if (mIsGooglePlayServicesAvailable)
        {
            mMapManager = new HwMapOverlayManager(getActivity(), getHwMapView(), this);
            if (hotelSolution != null)
            {
                mMapManager.setMarkerOnMap(hotelSolution.getNeighborhoodId(), latitude, longitude);
            }
            else
            {
                mMapManager.setMarkerOnMap(0L, latitude, longitude);
            }
        }
    }

    /**
     * Uses the given code, or falls back to the currency of the current locale when the code is
     * null.
     */
    @Override
    public void setLocalCurrency(String currencyCode)
    {
        mLocale = LocaleUtils.getCurrentLocale();
        mLocalCurrency = (currencyCode == null) ? LocaleUtils.getCurrencyCodeFromLocale(mLocale) : currencyCode;
    }

    private int getScreenHeight()
    {
        return HwViewUtils.getScreenHeight(getActivity());
    }

    /**
     * If the activity postponed its enter transition, it is started now and completion is reported
     * later. Otherwise the presenter is told straight away.
     */
    @Override
    public void startEnterTransition()
    {
        if(mHotelConfirmationNavigator.isEnterPostponed())
        {
            getActivity().startPostponedEnterTransition();
        }
        else
        {
            mPresenter.onActivitySharedTransitionDone();
        }
    }

    /**
     * Makes the next setCancelReservationButton check for a cancellation already being processed
     * before it opens the sheet by itself.
     */
    public void checkPendingCancellation()
    {
        mCheckPendingCancellation = true;
    }

    /**
     * Fades out the placeholder, and when the fade ends hides it and drops its image.
     * mHotelTransitionVisible is cleared first, so a bitmap that arrives later is not shown on it.
     */
    @Override
    public void hideSharedImageAfterTransition()
    {
        mHotelTransitionVisible = false;
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.perceived_fade_out);
        animation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                mHotelTransitionImageView.setVisibility(View.GONE);
                mHotelTransitionImageView.setImageDrawable(null);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        mHotelTransitionImageView.startAnimation(animation);
    }

    /**
     * Map interaction stays enabled here; the information state turns gestures off on the manager
     * instead.
     */
    @Override
    public boolean shouldEnableMapInteraction()
    {
        return true;
    }

    /**
     * Tracks the first upward and the first downward drag of the scroll view, each once per
     * fragment.
     */
    private void setupOmnitureListener(View v)
    {
        v.setOnTouchListener(new View.OnTouchListener()
        {
            int downScrollPos = 0;

            boolean hasDownPosition = false;

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                int currentScrollPos = v.getScrollY();

                // ACTION_DOWN is not used: the start position is taken at the first move of each
                // gesture and compared on release.
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        break;

                    case MotionEvent.ACTION_UP:

                        if (!mOmnitureScrollTrackingDownFlag)
                        {
                            if (downScrollPos < currentScrollPos)
                            {
                                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":scroll:down");
                                mTrackingHelper.track(getActivity());
                                mTrackingHelper.clearVars(getActivity());
                                mOmnitureScrollTrackingDownFlag = true;
                            }
                        }

                        if (!mOmnitureScrollTrackingUpFlag)
                        {
                            if (downScrollPos > currentScrollPos)
                            {
                                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":scroll:up");
                                mTrackingHelper.track(getActivity());
                                mTrackingHelper.clearVars(getActivity());
                                mOmnitureScrollTrackingUpFlag = true;
                            }
                        }

                        hasDownPosition = false;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (!hasDownPosition)
                        {
                            downScrollPos = currentScrollPos;
                            hasDownPosition = true;
                        }
                        break;
                }
                // Returns false so the scroll view still handles the gesture.
                return false;
            }
        });
    }

    /**
     * Makes the content sections visible and slides them in with one shared animation, whose
     * listener shows both shimmer placeholders and the map region. Clicks are rejected while the
     * shimmers are visible.
     */
    @Override
    public void showShimmerLoadingLayout()
    {
        setForegroundInAnimation(true);
        mConfirmationHeader.setVisibility(View.VISIBLE);
        mClickableMapLayer.setVisibility(View.VISIBLE);
        mConfirmationBottom.setVisibility(View.VISIBLE);
        Animation anim1 = createAnimationListener(new View[]
        {
            mShimmerTop, mClickableMapLayer, mShimmerBottom
        }, null, R.anim.slide_in_from_bottom_linear, false);
        mConfirmationHeader.startAnimation(anim1);
        mClickableMapLayer.startAnimation(anim1);
        mConfirmationBottom.startAnimation(anim1);
    }

    @Override
    public void hideShimmerLoadingLayout()
    {
        // Makes the container transparent, shows the sections, stops any running slide and hides
        // both shimmers, which lets clicks through again.
        mConfirmationContainer.setBackgroundColor(getResources().getColor(R.color.color__neutral__white__00));
        mConfirmationHeader.setVisibility(View.VISIBLE);
        mClickableMapLayer.setVisibility(View.VISIBLE);
        mConfirmationBottom.setVisibility(View.VISIBLE);


        mConfirmationHeader.clearAnimation();
        mClickableMapLayer.clearAnimation();
        mConfirmationBottom.clearAnimation();

        mShimmerTop.setVisibility(View.GONE);
        mShimmerBottom.setVisibility(View.GONE);

        Animation animation1 = AnimationUtils.loadAnimation(getContext(), R.anim.perceived_fade_out);
        Animation animation2 = AnimationUtils.loadAnimation(getContext(), R.anim.perceived_fade_out);

        mShimmerTop.startAnimation(animation1);
        mShimmerBottom.startAnimation(animation2);
    }

    /**
     * One-shot listener that runs after the first measured layout, and after each orientation
     * change, to finish the setup that needs real sizes.
     */
    private class ContentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
    {
        private View targetView;

        private View contentView;

        public ContentLayoutListener(View target, View content)
        {
            this.targetView = target;
            this.contentView = content;
        }

        @Override
        public void onGlobalLayout()
        {
            // The fragment may have been detached before the layout pass.
            if(getActivity() == null)
            {
                return;
            }

            mIsGlobalLayoutListenerCalled = true;

            if (getView() != null)
            {
                // The extend-stay views are bound and the spinner started here unless
                // removeEmsOptions already ran. displayEmsOptionButton and hideEmsOptionButton
                // rely on these fields.
                if (!mRemoveEmsOptions)
                {
                    mExtendMyStayButton = getView().findViewById(R.id.ems_button);
                    mExtendMyStayUnavailableText = getView().findViewById(R.id.ems_unavailable_text_view);
                    mExtendMyStayLoadingView = getView().findViewById(R.id.ems_loading);
                    // The loading view's drawable must be an AnimationDrawable, or this cast
                    // throws.
                    mEmsLoadingAnimationDrawable = (AnimationDrawable) mExtendMyStayLoadingView.getDrawable();
                    mEmsLoadingAnimationDrawable.start();
                }

                getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

            // An orientation different from the recorded one means the map has to be resized and
            // captured again.
            if (mCurrentOrientation != getActivity().getResources().getConfiguration().orientation)
            {
                updateMapWithOrientationChange();
            }
            else
            {
                setCrossSellBannerScrollPosition(0);

                if (mIsGooglePlayServicesAvailable)
                {
                    // In landscape the map container is stretched to at least the screen height so
                    // it covers the price module and the region. At the top, with no snapshot yet,
                    // the pager is hidden so the map can be captured; takeSnapShot slides it back
                    // in.
                    if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE)
                    {
                        int totalHeight = mClickableMapLayer.getMeasuredHeight() + mConfirmationPriceModule.getMeasuredHeight();
                        if (totalHeight < getScreenHeight())
                        {
                            totalHeight = getScreenHeight();
                        }

                        if (totalHeight > mMapContainer.getMeasuredHeight())
                        {
                            RelativeLayout.LayoutParams mapContainerParams = (RelativeLayout.LayoutParams) mMapContainer.getLayoutParams();
                            mapContainerParams.height = totalHeight;
                            mMapContainer.setLayoutParams(mapContainerParams);
                            mCapturedMapOffset = mTopPagerContainer.getMeasuredHeight();

                            if(mHotelConfirmationNavigator.getCapturedMap() == null && mConfirmationScrollView.getScrollY() <= 0)
                            {
                                mTopPagerContainer.setVisibility(View.GONE);
                            }
                        }
                    }

                    updateCapturedMap();
                }

                attemptToDisplayMap();
            }

            // Sends the first page view once the layout is measured.
            omnitureOnScreenRender();

            // Removes itself from both observers, so it runs once per registration.
            targetView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }

    /**
     * Binds the views once per view creation, registers the scroll listeners, and in transition
     * mode hides the content behind the placeholder image. The pager is found through
     * mConfirmationViewLayout, not v.
     */
    private void initView(final View v)
    {
        mHotelAddressStreet = v.findViewById(R.id.hotel_street);
        mHotelAddressCityState = v.findViewById(R.id.hotel_city_state);
        mHotelPhone = v.findViewById(R.id.hotel_phone);
        mClickableMapLayer = v.findViewById(R.id.confirmation_map_region);
        mBanner = v.findViewById(R.id.banner);
        mBanner.setVisibility(View.GONE);
        mConfirmationContainer = v.findViewById(R.id.confirmation_container);
        mConfirmationHeader = v.findViewById(R.id.header_content);
        mConfirmationPriceModule = v.findViewById(R.id.confirmation_top_part_container);
        mConfirmationInfoModule = v.findViewById(R.id.confirmation_information_module_container);
        mConfirmationBottom = v.findViewById(R.id.bottom_content);
        mKnowBeforeYouGoContainer = v.findViewById(R.id.confirmation_know_before_container);
        mConfirmationCheckInOutText = (TextView)v.findViewById(R.id.confirmationcheckin_checkout_text);
        mCrossSellContainer = v.findViewById(R.id.cross_sell_container);
        // The banner layout is inflated into its container here, so mCrossSellBanner can be found
        // right after.
        getAppCompatActivity().getLayoutInflater().inflate(R.layout.old_hotel_cross_sell_banner_layout, (ViewGroup) mCrossSellContainer, true);
        mCrossSellBanner = mCrossSellContainer.findViewById(R.id.old_style_cross_sell);
        mScrollViewBottomPadding = v.findViewById(R.id.cross_sell_bottom_padding_for_scroll_view);
        mConfirmationScrollView = v.findViewById(R.id.confirmation_scrollview);

        mConfirmationForYourTripLayout = v.findViewById(R.id.confirmation_for_your_trip_layout);
        mCancelReservationButton = v.findViewById(R.id.cancelReservationButton);
        mCancelReservationStatus = v.findViewById(R.id.cancelReservationStatus);

        // Registered here and removed in onDestroyView.
        mConfirmationScrollView.addScrollViewListener(this);

        mDiscountBannerContainer = v.findViewById(R.id.discount_banner_container);
        mConfirmationTotalTextLayoutLayout = v.findViewById(R.id.confirmation_total_text_layout);
        mHotelItineraryDivider = v.findViewById(R.id.hotel_itinerary_divider);

        // Without map services the map region and banner stay hidden, and the price module gets a
        // plain background.
        if(!mIsGooglePlayServicesAvailable)
        {
            mClickableMapLayer.setVisibility(View.GONE);
            mBanner.setVisibility(View.GONE);
            mConfirmationPriceModule.setBackgroundColor(getResources().getColor(R.color.color__neutral__white));
        }

        mMapContainer = v.findViewById(R.id.map_container);
        mRoomTypeText = (TextView) v.findViewById(R.id.confirmation_room_type_text);
        mTopPagerContainer = v.findViewById(R.id.rel_layout);
        mShimmerTop = v.findViewById(R.id.hotel_details_shimmer_top);
        mShimmerBottom = v.findViewById(R.id.hotel_details_shimmer_bottom);
        mHotelTransitionImageView = v.findViewById(R.id.hotel_default_transition_image);
        mViewPager = (ViewPager) mConfirmationViewLayout.findViewById(R.id.confirmation_photos_view_pager);

        int padding = (int) getResources().getDimension(R.dimen.confirmation_photo_padding);

        // Page margin and offscreen limit come from resources. The limit sets how many
        // neighbouring pages stay instantiated for getParallaxImageView.
        mViewPager.setPageMargin(padding);
        mViewPager.setOffscreenPageLimit(getResources().getInteger(R.integer.confirmation_max_offscreen_pagelimit));

        // In transition mode the content starts invisible behind the placeholder image until the
        // shimmer or hide calls reveal it. When activity transitions are on, the default image
        // shows at once and the downloaded one replaces it.
        if(mIsMyTripDetailTransition)
        {
            mConfirmationContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_color));
            mClickableMapLayer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color__neutral__100));
            mConfirmationHeader.setVisibility(View.INVISIBLE);
            mClickableMapLayer.setVisibility(View.INVISIBLE);
            mConfirmationBottom.setVisibility(View.INVISIBLE);

            if (isActivityTransitionEnabled())
            {
                mHotelTransitionVisible = true;
                mHotelTransitionImageView.setVisibility(View.VISIBLE);
                mHotelTransitionImageView.setImageResource(R.drawable.hotel_retail_default);
                if(mHotelConfirmationAndTripsDataLayer.getImageUrl() != null)
                {
                    new FragmentBitmapListener(this).getImage((HwImageLoader) mImageLoader, mHotelConfirmationAndTripsDataLayer.getImageUrl());
                }
            }
        }

        // Installs the touch listener that tracks scroll direction once per direction.
        setupOmnitureListener(mConfirmationScrollView);
    }

    /**
     * Builds the amenity icon rows within the LeanPlumVariables limits per line. A tap on the
     * outer layout tracks and opens the amenities screen, and is ignored once the fragment is
     * detached.
     */
    @Override
    public void setAmenities(List<Amenity> amenityList)
    {
        final LinearLayout amenitiesListLayout = (LinearLayout) mConfirmationViewLayout.findViewById(R.id.details_amenities);
        final LinearLayout amenitiesOuterListLayout = (LinearLayout) mConfirmationViewLayout.findViewById(R.id.details_amenities_outer);
        AmenityUtils.buildAmenitiesList(getActivity(), amenitiesListLayout, amenitiesListLayout, amenityList, 0, false, false,
            LeanPlumVariables.MAX_AMENITY_ICONS_PER_LINE, LeanPlumVariables.MAX_AMENITY_CHARS_PER_LINE);

        amenitiesOuterListLayout.setOnClickListener(view -> {
            if (getActivity() == null || isDetached())
            {
                // Don't go to amenities view if fragment is not attached in activity
                return;
            }

            if (shouldAllowClickEvent())
            {
                String omniturePageState = getOmnitureAppState() + ":bookinginfo:amenities";
                mTrackingHelper.setEvar(getActivity(), 12, omniturePageState);
                mPresenter.amenitiesClicked();
            }
        });
    }

    /**
     * Joins the remote and local strings with "|", trims the result, and adds one row per token.
     * Example: remote "A|B" and local "C" give "A|B|C" and three rows. StringTokenizer drops empty
     * tokens, so an empty remote string gives only the local rows.
     */
    @Override
    public void setReminderText(String remoteString, String localString)
    {
        String concatString = remoteString + KBYG_STRING_DELIMITER + localString;

        concatString = concatString.trim();

        String[] reminders = createBulletedList(getActivity(), concatString, KBYG_STRING_DELIMITER);
        LayoutInflater layoutInflater = getLayoutInflater();
        LinearLayout[] linearLayouts = new LinearLayout[reminders.length];

        for (int i = 0; i < reminders.length; i++)
        {
            String reminder = reminders[i];
            if (!reminder.isEmpty())
            {
                linearLayouts[i] = (LinearLayout) layoutInflater.inflate(R.layout.hotel_confirmation_know_before_view,
                    mKnowBeforeYouGoContainer, false);
                TextView remindersTextView = (TextView) linearLayouts[i].findViewById(R.id.confirmation_know_before);
                remindersTextView.setText(reminder);
            }
        }

        for (LinearLayout linearLayout : linearLayouts)
        {
            mKnowBeforeYouGoContainer.addView(linearLayout);
        }
    }

    /**
     * Splits with StringTokenizer, so consecutive or edge delimiters produce no entries, and the
     * array is sized by countTokens before reading.
     */
    public String[] createBulletedList(final FragmentActivity activity, final String string, final String delimiter)
    {
        final StringTokenizer stringTokenizer = new StringTokenizer(string, delimiter);
        final String[] bulletedStrings = new String[stringTokenizer.countTokens()];
        for (int i = 0; stringTokenizer.hasMoreTokens(); i++)
        {
            final String token = stringTokenizer.nextToken();
            bulletedStrings[i] = token;
        }

        return bulletedStrings;
    }

    /**
     * Shows the post-booking survey, restores the saved answer from the navigator, and wires the
     * two answers. Each answer tracks, stores itself on the navigator and reports to the
     * presenter.
     */
    @Override
    public void setPostBookingSurvey()
    {
        View pbsLayout = mConfirmationViewLayout.findViewById(R.id.post_booking_survey_module_container);
        pbsLayout.setVisibility(View.VISIBLE);

        final ImageView negativeView = pbsLayout.findViewById(R.id.negative_smiley);
        final ImageView positiveView = pbsLayout.findViewById(R.id.positive_smiley);
        TextView titleTextView = pbsLayout.findViewById(R.id.feedback_title);
        final TextView messageTextView = pbsLayout.findViewById(R.id.feedback_message);

        if (POST_BOOKING_SURVEY_YES.equals(mHotelConfirmationNavigator.getPostBookingSurveySelectedState()))
        {
            positiveView.setImageResource(R.drawable.ic_happy);
            messageTextView.setText(getString(R.string.post_survey_booking_feedback_yes));
            messageTextView.setVisibility(View.VISIBLE);
            pbsLayout.findViewById(R.id.happy_text).setVisibility(View.GONE);
            pbsLayout.findViewById(R.id.sad_text).setVisibility(View.GONE);
        }

        if (POST_BOOKING_SURVEY_NO.equals(mHotelConfirmationNavigator.getPostBookingSurveySelectedState()))
        {
            negativeView.setImageResource(R.drawable.ic_sad);
            messageTextView.setText(getString(R.string.post_survey_booking_feedback_no));
            messageTextView.setVisibility(View.VISIBLE);
            pbsLayout.findViewById(R.id.happy_text).setVisibility(View.GONE);
            pbsLayout.findViewById(R.id.sad_text).setVisibility(View.GONE);
        }

        final View.OnClickListener positiveClickListener = v -> {
            final FragmentActivity activity = getActivity();
            if (activity == null) return;

            if (shouldAllowClickEvent())
            {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pbs_zoom_out_in));

                // A tap changes anything only when there is no answer yet or the other answer was
                // chosen; repeating the same answer only replays the zoom animation.
                if (TextUtils.isEmpty(mHotelConfirmationNavigator.getPostBookingSurveySelectedState()) || mHotelConfirmationNavigator.getPostBookingSurveySelectedState()
                        .equals(POST_BOOKING_SURVEY_NO))
                {
                    negativeView.setImageResource(R.drawable.ic_sad_unselected);
                    positiveView.setImageResource(R.drawable.ic_happy);

                    ((TextView) pbsLayout.findViewById(R.id.happy_text)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ((TextView) pbsLayout.findViewById(R.id.sad_text)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    messageTextView.setText(getString(R.string.post_survey_booking_feedback_yes));
                    messageTextView.setVisibility(View.VISIBLE);

                    mTrackingHelper.setEvar(activity, 12, getOmnitureAppState() + ":post-booking-survey:yes");
                    mTrackingHelper.trackLink(activity);
                    mTrackingHelper.clearVars(activity);

                    mHotelConfirmationNavigator.setPostBookingSurveySelectedState(POST_BOOKING_SURVEY_YES);
                    mPresenter.sendPBSReport(true);
                }
            }
        };

        final View.OnClickListener negativeClickListener = v -> {
            final FragmentActivity activity = getActivity();
            if (activity == null) return;

            if (shouldAllowClickEvent())
            {
                v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pbs_zoom_out_in));

                if (TextUtils.isEmpty(mHotelConfirmationNavigator.getPostBookingSurveySelectedState()) || mHotelConfirmationNavigator.getPostBookingSurveySelectedState()
                        .equals(POST_BOOKING_SURVEY_YES))
                {
                    positiveView.setImageResource(R.drawable.ic_happy_unselected);
                    negativeView.setImageResource(R.drawable.ic_sad);
                    ((TextView) pbsLayout.findViewById(R.id.happy_text)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    ((TextView) pbsLayout.findViewById(R.id.sad_text)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    messageTextView.setText(getString(R.string.post_survey_booking_feedback_no));
                    messageTextView.setVisibility(View.VISIBLE);

                    mTrackingHelper.setEvar(activity, 12, getOmnitureAppState() + ":post-booking-survey:no");
                    mTrackingHelper.trackLink(activity);
                    mTrackingHelper.clearVars(activity);

                    mHotelConfirmationNavigator.setPostBookingSurveySelectedState(POST_BOOKING_SURVEY_NO);
                    mPresenter.sendPBSReport(false);
                }
            }
        };

        positiveView.setOnClickListener(positiveClickListener);
        negativeView.setOnClickListener(negativeClickListener);
    }

    public ConfirmationViewState getCurrentViewState()
    {
        return mCurrentViewState;
    }

    /**
     * Switches screens. The state is updated first because setupActionBar and the menu read it;
     * then the toolbar is swapped, the slides and tracking run, and the cross-sell is shown or
     * hidden. The information branch resets the restore offset so the sliding toolbar opens at
     * offset 0.
     */
    public void setViewState(ConfirmationViewState viewState)
    {
        switch (viewState)
        {
            case CONFIRMATION_MAP:
                mCurrentViewState = ConfirmationViewState.CONFIRMATION_MAP;

                setupActionBar(getActivity().getString(R.string.action_bar_title_confirmation_map));
                toggleMapAndViewSettings(true, true, View.GONE);

                centerMapInBackground();

                showCrossSellBanner(false);
                break;
            case CONFIRMATION_INFORMATION:
            default:
                mCurrentViewState = ConfirmationViewState.CONFIRMATION_INFORMATION;
                setOmnitureAppMode("info");
                mRestoreToolbarScroll = 0;
                setupActionBar(mActionBarTitle);
                toggleMapAndViewSettings(false, false, View.VISIBLE);

                showCrossSellBanner(true);
        }

        // Rebuilds the menu so that Done appears or disappears for the new state.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Offers the rate-this-app prompt when mIsGooglePlayServicesAvailable is true and the
     * LeanPlumVariables flag allows it; otherwise goes to the home page.
     */
    public void doneClicked()
    {
        if (mIsGooglePlayServicesAvailable && LeanPlumVariables.DISPLAY_RATE_THIS_APP)
        {
            mPresenter.rateThisAppDialogShouldBeDisplayed();
        }
        else
        {
            mPresenter.homePageShouldBeDisplayed();
        }
    }

    /**
     * Used only in transition mode. Any page scroll cancels a pending toolbar tap, and each newly
     * selected page becomes the toolbar image.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener
    {
        @Override
        public void onPageScrollStateChanged(int state)
        {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
            mAllowClickToolbarImage = false;
        }

        @Override
        public void onPageSelected(int position)
        {
            setCurrentActionImage();
        }
    }

    /**
     * Hands the current page's parallax image to the sliding toolbar, so the expanded toolbar
     * shows that photo. This is skipped when the page has no view yet or is already installed.
     */
    private void setCurrentActionImage()
    {
        if(mIsMyTripDetailTransition)
        {
            if(mAdapter != null && mViewPager != null)
            {
                MixedModeParallaxImageView parallaxImageView = mAdapter.getParallaxImageView(mViewPager.getCurrentItem());
                MixedModeParallaxImageView currentActionImageView = (MixedModeParallaxImageView) mSlidingToolbar.getToolBarParallaxImage();
                if (parallaxImageView != null && parallaxImageView != currentActionImageView)
                {
                    ImageView viewImageView = (ImageView) parallaxImageView.findViewById(R.id.background_image);
                    parallaxImageView.setScaleFactor(viewImageView, mSlidingToolbar.getScaleFactor());
                    mSlidingToolbar.setToolBarParallaxMode(parallaxImageView, false);
                }
            }
        }
    }

    /**
     * Tells the presenter that the shared-element enter transition has finished.
     */
    private void transitionDone()
    {
        mPresenter.onActivitySharedTransitionDone();
    }

    /**
     * Undoes hideMapBeforeTransition only when the height is 0, so a height set by the orientation
     * or landscape sizing is kept.
     */
    @Override
    public void showMapAfterTransition()
    {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMapContainer.getLayoutParams();
        if(layoutParams.height == 0)
        {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mMapContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * Needs a created view; the cast assumes the root view is a ViewGroup.
     */
    @Override
    public ViewGroup getRoot()
    {
        return (ViewGroup) getView().getRootView();
    }

    @Override
    public FragmentActivity getFragmentActivity()
    {
        return getActivity();
    }

    @Override
    public boolean hasActivityTransition()
    {
        return mIsMyTripDetailTransition;
    }

    /**
     * The navigator decides whether activity transitions are on; this view only asks it.
     */
    @Override
    public boolean isActivityTransitionEnabled()
    {
        return mHotelConfirmationNavigator.isActivityTransitionEnabled();
    }

    @Override
    public void disableActivityTransition()
    {
        mHotelConfirmationNavigator.disableActivityTransition();
    }

    /**
     * Keeps the downloaded bitmap as a drawable for the return transition, and shows it at once
     * only while the placeholder is still visible.
     */
    private void updateSharedImageBeforeTransition(Bitmap image)
    {
        mHotelTransitionDrawable  = new BitmapDrawable(getResources(), image);
        if(mHotelTransitionVisible && mHotelTransitionImageView != null)
        {
            mHotelTransitionImageView.setImageDrawable(mHotelTransitionDrawable);
        }
    }

    /**
     * Rejects clicks while either shimmer is visible, otherwise defers to the base class. Every
     * click handler in this fragment checks it first.
     */
    @Override
    public boolean shouldAllowClickEvent()
    {
        if (mShimmerTop != null && mShimmerTop.getVisibility() == View.VISIBLE || mShimmerBottom != null && mShimmerBottom.getVisibility() == View.VISIBLE)
        {
            return false;
        }

        return super.shouldAllowClickEvent();
    }
}

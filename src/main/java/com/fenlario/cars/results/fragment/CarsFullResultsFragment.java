/*
 * Shows rental-car search results by wiring an injected presenter to a ListView adapter, a
 * price-alert helper and the shared toolbar's favorite icon. The presenter is initialized in
 * onCreate and receives the window's root view in onCreateView. The view callbacks it drives
 * depend on one another: setupPriceAlert reads the footer built by setupCarsResultsListViewFooter,
 * updateUI uses that price alert, and updateSolutionList uses the adapter updateUI creates. User
 * actions such as tapping a result, toggling the favorite flag or answering the remove dialog
 * first set analytics variables, send and clear them, then hand off to the presenter or the host
 * activity's nav controller. Favorite snackbars go through one stored notification token, and each
 * new one dismisses the previous one.
 */
package com.fenlario.cars.results.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.search.api.ICarsFullResultsFragmentView;
import com.fenlario.cars.search.api.ICarsFullResultsNavController;
import com.fenlario.cars.search.api.ICarsResultsFragmentPresenter;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.HwToolbarIconAnimation;
import com.fenlario.common.api.IFixedToolbar;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.api.IViewDidAppearListener;
import com.fenlario.common.custom.view.networkimage.HwImageLoader;
import com.fenlario.common.customview.MixedModeToolbar;
import com.fenlario.common.fragment.HwAlertDialogFragment;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.fragment.api.IHwAlertDialogListener;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.notification.HWTextLineSnackBar;
import com.fenlario.common.notification.IHWDefaultSnackBar;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.Notifier;
import com.fenlario.common.notification.OnHwFloatingNotificationDismissedListener;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.errors.ResultError;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The host activity must implement ICarsFullResultsNavController and be an HwFragmentActivity,
 * because onAttach, onPause and onResume cast it to both, and it must hold a MixedModeToolbar
 * under R.id.toolbar.
 */
@SuppressLint("DefaultLocale")
public class CarsFullResultsFragment extends HwFragment implements ICarsFullResultsFragmentView
{
    public static final String TAG = "CarsFullResultsFragment";
    private static final String PIPE_SYMBOL = "|";
    private static final String LINE_SPERATOR = System.getProperty("line.separator");
    private static final String OPAQUE_TEXT = "opaque";
    private static final String SEARCH_LOCATION_TYPE_AIRPORT = "airport";
    private static final String SEARCH_LOCATION_TYPE_LOCAL = "local";
    private static final String SPACE_CHARACTER = " ";
    /**
     * Static, so the setting is shared by every instance and lasts until enableFragmentAnimation
     * resets it.
     */
    private static boolean disableFragmentAnimations = false;
    /**
     * Passed to setDelay for both the error and the success favorite snackbars.
     */
    private final int TOAST_DURATION = 7000;


    @Inject
    ICarsResultsFragmentPresenter mPresenter;

    @Inject
    protected IHwImageLoader mImageLoader;

    @Inject
    LocaleUtils mLocaleUtils;

    @Inject
    IHwFloatingNotificationManager mNotificationManager;

    /**
     * Only updateUI sets this from the search. When it is true, onAttach skips wiring the favorite
     * icon and onResume disables the icon.
     */
    private boolean mIsPickupCurrentLocation = false;
    /**
     * True from setDataChanging until onDataChanged; read through isDataChanging.
     */
    private boolean mDataChanging;
    /**
     * Captured in updateUI and handed to saveFavorite when the user flags the search.
     */
    private long mSearchId;

    private BaseAdapter mCarsResultsListViewAdapter;
    private ListView mCarsResultsListView;

    private ICarsFullResultsNavController mController;

    private View mCarsResultsListFooterView;

    /**
     * Created in setupPriceAlert. updateUI, onDestroyView and the forwarding methods dereference
     * it, so they rely on setupPriceAlert having run first.
     */
    private CarsPriceAlert mCarsPriceAlert;

    /**
     * Only copied into a new CarsPriceAlert inside setupPriceAlert, so setOnPriceAlertListener
     * must be called before that call to take effect. Cleared on detach.
     */
    private CarsPriceAlert.IPriceAlertListener priceAlertListener;

    /**
     * Token of the most recent favorites snackbar, used by dismissFavoritesNotification. It stays
     * 0 until the first snackbar is created.
     */
    private int mFavoriteNotificationToken;

    /**
     * Shown by a Notifier on the next onResume and then cleared, so it appears only once.
     */
    private ResultError mPendingError;

    /**
     * Records analytics for a tapped result, then forwards the tap to the presenter. Nothing
     * happens when the fragment has no activity or shouldAllowClickEvent refuses the click.
     */
    private void onCarSolutionClicked(CarSearchResultModel carSearchResultModel, int position, CarSolution carSolution, boolean isBtnClicked) {
        if (getActivity() != null) {
            if (shouldAllowClickEvent()) {
                //analytics
                if (isBtnClicked) {
                    //for continue button, track that button was clicked, instead of list result cars-select which is the container
                    mTrackingHelper.setEvar(getActivity(), 12,
                            getOmnitureAppState() + ":list-result:continue-button-clicked");
                } else {
                    mTrackingHelper.setEvar(getActivity(), 12,
                            getOmnitureAppState() + ":list-result:car-select");
                }
                // The list position is zero-based, so the first row is reported as "1".
                mTrackingHelper.setEvar(getActivity(), 56, String.valueOf(position + 1));
                // Requires the car info metadata map to hold an entry for the solution's car type
                // code, since the result of get is dereferenced directly.
                mTrackingHelper.setEvar(getActivity(), 58, carSearchResultModel.getCarInfoMetadataMap().get(carSolution.getCarTypeCode()).getCarTypeName(getContext()));
                String agencyName;
                // Opaque solutions report the fixed text "opaque" instead of an agency name, which
                // also skips the agency metadata lookup for them.
                if (CarSolution.isOpaqueSolution(carSolution)) {
                    agencyName = OPAQUE_TEXT;
                } else {
                    agencyName = carSearchResultModel.getRentalAgenciesInfoMetadataMap().get(carSolution.getRentalAgencyCode()).getName();
                }
                // Any non-null airport code on the pickup location counts as an airport search. An
                // airport pickup from an agency named A is sent as A|airport, and an opaque local
                // pickup as opaque|local.
                String searchType = SEARCH_LOCATION_TYPE_LOCAL;
                if (carSolution.getPickupLocation().getAirportCode() != null) {
                    searchType = SEARCH_LOCATION_TYPE_AIRPORT;
                }
                mTrackingHelper.setEvar(getActivity(), 59, agencyName + PIPE_SYMBOL + searchType);
                mTrackingHelper.track(getActivity());
                // Variables are cleared right after sending so the next tracked hit starts empty.
                // The presenter is told about the click only after this.
                mTrackingHelper.clearVars(getActivity());

                // notify presenter click
                mPresenter.OnItemClick(position, carSolution);
            }
        }
    }

    /**
     * One-way searches never count as airport searches here, whatever isAirPortSearch would say.
     * The result model argument is not consulted.
     */
    private boolean isAirportSearch(CarSearchModel carSearchModel, CarSearchResultModel carSearchResultModel) {
        if (carSearchModel.isOneWay()) {
            return false;
        } else {
            return carSearchModel.isAirPortSearch();
        }
    }

    /**
     * Installs the toolbar's favorite toggle handler. The lambda returns false when the click is
     * refused or the fragment has no activity, and true once it has handled either the checked or
     * the unchecked state.
     */
    private void setFavoritesClickListener() {
        if (getActivity() == null) {
            return;
        }
        final IFixedToolbar mFixedToolbar = ((MixedModeToolbar) getActivity().findViewById(R.id.toolbar)).getFixedToolbar(getClass().getSimpleName());
        mFixedToolbar.setFavoritesOnClickListener((view, favoriteStatus) -> {
            if (!shouldAllowClickEvent()) {
                return false;
            }
            if (getActivity() == null) {
                return false;
            }
            // favoriteStatus true means the icon was just checked: animate the flag, track the
            // save, start saveFavorite, then set up the success snackbar right after that call.
            // The runnable given to saveFavorite is the failure path; it swaps in the error
            // snackbar through setUpFavoriteError.
            if (favoriteStatus) {
                showFavoritesFlagAnimation((ImageButton) view);
                mTrackingHelper
                        .setEvar(
                                getActivity(),
                                12,
                                new StringBuilder()
                                        .append(getOmnitureAppState())
                                        .append(":top-nav:bookmark:save-search")
                                        .toString());
                mTrackingHelper.trackLink(getActivity());
                mTrackingHelper.clearVars(getActivity());
                mController.saveFavorite(mSearchId, new Runnable() {
                    @Override
                    public void run() {
                        // Saving failed. Show the error snackbar.
                        setUpFavoriteError(getCarsResultsListView(CarsFullResultsFragment.this));
                    }
                });
                setUpSaveFavoriteSearch(mCarsResultsListView, new OnHwFloatingNotificationDismissedListener() {
                    @Override
                    public void onHwFloatingNotificationDismissed() {
                        // On a user dismissal of the success snackbar, this tracks the
                        // view-saved-searches event and opens favorites through the nav
                        // controller. The activity is re-read here because the fragment may have
                        // detached since the snackbar appeared.
                        final FragmentActivity activity = getActivity();
                        if (activity != null) {
                            mTrackingHelper.setEvar(activity,
                                    12,
                                    new StringBuilder()
                                            .append(getOmnitureAppState())
                                            .append(":toast:saved-search:view")
                                            .toString());
                            mTrackingHelper.trackLink(activity);
                            mTrackingHelper.clearVars(activity);
                            getNavController(CarsFullResultsFragment.this).launchFavorites(false);
                        }
                    }

                    // An automatic dismissal after the delay records nothing and navigates
                    // nowhere.
                    @Override
                    public void onHwFloatingNotificationAutoDismissed() {
                    }
                });
            } else {
                // Dismiss snackbar.
                dismissFavoritesNotification();
                // Show remove confirmation dialog.
                mTrackingHelper.setEvar(getActivity(), 12,
                        new StringBuilder()
                                .append(getOmnitureAppState())
                                .append(":top-nav:bookmark:save-search:unfavorite")
                                .toString());
                mTrackingHelper.trackLink(getActivity());
                mTrackingHelper.clearVars(getActivity());

                // Unchecking asks for confirmation. The positive button removes the favorite
                // through the nav controller. Negative and cancel re-sync the icon from the
                // presenter's favorite id, so it is checked again while a non-empty id still
                // exists. All three outcomes first restore the screen's app state.
                HwAlertDialogFragment alertFragment =
                        HwAlertDialogFragment.newInstance(getActivity(),
                                R.string.remove_search_dialog_title,
                                getString(R.string.remove_search_from_favorites_message),
                                getString(R.string.remove),
                                getString(R.string.cancel),
                                new IHwAlertDialogListener() {
                                    @Override
                                    public void onPositiveButtonClicked() {
                                        final FragmentActivity activity = getActivity();
                                        if (activity != null) {
                                            mTrackingHelper.setEvar(activity,
                                                    12,
                                                    "unsave-current-searches-are-you-sure-delete:Yes");
                                            mTrackingHelper.track(activity);
                                            mTrackingHelper.clearVars(activity);
                                            restoreAppState();
                                            // If removal fails, the error snackbar is shown and
                                            // the icon is re-synced from the presenter's favorite
                                            // id, returning it to checked if that id is still
                                            // non-empty.
                                            getNavController(CarsFullResultsFragment.this).removeFavorite(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Removing failed. Show the error snackbar and restore the icon state.
                                                    setUpFavoriteError(getCarsResultsListView(CarsFullResultsFragment.this));
                                                    String existingId = mPresenter.getFavoriteId();
                                                    mFixedToolbar.setFavoritesChecked(existingId != null && !existingId.isEmpty());
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onNegativeButtonClicked() {
                                        final FragmentActivity activity = getActivity();
                                        if (activity != null) {
                                            mTrackingHelper.setEvar(activity,
                                                    12,
                                                    "unsave-current-searches-are-you-sure-delete:No");
                                            mTrackingHelper.track(activity);
                                            mTrackingHelper.clearVars(activity);
                                            restoreAppState();
                                            String existingId = mPresenter.getFavoriteId();
                                            mFixedToolbar.setFavoritesChecked(existingId != null && !existingId.isEmpty());
                                        }
                                    }

                                    @Override
                                    public void onDialogCanceled() {
                                        final FragmentActivity activity = getActivity();
                                        if (activity != null) {
                                            mTrackingHelper
                                                    .setEvar(
                                                            activity,
                                                            12,
                                                            "unsave-current-searches-are-you-sure-delete:No");
                                            mTrackingHelper.track(activity);
                                            mTrackingHelper.clearVars(activity);
                                            restoreAppState();
                                            String existingId = mPresenter.getFavoriteId();
                                            mFixedToolbar.setFavoritesChecked(existingId != null && !existingId.isEmpty());
                                        }
                                    }

                                    // Resets the tracked app state to this screen's state, undoing
                                    // the dialog-specific state that is set once the dialog is
                                    // shown.
                                    private void restoreAppState() {
                                        String appState = getOmnitureAppState();
                                        mTrackingHelper.setAppState(getActivity(), appState);
                                    }
                                });
                // The dialog-specific app state is set only after show and sent at once; each
                // dialog outcome then restores the screen state through restoreAppState.
                alertFragment.show(getActivity().getSupportFragmentManager(), "dialog");
                mTrackingHelper.setAppState(getActivity(), "unsave-current-searches-are-you-sure-delete");
                mTrackingHelper.track(getActivity());
                mTrackingHelper.clearVars(getActivity());
            }
            return true;
        });
    }

    /**
     * Derives the coordinates for the flag animation from the icon's global visible rect. Example:
     * icon left 100, width 40 and a padding dimension of 8 give a first x of 108 and, with no
     * parent, a second x of 148. With a parent whose right edge is at 400, the second x becomes
     * 360. Vertically it passes the icon top and its midpoint, such as 20 and 40 for a
     * 40-pixel-tall icon at top 20, along with 500L.
     */
    private void showFavoritesFlagAnimation(ImageButton ibFavoriteIcon) {
        Drawable favoriteSelectedDrawable = ibFavoriteIcon.getDrawable();
        Rect favoriteIconRect = new Rect();
        ibFavoriteIcon.getGlobalVisibleRect(favoriteIconRect);
        // When the icon has a parent, the flag ends at the parent's right edge.
        float rightRefBoundary = getResources().getDimension(R.dimen.favorite_icon_left_padding);
        float leftRefBoundary = favoriteIconRect.left + rightRefBoundary + favoriteIconRect.width();
        View parentView = (View) ibFavoriteIcon.getParent();
        if (parentView != null) {
            Rect parentRect = new Rect();
            parentView.getGlobalVisibleRect(parentRect);
            leftRefBoundary = parentRect.right - favoriteIconRect.width();
        }
        HwToolbarIconAnimation.showFavoritesFlagAnimation(getActivity(),
                favoriteSelectedDrawable,
                favoriteIconRect.left + rightRefBoundary,
                leftRefBoundary,
                favoriteIconRect.top,
                favoriteIconRect.top + favoriteIconRect.height()/2,
                500L);
    }

    /**
     * Binds the host activity as the nav controller. When the favorite-searches variable is on and
     * the pickup is not the current location, it enables the favorite icon, checks it if the
     * presenter holds a non-empty favorite id, and installs the click handler. A destroyed
     * activity is skipped entirely, which leaves mController unset.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null && context instanceof Activity) {
            // if activity is destroyed skip
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) return;

            // Throws ClassCastException unless the activity implements
            // ICarsFullResultsNavController.
            mController = (ICarsFullResultsNavController) activity;

            // On a first attach mIsPickupCurrentLocation still holds its default false, because
            // only updateUI sets it.
            if (LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES && !mIsPickupCurrentLocation) {
                String existingId = mPresenter.getFavoriteId();
                MixedModeToolbar toolbar = (MixedModeToolbar) getActivity().findViewById(R.id.toolbar);
                IFixedToolbar mFixedToolbar = toolbar.getFixedToolbar(getClass().getSimpleName());
                mFixedToolbar.enableFavoriteIcon(true);
                mFixedToolbar.setFavoritesChecked(existingId != null && !existingId.isEmpty());
                setFavoritesClickListener();
            }
        }
    }

    /**
     * Back presses go to the price alert when one exists; otherwise this returns false. The
     * listener is registered in onResume and unregistered in onPause, so only a resumed fragment
     * receives back presses.
     */
    @Override
    public boolean onBackKeyPressed() {
        if (mCarsPriceAlert != null) {
            return mCarsPriceAlert.onBackKeyPressed();
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mCarsPriceAlert != null) {
            mCarsPriceAlert.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is bound to this view and the arguments before any view exists, so
        // onCreateView can already call into it.
        mPresenter.init(this, getArguments());
    }

    /**
     * While the static flag is set, the transition is replaced by an empty zero-duration
     * Animation, so the fragment appears or leaves instantly; otherwise the superclass animation
     * is used.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim;
        if (isFragmentAnimationDisabled()) {
            anim = new Animation() {/*No Animation*/};
            anim.setDuration(0);
        } else {
            anim = super.onCreateAnimation(transit, enter, nextAnim);
        }
        return anim;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container but not attached to it. Zero divider height removes the
        // gaps between rows. The presenter gets the window decor's root view rather than this
        // fragment's view, which is returned only after this call.
        View popularCityView = inflater
                .inflate(R.layout.fragment_cars_results_mvp, container, false);
        mCarsResultsListView = (ListView) popularCityView.findViewById(R.id.cars_results_listView);
        mCarsResultsListView.setDividerHeight(0);
        mPresenter.onCreateView(getActivity().getWindow().getDecorView().getRootView());
        return popularCityView;
    }

    /**
     * Clears the flag before notifying the presenter, so isDataChanging already reads false while
     * the presenter handles the change.
     */
    public void onDataChanged() {
        mDataChanging = false;
        mPresenter.onDataChanged();
    }

    /**
     * Drops the references to the adapter and list view after the superclass destroy. The static
     * accessors then return null for the list.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCarsResultsListViewAdapter != null) {
            mCarsResultsListViewAdapter = null;
        }
        mCarsResultsListView = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCarsPriceAlert.onDestroyView();
    }

    /**
     * Clears the nav controller and the price-alert listener. isNetworkConnectivityAvailable
     * dereferences mController, so it needs an attached fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mController = null;
        priceAlertListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        ((HwFragmentActivity) getActivity()).unRegisterBackPressedListener(this);
    }

    /**
     * Registers for back presses. When the favorite-searches variable is on, it re-syncs the
     * favorite icon from the presenter's id on each resume, or disables the icon for
     * current-location pickups. Any pending error is shown afterwards.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HwFragmentActivity) getActivity()).registerBackPressedListener(this);
        if (LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES) {
            if (!mIsPickupCurrentLocation) {
                String existingId = mPresenter.getFavoriteId();
                IToolbar toolbar = ((MixedModeToolbar) getActivity().findViewById(R.id.toolbar)).getFixedToolbar(getClass().getSimpleName());
                toolbar.setFavoritesChecked(existingId != null && !existingId.isEmpty());
            } else {
                IToolbar toolbar = ((MixedModeToolbar) getActivity().findViewById(R.id.toolbar)).getFixedToolbar(getClass().getSimpleName());
                toolbar.enableFavoriteIcon(false);
            }
        }
        if (mPendingError != null) {
            Notifier notifier = new Notifier(this, mTrackingHelper);
            notifier.show(mPendingError);
            mPendingError = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        omnitureOnScreenRender();
    }

    /**
     * Dismisses the current favorites snackbar, then builds and shows an error snackbar in the
     * given container. Its token is stored so the next dismiss or new snackbar acts on it.
     */
    public void setUpFavoriteError(ViewGroup container) {
        dismissFavoritesNotification();
        IHWDefaultSnackBar snackBar = mNotificationManager.createSnackBarNotification(getContext(),
                IHWDefaultSnackBar.SnackBarType.DEFAULT, IHWDefaultSnackBar.AlertType.ERROR);
        mFavoriteNotificationToken = snackBar.getNotificationToken();
        snackBar.setContainer(container);
        snackBar.setDelay(TOAST_DURATION);
        snackBar.setDescription(getString(R.string.favorite_error_message));
        mNotificationManager.showNotification(mFavoriteNotificationToken);
    }

    /**
     * Uses the same token handling as setUpFavoriteError, but with a success snackbar that has a
     * text-link action and the caller's close listener. It also sends a tracking link with slot 61
     * set to "TSS".
     */
    public void setUpSaveFavoriteSearch(ViewGroup container, OnHwFloatingNotificationDismissedListener listener) {
        dismissFavoritesNotification();
        IHWDefaultSnackBar snackBar = mNotificationManager.createSnackBarNotification(getContext(),
                IHWDefaultSnackBar.SnackBarType.TEXT_LINK, IHWDefaultSnackBar.AlertType.SUCCESS);
        mFavoriteNotificationToken = snackBar.getNotificationToken();
        snackBar.setContainer(container);
        snackBar.setDelay(TOAST_DURATION);
        snackBar.setOnCloseListener(listener);
        snackBar.setDescription(getString(R.string.search_added_to_favorites_message));
        // The action label is added only when the manager returned an HWTextLineSnackBar; other
        // snackbar types show just the description.
        if (snackBar instanceof HWTextLineSnackBar) {
            ((HWTextLineSnackBar) snackBar).setAction(getString(R.string.view_search_favorites_label), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    return null;
                }
            });
        }
        mNotificationManager.showNotification(mFavoriteNotificationToken);

        mTrackingHelper.setEvar(getActivity(), 61, "TSS");
        mTrackingHelper.trackLink(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }


    /**
     * Inflates the footer with the list as its layout parent but without attaching it, using the
     * application context's inflater. The footer is only stored here; setupPriceAlert and updateUI
     * pass it on.
     */
    @Override
    public void setupCarsResultsListViewFooter(CarSearchResultModel carSearchResultModel) {
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getApplicationContext()
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mCarsResultsListFooterView = mLayoutInflater.inflate(R.layout.cars_results_list_view_footer,
                mCarsResultsListView, false);
    }

    /**
     * Builds a fresh CarsPriceAlert on each call and hands it the listener stored at that moment,
     * the root view, the list, the footer and the external click layout. It returns whatever
     * showPriceAlertIfNecessary yields for the given flag and models.
     */
    @Override
    public String setupPriceAlert(View rootView, View clickExternalLayout, boolean showAlert, CarSearchModel carSearchModel, CarSearchResultModel carSearchResultModel) {
        mCarsPriceAlert = new CarsPriceAlert(mPresenter, mTrackingHelper, mCustomerProfile);
        mCarsPriceAlert.setOnPriceAlertListener(priceAlertListener);
        mCarsPriceAlert.initPriceAlertContainer(rootView,
                (HwFragmentActivity) getActivity(),
                mCarsResultsListView,
                mCarsResultsListFooterView,
                clickExternalLayout);
        return mCarsPriceAlert.showPriceAlertIfNecessary(showAlert, carSearchModel, carSearchResultModel);
    }

    /**
     * Builds the header text: pickup name, three spaces, the pickup date, " - ", then the drop-off
     * date, with both dates formatted by cars_results_month_day_format. Bold covers only the name.
     * A 7-character name is bold over 0 to 7, and with SPAN_INCLUSIVE_EXCLUSIVE, text inserted at
     * index 0 would also be bold but text inserted at index 7 would not.
     */
    public void updateAndFormatResultsDestinationText(CarSearchModel carSearchModel) {
        SpannableStringBuilder mutableText = new SpannableStringBuilder();
        // New font style
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // append pickup location name
        mutableText.append(carSearchModel.getOriginalPickUpLocation());
        // append date time
        mutableText.append(SPACE_CHARACTER);
        mutableText.append(SPACE_CHARACTER);
        mutableText.append(SPACE_CHARACTER);
        mutableText.append(DateTimeFormatUtils.getFormattedDate(carSearchModel.getPickUpDate(),
                getString(R.string.cars_results_month_day_format)));
        mutableText.append(SPACE_CHARACTER);
        mutableText.append("-");
        mutableText.append(SPACE_CHARACTER);
        mutableText.append(DateTimeFormatUtils.getFormattedDate(carSearchModel.getDropOffDate(),
                getString(R.string.cars_results_month_day_format)));
        mutableText.setSpan(boldSpan, 0, carSearchModel.getOriginalPickUpLocation().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Pushes the new display list into the redesign adapter, then notifies it. Any other adapter
     * type is only notified. Requires updateUI to have created the adapter already.
     */
    @Override
    public void updateSolutionList(CarSearchResultModel carSearchResultModel) {
        if (mCarsResultsListViewAdapter instanceof CarsResultsListViewRedesignAdapter) {
            ((CarsResultsListViewRedesignAdapter) mCarsResultsListViewAdapter).updateCarSolutionAndTypeList(carSearchResultModel.getCarSolutionsToDisplay());
        }
        mCarsResultsListViewAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the list for a search. It stores the search id and the current-location flag,
     * creates a new adapter whose click callback closes over this result model, attaches it,
     * resets the price alert's default scroll listener and unhides the favorite icon. Both
     * mCarsResultsListFooterView and mCarsPriceAlert must already be set.
     */
    @Override
    public void updateUI(CarSearchModel carSearchModel, CarSearchResultModel carSearchResultModel, IViewDidAppearListener listener) {
        mSearchId = carSearchModel.getSearchId();
        updateAndFormatResultsDestinationText(carSearchModel);
        boolean isAirportSearch = isAirportSearch(carSearchModel, carSearchResultModel);
        boolean isOneWay = carSearchModel.isOneWay();
        mIsPickupCurrentLocation = carSearchModel.isPickupCurrentLocation();
        List<CarSolution> carSolutions = carSearchResultModel.getCarSolutionsToDisplay();
        mCarsResultsListViewAdapter = new CarsResultsListViewRedesignAdapter(getActivity(),
                carSolutions,
                carSearchResultModel,
                mLocaleUtils,
                (HwImageLoader) mImageLoader,
                isAirportSearch,
                isOneWay,
                mIsPickupCurrentLocation,
                mCarsResultsListFooterView,
                listener,
                (position, carSolution, isBtnClicked) -> onCarSolutionClicked(carSearchResultModel, position, carSolution, isBtnClicked));
        mCarsResultsListView.setAdapter(mCarsResultsListViewAdapter);
        mCarsPriceAlert.setDefaultOnScrollListener();

        IFixedToolbar mFixedToolbar = ((MixedModeToolbar) getActivity().findViewById(R.id.toolbar)).getFixedToolbar(getClass().getSimpleName());
        mFixedToolbar.hideFavoriteIcon(false);
    }

    /**
     * These static methods change the flag for every instance, and onCreateAnimation reads it on
     * each transition.
     */
    public static void disableFragmentAnimations() {
        disableFragmentAnimations = true;
    }

    public static void enableFragmentAnimation() {
        disableFragmentAnimations = false;
    }

    public static boolean isFragmentAnimationDisabled() {
        return disableFragmentAnimations;
    }

    /**
     * The static accessors read the field at call time, so callbacks that run later see the
     * current list view and controller.
     */
    static ListView getCarsResultsListView(CarsFullResultsFragment fragment) {
        return fragment.mCarsResultsListView;
    }

    static ICarsFullResultsNavController getNavController(CarsFullResultsFragment fragment) {
        return fragment.mController;
    }

    /**
     * Dismisses whichever snackbar the stored token refers to. Before any snackbar exists, the
     * token is 0.
     */
    public void dismissFavoritesNotification() {
        mNotificationManager.dismissNotification(mFavoriteNotificationToken);
    }

    public CarsPriceAlert getCarsPriceAlert() {
        return mCarsPriceAlert;
    }

    public BaseAdapter getListAdapter() {
        return mCarsResultsListViewAdapter;
    }

    @Override
    public ListView getListView() {
        return mCarsResultsListView;
    }

    public void handlePriceChanged(int newPrice) {
        mPresenter.onPriceChanged(newPrice);
    }

    /**
     * True from setDataChanging until onDataChanged runs.
     */
    public boolean isDataChanging() {
        return mDataChanging;
    }

    /**
     * Delegates to the host activity, so it is valid only between onAttach and onDetach.
     */
    @Override
    public boolean isNetworkConnectivityAvailable() {
        return mController.isNetworkConnectivityAvailable();
    }

    /**
     * Runs from onStart on every start, passing this screen's app state to the presenter.
     */
    @Override
    public void omnitureOnScreenRender() {
        mPresenter.onOmnitureScreenRender(getActivity(), getOmnitureAppState());
    }

    @Override
    public void onSetForDestinationAndDate(boolean enable) {
        mCarsPriceAlert.onSetForDestinationAndDate(enable);
    }

    public void setDataChanging() {
        mDataChanging = true;
    }

    /**
     * Must be called before setupPriceAlert, which is the only place the stored listener is read.
     */
    public void setOnPriceAlertListener(CarsPriceAlert.IPriceAlertListener priceAlertListener) {
        this.priceAlertListener = priceAlertListener;
    }

    @Override
    public void updatePriceAlertEmail(String email) {
        mCarsPriceAlert.populatePersistedPriceAlertEmail(email);
    }
}

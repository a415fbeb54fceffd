/*
 * Drives the car booking confirmation screen. setContentView binds the view to the activity and
 * model and subscribes to their events. When the model reports confirmation data, the view fills
 * banners and swaps in the information, trip summary and terms fragments in one transaction. Taps
 * on the total row and the cross-sell banner go out through the totalTapped and crossSellTapped
 * events declared on ICarsConfirmationView, and viewFragmentsStarted fires once the fragments are
 * attached. The model is held weakly and the activity strongly until the activity's destroy event
 * runs disconnectView.
 */
package com.fenlario.cars.confirmation.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fenlario.car.api.response.booking.CarTravelerAdvisory;
import com.fenlario.cars.confirmation.activity.CarsConfirmationActivityMVP;
import com.fenlario.cars.confirmation.activity.R;
import com.fenlario.cars.confirmation.api.ICarsConfirmationActivityMVP;
import com.fenlario.cars.confirmation.api.ICarsConfirmationModel;
import com.fenlario.cars.confirmation.api.ICarsConfirmationView;
import com.fenlario.cars.confirmation.di.subcomponent.CarsConfirmationViewSubComponent;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.tripdetails.fragment.CarsInformationFragment;
import com.fenlario.cars.tripdetails.fragment.CarsTermsAndConditionsFragment;
import com.fenlario.cars.tripdetails.fragment.CarsTripSummaryFragment;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.discount.DiscountCodeHelper;
import com.fenlario.common.discountbanner.view.HwDiscountBannerView;
import androidx.fragment.app.FragmentTransaction;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.notification.IHWDefaultSnackBar;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.Notifier;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.view.AnnouncingScrollView;
import com.fenlario.common.view.HwTextView;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.common.util.HwViewUtils;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.parceler.Parcels;

public class CarsConfirmationView implements ICarsConfirmationView {
    private AnnouncingScrollView mScrollView;
    private CarsTripSummaryFragment mCarsTripSummaryFragment;
    /**
     * Held weakly so this view does not keep the model alive. Every use must check get() for null.
     */
    private WeakReference<ICarsConfirmationModel> mModel;
    /**
     * Last state passed to setConfirmationViewState; null until the first call.
     */
    private CarConfirmationViewState mCurrentViewState;

    private RelativeLayout mCrossSellBanner;
    private View mCrossSellBannerContainer;

    private CarsConfirmationActivityMVP mActivity;

    /**
     * Looked up in initializeTotalPriceDialog. It is made visible only for opaque cars that have a
     * saved percentage.
     */
    private View mCarBookingHotrateSavingsLineItem;

    /**
     * Token of the last snackbar shown by showCreateAccountSuccessToastMessage, read by
     * dismissNotification. It is zero until a snackbar is shown.
     */
    private int mNotificationToken;

    @Inject
    IHwOmnitureHelper mTrackingHelper;
    @Inject
    IHwFloatingNotificationManager mNotificationManager;
    @Inject
    LocaleUtils mLocaleUtils;
    @Inject
    IHwCrashlytics mHwCrashlytics;

    @Inject
    public CarsConfirmationView(Provider<CarsConfirmationViewSubComponent.Builder> carsConfirmationViewSubComponentProvider) {
        carsConfirmationViewSubComponentProvider.get().build().inject(this);
    }


    /**
     * Runs on the activity's destroy event. The trip summary fragment is unhooked from the scroll
     * view before mScrollView is nulled, because the removal needs the scroll view. After the
     * model reference is cleared, mModel.get() returns null, so later model-dependent calls return
     * early.
     */
    private void disconnectView() {
        if (mCarsTripSummaryFragment != null) {
            mScrollView.removeScrollViewEventListener(mCarsTripSummaryFragment);
            mCarsTripSummaryFragment = null;
        }
        mScrollView = null;
        removeAllHandlers();
        mModel.clear();
        mCrossSellBanner = null;
        mCrossSellBannerContainer = null;
        mCarsTripSummaryFragment = null;
    }

    /**
     * Fires viewFragmentsStarted with the data object as the only argument. It is called only
     * after the transaction has executed.
     */
    private void fragmentsStarted(CarsInformationDataObject confirmationDataObject) {
        final HwEventArgs args = getDataObjArg(confirmationDataObject);
        viewFragmentsStarted.fire(this, args);
    }

    /**
     * Wraps the data object as the only element of the event's object list.
     */
    private HwEventArgs getDataObjArg(CarsInformationDataObject confirmationDataObject) {
        final HwEventArgs args = new HwEventArgs();
        final List<Object> list = new ArrayList<>();
        list.add(confirmationDataObject);
        args.setObjects(list);
        return args;
    }

    /**
     * Adds a CarsInformationFragment to the caller's transaction, and nothing shows until that
     * transaction commits. The data object is parcel-wrapped under a fixed key, and the detail
     * state key is set to 0.
     */
    private void initializeCarInfoFragment(FragmentTransaction transaction, CarsInformationDataObject confirmationObj) {
        final Fragment fragment = new CarsInformationFragment();
        final Bundle arguments = new Bundle();
        arguments.putParcelable("car_information_data_object_key", Parcels.wrap(confirmationObj));
        arguments.putInt("car_detail_state_key", 0);
        fragment.setArguments(arguments);
        transaction.replace(R.id.cars_information_container, fragment,
                CarsInformationFragment.TAG);
    }

    /**
     * Shows the hotel cross-sell banner unless the search used the current location. The location
     * shown is the drop-off for one-way rentals and the pick-up otherwise. Both dates use the
     * month_day_format string and are joined as "pickup - dropoff". This method sets
     * mCrossSellBannerContainer, which initializeTripSummaryFragment reads, so it must run first.
     */
    private void initializeCrossSellBanner() {

        if (mActivity == null) {
            return;
        }

        if (mModel.get() == null) {
            return;
        }

        CarSearchModel searchModel = mModel.get().getCarSearchModel();

        // For current-location searches nothing here runs, and mCrossSellBannerContainer keeps its
        // previous value, possibly null. The trip summary fragment then receives that value.
        if( !searchModel.isCurrentLocationSearch()) {
            mCrossSellBannerContainer = mActivity.findViewById(R.id.cross_sell_container);
            mCrossSellBannerContainer.setVisibility(View.VISIBLE);

            LayoutInflater factory = ((AppCompatActivity) mActivity).getLayoutInflater();
            // attachToRoot is true, so the layout is added into the container. A second call reuses
            // the copy already there.
            if (mActivity.findViewById(R.id.old_style_cross_sell) == null) {
                factory.inflate(R.layout.old_car_cross_sell_banner_layout, (ViewGroup) mCrossSellBannerContainer, true);
            }

            mCrossSellBanner = mActivity.findViewById(R.id.old_style_cross_sell);

            mCrossSellBanner.setVisibility(View.VISIBLE);
            mActivity.findViewById(R.id.cross_sell_bottom_padding_for_scroll_view).setVisibility(View.VISIBLE);
            final TextView crossSellHeading = mCrossSellBanner.findViewById(R.id.cross_sell_heading);
            crossSellHeading.setText(mActivity.getResources().getString(R.string.car_confirmation_cross_sell_hotel_heading));

            final TextView crossSellLocation = mCrossSellBanner.findViewById(R.id.cross_sell_location);
            crossSellLocation.setText(searchModel.isOneWay() ? searchModel.getOriginalDropOffLocation() : searchModel.getOriginalPickUpLocation());
            final TextView crossSellDatesView = mCrossSellBanner.findViewById(R.id.cross_sell_dates);
            String pickupDate = DateTimeFormatUtils.getFormattedDate(searchModel.getPickUpDate(), mActivity.getResources().getString(R.string.month_day_format));
            String dropoffDate = DateTimeFormatUtils.getFormattedDate(searchModel.getDropOffDate(), mActivity.getResources().getString(R.string.month_day_format));
            final String dateString = pickupDate + " - " + dropoffDate;
            crossSellDatesView.setText(dateString);

            // shouldAllowClickEvent gates the tap: a rejected tap does nothing, and only an
            // allowed tap fires crossSellTapped.
            mCrossSellBanner.setOnClickListener(view -> {
                if(!HwViewUtils.shouldAllowClickEvent()){
                    return;
                }
                onCrossSellClicked();
            });
        }
    }

    /**
     * Passes only the traveler advisory. It is wrapped with CarTravelerAdvisory.class given
     * explicitly, so the parcel is built for that declared type.
     */
    private void initializeTermsAndConditionFragment(FragmentTransaction transaction, CarsInformationDataObject confirmationObj) {
        final Fragment fragment = new CarsTermsAndConditionsFragment(false, false);
        final Bundle arguments = new Bundle();
        arguments.putParcelable("car_travel_advisory_key",
                Parcels.wrap(CarTravelerAdvisory.class, confirmationObj.getCarTravelerAdvisory()));
        fragment.setArguments(arguments);
        transaction.replace(R.id.cars_terms_and_conditions_container,
                fragment, CarsTermsAndConditionsFragment.TAG);
    }

    /**
     * Fills the payment total row with the title and the total price formatted by LocaleUtils.
     * Tapping the row fires totalTapped with the data object and title. The hot-rate savings line
     * is shown only for an opaque car with a non-null saved percentage; otherwise its visibility
     * stays as the layout sets it.
     */
    private void initializeTotalPriceDialog(final CarsInformationDataObject carsInformationDataObject) {
        if (mActivity == null) {
            return;
        }

        final String title = mActivity.getString(R.string.car_summary_of_charges_confirmation_title);
        final String savings = mActivity.getString(R.string.car_confirmation_hot_rate_savings_percent_off);
        mCarBookingHotrateSavingsLineItem = mActivity.findViewById(R.id.car_confirmation_hotrate_savings_line_item);

        final HwTextView carBookingSavingsPercent = mCarBookingHotrateSavingsLineItem.findViewById(R.id.percentOffValue);
        final View totalView = mActivity.findViewById(R.id.payment_total_info);
        final TextView paymentTitle = totalView.findViewById(R.id.payment_title);
        paymentTitle.setText(title);

        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
        final String price = LocaleUtils.getFormattedCurrency(carsInformationDataObject.getTotalPrice());
        final TextView paymentDue = totalView.findViewById(R.id.payment_due);
        paymentDue.setText(price);

        totalView.setOnClickListener(view -> {
            if(!HwViewUtils.shouldAllowClickEvent()){
                return;
            }
            launchTotalDialog(carsInformationDataObject, title);
        });

        if(carsInformationDataObject.isOpaqueCar() && carsInformationDataObject.getSavedPercentage() != null) {
            mCarBookingHotrateSavingsLineItem.setVisibility(View.VISIBLE);
            // The saved percentage is formatted into the savings string with String.format, so the
            // resource must hold a matching format specifier.
            carBookingSavingsPercent.setText(String.format(savings, carsInformationDataObject.getSavedPercentage()));
        }

    }

    /**
     * The previous summary fragment is removed as a scroll listener first, so only the current one
     * receives scroll events. The new fragment gets the cross-sell container as its banner
     * resource, which is why initializeCrossSellBanner must run before this.
     */
    private void initializeTripSummaryFragment(FragmentTransaction transaction, CarsInformationDataObject confirmationObj) {
        if (mCarsTripSummaryFragment != null) {
            mScrollView.removeScrollViewEventListener(mCarsTripSummaryFragment);
        }
        mCarsTripSummaryFragment = new CarsTripSummaryFragment();
        final Bundle arguments = new Bundle();
        arguments.putParcelable("car_information_data_object_key", Parcels.wrap(confirmationObj));
        arguments.putBoolean("car_information_highlighted_location_key", true);
        mCarsTripSummaryFragment.setArguments(arguments);
        mCarsTripSummaryFragment.setBannerResource(mCrossSellBannerContainer);
        mScrollView.addScrollViewEventListener(mCarsTripSummaryFragment);
        transaction.replace(R.id.cars_trip_summary_container,
                mCarsTripSummaryFragment, CarsTripSummaryFragment.TAG);
    }

    /**
     * Shows the savings banner only when a saved percentage exists. The percentage is formatted
     * into the banner string, and the text is bolded from index 12 up to, but not including, the
     * last character. The overshoot_alpha animation then plays on the banner.
     */
    private void initializeWoohooBanner(CarsInformationDataObject confirmationDataObject) {
        if (mActivity == null) {
            return;
        }


        final TextView cars_confirmation_woohoo_banner = mActivity.findViewById(R.id.cars_confirmation_woohoo_banner);
        if(confirmationDataObject.getSavedPercentage() != null) {
            cars_confirmation_woohoo_banner.setVisibility(View.VISIBLE);
            final String woohooString = String.format(
                    mActivity.getResources().getString(R.string.car_confirmation_woohoo_banner_string),
                    confirmationDataObject.getSavedPercentage());
            Spannable spannable = new SpannableStringBuilder(woohooString);
            spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 12, woohooString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            cars_confirmation_woohoo_banner.setText(spannable);
            cars_confirmation_woohoo_banner.startAnimation(AnimationUtils.loadAnimation(mActivity,
                    R.anim.overshoot_alpha));
        }
    }

    /**
     * Packs the data object first and the title second as the event's two objects.
     */
    private void launchTotalDialog(final CarsInformationDataObject dataObject, final String title) {
        final HwEventArgs args = new HwEventArgs();
        final List<Object> list = new ArrayList<>();
        list.add(dataObject);
        list.add(title);
        args.setObjects(list);
        totalTapped.fire(this, args);
    }

    /**
     * Removes the handlers on the three events this view fires.
     */
    private void removeAllHandlers() {
        crossSellTapped.removeHandlers();
        totalTapped.removeHandlers();
        viewFragmentsStarted.removeHandlers();
    }

    /**
     * Runs when the model reports confirmation data. It sets the information state, which also
     * sets the toolbar title. It then builds the banners and fragments in the order below,
     * commits, and executes pending transactions.
     */
    @SuppressLint("CommitTransaction")
    private void startFragmentsForConfirmation(CarsInformationDataObject confirmationDataObject) {

        if(mActivity == null){
            return;
        }

        final FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();

        setConfirmationViewState(CarConfirmationViewState.CONFIRMATION_INFORMATION);

        //must initialize these in order
        initializeWoohooBanner(confirmationDataObject);
        // The car info, trip summary and terms fragments only join the transaction here. The
        // banners and the total row change views directly.
        initializeCarInfoFragment(transaction, confirmationDataObject);
        initializeCrossSellBanner();
        initializeTripSummaryFragment(transaction, confirmationDataObject);
        initializeTotalPriceDialog(confirmationDataObject);
        initializeTermsAndConditionFragment(transaction, confirmationDataObject);

        transaction.commit();
        // Executing pending transactions makes the commit take effect immediately, so the
        // fragments are attached before viewFragmentsStarted reaches its handlers.
        mActivity.getSupportFragmentManager().executePendingTransactions();
        fragmentsStarted(confirmationDataObject);
    }

    @Override
    public boolean onCancellationStatusRetrieved(boolean value) {
        if (mCarsTripSummaryFragment != null) {
            return mCarsTripSummaryFragment.checkCancellationStatus();
        }
        return false;
    }

    @Override
    public void setConfirmationViewState(CarConfirmationViewState newState) {

        mCurrentViewState = newState;

        if(mActivity != null) {
            IToolbar toolbar = mActivity.getFixedToolbar(this.getClass().getSimpleName());
            if (mCurrentViewState == CarConfirmationViewState.CONFIRMATION_INFORMATION) {
                toolbar.setToolbarTitle(mActivity.getString(R.string.cars_confirmation_name));
            } else {
                toolbar.setToolbarTitle(mActivity.getString(R.string.action_bar_title_map));
            }
        }
    }

    @Override
    public void setContentView(ICarsConfirmationActivityMVP view, ICarsConfirmationModel model) {
        mActivity = (CarsConfirmationActivityMVP) view.getActivity();
        mModel = new WeakReference<>(model);
        mScrollView = mActivity.findViewById(R.id.confirmation_scrollview);

        //register activity handlers
        ICarsConfirmationActivityMVP.activityDestroy.addHandler((source, args) -> {
            // The destroy event must carry HwEventArgs.Empty. Anything else is logged and thrown
            // instead of tearing the view down.
            if(!args.equals(HwEventArgs.Empty)) {
                mHwCrashlytics.log("CarsConfirmationView.setContentView() activityDestroy: Invalid number of arguments. Arguments should be HwEventArgs.Empty");
                throw new IllegalArgumentException("CarsConfirmationView.setContentView() activityDestroy: Invalid number of arguments. Arguments should be HwEventArgs.Empty");
            }
            disconnectView();
        });

        ICarsConfirmationActivityMVP.activitySaveInstanceState.addHandler((source, args) -> {
        });

        //register model handlers
        ICarsConfirmationModel.modelInformationConfirmation.addHandler((source, args) -> {
            // Exactly one argument, a CarsInformationDataObject, is accepted; any other count is
            // logged and thrown.
            if (args.getObjects().size() != 1) {
                mHwCrashlytics.log("CarsConfirmationView.setContentView() modelInformationConfirmation: Invalid number of arguments. "
                        + "Number of arguments should be 1");
                throw new IllegalArgumentException("CarsConfirmationView.setContentView() modelInformationConfirmation: Invalid number of arguments. "
                                + "Number of arguments should be 1");
            }
            startFragmentsForConfirmation((CarsInformationDataObject) args.getObjects().get(0));
        });
    }

    @Override
    public void setDiscountBannerAndLabel(final double discountAmount) {
        if(mActivity == null){
            return;
        }

        final String discountAmountLabel = String.format(mActivity.getResources().getString(R.string.discount_code_applied_sub_title),(int) discountAmount);

        LinearLayout mainLayout = mActivity.findViewById(R.id.cars_confirmation_main_layout);
        HwDiscountBannerView couponCompatView = new HwDiscountBannerView(mActivity, DiscountCodeHelper.BannerState.COUPON_APPLIED,
                mActivity.getResources().getString(R.string.discount_code_applied), discountAmountLabel);
        mainLayout.addView(couponCompatView, 0);

        //call omniture tracking
        mTrackingHelper.appendEvar(mActivity, 65, "DC-CA", ",");

    }

    @Override
    public void showCreateAccountSuccessToastMessage() {
        if(mModel.get() == null || mActivity == null) {
            return;
        }

        final String message;

        if(mModel.get().isSavePaymentInfoSuccessful() && mModel.get().isCreateAccountSuccessful()) {
            message = mActivity.getResources().getString(R.string.your_account_was_created_and_card_was_saved_text);
        } else if(mModel.get().isCreateAccountSuccessful()) {
            message = mActivity.getResources().getString(R.string.your_account_was_created_text);
        } else {
            message = mActivity.getResources().getString(R.string.your_card_was_saved_text);
        }

        View content = mActivity.findViewById(android.R.id.content);

        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself only after showing the snackbar. While no activity
                // is bound it stays registered and checks again on each layout.
                if (getActivity(CarsConfirmationView.this) != null) {
                    final IHWDefaultSnackBar toast = mNotificationManager.createSnackBarNotification(
                            getActivity(CarsConfirmationView.this),
                            IHWDefaultSnackBar.SnackBarType.DEFAULT,
                            IHWDefaultSnackBar.AlertType.SUCCESS);

                    // The snackbar is placed inside the trip summary fragment's view, so that
                    // fragment must exist by then.
                    toast.setContainer((ViewGroup) getCarsTripSummaryFragment(CarsConfirmationView.this).getView());
                    toast.setDescription(message);
                    // The token is stored on the instance so dismissNotification can later dismiss
                    // this snackbar.
                    setNotificationToken(CarsConfirmationView.this, toast.getNotificationToken());
                    mNotificationManager.showNotification(getNotificationToken(CarsConfirmationView.this));

                    content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    @Override
    public void showErrorDialog(ResultError error) {
        if (mActivity != null) {
            Notifier notifier = new Notifier(mActivity, mTrackingHelper);
            notifier.show(error);
        }
    }

    /**
     * Static accessors that the anonymous layout listener uses to reach this instance's fields
     * through CarsConfirmationView.this.
     */
    static CarsConfirmationActivityMVP getActivity(CarsConfirmationView instance) {
        return instance.mActivity;
    }

    static CarsTripSummaryFragment getCarsTripSummaryFragment(CarsConfirmationView instance) {
        return instance.mCarsTripSummaryFragment;
    }

    static int getNotificationToken(CarsConfirmationView instance) {
        return instance.mNotificationToken;
    }

    static void setNotificationToken(CarsConfirmationView instance, int token) {
        instance.mNotificationToken = token;
    }

    private void onCrossSellClicked() {
        // The cross-sell tap carries no data, only HwEventArgs.Empty.
        ICarsConfirmationView.crossSellTapped.fire(this, HwEventArgs.Empty);
    }

    @Override
    public void dismissNotification() {
        // Dismisses the last stored token, which is zero if no snackbar has been shown.
        mNotificationManager.dismissNotification(mNotificationToken);
    }

    @Override
    public ICarsConfirmationView.CarConfirmationViewState getConfirmationViewState() {
        // Returns null until setConfirmationViewState has been called.
        return mCurrentViewState;
    }
}

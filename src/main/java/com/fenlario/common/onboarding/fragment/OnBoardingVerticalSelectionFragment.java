/*
 * Lets the user toggle two independent onboarding choices, cars and hotels, and reports each
 * toggle to an injected presenter and to the tracking helper. onViewCreated binds the views and
 * installs two mirror-image click handlers. Each handler flips its own flag, restyles its button
 * and rebuilds the shared feedback line from both flags. It then tells the presenter whether the
 * hotel rating should be hidden, sends a tracking event and passes the new state to the presenter.
 * The two flags are the only selection state, and hasASelectionBeenMade and onlyCarsSelected read
 * them.
 */
package com.fenlario.common.onboarding.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.fenlario.common.onboarding.presenter.IOnboardingVerticalSelectionPresenter;
import com.fenlario.common.view.HwTextView;
import com.fenlario.hotels.common.util.HwViewUtils;

import javax.inject.Inject;

public class OnBoardingVerticalSelectionFragment extends OnBoardingPersonalizeBaseFragment {

    public static final String TAG = "OnboardingVerticalFrag";

    @Inject
    IOnboardingVerticalSelectionPresenter mPresenter;

    private LinearLayout mProductsContainer;
    private LinearLayout mCarsContainer;
    private LinearLayout mHotelsContainer;
    private HwTextView mCarsIcon;
    private HwTextView mCarsText;
    private HwTextView mHotelsText;
    private HwTextView mHotelsIcon;
    private HwTextView mFeedbackText;

    /**
     * Selection flags start false and change only in the click handlers; each handler reads the
     * other flag to choose the feedback text.
     */
    private boolean mIsHotelsVerticalSelected;
    private boolean mIsCarsVerticalSelected;
    private boolean mNextButtonIsDisabled;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_onboarding_vertical_selection_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every view the handlers touch is bound here, before the listeners are attached, so the
        // handlers find these fields already assigned.
        mProductsContainer = (LinearLayout)view.findViewById(R.id.productsContainer);
        mCarsContainer = (LinearLayout)view.findViewById(R.id.carsButtonContainer);
        mHotelsContainer = (LinearLayout)view.findViewById(R.id.hotelsButtonContainer);

        mCarsIcon = (HwTextView)view.findViewById(R.id.carsIcon);
        mCarsText = (HwTextView)view.findViewById(R.id.cars);
        HwViewUtils.setTextViewContent(getActivity(), mCarsIcon, getString(R.string.my_trips_car_icon), "fenlario", false);

        mHotelsText = (HwTextView)view.findViewById(R.id.hotels);

        mHotelsIcon = (HwTextView)view.findViewById(R.id.hotelsIcon);
        HwViewUtils.setTextViewContent(getActivity(), mHotelsIcon, getString(R.string.my_trips_hotel_icon), "fenlario", false);

        mFeedbackText = (HwTextView)view.findViewById(R.id.feedbackText);

        // Cars toggle: each click moves the button between selected (selection background, white
        // text and icon) and unselected (unselected background, red text and icon).
        mCarsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a presenter the click is ignored entirely, so the flag, the styling and
                // the tracking all stay as they were.
                if (mPresenter == null) {
                    return;
                }
                // Records the latest onboarding action as a crash-reporter key before the rest of
                // the handler runs.
                mHwCrashlytics.setString("last_onboarding_action", "car_vertical");
                if (!mIsCarsVerticalSelected) {
                    mCarsContainer.setBackground(HwViewUtils.getDrawableCompat(getContext(), R.drawable.vertical_selection_background));
                    mCarsText.setTextColor(HwViewUtils.getColorCompat(getContext(), R.color.white_color));
                    mCarsIcon.setTextColor(HwViewUtils.getColorCompat(getContext(), R.color.white_color));
                    mIsCarsVerticalSelected = true;
                    // The argument depends only on the hotel flag, which this handler never
                    // changes, so both branches send the same value: true while hotels are
                    // unselected.
                    mPresenter.hideHotelRating(!mIsHotelsVerticalSelected);

                    mFeedbackText.setVisibility(View.VISIBLE);
                    // With hotels already on, selecting cars shows the both message; otherwise it
                    // shows the cars-only feedback.
                    String feedbackMessage = mIsHotelsVerticalSelected ? getResources().getString(R.string.both) : getResources().getString(R.string.cars_selection_feedback);
                    mFeedbackText.setText(feedbackMessage);
                } else {
                    mCarsContainer.setBackground(HwViewUtils.getDrawableCompat(getContext(), R.drawable.vertical_unselected_background));
                    mCarsText.setTextColor(HwViewUtils.getColorCompat(getContext(), R.color.fenlario_red));
                    mCarsIcon.setTextColor(HwViewUtils.getColorCompat(getContext(), R.color.fenlario_red));
                    mIsCarsVerticalSelected = false;
                    mPresenter.hideHotelRating(!mIsHotelsVerticalSelected);
                    // Deselecting cars falls back to the hotels message when hotels remain
                    // selected, and hides the line when nothing is selected.
                    if (mIsHotelsVerticalSelected) {
                        mFeedbackText.setVisibility(View.VISIBLE);
                        mFeedbackText.setText(getResources().getString(R.string.hotels_selection_feedback));
                    } else {
                        mFeedbackText.setVisibility(View.GONE);
                    }
                }
                // The event suffix reads the flag after it was flipped, so the first click sends
                // the app state plus :hotel-car-pref:car-select; the variables are cleared after
                // tracking. While detached, tracking is skipped but the presenter is still told
                // below.
                if (getActivity() != null) {
                    mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState()
                            + (mIsCarsVerticalSelected ? ":hotel-car-pref:car-select" : ":hotel-car-pref:car-deselect"));
                    mTrackingHelper.track(getActivity());
                    mTrackingHelper.clearVars(getActivity());
                }
                // Called last, with the new state, after the view has already been updated.
                mPresenter.onCarClicked(mIsCarsVerticalSelected);
            }
        });

        mHotelsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter == null) {
                    return;
                }
                mHwCrashlytics.setString("last_onboarding_action", "hotel_vertical");
                // Hotels toggle mirrors the cars one, with the roles of the two flags swapped.
                if (!mIsHotelsVerticalSelected) {
                    mHotelsContainer.setBackground(HwViewUtils.getDrawableCompat(getContext(), R.drawable.vertical_selection_background));
                    mHotelsText.setTextColor(HwViewUtils.getColorCompat(getContext(), R.color.white_color));
                    mHotelsIcon.setTextColor(HwViewUtils.getColorCompat(getContext(), R.color.white_color));
                    mIsHotelsVerticalSelected = true;
                    // Here the flag was flipped just before the call, so the presenter learns the
                    // new state: selecting hotels sends false and deselecting sends true.
                    mPresenter.hideHotelRating(!mIsHotelsVerticalSelected);

                    mFeedbackText.setVisibility(View.VISIBLE);
                    // Example: with cars on, clicking hotels on shows the both message; clicking
                    // cars off afterwards leaves hotels on, so the cars handler switches the line
                    // to the hotels message.
                    String feedbackMessage = mIsCarsVerticalSelected ? getResources().getString(R.string.both) : getResources().getString(R.string.hotels_selection_feedback);
                    mFeedbackText.setText(feedbackMessage);
                } else {
                    mHotelsContainer.setBackground(HwViewUtils.getDrawableCompat(getContext(), R.drawable.vertical_unselected_background));
                    mHotelsText.setTextColor(HwViewUtils.getColorCompat(getContext(), R.color.fenlario_red));
                    mHotelsIcon.setTextColor(HwViewUtils.getColorCompat(getContext(), R.color.fenlario_red));
                    mIsHotelsVerticalSelected = false;
                    mPresenter.hideHotelRating(!mIsHotelsVerticalSelected);
                    if (mIsCarsVerticalSelected) {
                        mFeedbackText.setVisibility(View.VISIBLE);
                        mFeedbackText.setText(getResources().getString(R.string.cars_selection_feedback));
                    } else {
                        mFeedbackText.setVisibility(View.GONE);
                    }
                }
                if (getActivity() != null) {
                    mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState()
                            + (mIsHotelsVerticalSelected ? ":hotel-car-pref:hotel-select" : ":hotel-car-pref:hotel-deselect"));
                    mTrackingHelper.track(getActivity());
                    mTrackingHelper.clearVars(getActivity());
                }
                mPresenter.onHotelClicked(mIsHotelsVerticalSelected);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Presenter calls are null-guarded because the field is filled by injection; a pause can
        // also arrive through onFragmentPaused.
        if (mPresenter != null) {
            mPresenter.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroyed in onDestroy rather than onDestroyView, so the presenter outlives the views
        // bound in onViewCreated.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void omnitureOnScreenRender() {
        // Reports the screen render with the channel and prop 4 both set to home; nothing is sent
        // while the fragment has no activity.
        if (getActivity() != null) {
            mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
            mTrackingHelper.setChannel(getActivity(), "home");
            mTrackingHelper.setProp(getActivity(), 4, "home");
            mTrackingHelper.track(getActivity());
        }
    }

    @Override
    String getCurrentTag() {
        return TAG;
    }

    @Override
    public void onFragmentPaused() {
        if (mPresenter != null) {
            mPresenter.pause();
        }
    }

    @Override
    public boolean hasASelectionBeenMade() {
        return mIsHotelsVerticalSelected || mIsCarsVerticalSelected;
    }

    /**
     * True only when cars are on and hotels are off; both on, or neither, gives false.
     */
    public boolean onlyCarsSelected() {
        return !mIsHotelsVerticalSelected && mIsCarsVerticalSelected;
    }

    @Override
    public void animateWidgets() {
        // Skipped before the view is bound or while detached; each call restarts the pulse
        // animation on the whole button row.
        if (mProductsContainer != null && getActivity() != null) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.pulse_button);
            mProductsContainer.startAnimation(animation);
        }
    }
}

/*
 * Lets the user pick a preferred hotel star rating on a RatingBar during onboarding. onViewCreated
 * tints the bar's three drawable layers and installs a change listener. For a positive rating, the
 * listener passes the whole-star value to the injected presenter and sends a tracking event, and
 * for any rating it shows a description string looked up by a name built from the rating. Pause
 * and destroy callbacks are forwarded to the presenter. The hasASelectionBeenMade, animateWidgets
 * and omnitureOnScreenRender overrides read the same bar and tracking helper.
 */
package com.fenlario.common.onboarding.fragment;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RatingBar;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.fenlario.common.onboarding.presenter.IOnBoardingHotelStarRatingPresenter;
import com.fenlario.common.view.HwTextView;
import com.fenlario.hotels.common.util.HwViewUtils;

import java.util.Locale;

import javax.inject.Inject;

/**
 * OnBoardingStarRatingFragment is the fragment that allows the user to choose the hotel star rating they prefer
 */

public class OnBoardingStarRatingFragment extends OnBoardingPersonalizeBaseFragment {

    /**
     * Returned by getCurrentTag.
     */
    public final static String TAG = "OnboardingStarRateFrag";

    /**
     * Filled with the whole-star rating; for a rating of 3 the resource name becomes
     * hotel_star_rating_description_text_3, since %s formats the Integer with toString and keeps
     * ASCII digits under any default locale.
     */
    public final static String HOTEL_STAR_RATING_DESCRIPTION_TEXT_FORMAT = "hotel_star_rating_description_text_%s";

    /**
     * Assigned in onViewCreated; null before that, which is why animateWidgets checks it.
     */
    private RatingBar mStarRatingBar;

    /**
     * Assigned at the end of onViewCreated and read by the rating listener when the description
     * changes.
     */
    private HwTextView mStarRatingDescription;

    /**
     * Written by OnBoardingStarRatingFragment_MembersInjector.injectMPresenter, which is why the
     * field is package-visible rather than private.
     */
    @Inject
    IOnBoardingHotelStarRatingPresenter mPresenter;

    /**
     * Called when the fragment is first created.
     *
     * @param savedInstanceState Bundle containing the fragment's previous state, or null
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_onboarding_hotel_star_rating_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mStarRatingBar = view.findViewById(R.id.hotelStarRatingBar);

        // The cast expects a layered progress drawable with at least three layers, since indices 0
        // to 2 are read below.
        final LayerDrawable stars = (LayerDrawable) mStarRatingBar.getProgressDrawable();

        //background layer: stars not yet selected. Set as light grey
        Drawable star0 = DrawableCompat.wrap(stars.getDrawable(0));
        // SRC_ATOP colours only where the star image already has pixels, so the star shapes keep
        // their outline and transparency.
        star0.setColorFilter(HwViewUtils.getColorCompat(getContext(), R.color.light_grey_color), PorterDuff.Mode.SRC_ATOP);

        //secondary progress layer. Set as light grey
        Drawable star1 = DrawableCompat.wrap(stars.getDrawable(1));
        star1.setColorFilter(HwViewUtils.getColorCompat(getContext(), R.color.light_grey_color), PorterDuff.Mode.SRC_ATOP);

        //stars the user selected. Set as the highlight color
        final Drawable star2 = stars.getDrawable(2);
        DrawableCompat.wrap(star2).setColorFilter(HwViewUtils.getColorCompat(getContext(), R.color.onboarding_star_rating_selected_color), PorterDuff.Mode.SRC_ATOP);

        // Runs on every rating change, including a change made in code, since fromUser is never
        // checked.
        mStarRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Without an attached activity there is no context for tracking or resources, so the
            // change is ignored entirely.
            if (getActivity() != null) {
                // Recorded before anything else, so a crash later in this handler carries this
                // last action.
                mHwCrashlytics.setString("last_onboarding_action", "star_rating_change");
                // A rating of 0 means nothing is selected, so the presenter and tracking are
                // skipped while the description lookup below still runs.
                if (rating > 0) {
                    // The cast drops any fraction, so 3.5 would be stored and tracked as 3.
                    mPresenter.updateHotelStarRating((int) rating);
                    //update omniture here.
                    mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + getOmnitureEvar12StringForRating((int) rating));
                    // Track sends the event with the evar just set, and clearVars then clears it
                    // so the value does not carry into the next tracked call.
                    mTrackingHelper.track(getActivity());
                    mTrackingHelper.clearVars(getActivity());
                }

                String nameIdentifier = String.format(Locale.getDefault(), HOTEL_STAR_RATING_DESCRIPTION_TEXT_FORMAT, (int) rating);
                // getIdentifier returns 0 when no string of that name exists, in which case the
                // previous description stays on screen.
                int resId = nameIdentifier != null ? getResources().getIdentifier(nameIdentifier, "string", getActivity().getPackageName()) : 0;
                if (resId != 0) {
                    mStarRatingDescription.setText(getResources().getString(resId));
                }
            }
        });



        // The listener reads this field when it fires, not when it is installed, so it is looked
        // up after the listener is set.
        mStarRatingDescription = view.findViewById(R.id.hotelStarRatingDescription);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is also paused from onFragmentPaused, so pause can reach it by either
        // route.
        mPresenter.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void omnitureOnScreenRender() {
        if (getActivity() != null) {
            // Reports a screen view with the base fragment's app state and a home channel and prop
            // 4.
            mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
            mTrackingHelper.setChannel(getActivity(), "home");
            mTrackingHelper.setProp(getActivity(), 4, "home");
            mTrackingHelper.track(getActivity());
        }

    }

    @Override
    public void onFragmentPaused() {
        // Pauses the presenter when the base fragment signals this page is no longer shown, which
        // may happen without an Android onPause.
        mPresenter.pause();
    }

    @Override
    String getCurrentTag() {
        return TAG;
    }

    @Override
    public boolean hasASelectionBeenMade() {
        // Any positive rating counts as a selection; 0 means the bar was never set or was cleared.
        return mStarRatingBar.getRating() > 0;
    }

    @Override
    public void animateWidgets() {
        // Skips the pulse when the view is not yet created or the fragment is detached, since
        // loading the animation needs the activity.
        if (mStarRatingBar == null || getActivity() == null) {
            return;
        }
        final Animation pulse = AnimationUtils.loadAnimation(getActivity(), R.anim.pulse_button);
        mStarRatingBar.startAnimation(pulse);
    }

    /**
     * Builds the suffix appended to the app state for evar 12, so rating 4 yields the app state
     * plus :star-rating-pref:4-star, and any value outside 1 to 5 adds nothing.
     */
    private String getOmnitureEvar12StringForRating (int rating) {
        switch(rating) {
            case 5:
                return ":star-rating-pref:5-star";
            case 4:
                return ":star-rating-pref:4-star";
            case 3:
                return ":star-rating-pref:3-star";
            case 2:
                return ":star-rating-pref:2-star";
            case 1:
                return ":star-rating-pref:1-star";
            default:
                return "";
        }
    }
}

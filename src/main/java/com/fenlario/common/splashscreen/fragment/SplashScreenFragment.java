/*
 * Runs the launch splash screen: it starts the discount-code lookup and privacy flag sync through
 * the presenter, fades the logo in once it is laid out, and then hands control to the navigator.
 * The navigator is told the launch is complete when the home page configuration is locked or the
 * launch came from a deep link; otherwise it is told the splash animation finished. When
 * `showSignInCreateAccountViews` is called, the sign-in text, sign-in button and create-account
 * link drop in with staggered delays. The end of the create-account animation fades in the
 * learn-more and skip links. The end of the skip fade sets `mSkipAnimationDone` and tells the
 * presenter. Every click handler records a tracking variable before passing the action to the
 * presenter or navigator.
 */
package com.fenlario.common.splashscreen.fragment;

import androidx.core.content.ContextCompat;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenlario.common.Configuration;
import com.fenlario.common.EnvironmentEnum;
import com.fenlario.common.activity.HwBaseActivity;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.animation.HwAnimationListener;
import com.fenlario.common.animation.HwAnimatorListener;
import com.fenlario.common.customview.FacebookButton;
import com.fenlario.common.customview.HwGoogleSignInButton;
import com.fenlario.common.customview.TextDividerView;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splashscreen.api.ISplashScreenFragment;
import com.fenlario.common.splashscreen.api.ISplashScreenPresenter;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.util.SharedPrefsUtils;
import com.fenlario.common.view.HwTextView;
import com.fenlario.home.dataObjects.HomePageConfiguration;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.splashscreen.api.ISplashScreenNavigator;

import javax.inject.Inject;

public class SplashScreenFragment extends HwFragment implements
        ISplashScreenFragment {
    public static final String TAG = "SplashScreenFragment";

    /**
     * Milliseconds the skip link fade waits after it is started, so it appears after the
     * learn-more link has begun fading in.
     */
    private static final int SKIP_ANIMATION_START_DELAY = 1000;

    private ImageView mLogoImageView;
    private HwTextView mCreateAccountLink;
    private HwTextView mSignInButton;
    private HwTextView mSignInText;
    private HwTextView mLearnMoreLink;
    private HwTextView mSkipLink;

    /**
     * Becomes true only when the skip link fade-in ends, and is read back through
     * `isSkipAnimationDone`.
     */
    private boolean mSkipAnimationDone;
    private View mMainView;
    private TextDividerView mTextDivider;
    private FacebookButton mFacebookLoginButton;
    private HwGoogleSignInButton mGoogleSignInButton;

    @Inject
    public ISplashScreenPresenter mPresenter;

    @Inject
    protected IDataAccessLayer mDataAccessLayer;

    @Inject
    ISplunkLogger mSplunkLogger;

    @Inject
    ISplashScreenNavigator mNavigator;

    public SplashScreenFragment() {
        mSkipAnimationDone = false;
    }

    // ----------------------------------------------------------------------
    // region # Lifecycle Methods
    // ----------------------------------------------------------------------
    // -------------------------------------------
    // region # Initialize/Teardown
    // -------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildOmnitureAppState();
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());

        // A non-null "dccid" argument makes the presenter fetch that discount code from the API;
        // with no arguments or no such key, the cached code is used instead.
        if (getArguments() != null && getArguments().getString("dccid") != null) {
            mPresenter.fetchDiscountCodeDataFromApi(getArguments().getString("dccid"), false);
        } else {
            mPresenter.fetchDiscountCodeFromCache();
        }

        mPresenter.syncCCPAFlag();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the main layout for this fragment
        mMainView = inflater.inflate(R.layout.fragment_splash_screen,
                container, false);

        // The stored values are read before any view is wired, so the customer profile holds them
        // by the time a click handler can run.
        populateCustomerProfileFromStoredValues();

        mLogoImageView = (ImageView) mMainView
                .findViewById(R.id.home_screen_logo);
        mSignInButton = (HwTextView) mMainView.findViewById(R.id.signInButton);
        mCreateAccountLink = (HwTextView) mMainView
                .findViewById(R.id.createAccountLink);
        mFacebookLoginButton = (FacebookButton) mMainView
                .findViewById(R.id.facebook_login_button);
        mTextDivider = (TextDividerView) mMainView
                .findViewById(R.id.text_divider);
        mLearnMoreLink = (HwTextView) mMainView.findViewById(R.id.learnMoreLink);
        mGoogleSignInButton = mMainView.findViewById(R.id.google_sign_in_button);

        // Each sign-in handler follows the same order: set eVar 12, send the link hit, clear the
        // variables, and only then call the presenter, so the value is sent with this hit alone.
        mGoogleSignInButton.setOnClickListener(v -> {
            // Prevent dual clicks from being processed by splash screen fragment
            if (HwViewUtils.shouldAllowClickEvent()) {
                mTrackingHelper.setEvar(getActivity(), 12, "account-splash-layer:sign-in-with-google");
                mTrackingHelper.trackLink(getActivity());
                mTrackingHelper.clearVars(getActivity());

                mPresenter.onGoogleSigninClicked();
            }
        });

        mSignInButton.setOnClickListener(v -> {
            // Prevent dual clicks from being processed by splash screen fragment
            if (HwViewUtils.shouldAllowClickEvent()) {
                mTrackingHelper.setEvar(getActivity(), 12, "account-splash-layer:sign-in");
                mTrackingHelper.trackLink(getActivity());
                mTrackingHelper.clearVars(getActivity());

                mPresenter.onSignInClicked();
            }
        });

        // Make the create account link clickable in one of the strings in the view
        setupCreateAccountLink(mCreateAccountLink);

        mFacebookLoginButton.setOnClickListener(v -> {
            if (HwViewUtils.shouldAllowClickEvent()) {
                mTrackingHelper.setEvar(getActivity(), 12,
                        "account-splash-layer:sign-in-with-facebook");
                mTrackingHelper.trackLink(getActivity());
                mTrackingHelper.clearVars(getActivity());

                // The button's loading animation is skipped under Espresso, so an endless spinner
                // cannot stop the test from going idle.
                if (!((IHwActivityHelper) mActivityHelper).isEspressoTest()) {
                    mFacebookLoginButton.showLoadingAnimation();
                }

                // Two callbacks are passed: the first runs after a successful login and goes on to
                // the upcoming trips and then the home page, and the second hides the button's
                // loading animation.
                mPresenter.onFacebookLoginClicked(
                        () -> SplashScreenFragment.this.onSuccessfulFacebookLogin(),
                        () -> SplashScreenFragment.this.stopFacebookButtonAnimation());
            }
        });

        mSignInText = (HwTextView) mMainView.findViewById(R.id.signInText);
        mSkipLink = (HwTextView) mMainView.findViewById(R.id.skipLink);

        return mMainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // `init` runs here and not in `onCreateView`, because it needs `getView()` to return the
        // inflated root.
        init(getView());
    }

    @Override
    public void omnitureOnScreenRender() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // The skip link is made visible only by the create-account animation's end listener, so
        // the state advances on resume only after the sign-in views have finished appearing.
        if (mSkipLink.getVisibility() == View.VISIBLE) {
            mHwLeanplum.advanceState("Launch_Screen");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The logo animation waits for the first global layout, so the logo has its size and
        // position when it starts.
        mLogoImageView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself before animating, because later layout
                        // passes would otherwise restart the logo animation each time.
                        mLogoImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        animateSplashImage();
                    }
                });
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // On enter, use an empty zero-length animation
        if (enter) {
            // A zero-duration animation makes the fragment appear at once when it enters; exit
            // transitions still use the default behaviour.
            Animation animation = new Animation() {
            };
            animation.setDuration(0);
            return animation;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void showSignInCreateAccountViews() {
        mTrackingHelper.setAppState(getContext(), "account-splash-layer");
        mTrackingHelper.track(getContext());
        mTrackingHelper.clearVars(getContext());
        mHwLeanplum.advanceState("Launch_Screen");

        // Drop in the sign in views
        int viewHeightInPixels = mMainView.getMeasuredHeight();
        // The three views start 150, 300 and 750 ms after this call, so they cascade in from top
        // to bottom.
        playAnimatorSetForSignInViews(
                mSignInText,
                viewHeightInPixels,
                150,
                null);
        playAnimatorSetForSignInViews(
                mSignInButton,
                viewHeightInPixels,
                300,
                new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }

                    // The display is logged on either end or cancel, so the event is still
                    // recorded when the set is interrupted.
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        mSplunkLogger.splashScreenDisplayed();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        mSplunkLogger.splashScreenDisplayed();
                    }
                });
        playAnimatorSetForSignInViews(
                mCreateAccountLink,
                viewHeightInPixels,
                (int) (15.0f * getResources().getDisplayMetrics().density),
                750,
                getAnimatorListenerForSignInViews());

        // Alpha is forced to 0 before each view becomes visible, so nothing flashes at full
        // opacity during the start delay before its alpha animator runs.
        mSignInText.setAlpha(0.0f);
        mSignInText.setVisibility(View.VISIBLE);

        mSignInButton.setAlpha(0.0f);
        mSignInButton.setVisibility(View.VISIBLE);

        mCreateAccountLink.setAlpha(0.0f);
        mCreateAccountLink.setVisibility(View.VISIBLE);

        mMainView.setVisibility(View.VISIBLE);

        // The first launch is marked done only once the sign-in views have been shown.
        mDeviceInfo.firstLaunchDone();
    }

    // endregion

    // ----------------------------------------------------------------------
    // endregion
    // ----------------------------------------------------------------------
    // ----------------------------------------------------------------------
    // region # Helper Methods
    // ----------------------------------------------------------------------
    // ---------------------------------------
    // region # Animation Helper Methods
    // ---------------------------------------

    private AnimatorSet playAnimatorSetForSignInViews(
            View targetView, int viewHeight,
            int delay,
            final Animator.AnimatorListener listener) {
        // Same as the five-argument version with no extra vertical offset.
        return playAnimatorSetForSignInViews(targetView, viewHeight, 0, delay, listener);
    }

    /**
     * Builds and starts a 500 ms set that slides the view and fades it in together, and returns
     * the already running set. For a height of 2000 px and a 30 px offset, translationY moves from
     * 30 − 400 = −370 to 30 − 300 = −270 while alpha goes from 0 to 1.
     */
    private AnimatorSet playAnimatorSetForSignInViews(
            View targetView, int viewHeight,
            int yTranslateOffsetInPixels,
            int delay,
            final Animator.AnimatorListener listener) {
        AnimatorSet result = new AnimatorSet();

        // Set up the animator for transforming the Y and Alpha properties
        ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(targetView,
                "translationY",
                yTranslateOffsetInPixels + (float) (-viewHeight * 0.2),
                yTranslateOffsetInPixels + (float) (-viewHeight * 0.15)).setDuration(
                500L);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(targetView,
                "alpha",
                0.0f, 1.0f)
                .setDuration(500L);

        // The accelerate interpolator and the start delay apply to the whole set, so both child
        // animators share the same timing curve and begin at the same moment.
        result.setInterpolator(new AccelerateInterpolator());
        result.setStartDelay(delay);
        // A null listener is allowed, as in the call for the sign-in text.
        if (listener != null) {
            result.addListener(listener);
        }

        result.playTogether(translateYAnimator, alphaAnimator);
        result.start();

        return result;
    }

    private void animateSplashImage() {
        mLogoImageView.startAnimation(getTranslateFadeAnimationForFenlarioLogo());
    }

    private void finishLogoTranslateFadeAnimation() {
        // The activity may have been destroyed or be finishing by the time the logo animation
        // ends, so the navigation step is skipped in that case.
        if (getActivity() != null && !getActivity().isFinishing()) {
            afterAnimation();
        }
    }

    private Animator.AnimatorListener getAnimatorListenerForSignInViews() {
        return new HwAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // This callback can fire after the fragment has detached, so it does nothing when
                // there is no activity to load animations from.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    Animation fadeInSkipAnimation = AnimationUtils.loadAnimation(activity,
                            R.anim.fade_in_skip_animation);

                    fadeInSkipAnimation.setAnimationListener(getFadeInSkipAnimationListener());

                    // The learn-more spans are built only now, just before the link becomes
                    // visible.
                    setupLearnMoreLink(mLearnMoreLink);

                    Animation fadeInLearnMoreLinkAnimation = AnimationUtils.loadAnimation(activity,
                            R.anim.fade_in_learn_more_link_animation);

                    mLearnMoreLink.setVisibility(View.VISIBLE);
                    mLearnMoreLink.startAnimation(fadeInLearnMoreLinkAnimation);

                    // The start offset delays the skip fade by 1000 ms after `startAnimation`,
                    // while the learn-more link fades in right away.
                    fadeInSkipAnimation.setStartOffset(SKIP_ANIMATION_START_DELAY);
                    mSkipLink.setVisibility(View.VISIBLE);
                    mSkipLink.startAnimation(fadeInSkipAnimation);

                    // The skip listener is attached only after the link is made visible, so it
                    // cannot be clicked earlier.
                    mSkipLink.setOnClickListener(v -> onSkipLinkClicked());
                }
            }
        };
    }

    private HwAnimationListener getFadeInSkipAnimationListener() {
        return new HwAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The flag is set even when the activity is gone; the presenter call and the idle
                // state need a live activity.
                mSkipAnimationDone = true;
                HwBaseActivity activity = (HwFragmentActivity) getActivity();
                if (activity != null) {
                    mPresenter.onSignInPageAnimationDone();
                    // Marks the activity idle, so test code waiting on it can proceed once the
                    // whole splash sequence has finished.
                    activity.setIdlingResourceIdleState(true);
                }
            }
        };
    }

    /**
     * Loads the logo animation from resources and makes the logo visible only as the animation
     * starts, so it is not shown before the fade begins.
     */
    private Animation getTranslateFadeAnimationForFenlarioLogo() {
        Animation result = AnimationUtils.loadAnimation(getActivity(),
                R.anim.translate_fade_fenlario_logo);
        result.setAnimationListener(new HwAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mLogoImageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finishLogoTranslateFadeAnimation();
            }
        });

        return result;
    }


    // endregion
    // ---------------------------------------
    // region # Helper Methods
    // ---------------------------------------

    private void afterAnimation() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // A locked home page configuration or a deep-link launch ends the launch directly;
            // otherwise the navigator is only told the animation finished, which leaves the rest
            // of the launch to it.
            if (HomePageConfiguration.isLocked() || mNavigator.isDeeplinkLaunch()) {
                Logger.d("HwLaunchService", "animation done, skip HwLaunchService");
                mNavigator.launchIsComplete();
            } else {
                Logger.d("HwLaunchService", "animation done, wait HwLaunchService");
                mNavigator.splashAnimationComplete();
            }
        }
    }

    /**
     * Public entry point for a host to let the presenter resume the launch flow.
     */
    public void continueToLaunch() {
        mPresenter.continueLaunch();
    }

    /**
     * The skip action records eVar 12, sends the link hit, clears the variables, and goes straight
     * to the home page.
     */
    private void onSkipLinkClicked() {
        mTrackingHelper.setEvar(getContext(), 12,
                    "account-splash-layer:skip");
        mTrackingHelper.trackLink(getActivity());
        mTrackingHelper.clearVars(getActivity());
        launchHomeScreen();
    }

    /**
     * Util method to populate the customer profile with the hfcStatus and customerId read from
     * the HW shared prefs.
     */
    private void populateCustomerProfileFromStoredValues() {
        // Both keys are read from the private shared preferences.
        SharedPreferences prefs = SharedPrefsUtils.getHwSharedPreferences(getContext(), Context.MODE_PRIVATE);

        // A missing "hfcStatus" gives 0 and a missing "customerID" gives null, so a fresh install
        // leaves the profile with these defaults.
        mCustomerProfile.setHFCStatus(prefs.getInt("hfcStatus", 0));
        mCustomerProfile.setCustomerId(prefs.getString("customerID", null));
    }

    /**
     * Helper method to setup the create account link. This method
     * will take the string resource and insert the create account link to it, and set the required
     * properties for the link to be functional.
     *
     * @param textView  the {@link HwTextView} where we will set the create account link
     */
    private void setupCreateAccountLink(HwTextView textView) {
        String wholeText = getString(R.string.account_module_greeting);
        String linkText = getString(R.string.account_module_create_account_key);

        // The span covers the first occurrence of the key text within the greeting, so the
        // greeting resource must contain the key string, or the start index is −1 and `setSpan`
        // rejects it.
        int startingIndex = wholeText.indexOf(linkText);
        int linkLength = linkText.length();
        int endingIindex = startingIndex + linkLength;

        Spannable spannableText = new SpannableString(wholeText);

        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Prevent dual clicks from being processed by splash screen fragment
                if (HwViewUtils.shouldAllowClickEvent()) {
                    mTrackingHelper.setEvar(getContext(), 12,
                            "account-splash-layer:create-account");
                    SplashScreenFragment.this.mPresenter.onCreateAccountClicked();
                }
            }
        };

        // INCLUSIVE_EXCLUSIVE means text inserted at the start of the span joins the link, but
        // text inserted at its end does not.
        spannableText.setSpan(clickable, startingIndex, endingIindex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(spannableText);
        // make it clickable
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setupEnvironmentEndpoint(View mainView) {
        TextView endpointLabel = (TextView) mainView.findViewById(R.id.home_screen_tagline_text);
        // The label is cleared first, so production builds show nothing in it.
        endpointLabel.setText("");

        // Outside production, the environment's enum name is shown and the label opens the options
        // menu when tapped, which gives a way to reach the options menu from the splash screen.
        if (Configuration.currentEnvironment.environmentEnum != EnvironmentEnum.PRODUCTION) {
            endpointLabel.setText(Configuration.currentEnvironment.environmentEnum.name());
            // Brought to the front so the label stays on top of the other splash views and can
            // receive clicks.
            endpointLabel.bringToFront();
            endpointLabel.setOnClickListener(view -> getActivity().openOptionsMenu());
        }
    }

    /**
     * Helper method to setup the learn more link. This method will take the string resources
     * and insert the learn more link to it, and set the required
     * properties for the link to be functional.
     *
     * @param textView  the {@link HwTextView} where we will set the learn more link
     */
    private void setupLearnMoreLink(HwTextView textView) {
        String wholeText = getString(R.string.splash_learrn_more_link_text);
        String linkText = getString(R.string.splash_learrn_more_link_key_text);

        // As with the create-account link, the key text must occur within the whole text, and only
        // its first occurrence becomes clickable.
        int startingIndex = wholeText.indexOf(linkText);
        int linkLength = linkText.length();
        int endingIindex = startingIndex + linkLength;

        Spannable spannableText = new SpannableString(wholeText);

        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Prevent dual clicks from being processed by splash screen fragment
                if (HwViewUtils.shouldAllowClickEvent()) {
                    mTrackingHelper.setEvar(getContext(), 12,
                            "account-splash-layer:learn_more");
                    SplashScreenFragment.this.mPresenter.learnMoreLinkClicked();
                }
            }
        };

        spannableText.setSpan(clickable, startingIndex, endingIindex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(spannableText);
        textView.setLinksClickable(true);
        // make it clickable
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Link text is drawn in the white colour resource, in place of the default link colour.
        int linkColor = ContextCompat.getColor(getContext(), R.color.white_color);
        textView.setLinkTextColor(linkColor);
    }

    private void launchHomeScreen() {
        mNavigator.launchHomePage();
    }

    private void onSuccessfulFacebookLogin() {
        // After a Facebook login the upcoming trips are fetched first, and the home page opens
        // only from the presenter's completion callback.
        mPresenter.getUpcomingTrips(() -> SplashScreenFragment.this.onUpcomingTripsReceived()
        );
    }

    private void onUpcomingTripsReceived() {
        launchHomeScreen();
    }

    private void stopFacebookButtonAnimation() {
        // The null check covers a failure callback that arrives before the view was bound; the
        // Espresso check matches the case where the animation was never started.
        if (mFacebookLoginButton != null && !((IHwActivityHelper) mActivityHelper).isEspressoTest()) {
            mFacebookLoginButton.hideLoadingAnimation();
        }
    }

    /**
     * Starts the on-boarding screens.
     */
    public void continueToHWOnBoarding() {
        // Public entry point that lets a host start onboarding through the presenter.
        mPresenter.launchHWOnBoarding();
    }

    /**
     * Delegates to the presenter, which holds the first-launch state.
     */
    public boolean isFirstLaunch() {
        return mPresenter.isFirstLaunch();
    }

    // endregion

    // ----------------------------------------------------------------------
    // endregion
    // ----------------------------------------------------------------------
    // ----------------------------------------------------------------------
    // region # Overridden Methods
    // ----------------------------------------------------------------------
    // ---------------------------------------
    // region # ISplashScreenFragment Methods
    // ---------------------------------------

    /**
     * Returns an instance of the logo view on the splash screen.
     * @return {@link ImageView} instance of the logo
     */
    public View getLogoView() {
        // Null until `onCreateView` has run.
        return mLogoImageView;
    }

    /**
     * Returns an instance of the root main view on the splash screen.
     * @return {@link View} root main view on the splash screen.
     */
    public View getMainView() {
        // The root inflated in `onCreateView`; `showSignInCreateAccountViews` reads its measured
        // height.
        return mMainView;
    }

    /**
     * Initializes this view and its child views with data and event handlers
     */
    public void init(View mainView) {
        // At present the only setup done here is the environment label.
        setupEnvironmentEndpoint(mainView);
    }

    public boolean isSkipAnimationDone() {
        // Reports whether the skip link's fade-in has finished.
        return mSkipAnimationDone;
    }

    // endregion

    // ----------------------------------------------------------------------
    // endregion
    // ----------------------------------------------------------------------
}

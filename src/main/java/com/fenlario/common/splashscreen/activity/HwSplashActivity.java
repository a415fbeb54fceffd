/*
 * Runs the launch screen and decides where the user goes next: a deep-link target, onboarding, or
 * the home page. onCreate lets the button helper inspect a hierarchical data URI, then
 * handleDeepLink either goes straight home when HomePageConfiguration is already locked, or adds
 * SplashScreenFragment and subscribes to HwLaunchService's launch observable, whose emissions call
 * launchIsComplete. Branch session callbacks from onStart and onNewIntent fill mDeeplinkIntent and
 * mBranchReferringLink, which launchHomePage reads to choose a deep-link route or the home screen
 * with a reveal transition. The activity also acts as the fragment's navigator for Facebook,
 * Google, sign-in, create-account and learn-more flows, whose results come back through
 * onActivityResult.
 */
package com.fenlario.common.splashscreen.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.activity.IHwDeepLinkingHelper;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.animation.HwAnimationUtils;
import com.fenlario.common.api.response.mytrips.summary.OrderSummarySearchResponseBody;
import com.fenlario.common.branch.api.IHwBranchHelper;
import com.fenlario.common.branch.api.IHwBranchInitSessionListener;
import com.fenlario.common.button.api.IHwButtonDeeplinkCallback;
import com.fenlario.common.button.api.IHwButtonHelper;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber;
import com.fenlario.common.datatype.Triple;
import com.fenlario.common.facebook.api.HwFacebookLoginException;
import com.fenlario.common.facebook.api.HwLoginFailureReason;
import com.fenlario.common.facebook.api.IHwFacebook;
import com.fenlario.common.facebook.api.IHwFacebookLoginListener;
import com.fenlario.common.facebook.api.IHwFacebookLoginWrapper;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.onboarding.IOnboardingInMemoryStorage;
import com.fenlario.common.radius.api.IHwRadiusHelper;
import com.fenlario.common.smartlock.api.IHwGoogleAuthWrapper;
import com.fenlario.common.splashscreen.di.component.DaggerHwSplashActivityComponent;
import com.fenlario.common.splashscreen.fragment.SplashScreenFragment;
import com.fenlario.common.splashscreen.utils.HwLaunchService;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.tealium.api.TealiumDataBuilder;
import com.fenlario.common.util.SharedPrefsUtils;
import com.fenlario.errors.DisplayPage;
import com.fenlario.home.dataObjects.HomePageConfiguration;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.mytrips.model.summary.UpcomingTripsUtils;
import com.fenlario.onboarding.OnboardingConfig;
import com.fenlario.splashscreen.api.ISplashScreenNavigator;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class HwSplashActivity extends HwFragmentActivity implements ISplashScreenNavigator {

    private static final String TAG = HwSplashActivity.class.getName();


    /**
     * Milliseconds that onStop waits before finishing, once a scene transition to home has
     * started.
     */
    private static final int TRANSITION_DELAY = 2000; // 2 secs
    /**
     * Request codes for startActivityForResult; onActivityResult matches them before it does any
     * sign-in handling.
     */
    private static final int ON_BOARDING_CODE = 25;
    private static final int LEARN_MORE_CODE = 26;
    /**
     * Shared-preferences key for the last onboarding version seen; the next constant is an intent
     * extra key set on the onboarding intent.
     */
    private static final String ON_BOARDING_VERSION = "on_boarding_version";
    private static final String IS_ONBARDING_LAST_ACTIVITY = "is_onboarding_last_activity";

    /**
     * Non-null means launchHomePage routes to a deep link. Either Branch callback sets it, or
     * launchHomePage sets it from the launching intent; isDeeplinkLaunch reports true as soon as
     * it is set.
     */
    private Intent mDeeplinkIntent;

    /**
     * Set when launchHomePage starts home with a scene transition instead of finishing at once;
     * onStop then finishes the activity after TRANSITION_DELAY.
     */
    private boolean mInActivityTransition;
    /**
     * Only onBackPressed sets this; it makes onDestroy call exitApp instead of logging a non-back
     * cancellation.
     */
    private boolean mKillProcess;

    /**
     * Kept so that onActivityResult can pass results back to the Facebook login it started.
     */
    private IHwFacebookLoginWrapper mFacebookLoginWrapper;

    @Inject
    IHwFacebook mHwFacebook;

    @Inject
    IHwLocationManager mHwLocationManager;

    @Inject
    ITealiumHelper mTealiumHelper;

    @Inject
    IHwRadiusHelper mHwRadiusHelper;

    @Inject
    IHwOmnitureHelper mTrackingHelper;

    @Inject
    IHwButtonHelper mHwButtonHelper;

    @Inject
    IHwGoogleAuthWrapper mGoogleAuthWrapper;

    @Inject
    ISplunkLogger mSplunkLogger;

    @Inject
    IHwBranchHelper mHwBranchHelper;

    @Inject
    IOnboardingInMemoryStorage mOnboardingInMemoryStorage;

    @Inject
    IHomePageInMemoryStorage mHomePageInMemoryStorage;

    @Inject
    IHwDeepLinkingHelper mDeepLinkingHelper;

    @Inject
    MarketingParameters mMarketingParameters;

    /**
     * Created in handleDeepLink's splash branch and unsubscribed in onDestroy; it holds the launch
     * subscription and any upcoming-trips request.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Referring link from the last Branch callback; on the deep-link route, launchHomePage parses
     * its encoded query into Tealium marketing parameters.
     */
    private String mBranchReferringLink;

    /**
     * Returns null until handleDeepLink has committed the fragment; the tag must match the one
     * used in that replace call.
     */
    private SplashScreenFragment getSplashFragment() {
        return (SplashScreenFragment) getSupportFragmentManager().findFragmentByTag(SplashScreenFragment.class.getSimpleName());
    }

    /**
     * Reports whether the given version differs from the stored one and, if so, stores it, so each
     * version answers true once. Example: nothing stored reads as -1, so 2.0 returns true and
     * saves 2.0; a later 2.0 returns false; 3.0 returns true and saves 3.0.
     */
    private boolean isNewOnBoarding(float onBoardingVersion) {
        final SharedPreferences hwSharedPreferences = SharedPrefsUtils.getHwSharedPreferences(this, MODE_PRIVATE);
        float savedVersion = hwSharedPreferences.getFloat(ON_BOARDING_VERSION, -1.0f);
        boolean retValue = false;
        if (savedVersion == -1.0f || onBoardingVersion != savedVersion) {
            final SharedPreferences.Editor editor = hwSharedPreferences.edit();
            editor.putFloat(ON_BOARDING_VERSION, onBoardingVersion);
            editor.apply();
            retValue = true;
        }
        return retValue;
    }

    /**
     * Hides the two reveal overlays that launchHWOnBoardingActivity animated; GONE also drops
     * their layout space. Callers must ensure the fragment is present, because the cast result is
     * dereferenced without a check.
     */
    private void removeAnimationViews() {
        Fragment fragment = getSplashFragment();
        View mainView = ((SplashScreenFragment) fragment).getMainView();
        View circleRevealView = mainView.findViewById(R.id.circleRevealView);
        View rectangleRevealView = mainView.findViewById(R.id.rectangleRevealView);
        circleRevealView.setVisibility(View.GONE);
        rectangleRevealView.setVisibility(View.GONE);
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        // INVISIBLE hides the toolbar but keeps its space in the layout.
        getFixedToolbar(getClass().getSimpleName()).setToolbarVisibility(View.INVISIBLE);
    }

    @Override
    public int getStartNewPageInAnim() {
        return 0;
    }

    @Override
    public boolean isUserSignedIn() {
        return mCustomerProfile.isUserLoggedIn(this);
    }

    @Override
    public int getStartThisPageOutAnim() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request must come before setContentView, because Android rejects window
        // feature requests once content is set; it enables the scene transition used in
        // launchHomePage.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        setContentView(R.layout.activity_splash_screen);

        Intent intent = getIntent();

        Uri uri = intent.getData();
        // Only hierarchical data URIs go through the button helper. Both of its callbacks end in
        // handleDeepLink, so the splash flow waits for the helper's answer; without such a URI the
        // flow starts at once.
        if (uri != null && uri.isHierarchical()) {
            mHwButtonHelper.trackIncomingIntent(this, intent);

            mHwButtonHelper.handlePostInstallIntent(this, new IHwButtonDeeplinkCallback() {
                @Override
                public void onButtonDeepLink(Intent buttonIntent) {
                    handleDeepLink();
                }

                @Override
                public void onNoButtonDeepLink() {
                    handleDeepLink();
                }
            });
        } else {
            handleDeepLink();
        }
    }


    /**
     * Posts the start of the launch flow to the main thread, whichever thread the button helper
     * calls back on, because it works with fragments and views.
     */
    private void handleDeepLink() {
        runOnUiThread(() -> {
            try {
                // Recorded before the branch below so that helpers see whether this launch came
                // from a deep link.
                mActivityHelper.setIsDeepLinkLaunch(isDeeplinkLaunch());

                Intent intent = getIntent();

                // Note: If user still has context, skip splash animation.
                if (HomePageConfiguration.isLocked() && !isDeeplinkLaunch()) {
                    // launchIsComplete sets the lock, so this branch is taken when an earlier
                    // launch in this process already completed and no deep link is pending.
                    launchHomePage();
                } else {

                    // Omniture is configured and given the app state before the launch observable
                    // is subscribed, so tracking is ready before any launchIsComplete call.
                    mTrackingHelper.configureAppMeasurement(getApplicationContext());
                    buildOmnitureAppState();
                    mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());

                    Observable launchObservable = com.fenlario.common.splashscreen.utils.HwLaunchService.getLaunchServiceObservable();
                    mCompositeSubscription = new CompositeSubscription();
                    // Each emission calls launchIsComplete; the emitted value itself is ignored.
                    Subscription splashScreenSubscription = launchObservable
                    .subscribe(__ -> launchIsComplete());

                    mCompositeSubscription.add(splashScreenSubscription);

                    // Create/Register Splash Screen Fragment to continue in the
                    // flow
                    SplashScreenFragment splashScreenFragment =
                            (SplashScreenFragment) getSupportFragmentManager().findFragmentByTag(
                                    SplashScreenFragment.class.getSimpleName());
                    // A fragment is created only when none is found by tag, so a recreated
                    // activity reuses the existing one instead of adding a second.
                    if (splashScreenFragment == null) {
                        splashScreenFragment = new SplashScreenFragment();
                        if (intent != null) {
                            try {
                                // getQueryParameter throws for non-hierarchical URIs; the
                                // surrounding try absorbs that, and the fragment is still added,
                                // just without the dccid argument.
                                if (intent.getData() != null && intent.getData().getQueryParameter("dccid") != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("dccid", intent.getData().getQueryParameter("dccid"));
                                    splashScreenFragment.setArguments(bundle);
                                }
                            } catch (Exception exception) {
                            }
                        }
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.main_content_container, splashScreenFragment, SplashScreenFragment.class.getSimpleName()).commit();
                    }
                }
            } catch (Exception e) {
                // Any failure in the launch flow is logged and then goes through onBackPressed,
                // which marks the process for exit and finishes the activity.
                Logger.e(TAG, e.getMessage());
                onBackPressed();
            }
        });
    }

    /**
     * Opens the sign-in page, optionally passing an error extra under the given key.
     */
    private void launchSignInPage(String key, String errorCode) {

        // The extra is added only when both key and code are non-empty, so launchSignInPage() with
        // nulls opens a plain sign-in page. The result returns as SIGN_IN_REQUEST_CODE, and
        // onActivityResult turns RESULT_OK into launchHomePage.
        Intent intent = mActivityHelper.getSignInActivityIntent(HwSplashActivity.this);
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(errorCode)) {
            intent.putExtra(key, errorCode);
        }
        getActivity().startActivityForResult(intent, IHwBaseActivityHelper.SIGN_IN_REQUEST_CODE);
    }

    /**
     * Signs in with the given Facebook credentials
     */
    protected void addFacebookCredentials(String email, String secret, Runnable signInCallback,
            Runnable closeFacebookLoginActivity) {
        // Writes into the shared credential object and sets the Facebook flag while clearing the
        // Google one, so only one provider is marked. The subscriber then opens home on success or
        // the sign-in page on error.
        mCustomerCredential.setCustomerEmail(email);
        mCustomerCredential.setCustomerSecret(secret);
        mCustomerCredential.setFacebookLogin(true);
        mCustomerCredential.setGoogleSignin(false);
        signIn(mCustomerCredential, new FacebookSiginSubscriber(signInCallback, closeFacebookLoginActivity), false, null);
    }

    /**
     * Signs in with the given Google credentials
     */
    protected void addGoogleCredentials(String email, String secret) {
        // Mirrors addFacebookCredentials with the provider flags swapped and no callbacks;
        // GoogleSigninSubscriber handles the outcome.
        mCustomerCredential.setCustomerEmail(email);
        mCustomerCredential.setCustomerSecret(secret);
        mCustomerCredential.setFacebookLogin(false);
        mCustomerCredential.setGoogleSignin(true);
        signIn(mCustomerCredential, new GoogleSigninSubscriber(), false, null);
    }

    private void logCancelTransactions(boolean onBackPressed) {
        // The flag tells the logger whether the cancellation came from the back button (true) or
        // from destruction without it (false).
        mSplunkLogger.splashScreenCancelled(onBackPressed);
    }

    @Override
    public boolean isDeeplinkLaunch() {
        // A pending mDeeplinkIntent wins. Otherwise the launching intent counts only if it carries
        // a hierarchical data URI and its flags lack FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY, which
        // excludes relaunches from recents.
        if (null != mDeeplinkIntent) {
            Logger.i(TAG, "isDeeplinkLaunch: true");
            return true;
        } else {
            Intent intent = getIntent();
            if (intent != null && intent.getData() != null && intent.getData().isHierarchical()
                && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
                Logger.i(TAG, "isDeeplinkLaunch: FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY");

                return true;
            }

            Logger.i(TAG, "isDeeplinkLaunch: false");
            return false;
        }

    }

    @Override
    public void createComponent() {
        // Builds the Dagger component and fills the @Inject fields, which stay null until this
        // runs.
        DaggerHwSplashActivityComponent.builder()
                .appSubcomponent(getActivitySubcomponent())
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public void launchHomePage() {
        // Captures the launching intent as the deep-link intent when it qualifies and no Branch
        // callback has already supplied one.
        if (isDeeplinkLaunch() && null == mDeeplinkIntent) {
            mDeeplinkIntent = getIntent();
        }

        TealiumDataBuilder tealiumDataBuilder = new TealiumDataBuilder();
        // The Tealium event built here is sent at the end of the method on both routes.
        tealiumDataBuilder.clientid(mDeviceInfo.getDeviceId());

        // Allow anonymous tracking if customer ID is not present
        if (mDeviceInfo.getCustomerId() != null && !mDeviceInfo.getCustomerId().isEmpty()) {
            tealiumDataBuilder.customerid(mDeviceInfo.getCustomerId());
        }

        // Deep-link route: cancel the splash timing transactions, open the target activity, pass
        // marketing parameters to Tealium and Omniture, then finish without a transition.
        if (null != mDeeplinkIntent) {
            Logger.i(TAG, "launchHomePage: launchDeeplinkActivity");
            // NOTE: App was launched thru deeplink, kill off animation tx immediately
            mSplunkLogger.cancelTransactionsForKey("app",
                    new String[] {
                            "splash-animation",
                            "leanplum-variables",
                            "leanplum-home-config",
                            "leanplum-onboarding-config",
                            "splash-displayed",
                            "home-displayed"
                    }, "APP deeplink");
            mDeepLinkingHelper.launchDeeplinkActivity(this, mDeeplinkIntent);

            tealiumDataBuilder.addMarketParameters(mMarketingParameters.getParameters());
            mTealiumHelper.setMarketParameters(tealiumDataBuilder.getMarketingParameters());

            // Applies only when a Branch callback supplied a referring link; the catch absorbs a
            // parse failure, so it cannot stop the launch.
            if (mBranchReferringLink != null) {
                // update tealium with branch link data
                try {
                    Uri branchLinkUri = Uri.parse(mBranchReferringLink);
                    mTealiumHelper.setGlobalMarketingParamsFromBranchLink(mMarketingParameters
                            .buildMapFromBranchLinkQueryString(branchLinkUri.getEncodedQuery()));
                } catch (Exception e) {

                }
            }

            mTrackingHelper.setData("user.marketingparameters",
                    mMarketingParameters.getOmnitureTrackingMarketingParameters());
            mTrackingHelper.track(this);

            finishWithoutTransition();
        } else {
            Logger.i(TAG, "launchHomePage: launchHomeScreenActivity");
            // Home route: a plain start when the splash fragment is not on screen, otherwise a
            // scene transition that passes a reveal origin to the home page.
            Intent intent = mActivityHelper.getHomeScreenActivityIntent(this);

            SplashScreenFragment splashScreenFragment =
                    (SplashScreenFragment) getSupportFragmentManager().findFragmentByTag(
                            SplashScreenFragment.class.getSimpleName());
            if (splashScreenFragment == null || !splashScreenFragment.isResumed() || !splashScreenFragment.isVisible()) {
                // Home timing transactions start when a home-displayed transaction is still open
                // or when the activity is not finishing.
                if (mSplunkLogger.hasTransactionsForKey("app",
                        "home-displayed") || !isFinishing()) {
                    mSplunkLogger.startTransactionsForKey("app",
                            new String[] {
                                    "home-page-created",
                                    "home-user-perceived"
                            });
                }
                // There is no visible fragment to animate from, so the splash starts home and
                // finishes at once.
                startActivity(intent);
                finishWithoutTransition();
            } else {
                // The splash is not finished here; onStop finishes it after TRANSITION_DELAY,
                // leaving it behind the transition until then.
                mInActivityTransition = true;
                if (mSplunkLogger.hasTransactionsForKey("app",
                        "home-displayed") || !isFinishing()) {
                    mSplunkLogger.startTransactionsForKey("app",
                            new String[] {
                                    "home-transition-animation",
                                    "home-page-created",
                                    "home-user-perceived"
                            });
                }
                View logoView = splashScreenFragment.getLogoView();
                // The reveal origin comes from the logo position. Example: a logo 400 wide at x
                // 100 gives 400*0.255+100=202. A parent 2000 high gives yTopLayout 400, and a logo
                // 200 high at y 900 gives 100+900-400=600, so the extras are 202 and 600.
                double logoX = logoView.getWidth() * .255 + logoView.getX();
                int yTopLayout = (int) (((View)logoView.getParent()).getHeight() * .20);
                double logoY = logoView.getHeight() / 2.0 + logoView.getY() - yTopLayout;

                intent.putExtra("HomePageActivity_extra_circular_reveal_x", (int) logoX);
                intent.putExtra("HomePageActivity_extra_circular_reveal_y", (int) logoY);

                // An empty shared-element array gives a plain window scene transition, which
                // relies on the feature requested in onCreate.
                Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, new ArrayList <Pair<View, String>>().toArray(new Pair[0])).toBundle();
                startActivity(intent, options);
            }
        }
        // Reached on both routes, so the home-screen event is tracked whether the user goes to a
        // deep link or to home.
        mTealiumHelper.trackEvent(mTealiumHelper.getMobile_HOME_SCREEN_EVENT(), tealiumDataBuilder.build());
    }

    @Override
    public void launchIsComplete() {
        // This lock is what makes handleDeepLink skip the splash on a later launch in this
        // process.
        HomePageConfiguration.lockConfiguration(getApplicationContext(), true);
        mSplunkLogger.splashScreenAnimationDone();

        Fragment fragment = getSplashFragment();

        // Without the fragment there is nothing to continue, so the user goes straight to
        // launchHomePage.
        if (fragment == null) {
            launchHomePage();
            return;
        }

        SplashScreenFragment splashFrag = (SplashScreenFragment) fragment;
        boolean launchingHomePage = true;
        // mDeeplinkIntent may still be null here when no deep link was seen; the target page
        // decides whether onboarding may run.
        DisplayPage deepLinkLandingPage = mDeepLinkingHelper.getTargetPage(mDeeplinkIntent);

        final OnboardingConfig onBoardingconfig = mOnboardingInMemoryStorage.getOnboardingConfig();


        // Onboarding is considered only when the config exists, has at least one module and is
        // enabled, and the deep-link target is absent or is HOMEPAGE, CAR_FAREFINDER or
        // HOTEL_FAREFINDER. Example: a hotel fare finder link with such a config enters here; a
        // link to any other page leaves launchingHomePage true and goes to continueToLaunch.
        if (onBoardingconfig != null && onBoardingconfig.getModules() != null && onBoardingconfig.getModules().size() > 0 &&
                onBoardingconfig.getEnabled() && (deepLinkLandingPage == null || (deepLinkLandingPage == DisplayPage.HOMEPAGE ||
                deepLinkLandingPage == DisplayPage.CAR_FAREFINDER || deepLinkLandingPage == DisplayPage.HOTEL_FAREFINDER))) {
            launchingHomePage = false;
            Logger.d(HwLaunchService.class.getSimpleName(), "done with launch sequence");
            // isNewOnBoarding saves the version, so onboarding shows once per version; a repeat
            // version falls back to continueToLaunch.
            if (isNewOnBoarding(onBoardingconfig.getVersion())) {
                splashFrag.continueToHWOnBoarding();
            } else {
                splashFrag.continueToLaunch();
            }
        }

        if (launchingHomePage) {
            splashFrag.continueToLaunch();
        }
    }


    @Override
    public void launchFacebookLogin(Runnable signInCallback, Runnable closeFacebookLoginActivity) {
        // The wrapper is stored in a field so that onActivityResult can pass Facebook results to
        // it.
        mFacebookLoginWrapper = mHwFacebook.createLoginWrapper(
                this,
                new IHwFacebookLoginListener() {
                    @Override
                    public void onSuccess(String email, String secret) {
                        addFacebookCredentials(email, secret, signInCallback, closeFacebookLoginActivity);
                    }

                    @Override
                    public void onFailure(HwFacebookLoginException exception) {
                        // The close callback runs on every failure. A user cancel ends there,
                        // while any other failure opens the sign-in page with the failure reason
                        // name.
                        closeFacebookLoginActivity.run();
                        if (!exception.isCancelled()) {
                            launchSignInPage("facebook_login_failure_reason",
                                    exception.getFailureReason().name());
                        }
                    }
                });

        mFacebookLoginWrapper.attemptToLoginWithFacebook();
    }

    @Override
    public void launchGoogleSignIn() {
        // A null intent from the wrapper falls back to the plain sign-in page; otherwise the
        // result returns as RC_SIGN_IN.
        Intent googleSignInIntent = mGoogleAuthWrapper.getGoogleSignInIntent(this);
        if (googleSignInIntent != null) {
            startActivityForResult(googleSignInIntent, IHwGoogleAuthWrapper.RC_SIGN_IN);
        } else {
            launchSignInPage();
        }
    }

    @Override
    public void launchSignInPage() {
        launchSignInPage(null, null);
    }

    @Override
    public void launchCreateAccountPage() {
        // The result returns as CREATE_ACCOUNT_REQUEST_CODE, which onActivityResult turns into
        // launchHomePage on RESULT_OK.
        mHwLeanplum.trackEvent("User_Created_Account");
        Intent intent = mActivityHelper.getCreateAccountActivityIntent(HwSplashActivity.this);
        getActivity().startActivityForResult(intent, IHwActivityHelper.CREATE_ACCOUNT_REQUEST_CODE);
    }

    @Override
    public void launchHWOnBoardingActivity() {
        Intent intent = mActivityHelper.getHWOnBoardingActivityIntent(this);
        // The splash fragment must be present, because the fragment and its main view are used
        // without a null check.
        final SplashScreenFragment splashScreenFragment = getSplashFragment();

        View logoView = splashScreenFragment.getLogoView();
        View circleRevealView = splashScreenFragment.getMainView().findViewById(R.id.circleRevealView);
        View rectangleRevealView = splashScreenFragment.getMainView().findViewById(R.id.rectangleRevealView);

        // The overlays are hidden before their reveal animations start; removeAnimationViews sets
        // them GONE when onboarding returns.
        circleRevealView.setVisibility(View.INVISIBLE);
        rectangleRevealView.setVisibility(View.INVISIBLE);

        if (logoView != null) {

            // Same reveal-origin calculation as launchHomePage; the result is sent to onboarding
            // as extras and used as the centre of both reveal animations.
            double logoX = logoView.getWidth() * 0.255 + logoView.getX();
            int yTopLayout = (int) (((View) logoView.getParent()).getHeight() * 0.20);
            double logoY = logoView.getHeight() / 2.0 + logoView.getY() - yTopLayout;

            intent.putExtra("HomePageActivity_extra_circular_reveal_x", (int) logoX);
            intent.putExtra("HomePageActivity_extra_circular_reveal_y", (int) logoY);
            intent.putExtra(IS_ONBARDING_LAST_ACTIVITY, true);
            intent.putExtra("onboarding_is_first_launch", splashScreenFragment.isFirstLaunch());

            HwAnimationUtils.INSTANCE.revealView(rectangleRevealView, (int) logoX, (int) logoY, 300, 0);
            // The circle reveal starts 100 ms after the rectangle reveal.
            logoView.postDelayed(() -> HwAnimationUtils.INSTANCE.revealView(circleRevealView, (int) logoX, (int) logoY, 200, 0.3f), 100);
        }

        // The onboarding activity starts 350 ms later whether or not the logo view existed;
        // without the logo view the intent carries no reveal extras.
        circleRevealView.postDelayed(() -> startActivityForResult(intent, ON_BOARDING_CODE), 350);
    }

    @Override
    public void launchLearnMoreActivity() {
        final Intent learnMoreIntent = mActivityHelper.getLearnMoreActivityIntentWithSignInOption(this);
        startActivityForResult(learnMoreIntent, LEARN_MORE_CODE);
        // Called right after startActivityForResult, as Android requires for
        // overridePendingTransition to apply to that start.
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = false;
        retValue = super.onOptionsItemSelected(item);
        return retValue;

    }

    @Override
    public void omnitureOnScreenRender() {
        // Intentionally empty: the splash screen is not tracked in omniture
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // On return from onboarding, the overlays are removed and the fragment continues the
        // launch; if the fragment is gone, only a debug line is logged.
        if (requestCode == ON_BOARDING_CODE) {
            SplashScreenFragment splashScreenFragment = getSplashFragment();
            if (splashScreenFragment != null) {
                removeAnimationViews();
                splashScreenFragment.continueToLaunch();
            } else {
                Logger.d(HwLaunchService.class.getSimpleName(), "SplashScreenFragment not ready");
            }
            return;
        }

        if (requestCode == LEARN_MORE_CODE) {
            if (data != null) {
                // The learn-more screen reports which flow the user finished under
                // learn_more_result, with -1 when the extra is absent; only a finished sign-in or
                // create-account with RESULT_OK leads home.
                int responseCode = data.getIntExtra("learn_more_result", -1);
                if (responseCode == IHwBaseActivityHelper.SIGN_IN_REQUEST_CODE || responseCode == IHwActivityHelper.CREATE_ACCOUNT_REQUEST_CODE) {
                    if (resultCode == Activity.RESULT_OK) {
                        launchHomePage();
                    }
                }
            }
            return;
        }

        // All other results reach the Facebook wrapper first, if one exists, before this
        // activity's own request codes are checked.
        if (null != mFacebookLoginWrapper) {
            mFacebookLoginWrapper.onActivityResult(requestCode, resultCode, data);
        }

        // Keep only the lower 16 bits of the request code
        int remappedRequestCode = requestCode & 0xffff;
        // A request code with bits set above the lower 16, for example 0x20000 plus a code N,
        // reduces to N and can then match.
        if ((remappedRequestCode == IHwBaseActivityHelper.SIGN_IN_REQUEST_CODE || remappedRequestCode == IHwActivityHelper.CREATE_ACCOUNT_REQUEST_CODE)
                && resultCode == Activity.RESULT_OK) {
            launchHomePage();
        } else if (remappedRequestCode == IHwGoogleAuthWrapper.RC_SIGN_IN) {
            // third holds the failure reason. When it is set, the sign-in page opens with its
            // name; otherwise first and second go to addGoogleCredentials as email and secret.
            Triple<String, String, HwLoginFailureReason> loginParams = mGoogleAuthWrapper.processGoogleSignInResponse(data);
            if (loginParams.third != null) {
                launchSignInPage("google_sign_in_error_status_code", loginParams.third.name());
            } else {
                addGoogleCredentials(loginParams.first, loginParams.second);
            }
        }
        // The parent class receives the masked request code.
        super.onActivityResult(remappedRequestCode, resultCode, data);
    }

    @Override
    public void splashAnimationComplete() {
        // Forwards to the same HwLaunchService whose launch observable handleDeepLink subscribed
        // to.
        com.fenlario.common.splashscreen.utils.HwLaunchService.splashAnimationComplete();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops launchIsComplete and upcoming-trips callbacks from reaching a
        // destroyed activity.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        // After a back press the cancellation was already logged with true, so the process exits;
        // otherwise the cancellation is logged here with false.
        if (mKillProcess) {
            super.onDestroy();
            exitApp();
        } else {
            logCancelTransactions(false);
            super.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Marks the process for exit in onDestroy and logs a back-button cancellation before
        // finishing.
        mKillProcess = true;
        logCancelTransactions(true);
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent comes first so that getIntent inside isDeeplinkLaunch and the Branch callbacks
        // sees the new intent.
        setIntent(intent);
        super.onNewIntent(intent);

        mHwBranchHelper.reInitBranchSession(getIntent().getData(), this, new IHwBranchInitSessionListener() {
            @Override
            public void onHwBranchInitSessionError(String error, String hwBranchReferringLink) {
                // On error, the launching intent is kept as the deep link only if it qualifies;
                // the referring link is recorded either way.
                mBranchReferringLink = hwBranchReferringLink;
                if (isDeeplinkLaunch()) {
                    mDeeplinkIntent = getIntent();
                }
                if (error != null) {
                    Logger.i(TAG, "reInitBranchSession Error:" + error);
                } else {
                    Logger.i(TAG, "reInitBranchSession Error:");
                }

            }

            @Override
            public void onHwBranchInitSessionSuccess(String hwBranchLink, String hwBranchReferringLink) {
                mBranchReferringLink = hwBranchReferringLink;
                // On success, the deep-link intent is replaced with a fresh one carrying the
                // Branch link, which launchHomePage then opens.
                mDeeplinkIntent = new Intent();
                mDeeplinkIntent.setData(Uri.parse(hwBranchLink));
                Logger.i(TAG, "reInitBranchSession Success:" + hwBranchLink);

            }
        }, mDeviceInfo.getDeviceId(), mDeviceInfo.getCustomerId(), mTrackingHelper.getVisitorId());

    }

    @Override
    public void onStart() {
        super.onStart();

        // Same handling as onNewIntent but starts a new Branch session; results affect routing
        // only if they arrive before launchHomePage runs.
        mHwBranchHelper.initBranchSession(getIntent().getData(), this, new IHwBranchInitSessionListener() {
            @Override
            public void onHwBranchInitSessionError(String error, String hwBranchReferringLink) {
                mBranchReferringLink = hwBranchReferringLink;
                if (isDeeplinkLaunch()) {
                    mDeeplinkIntent = getIntent();
                }
                if (error != null) {
                    Logger.i(TAG, "initBranchSession Error:" + error);
                } else {
                    Logger.i(TAG, "initBranchSession Error:");
                }

            }

            @Override
            public void onHwBranchInitSessionSuccess(String hwBranchLink, String hwBranchReferringLink) {
                mBranchReferringLink = hwBranchReferringLink;
                mDeeplinkIntent = new Intent();
                mDeeplinkIntent.setData(Uri.parse(hwBranchLink));
                Logger.i(TAG, "initBranchSession Success:" + hwBranchLink);
            }
        }, mDeviceInfo.getDeviceId(), mDeviceInfo.getCustomerId(), mTrackingHelper.getVisitorId());
    }


    @Override
    public void onStop() {
        super.onStop();
        // Set only after a scene transition to home. Finishing waits TRANSITION_DELAY instead of
        // happening at once, and is skipped if the activity was destroyed in the meantime.
        if (mInActivityTransition) {
            final View view = getWindow().getDecorView().getRootView();
            view.postDelayed(() -> {
                if (!isDestroyed()) {
                    finish();
                }
            }, TRANSITION_DELAY);
        }
    }

    @Override
    public void updateCCPAFlag() {
        mHwFacebook.setCCPAOptOut(this, "ccpaDNSflag", "ccpaDNSTimestamp",
                mHwCrashlytics);
    }

    @Override
    public void getUpcomingTrips(Runnable callback) {
        // Reads the trip summary from the API through the data access layer; the callback runs on
        // both error and success, so the caller continues in every case.
        Subscription subscription = UpcomingTripsUtils.getTripSummary(getApplication(),
                request -> mDataAccessLayer.read(request), DataStoreRequestType.API, mDeviceInfo).subscribe(new HwSimpleSubscriber<OrderSummarySearchResponseBody>() {
            @Override
            public void onHwError(DataLayerError e) {
                // Clear upcoming trips data on error
                mHomePageInMemoryStorage.clearUpcomingTripsData();
                callback.run();
            }

            @Override
            public void onHwNext(OrderSummarySearchResponseBody responseBody) {
                responseBody.convertApiError();
                // A response is stored only when it has no errors and at least one order; an empty
                // response leaves any earlier stored data as it was.
                if (!responseBody.hasErrors() && responseBody.getOrderSummaryList() != null && responseBody.getOrderSummaryList().size() > 0) {
                    mHomePageInMemoryStorage.setUpcomingTripsData(responseBody);
                }
                callback.run();
            }
        });

        // Tracked so it is unsubscribed in onDestroy
        mCompositeSubscription.add(subscription);
    }

    /**
     * Facebook sign-in outcome handler. Both paths run the stop-animation callback; on error it
     * then opens the sign-in page with UNKNOWN_REASON, and on success it runs the optional
     * callback and opens home. closeFacebookLoginActivity must be non-null, because it is run
     * unconditionally.
     */
    protected class FacebookSiginSubscriber extends SigninSubscriber {

        private final Runnable mCallback;

        private final Runnable mStopFacebookButtonAnimationCallback;

        public FacebookSiginSubscriber(Runnable callback, Runnable closeFacebookLoginActivity) {
            super(true, true, 1);
            mCallback = callback;
            mStopFacebookButtonAnimationCallback = closeFacebookLoginActivity;
        }

        @Override
        public void onHwError(DataLayerError error) {
            super.onHwError(error);


            mStopFacebookButtonAnimationCallback.run();

            launchSignInPage("facebook_login_failure_reason", HwLoginFailureReason.UNKNOWN_REASON.name());

        }


        @Override
        public void onHwNext(IResponse value) {
            super.onHwNext(value);
            mStopFacebookButtonAnimationCallback.run();
            if (mCallback != null) {
                mCallback.run();
            }
            launchHomePage();
        }
    }

    /**
     * Google sign-in outcome handler: on error it opens the sign-in page with UNKNOWN_REASON under
     * the Google error key, and on success it opens home.
     */
    protected class GoogleSigninSubscriber extends SigninSubscriber {

        public GoogleSigninSubscriber() {
            super(true, true, 3);
        }

        @Override
        public void onHwError(DataLayerError error) {
            super.onHwError(error);

            launchSignInPage("google_sign_in_error_status_code", HwLoginFailureReason.UNKNOWN_REASON.name());
        }

        @Override
        public void onHwNext(IResponse value) {
            super.onHwNext(value);
            launchHomePage();
        }
    }
}

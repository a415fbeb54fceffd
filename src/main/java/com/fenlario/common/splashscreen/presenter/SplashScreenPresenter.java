/*
 * Presenter for the splash screen. It turns fragment events into navigator calls, and on launch it
 * chooses between showing the sign-in and create-account views or going straight to the home page.
 * It also keeps a discount code in the database: a cached code is read, looked up again through
 * the API, the old record is deleted and the fresh result is stored with its dismissed flag. Its
 * constructor must finish subcomponent injection before any method runs, since every method uses
 * the injected fields.
 */
package com.fenlario.common.splashscreen.presenter;

import androidx.fragment.app.Fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.response.mytrips.summary.OrderSummary;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.discount.DiscountCodeModel;
import com.fenlario.common.facebook.api.IHwFacebook;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splashscreen.api.ISplashScreenFragment;
import com.fenlario.common.splashscreen.api.ISplashScreenPresenter;
import com.fenlario.common.splashscreen.di.subcomponent.SplashScreenPresenterSubComponent;
import com.fenlario.splashscreen.api.ISplashScreenNavigator;
import com.fenlario.transfer.DiscountCodeDTO;
import com.fenlario.user.util.UserUtils;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.Observable;

public class SplashScreenPresenter implements ISplashScreenPresenter {

    /**
     * Tag for Logger calls; it is the fully qualified class name.
     */
    private static final String TAG = SplashScreenPresenter.class.getName();

    /**
     * The view this presenter drives; syncCCPAFlag casts it to an androidx Fragment, so the
     * supplied implementation has to be a Fragment.
     */
    ISplashScreenFragment mFragment;

    @Inject
    ISplashScreenNavigator mNavigator;

    @Inject
    IDataAccessLayer mDataAccessLayer;

    @Inject
    IDeviceInfo mDeviceInfo;

    @Inject
    IHomePageInMemoryStorage mHomePageInMemoryStorage;

    @Inject
    IHwFacebook mHwFacebook;

    @Inject
    public SplashScreenPresenter(Provider<SplashScreenPresenterSubComponent.Builder> componentProvider,
                                 ISplashScreenFragment fragment) {
        componentProvider.get().build().inject(this);
        mFragment = fragment;
    }

    @Override
    public void getUpcomingTrips(Runnable mShowUpcomingTripsAnimation) {
        mNavigator.getUpcomingTrips(mShowUpcomingTripsAnimation);
    }

    @Override
    public Observable<Object> getOrderDetails(OrderSummary upcomingOrder) {
        return null;
    }

    @Override
    public void onCreateAccountClicked() {
        mNavigator.launchCreateAccountPage();
    }

    @Override
    public void onSignInClicked() {
        mNavigator.launchSignInPage();
    }

    @Override
    public void onGoogleSigninClicked() {
        mNavigator.launchGoogleSignIn();
    }

    @Override
    public void onFacebookLoginClicked(Runnable loginSuccess, Runnable loginCancel) {
        mNavigator.launchFacebookLogin(loginSuccess, loginCancel);
    }

    @Override
    public void launchHWOnBoarding() {
        mNavigator.launchHWOnBoardingActivity();
    }

    @Override
    public void onSignInPageAnimationDone() {
    }

    @Override
    public void continueLaunch() {
        // Short-circuit order matters: a signed-in user goes home without querying deeplink or
        // first-launch state. For example, signed out, no deeplink and first launch gives true, so
        // the views are shown; signed out but launched from a deeplink gives false, so the home
        // page opens.
        Boolean shouldShowOnboarding = !mNavigator.isUserSignedIn() && (!mNavigator.isDeeplinkLaunch() && mDeviceInfo.isFirstLaunch());
        if (shouldShowOnboarding) {
            mFragment.showSignInCreateAccountViews();
        } else {
            mNavigator.launchHomePage();
        }
    }

    @Override
    public void learnMoreLinkClicked() {
        mNavigator.launchLearnMoreActivity();
    }

    @Override
    public void fetchDiscountCodeDataFromApi(String discountCode, boolean isDiscountBannerDismissed) {
        // The previously stored code is cleared before the lookup starts, and persistDiscountCode
        // later writes the fresh result.
        removeExistingDiscountCodeFromDatabase();

        // The in-memory id is set from the argument immediately, whether or not the API later
        // accepts the code.
        mHomePageInMemoryStorage.setDccId(discountCode);
        DiscountCodeModel discountCodeModel = new DiscountCodeModel(discountCode);
        DataLayerRequest<?, DiscountCodeDTO> dataLayerRequest = new DataLayerRequest<>(discountCodeModel, DiscountCodeDTO.class, DataStoreRequestType.API);
        // The data layer is told not to cache the API result, because persistDiscountCode saves it
        // to the database explicitly.
        dataLayerRequest.setShouldCacheResult(false);
        mDataAccessLayer.read(dataLayerRequest).doOnSubscribe(() -> {
            Logger.d(TAG, "checking validity of, " + discountCode + " discount code");
        }).subscribe(new HwSubscriber<DiscountCodeDTO>() {
            @Override
            public void onHwNext(DiscountCodeDTO discountCodeDTO) {
                // The caller's dismissed state is copied onto the fresh DTO, so a banner the user
                // dismissed stays dismissed after a refetch.
                discountCodeDTO.setDismissed(isDiscountBannerDismissed);
                persistDiscountCode(discountCodeDTO);
            }

            @Override
            public void onHwCompleted() {
                Logger.d(TAG, "onHwCompleted");
            }

            @Override
            public void onHwError(DataLayerError error) {
                Logger.d(TAG, "onHwError " + error.toString());
            }
        });
    }

    @Override
    public void fetchDiscountCodeFromCache() {
        // A null model with DATABASE type reads the stored DiscountCodeDTO; the chain then runs
        // cache read, API lookup, delete and create.
        DataLayerRequest<?, DiscountCodeDTO> dataLayerRequest = new DataLayerRequest<>(null, DiscountCodeDTO.class, DataStoreRequestType.DATABASE);
        mDataAccessLayer.read(dataLayerRequest).doOnNext(discountCodeDTO -> {
            Logger.d(TAG, "cached discount code, " + discountCodeDTO.getDiscountCode() + " found");
            // A record without a code triggers no API call, so nothing is deleted or refetched in
            // that case.
            if (discountCodeDTO.getDiscountCode() != null) {
                fetchDiscountCodeDataFromApi(discountCodeDTO.getDiscountCode(), discountCodeDTO.isDismissed());
            }
        }).subscribe(new HwSimpleSubscriber<>());
    }

    @Override
    public Boolean isFirstLaunch() {
        // Gives the same answer as the onboarding condition in continueLaunch: false when signed
        // in or launched by deeplink, otherwise the device's first-launch flag.
        return !mNavigator.isUserSignedIn() ? (!mNavigator.isDeeplinkLaunch() ? mDeviceInfo.isFirstLaunch() : false) : false;
    }

    private void removeExistingDiscountCodeFromDatabase() {
        // Same null-model DATABASE request shape as the cache read, which targets the stored
        // discount code record by class.
        DataLayerRequest request = new DataLayerRequest<>(null, DiscountCodeDTO.class, DataStoreRequestType.DATABASE);
        mDataAccessLayer.delete(request).subscribe(new HwSimpleSubscriber<>());
    }

    private void persistDiscountCode(DiscountCodeDTO discountCodeDTO) {
        // A null emission stores nothing and leaves the database as the earlier delete left it.
        if (discountCodeDTO == null) {
            return;
        }
        DataLayerRequest request = new DataLayerRequest<>(null, DiscountCodeDTO.class, DataStoreRequestType.DATABASE);
        request.setData(discountCodeDTO);
        mDataAccessLayer.create(request).subscribe(new HwSimpleSubscriber<>());
    }

    @Override
    public void syncCCPAFlag() {
      // The fragment's activity is passed to UserUtils and to the Facebook helper, so this should
      // run while the fragment is attached. ccpaResult ignores its argument and only tells the
      // navigator to refresh. setCCPAFlag forwards the value under two fixed key names.
      UserUtils.syncCCPAFlag(((Fragment) mFragment).getActivity(), mDataAccessLayer, new UserUtils.ICCPAResultCallback() {
        @Override
        public void ccpaResult(boolean isCCPADo) {
          mNavigator.updateCCPAFlag();
        }

        @Override
        public void setCCPAFlag(boolean value) {
          mHwFacebook.setCCPAFlag(((Fragment) mFragment).getActivity(), "ccpaDNSflag", "ccpaDNSTimestamp", value);
        }
      });
    }
}

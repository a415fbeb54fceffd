/*
 * Two Robolectric tests check the onboarding configuration the app bundles. The first registers a
 * callback with LeanPlumCache and reads the home and onboarding files handed to it. It parses the
 * onboarding file into an OnboardingInMemoryStorage and builds the fragment view model on that
 * same storage. The second loads the onboarding asset into the app graph's storage before
 * HWOnBoardingActivity is built. It then replaces the fragment's tracking helper with a proxy that
 * records calls, and taps a page dot.
 */
package com.fenlario.common.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;

import com.fenlario.common.cache.LeanPlumCache;
import com.fenlario.common.leanplum.api.IHwLeanplumFileConfigurationCallback;
import com.fenlario.common.leanplum.api.IHwLeanplumServiceCallback;
import com.fenlario.common.onboarding.activity.HWOnBoardingActivity;
import com.fenlario.common.onboarding.activity.R;
import com.fenlario.common.onboarding.fragment.HWOnBoardingFragment;
import com.fenlario.common.onboarding.helper.IHWOnBoardingTrackingHelper;
import com.fenlario.common.onboarding.model.OnboardingInMemoryStorage;
import com.fenlario.common.onboarding.viewmodel.HwOnboardingFragmentViewModel;
import com.fenlario.common.FileUitls;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.onboarding.OnboardingConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The onboarding configuration the app ships reaches the onboarding storage and screen model. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnboardingConfigurationTest {

    @Test
    public void shippedConfigurationIsDeliveredAndShowsItsEnabledModules() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnboardingInMemoryStorage storage = new OnboardingInMemoryStorage();
        // A one-element array lets the anonymous callback store the home file's text. A plain
        // local would have to be effectively final and could not be assigned from inside the
        // callback.
        final String[] homeConfig = new String[1];
        LeanPlumCache.init(null, app, null, null, null, null, true, null);
        LeanPlumCache.regLeanplumCallback(new IHwLeanplumServiceCallback() {
            @Override
            public void onLeanplumVarChanged(int id, IHwLeanplumFileConfigurationCallback callback) {
            }

            @Override
            public void onLeanplumHomeConfigFileReceived(InputStream cfgInputStream, IHwLeanplumFileConfigurationCallback callback) {
                homeConfig[0] = FileUitls.convertInputStreamtoString(cfgInputStream);
            }

            @Override
            public void onLeanplumOnboardingConfigFileReceived(InputStream cfgInputStream, IHwLeanplumFileConfigurationCallback callback) {
                storage.createOnboardingConfigFromJsonString(FileUitls.convertInputStreamtoString(cfgInputStream));
            }
        });

        // This runs straight after registration, so it relies on the callbacks having run inside
        // regLeanplumCallback. If they had not, homeConfig[0] is still null and contains throws.
        assertTrue(homeConfig[0].contains("\"modules\""));
        OnboardingConfig config = storage.getOnboardingConfig();
        assertNotNull(config);
        assertTrue(config.getEnabled());
        // The model reads the storage the callback just filled, so the callback must have run
        // before this line.
        HwOnboardingFragmentViewModel model = new HwOnboardingFragmentViewModel(storage);
        // The shipped file enables three modules, so the live list holds three entries.
        assertEquals(3, model.getOnboardingConfigLiveData().getValue().size());
        model.onPageSelectedEvent(2);
        // The page index passed in is zero-based but the event's second value is one-based: index
        // 2 gives 3.
        assertEquals(Integer.valueOf(3), model.getOnPageSelectedLiveEvent().getValue().getSecond());
    }

    @Test
    @Config(application = FenlarioApp.class)
    public void aTappedPageDotIsTrackedFromThePageItLeaves() throws Exception {
        // the configuration the splash hands on
        Application app = RuntimeEnvironment.getApplication();
        ((FenlarioApp) app).getAppComponent().getAppSubcomponentBuilder().build().getOnboardingInMemoryStorage()
                .createOnboardingConfigFromJsonString(FileUitls.convertInputStreamtoString(
                        app.getAssets().open(LeanPlumCache.getOnBoardingScreenConfigFileName())));
        // setup() runs create, start and resume, so the fragment is attached and can be found by
        // its tag.
        HWOnBoardingActivity screen = Robolectric.buildActivity(HWOnBoardingActivity.class).setup().get();
        HWOnBoardingFragment onboarding = (HWOnBoardingFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(HWOnBoardingActivity.HWOnBoardingConstants.ON_BOARDING_FRAGMENT);
        List<String> sent = new ArrayList<>();
        // Each call on the helper is recorded as its name followed by its argument array. For
        // example, sendOnBoardingIndicatorTracking(0, 2) becomes
        // "sendOnBoardingIndicatorTracking[0, 2]".
        onboarding.setOnBoardingOmnitureHelper((IHWOnBoardingTrackingHelper) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IHWOnBoardingTrackingHelper.class},
                (proxy, method, args) -> sent.add(method.getName() + Arrays.toString(args))));

        // on the first page, the third page's dot
        ViewGroup dots = screen.findViewById(R.id.hw_onboarding_viewpager_indicators);
        // Child 2 is the third dot. Its unselected view is clicked while page 0 is still current.
        dots.getChildAt(2).findViewById(R.id.end_onboarding_view_unselected).performClick();
        // The tap must produce exactly one tracking call: the page left (0) and the dot tapped
        // (2). Any other call the fragment makes on the helper during the tap fails this check.
        assertEquals("[sendOnBoardingIndicatorTracking[0, 2]]", sent.toString());
    }
}

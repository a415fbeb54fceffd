package com.fenlario.common.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenlario.common.cache.LeanPlumCache;
import com.fenlario.common.leanplum.api.IHwLeanplumFileConfigurationCallback;
import com.fenlario.common.leanplum.api.IHwLeanplumServiceCallback;
import com.fenlario.common.onboarding.model.OnboardingInMemoryStorage;
import com.fenlario.common.onboarding.viewmodel.HwOnboardingFragmentViewModel;
import com.fenlario.common.FileUitls;
import com.fenlario.onboarding.OnboardingConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;

/** The onboarding configuration the app ships reaches the onboarding storage and screen model. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnboardingConfigurationTest {

    @Test
    public void shippedConfigurationIsDeliveredAndShowsItsEnabledModules() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnboardingInMemoryStorage storage = new OnboardingInMemoryStorage();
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

        assertTrue(homeConfig[0].contains("\"modules\""));
        OnboardingConfig config = storage.getOnboardingConfig();
        assertNotNull(config);
        assertTrue(config.getEnabled());
        HwOnboardingFragmentViewModel model = new HwOnboardingFragmentViewModel(storage);
        assertEquals(3, model.getOnboardingConfigLiveData().getValue().size());
        model.onPageSelectedEvent(2);
        assertEquals(Integer.valueOf(3), model.getOnPageSelectedLiveEvent().getValue().getSecond());
    }
}

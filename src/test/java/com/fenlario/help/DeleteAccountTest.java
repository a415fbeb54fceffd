package com.fenlario.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenlario.api.UserAgent;
import com.fenlario.common.DeviceInfo;
import com.fenlario.common.HwConfiguration;
import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.response.login.MeLoginRS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.help.di.component.IDeleteAccountActivity;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.user.util.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;
import fenlario.com.hwdatalayer.access.impl.DataAccessLayer;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Delete account against the API stand-in: the signed-in session that the sign-in stores carries
 * the request, the presenter reports success, and the account can no longer sign in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeleteAccountTest {

    private ApiServer server;
    private Application app;
    private DeviceInfo deviceInfo;
    private IDataAccessLayer dataAccessLayer;
    private final ICustomerProfile profile = (ICustomerProfile) none(ICustomerProfile.class);

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.answerOnTheCallingThread();
        HwConfiguration.init(new PropertyManager().getEnvironment());
        server = ApiServer.start(18089);
        app = RuntimeEnvironment.getApplication();
        deviceInfo = new DeviceInfo(app, "US", "USD");
        dataAccessLayer = new DataAccessLayer(app, new RequestMetadata(new UserAgent(app, new Logger(false)), deviceInfo),
                (IHwCrashlytics) none(IHwCrashlytics.class), (ISplunkLogger) none(ISplunkLogger.class));
    }

    @After
    public void tearDown() {
        server.stop();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    @Test
    public void deletesTheSignedInAccountWhichThenCannotSignIn() throws Exception {
        Object login = AccountTestSupport.signIn(dataAccessLayer, "traveler@example.com", "Secret123");
        UserUtils.persistLoginInfo((MeLoginRS) login, "yyyy-MM-dd", profile, deviceInfo, app);
        assertEquals("tok-90001", UserUtils.getOAuthTokenForUser(app));
        assertEquals("90001", UserUtils.getCustomerId(app));
        assertEquals("traveler@example.com", UserUtils.getEmail(app, profile));

        String[] outcome = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        DeleteAccountPresenter presenter = new DeleteAccountPresenter(() -> () -> instance -> {
            DeleteAccountPresenter_MembersInjector.injectMDeviceInfo(instance, deviceInfo);
            DeleteAccountPresenter_MembersInjector.injectMDataAccessLayer(instance, dataAccessLayer);
            DeleteAccountPresenter_MembersInjector.injectMContext(instance, app);
        }, new IDeleteAccountActivity() {
            @Override
            public void onAccountDeleteSuccess() {
                outcome[0] = "deleted";
                done.countDown();
            }

            @Override
            public void onAccountDeleteFailure() {
                outcome[0] = "failed";
                done.countDown();
            }
        });
        presenter.deleteAccount();
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertEquals("deleted", outcome[0]);

        Object again = AccountTestSupport.signIn(dataAccessLayer, "traveler@example.com", "Secret123");
        assertTrue(String.valueOf(again), again instanceof DataLayerError);
    }

    /** An implementation whose every method does nothing and answers false, 0 or null. */
    private static Object none(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (r == boolean.class) {
                return Boolean.FALSE;
            }
            return r == int.class ? (Object) 0 : r == long.class ? (Object) 0L : null;
        });
    }
}

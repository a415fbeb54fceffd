/*
 * Drives HwDiscountCodeViewModel against a real DataAccessLayer that sends requests to a local
 * ApiServer. setUp sets the server's address as a system property before HwConfiguration.init
 * reads the environment, and tearDown undoes each global change in turn. Work on the architecture
 * executor runs inline. The static mHwLeanplum field gets an inert proxy. Each case shows the card
 * through shownFor, which polls the view model's live data until the state leaves LOADING. Every
 * view model in a test shares one data layer. A code fetched in one case stays in the database for
 * the next, so clearStoredCode runs before cases that must start without one.
 */
package com.fenlario.home.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.common.account.AccountTestSupport;
import android.app.Application;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import com.fenlario.api.UserAgent;
import com.fenlario.common.Configuration;
import com.fenlario.common.DeviceInfo;
import com.fenlario.common.HwConfiguration;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.coupon.CouponValidator;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.discount.DiscountCodeHelper;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.util.ErrorUtils;
import com.fenlario.home.data.HomeDiscountCodeModuleData;
import com.fenlario.home.dataObjects.HomePageConfiguration;
import com.fenlario.model.IModel;
import com.fenlario.transfer.DiscountCodeDTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

import apiserver.ApiServer;
import fenlario.com.hwdatalayer.access.impl.DataAccessLayer;
import rx.Observable;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The home discount banner's code: the code a link hands to the home page is looked up
 * in the database, then at the API stand-in (stubs/api-server, codes in data.json), and the
 * banner shows the outcome of its status.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HwDiscountCodeViewModelTest {

    private ApiServer server;
    /**
     * Built once per test with USD request metadata; the view models differ only in the DeviceInfo
     * they are given.
     */
    private IDataAccessLayer dataAccessLayer;
    private Application app;

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.answerOnTheCallingThread();
        // the data layer answers on its worker threads: let the live data take their values
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                // LiveData's setValue asserts that it runs on the main thread; answering true lets
                // values set on the data layer's threads through.
                return true;
            }
        });
        // Every call on this proxy returns false or null, so code reading these variables meets no
        // remote service.
        LeanPlumVariables.mHwLeanplum = nothing(IHwLeanplum.class);
        // Port 0 lets the server take any free port; server.port() reports which one, for the
        // property below.
        server = ApiServer.start(0);
        // Must come before init on the next line, because getEnvironment builds the environment
        // from the properties set at that moment.
        System.setProperty(PropertyManager.PROPERTY_PREFIX + Configuration.SPOOFER_HOST_PROP, "127.0.0.1:" + server.port());
        HwConfiguration.init(new PropertyManager().getEnvironment());
        app = RuntimeEnvironment.getApplication();
        dataAccessLayer = dataAccessLayer("USD");
        // Without this, a code stored in an earlier test would answer before the link's code is
        // fetched.
        clearStoredCode();
    }

    @After
    public void tearDown() {
        System.clearProperty(PropertyManager.PROPERTY_PREFIX + Configuration.SPOOFER_HOST_PROP);
        server.stop();
        // A null delegate returns ArchTaskExecutor to its default executor, so later tests again
        // get real threading.
        ArchTaskExecutor.getInstance().setDelegate(null);
        LeanPlumVariables.mHwLeanplum = null;
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    @Test
    public void validCodeIsShownWithItsAmountAndKeptForTheNextStart() throws Exception {
        DiscountCodeHelper shown = shownFor(new HwDiscountCodeViewModel(dataAccessLayer, device("USD")), "SAVE10");

        assertEquals(DiscountCodeHelper.BannerState.SUCCESS.name(), shown.getState());
        // The 10 off and the 100 minimum spend come from the server's answer for SAVE10.
        assertEquals(10.0, shown.getDiscountAmount(), 0.001);
        assertEquals(100.0, shown.getMinimumSpendAmount(), 0.001);
        assertTrue(shown.isValidForHotel());

        // the next start finds it stored: no code from the link is needed
        waitForStoredCode();
        // A fresh view model and a null link code: SUCCESS here can only come from the stored
        // code.
        DiscountCodeHelper again = shownFor(new HwDiscountCodeViewModel(dataAccessLayer, device("USD")), null);
        assertEquals(DiscountCodeHelper.BannerState.SUCCESS.name(), again.getState());
        assertEquals(10.0, again.getDiscountAmount(), 0.001);
    }

    @Test
    public void expiredUnknownAndForeignCurrencyCodesShowTheirErrors() throws Exception {
        assertError(DiscountCodeHelper.DiscountCodeErrorType.DISCOUNT_CODE_EXPIRED, "USD", "OLD5");
        assertError(DiscountCodeHelper.DiscountCodeErrorType.DISCOUNT_CODE_INVALID, "USD", "NOSUCHCODE");
        // SAVE10 is valid in USD; only the view model's device currency is EUR, while the data
        // layer's metadata stays USD.
        assertError(DiscountCodeHelper.DiscountCodeErrorType.CURRENCY_CODE_NOT_SUPPORTED, "EUR", "SAVE10");
    }

    /** An empty code typed in a booking's discount dialog is refused (60001) with its reason, as the dialog shows it. */
    @Test
    public void anEmptyCodeIsRefusedWithItsReason() {
        // A new booking object carries no code, so the first error's code is the refusal.
        String refused = new CouponValidator().validate(new CarBookingDataObject()).getErrors().get(0).getErrorCode();
        assertEquals("Please enter a discount code.", ErrorUtils.getErrorStringForErrorCode(app, refused));
    }

    private void assertError(DiscountCodeHelper.DiscountCodeErrorType expected, String currency, String code) throws Exception {
        // Clears the code a previous call may have stored, so the ERROR state comes from this
        // code's lookup and not from a stored one.
        clearStoredCode();
        DiscountCodeHelper shown = shownFor(new HwDiscountCodeViewModel(dataAccessLayer, device(currency)), code);
        // Passing the code as the message names the failing case when one of the three calls
        // fails.
        assertEquals(code, DiscountCodeHelper.BannerState.ERROR.name(), shown.getState());
        assertEquals(code, expected, shown.getDiscountCodeErrorType());
    }

    private DataLayerRequest<IModel, DiscountCodeDTO> storedCode() {
        // The null query together with the DATABASE type addresses only the locally stored code,
        // never the server.
        return new DataLayerRequest<>(null, DiscountCodeDTO.class, DataStoreRequestType.DATABASE);
    }

    /** No code stored from an earlier case. */
    private void clearStoredCode() {
        // An error, such as nothing to delete, is turned into an empty completion;
        // lastOrDefault(null) blocks until the delete finishes.
        dataAccessLayer.delete(storedCode()).onErrorResumeNext(Observable.empty()).toBlocking().lastOrDefault(null);
    }

    /** The banner stores a fetched code without waiting for the write. */
    private void waitForStoredCode() throws InterruptedException {
        // Polls every 20 ms for up to 20 seconds, about 1000 reads at most, because the write runs
        // after the banner already shows SUCCESS.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; ) {
            // A read that fails or yields nothing counts as not stored yet.
            if (dataAccessLayer.read(storedCode()).onErrorResumeNext(Observable.empty()).toBlocking().lastOrDefault(null) != null) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the code was not stored");
    }

    /** Shows the banner card for the code and waits for its result past LOADING. */
    private static DiscountCodeHelper shownFor(HwDiscountCodeViewModel viewModel, String dccId) throws InterruptedException {
        // A null dccId means no code from a link, so the view model must rely on a stored code.
        viewModel.showCard(new HomePageConfiguration.DiscountCodeBannerModule(), dccId);
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; ) {
            HomeDiscountCodeModuleData data = viewModel.getLiveUpdateDiscountCode().getValue();
            // Before the first update the live data holds null or a card without data; LOADING is
            // the interim state, and any other state is the result.
            if (data != null && data.getData() != null
                    && !DiscountCodeHelper.BannerState.LOADING.name().equals(data.getData().getState())) {
                return data.getData();
            }
            Thread.sleep(20);
        }
        // Reads the value once more after the timeout, so the error message tells whether no card,
        // an empty card or a stuck state was left.
        HomeDiscountCodeModuleData data = viewModel.getLiveUpdateDiscountCode().getValue();
        throw new AssertionError("the banner shows no result for " + dccId + ": "
                + (data == null ? "no card" : data.getData() == null ? "an empty card" : data.getData().getState()));
    }

    private DeviceInfo device(String currency) {
        return new DeviceInfo(app, "US", currency);
    }

    private IDataAccessLayer dataAccessLayer(String currency) {
        RequestMetadata metadata = new RequestMetadata(new UserAgent(app, new Logger(false)), device(currency));
        return new DataAccessLayer(app, metadata, nothing(IHwCrashlytics.class), nothing(ISplunkLogger.class));
    }

    @SuppressWarnings("unchecked")
    private static <T> T nothing(Class<T> type) {
        // Methods returning primitive boolean get false, because a proxy returning null for a
        // primitive return type throws a NullPointerException on unboxing.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
    }
}

/*
 * Drives a car search without any screen: a hand-built data layer and presenters, wired through
 * their member injectors, run the search against a local ApiServer and report back to proxy views.
 * The data layer, the results presenter and the refine presenter share one search model, one
 * result object and one filter model. Because of that sharing, the refine step narrows the same
 * list the search filled. The test waits on the main looper until the search ends, checks the
 * listed cars, then applies a car type filter and checks what is left.
 */
package com.fenlario.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.fenlario.api.UserAgent;
import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.cars.dataobjects.CarFilterModel;
import com.fenlario.cars.dataobjects.CarSearchResultDataObject;
import com.fenlario.cars.fullresults.model.CarResultsDataLayer;
import com.fenlario.cars.fullresults.model.CarResultsDataLayer_MembersInjector;
import com.fenlario.cars.fullresults.presenter.CarResultsActivityPresenter;
import com.fenlario.cars.fullresults.presenter.CarResultsActivityPresenter_MembersInjector;
import com.fenlario.cars.model.search.CarSearchModelImpl;
import com.fenlario.cars.results.presenter.CarsResultsRefinePresenter;
import com.fenlario.cars.results.presenter.CarsResultsRefinePresenter_MembersInjector;
import com.fenlario.cars.results.utils.IHWRefineFilterOmnitureHelper;
import com.fenlario.cars.search.api.ICarResultsActivityView;
import com.fenlario.cars.search.api.ICarResultsNavController;
import com.fenlario.cars.search.api.ICarResultsRefineView;
import com.fenlario.common.DeviceInfo;
import com.fenlario.common.HwConfiguration;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.autocomplete.api.IAutoCompleteDataSource;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.timeout.IResultTimeoutScheduler;
import com.fenlario.common.util.LocaleUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;
import fenlario.com.hwdatalayer.access.impl.DataAccessLayer;

/**
 * Car search: the car results presenter runs the search that home hands over (under "carSearchModel")
 * against the API stand-in, lists the cars of that place, and refine narrows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarSearchJobTest {

    /**
     * Started on the fixed port 18089 before each test and stopped after it, so every test gets a
     * fresh server.
     */
    private ApiServer server;
    /**
     * Released by the first onSearchDone or dataError call on any proxy made by view; with a count
     * of one, later calls leave it at zero.
     */
    private final CountDownLatch searchDone = new CountDownLatch(1);
    /**
     * Holds the first argument of every dataError call, so a failed search shows its error in the
     * assertion instead of only releasing the latch.
     */
    private final List<Object> viewErrors = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(18089);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a proxy of one interface that answers every call with a default: the application for
     * a Context return, false for boolean, 0 for int and null otherwise. All proxies share the
     * latch and the error list, so onSearchDone or dataError on any of them, not only the screen
     * view, ends the wait.
     */
    @SuppressWarnings("unchecked")
    private <T> T view(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("onSearchDone")) {
                searchDone.countDown();
            } else if (method.getName().equals("dataError")) {
                viewErrors.add(args[0]);
                searchDone.countDown();
            }
            Class<?> returns = method.getReturnType();
            if (returns == android.content.Context.class) {
                return RuntimeEnvironment.getApplication();
            }
            // Void methods land here too and get null, which a proxy's caller ignores.
            return returns == boolean.class ? Boolean.FALSE : returns == int.class ? 0 : null;
        });
    }

    @Test
    public void searchListsThePlacesCarsAndRefineNarrowsThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HwConfiguration.init(new PropertyManager().getEnvironment());
        DeviceInfo deviceInfo = new DeviceInfo(app, "US", "USD");
        // The crash and Splunk loggers are proxies, so anything the layer logs through them is
        // only noticed if the method is named onSearchDone or dataError.
        DataAccessLayer dataAccessLayer = new DataAccessLayer(app, new RequestMetadata(new UserAgent(app, new Logger(false)),
                deviceInfo), view(IHwCrashlytics.class), view(ISplunkLogger.class));

        // what the car fare finder hands to the results screen
        CarSearchModelImpl search = new CarSearchModelImpl();
        search.setOriginalPickUpLocation("San Francisco (SFO)");
        search.setOriginalPickUpAirport("SFO");
        search.setOriginalPickUpLocationType(IAutoCompleteDataSource.Type.airport);
        Calendar day = Calendar.getInstance();
        // The calendar is changed in place: pick-up is today plus 10 days, and the second add
        // counts on from there, so drop-off is today plus 13, a 3-day rental.
        day.add(Calendar.DAY_OF_YEAR, 10);
        search.setPickUpDate(day.getTime());
        day.add(Calendar.DAY_OF_YEAR, 3);
        search.setDropOffDate(day.getTime());
        Bundle extras = new Bundle();
        // Wrapped with Parceler under the key that the results screen receives its search under.
        extras.putParcelable("carSearchModel", Parcels.wrap(search));

        // Left empty here; the search in the extras is a separate object, and this one is what the
        // data layer, the presenter and the refine presenter share.
        CarSearchModelImpl searchModel = new CarSearchModelImpl();
        CarSearchResultDataObject results = new CarSearchResultDataObject();
        CarFilterModel filters = new CarFilterModel();
        // The constructor takes nested lambdas whose innermost step receives the layer and sets
        // each field through the static inject methods of CarResultsDataLayer_MembersInjector;
        // each collaborator not built for real is a proxy from view.
        CarResultsDataLayer dataLayer = new CarResultsDataLayer(() -> () -> layer -> {
            CarResultsDataLayer_MembersInjector.injectMContext(layer, app);
            CarResultsDataLayer_MembersInjector.injectMDeviceInfo(layer, deviceInfo);
            CarResultsDataLayer_MembersInjector.injectMDataAccessLayer(layer, dataAccessLayer);
            CarResultsDataLayer_MembersInjector.injectMImageLoader(layer, view(IHwImageLoader.class));
            CarResultsDataLayer_MembersInjector.injectMResultTimeoutScheduler(layer, view(IResultTimeoutScheduler.class));
            CarResultsDataLayer_MembersInjector.injectMTimeoutListener(layer, view(IResultTimeoutListener.class));
            CarResultsDataLayer_MembersInjector.injectMLocaleUtils(layer, new LocaleUtils(app));
            CarResultsDataLayer_MembersInjector.injectMSplunkLogger(layer, view(ISplunkLogger.class));
        }, results, searchModel, filters);
        // Kept in a variable because the refine presenter is later given this same screen proxy.
        ICarResultsActivityView screen = view(ICarResultsActivityView.class);
        // Same wiring as the data layer: the innermost lambda fills the presenter's fields, and
        // the data layer and shared models go in through the constructor.
        CarResultsActivityPresenter presenter = new CarResultsActivityPresenter(app, () -> () -> p -> {
            CarResultsActivityPresenter_MembersInjector.injectMRecentSearchManager(p, view(IRecentSearchManager.class));
            CarResultsActivityPresenter_MembersInjector.injectMLocaleUtils(p, new LocaleUtils(app));
            CarResultsActivityPresenter_MembersInjector.injectMDeviceInfo(p, deviceInfo);
            CarResultsActivityPresenter_MembersInjector.injectMTrackingHelper(p, view(IHwOmnitureHelper.class));
        }, screen, view(ICarResultsNavController.class), dataLayer, searchModel, results, filters);

        // init must accept the extras; the cars then arrive later through a callback, not from
        // this call.
        assertTrue(presenter.init(extras));
        // the answer is delivered on the main thread
        for (int i = 0; i < 200 && !searchDone.await(100, TimeUnit.MILLISECONDS); i++) {
            // Each round waits up to 100 ms on the latch, then runs the queued main-looper work
            // that delivers the answer; 200 rounds bound the wait at about 20 seconds.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Zero means a callback arrived, rather than the loop simply running out of rounds.
        assertEquals(0, searchDone.getCount());
        // An empty list prints as "[]", so any dataError argument appears in the failure message.
        assertEquals("[]", viewErrors.toString());

        // San Francisco has an economy car and a standard SUV; Chicago's car is not listed
        List<CarSolution> cars = results.getFilteredCarSolutionsList();
        // Read from the shared result object that the data layer filled; before any filter the
        // filtered list holds every listed car.
        assertEquals(2, cars.size());
        assertEquals("Economy", cars.get(0).getCarTypeName());
        assertEquals("San Francisco", results.getResolvedPickupLocation().getAnalytics().getCityFullName());

        // Its injector lambda does nothing; every field is set right after through
        // CarsResultsRefinePresenter_MembersInjector, using the same filter, search and result
        // objects as the search.
        CarsResultsRefinePresenter refine = new CarsResultsRefinePresenter(() -> () -> injected -> { });
        CarsResultsRefinePresenter_MembersInjector.injectMCarFilterModel(refine, filters);
        CarsResultsRefinePresenter_MembersInjector.injectMCarSearchModel(refine, searchModel);
        CarsResultsRefinePresenter_MembersInjector.injectMCarSearchResultModel(refine, results);
        CarsResultsRefinePresenter_MembersInjector.injectMTrackingRefineFilterHelper(refine, view(IHWRefineFilterOmnitureHelper.class));
        CarsResultsRefinePresenter_MembersInjector.injectMActivityView(refine, screen);
        // The refine view is a fresh proxy, while the activity view injected above is the screen
        // proxy shared with the results presenter.
        refine.initPresenter(view(ICarResultsRefineView.class));
        // Only the Standard SUV type is turned on, so of the two listed cars the economy one
        // should drop out.
        refine.onCarTypeFilterClicked("Standard SUV", true);
        // The assertions below read the narrowed list from the same result object the search
        // filled, not from anything the refine presenter returns.
        assertTrue(refine.applyButtonClicked());

        assertEquals(1, results.getFilteredCarSolutionsList().size());
        // The one car left is the SUV, whose result id is C101.
        assertEquals("C101", results.getFilteredCarSolutionsList().get(0).getResultID());
    }
}

/*
 * Builds a real data access layer on the Robolectric application for each test, stores four trips
 * through its database store, then reads one back with the most-recent-trip flag set and checks
 * which trip comes out. The store helper and the read share that one layer and its database, and
 * every call is blocked on, so all writes finish before the read. Crashlytics and the Splunk
 * logger are replaced by proxies that do nothing.
 */
package fenlario.com.hwdatalayer.data.stores.local.database;

import static org.junit.Assert.assertEquals;

import com.fenlario.common.account.AccountTestSupport;
import android.app.Application;

import com.fenlario.api.UserAgent;
import com.fenlario.common.DeviceInfo;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.response.ugc.UgcRS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.hotels.model.ugc.UploadUgcDataLayerModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import fenlario.com.hwdatalayer.access.impl.DataAccessLayer;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The trip the home page offers for a photo upload, through the data layer's database store: the
 * stored trip that expires last among the active ones that have not expired.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UgcDBDataStoreTest {

    /**
     * Recreated in setUp for each test and shared by store() and the read.
     */
    private IDataAccessLayer dataAccessLayer;
    private DeviceInfo deviceInfo;

    @Before
    public void setUp() {
        AccountTestSupport.answerOnTheCallingThread();
        Application app = RuntimeEnvironment.getApplication();
        deviceInfo = new DeviceInfo(app, "US", "USD");
        dataAccessLayer = new DataAccessLayer(app, new RequestMetadata(new UserAgent(app, new Logger(false)), deviceInfo),
                nothing(IHwCrashlytics.class), nothing(ISplunkLogger.class));
    }

    @After
    public void tearDown() {
        // Clears RxAndroid scheduler hooks so overrides made during a test do not carry into the
        // next one.
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    @Test
    public void latestActiveTripThatHasNotExpiredIsOffered() {
        // Boston expired a day ago and Denver is inactive, so neither may be offered; of Miami (5
        // days) and Austin (10 days), Austin expires last and must win.
        store("expired", "Boston", -1, true);
        store("later", "Austin", 10, true);
        store("inactive", "Denver", 20, false);
        store("sooner", "Miami", 5, true);

        UploadUgcDataLayerModel query = new UploadUgcDataLayerModel(deviceInfo);
        query.setShouldGetMostRecentTrip(true);
        // single() fails unless the read emits exactly one trip.
        UgcRS trip = dataAccessLayer.read(new DataLayerRequest<>(query, UgcRS.class, DataStoreRequestType.DATABASE))
                .toBlocking().single();

        assertEquals("later", trip.getReservationId());
        assertEquals("Austin", trip.getCity());
    }

    private void store(String reservationId, String city, int daysFromNow, boolean active) {
        UploadUgcDataLayerModel model = new UploadUgcDataLayerModel(deviceInfo);
        model.setReservationId(reservationId);
        model.setCity(city);
        model.setActive(active);
        // Relative to now: daysFromNow -1 gives a date one day in the past.
        model.setExpirationDate(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(daysFromNow)));
        // Blocks until the create finishes; lastOrDefault(null) also accepts a create that emits
        // nothing.
        dataAccessLayer.create(new DataLayerRequest<>(model, UgcRS.class, DataStoreRequestType.DATABASE))
                .toBlocking().lastOrDefault(null);
    }

    @SuppressWarnings("unchecked")
    private static <T> T nothing(Class<T> type) {
        // Every call on the proxy answers null, so it suits only interfaces whose used methods
        // return void or an object.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null);
    }
}

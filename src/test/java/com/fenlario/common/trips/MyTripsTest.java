package com.fenlario.common.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.custom.view.networkimage.di.module.HwImageLoaderModule_ProvideImageLoaderFactory;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.trips.api.ITripSummaryActivity;
import com.fenlario.common.trips.presenter.TripSummaryPresenter;
import com.fenlario.common.trips.presenter.TripSummaryPresenter_MembersInjector;
import com.fenlario.common.activity.IHwActivityHelper;
import com.android.volley.toolbox.Volley;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.schedulers.Schedulers;

/**
 * My trips: a hotel the signed-in traveler booked at the API stand-in is listed as upcoming, and
 * its card shows on the trips page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyTripsTest {

    private final AccountTestSupport support = new AccountTestSupport();
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        support.start();
        support.signIn("traveler@example.com", "Secret123");
        // the trip cards are views: their updates go to the main looper, as on the device
        Handler main = new Handler(Looper.getMainLooper());
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.from(main::post);
            }
        });
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void bookedHotelIsListedAsUpcomingTrip() throws Exception {
        TripSummaryPresenter presenter = presenter();
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        pager.setAdapter(presenter.getTripPageAdapter());
        presenter.init(false);
        awaitLoaded();
        assertFalse(presenter.hasTrips());

        assertEquals(200, book("H100"));
        presenter.requestRefresh(true);
        awaitLoaded();
        assertTrue(presenter.hasUpcomingTrips());
        assertFalse(calls.toString(), calls.contains("showErrorDialog"));
        layOut(pager);
        RecyclerView trips = pager.getChildAt(0).findViewById(R.id.trips_RecyclerView);
        layOut(pager);
        TextView hotel = trips.getChildAt(0).findViewById(R.id.solutionName);
        assertEquals("Harbor View Hotel", hotel.getText().toString());
    }

    private TripSummaryPresenter presenter() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class);
        activity = screen.get();
        activity.setTheme(R.style.AppTheme);
        screen.setup();
        ITripSummaryActivity view = (ITripSummaryActivity) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ITripSummaryActivity.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : " " + (args[0] instanceof ResultError
                            ? ((ResultError) args[0]).getErrors() : args[0])));
                    return method.getName().equals("getActivity") ? activity
                            : method.getReturnType() == boolean.class ? (Object) false : null;
                });
        return new TripSummaryPresenter(() -> () -> instance -> {
            TripSummaryPresenter_MembersInjector.injectMDataAccessLayer(instance, support.dataAccessLayer);
            TripSummaryPresenter_MembersInjector.injectMDeviceInfo(instance, support.deviceInfo);
            TripSummaryPresenter_MembersInjector.injectMCustomerProfile(instance, support.profile);
            TripSummaryPresenter_MembersInjector.injectMTrackingHelper(instance,
                    (IHwOmnitureHelper) AccountTestSupport.none(IHwOmnitureHelper.class));
            TripSummaryPresenter_MembersInjector.injectMActivityHelper(instance,
                    (IHwActivityHelper) AccountTestSupport.none(IHwActivityHelper.class));
            TripSummaryPresenter_MembersInjector.injectMImageLoader(instance,
                    HwImageLoaderModule_ProvideImageLoaderFactory.provideImageLoader(support.app, Volley.newRequestQueue(support.app)));
        }, view);
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Waits until the presenter has turned the refresh spinner off again. */
    private void awaitLoaded() throws InterruptedException {
        for (int i = 0; i < 200 && !calls.contains("setRefreshing false"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(calls.toString(), calls.remove("setRefreshing false"));
    }

    /** Books a hotel result at the stand-in for the signed-in traveler, as the booking screen does. */
    private int book(String resultId) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:18089/v1/hotel/booking").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Authorization", "Bearer tok-90001");
        http.getOutputStream().write(("{\"ResultID\":\"" + resultId + "\"}").getBytes(StandardCharsets.UTF_8));
        return http.getResponseCode();
    }
}

package com.fenlario.common.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlario.api.UserAgent;
import com.fenlario.common.activity.HwBaseActivity;
import com.fenlario.api.response.IResponse;
import com.fenlario.common.DeviceInfo;
import com.fenlario.common.HwConfiguration;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.response.login.MeLoginRS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.signin.activity.SignInActivity;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.travelerpayment.TravelerPaymentForms;
import com.fenlario.home.activity.HomePageActivity;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.model.profile.CustomerProfile;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.dataObjects.request.customer.ProfileType;
import com.fenlario.user.util.UserUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import fenlario.com.hwdatalayer.access.impl.DataAccessLayer;
import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * What the account tests share: the API stand-in on the configured port, the app's data layer
 * over it, and a session signed in the way HwBaseActivity signs in (token, customer id and the
 * sign-in stamp in its form in the preferences, the profile filled from the login and then from
 * the profile read).
 */
public class AccountTestSupport {

    public ApiServer server;
    public Application app;
    public DeviceInfo deviceInfo;
    public IDataAccessLayer dataAccessLayer;
    public final CustomerProfile profile = new CustomerProfile();

    public void start() throws Exception {
        answerOnTheCallingThread();
        HwConfiguration.init(new PropertyManager().getEnvironment());
        server = ApiServer.start(18089);
        app = RuntimeEnvironment.getApplication();
        deviceInfo = new DeviceInfo(app, "US", "USD");
        dataAccessLayer = new DataAccessLayer(app, new RequestMetadata(new UserAgent(app, new Logger(false)), deviceInfo),
                (IHwCrashlytics) none(IHwCrashlytics.class), (ISplunkLogger) none(ISplunkLogger.class));
    }

    public void stop() {
        server.stop();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    /** Signs in and keeps the session as HwBaseActivity does; answers the login or the error. */
    public Object signIn(String email, String password) throws InterruptedException {
        Object[] result = {signIn(dataAccessLayer, email, password)};
        if (result[0] instanceof MeLoginRS) {
            UserUtils.persistLoginInfo((MeLoginRS) result[0], loginDateFormat(), profile, deviceInfo, app);
            deviceInfo.setCustomerId(((MeLoginRS) result[0]).getCustomerID());
        }
        return result[0];
    }

    /** Sends the login request as HwBaseActivity.signIn does and waits for the answer: a response or an error. */
    public static Object signIn(IDataAccessLayer dataAccessLayer, String email, String password) throws InterruptedException {
        CustomerCredential credential = new CustomerCredential();
        credential.setCustomerEmail(email);
        credential.setCustomerSecret(password);
        Object[] result = new Object[1];
        CountDownLatch done = new CountDownLatch(1);
        dataAccessLayer.signIn(credential, null, subscriber(result, done));
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return result[0];
    }

    /**
     * Signs in through the running app's own data layer (its answers on the main looper, which this
     * runs) and keeps the session as HwBaseActivity does; for tests of screens.
     */
    public static MeLoginRS signInTheApp(ActivitySubcomponent app, String email, String password) throws InterruptedException {
        CustomerCredential credential = new CustomerCredential();
        credential.setCustomerEmail(email);
        credential.setCustomerSecret(password);
        Object[] result = new Object[1];
        app.getDataAccessLayer().signIn(credential, null, subscriber(result, new CountDownLatch(1)));
        for (int i = 0; i < 400 && result[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        MeLoginRS login = (MeLoginRS) result[0];
        UserUtils.persistLoginInfo(login, loginDateFormat(), app.sdkCustomerProfile(), app.getDeviceInfo(), app.getApplicationContext());
        return login;
    }

    /**
     * The screens take no second tap within half a second (HwViewUtils); the tap guard remembers
     * the last tap on the clock of the test before, which starts again in each test.
     */
    public static void forgetTheLastTap() {
        try {
            Field clicked = HwViewUtils.class.getDeclaredField("sClicked");
            clicked.setAccessible(true);
            clicked.set(null, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's main-thread answers come on the calling thread, whatever hook an earlier test left. */
    public static void answerOnTheCallingThread() {
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
    }

    /** The form in which HwBaseActivity stamps a sign-in. */
    public static String loginDateFormat() {
        try {
            Field format = HwBaseActivity.class.getDeclaredField("LOGIN_DATE_FORMAT");
            format.setAccessible(true);
            return (String) format.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Reads the profile sections as my account does and fills the given profile from them. */
    public Object readProfile(CustomerProfile into) throws InterruptedException {
        Object[] result = new Object[1];
        CountDownLatch done = new CountDownLatch(1);
        dataAccessLayer.getCustomerProfile(new ProfileType[]{ProfileType.CustomerProfile, ProfileType.PaymentCard,
                ProfileType.TravelerInfo}, UserUtils.getCustomerId(app), null, deviceInfo, subscriber(result, done));
        assertTrue(done.await(20, TimeUnit.SECONDS));
        if (result[0] instanceof IResponse) {
            into.updateCustomerProfile((IResponse) result[0], app);
        }
        return result[0];
    }

    private static HwSubscriber<IResponse> subscriber(Object[] result, CountDownLatch done) {
        return new HwSubscriber<IResponse>() {
            @Override
            public void onHwCompleted() {
                done.countDown();
            }

            @Override
            public void onHwError(DataLayerError error) {
                result[0] = error;
                done.countDown();
            }

            @Override
            public void onHwNext(IResponse response) {
                result[0] = response;
            }
        };
    }

    /**
     * Signs in on the sign-in screen that HwActivityHelper opens, as the traveler types and taps;
     * answers the screen once it has finished or shows an error.
     */
    public static SignInActivity signInOnTheScreen(String email, String password) throws InterruptedException {
        return signInOn(signInScreen(), email, password);
    }

    /** Signs in on the given sign-in screen as the traveler types and taps; answers it once it has finished or shows an error. */
    public static SignInActivity signInOn(SignInActivity screen, String email, String password) throws InterruptedException {
        TravelerPaymentForms.typeInto(screen.findViewById(R.id.signin_email_entry), email, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        TravelerPaymentForms.typeInto(screen.findViewById(R.id.signin_password_entry), password, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        touch(screen.findViewById(R.id.sign_in_button));
        waitUntil(() -> screen.isFinishing() || screen.findViewById(R.id.signin_error).isShown());
        return screen;
    }

    /** The sign-in screen opened with the intent HwActivityHelper builds. */
    public static SignInActivity signInScreen() {
        FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
        Intent intent = app.getAppComponent().getAppSubcomponentBuilder().build().appHwActivityHelper()
                .getSignInActivityIntent(Robolectric.buildActivity(Activity.class).get());
        return Robolectric.buildActivity(SignInActivity.class, delivered(intent)).setup().get();
    }

    /** The home page a guest opens (the intent HwActivityHelper builds), once it shows its sign-in card. */
    public static ActivityController<HomePageActivity> guestHomePage() throws InterruptedException {
        FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
        Intent intent = app.getAppComponent().getAppSubcomponentBuilder().build().appHwActivityHelper()
                .getHomeScreenActivityIntent(Robolectric.buildActivity(Activity.class).get());
        ActivityController<HomePageActivity> page = Robolectric.buildActivity(HomePageActivity.class, delivered(intent)).setup();
        waitUntil(() -> page.get().findViewById(R.id.signin_text_view) != null && page.get().findViewById(R.id.signin_text_view).isShown());
        return page;
    }

    /** Whether the home page shows the signed-in traveler: no sign-in card, the email atop the drawer and its sign-out row. */
    public static boolean showsTheAccount(HomePageActivity home, String email) {
        ListView drawer = home.findViewById(R.id.nav_drawer_list);
        List<Object> rows = new java.util.ArrayList<>();
        for (int row = 0; row < drawer.getAdapter().getCount(); row++) {
            rows.add(drawer.getAdapter().getItem(row));
        }
        View card = home.findViewById(R.id.signin_text_view);
        return (card == null || !card.isShown()) && rows.contains("Sign Out")
                && email.contentEquals(((TextView) home.findViewById(R.id.nav_drawer_header_text)).getText());
    }

    /** The screens opened with open(), which closeScreens() closes after the test. */
    private static final List<ActivityController<?>> OPENED = new java.util.ArrayList<>();

    /** The screen started with the intent (created, started, resumed and shown); closeScreens() closes it after the test. */
    public static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, delivered(intent)).setup();
        OPENED.add(controller);
        return controller;
    }

    /**
     * The intent as the system hands it to the screen started: through a Parcel, so that the screen has its own
     * copy of the extras (the host passes the starting screen's own objects).
     */
    public static Intent delivered(Intent started) {
        Parcel parcel = Parcel.obtain();
        try {
            started.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Closes the screens opened with open(), as leaving them does. A screen left shown takes the answers still on
     * their way when its test ends (a row's photo, ...) and lays its window out again; when that happens as the next
     * test starts, Robolectric runs the main looper before it has set the test's environment up, and the hotel
     * results' feature tip, which lays its text out on every layout of the window, fails that test.
     */
    public static void closeScreens() {
        for (ActivityController<?> screen : OPENED) {
            screen.close();
        }
        OPENED.clear();
    }

    /** A finger down and up at the middle of the view as the screen shows it: the view on top there takes it. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view's top in its window. */
    public static int windowY(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** Whether the view's place on its drawn window holds its text: more than one colour, within the window. */
    public static boolean drawsText(View view) {
        View window = view.getRootView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (at[1] < 0 || at[1] + view.getHeight() > screen.getHeight()) {
            return false;
        }
        Set<Integer> colours = new HashSet<>();
        for (int y = at[1]; y < at[1] + view.getHeight(); y++) {
            for (int x = at[0]; x < at[0] + view.getWidth(); x++) {
                colours.add(screen.getPixel(x, y));
            }
        }
        return colours.size() > 1;
    }

    /** Lets the main looper run the answers the data layer posts until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A hotel search by the signed-in traveler at the stand-in, which keeps it in the history. */
    public static int searchHotels(String city) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:18089/v1/hotel/search").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        String body = "{\"searchCriteria\":{\"location\":{\"cityName\":\"" + city + "\"},\"startAndEndDate\":{\"start\":\""
                + LocalDate.now().plusDays(10) + "\",\"end\":\"" + LocalDate.now().plusDays(12)
                + "\"}},\"clientInfo\":{\"customerId\":\"90001\"}}";
        http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        return http.getResponseCode();
    }

    /** A request of the signed-in traveler (token tok-90001) to the stand-in, as the app's screens send it; its answer. */
    public static String postAsSignedIn(String path, String body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:18089" + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Authorization", "Bearer tok-90001");
        http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, http.getResponseCode());
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The page at the address as the in-app browser gets it (spaces encoded); fails unless it is served. */
    public static String webPage(String url) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection();
        assertEquals(url, 200, http.getResponseCode());
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The text view that shows the text, or null. */
    public static TextView showing(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = showing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text view that shows a text holding the given text, or null. */
    public static TextView showingContaining(View view, String text) {
        if (view instanceof TextView && view.isShown() && String.valueOf(((TextView) view).getText()).contains(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = showingContaining(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the view or one of its children shows the text. */
    public static boolean shows(View view, String text) {
        return showing(view, text) != null;
    }

    /** The root view of the window shown last (a popup or a floating notice over the screen). */
    public static View topWindow() {
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        return windows.get(windows.size() - 1);
    }

    /** An implementation whose every method does nothing and answers false, 0 or null. */
    public static Object none(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (r == boolean.class) {
                return Boolean.FALSE;
            }
            return r == int.class ? (Object) 0 : r == long.class ? (Object) 0L : null;
        });
    }
}

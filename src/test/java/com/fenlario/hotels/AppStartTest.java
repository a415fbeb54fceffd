package com.fenlario.hotels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.common.Configuration;
import com.fenlario.common.EnvironmentEnum;
import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.onboarding.activity.HWOnBoardingActivity;
import com.fenlario.common.splashscreen.utils.HwLaunchService;
import com.fenlario.home.activity.HomePageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import apiserver.ApiServer;

/**
 * The app's start: the application of the manifest (FenlarioApp) starts, its launcher
 * activity runs, and each screen it starts is followed until the home page shows its cards. Run
 * alone (mvn -B -ntp test -Dtest=AppStartTest) it also saves the screen to target/start-screen.png
 * and prints the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    private ApiServer server;
    /** Held as the system holds a running service (the service's handler keeps only a weak reference). */
    private HwLaunchService launchService;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(18089);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void appStartedFromItsLauncherReachesTheHomePageWithItsCards() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof FenlarioApp);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", intent);

        // This runs before the launcher starts, so the connections the application bound while it
        // was created receive the service's binder.
        connectLaunchService(app);
        // The task's screens, as the host keeps them: a screen that finishes hands its result to
        // the one below, which comes back to the front.
        Deque<Activity> task = new ArrayDeque<>();
        // This stack runs in step with task. Its top is the intent the screen below used to start
        // the current screen, and receiveResult needs that intent to route the result.
        Deque<Intent> requests = new ArrayDeque<>();
        Activity screen = start(intent);
        // The loop makes at most 8 hops between screens. If the home page is not reached by then,
        // the assertion after the loop fails.
        for (int step = 0; step < 8 && !(screen instanceof HomePageActivity); step++) {
            ShadowActivity.IntentForResult next = waitForNextStartedOrFinished(screen);
            if (next != null) {
                task.push(screen);
                requests.push(next.intent);
                screen = start(next.intent);
            } else {
                // A screen that finishes with nothing below it would make pop throw
                // NoSuchElementException.
                Activity caller = task.pop();
                Intent request = requests.pop();
                shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(),
                        shadowOf(screen).getResultIntent());
                screen = caller;
            }
        }
        assertEquals(HomePageActivity.class, screen.getClass());
        RecyclerView cards = waitForCards(screen);
        assertTrue(cards.getChildCount() > 0);
        ListView drawer = screen.findViewById(com.fenlario.hotels.R.id.nav_drawer_list);
        assertTrue(drawer.getAdapter().getCount() > 1);

        View decor = screen.getWindow().getDecorView();
        // The decor view is drawn into a bitmap of its own size, at least 1×1 pixels.
        Bitmap bitmap = draw(screen);
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        // Texts are collected only from views that are shown.
        collectTexts(decor, texts);
        System.out.println("Screen " + screen.getClass().getName() + " saved to " + file.getAbsolutePath());
        System.out.println("Visible texts:\n  " + String.join("\n  ", texts));
    }

    @Test
    public void homePageOpenedWithTheSplashRevealPointRevealsItsContent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The reveal centre (180, 320) is numerically half of the configured 360 by 640 screen
        // qualifiers.
        Intent intent = new Intent(app, HomePageActivity.class)
                .putExtra("HomePageActivity_extra_circular_reveal_x", 180)
                .putExtra("HomePageActivity_extra_circular_reveal_y", 320);
        Activity home = start(intent);
        View revealed = home.findViewById(com.fenlario.hotels.R.id.home_page_animation_container);
        // The container is still hidden right after start, before the reveal has played.
        assertEquals(View.INVISIBLE, revealed.getVisibility());
        // The loop runs up to 40 frames of 100 ms each, so the reveal must finish within 4 s of
        // looper time.
        for (int i = 0; i < 40 && revealed.getVisibility() != View.VISIBLE; i++) {
            frame(home);
        }
        assertEquals(View.VISIBLE, revealed.getVisibility());
        assertNotNull(waitForCards(home));
    }

    /** The app, counting the returns from the background that send the marketing parameters. */
    public static class MarketingCountingApp extends FenlarioApp {
        /**
         * This counter is raised each time the app would send the parameters, instead of sending
         * them.
         */
        int returnsFromBackground;

        @Override
        protected void sendOrganicIdMarketingParametersToUsher() {
            returnsFromBackground++;
        }
    }

    @Test
    @Config(application = MarketingCountingApp.class)
    public void movingToAnotherScreenIsNoReturnFromTheBackground() {
        MarketingCountingApp app = (MarketingCountingApp) RuntimeEnvironment.getApplication();
        // The current environment is static and would outlive this test. It is saved here and put
        // back in the finally block.
        EnvironmentEnum environment = Configuration.currentEnvironment.environmentEnum;
        Configuration.setCurrentEnvironment(EnvironmentEnum.QA);
        try {
            ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
            // The baseline is taken after the first activity is set up, so anything counted during
            // its start does not matter.
            int returns = app.returnsFromBackground;
            // The steps follow a real screen switch: the first pauses, the second is created and
            // resumed, and only then does the first stop. At no moment are all activities stopped.
            first.pause();
            ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
            first.stop();
            assertEquals(returns, app.returnsFromBackground);
            // the app sent to the background and brought back
            second.pause().stop().start().resume();
            assertEquals(returns + 1, app.returnsFromBackground);
        } finally {
            Configuration.setCurrentEnvironment(environment);
        }
    }

    /**
     * As the device does: FenlarioApp binds the launch service while it starts, and the host
     * creates the service and connects it.
     */
    private void connectLaunchService(Application app) {
        // The same intent builds the service and is passed to onBind.
        Intent bind = new Intent(app, HwLaunchService.class);
        launchService = Robolectric.buildService(HwLaunchService.class, bind).create().get();
        IBinder binder = launchService.onBind(bind);
        // Every connection the app bound gets the same binder, named for HwLaunchService.
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            connection.onServiceConnected(new ComponentName(app, HwLaunchService.class), binder);
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component, or getComponent() returns null and this throws. Launch
        // intents name one, and waitForNextStartedOrFinished only returns intents that do.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through creation to resumed and visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Lets the main looper and the app's background work run until the screen starts another
     * (returned) or finishes (null).
     */
    private static ShadowActivity.IntentForResult waitForNextStartedOrFinished(Activity screen)
            throws InterruptedException {
        // The variable i counts polls. Each poll runs one frame, which is 100 ms of looper time
        // plus a short real sleep.
        for (long i = 0, end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; i++) {
            // Reading the next started intent consumes it. Intents without a component, which are
            // implicit, are skipped and lost.
            ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                return next;
            }
            // This check comes after the started intent, so a screen that starts another and then
            // finishes reports the start.
            if (screen.isFinishing()) {
                return null;
            }
            // A first launch shows the onboarding, which the user pages through, then the sign-in
            // offer, which the user skips: a finger on the label where it shows.
            View label = screen.findViewById(screen instanceof HWOnBoardingActivity
                    ? com.fenlario.hotels.R.id.text_hw_onboarding_next : com.fenlario.hotels.R.id.skipLink);
            // A touch is sent only every tenth poll, about once per second of looper time, so each
            // page or transition can settle between touches.
            if (label != null && label.isShown() && i % 10 == 9) {
                AccountTestSupport.touch(label);
            }
            frame(screen);
        }
        // This is reached when 20 s pass with no new screen started and no finish.
        throw new AssertionError(screen.getClass().getName() + " started no screen");
    }

    private static RecyclerView waitForCards(Activity screen) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; ) {
            // The decor view is searched again on each poll, because the list may be added to it
            // later.
            RecyclerView list = findCardList(screen.getWindow().getDecorView());
            if (list != null && list.getChildCount() > 0) {
                return list;
            }
            frame(screen);
        }
        throw new AssertionError("the home page shows no cards");
    }

    /** One frame as the display shows it: 100 ms pass and the screen is drawn (view animations run). */
    private static void frame(Activity screen) throws InterruptedException {
        // This moves the paused main looper's clock on by 100 ms and runs the tasks that fall due,
        // including animation steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        draw(screen);
        // The real sleep gives the app's background threads time to deliver their work.
        Thread.sleep(20);
    }

    private static Bitmap draw(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        // Before layout the decor view can measure 0, and createBitmap rejects a width or height
        // of zero, hence the floor of 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        // In NATIVE graphics mode this performs real drawing, which the saved PNG captures.
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static RecyclerView findCardList(View view) {
        // The search is depth-first. A hidden RecyclerView is not returned, but since it is a
        // ViewGroup its children are still searched.
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findCardList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not shown, whether hidden itself or through an ancestor, is skipped
        // together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines are replaced with spaces so each text prints as one indented line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void idle() {
        // This runs every task already due without moving the looper clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

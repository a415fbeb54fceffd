/*
 * Drives the force-update dialog through the app's remote-variables path. setUp starts the server
 * on port 18089 and builds the DI subcomponent. It then opens HelpAndFeedbackActivity as the
 * screen in front and captures the app's variables callback by registering with LeanPlumCache.
 * Each test sets one version threshold in the static LeanPlumVariables, and variablesArrive
 * replays the change and looks the dialog up by its tag. tearDown resets the static switch and
 * thresholds, because they outlive the test instance.
 */
package com.fenlario.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.cache.LeanPlumCache;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.leanplum.api.IHwLeanplumFileConfigurationCallback;
import com.fenlario.common.leanplum.api.IHwLeanplumServiceCallback;
import com.fenlario.common.util.SharedPrefsUtils;
import com.fenlario.help.activity.HelpAndFeedbackActivity;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.hotels.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

import apiserver.ApiServer;

/**
 * Force update: when the remote variables arrive with a threshold above the installed
 * version (1316020), the screen in front shows the update dialog; a soft update can be put off
 * for its threshold, a hard one only leads to the store.
 */
@RunWith(RobolectricTestRunner.class)
public class ForceUpdateDialogTest {

    private ApiServer server;
    private ActivitySubcomponent graph;
    /**
     * The dialog attaches to this screen, so every lookup goes through its fragment manager.
     */
    private HelpAndFeedbackActivity front;
    /** The app's own remote-variables callback, as the launch service receives it. */
    private IHwLeanplumFileConfigurationCallback appCallback;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(18089);
        graph = ((FenlarioApp) RuntimeEnvironment.getApplication()).getAppComponent().getAppSubcomponentBuilder().build();
        // A plain activity, needed only as the context from which the helper builds the help
        // screen's intent.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        front = Robolectric.buildActivity(HelpAndFeedbackActivity.class,
                graph.appHwActivityHelper().getHelpAndFeedbackActivityIntent(home)).setup().get();
        // The assertion right after registering requires onLeanplumVarChanged to have handed over
        // the app's callback by the time regLeanplumCallback returns.
        LeanPlumCache.regLeanplumCallback(new IHwLeanplumServiceCallback() {
            @Override
            public void onLeanplumVarChanged(int id, IHwLeanplumFileConfigurationCallback callback) {
                appCallback = callback;
            }

            @Override
            public void onLeanplumHomeConfigFileReceived(InputStream in, IHwLeanplumFileConfigurationCallback callback) {
            }

            @Override
            public void onLeanplumOnboardingConfigFileReceived(InputStream in, IHwLeanplumFileConfigurationCallback callback) {
            }
        });
        // Fails in setup, because variablesArrive would otherwise pass a null callback.
        assertNotNull(appCallback);
        // The switch is on for every test; each test then sets only the soft or the hard
        // threshold.
        LeanPlumVariables.FORCE_UPDATE_ON = true;
    }

    @After
    public void tearDown() {
        LeanPlumVariables.FORCE_UPDATE_ON = false;
        // Both thresholds go back to -1 along with the switch, since static values would carry
        // into the next test.
        LeanPlumVariables.FORCE_UPDATE_SOFT_VERSION_THRESHOLD = -1;
        LeanPlumVariables.FORCE_UPDATE_HARD_VERSION_THRESHOLD = -1;
        server.stop();
    }

    private ForceUpdateDialogFragment variablesArrive() {
        // The main looper is run until idle so the dialog fragment is committed before the lookup;
        // the lookup answers null when no dialog was shown.
        graph.getHwLeanplum().rawLeanPlumVariablesChanged(appCallback);
        shadowOf(Looper.getMainLooper()).idle();
        return (ForceUpdateDialogFragment) front.getSupportFragmentManager().findFragmentByTag(ForceUpdateDialogFragment.TAG);
    }

    /** Each line of the dialog's message lies within its text's height, and the text within the dialog. */
    private static void assertShowsTheWholeMessage(ForceUpdateDialogFragment dialog) {
        TextView body = dialog.getView().findViewById(R.id.force_update_body);
        Layout lines = body.getLayout();
        View window = dialog.getDialog().getWindow().getDecorView();
        // Three checks at once: the message wraps onto more than one line, the laid-out text fits
        // inside the view minus its top and bottom padding, and the view's bottom in window
        // coordinates lies within the dialog's decor view; for example, text 300 px high with 16
        // px of padding on each side needs a view at least 332 px tall.
        assertTrue(lines.getLineCount() > 1
                && lines.getHeight() <= body.getHeight() - body.getTotalPaddingTop() - body.getTotalPaddingBottom()
                && AccountTestSupport.windowY(body) + body.getHeight() <= window.getHeight());
    }

    @Test
    public void softUpdatePutOffHoldsUntilTheThresholdRises() {
        // 1400000 is above the installed version, so a soft update is due.
        LeanPlumVariables.FORCE_UPDATE_SOFT_VERSION_THRESHOLD = 1400000;
        ForceUpdateDialogFragment dialog = variablesArrive();
        assertNotNull(dialog);
        // A soft update's dialog can be cancelled, unlike the hard one's.
        assertTrue(dialog.isCancelable());
        assertShowsTheWholeMessage(dialog);
        dialog.getView().findViewById(R.id.do_it_later_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the looper has run, the put-off tap has removed the fragment.
        assertNull(front.getSupportFragmentManager().findFragmentByTag(ForceUpdateDialogFragment.TAG));
        // The put-off threshold is kept under lastSoftUpdateVersionThresholdKey; the 0 is only the
        // default for a missing key.
        assertEquals(1400000, SharedPrefsUtils.getHwSharedPreferences(front, Context.MODE_PRIVATE)
                .getInt("lastSoftUpdateVersionThresholdKey", 0));

        // The same 1400000 as the stored value brings no dialog, while 1500000 is higher than it
        // and brings the dialog back.
        assertNull("put off for this threshold", variablesArrive());
        LeanPlumVariables.FORCE_UPDATE_SOFT_VERSION_THRESHOLD = 1500000;
        assertNotNull("asked again for a higher one", variablesArrive());
    }

    @Test
    public void hardUpdateCannotBePutOffAndOpensTheStore() {
        // Only the hard threshold is set, again above the installed version.
        LeanPlumVariables.FORCE_UPDATE_HARD_VERSION_THRESHOLD = 1400000;
        ForceUpdateDialogFragment dialog = variablesArrive();
        assertFalse(dialog.isCancelable());
        assertShowsTheWholeMessage(dialog);
        // The hard dialog leaves no way to put the update off.
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.do_it_later_text).getVisibility());
        dialog.getView().findViewById(R.id.force_update_action_button).performClick();
        Intent store = shadowOf(front).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent views the market details page for the app's package id.
        assertEquals("market://details?id=com.fenlario.hotels", store.getDataString());
    }
}

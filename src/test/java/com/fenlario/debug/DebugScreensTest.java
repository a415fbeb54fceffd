/*
 * Drives the debug screens through Robolectric. Each test starts an ApiServer on port 18089,
 * builds an ActivitySubcomponent from the app component and opens HelpAndFeedbackActivity, whose
 * options menu leads to the debug tools. The tests then click menu items or build the target
 * activity directly, and they pump the main looper so posted work and dialogs run. They assert on
 * the views and on the state the screens persist: the environment preference, the forced error in
 * device info and the static remote-variable flag. Tests that wait on the server poll with real
 * sleeps under a 20-second deadline.
 */
package com.fenlario.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.common.Configuration;
import com.fenlario.common.EnvironmentEnum;
import com.fenlario.common.currency.activity.HwCurrencyActivity;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.leanplum.LeanPlumVariablesActivity;
import com.fenlario.common.util.SharedPrefsUtils;
import com.fenlario.debug.activity.DesignSandboxActivity;
import com.fenlario.debug.activity.DirectLaunchActivity;
import com.fenlario.debug.viewmodel.DealsViewModel;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

/**
 * The debug screens, from the options menu every screen has outside production: direct
 * launch lists the screens and opens each, the remote variables can be set and are kept, the
 * design sandbox lists the deals of its sample place from the GraphQL stand-in, the environment
 * dialog switches the environment and keeps it, and the forced-error dialog keeps its choice.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest {

    private ApiServer server;
    private HelpAndFeedbackActivity front;
    /**
     * This graph is used both to build activity intents and to read back state the screens write,
     * through the leanplum handler and device info.
     */
    private ActivitySubcomponent graph;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(18089);
        graph = ((FenlarioApp) RuntimeEnvironment.getApplication()).getAppComponent().getAppSubcomponentBuilder().build();
        // This bare activity serves only as the Context the helper needs to build the intent.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        front = Robolectric.buildActivity(HelpAndFeedbackActivity.class,
                graph.appHwActivityHelper().getHelpAndFeedbackActivityIntent(home)).setup().get();
    }

    @After
    public void tearDown() {
        // This static flag is left true by remoteVariableSetOnTheVariablesScreenIsKept, and
        // resetting it here keeps that value out of later tests in the same class loader.
        LeanPlumVariables.ENABLE_PUSH_NOTIFICATION_SETTINGS = false;
        server.stop();
    }

    /**
     * Searches depth-first from view, checking each view before its children, and returns the
     * first instance of type. With text null any instance matches; otherwise the view is cast to
     * TextView and its text must equal text exactly, so text is only passed for TextView subtypes.
     * Returns null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((android.widget.TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the direct-launch button labelled entry and returns the intent and request code it
     * started for result, or null if the click started nothing.
     */
    private ShadowActivity.IntentForResult launch(DirectLaunchActivity directLaunch, String entry) {
        find(directLaunch.getWindow().getDecorView(), Button.class, entry).performClick();
        return shadowOf(directLaunch).getNextStartedActivityForResult();
    }

    @Test
    public void directLaunchOpensTheListedScreensAndTheSandboxShowsDeals() throws Exception {
        // clickMenuItem returns true only when the activity handled the item, so this also shows
        // that the entry is in the menu.
        assertTrue(shadowOf(front).clickMenuItem(R.id.action_direct_launch));
        Intent started = shadowOf(front).getNextStartedActivity();
        DirectLaunchActivity directLaunch = Robolectric.buildActivity(DirectLaunchActivity.class, started).setup().get();

        ShadowActivity.IntentForResult currency = launch(directLaunch, "Hotel Currency");
        assertEquals(HwCurrencyActivity.class.getName(), currency.intent.getComponent().getClassName());
        // Direct launch starts the currency screen for result with request code 9007.
        assertEquals(9007, currency.requestCode);
        ShadowActivity.IntentForResult cars = launch(directLaunch, "Cars Results");
        assertNotNull("the screen gets its sample search", cars.intent.getExtras().get("carSearchModel"));

        ShadowActivity.IntentForResult sandbox = launch(directLaunch, "Design Sandbox");
        DesignSandboxActivity deals = Robolectric.buildActivity(DesignSandboxActivity.class, sandbox.intent).setup().get();
        RecyclerView list = deals.findViewById(R.id.deals_recycler_view);
        // Deals arrive asynchronously from the server. Each pass sleeps 50 ms of real time for the
        // response thread, then idles the main looper to run the delivered callbacks. The loop
        // stops as soon as the adapter has items or after 20 seconds.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && list.getAdapter().getItemCount() == 0; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("the sample place's two hotels", 2, list.getAdapter().getItemCount());
        // the sandbox then asks without a place, which the server refuses
        LiveData<DataLayerError> refused = new ViewModelProvider(deals).get(DealsViewModel.class).getLiveHotelDealError();
        // This uses the same polling pattern, now waiting for the view model's error LiveData to
        // receive a value.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && refused.getValue() == null; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("location is required", refused.getValue().getErrorMessage());
    }

    @Test
    public void remoteVariableSetOnTheVariablesScreenIsKept() {
        LeanPlumVariablesActivity variables = Robolectric.buildActivity(LeanPlumVariablesActivity.class,
                new Intent(front, LeanPlumVariablesActivity.class)).setup().get();
        find(variables.getWindow().getDecorView(), EditText.class, null).setText("ENABLE_PUSH_NOTIFICATION_SETTINGS");
        shadowOf(Looper.getMainLooper()).idle();
        // After the name is typed and the looper idled, the first RadioGroup in the tree belongs
        // to that variable, as its content description shows.
        RadioGroup choice = find(variables.getWindow().getDecorView(), RadioGroup.class, null);
        assertEquals("ENABLE_PUSH_NOTIFICATION_SETTINGS", choice.getContentDescription());
        ((RadioButton) choice.getChildAt(0)).setChecked(true);
        // Checking the first radio button is enough to set the static flag; nothing else runs
        // before this assertion.
        assertTrue(LeanPlumVariables.ENABLE_PUSH_NOTIFICATION_SETTINGS);

        // the next start applies the kept value
        LeanPlumVariables.ENABLE_PUSH_NOTIFICATION_SETTINGS = false;
        // Invoking the change callback with null applies the stored choice again, which turns the
        // flag back on after it was cleared above.
        graph.getHwLeanplum().rawLeanPlumVariablesChanged(null);
        assertTrue(LeanPlumVariables.ENABLE_PUSH_NOTIFICATION_SETTINGS);
    }

    @Test
    public void environmentDialogSwitchesTheEnvironmentAndKeepsIt() {
        // The run starts in SPOOFER, which the dialog shows as the checked row at position 2.
        assertEquals(EnvironmentEnum.SPOOFER, Configuration.currentEnvironment.environmentEnum);
        assertTrue(shadowOf(front).clickMenuItem(R.id.action_environment));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView environments = dialog.findViewById(R.id.environmentListView);
        assertTrue(environments.isItemChecked(2));
        // performItemClick takes the row view, its position and an id. Clicking row 1 selects
        // PREPROD, closes the dialog and stores the name under fenlarioEnvironmentDebug in the
        // app's private shared preferences.
        environments.performItemClick(environments.getAdapter().getView(1, null, environments), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(EnvironmentEnum.PREPROD, Configuration.currentEnvironment.environmentEnum);
        assertEquals("PREPROD", SharedPrefsUtils.getHwSharedPreferences(front, Context.MODE_PRIVATE)
                .getString("fenlarioEnvironmentDebug", null));
    }

    @Test
    public void forcedHttpErrorChosenInItsDialogIsKeptForTheChosenPath() {
        assertTrue(shadowOf(front).clickMenuItem(R.id.action_force_http_error));
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.Spinner path = dialog.findViewById(R.id.force_api_path_spinner);
        // Spinner positions are looked up by label through the ArrayAdapter, so the test does not
        // depend on where booking or the 503 entry sit in the list.
        path.setSelection(((android.widget.ArrayAdapter<String>) path.getAdapter()).getPosition("booking"));
        android.widget.Spinner status = dialog.findViewById(R.id.force_api_error_spinner);
        status.setSelection(((android.widget.ArrayAdapter<String>) status.getAdapter()).getPosition("503 - Service unavailable"));
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("booking", graph.getDeviceInfo().getForcedErrorApiPath());
        // The stored code is the chosen label prefixed with HTTP:, while the path is stored as
        // chosen.
        assertEquals("HTTP:503 - Service unavailable", graph.getDeviceInfo().getForcedErrorCode());
    }
}

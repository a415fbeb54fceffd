/*
 * Shows the help and feedback screen inside the navigation drawer layout and wires each row to an
 * option action from the base class. Each action receives the Omniture page state and an action
 * suffix. Live messaging through mHwEvdeDexHelper is gated by
 * LeanPlumVariables.ENABLE_LIVE_PERSON_MESSAGING, which decides both whether the helper is
 * initialised and whether the Message Us row appears. Incoming intents pass through handlePush in
 * both onCreate and onNewIntent. handlePush refreshes mFromPage, which the Feedback row reads, and
 * may open a conversation when the intent carries the EvdeDex notification flag.
 */
package com.fenlario.help.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.evdedex.integration.api.IHwEvdeDexHelper;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.help.di.component.DaggerHelpAndFeedbackActivityComponent;

import javax.inject.Inject;

public class HelpAndFeedbackActivity extends HwFragmentActivity {
    /**
     * Holds the "page_name" extra of the latest intent. It is null when that extra is absent.
     */
    String mFromPage;

    @Inject
    IHwEvdeDexHelper mHwEvdeDexHelper;

    /**
     * mHwEvdeDexHelper stays null until this inject(this) runs.
     */
    @Override
    public void createComponent() {
        DaggerHelpAndFeedbackActivityComponent.builder()
                .appSubcomponent(getActivitySubcomponent())
                .activity(this)
                .build()
                .inject(this);
    }

    /**
     * Sets the page state, sends a page track, then clears the variables so they do not carry into
     * the next tracking call.
     */
    @Override
    public void omnitureOnScreenRender() {
        mTrackingHelper.setAppState(this, getOmnitureAppState());
        mTrackingHelper.track(this);
        mTrackingHelper.clearVars(this);
    }

    @Override
    public void onBackPressed() {
        // Puts the page state with ":androidnav:back" appended into eVar 12. For example, a state
        // of "help" gives "help:androidnav:back". It is tracked before super.onBackPressed runs.
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":androidnav:back");
        mTrackingHelper.track(this);
        super.onBackPressed();
    }

    /**
     * Toggles the navigation drawer instead of leaving the screen, and reports the click as
     * handled by returning true.
     */
    @Override
    public boolean onFenlarioBackClicked() {
        toggleNavDrawer(null);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Applies the page state again on every resume without sending a track call, so later link
        // tracking starts from this screen's state.
        mTrackingHelper.setAppState(this, getOmnitureAppState());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nav_drawer_layout);

        final FrameLayout _main_content_container = (FrameLayout) findViewById(R.id.main_content_container);
        getLayoutInflater().inflate(R.layout.help_and_feedback_activity, _main_content_container);
        setupNavDrawer(8);

        omnitureOnScreenRender();
        setupActionBar();

        // The helper is initialised only when the flag is on.
        if(LeanPlumVariables.ENABLE_LIVE_PERSON_MESSAGING) {
            mHwEvdeDexHelper.initEvdeDex(this, getPackageName());
        }

        // Sets mFromPage and may open a EvdeDex conversation, so it runs after the EvdeDex
        // init above.
        handlePush(getIntent());

        // On PackageManager.NameNotFoundException the stack trace is printed and versionName stays
        // null, so the version row below is left as the layout defines it.
        PackageInfo pInfo = null;
        String versionName = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if(versionName != null) {
            final TextView _help_and_feedback_app_version = (TextView) findViewById(R.id.help_and_feedback_app_version);
            _help_and_feedback_app_version.setVisibility(View.VISIBLE);
            // The version is appended directly to the resource string with no separator added. For
            // example, "5.2" is placed right after the label text.
            _help_and_feedback_app_version.setText(getString(R.string.help_and_feedback_app_version_text) + versionName);
        }

        final TextView _help_and_feedback_contact_us = (TextView) findViewById(R.id.help_and_feedback_contact_us);
        // Contact Us passes two suffixes to the base action: one for the action and one for its
        // confirmation.
        _help_and_feedback_contact_us.setOnClickListener(view -> onOptionMenuContactUsAction(getOmnitureAppState(), ":options:contact-fenlario", ":options:contact-fenlario-confirm"));

        // Hide Contact Us when no mobile country code is available.
        if (LocaleUtils.getMcc() == 0)
            _help_and_feedback_contact_us.setVisibility(View.GONE);

        final TextView _help_and_feedback_message_us = (TextView) findViewById(R.id.help_and_feedback_message_us);
        final TextView _help_and_feedback_message_us_description = (TextView) findViewById(R.id.help_and_feedback_message_us_description);
        // Message Us and its description are only made visible when the EvdeDex flag is on.
        if(LeanPlumVariables.ENABLE_LIVE_PERSON_MESSAGING) {
            _help_and_feedback_message_us_description.setVisibility(View.VISIBLE);
            _help_and_feedback_message_us.setVisibility(View.VISIBLE);
            _help_and_feedback_message_us.setOnClickListener(view -> onOptionMenuMessageUsAction(getOmnitureAppState(), ":evdedex:chat-with-us"));
        }
        final TextView _help_and_feedback_feedback = (TextView) findViewById(R.id.help_and_feedback_feedback);
        // mFromPage is read when the row is clicked, not when the listener is created, so a later
        // onNewIntent changes the value that is sent.
        _help_and_feedback_feedback.setOnClickListener(view -> onOptionMenuFeedbackAction(getOmnitureAppState(), ":options:feedback", mFromPage));

        final TextView _help_and_feedback_help_center = (TextView) findViewById(R.id.help_and_feedback_help_center);
        _help_and_feedback_help_center.setOnClickListener(view -> onOptionMenuHelpCenterAction(getOmnitureAppState(), ":options:help-center"));

        TextView mLearnMoreTextView = (TextView) findViewById(R.id.learn_more_link);
        mLearnMoreTextView.setOnClickListener(view -> onOptionMenuLearnMoreAction(getOmnitureAppState(), ":options:learn-more"));

        final TextView _help_and_feedback_legal = (TextView) findViewById(R.id.help_and_feedback_legal);
        _help_and_feedback_legal.setOnClickListener(view -> onOptionMenuLegalAction(getOmnitureAppState(), ":options:legal-tos"));

        final TextView _help_and_feedback_privacy = (TextView) findViewById(R.id.help_and_feedback_privacy);
        _help_and_feedback_privacy.setOnClickListener(view -> onOptionMenuPrivacyAction(getOmnitureAppState(), ":options:legal-privacy"));

        final TextView _help_and_feedback_ccpa = (TextView) findViewById(R.id.ccpa_dns);
        _help_and_feedback_ccpa.setOnClickListener(view -> onOptionCCPA_DNS_Action(getOmnitureAppState(), ":menu:do-not-sell-personal-information"));

        // Six rows get the ripple background. Message Us and Learn More are not given one here.
        _help_and_feedback_contact_us.setBackground(ContextCompat.getDrawable(this, R.drawable.view_ripple_background));
        _help_and_feedback_feedback.setBackground(ContextCompat.getDrawable(this, R.drawable.view_ripple_background));
        _help_and_feedback_help_center.setBackground(ContextCompat.getDrawable(this, R.drawable.view_ripple_background));
        _help_and_feedback_legal.setBackground(ContextCompat.getDrawable(this, R.drawable.view_ripple_background));
        _help_and_feedback_privacy.setBackground(ContextCompat.getDrawable(this, R.drawable.view_ripple_background));
        _help_and_feedback_ccpa.setBackground(ContextCompat.getDrawable(this, R.drawable.view_ripple_background));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handlePush(intent);
    }

    /**
     * Sends a link track whose eVar 12 is the page name plus the action, clears the variables, and
     * then opens a conversation using the profile's first name, last name and primary phone
     * number.
     */
    protected void onOptionMenuMessageUsAction(String omniturePageName, String omnitureMessageUsAction) {
        mTrackingHelper.setAppState(this, omniturePageName);
        mTrackingHelper.setEvar(this, 12, omniturePageName + omnitureMessageUsAction);
        mTrackingHelper.trackLink(this);
        mTrackingHelper.clearVars(this);

        mHwEvdeDexHelper.showConversation(this, mCustomerProfile.getFirstName(), mCustomerProfile.getLastName(), mCustomerProfile.getPrimaryPhoneNumber());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean _selection_consumed = false;

        // The home button toggles the drawer. Every other item goes to the base class together
        // with the current page state, and the base class's result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                toggleNavDrawer(null);
                _selection_consumed = true;
                break;
            default:
                _selection_consumed = super.customOnOptionsItemSelected(item, getOmnitureAppState());
                break;
        } // switch

        return _selection_consumed;
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();

        // The toolbar is looked up by this class's simple name. When no toolbar is found, the
        // title and the hamburger icon are not set.
        IToolbar _action_bar = this.getFixedToolbar(this.getClass().getSimpleName());

        if (_action_bar != null) {
            _action_bar.setToolbarTitle(getString(R.string.help_and_feedback_text));
            _action_bar.displayHomeAsUp(getSupportActionBar(), R.drawable.hamburger_gray);
        }
    }

    @Override
    public int getFinishOldPageInAnim() {
        // Enter animation used for the previous page when this one finishes.
        return R.anim.activity_explode_in;
    }

    @Override
    public int getFinishThisPageOutAnim() {
        // Exit animation used for this page when it finishes.
        return R.anim.explode_out;
    }

    /**
     * Cancels only the notification with the EvdeDex push id. Other notifications are left
     * alone.
     */
    private void clearPushNotifications() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(IHwEvdeDexHelper.Companion.getPUSH_NOTIFICATION_ID());
    }

    /**
     * mFromPage is overwritten on every call, even when the new intent lacks "page_name". The
     * notification flag defaults to false, so intents without it only update mFromPage. When the
     * flag is set, the EvdeDex notification is cancelled before the conversation opens.
     */
    private void handlePush(Intent intent) {
        mFromPage = intent.getStringExtra("page_name");
        if(intent.getBooleanExtra(IHwEvdeDexHelper.Companion.getNOTIFICATION_EXTRA(), false)) {
            clearPushNotifications();
            mHwEvdeDexHelper.showConversation(this, mCustomerProfile.getFirstName(), mCustomerProfile.getLastName(), mCustomerProfile.getPrimaryPhoneNumber());
        }
    }
}

/*
 * Shows a promotional dialog only when a remote flag is on, the locale's country is US or Canada,
 * and no show was recorded in the last 24 hours. initializeMarketingCampaignDialogFragment checks
 * those gates and posts showMarketingCampaignDialogFragment after a delay. That method adds the
 * fragment under TAG unless one already exists, then stores the show time that the guard reads
 * later. On attach the fragment is injected and casts its host to the delegate. Back, the action
 * button and the close button each send a tracking event and dismiss the dialog; the buttons then
 * notify the delegate.
 */
package com.fenlario.common.campaign.fragment;

import dagger.android.support.AndroidSupportInjection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.SharedPrefsUtils;
import com.fenlario.hotels.common.util.HwViewUtils;

import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public final class MarketingCampaignDialogFragment extends DialogFragment {

    /**
     * Host callbacks. onAttach requires the context to implement this, and each button calls it
     * after dismissing.
     */
    public interface MarketingCampaignDialogDelegate {
        void onActionButtonClicked();
        void onCloseButtonClicked();
    }

    public static final String TAG = "MarketingCampaignDialogFragment";

    /**
     * Preference key holding the time in epoch milliseconds when the dialog was last shown.
     */
    private static final String MARKETING_CAMPAIGN_DIALOG_FRAGMENT_SHOWN_TIME = "marketing_campaign_dialog_fragment_shown_time";

    private static final String CANADA = "ca";
    private static final String US = "us";
    /**
     * Length of the window after a show during which the dialog is suppressed.
     */
    private static final int REFER_FRIEND_GUARD_HOURS = 24;  // hours

    /**
     * Argument key under which newInstance stores the car-confirmation flag that onCreate reads.
     */
    public static String IS_CAR_CONFIRM = "isCarConfirm";
    public static String IS_THANK_YOU = "isThankYou";

    private MarketingCampaignDialogDelegate mMarketingCampaignDialogDelegate;

    /**
     * Chooses "car.share.refer-friend" over "share.refer-friend" as the prefix of every tracking
     * name.
     */
    private boolean mCarConfirm = false;

    @Inject
    IHwOmnitureHelper mTrackingHelper;

    /**
     * Returns true while inside the guard window after the stored time, which
     * updateMarketingCampaignDialogFragmentShownPreference writes at show time. A missing value
     * reads as 0 and never blocks.
     */
    private static boolean getMarketingCampaignDialogFragmentShownPreference(HwFragmentActivity activity) {

        long lastDismissTime = SharedPrefsUtils.getHwSharedPreferences(activity, 0).getLong(MARKETING_CAMPAIGN_DIALOG_FRAGMENT_SHOWN_TIME, 0);
        if (lastDismissTime > 0) {
            Date date = new Date();
            // The window is 1000*60*60*24 = 86,400,000 ms, which fits in int before it is widened
            // by the long addition. A show at T blocks until T + 86,400,000.
            return date.getTime() < (1000 * 60 * 60 * REFER_FRIEND_GUARD_HOURS) + lastDismissTime;
        } else {
            return false;
        }
    }

    /**
     * Entry point for a host. It checks the remote flag, the country and the guard, then schedules
     * the show, so any of the three can stop the dialog.
     */
    public static void initializeMarketingCampaignDialogFragment(final IHwBaseActivityHelper activityHelper, final HwFragmentActivity activity) {

        if (LeanPlumVariables.MARKETING_CAMPAIGN_SHOW) {
            // Show only in US and Canada.
            String currentCountry = Locale.getDefault().getCountry();
            // The country code is lower-cased first, so "US" and "CA" match the constants.
            if (currentCountry.toLowerCase(Locale.getDefault()).equals(US) || currentCountry.toLowerCase(Locale.getDefault()).equals(CANADA)) {

                // Don't show marketing campaign fragment if already shown within the guard period.
                if (!getMarketingCampaignDialogFragmentShownPreference(activity)) {

                    // The no-argument Handler binds to the calling thread's Looper, so this must
                    // run on a looper thread. The delay is in milliseconds, and the guard is not
                    // rechecked when the post fires.
                    new Handler().postDelayed(() -> showMarketingCampaignDialogFragment(activityHelper, activity), LeanPlumVariables.MARKETING_CAMPAIGN_DELAY);
                }
            }
        }
    }

    /**
     * Builds the fragment with the confirmation flag in its arguments, which onCreate requires.
     */
    public static MarketingCampaignDialogFragment newInstance(boolean isConfirm) {
        MarketingCampaignDialogFragment fragment = new MarketingCampaignDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_CAR_CONFIRM, isConfirm);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so mTrackingHelper is set before any later
        // callback uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        try {
            mMarketingCampaignDialogDelegate = (MarketingCampaignDialogDelegate) context;
        } catch (ClassCastException e) {
            // Rethrown with the context's description, so a host that lacks the interface fails at
            // attach time.
            throw new ClassCastException(context.toString()
                    + " must implement MarketingCampaignDialogFragment.MarketingCampaignDialogDelegate");
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        // Back-press cancel is tracked with the ":androidnav:back" suffix before the dialog is
        // dismissed.
        mTrackingHelper.setEvar(MarketingCampaignDialogFragment.this.getActivity(), 12, (mCarConfirm ? "car.share.refer-friend" : "share.refer-friend") + ":androidnav:back");
        mTrackingHelper.trackLink(MarketingCampaignDialogFragment.this.getActivity());
        mTrackingHelper.clearVars(MarketingCampaignDialogFragment.this.getActivity());

        super.onCancel(dialog);
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get extras
        mCarConfirm = getArguments().getBoolean(IS_CAR_CONFIRM);
        // Setup custom theme for the dialog
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogTheme);
        // Fall back to string resources when the Leanplum values are empty
        if (LeanPlumVariables.MARKETING_CAMPAIGN_HEADING.isEmpty()) {
            LeanPlumVariables.MARKETING_CAMPAIGN_HEADING = getString(R.string.marketing_campaign_heading_text);
            LeanPlumVariables.MARKETING_CAMPAIGN_BODY = getString(R.string.marketing_campaign_body_text);
            LeanPlumVariables.MARKETING_CAMPAIGN_ADDITIONAL_NOTES = getString(R.string.marketing_campaign_additional_notes_text);
            LeanPlumVariables.MARKETING_CAMPAIGN_ACTION_BUTTON = getString(R.string.marketing_campaign_action_button_text);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.marketing_campaign_fragment, container);

        TextView marketingCampaignHeadingTextView = (TextView) view.findViewById(R.id.marketing_campaign_heading);
        TextView marketingCampaignBodyTextView = (TextView) view.findViewById(R.id.marketing_campaign_body);
        TextView marketingCampaignAdditionalNotesTextView = (TextView) view.findViewById(R.id.marketing_campaign_additional_notes);
        TextView marketingCampaignActionButtonTextView = (TextView) view.findViewById(R.id.marketing_campaign_action_button);
        ImageView marketingCampaignGraphicImageView = (ImageView) view.findViewById(R.id.marketing_campaign_graphic);

        // Each remote or fallback text is parsed as HTML before display.
        marketingCampaignHeadingTextView.setText(HwViewUtils.fromHtmlCompat(LeanPlumVariables.MARKETING_CAMPAIGN_HEADING));
        marketingCampaignBodyTextView.setText(HwViewUtils.fromHtmlCompat(LeanPlumVariables.MARKETING_CAMPAIGN_BODY));
        marketingCampaignAdditionalNotesTextView.setText(HwViewUtils.fromHtmlCompat(LeanPlumVariables.MARKETING_CAMPAIGN_ADDITIONAL_NOTES));
        marketingCampaignActionButtonTextView.setText(HwViewUtils.fromHtmlCompat(LeanPlumVariables.MARKETING_CAMPAIGN_ACTION_BUTTON));

        // Calculate dialog size depending on current device display size
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is an integer resource in dp converted to pixels; 300 at density 2.0 gives 600 px.
        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getResources().getInteger(R.integer.marketing_campaign_dialog_width), getResources()
                .getDisplayMetrics());
        // Height wraps the content and the window is centred, so only the width is fixed.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);

        // Click handlers are attached after the texts are set, using the same inflated view.
        setUpViews(view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so the screen view is tracked again each time the dialog is
        // restarted.
        omnitureOnScreenRender();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Intentionally empty: no instance state is saved.
    }

    private void setUpViews(View view) {

        // The action button is tracked with ":layer:share" and dismisses the dialog before it
        // notifies the delegate.
        view.findViewById(R.id.marketing_campaign_action_button).setOnClickListener((v) -> {
            mTrackingHelper.setEvar(MarketingCampaignDialogFragment.this.getActivity(), 12, (mCarConfirm ? "car.share.refer-friend" : "share.refer-friend") + ":layer:share");
            mTrackingHelper.trackLink(MarketingCampaignDialogFragment.this.getActivity());
            mTrackingHelper.clearVars(MarketingCampaignDialogFragment.this.getActivity());
            dismissAllowingStateLoss();
            mMarketingCampaignDialogDelegate.onActionButtonClicked();
        });

        ((ImageView) view.findViewById(R.id.marketing_campaign_close_button)).setOnClickListener((v) -> {
            // The close button is tracked with ":layer:cancel" and follows the same order: track,
            // clear, dismiss, then notify.
            mTrackingHelper.setEvar(MarketingCampaignDialogFragment.this.getActivity(), 12, (mCarConfirm ? "car.share.refer-friend" : "share.refer-friend") + ":layer:cancel");
            mTrackingHelper.trackLink(MarketingCampaignDialogFragment.this.getActivity());
            mTrackingHelper.clearVars(MarketingCampaignDialogFragment.this.getActivity());

            dismissAllowingStateLoss();
            mMarketingCampaignDialogDelegate.onCloseButtonClicked();
        });
    }

    /**
     * display the marketingCampaignDialogFragment
     */
    @SuppressLint("CommitTransaction")
    public static void showMarketingCampaignDialogFragment(final IHwBaseActivityHelper activityHelper, final HwFragmentActivity activity) {

        // The activity can start finishing during the posted delay, in which case nothing is
        // added.
        if (!activity.isFinishing()) {
            // An existing fragment under TAG prevents a duplicate dialog and leaves the stored
            // time unchanged.
            if (activity.getSupportFragmentManager().findFragmentByTag(TAG) == null) {
                final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                // The host helper decides the car-confirmation flag that selects the tracking
                // prefix.
                final boolean isConfirmation = activityHelper.isCarConfirmation(activity);
                MarketingCampaignDialogFragment marketingCampaignDialogFragment = MarketingCampaignDialogFragment.newInstance(isConfirmation);
                ft.add(marketingCampaignDialogFragment, TAG);
                // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws
                // if the delayed post lands after the activity saved its state.
                ft.show(marketingCampaignDialogFragment).commitAllowingStateLoss();

                // Keep track of shown state.
                updateMarketingCampaignDialogFragmentShownPreference(activity);
            }
        }
    }

    /**
     * Stores the current time in milliseconds under the same key the guard check reads.
     */
    private static void updateMarketingCampaignDialogFragmentShownPreference(HwFragmentActivity activity) {
        Date date = new Date();
        SharedPrefsUtils.updateSharedPrefsLong(activity, MARKETING_CAMPAIGN_DIALOG_FRAGMENT_SHOWN_TIME, date.getTime(), 0);
    }

    /*
     * Omniture
     */
    public void omnitureOnScreenRender() {
        // Sets the screen state name, sends a page-view track and clears the variables, so no
        // values leak into the next event.
        mTrackingHelper.setAppState(getActivity(), mCarConfirm ? "car.share.refer-friend" : "share.refer-friend");
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }
}

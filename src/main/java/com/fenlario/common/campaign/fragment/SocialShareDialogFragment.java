/*
 * Shows a dialog that lists installed apps able to take a plain-text ACTION_SEND whose package
 * name contains one of the fragments in the constants below, and sends the chosen app the shared
 * subject, text and link. The static launcher stores a car-confirmation flag in the fragment
 * arguments, and onCreate reads it back; the flag then picks between the "car." and plain tracking
 * strings in every event. The host must implement SocialShareDialogDelegate, checked in onAttach,
 * and is told when the user backs out or taps cancel. A click records the chosen package and
 * starts that app for a result, and onActivityResult tracks the submit and dismisses the dialog.
 */
package com.fenlario.common.campaign.fragment;

import dagger.android.support.AndroidSupportInjection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.campaign.fragment.adapter.SocialShareListAdapter;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Dialog-only fragment: it is added without a container and shown as a window sized in
 * onCreateView.
 */
public final class SocialShareDialogFragment extends DialogFragment {
    public static final String TAG = "SocialShareDialogFragment";
    public static final String WHATSAPP_TEXT = "com.whatsapp";
    public static final String TWITTER_TEXT = "twitter";
    public static final String MMS_TEXT = "mms";
    public static final String ANDROID_GMAIL_TEXT = "android.gm";
    public static final String ANDROID_HANGOUT_TEXT = "android.talk";
    public static final String ANDROID_EMAIL_TEXT = "android.email";
    /**
     * Passed to startActivityForResult and matched in onActivityResult; other request codes are
     * ignored there.
     */
    public static final int SOCIAL_APP_REQUEST_CODE = 9991;
    /**
     * Set false on the first row click so a double tap cannot start two share apps; onResume sets
     * it true again after the launched app returns.
     */
    private boolean mAllowClick = true;
    /**
     * Argument key for the car-confirmation flag; unlike the other keys it is not final.
     */
    public static String IS_CAR_CONFIRM = "isCarConfirm";
    /**
     * Filled by AndroidSupportInjection in onAttach, so it is set before onCreate, onResume or any
     * click uses it.
     */
    @Inject
    IHwOmnitureHelper mTrackingHelper;
    private boolean mCarConfirm = false;
    /**
     * Host activity cast in onAttach and cleared in onDetach.
     */
    private SocialShareDialogDelegate mSocialShareDialogDelegate;
    /**
     * Package name of the app picked last, used to build the submit event in onActivityResult.
     */
    private String mCurrentApp;

    /**
     * Launch an instance of Social Share Fragment
     *
     * @param activity the Activity that will host this fragment.
     */
    @SuppressLint("CommitTransaction")
    public static void launchSocialShareDialogFragment(IHwBaseActivityHelper hwBaseActivityHelper, HwFragmentActivity activity) {
        // A finishing activity gets no transaction, so nothing is shown.
        if (!activity.isFinishing()) {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            Fragment fragment = new SocialShareDialogFragment();
            Bundle bundle = new Bundle();
            // The flag is worked out once at launch and carried in the arguments, which the
            // fragment framework restores when the fragment is recreated.
            boolean carState = hwBaseActivityHelper.isCarConfirmation(activity);
            bundle.putBoolean(IS_CAR_CONFIRM, carState);
            fragment.setArguments(bundle);
            fragmentTransaction.add(fragment, TAG);
            // commitAllowingStateLoss lets the launch happen after the activity has saved its
            // state; the cost is that the transaction may be lost if that state is later restored.
            fragmentTransaction.show(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Return the apps that accept an intent of type text/plain, limited to the supported
     * mail, messaging and social apps
     */
    private List<ResolveInfo> prepareShareIntent() {
        getResources();

        Intent emailIntent = new Intent();
        emailIntent.setAction(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        Intent openInChooser = Intent.createChooser(emailIntent, getString(R.string.social_share_dialog_chooser_text));

        PackageManager packageManager = getActivity().getPackageManager();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Flags 0 means no extra filtering; the result keeps the package manager's order, and the
        // loop keeps that order.
        List<ResolveInfo> resInfos = packageManager.queryIntentActivities(shareIntent, 0);
        List<ResolveInfo> filteredList = new ArrayList<ResolveInfo>();
        for( int i = 0; i < resInfos.size(); i++ ){
            ResolveInfo resInfo = resInfos.get(i);
            String packageName = resInfo.activityInfo.packageName;
            // Matching is by substring, not exact name, so any package containing "mms" anywhere
            // is kept; if nothing matches, the list is empty and the dialog shows no rows.
            if(     packageName.contains(ANDROID_EMAIL_TEXT)
                    || packageName.contains(TWITTER_TEXT)
                    || packageName.contains(MMS_TEXT)
                    || packageName.contains(ANDROID_GMAIL_TEXT)
                    || packageName.contains(ANDROID_HANGOUT_TEXT)
                    || packageName.contains(WHATSAPP_TEXT)) {
                filteredList.add(resInfo);
            }
        }

        return  filteredList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code, including a cancelled share, is handled the same way: tracked as a
        // submit, then dismissed.
        if (requestCode == SOCIAL_APP_REQUEST_CODE) {
            // Example: with mCarConfirm false and mCurrentApp "a.b", the value is
            // "share.refer-friend.publish:layer:a.b-submit".
            mTrackingHelper.setEvar(getActivity(), 12,
                    (mCarConfirm ? "car.share.refer-friend.publish" :
                            "share.refer-friend.publish") + ":layer:" + mCurrentApp +
                                    "-submit");
            dismissFragments();
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach, as dagger.android requires, so the tracking
        // helper exists for all later callbacks.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        // verify the host implements the callbacks
        try {
            // The host must implement the delegate; otherwise the cast fails and is rethrown with
            // a message naming the interface.
            mSocialShareDialogDelegate = (SocialShareDialogDelegate) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement SocialShareDialogFragment.SocialShareDialogDelegate");
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Reached by back press, since touches outside the dialog are turned off in onCreateView;
        // records the back action, then tells the host.
        mTrackingHelper.setEvar(getActivity(), 12,
                (mCarConfirm ? "car.share.refer-friend" : "share.refer-friend") +
                        ".app-select" + ":androidnav:back");
        mSocialShareDialogDelegate.onCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Expects arguments set by launchSocialShareDialogFragment; if the key is absent,
        // getBoolean returns false.
        mCarConfirm = bundle.getBoolean(IS_CAR_CONFIRM);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogTheme);

        // The four shared LeanPlumVariables values fall back to string resources only when the
        // subject is empty; a non-empty subject leaves all four as they are, even if the others
        // are empty.
        if (LeanPlumVariables.SOCIAL_SUBJECT.isEmpty()) {
            LeanPlumVariables.SOCIAL_SUBJECT = getString(R.string.social_sharing_subject);
            LeanPlumVariables.SOCIAL_TEXT = getString(R.string.social_sharing_text);
            LeanPlumVariables.SOCIAL_LINK = getString(R.string.social_sharing_link);
            LeanPlumVariables.SOCIAL_FENLARIO_ICON = getString(R.string.social_fenlario_icon);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.social_share_fragment, container);
        // Only the back key and the cancel button can close the dialog without a share.
        getDialog().setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // The width integer is read as dp and turned into pixels, e.g. a value of 300 at display
        // density 2.0 gives 600 px.
        lp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getResources().getInteger(R.integer.marketing_campaign_dialog_width), getResources().getDisplayMetrics());
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(lp);
        ListView mListView = (ListView) view.findViewById(R.id.list);

        List<ResolveInfo> validSocialApps = prepareShareIntent();
        // toArray gives Object[]; the adapter and the click handler cast items back to
        // ResolveInfo.
        SocialShareListAdapter socialShareListAdapter = new SocialShareListAdapter(getActivity(), validSocialApps.toArray());

        mListView.setAdapter(socialShareListAdapter);

        mListView.setOnItemClickListener((adapterView, view1, position, id) -> {
            if (mAllowClick) {

                mAllowClick = false;
                ResolveInfo targetApp = (ResolveInfo) socialShareListAdapter.getItem(position);

                // Kept for onActivityResult, which builds the submit event after the share app
                // returns.
                mCurrentApp = targetApp.activityInfo.packageName;
                mTrackingHelper.setEvar(getActivity(), 12,
                        (mCarConfirm ? "car.share.refer-friend" : "share.refer-friend") +
                                ".app-select" + (":layer:" + targetApp.activityInfo.packageName));
                // The app state and variables are set, sent by track, then cleared, so they do not
                // carry into the next event.
                mTrackingHelper.setAppState(getActivity(), (!mCarConfirm ? "share.refer-friend.publish" :
                        "car.share.refer-friend.publish"));
                mTrackingHelper.track(getActivity());
                mTrackingHelper.clearVars(getActivity());
                Intent textShareIntent = new Intent(android.content.Intent.ACTION_SEND);
                // An explicit class name sends the intent straight to the chosen activity with no
                // system chooser.
                textShareIntent.setClassName(targetApp.activityInfo.packageName, targetApp.activityInfo.name);
                textShareIntent.setType("text/plain");

                textShareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, LeanPlumVariables.SOCIAL_SUBJECT);
                // The body is the text and link joined by a single space.
                textShareIntent.putExtra(android.content.Intent.EXTRA_TEXT, LeanPlumVariables.SOCIAL_TEXT + " " + LeanPlumVariables.SOCIAL_LINK);

                // Started through the fragment so the result comes back to this fragment's
                // onActivityResult with the same request code.
                startActivityForResult(textShareIntent, SOCIAL_APP_REQUEST_CODE);

            }
        });

        // Set up listener for the button
        setupButton(view);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mSocialShareDialogDelegate = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first show and again each time the fragment resumes, e.g. after the share
        // app returns, sending a page-view event each time.
        mTrackingHelper.setAppState(getActivity(), (mCarConfirm ? "car.share.refer-friend" : "share.refer-friend") + ".app-select");
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
        mAllowClick = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Set up the cancel button that dismisses the social share dialog fragment
     *
     * @param view The base view
     */
    public void setupButton(View view) {
        // Unlike back press, this path does not go through onCancel, so the event and the host's
        // onCancel happen here, once each.
        view.findViewById(R.id.social_share_cancel).setOnClickListener(view1 -> {
            mTrackingHelper.setEvar(getActivity(), 12 , (mCarConfirm ? "car.share.refer-friend" :
                    "share.refer-friend") + ".app-select" + ":layer:cancel");
            dismissFragments();
            mSocialShareDialogDelegate.onCancel();
        });
    }

    /**
     * Dismiss this dialog fragment, allowing state loss
     */
    private void dismissFragments() {
        // Allowing state loss lets the dismiss go through even when it runs after the activity has
        // saved its state.
        dismissAllowingStateLoss();
    }

    /**
     * Interface that defines callback methods that the host activity should implement in order
     * to communicate with this fragment.
     */
    public interface SocialShareDialogDelegate {
        /**
         * Called on back-press cancel and on the cancel button, but not after a share completes.
         */
        void onCancel();
    }
}

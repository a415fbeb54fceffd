/*
 * Shows a fixed-width dialog listing share targets: a Facebook row comes first, followed by
 * installed apps that accept plain-text ACTION_SEND and whose package name matches a short filter.
 * Tapping the Facebook row hands off to a headless FacebookShareFragment added in onViewCreated,
 * whose callbacks return through the FacebookShareDialogDelegate methods. Tapping any other row
 * starts that app with a text intent, and its return arrives in onActivityResult. Each pick,
 * cancel and completion is tracked through trackingHelper, and completion or cancellation is
 * reported to the SocialShareDialogDelegate taken from the host activity in onAttach. The share
 * text comes from LeanPlumVariables, which onCreate fills from string resources when the subject
 * is empty.
 */
package com.fenlario.common.campaign;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.welvevex.android.dagger.InjectingDialogFragment;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.di.modules.fragment.FenlarioDialogFragmentModule;
import com.fenlario.di.modules.fragment.FenlarioFragmentModule;
import com.fenlario.facebook.FacebookShareFragment;
import com.fenlario.hotels.R;
import com.fenlario.omniture.TrackingHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SocialShareDialogFragment extends InjectingDialogFragment implements FacebookShareFragment.FacebookShareDialogDelegate {

    @Inject
    TrackingHelper trackingHelper;

    /**
     * It is set only in onAttach and only while still null, so a host activity lacking the
     * interface fails there with a ClassCastException rather than later in a callback.
     */
    private SocialShareDialogDelegate delegate;

    /**
     * It holds "facebook" or the package name of the last picked app, builds the publish tracking
     * label in onActivityResult, and is cleared in onResume only in the Facebook case.
     */
    private String selectedTarget;

    /**
     * The first list tap clears it and only onResume sets it again, so further taps are ignored
     * until the dialog resumes.
     */
    private boolean clickEnabled = true;

    /**
     * It is created at most once per dialog instance in addFacebookFragment; while it is null, a
     * Facebook tap is tracked but does nothing else.
     */
    private FacebookShareFragment facebookFragment;

    /**
     * Contract to ensure our containing activity implements these methods
     * for this fragment.
     *
     */
    public interface SocialShareDialogDelegate {

        public void onShareCompleted();

        public void onShareCancelled();

    }

    private ListView shareList;

    @Override
    protected List<Object> e()
    {
        List<Object> list =  super.e();
        // The list from the superclass gets two more modules, the first built from the host
        // activity.
        list.add(new FenlarioFragmentModule(getActivity()));
        list.add(new FenlarioDialogFragmentModule());
        return list;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // verify the containing activity has implemented the callback
        try {
            // A delegate that is already present is kept rather than replaced with the activity.
            if (delegate == null) {
                delegate = (SocialShareDialogDelegate)activity;
            }
        }
        catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement SocialShareDialogFragment.SocialShareDialogDelegate");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View theView = inflater.inflate(R.layout.social_share_fragment, container);

        // make sure tapping outside of the dialog box does not close it
        getDialog().setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        // The integer resource is converted from dp to pixels using the display density, for
        // example 300 at density 2.0 gives 600 px; the height wraps the content and the window is
        // centred.
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                getResources().getInteger(R.integer.marketing_campaign_dialog_width),
                getResources().getDisplayMetrics());
        params.width = (int)width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);

        shareList = (ListView)theView.findViewById(R.id.list);

        List<ResolveInfo> share_targets = getShareTargets();

        // The adapter adds a Facebook row at position 0, so any list position p greater than 0
        // maps to share_targets element p - 1.
        final SocialShareListAdapter adapter = new SocialShareListAdapter(this.getActivity(), share_targets.toArray());

        shareList.setAdapter(adapter);

        shareList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // prevent multiple clicks
                if (clickEnabled) {

                    // disable multiple clicks
                    clickEnabled = false;

                    // Facebook
                    if (position == 0) {

                        // Position 0 is the Facebook row the adapter adds, never an element of
                        // share_targets.
                        selectedTarget = "facebook";

                        trackingHelper.trackLink(getActivity(), 12, "share.refer-friend.app-select:layer:facebook");

                        // If the Facebook fragment is missing, the tap is tracked but nothing is
                        // shared, and taps stay disabled until onResume.
                        if (facebookFragment != null) {

                            facebookFragment.share();

                        }
                        // other selected
                    } else {

                        // This will be the object from list of apps
                        ResolveInfo app = (ResolveInfo) adapter.getItem(position - 1);
                        // Row p showed share_targets element p - 1, so getItem(position - 1)
                        // matches the tapped row; for example, position 2 reads element 1.
                        selectedTarget = app.activityInfo.packageName;

                        trackingHelper.trackLink(getActivity(), 12, "share.refer-friend.app-select:layer:" + app.activityInfo.packageName);

                        // The publish state is set, sent and cleared in that order, the same
                        // sequence used in onResume and onShareStarted.
                        trackingHelper.setAppState(getActivity(), "share.refer-friend.publish");

                        // Omniture tracking
                        trackingHelper.trackAppState(getActivity());
                        trackingHelper.clearAppState(getActivity());

                        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                        // An explicit class name sends the intent straight to the listed activity,
                        // so no system chooser appears.
                        sharingIntent.setClassName(app.activityInfo.packageName, app.activityInfo.name);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, LeanPlumVariables.SOCIAL_SUBJECT);
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, LeanPlumVariables.SOCIAL_TEXT + " " + LeanPlumVariables.SOCIAL_LINK);

                        // Request code 9991 is the one matched in onActivityResult.
                        startActivityForResult(sharingIntent, 9991);
                    }
                }
            }
        });

        setupCancelButton(theView);

        // return the resulting view
        return theView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither the result code nor the data is checked, so every return from the started app
        // leads to onShareCompleted.
        if (requestCode == 9991) {

            // Here selectedTarget is the package name stored at the tap, which gives labels ending
            // in "<package>-submit".
            trackingHelper.trackLink(getActivity(), 12, "share.refer-friend.publish:layer:" + selectedTarget + "-submit");

            b();

            delegate.onShareCompleted();
        }
    }

    @Override
    public void onResume() {
        // This runs on the first show and on each return to the dialog; it re-tracks the selection
        // screen and unlocks list taps.
        super.onResume();

        // == compares references. It matches because selectedTarget was set from the identical
        // interned literal. The field is cleared here, so this fires once per Facebook pick.
        if (selectedTarget == "facebook") {
            trackingHelper.trackLink(getActivity(), 12, "share.refer-friend.publish:layer:facebook-cancel");
            selectedTarget = null;
        }

        // re-track this screen since the user is returning
        trackingHelper.setAppState(getActivity(), "share.refer-friend.app-select");

        trackingHelper.trackAppState(getActivity());
        trackingHelper.clearAppState(getActivity());

        // re-enable clicking
        clickEnabled = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Style 0 is DialogFragment.STYLE_NORMAL, combined with the app's dialog theme.
        setStyle(0, R.style.CustomDialogTheme);

        // initialize the campaign params in case they are empty
        if (LeanPlumVariables.SOCIAL_SUBJECT.isEmpty()) {

            // Only the subject is tested, yet all four values are replaced together; this runs
            // before onViewCreated, so the Facebook arguments and the intent text both see the
            // filled values.
            LeanPlumVariables.SOCIAL_SUBJECT = getString(R.string.social_sharing_subject);
            LeanPlumVariables.SOCIAL_TEXT = getString(R.string.social_sharing_text);
            LeanPlumVariables.SOCIAL_LINK = getString(R.string.social_sharing_link);
            LeanPlumVariables.SOCIAL_FENLARIO_ICON = getString(R.string.social_fenlario_icon);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fragment arguments copy LeanPlumVariables at this point, which relies on onCreate
        // having filled any empty defaults first.
        addFacebookFragment();
    }

    /**
     * Handler for when the dialog is cancelled with the back button
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        trackingHelper.trackLink(getActivity(), 12, "share.refer-friend.app-select:androidnav:back");

        // A back-press cancel goes straight to the delegate, whereas the cancel button calls b()
        // before the delegate.
        delegate.onShareCancelled();
    }

    public void setupCancelButton(View theView) {
        // attach handler to the cancel button
        Button cancelButton = (Button)theView.findViewById(R.id.social_share_cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                trackingHelper.trackLink(getActivity(), 12, "share.refer-friend.app-select:layer:cancel");

                b();

                // execute the callback
                delegate.onShareCancelled();

            }
        });
    }

    /**
     * Asks PackageManager for every activity that handles plain-text ACTION_SEND and keeps those
     * whose package name contains one of five fragments, in the order returned; an empty result
     * leaves only the Facebook row in the list.
     */
    private List<ResolveInfo> getShareTargets() {
        Resources resources = getResources();

        Intent emailIntent = new Intent();
        emailIntent.setAction(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        Intent chooser = Intent.createChooser(emailIntent, getString(R.string.social_share_dialog_chooser_text));

        PackageManager pm = getActivity().getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        final List<ResolveInfo> activitiesList = pm.queryIntentActivities(sendIntent, 0);

        List<ResolveInfo> clean = new ArrayList<ResolveInfo>();

        for (int i = 0; i < activitiesList.size(); i++) {
            ResolveInfo app = activitiesList.get(i);
            final String packageName = app.activityInfo.packageName;

            // This is a substring match, so any package whose name contains a fragment anywhere is
            // kept, and a package appears once per matching activity.
            if (packageName.contains("android.email")
                    || packageName.contains("twitter")
                    || packageName.contains("mms")
                    || packageName.contains("android.gm")
                    || packageName.contains("android.talk")) {
                clean.add(app);
            }
        }

        return clean;
    }

    private void addFacebookFragment() {

        FragmentManager fragmentManager = null;
        fragmentManager = getActivity().getSupportFragmentManager();

        // The guard keeps a second onViewCreated on the same instance from adding another Facebook
        // fragment.
        if (facebookFragment == null) {

            Bundle bundle = null;

            facebookFragment = new FacebookShareFragment();
            bundle = new Bundle();
            bundle.putString("name", "Fenlario");
            bundle.putString("link", LeanPlumVariables.SOCIAL_LINK);
            bundle.putString("caption", LeanPlumVariables.SOCIAL_SUBJECT);
            bundle.putString("description", LeanPlumVariables.SOCIAL_TEXT + " " + LeanPlumVariables.SOCIAL_LINK);
            bundle.putString("picture", LeanPlumVariables.SOCIAL_FENLARIO_ICON);
            facebookFragment.setArguments(bundle);
            // This dialog becomes the Facebook fragment's target, and the fragment is added
            // without a container view under the tag "FacebookShareFragment".
            facebookFragment.setTargetFragment(this, 0);
            fragmentManager.a().add(facebookFragment, "FacebookShareFragment").b();
        }
    }

    @Override
    public void onShareStarted() {
        // This is the Facebook counterpart of the publish-state tracking that other apps get when
        // their row is tapped.
        trackingHelper.setAppState(getActivity(), "share.refer-friend.publish");

        // Omniture tracking
        trackingHelper.trackAppState(getActivity());
        trackingHelper.clearAppState(getActivity());
    }

    @Override
    public void onSharePosted() {
        trackingHelper.trackLink(getActivity(), 12, "share.refer-friend.publish:layer:facebook-submit");

        // Facebook success is reported the same way as a return from another app in
        // onActivityResult: track, then b(), then onShareCompleted.
        b();

        delegate.onShareCompleted();
    }

    @Override
    public void onShareCancelled() {
        // This only tracks the cancel; the dialog stays open and the host delegate is not told.
        trackingHelper.trackLink(getActivity(), 12, "share.refer-friend.publish:layer:facebook-cancel");
    }

}

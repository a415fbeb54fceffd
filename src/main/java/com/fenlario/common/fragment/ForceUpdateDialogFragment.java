/*
 * Shows an update prompt whose type comes from the fragment arguments that newInstance writes. The
 * type decides whether the dialog can be cancelled, which default body text shows and whether the
 * later link appears. The injected tracking and Leanplum helpers are set in onAttach, before
 * onCreateView reads them. Each user action is tracked, and a soft-update refusal is kept in
 * shared preferences under "hasChosenForceUpdateLater"; dismissForLater also stores the soft
 * version threshold.
 */
package com.fenlario.common.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.SharedPrefsUtils;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * Asks the user to update the app: a soft update can be put off ("later"), a hard update cannot
 * be dismissed. Title, body and icon come from the Leanplum variables when they are set.
 */
public class ForceUpdateDialogFragment extends DialogFragment {
    public static final String TAG = ForceUpdateDialogFragment.class.getCanonicalName();
    public static final String KEY_FORCE_UPDATE_TYPE = "force_update_type_key";

    @Inject
    IHwOmnitureHelper mTrackingHelper;
    @Inject
    IHwLeanplum mHwLeanplum;

    /**
     * This type holds until onCreateView reads the arguments. 1 is also the fallback when the
     * argument is missing, so the later checks see 1 whenever no type was passed.
     */
    private int updateType = 1;

    public static ForceUpdateDialogFragment newInstance(int type) {
        ForceUpdateDialogFragment instance = new ForceUpdateDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_FORCE_UPDATE_TYPE, type);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so both fields are set before any later lifecycle
        // method uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.force_update_dialog, container, false);
        if (getArguments() != null) {
            updateType = getArguments().getInt(KEY_FORCE_UPDATE_TYPE, 1);
        }
        // A hard update can't be cancelled with the back key.
        setCancelable(updateType != LeanPlumVariables.HARD_UPDATE);
        // Tracks the prompt as hard or soft each time the view is created, so a recreated view is
        // tracked again.
        track(updateType == LeanPlumVariables.HARD_UPDATE ? "hard" : "soft");

        // Each Leanplum value overrides the layout only when it is set: a null icon keeps the
        // layout's image, and an empty title or body falls back to the string resources.
        Bitmap icon = mHwLeanplum.getForceUpdateIcon();
        if (icon != null) {
            ((ImageView) rootView.findViewById(R.id.security_icon_image)).setImageBitmap(icon);
        }
        String title = mHwLeanplum.getForceUpdateTitle();
        ((TextView) rootView.findViewById(R.id.security_update_text))
                .setText(TextUtils.isEmpty(title) ? getString(R.string.force_update_title) : title);
        String content = mHwLeanplum.getForceUpdateContent();
        ((TextView) rootView.findViewById(R.id.force_update_body)).setText(!TextUtils.isEmpty(content) ? content
                : getString(updateType == LeanPlumVariables.HARD_UPDATE ? R.string.hard_force_update_text : R.string.soft_force_update_text));

        rootView.findViewById(R.id.force_update_action_button).setOnClickListener(v -> {
            track("layer:update-now");
            openAppStore();
        });
        View later = rootView.findViewById(R.id.do_it_later_text);
        // The later link shows only for the soft type; any other value, hard or unknown, hides it.
        later.setVisibility(updateType == LeanPlumVariables.SOFT_UPDATE ? View.VISIBLE : View.GONE);
        later.setOnClickListener(v -> {
            track("layer:update-later");
            dismissForLater();
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // This runs in onStart because the dialog exists by then. Even a soft update can't be
            // closed by a tap outside, only by back or by the later link.
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        track("androidnav:back");
        // Back can cancel only a soft prompt, since a hard one is not cancelable. Only the boolean
        // is stored here, not the threshold that dismissForLater also writes.
        if (updateType == LeanPlumVariables.SOFT_UPDATE) {
            SharedPrefsUtils.updateSharedPrefsBoolean(getActivity(), "hasChosenForceUpdateLater", true, Context.MODE_PRIVATE);
        }
    }

    /**
     * Opens the store the app was installed from: Amazon's for an Amazon install, else Google Play.
     */
    public void openAppStore() {
        final String appPackageName = getActivity().getPackageName();
        String installerPackageName = getActivity().getPackageManager().getInstallerPackageName(appPackageName);
        // Only an exact match of the installer package name picks the first URI scheme. A null
        // installer, as for a sideloaded install, gets the Play store link.
        String marketUriStr = "com.amazon.venezia".equals(installerPackageName)
                ? "amzn://apps/android?p=" : "market://details?id=";
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUriStr + appPackageName)));
    }

    /**
     * Keeps the "later" choice with the soft threshold it was made for, and closes the dialog.
     */
    private void dismissForLater() {
        SharedPrefsUtils.updateSharedPrefsBoolean(getActivity(), "hasChosenForceUpdateLater", true, Context.MODE_PRIVATE);
        SharedPrefsUtils.updateSharedPrefsInt(getActivity(), "lastSoftUpdateVersionThresholdKey",
                LeanPlumVariables.FORCE_UPDATE_SOFT_VERSION_THRESHOLD, Context.MODE_PRIVATE);
        // Allowing state loss lets the dismiss run even after the activity has saved its state,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    private void track(String action) {
        // Sets the variable, sends the hit, then clears the variables so this action doesn't carry
        // into the next tracked call.
        mTrackingHelper.setEvar(getActivity(), 12, "forceupdate:" + action);
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }
}

package com.fenlario.common.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.util.SharedPrefsUtils;
import com.fenlario.hotels.R;

import javax.inject.Inject;

/**
 * Tells the user that a newer version of the app is needed. Type 2 (soft) can be put off with
 * "do it later" or back; type 3 (hard) cannot be dismissed. Title, text and icon come from
 * Leanplum when it has them, else from the bundled strings.
 */
public class ForceUpdateDialogFragment extends HwDialogFragment {

    public static final String TAG = ForceUpdateDialogFragment.class.getCanonicalName();
    public static final String KEY_FORCE_UPDATE_TYPE = "force_update_type_key";
    public static final int SOFT_UPDATE = 2;
    public static final int HARD_UPDATE = 3;

    @Inject
    IHwLeanplum mHwLeanplum;

    private int mUpdateType = 1;

    public static ForceUpdateDialogFragment newInstance(int type) {
        ForceUpdateDialogFragment fragment = new ForceUpdateDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_FORCE_UPDATE_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUpdateType = getArguments().getInt(KEY_FORCE_UPDATE_TYPE, 1);
        }
        setCancelable(mUpdateType != HARD_UPDATE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), getTheme());
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.force_update_dialog, container, false);

        Bitmap icon = mHwLeanplum.getForceUpdateIcon();
        ImageView iconView = rootView.findViewById(R.id.security_icon_image);
        if (icon != null && iconView != null) {
            iconView.setImageBitmap(icon);
        }

        String title = mHwLeanplum.getForceUpdateTitle();
        ((TextView) rootView.findViewById(R.id.security_update_text))
                .setText(title != null && !title.isEmpty() ? title : getString(R.string.force_update_title));

        String content = mHwLeanplum.getForceUpdateContent();
        ((TextView) rootView.findViewById(R.id.force_update_body))
                .setText(content != null && !content.isEmpty() ? content
                        : getString(mUpdateType == HARD_UPDATE ? R.string.hard_force_update_text : R.string.soft_force_update_text));

        rootView.findViewById(R.id.force_update_action_button).setOnClickListener(v -> {
            track(":layer:update-now");
            openAppStore();
        });

        View later = rootView.findViewById(R.id.do_it_later_text);
        later.setVisibility(mUpdateType == SOFT_UPDATE ? View.VISIBLE : View.GONE);
        later.setOnClickListener(v -> {
            track(":layer:update-later");
            dismissForLater();
        });

        track(mUpdateType == HARD_UPDATE ? ":layer:hard" : ":layer:soft");
        return rootView;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        track(":androidnav:back");
        if (mUpdateType == SOFT_UPDATE) {
            SharedPrefsUtils.updateSharedPrefsBoolean(requireContext(), "hasChosenForceUpdateLater", true,
                    Context.MODE_PRIVATE);
        }
    }

    private void track(String action) {
        if (getActivity() != null && mTrackingHelper != null) {
            mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + action);
            mTrackingHelper.track(getActivity());
            mTrackingHelper.clearVars(getActivity());
        }
    }

    /** Remembers "later" and the version threshold it was given for, then closes. */
    private void dismissForLater() {
        Context context = requireContext();
        SharedPrefsUtils.updateSharedPrefsBoolean(context, "hasChosenForceUpdateLater", true, Context.MODE_PRIVATE);
        SharedPrefsUtils.updateSharedPrefsInt(context, "lastSoftUpdateVersionThresholdKey",
                mHwLeanplum.getForceUpdateVersionThreshold(), Context.MODE_PRIVATE);
        dismissAllowingStateLoss();
    }

    /** Opens the store page of this app: Amazon's when it installed the app, else Play. */
    private void openAppStore() {
        Context context = requireContext();
        String packageName = context.getPackageName();
        String installer = context.getPackageManager().getInstallerPackageName(packageName);
        String market = "com.amazon.venezia".equals(installer) ? "amzn://apps/android?p=" : "market://details?id=";
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(market + packageName)));
        } catch (ActivityNotFoundException e) {
            Logger.e(TAG, "No app store to open", e);
        }
    }
}

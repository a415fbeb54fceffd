/*
 * Builds and shows a dialog that asks the user to update the app, in a soft form (type 2) that can
 * be put off or a hard form (type 3) that cannot be cancelled. The type is stored in the argument
 * bundle by newInstance and read in onCreateView. onCreateView inflates the layout, picks a
 * density-specific image from LeanPlumVariables or a bundled asset, sets the title and body text,
 * and wires the two clickable views. The update button opens a store listing chosen by installer
 * package. The later link, and a cancel in soft mode, record the choice in shared preferences and
 * dismiss through dismissDialog, which notifies the App first.
 */
package com.fenlario.common.forceupdate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.common.HwCustomDialogFragment;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.hotels.App;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.util.SharedPrefsUtils;
import com.leanplum.LeanplumInflater;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

/**
 * UI which displays version update details.
 */
public class ForceUpdateDialogFragment extends HwCustomDialogFragment {
    /**
     * Used as the log tag for every logger.e call in this class.
     */
    public static final String TAG = ForceUpdateDialogFragment.class.getCanonicalName();

    /**
     * These views are looked up in onCreateView so that showSoftUpdateText and showHardUpdateText
     * can change them after inflation; they stay null until onCreateView runs.
     */
    private View rootView;
    private TextView bodyText;
    private Button actionButton;
    private TextView doItLaterText;

    // 2 = soft update, 3 = hard update
    private int updateType = 1;

    /**
     * Filled by the inject adapter's injectMembers, which also injects the HwCustomDialogFragment
     * members; newInstance itself does not inject them.
     */
    @Inject
    Logger logger;
    @Inject
    SharedPrefsUtils sharedPrefsUtils;

    /**
     * There is one asset path per density bucket. When a bucket matches but its LeanPlumVariables
     * image decodes to null, onCreateView loads that bucket's path through loadAssetBitmap. These
     * fields are public, static and non-final, so other code may reassign them.
     */
    public static String mdpiImageAsset = "leanplum-resources/drawable-mdpi/ic_force_update.png";
    public static String hdpiImageAsset = "leanplum-resources/drawable-hdpi/ic_force_update.png";
    public static String xhdpiImageAsset = "leanplum-resources/drawable-xhdpi/ic_force_update.png";
    public static String xxhdpiImageAsset = "leanplum-resources/drawable-xxhdpi/ic_force_update.png";
    public static String xxxhdpiImageAsset = "leanplum-resources/drawable-xxxhdpi/ic_force_update.png";

    /**
     * Property keys.
     */
    public static final String KEY_FORCE_UPDATE_TYPE = "force_update_type_key";

    /**
     * Returns a newInstance.
     */
    public static ForceUpdateDialogFragment newInstance(int type) {
        // The type goes into the fragment arguments rather than a field, so Android restores it
        // when it recreates the fragment.
        ForceUpdateDialogFragment instance = new ForceUpdateDialogFragment();

        Bundle args = new Bundle();

        args.putInt(KEY_FORCE_UPDATE_TYPE, type);

        instance.setArguments(args);

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is STYLE_NORMAL, so the custom theme is the only styling change.
        setStyle(0, R.style.CustomDialogTheme);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        getDialog().getWindow().setWindowAnimations(R.style.ForceUpdateDialogAnimation);

        rootView = LeanplumInflater.from(getActivity()).inflate(R.layout.force_update_dialog, container, false);

        hideKeyboard();

        // If there are no arguments or the key is missing, updateType stays 1. In that case
        // neither soft nor hard text is applied and the dialog stays cancelable.
        if (getArguments() != null && getArguments().containsKey(KEY_FORCE_UPDATE_TYPE)) {
            updateType = getArguments().getInt(KEY_FORCE_UPDATE_TYPE);
        }

        // setCancelable(false) blocks both back-press and outside-touch cancelling, so onCancel is
        // not reached for hard updates.
        if (updateType == 3) {
            setCancelable(false);
        }

        // This must run after updateType is read, because trackDialogShown picks the page suffix
        // from it.
        trackDialogShown();

        Typeface robotoLightTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        Typeface robotoBoldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");
        Typeface robotoRegularTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");

        ImageView securityIconImage = (ImageView) rootView.findViewById(R.id.security_icon_image);

        Bitmap imageAsset = null;
        String imageAssetString = null;
        // densityDpi is compared for exact equality with the bucket constants. For example, 320
        // matches DENSITY_XHIGH and any value above 480 takes the xxxhdpi branch. A value between
        // buckets such as 420, or a matched bucket whose variable is null, falls through to the
        // error log with no path recorded.
        float density = getResources().getDisplayMetrics().densityDpi;
        if (density == DisplayMetrics.DENSITY_MEDIUM && LeanPlumVariables.forceUpdateImageMdpi != null) {
            imageAsset = decodeAndClose(LeanPlumVariables.forceUpdateImageMdpi.stream());
            imageAssetString = mdpiImageAsset;
        } else if (density == DisplayMetrics.DENSITY_HIGH && LeanPlumVariables.forceUpdateImageHdpi != null) {
            imageAsset = decodeAndClose(LeanPlumVariables.forceUpdateImageHdpi.stream());
            imageAssetString = hdpiImageAsset;
        } else if (density == DisplayMetrics.DENSITY_XHIGH && LeanPlumVariables.forceUpdateImageXhdpi != null) {
            imageAsset = decodeAndClose(LeanPlumVariables.forceUpdateImageXhdpi.stream());
            imageAssetString = xhdpiImageAsset;
        } else if (density == DisplayMetrics.DENSITY_XXHIGH && LeanPlumVariables.forceUpdateImageXxhdpi != null) {
            imageAsset = decodeAndClose(LeanPlumVariables.forceUpdateImageXxhdpi.stream());
            imageAssetString = xxhdpiImageAsset;
        } else if (density > DisplayMetrics.DENSITY_XXHIGH && LeanPlumVariables.forceUpdateImageXxxhdpi != null) {
            imageAsset = decodeAndClose(LeanPlumVariables.forceUpdateImageXxxhdpi.stream());
            imageAssetString = xxxhdpiImageAsset;
        } else {
            logger.e(TAG, "Error. Unknown density value, " + density + ", or null LeanPlum asset.");
        }

        // If a bucket matched but its stream decoded to null, this falls back to the bundled asset
        // at that bucket's path. If no bucket matched, imageAssetString is null and the image view
        // is left unchanged.
        if (imageAsset != null) {
            securityIconImage.setImageBitmap(imageAsset);
        } else {
            if (imageAssetString != null) {
                imageAsset = loadAssetBitmap(imageAssetString);
            } else {
                logger.e(TAG, "Error: imageAssetString is null.");
            }

            if (imageAsset != null) {
                securityIconImage.setImageBitmap(imageAsset);
            } else {
                logger.e(TAG, "Error: loading image asset failed.");
            }
        }

        TextView securityUpdateText = (TextView) rootView.findViewById(R.id.security_update_text);
        securityUpdateText.setTypeface(robotoLightTypeface);
        // An empty LeanPlumVariables title falls back to the string resource; the body text uses
        // the same rule in the show*Text methods.
        if (!LeanPlumVariables.FORCE_UPDATE_DIALOG_TITLE.isEmpty()) {
            securityUpdateText.setText(LeanPlumVariables.FORCE_UPDATE_DIALOG_TITLE);
        } else {
            securityUpdateText.setText(getString(R.string.force_update_title));
        }

        bodyText = (TextView) rootView.findViewById(R.id.force_update_body);
        bodyText.setTypeface(robotoLightTypeface);

        actionButton = (Button) rootView.findViewById(R.id.force_update_action_button);
        actionButton.setTypeface(robotoBoldTypeface);
        // Tracking sets variable 12 to the page value plus ":layer:update-now", then clears
        // variables so they do not carry into the next track call. The dialog is not dismissed
        // here, so in hard mode it stays up after the store opens.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                trackingHelper.setPageName(getActivity(), getOmnitureValue());
                trackingHelper.setVariable(getActivity(), 12, getOmnitureValue() + ":layer:update-now");
                trackingHelper.track(getActivity());
                trackingHelper.clearVariables(getActivity());

                openAppStore();
            }
        });

        doItLaterText = (TextView) rootView.findViewById(R.id.do_it_later_text);
        doItLaterText.setTypeface(robotoRegularTypeface);
        // Same tracking pattern with the update-later suffix, followed by saving the postponement.
        doItLaterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                trackingHelper.setPageName(getActivity(), getOmnitureValue());
                trackingHelper.setVariable(getActivity(), 12, getOmnitureValue() + ":layer:update-later");
                trackingHelper.track(getActivity());
                trackingHelper.clearVariables(getActivity());

                dismissForLater();
            }
        });

        // Outside touches never cancel the dialog, even in soft mode, so only back can trigger
        // onCancel there.
        getDialog().setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // The integer resource is treated as dp and converted to pixels. For example, 300 at
        // densityDpi 480 (scale 3.0) gives 900 px wide, while the height wraps the content.
        layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getResources().getInteger(
                R.integer.marketing_campaign_dialog_width), getResources().getDisplayMetrics());
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;

        getDialog().getWindow().setAttributes(layoutParams);

        // The text is chosen only after all views are bound. Any type other than 2 or 3 leaves the
        // body as inflated.
        if (updateType == 2) {
            showSoftUpdateText();
        } else if (updateType == 3) {
            showHardUpdateText();
        }

        return rootView;
    }

    /**
     * Helper method to load an asset image.
     * @return Returns the bitmap or null if not found.
     */
    public Bitmap loadAssetBitmap(String assetFileString) {

        // Returns null when opening the asset throws IOException (which is logged) or when
        // decoding yields no bitmap.
        AssetManager assetManager = getActivity().getAssets();
        InputStream is = null;

        Bitmap bitmap = null;
        try {
            is = assetManager.open(assetFileString);
            bitmap = decodeAndClose(is);
        } catch (IOException ioe) {
            logger.e(TAG, "Error: cannot read asset file: " + assetFileString);
        }

        return bitmap;
    }

    /**
     * The finally block closes the stream whether decoding returns a bitmap, returns null or
     * throws, and an exception from close is swallowed.
     */
    private Bitmap decodeAndClose(InputStream stream) {
        try {
            return BitmapFactory.decodeStream(stream);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                    // Nothing more to do.
                }
            }
        }
    }

    public void hideKeyboard() {
        // Does nothing when the fragment is detached or nothing has focus. HIDE_IMPLICIT_ONLY
        // hides the keyboard only if the user did not open it explicitly.
        if (getActivity() != null) {
            View focusView;
            focusView = getActivity().getCurrentFocus();
            if (focusView != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }

    /**
     * For soft updates only.
     */
    private void showSoftUpdateText() {
        // This is the only place in this class that makes the later link visible, so it appears
        // only for soft updates.
        doItLaterText.setVisibility(View.VISIBLE);
        if (!LeanPlumVariables.FORCE_UPDATE_DIALOG_CONTENT.isEmpty()) {
            bodyText.setText(LeanPlumVariables.FORCE_UPDATE_DIALOG_CONTENT);
        } else {
            bodyText.setText(getString(R.string.soft_force_update_text));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is hidden again on each resume as well as at view creation.
        hideKeyboard();
    }

    /**
     * For hard updates only.
     */
    private void showHardUpdateText() {

        // This cast requires the button's parent to be a LinearLayout. In hard mode the button
        // gets a 24 dp bottom margin.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) actionButton.getLayoutParams();
        layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getActivity().getResources()
                .getDisplayMetrics());
        actionButton.setLayoutParams(layoutParams);

        if (!LeanPlumVariables.FORCE_UPDATE_DIALOG_CONTENT.isEmpty()) {
            bodyText.setText(LeanPlumVariables.FORCE_UPDATE_DIALOG_CONTENT);
        } else {
            bodyText.setText(getString(R.string.hard_force_update_text));
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        // Every cancel is tracked with the androidnav:back suffix. Only a soft update then saves
        // the flag and dismisses; other types do nothing further.
        trackingHelper.setPageName(getActivity(), getOmnitureValue());
        trackingHelper.setVariable(getActivity(), 12, getOmnitureValue() + ":androidnav:back");
        trackingHelper.track(getActivity());
        trackingHelper.clearVariables(getActivity());

        if (updateType == 2) {
            sharedPrefsUtils.saveBoolean(getActivity(), "hasChosenForceUpdateLater", true,
                    Context.MODE_PRIVATE);
            dismissDialog();
        }
    }

    /**
     * Opens the appropriate app store depending on installer package name.
     */
    public void openAppStore() {
        final String appPackageName = getActivity().getPackageName();

        String installerPackageName = getActivity().getPackageManager().getInstallerPackageName(getActivity().getPackageName());

        String marketUriStr;

        if (installerPackageName != null && installerPackageName.equals("com.android.vending")) {
            marketUriStr = "market://details?id=";
        } else if (installerPackageName != null && installerPackageName.equals("com.amazon.venezia")) {
            marketUriStr = "amzn://apps/android?p=";
        } else {
            // Default behavior is to use Google Play.
            marketUriStr = "market://details?id=";
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(marketUriStr + appPackageName));

        startActivity(intent);
    }

    /**
     * Saves for later, and dismisses the app update dialog.
     */
    private void dismissForLater() {
        
        // Unlike a soft-mode cancel, which saves only the flag, this also stores the current
        // FORCE_UPDATE_SOFT_VERSION_THRESHOLD.
        sharedPrefsUtils.saveBoolean(getActivity(), "hasChosenForceUpdateLater", true,
                Context.MODE_PRIVATE);
        sharedPrefsUtils.saveInt(getActivity(), "lastSoftUpdateVersionThresholdKey",
                LeanPlumVariables.FORCE_UPDATE_SOFT_VERSION_THRESHOLD, Context.MODE_PRIVATE);

        dismissDialog();
    }

    /**
     * Both dismissForLater and the soft-mode onCancel come through here, so the App is told before
     * the superclass dismisses.
     */
    @Override
    public void dismissDialog() {
        ((App) getActivity().getApplication()).onForceUpdateDialogDismissed();
        super.dismissDialog();
    }

    /**
     * Tracks the dialog shown event.
     */
    public void trackDialogShown() {
        // The suffix is set before getOmnitureValue is read for the page name. Type 1 leaves the
        // suffix untouched.
        if (updateType == 3) {
            setPageSuffix("hard");
        } else if (updateType == 2) {
            setPageSuffix("soft");
        }

        trackingHelper.setPageName(getActivity(), getOmnitureValue());
        trackingHelper.track(getActivity());
        trackingHelper.clearVariables(getActivity());
    }
}

/*
 * Shows an opt-out checkbox next to legal text loaded from the API. onCreate sets the checkbox
 * from the stored flag and calls fetchLegalText; formatText then clears isBusy, which until then
 * blocks both the checkbox handler and the toolbar back. Each toggle writes the flag locally under
 * the ccpaDNSflag and ccpaDNSTimestamp keys. A signed-out user gets a success message at once; for
 * a signed-in user the flag is sent through UserUtils.saveCCPAFlag and the checkbox stays disabled
 * until its callback returns. Tracking values go through mTrackingHelper on render, on back and on
 * each toggle.
 */
package com.fenlario.common.ccpa.activity;

import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.request.customer.CCPALegalRQ;
import com.fenlario.common.api.response.RawHTMLResponse;
import com.fenlario.common.ccpa.di.component.DaggerCCPAActivityComponent;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber;
import com.fenlario.common.facebook.api.IHwFacebook;
import com.fenlario.common.util.SharedPrefsUtils;
import com.fenlario.common.view.HwTextView;
import com.fenlario.user.util.UserUtils;

import javax.inject.Inject;

/**
 * Main Activity for CCPA screen
 */

public class CCPAActivity extends HwFragmentActivity implements
                                                        CompoundButton.OnCheckedChangeListener {
    final public static String TAG       = CCPAActivity.class.getSimpleName();

    @Inject
    protected IDataAccessLayer mDataAccessLayer;

    @Inject
    IHwFacebook mHwFacebook;

    private CheckBox           mCheckBox;
    private HwTextView         mCheckText;
    private WebView            mLegalText;
    private ImageView          mLoadingSpinner;
    private View               mLoadingLayer;
    private View               mToast;
    private View               mSuccessContainer;
    private View               mFailureContainer;
    private HwTextView         mSuccessToast;
    private HwTextView         mFailureToast;

    /**
     * Set in onCreate when a non-empty customerID is stored; it decides whether a toggle is also
     * sent to the server.
     */
    private boolean isSignedIn  = false;
    /**
     * Follows the checkbox and picks which success or failure message is shown.
     */
    private boolean isOptedOut  = false;
    /**
     * Starts true, so toggles and the toolbar back are ignored until the legal text has loaded; it
     * is set again while a toggle is being saved.
     */
    private boolean isBusy      = true;

    @Override
    public void createComponent() {
        DaggerCCPAActivityComponent.builder()
                .appSubcomponent(getActivitySubcomponent())
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public void omnitureOnScreenRender() {
        mTrackingHelper.setAppState(this, getOmnitureAppState());
        mTrackingHelper.track(this);
        mTrackingHelper.clearVars(this);
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        getFixedToolbar(getClass().getSimpleName()).displayHomeAsUp(getSupportActionBar(), R.drawable.ic_back_arrow);
    }

    @Override
    public void onBackPressed() {
        // Records the system back in eVar 12 as the app state plus ":androidnav:back" before
        // leaving; unlike the toolbar back, this path has no isBusy guard.
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":androidnav:back");
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items.
        return true;
    }

    @Override
    public boolean onFenlarioBackClicked() {
        // While loading or saving, the toolbar back is refused and false is returned without
        // navigating.
        if(isBusy) {
            return false;
        }
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":topnav:back");
        super.onBackPressed();
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {

        // Ignores changes made while busy, including the one fired by the setChecked call below,
        // which runs while this listener is still attached.
        if(isBusy) {
            return;
        }
        isOptedOut = isChecked;
        mToast.setVisibility(View.GONE);
        mSuccessContainer.setVisibility(View.GONE);
        mFailureContainer.setVisibility(View.GONE);

        // Always save to preference
        mHwFacebook.setCCPAFlag(this, "ccpaDNSflag", "ccpaDNSTimestamp", isOptedOut);
        // Set before setChecked so that any re-entrant call to this method returns at the top.
        isBusy = true;

        mCheckBox.setChecked(isOptedOut);      // in case callback calls our busy
        // Detached until the save finishes; both branches reattach it through a method reference.
        mCheckBox.setOnCheckedChangeListener(null);

        // The value sent is read back from storage right after setCCPAFlag wrote it, so it is the
        // state just chosen.
        if(isSignedIn) {
            // Shows the loading layer and disables the checkbox while the request runs.
            mLoadingSpinner.setVisibility(View.VISIBLE);
            mLoadingLayer.setVisibility(View.VISIBLE);
            mCheckBox.setEnabled(false);
            ((AnimationDrawable) mLoadingSpinner.getDrawable()).start();
            UserUtils.saveCCPAFlag(this,
                    mHwFacebook.isCCPAFlagSet(this, "ccpaDNSflag", "ccpaDNSTimestamp"),
                    mDataAccessLayer,
                    new UserUtils.ICCPAResultCallback() {
                        // Left empty; only ccpaResult updates the screen.
                        @Override
                        public void setCCPAFlag(boolean ok) {
                        }

                        @Override
                        public void ccpaResult(boolean ok) {
                            // Only the loading layer is hidden here; the spinner's visibility
                            // stays as set above.
                            mLoadingLayer.setVisibility(View.GONE);
                            isBusy = false;
                            if (ok) {
                                mToast.setVisibility(View.VISIBLE);
                                mSuccessContainer.setVisibility(View.VISIBLE);
                                if (isOptedOut) {
                                    mSuccessToast.setText(R.string.ccpa_dns_save_success_logged_in);
                                } else {
                                    mSuccessToast.setText(R.string.ccpa_dns_save_success_logged_in_opt_in);
                                }
                                setOmnitureCheckedValue(isOptedOut);
                            } else {
                                mToast.setVisibility(View.VISIBLE);
                                mFailureContainer.setVisibility(View.VISIBLE);
                                if (isOptedOut) {
                                    mFailureToast.setText(R.string.ccpa_dns_comm_failed);
                                    // On failure, eVar 18 holds the text of the message shown and
                                    // eVar 7 is set to "APIERR"; setOmnitureCheckedValue then adds
                                    // eVar 12 and calls track.
                                    mTrackingHelper.setEvar(getActivity(), 18, getString(R.string.ccpa_dns_comm_failed));
                                } else {
                                    mFailureToast.setText(R.string.ccpa_dns_comm_failed_opt_in);
                                    mTrackingHelper.setEvar(getActivity(), 18, getString(R.string.ccpa_dns_comm_failed_opt_in));
                                }
                                mTrackingHelper.setEvar(getActivity(), 7, "APIERR");
                                setOmnitureCheckedValue(isOptedOut);
                            }
                            // Runs on success and on failure alike, after the local flag has
                            // already been written, and passes mHwCrashlytics along.
                            mHwFacebook.setCCPAOptOut(CCPAActivity.this, "ccpaDNSflag", "ccpaDNSTimestamp", mHwCrashlytics);
                            mCheckBox.setEnabled(true);
                            mCheckBox.setOnCheckedChangeListener(CCPAActivity.this::onCheckedChanged);
                        }
                    }
            );
        } else {
            // Signed out: the local write is the whole save, so success is shown at once and
            // isBusy is cleared in the same call.
            mToast.setVisibility(View.VISIBLE);
            mSuccessContainer.setVisibility(View.VISIBLE);
            if (isOptedOut) {
                mSuccessToast.setText(R.string.ccpa_dns_save_success_logged_out);
            } else {
                mSuccessToast.setText(R.string.ccpa_dns_save_success_logged_out_opt_in);
            }
            mHwFacebook.setCCPAOptOut(CCPAActivity.this, "ccpaDNSflag", "ccpaDNSTimestamp", mHwCrashlytics);
            mCheckBox.setEnabled(true);
            mCheckBox.setOnCheckedChangeListener(CCPAActivity.this::onCheckedChanged);
            setOmnitureCheckedValue(isOptedOut);
            isBusy = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ccpa_activity);

        mCheckText = findViewById(R.id.ccpa_dns_checktext);
        mCheckBox = findViewById(R.id.ccpa_dns_checkbox);
        mLegalText = findViewById(R.id.ccpa_dns_legal_text);
        mLoadingSpinner = findViewById(R.id.loading_spinner);
        mLoadingLayer = findViewById(R.id.loading_layer);
        mToast = findViewById(R.id.toast);
        mSuccessContainer = findViewById(R.id.success);
        mFailureContainer = findViewById(R.id.failure);
        mSuccessToast = findViewById(R.id.success_toast_text);
        mFailureToast = findViewById(R.id.failure_toast_text);

        omnitureOnScreenRender();
        // A non-empty customerID in the shared preferences counts as signed in; a missing or empty
        // value leaves isSignedIn false.
        SharedPreferences preferences =
                SharedPrefsUtils.getHwSharedPreferences(this.getApplicationContext(), MODE_PRIVATE);
        String customerID = preferences.getString("customerID", null);
        if (customerID != null && !customerID.isEmpty()) {
            isSignedIn = true;
        }

        // This loading state stays up until formatText runs.
        mLoadingSpinner.setVisibility(View.VISIBLE);
        mLoadingLayer.setVisibility(View.VISIBLE);
        ((AnimationDrawable) mLoadingSpinner.getDrawable()).start();

        // The checkbox starts from the stored flag and stays disabled until the legal text
        // arrives.
        isOptedOut = mHwFacebook.isCCPAFlagSet(this, "ccpaDNSflag", "ccpaDNSTimestamp");
        mCheckBox.setChecked(isOptedOut);
        mCheckBox.setEnabled(false);
        fetchLegalText();
        // Attached after setChecked, so the initial value is not handled as a user toggle; isBusy
        // is still true here as well.
        mCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped if the layer was not found; otherwise the layer and the checkbox follow isBusy,
        // showing the loading state again if a load or save is still running.
        if (mLoadingLayer != null) {
            if(this.isBusy) {
                mLoadingLayer.setVisibility(View.VISIBLE);
                mCheckBox.setEnabled(false);
            } else {
                mLoadingLayer.setVisibility(View.GONE);
                mCheckBox.setEnabled(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the legal HTML through the data layer as an API request, with CCPALegalRQ as the model
     * type and RawHTMLResponse as the result class. Both outcomes end in formatText, with the
     * response string on success or the defaultLegalString resource on error, so isBusy is cleared
     * either way.
     */
    private void fetchLegalText() {
        this.isBusy = true;
        DataLayerRequest dataLayerRequest = new DataLayerRequest<>(null,
                RawHTMLResponse.class,
                DataStoreRequestType.API);
        dataLayerRequest.setModelType(CCPALegalRQ.class);
        mDataAccessLayer.read(dataLayerRequest)
                .doOnCompleted(() -> {
                })
                .doOnNext(data -> {
                    // The item is cast to RawHTMLResponse, the result class named in the request.
                    String content = ((RawHTMLResponse) data).getResponse();
                    formatText(content);
                })
                .doOnError(e -> {
                    formatText(getString(R.string.defaultLegalString));
                }).subscribe(new HwSimpleSubscriber<>());
    }

    /**
     * Ends the loading state, then removes every style block and wraps the rest in an html body
     * for the WebView. Example: "a<style>x</style>b" gives i=1 and f=9, and substring(f+8) keeps
     * everything from index 17, which leaves "ab".
     */
    private void formatText(String legalText) {
        mLoadingLayer.setVisibility(View.GONE);
        mCheckBox.setEnabled(true);
        this.isBusy = false;

        String copy = legalText;

        // Strip out any style markup in the data...
        while(true) {
            int i = copy.indexOf("<style");
            if(i<0) {
                break;
            }
            int f = copy.indexOf("</style>");
            // 8 is the length of "</style>", so the closing tag is removed with the block; the
            // loop repeats until no "<style" remains.
            copy = copy.substring(0, i) + copy.substring(f+8);
        }

        copy = "<html><head/><body>"
                + copy
                + "</body></html>";

        mLegalText.loadData(copy, "text/html", null);
    }

    private void setOmnitureCheckedValue(boolean isChecked) {
        // The toggle is sent in eVar 12 as the app state plus ":toggle:yes" or ":toggle:no", and
        // the vars are cleared after the track call.
        String toggleValue = isChecked ? "toggle:yes" : "toggle:no";

        mTrackingHelper.setAppState(this, getOmnitureAppState());
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":" + toggleValue);
        mTrackingHelper.track(this);
        mTrackingHelper.clearVars(this);
    }
}

/*
 * Base ServiceListener for API calls that shows a custom progress dialog while a request runs and
 * hides it on success, error or cancel. The constructor can build the dialog and inflate its
 * content with the subclass's message. onStart shows the dialog, installs the view and sizes the
 * window. onSuccess and onError dismiss it, and onError also attaches device details to the error.
 * Subclasses supply the message text and a hook that runs at each start. With showProgress false
 * every dialog step is skipped, leaving the hook and the error details.
 */
package com.fenlario.hotels.booking.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenlario.api.response.API_RS;
import com.fenlario.common.DeviceInfo;
import com.fenlario.common.api.service.ServiceListener;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.util.ViewUtils;

public abstract class ServiceListenerAdapter implements ServiceListener<API_RS> {

    private Context context;

    private DeviceInfo deviceInfo;

    /**
     * When true, the dialog can be cancelled and sits below the action and status bars; when
     * false, it cannot be cancelled and fills the window.
     */
    private boolean fullScreen;

    private ProgressDialog progressDialog;

    private View progressView;

    private TextView messageView;

    public ServiceListenerAdapter(Context context, DeviceInfo deviceInfo) {
        // Defaults to a full-screen layout with the progress dialog shown.
        this(context, deviceInfo, true);
    }

    public ServiceListenerAdapter(Context context, DeviceInfo deviceInfo, boolean fullScreen) {
        this(context, deviceInfo, fullScreen, true);
    }

    public ServiceListenerAdapter(Context context, DeviceInfo deviceInfo, boolean fullScreen, boolean showProgress) {
        this.context = context;
        this.fullScreen = fullScreen;
        this.deviceInfo = deviceInfo;
        if(showProgress) {
            progressDialog = new ProgressDialog(context, R.style.fenlarioPageLoadingDialog);
            // Back cancels only in full-screen mode; touches outside never cancel.
            progressDialog.setCancelable(fullScreen);
            progressDialog.setCanceledOnTouchOutside(false);

            if(fullScreen) {
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dismissProgress();
                    }
                });
            }

            // The application context's inflater with a null root, because the view is attached
            // later through setContentView.
            progressView = ((LayoutInflater) context.getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.custom_progress_dialog, null, false);

            messageView = (TextView) progressView.findViewById(R.id.dialog_message);
            // getMessage runs during construction, before the subclass constructor body, so its
            // value must not depend on state that body sets.
            messageView.setText(getMessage());
        }
    }

    /**
     * Called only after show, when the dialog's window exists and its attributes take effect.
     */
    private void configureWindow() {
        Window window = progressDialog.getWindow();

        // let touches outside the window pass through and don't dim the background
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // Together with FLAG_NOT_TOUCH_MODAL set just above, this lets touches outside the dialog
        // reach the screen behind it without dimming.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // layout params to apply changes to Window
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        // Full-screen mode places the dialog just below the bars. Example: an action bar of 56 px
        // and a status bar of 24 px give y = 80, with the height set to the content height.
        if (fullScreen) {
            // exclude action bar and status bar heights
            layoutParams.height = ViewUtils.getContentHeight(context);
            layoutParams.gravity = Gravity.TOP;
            layoutParams.x = 0;
            layoutParams.y = ViewUtils.getActionBarHeight(context) +
                    ViewUtils.getStatusBarHeight(context);
        } else {
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        }

        window.setAttributes(layoutParams);
    }

    @Override
    public void onSuccess(API_RS result) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(ResultError error) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // deviceInfo must be non-null here; the details are added to every error after the dialog
        // is hidden.
        error.setDeviceDetails(deviceInfo.getDetails());
    }

    @Override
    public void onStart() {
        if (progressDialog != null) {
            // The dialog is shown before the content view is set and the window sized, because
            // configureWindow needs the live window.
            progressDialog.show();
            progressDialog.setContentView(progressView,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            configureWindow();
        }
        // The hook runs on every start, whether or not a progress dialog exists.
        onRequestStarted();
    }

    public abstract String getMessage();

    public abstract void onRequestStarted();

    /**
     * Does nothing if no dialog was built or it is already hidden; the full-screen cancel listener
     * calls it too.
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}

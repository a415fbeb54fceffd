/*
 * Fetches a configuration JSON from the brand's CDN domain, using the controller's certificate
 * pinning keys. The task applies two settings from it: the photo-sharing flag, which is saved to
 * preferences, and the minimum SDK version, which is saved on the account and checked against this
 * build. Only a too-old SDK or an SSLPeerUnverifiedException fails the task. An empty body, a
 * missing field or any other request error still reports success.
 */
package app.tasks;

import android.text.TextUtils;

import com.evdedex.infra.DataCallback;
import com.evdedex.messaging.TaskType;
import com.evdedex.messaging.controller.AccountsController;

import app.dialogs.TaskTimer;
import logging.Logger;
import app.preferences.PreferencesStore;
import app.requests.ConfigurationRequest;
import app.util.VersionUtils;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurationFetcherTask extends ListenerTask {

    private final AccountsController controller;

    public ConfigurationFetcherTask(AccountsController controller) {
        this.controller = controller;
    }

    @Override
    public void execute() {
        Logger.debug("ConfigurationFetcherTask", "Running configuration check task...");

        TaskTimer.startConfigurationFetch();

        List<String> cdnUrls = controller.getCertificatePinningKeys(name);
        String leCdnHost = controller.getServiceDomain(name, "leCdnDomain");

        new ConfigurationRequest(leCdnHost, cdnUrls, new DataCallback<String, Exception>() {
            @Override
            public void onSuccess(String response) {
                try {
                    // A null or empty response means there is nothing to check, and the task
                    // succeeds.
                    if (!TextUtils.isEmpty(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        // Photo sharing is handled before the version is read, so its setting is
                        // saved even when android_SDK_min_version is absent and getString throws.
                        handlePhotoSharingConfig(jsonObject);

                        String leCdnSdkVersion = jsonObject.getString("android_SDK_min_version");
                        Logger.debug("ConfigurationFetcherTask", "onSuccess: Checking SDK version against version from lp-cdn");

                        // The server version is stored on the account before the check, whatever
                        // the check's result.
                        controller.getAccount(name).setSdkVersion(leCdnSdkVersion);

                        if (VersionUtils.isSdkVersionSupported(leCdnSdkVersion)) {
                            Logger.debug("ConfigurationFetcherTask", "Build version is OK");

                            TaskTimer.endConfigurationFetch();

                            listener.onSuccess();
                        } else {
                            String errorMsg = "Current SDK version is smaller than the one from the server (" + leCdnSdkVersion + "). SDK will not connect. Please upgrade SDK. ";
                            listener.onError(TaskType.VERSION, new Exception(errorMsg));
                        }
                    } else {
                        listener.onSuccess();
                    }
                } catch (NullPointerException | JSONException e) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onError(Exception error) {
                // Only a peer verification failure is reported as an error; other request failures
                // are ignored.
                if (error instanceof SSLPeerUnverifiedException) {
                    listener.onError(TaskType.INVALID_CERTIFICATE, error);
                } else {
                    listener.onSuccess();
                }
            }
        }).execute();
    }

    private void handlePhotoSharingConfig(JSONObject jsonObject) {
        // The flag defaults to enabled when absent, and the value is written to preferences either
        // way.
        boolean photoSharingEnabled = true;
        try {
            photoSharingEnabled = jsonObject.getBoolean("enablePhotoSharing");
            Logger.debug("ConfigurationFetcherTask", "onSuccess: configuration enablePhotoSharing is: " + photoSharingEnabled);
        } catch (JSONException e) {
            Logger.warn("ConfigurationFetcherTask", "getPhotoSharingEnabledConfiguration: photo sharing enabled parameter does not exist in configuration json");
        }

        PreferencesStore.getInstance().setBooleanValue("kill_switch_photo_sharing_enabled_preference_key", "appLevelPreferences", photoSharingEnabled);
    }

    @Override
    public String getName() {
        return ConfigurationFetcherTask.class.getSimpleName();
    }
}

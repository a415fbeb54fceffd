package messaging;

import android.content.Context;
import android.content.pm.PackageManager;

import com.evdedex.infra.Infra;

import callbacks.InitCallback;
import controller.ChatController;

/**
 * The library's entry point once the host initialized it: it holds the messaging controller of
 * the brand the library was initialized with.
 */
public class MessagingManager {

    private static final MessagingManager instance = new MessagingManager();

    private volatile ChatController controller;

    public static MessagingManager getInstance() {
        return instance;
    }

    /**
     * Initializes the library for the params' brand and app (again, when the brand changes or its
     * conversation is not in use: its messages and consumer are kept by the library), then
     * reports to the callback and, on the main thread, to its InitListener.
     */
    public synchronized void init(Context context, InitParams params, final InitCallback callback) {
        Infra.instance.init(context, hostVersion(context));
        if (controller == null || !controller.getBrandId().equals(params.getAccountId()) || !controller.isInUse()) {
            controller = new ChatController(params.getAccountId(), params.getAppId());
        }
        callback.onInit();
        Infra.instance.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (callback.getInitListener() != null) {
                    callback.getInitListener().onInitSucceed();
                }
            }
        });
    }

    private static String hostVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public boolean isInitialized() {
        return controller != null;
    }

    public ChatController getChatController() {
        return getController();
    }

    public ChatController getController() {
        return controller;
    }
}

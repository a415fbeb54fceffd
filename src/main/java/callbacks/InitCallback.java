package callbacks;

import app.init.InitListener;

/**
 * Told by MessagingManager.init when the library is initialized; its InitListener gets the
 * outcome for the host.
 */
public interface InitCallback {
    void onInit();

    InitListener getInitListener();
}

package app.dialogs;

import android.content.Context;
import android.content.Intent;

import com.evdedex.infra.LocalBroadcastReceiver;
import com.evdedex.infra.ExecutableUnit;
import com.evdedex.messaging.controller.c_2;

/**
 * Runs the given callback once the socket of the brand is ready: right away if it already is,
 * otherwise when the socket-ready broadcast arrives.
 * <p/>
 * The callback runs at most once.
 */
public class SocketReadyTask implements ExecutableUnit {

    private final c_2 controller;
    private String brandId;
    /**
     * The receiver we use to get socket state change events
     */
    private LocalBroadcastReceiver broadcastReceiver;
    //Whether the task has been completed or not
    private boolean done = false;
    private Runnable onReady;

    public SocketReadyTask(c_2 controller, String brandId, Runnable onReady) {
        this.controller = controller;
        this.brandId = brandId;
        this.onReady = onReady;
    }

    /**
     * Synchronous, non-reentrant code to complete this task by unregistering the receiver<br/>
     * Will not trigger twice.
     */
    synchronized private void complete() {
        if (done) {
            return;
        }

        // Null when execute completed at once without registering.
        if (this.broadcastReceiver != null) {
            this.broadcastReceiver.unregister();
        }
        // Set before the callback so a broadcast arriving while it runs, even on this thread,
        // returns early.
        done = true;
        // Runs while this task's monitor is held, so concurrent complete or checkAndComplete calls
        // wait for it.
        onReady.run();
    }

    private void registerReceiver() {
        broadcastReceiver = new LocalBroadcastReceiver.Builder()
                .addAction("BROADCAST_KEY_SOCKET_READY_ACTION")
                .build(new LocalBroadcastReceiver.ReceiveCallback() {
                    @Override
                    public void onMessage(Context context, Intent intent) {
                        // A false or missing extra is ignored, and the receiver stays registered.
                        boolean socketReady = intent.getBooleanExtra("BROADCAST_KEY_SOCKET_READY_EXTRA", false);
                        if (socketReady) {
                            complete();
                        }
                    }
                });
    }

    synchronized private void checkAndComplete() {
        if (!done && controller.p(brandId)) {
            complete();
        }
    }

    /**
     * Completes right away if the socket is already ready; otherwise registers for the
     * socket-ready broadcast and checks once more, in case it became ready meanwhile.
     */
    @Override
    public void execute() {
        if (controller.p(brandId)) {
            complete();
        } else {
            registerReceiver();
            // Swapping these two calls would leave a gap in which a readiness broadcast could go
            // unseen.
            checkAndComplete();
        }
    }

}

package app.dialogs;

import android.content.Context;
import android.content.Intent;

import logging.Logger;

import com.evdedex.infra.LocalBroadcastReceiver;
import com.evdedex.infra.ExecutableUnit;
import com.evdedex.messaging.controller.c_2;

/**
 * Runs the given callback at most once, on a matching broadcast or when the controller check for
 * this brand passes.
 */
public class AmsConnectionUpdateTask implements ExecutableUnit {

    private static final String TAG = "r";

    private final c_2 controller;
    private String brandId;
    /**
     * The receiver we use to get AMS connection update events
     */
    private LocalBroadcastReceiver broadcastReceiver;
    //Whether the task has been completed or not
    private boolean done = false;
    private Runnable onUpdate;

    public AmsConnectionUpdateTask(c_2 controller, String brandId, Runnable onUpdate) {
        this.controller = controller;
        this.brandId = brandId;
        this.onUpdate = onUpdate;
    }

    /**
     * Synchronous, non-reentrant code to complete this task by unregistering the receiver<br/>
     * Will not trigger twice.
     */
    synchronized private void complete() {
        if (done) {
            return;
        }

        if (this.broadcastReceiver != null) {
            this.broadcastReceiver.unregister();
        }
        // Set before the callback so a nested or later broadcast returns early.
        done = true;
        onUpdate.run();
    }

    private void registerReceiver() {
        broadcastReceiver = new LocalBroadcastReceiver.Builder()
                .addAction("BROADCAST_AMS_CONNECTION_UPDATE_ACTION")
                .build(new LocalBroadcastReceiver.ReceiveCallback() {
                    @Override
                    public void onMessage(Context context, Intent intent) {

                        // Logged for every broadcast, including ones whose extra is false.
                        Logger.debug(TAG, "received BROADCAST_AMS_CONNECTION_UPDATE_ACTION - call connection update");
                        boolean callConnectionUpdate = intent.getBooleanExtra("BROADCAST_AMS_CONNECTION_UPDATE_EXTRA", false);
                        if (callConnectionUpdate) {
                            complete();
                        }
                    }
                });
    }

    synchronized private void checkAndComplete() {
        if (!done && controller.q(brandId)) {
            complete();
        }
    }

    /**
     * Registers for the AMS connection update broadcast, then completes right away
     * if a connection update is already due.
     */
    @Override
    public void execute() {
        // Unlike SocketReadyTask, this always registers first, so complete always has a receiver
        // to unregister.
        registerReceiver();
        checkAndComplete();

    }
}

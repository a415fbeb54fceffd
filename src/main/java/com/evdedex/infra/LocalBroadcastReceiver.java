/*
 * Wraps an Android BroadcastReceiver registered with LocalBroadcastManager and forwards each
 * matching Intent to a ReceiveCallback. Builder collects the action strings, and build creates the
 * wrapper, which registers at once with one IntentFilter per action. The outer registered flag
 * follows register and unregister calls, while the inner receiver holds the manager it registers
 * with.
 */
package com.evdedex.infra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

public class LocalBroadcastReceiver {

    private boolean registered;
    private List<String> actions;
    private boolean oneShot;
    private ReceiveCallback callback;
    private LPBroadcastReceiver receiver;

    private LocalBroadcastReceiver(Builder builder, ReceiveCallback callback) {
        this.oneShot = builder.oneShot;
        // The builder's list is shared, not copied; actions added to that builder later are picked
        // up on the next register call.
        this.actions = builder.actions;
        this.callback = callback;
        this.receiver = new LPBroadcastReceiver();
        // Registration happens in the constructor, so a built instance is already listening when
        // build returns.
        register();
    }

    public boolean isRegistered() {
        return registered;
    }

    public void register() {

        registered = true;
        receiver.registerFilters();
    }

    public void unregister() {

        registered = false;
        receiver.unregister();
    }

    public static class Builder {

        private boolean oneShot;
        private List<String> actions;

        public Builder() {
            actions = new ArrayList<String>();
        }

        public Builder addAction(String action) {

            actions.add(action);
            return this;
        }

        public LocalBroadcastReceiver build(ReceiveCallback callback) {

            return new LocalBroadcastReceiver(this, callback);
        }
    }

    public class LPBroadcastReceiver extends BroadcastReceiver {

        private LocalBroadcastManager broadcastManager;

        public LPBroadcastReceiver() {
            // Takes the manager from the application context, so it is the process-wide instance
            // that senders also use.
            this.broadcastManager = LocalBroadcastManager.getInstance(Infra.instance.getApplicationContext());
        }

        public void registerFilters() {

            for (String action : actions) {

                // One filter per action, so an Intent matching any listed action reaches
                // onReceive; an empty action list registers nothing.
                broadcastManager.registerReceiver(this, new IntentFilter(action));
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            callback.onMessage(context, intent);
            // For a one-shot receiver, the unqualified unregister resolves to this inner class's
            // method, detaching from the manager after the first delivered message.
            if (oneShot) {

                unregister();
            }
        }

        public void unregister() {

            // Removes the receiver from every filter it was registered with in one call.
            broadcastManager.unregisterReceiver(this);
        }
    }

    public interface ReceiveCallback {

        void onMessage(Context context, Intent intent);
    }

    /**
     * Listens again, unless it already does.
     */
    public void ensureRegistered() {
        if (!registered) {
            register();
        }
    }
}

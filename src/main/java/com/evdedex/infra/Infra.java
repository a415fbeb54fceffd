package com.evdedex.infra;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.squareup.picasso.Picasso;

import app.dbencryption.DbEncryptionKeyHelper;

/**
 * The library's process-wide state: the host's application context and version, the database
 * key helper, the main-thread handler and the image loader. init is called once by the facade's
 * init.
 */
public class Infra {

    public static final Infra instance = new Infra();

    private Context applicationContext;
    private String hostVersion;
    private DbEncryptionKeyHelper dbEncryptionKeyHelper;
    private Handler mainHandler;

    public void init(Context context, String hostVersion) {
        this.applicationContext = context.getApplicationContext();
        this.hostVersion = hostVersion;
        try {
            // the bubbles' images load with the application context
            Picasso.setSingletonInstance(new Picasso.Builder(applicationContext).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier init of this process
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getHostVersion() {
        return hostVersion;
    }

    public synchronized DbEncryptionKeyHelper getDbEncryptionKeyHelper() {
        if (dbEncryptionKeyHelper == null) {
            dbEncryptionKeyHelper = new DbEncryptionKeyHelper(null);
        }
        return dbEncryptionKeyHelper;
    }

    public void postOnMainThread(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}

package com.fenlario.common.installreferrer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.branch.referral.PrefHelper;

/**
 * Install attribution: the store's install referral broadcast reaches the app's receiver
 * through its manifest entry and is handed on with the install to the attribution SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallReferralReceiverTest {

    @Test
    public void storesReferrerGoesWithTheInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent referral = new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=partner&utm_campaign=spring");
        app.sendBroadcast(referral);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("utm_source=partner&utm_campaign=spring",
                PrefHelper.getInstance(app).getInstallMetadata().getString("referrer"));
    }
}

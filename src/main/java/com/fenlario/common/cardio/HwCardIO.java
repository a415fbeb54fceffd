package com.fenlario.common.cardio;

import android.app.Activity;
import android.content.Intent;

import com.fenlario.common.cardio.api.IHwCardIO;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

/**
 * Card scanning through the card.io library: whether the camera can scan, the intent that opens
 * the scanner and the card number it returns.
 */
public class HwCardIO implements IHwCardIO {

    @Override
    public boolean canReadCardWithCamera() {
        return CardIOActivity.canReadCardWithCamera();
    }

    @Override
    public String getCardIOActivityName() {
        return CardIOActivity.class.getName();
    }

    @Override
    public Intent getCardIoLaunchIntent(Activity activity) {
        // Expiry, CVV and postal code are not requested, and manual entry and the confirmation
        // screen are turned off, so the scan produces just the number. The app's theme is kept for
        // the scanner screen.
        return new Intent(activity, CardIOActivity.class)
                .putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, false)
                .putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false)
                .putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false)
                .putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true)
                .putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, true)
                .putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true);
    }

    @Override
    public String getFormattedCardNumber(Intent intent) {
        // Returns null when there is no result intent or it carries no scan result. It also
        // returns null when the parcelable extra itself is null.
        if (intent == null || !intent.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            return null;
        }
        CreditCard card = intent.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
        return card != null ? card.getFormattedCardNumber() : null;
    }
}

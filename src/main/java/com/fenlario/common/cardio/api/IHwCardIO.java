package com.fenlario.common.cardio.api;

import android.app.Activity;
import android.content.Intent;

/**
 * Camera card scanning behind an interface. canReadCardWithCamera reports whether it is available.
 * The intent from getCardIoLaunchIntent starts a scan, and its result intent goes to
 * getFormattedCardNumber.
 */
public interface IHwCardIO {
    /**
     * Determine if this device supports card reading with the camera
     * @return true if card.io can process card via camera
     */
    boolean canReadCardWithCamera();

    /**
     * Return the card.io activity class name
     * @return Class name of the main card.io activity
     */
    String getCardIOActivityName();

    /**
     * Prepare an intent to scan a card with card.io
     * @param activity to assign the intent to
     * @return Intent to scan a card
     */
    Intent getCardIoLaunchIntent(Activity activity);

    /**
     * Get the card number from a card.io result
     * @param intent Result from a card.io scan
     * @return Formatted credit card number as a string
     */
    String getFormattedCardNumber(Intent intent);
}

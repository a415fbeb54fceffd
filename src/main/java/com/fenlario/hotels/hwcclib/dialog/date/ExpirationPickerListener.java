/*
 * Declares callbacks for picking an expiration date, canceling the picker, and destruction.
 */
package com.fenlario.hotels.hwcclib.dialog.date;

import java.util.Date;

public interface ExpirationPickerListener {

    void onExpirationDateSelected(Date expirationDate);

    void onDialogPickerCanceled();

    void onDestroy();

}

/*
 * Checks that CustomTimePickerDialog calls its OnTimeSetListener only for the positive button. A
 * canceled dialog at 9:30 and a set dialog at 14:00 share one recording listener, and the recorded
 * list must hold only the set time, once.
 */
package com.fenlario.common.customview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The time picker dialog of the car pick-up and drop-off times hands on only a time that is set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomTimePickerDialogTest {

    @Test
    public void onlySetHandsOnTheTimeAndOnlyOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> times = new ArrayList<>();
        // Minutes are not zero-padded, so 14:00 is recorded as "14:0".
        CustomTimePickerDialog.OnTimeSetListener listener = (view, hour, minute) -> times.add(hour + ":" + minute);

        CustomTimePickerDialog canceled = new CustomTimePickerDialog(activity, listener, 9, 30, true, true);
        canceled.show();
        canceled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        CustomTimePickerDialog set = new CustomTimePickerDialog(activity, listener, 14, 0, true, true);
        set.show();
        set.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the queued main-thread work means any deferred callback is recorded before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[14:0]", times.toString());
    }
}

/*
 * Shows a date-picker dialog for choosing a check-in or check-out date and reports the chosen date
 * to a listener. A factory method stores the state code, both stored dates as epoch milliseconds,
 * a title and the restrict-today flag in the arguments bundle. onCreateDialog reads them back and
 * sets the selectable range and first selection. The range depends on whether the state picks
 * check-in (0, 2) or check-out (1, 3). setDateSelectedListener must be called before the positive
 * button is pressed, because the click handler calls the listener directly.
 */
package com.fenlario.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.fenlario.hotels.R;
import com.fenlario.common.fragment.HwDialogFragment;
import com.squareup.timessquare.CalendarPickerView;

import java.util.Calendar;
import java.util.Date;

public class CalendarPickerDialog extends HwDialogFragment {

    public interface CalendarDateSelectedListener { void onDateSelected(int state, Date date); }

    private View dialogView;
    private CalendarDateSelectedListener dateSelectedListener;

    /**
     * Creates a dialog that does not restrict today's date.
     */
    public static CalendarPickerDialog newInstance(int state, long t1, long t2, int titleResource) {
        // t1 and t2 are epoch milliseconds, and 0 marks a date as absent. This factory and
        // newInstanceRestrictingToday build the same bundle and differ only in the
        // restrict_today_date value.
        CalendarPickerDialog instance = new CalendarPickerDialog();
        Bundle args = new Bundle();
        args.putInt("state", state);
        args.putLong("check_in_date", t1);
        args.putLong("check_out_date", t2);
        args.putInt("title_resource", titleResource);
        args.putBoolean("restrict_today_date", false);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Creates a dialog; when restrictTodayDate is set, the earliest selectable check-in date is tomorrow.
     */
    public static CalendarPickerDialog newInstanceRestrictingToday(int state, long t1, long t2, int titleResource, boolean restrictTodayDate) {
        CalendarPickerDialog instance = new CalendarPickerDialog();
        Bundle args = new Bundle();
        args.putInt("state", state);
        args.putLong("check_in_date", t1);
        args.putLong("check_out_date", t2);
        args.putInt("title_resource", titleResource);
        args.putBoolean("restrict_today_date", restrictTodayDate);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // getArguments() is only filled when the dialog is built through one of the two factory
        // methods.
        final int state = getArguments().getInt("state");
        long t1 = getArguments().getLong("check_in_date");
        long t2 = getArguments().getLong("check_out_date");
        int titleResource = getArguments().getInt("title_resource");
        boolean restrictTodayDate = getArguments().getBoolean("restrict_today_date");

        // A stored value of 0 becomes null. A null date sends the code down the branch where min,
        // max and selection all stay at the current time.
        Date checkInDate = (t1 != 0)? new Date(t1) : null;
        Date checkOutDate = (t2 != 0)? new Date(t2) : null;

        dialogView = getActivity().getLayoutInflater().inflate(R.layout.calendar_dialog, null);
        CalendarPickerView cp = (CalendarPickerView) dialogView.findViewById(R.id.calendar_view);

        // Both bounds start at the current time. Only the branches below that have the needed
        // dates move them.
        final Calendar minDateCal = Calendar.getInstance();
        Calendar maxDateCal = Calendar.getInstance();
        Date defaultSelectionDate = new Date();

        // States 0 and 2 pick the check-in date, states 1 and 3 the check-out date
        if (!((state == 0 || state == 2) && checkInDate != null)) {
            // Min, max and selection all stay at the current time when the state's own date or
            // the check-in date is missing.
            if (!((state == 1 || state == 3) && checkOutDate != null && checkInDate != null)) {
                defaultSelectionDate = new Date();
            } else {
                // clear() resets every field before setTime, so the maximum is counted from the
                // check-in moment itself.
                maxDateCal.clear();
                maxDateCal.setTime(checkInDate);
                switch (state) {
                    case 1:
                        // State 1 lets check-out fall up to 30 days after check-in.
                        maxDateCal.add(Calendar.DAY_OF_YEAR, 30);
                        break;
                    case 3: {
                        Calendar bookingWindowEnd = Calendar.getInstance();
                        // State 3 allows 60 days after check-in but never past 331 days from now.
                        // For example, a check-in 300 days ahead gives 360, which is cut back to
                        // now plus 331 days.
                        bookingWindowEnd.add(Calendar.DAY_OF_YEAR, 331);
                        maxDateCal.add(Calendar.DAY_OF_YEAR, 60);
                        if (maxDateCal.after(bookingWindowEnd)) {
                            // The cap keeps the current time of day, not the check-in's time of
                            // day.
                            maxDateCal = bookingWindowEnd;
                        }
                        break;
                    }
                    default:
                        // Unreachable here, since this branch only runs for states 1 and 3.
                        break;
                }

                minDateCal.clear();
                minDateCal.setTime(checkInDate);
                // The earliest check-out is one day after check-in, so a zero-night stay cannot be
                // selected.
                minDateCal.add(Calendar.DAY_OF_YEAR, 1);
                defaultSelectionDate = checkOutDate;

                // A stored check-out outside the window falls back to the minimum, not to the
                // nearer bound. For example, with state 1 and a check-out 40 days after check-in,
                // the selection becomes check-in plus one day.
                if (defaultSelectionDate.after(maxDateCal.getTime())) {
                    defaultSelectionDate = minDateCal.getTime();
                } else if (defaultSelectionDate.before(minDateCal.getTime())) {
                    defaultSelectionDate = minDateCal.getTime();
                }
            }
        } else {
            switch (state) {
                case 0:
                    // Both check-in states allow dates up to 330 days from now; the minimum stays
                    // at now.
                    maxDateCal.add(Calendar.DAY_OF_YEAR, 330);
                    break;
                case 2:
                    maxDateCal.add(Calendar.DAY_OF_YEAR, 330);
                    break;
                default:
                    break;
            }

            defaultSelectionDate = checkInDate;

            if (restrictTodayDate) {
                // With the flag set, the minimum becomes exactly 24 hours from now, so today can
                // no longer be chosen.
                minDateCal.add(Calendar.DAY_OF_YEAR, 1);
            }
            // A stored check-in earlier than the minimum is moved up to it.
            if (defaultSelectionDate.before(minDateCal.getTime())) {
                defaultSelectionDate = minDateCal.getTime();
            }
        }

        // If the view rejects the range or the selection, the exception is only printed and the
        // dialog is still built and returned.
        try {
            cp.init(minDateCal.getTime(), maxDateCal.getTime())
                    .withSelectedDate(defaultSelectionDate);
        } catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A title resource of 0 leaves the dialog without a title.
        if (titleResource != 0) { builder.setTitle(titleResource); }

        builder.setView(dialogView)
               .setPositiveButton(getString(R.string.set_date),
                       new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int id) {
                               Dialog actual = (Dialog) dialog;
                               // The calendar is looked up through the clicked dialog rather than
                               // through the dialogView field.
                               CalendarPickerView cpv = (CalendarPickerView) actual.findViewById(R.id.calendar_view);
                               // The state is passed back unchanged, so the caller can tell which
                               // date the selection belongs to.
                               dateSelectedListener.onDateSelected(state, cpv.getSelectedDate());
                               dialog.dismiss();
                           }
                       }
               )
               .setNeutralButton(
                       getString(R.string.dialog_negative), new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int which) {
                               Dialog dateDialog = (Dialog) dialog;
                               // Cancelling only closes the dialog; the listener is not called.
                               dialog.dismiss();
                           }
                       }
               );

        return builder.create();
    }

    /**
     * The listener lives only in this field, not in the arguments bundle. A fragment recreated by
     * the system starts with it null until it is set again.
     */
    public void setDateSelectedListener(CalendarDateSelectedListener listener) { dateSelectedListener = listener; }
}

/*
 * Dialog fragment for picking adult and child counts with two NumberStepperViews. newInstance
 * stores the title resource and starting counts in the arguments bundle. onCreateDialog reads them
 * back, seeds the steppers and builds an AlertDialog whose positive button passes the steppers'
 * current values to the listener. setListener must be called before the positive button is
 * pressed, because its handler calls listener directly.
 */
package com.fenlario.hotels.home.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.fenlario.hotels.R;
import com.fenlario.common.fragment.HwDialogFragment;
import com.fenlario.hotels.home.NumberStepperView;

public class GuestsAlertDialog extends HwDialogFragment
{
    // View for our dialog
    private View dialogView;

    //Callback Listener
    private OnSetGuestsListener listener;


    public static GuestsAlertDialog newInstance(int titleResource, int adults, int children) {
        GuestsAlertDialog frag = new GuestsAlertDialog();

        Bundle args = new Bundle();
        // The counts and title travel in the arguments bundle, which the fragment framework keeps
        // when it recreates the dialog.
        args.putInt("title_resource", titleResource);
        args.putInt("adults", adults);
        args.putInt("children", children);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // getInt returns 0 for a missing key, so a title of 0 means that no title is set below.
        final int titleResource = this.getArguments().getInt("title_resource");
        final int adults = this.getArguments().getInt("adults");
        final int children = this.getArguments().getInt("children");

        dialogView = getActivity().getLayoutInflater().inflate(R.layout.guest_picker_dialog, null);
        final NumberStepperView adultsStepper = (NumberStepperView) dialogView.findViewById(R.id.adultsNumberStepper);
        final NumberStepperView childrenStepper = (NumberStepperView) dialogView.findViewById(R.id.childrenNumberStepper);
        // setNumberValue takes the counts as given, without checking them against the steppers'
        // bounds.
        adultsStepper.setNumberValue(adults);
        childrenStepper.setNumberValue(children);


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (titleResource != 0) {
            builder.setTitle(titleResource);
        }
        // Add action buttons
        builder.setView(dialogView)
                .setPositiveButton(getString(R.string.set_date), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Reports the steppers' current values, which already include any plus or
                        // minus taps; the listener must have been set by this point.
                        listener.onGuestsSet(adultsStepper.getNumberValue(), childrenStepper.getNumberValue());
                        dialog.dismiss();
                    }
                })
                .setNeutralButton(getString(R.string.dialog_negative), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        return builder.create();
    }

    /**
     * Helper method for calling class to set the interface to get callback results.
     * Also clears listener when not used
     */
    public void setListener(OnSetGuestsListener listenerIn) {
        //If null is passed then clear the listener
        this.listener = listenerIn;
    }

    /*
* Interface for setting callback on onSetGuest being correctly called
*/
    public interface OnSetGuestsListener {
        /**
         * Receives the adult and child counts when the positive button is pressed.
         */
        public void onGuestsSet(int adults, int children);
    }
}

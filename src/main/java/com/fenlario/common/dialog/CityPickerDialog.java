/*
 * Shows a list of city names and reports the tapped row's index to a listener. Both the names and
 * the listener arrive only through the two-argument constructor. An instance the system recreates
 * through the no-argument constructor therefore holds nulls, and onCreate closes it straight away.
 */
package com.fenlario.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.ArrayAdapter;

import com.fenlario.hotels.R;

import java.util.ArrayList;

public class CityPickerDialog extends DialogFragment {

    private final ArrayList<String> cities;
    private final CityPickerListener listener;
    private AlertDialog dialog;

    public CityPickerDialog() {
        this(null, null);
    }

    public CityPickerDialog(CityPickerListener listener, ArrayList<String> cities) {
        this.listener = listener;
        this.cities = cities;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (after a rotation, say), the dialog has lost its cities and
        // listener: it closes rather than show a list that reaches no one.
        if (savedInstanceState != null) {
            // Turning off showsDialog before dismissing keeps the fragment from building a dialog
            // from the null city list.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, this.cities);

        builder.setTitle(R.string.city_dialog_title)
               .setAdapter(adapter, new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       // The dialog is dismissed before the callback. The index passed on is the
                       // row's position in the cities list.
                       CityPickerDialog.this.dialog.dismiss();
                       listener.onCitySelected(which);
                   }
               });

        // The created dialog is kept in a field so the item click handler can dismiss it.
        dialog = builder.create();
        return dialog;
    }

    public interface CityPickerListener
    {
        void onCitySelected(int pos);
    }
}

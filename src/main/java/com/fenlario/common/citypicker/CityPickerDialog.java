package com.fenlario.common.citypicker;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenlario.common.fragment.HwDialogFragment;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.util.FontUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * set() must be called before the dialog is created. onCreateDialog hands mContent to the adapter,
 * and a tap calls mCityChangeListener. Neither field is saved in a Bundle, so a dialog that the
 * system recreates closes.
 */
public final class CityPickerDialog extends HwDialogFragment {

    /**
     * Listener to get notified when the user selects one of the city.
     */
    public interface CityPickerListener {
        /**
         * pos is the tapped row's index into the list passed to set().
         */
        void onCityChange(int pos);
    }

    private ArrayList<String> mContent;
    public static final String TAG = "CityPickerDialog";

    private AlertDialog mAlertDialog;
    private CityPickerListener mCityChangeListener;
    private View mDialogView;

    @Inject
    IHwLeanplum mHwLeanplum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (after a rotation, say), the dialog has lost its cities and
        // listener: it closes rather than show a list that reaches no one.
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.fenlarioDialogTheme);

        TextView cityDialogTitle = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_title, null);
        cityDialogTitle.setText(getString(R.string.city_dialog_title));

        // The font is loaded once and shared by every row.
        final Typeface typeface = FontUtils.getTypeface(getActivity(), "lato_regular");

        // Overrides getView() to apply the custom font to each list item
        ArrayAdapter<String> cityDialogAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, mContent) {
            @SuppressLint("ViewHolder")
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // Each row is inflated fresh and convertView is not reused. The background, text
                // and typeface below therefore always land on a new view.
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
                TextView textView = view.findViewById(android.R.id.text1);

                textView.setBackgroundColor(getResources().getColor(R.color.color__neutral__white));
                textView.setText(mContent.get(position));

                //SETTING TYPEFACE OBJECT TO THE LIST ITEM
                textView.setTypeface(typeface);

                return view;
            }
        };

        // The dialog is dismissed before the listener runs. which is the tapped position in
        // mContent.
        builder.setCustomTitle(cityDialogTitle).setAdapter(cityDialogAdapter, (dialog, which) -> {
            mAlertDialog.dismiss();
            mCityChangeListener.onCityChange(which);
        });

        // The dialog is kept in a field so the click handler can dismiss it.
        mAlertDialog = builder.create();
        return mAlertDialog;

    }

    /**
     * The list is stored as given, not copied. The adapter reads this same list.
     */
    public void set(CityPickerListener dialogListener, ArrayList<String> mContent){
        this.mCityChangeListener = dialogListener;
        this.mContent = mContent;
    }
}

package com.fenlario.common.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlario.common.feature.R;
import com.fenlario.common.fragment.api.IEnvironmentChangeListener;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.FontUtils;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * Lists the names from R.array.environment_selector, checks the current one, and passes the tapped
 * name to the listener before dismissing.
 */
public final class EnvironmentDialog extends HwDialogFragment {
    /** Tag of this dialog.  */
    public static final String TAG = "EnvironmentDialog";

    /** The name of the environment currently configured.  */
    private String mCurrentEnvironment;

    /** The environment changed callback listener.  */
    IEnvironmentChangeListener mEnvironmentChangeListener;

    @Inject
    protected IHwOmnitureHelper mTrackingHelper;

    /** Default Constructor.  */
    public EnvironmentDialog() {
    }

    /** {@inheritDoc} */
    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        String[] environmentList = getResources().getStringArray(R.array.environment_selector);
        // No parent view exists before the dialog is built, hence the null root and the
        // InflateParams suppression.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.environment_dialog_content, null);
        TextView titleView = (TextView) getActivity().getLayoutInflater().inflate(R.layout.dialog_title, null);
        titleView.setText(getString(R.string.environment_dialog_title));
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.fenlarioDialogTheme)
          .setCustomTitle(titleView)
          .setView(contentView)
          .create();

        final ListView listView = (ListView) contentView.findViewById(R.id.environmentListView);
        listView.setAdapter(new EnvironmentAdapter(environmentList));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // indexOf gives -1 when mCurrentEnvironment is null or not in the array.
        listView.setItemChecked(Arrays.asList(environmentList).indexOf(mCurrentEnvironment), true);
        listView.setOnItemClickListener((parent, v, position, id) -> {
            // In single-choice mode the checked position has already moved to the tapped row, so
            // this reads the tapped name.
            String selectedEnv = listView.getItemAtPosition(listView.getCheckedItemPosition()).toString();
            // Requires set() to have been called first; a null listener throws here.
            mEnvironmentChangeListener.onEnvironmentChange(selectedEnv);
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Sets the environment change listener, and the current environment name.
     * @param listener the environment change listener
     * @param currentEnvironment the current environment name in use
     */
    public void set(IEnvironmentChangeListener listener, String currentEnvironment) {
        // Call before the dialog is shown: the name picks the checked row and the listener
        // receives every selection.
        mEnvironmentChangeListener = listener;
        mCurrentEnvironment = currentEnvironment;
    }

    /**
     * The list of environments from resources.
     */
    class EnvironmentAdapter extends ArrayAdapter<String> {

        /**
         * Constructor.
         *
         * @param values a list of environments
         */
        public EnvironmentAdapter(String[] values) {
            super(getActivity(), android.R.layout.simple_list_item_checked, values);
        }

        /**
         * Returns the row view, styled with the dialog's font.
         *
         * @param position    item index
         * @param convertView reusable view
         * @param parent      parent view
         * @return view item to return
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows skip creation but still get their text and typeface set below, since
            // they may show another row's text.
            if (convertView == null) {
                //Initially the View was not created yet, so we call the base implementation to create it.
                //The base class will create the default CheckedTextView and then we override it:
                convertView = super.getView(position, convertView, parent);
            }

            //Cast the view to CheckedTextView, so we can invoke methods
            CheckedTextView textView = (CheckedTextView) convertView;

            //Set the text of the view:
            textView.setText(getItem(position));

            //Set the item custom styling:
            textView.setTypeface(FontUtils.getTypeface(getActivity(), "lato_regular"));
            return convertView;
        }
    }
}

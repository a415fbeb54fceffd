package com.fenlario.cars.disambiguation.dialogfragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlario.hotels.R;
import com.fenlario.hotels.common.omniture.OmnitureUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwDialogFragment;
import com.fenlario.omniture.TrackingHelper;

import javax.inject.Inject;

/**
 * DisambiguationDialogFragment allows the user to select the location
 * they really intending to select when conflict occurs.
 *
 */
public class DisambiguationDialogFragment extends HwDialogFragment {

    public static final String TAG = DisambiguationDialogFragment.class.getCanonicalName();

    private DisambiguationDialogListener listener = null;
    private View view;
    private String searchTerm;

    @Inject
    TrackingHelper trackingHelper;

    @Inject
    OmnitureUtils omnitureUtils;

    /**
     * Create a new DisambiguationDialogFragment instance with passed location matches in a bundle.
     * @param titleResource - resource id for the dialog title.
     * @param matches - location matches.
     * @param searchText - field that matches cannot be resolved for.
     * @return - new DisambiguationDialogFragment.
     */
    public static DisambiguationDialogFragment newInstance(int titleResource, String[] matches, String searchText) {

        DisambiguationDialogFragment dialogFragment = new DisambiguationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("title_resource", titleResource);
        // These bundle keys must match the ones onCreateDialog reads, spelling included.
        bundle.putStringArray("location_mathces_key", matches);
        bundle.putString("search_term_key", searchText);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onDialogAction() {
        // Records a page view with the search term in evar 35, then clears the tracking variables.
        trackingHelper.setAppState(getActivity(), getOmnitureValue());
        trackingHelper.setEvar(getActivity(), 35, searchTerm);
        trackingHelper.trackPage(getActivity());
        trackingHelper.clearVars(getActivity());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The listener is notified only when one has been set.
        trackingHelper.setEvar(getActivity(), 12, getOmnitureValue() + ":androidnav:back");
        if (listener != null) {
            listener.onCancelled();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        int titleResource = getArguments().getInt("title_resource");
        final String[] matches = getArguments().getStringArray("location_mathces_key");
        // Falls back to an empty term when the argument is absent or null.
        searchTerm = getArguments().getString("search_term_key", "");

        view = getActivity().getLayoutInflater().inflate(R.layout.disambiguation_dialog, null);

        // Tracking fires every time the dialog is built, including when it is recreated after a
        // configuration change.
        onDialogAction();

        ListView resultsList = (ListView) view.findViewById(R.id.disambiguation_list_view);
        resultsList.setAdapter(new ResultsAdapter(getActivity(), matches));
        // Set what action to take when a user selects the location from the list
        resultsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                if (listener != null) {
                    // pos indexes the same matches array the adapter was built from, so the tapped
                    // row and the returned string always correspond.
                    listener.onLocationSelected(matches[pos]);
                }

                // Track location selection
                trackingHelper.setEvar(getActivity(), 12, getOmnitureValue() + ":disambig:search");
                a();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // A title resource of 0 means the dialog has no title.
        if (titleResource != 0) {
            builder.setTitle(titleResource);
        }

        builder.setView(view)

        .setNeutralButton(getString(R.string.dialog_negative), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

                if (listener != null) {
                    // The neutral button reports null to the listener rather than a location. A
                    // back press calls onCancelled instead.
                    listener.onLocationSelected(null);
                }

                trackingHelper.setEvar(getActivity(), 12, getOmnitureValue() + ":topnav:cancel");
            }
        });

        return builder.create();
    }

    /**
     * Interface that hosting activity must implement if it wants to receive the user's selected location
     */
    public interface DisambiguationDialogListener {

        /**
         * Called when the user selects a location from the disambiguous list
         * @param location - to take the user to
         */
        void onLocationSelected(String location);

        /**
         * Called when the user presses android back button.
         */
        void onCancelled();

    }

    /**
     * Builds a fresh row for every position and ignores convertView, so no row state is carried
     * between items.
     */
    private class ResultsAdapter extends ArrayAdapter<String> {

        private final String[] items;

        public ResultsAdapter(Context context, String[] items) {
            super(context, R.layout.disambiguous_results_list_item, items);
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View rowView = inflater.inflate(R.layout.disambiguous_results_list_item, parent, false);

            TextView regionNameTextView = (TextView) rowView.findViewById(R.id.destination_name_disambig);
            regionNameTextView.setTextColor(Color.BLACK);

            TextView regionIconTextView = (TextView) rowView.findViewById(R.id.destination_icon_disambig);
            regionIconTextView.setTextColor(Color.BLACK);

            // Results containing "(" get the plane icon, all others the city icon
            if (items[position].contains("(")) {
                ViewUtils.setTextAndFont(getActivity(), regionIconTextView, getActivity()
                        .getString(R.string.plane), "fenlario.ttf", false);
            } else {
                ViewUtils.setTextAndFont(getActivity(), regionIconTextView, getActivity()
                        .getString(R.string.city), "fenlario.ttf", false);
            }
            // This replaces the typeface setTextAndFont applied, so this later call decides the
            // icon font.
            regionIconTextView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),
                    "fonts/fenlario.ttf"));
            regionNameTextView.setText(items[position]);

            return rowView;
        }
    }

    /**
     * When no listener is set, row taps, the neutral button and a cancel all skip the callback.
     */
    public void setListener(DisambiguationDialogListener listener) {
        this.listener = listener;
    }
}

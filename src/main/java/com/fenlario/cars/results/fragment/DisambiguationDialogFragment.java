/*
 * Shows a car search dialog where the user first picks an origin match and then a destination
 * match, each from a list of candidate strings passed in as arguments. newInstance packs the
 * inputs into the arguments Bundle. onCreateDialog reads them back, picks the starting stage and
 * builds the list and title. The click handler either moves from the origin stage to the
 * destination stage, swapping the adapter's items and the title in place, or reports the pick and
 * dismisses. All choices reach the caller through the listener set with
 * setLocationSelectedListener, and the injected tracking helper must be present before the dialog
 * is created or cancelled.
 */
package com.fenlario.cars.results.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlario.cars.search.api.ICarDisambiguationDialogListener;
import com.fenlario.common.fragment.HwDialogFragment;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.hotels.common.util.HwViewUtils;

import javax.inject.Inject;

/**
 * Fragment for disambiguation dialog control for car search
 */
public final class DisambiguationDialogFragment extends HwDialogFragment {

    public static final String TAG = DisambiguationDialogFragment.class.getName();

    /**
     * Argument keys are written in newInstance and read back in onCreateDialog, so the two must
     * use the same constants.
     */
    private static final String TITLE_RESOURCE_KEY = "title_resource";
    private static final String ORIGIN_LOCATION_MATCHES_KEY = "origin_location_mathces_key";
    private static final String DESTINATION_LOCATION_MATCHES_KEY = "destination_location_mathces_key";
    private static final String ORIGIN_LOCATION_SEARCH_TERM_KEY = "origin_location_search_term_key";
    private static final String DESTINATION_LOCATION_SEARCH_TERM_KEY = "destination_location_search_term_key";
    private static final String IS_ONE_WAY_KEY = "is_one_way_key";

    /**
     * Used without a null check in onCreateDialog, onCancel and the click and button handlers, so
     * injection must happen before any of them runs.
     */
    @Inject
    IHwOmnitureHelper mTrackingHelper;
    /**
     * Each callback checks this for null first; while it is null, list taps do nothing at all and
     * the dialog stays open.
     */
    private ICarDisambiguationDialogListener mDisambiguationDialogListener = null;
    private View mDialogView = null;
    /**
     * False while origin matches are listed, true once the destination stage is showing; set in
     * onCreateDialog and flipped by the click handler.
     */
    private boolean mWasPickupLocationSelected = false;
    /**
     * Created only when a nonzero title resource is given, which is why the click handler
     * null-checks it before changing its text.
     */
    TextView mDialogTitleView = null;
    private boolean mIsOneWay = false;
    private String mOriginSearchTerm;
    private String mDestinationSearchTerm;

    /**
     * The values go into the fragment arguments rather than fields, so onCreateDialog can read
     * them again when the framework recreates the fragment.
     */
    public static DisambiguationDialogFragment newInstance(int titleResource,
            String[] originLocations, String[] returnLocations,
            String originSearchTerm, String destinationSearchTerm, boolean isOneWay) {
        DisambiguationDialogFragment disambiguationDialog =
                new DisambiguationDialogFragment();

        // Supply dialog arguments
        Bundle infoArgs = new Bundle();
        infoArgs.putInt(TITLE_RESOURCE_KEY, titleResource);
        infoArgs.putStringArray(ORIGIN_LOCATION_MATCHES_KEY, originLocations);
        infoArgs.putStringArray(DESTINATION_LOCATION_MATCHES_KEY, returnLocations);
        infoArgs.putString(ORIGIN_LOCATION_SEARCH_TERM_KEY, originSearchTerm);
        infoArgs.putString(DESTINATION_LOCATION_SEARCH_TERM_KEY, destinationSearchTerm);
        infoArgs.putBoolean(IS_ONE_WAY_KEY, isOneWay);

        disambiguationDialog.setArguments(infoArgs);
        return disambiguationDialog;
    }

    /**
     * Sends one tracking hit for the current app state and then clears the tracking variables.
     */
    @Override
    public void omnitureOnScreenRender() {
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    /**
     * Runs on back press or touch outside; records eVar 12 as the app state plus
     * ":androidnav:back" before telling the listener.
     */
    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":androidnav:back");
        if (null != mDisambiguationDialogListener) {
            mDisambiguationDialogListener.disambiguationDialogCanceled();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        // Get title resource added to the arguments supplied at initial construction
        int titleResource = getArguments().getInt(TITLE_RESOURCE_KEY);

        String[] originLocations = getArguments().getStringArray(ORIGIN_LOCATION_MATCHES_KEY);
        final String[] destinationLocations = getArguments().getStringArray(DESTINATION_LOCATION_MATCHES_KEY);
        // check if there is an origin matches array
        mWasPickupLocationSelected = originLocations == null || originLocations.length <= 0;

        mIsOneWay = getArguments().getBoolean(IS_ONE_WAY_KEY);
        // Both search terms fall back to "" when the arguments hold no value.
        mOriginSearchTerm = getArguments().getString(ORIGIN_LOCATION_SEARCH_TERM_KEY, "");
        mDestinationSearchTerm = getArguments().getString(DESTINATION_LOCATION_SEARCH_TERM_KEY, "");

        // Configure dropdown adapter and listener
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with no parent because AlertDialog supplies the container, hence the
        // InflateParams suppression.
        mDialogView = inflater.inflate(R.layout.disambiguation_dialog, null);
        // Fires from onCreateDialog, so a recreated dialog tracks its screen again.
        omnitureOnScreenRender();
        final ListView listView = (ListView) mDialogView.findViewById(R.id.disambiguation_list_view);

        final DisambiguationResultsAdapter adapter = new DisambiguationResultsAdapter(getActivity(),
                mWasPickupLocationSelected ? destinationLocations : originLocations);
        listView.setAdapter(adapter);

        // Example: origin ["A","B"], destination ["C"]; tapping B reports B, retitles and lists C;
        // tapping C reports C, runs the search and dismisses.
        listView.setOnItemClickListener((parent, v, position, id) -> {
            if (null != mDisambiguationDialogListener) {
                if (mWasPickupLocationSelected) {
                    mDisambiguationDialogListener.destinationLocationSelected(destinationLocations[position]);
                } else {
                    mWasPickupLocationSelected = true;
                    mDisambiguationDialogListener.originLocationSelected(originLocations[position]);
                    // The early return keeps the dialog open for the destination pick instead of
                    // reaching the search and dismiss below.
                    if (null != destinationLocations && destinationLocations.length > 0) {
                        if (null != mDialogTitleView) {
                            mDialogTitleView.setText(getString(R.string.disambiguation_dropoff_location_text));
                        }
                        adapter.setItems(destinationLocations);
                        return;
                    }
                }
                // Reached after a destination pick, or after an origin pick when there are no
                // destination matches.
                mTrackingHelper.setEvar(getActivity(),12, getOmnitureAppState() + ":disambig:search");
                mDisambiguationDialogListener.onDisambiguationSearch();
                dismiss();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.fenlarioDialogTheme);

        // titleResource only decides whether a title is shown; the text itself comes from the
        // current stage.
        if (0 != titleResource) {
            mDialogTitleView = (TextView) getActivity().getLayoutInflater().
                    inflate(R.layout.disambiguation_dialog_title, null);

            mDialogTitleView.setText(getString(mWasPickupLocationSelected ?
                    R.string.disambiguation_dropoff_location_text : R.string.disambiguation_pickup_location_text));
            builder.setCustomTitle(mDialogTitleView);
        }

        // dismiss() does not trigger onCancel, so the listener gets one cancel call from this
        // button, tracked as ":topnav:cancel".
        builder.setView(mDialogView)
                .setNegativeButton(getString(R.string.dialog_negative), (dialog,which) -> {
                            dialog.dismiss();
                            if (null != mDisambiguationDialogListener) {
                                mDisambiguationDialogListener.disambiguationDialogCanceled();
                            }
                            mTrackingHelper.setEvar(getActivity(),12, getOmnitureAppState() + ":topnav:cancel");
                        }
                );

        return builder.create();
    }

    /**
     * Keeps its own items array and serves getItem, getCount and getView from it, so setItems can
     * swap the whole list without touching the base class's copy.
     */
    @SuppressLint("ViewHolder")
    private class DisambiguationResultsAdapter extends ArrayAdapter<String> {
        private String[] items;

        public DisambiguationResultsAdapter(final Context context, final String[] items) {
            super(context, R.layout.car_disambiguous_results_list_item, items);
            this.items = items;
        }

        /**
         * notifyDataSetChanged makes the ListView query getCount and getView again, picking up the
         * new array.
         */
        public void setItems(final String[] newList) {
            items = newList;
            notifyDataSetChanged();
        }

        /**
         * Inflates a fresh row each time and ignores convertView, hence the ViewHolder
         * suppression. An item containing "(" such as "Town (XYZ)" gets the R.string.plane icon
         * text; any other item gets R.string.city.
         */
        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            if (position >= getCount()) {
                return null;
            }

            LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View rowView = inflater.inflate(R.layout.car_disambiguous_results_list_item, parent, false);
            final TextView textView = (TextView) rowView.findViewById(R.id.destination_name_disambig);
            final TextView destinationIcon = (TextView) rowView.findViewById(R.id.destination_icon_disambig);
            String text ="";

            if (items[position].contains("(")) {
                text = getActivity().getString(R.string.plane);
                HwViewUtils.setTextViewContent(getActivity(), destinationIcon, text, "fenlario", false);
            } else {
                text = getActivity().getString(R.string.city);
                HwViewUtils.setTextViewContent(getActivity(), destinationIcon, text, "fenlario", false);
            }
            textView.setText(items[position]);
            return rowView;
        }

        /**
         * Reads from the local array so positions match what getView shows after setItems.
         */
        @Override
        public String getItem(final int position) {
            return items[position];
        }

        @Override
        public int getCount() {
            return items.length;
        }
    }

    /**
     * Null until onCreateDialog has inflated the layout.
     */
    public View getDialogView() {
        return mDialogView;
    }

    public void setLocationSelectedListener(final ICarDisambiguationDialogListener listener) {
        mDisambiguationDialogListener = listener;
    }
}

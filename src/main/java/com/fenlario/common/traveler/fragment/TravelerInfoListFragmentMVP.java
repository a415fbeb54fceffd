/*
 * Shows a customer's saved travelers (or drivers) as a list of rows and lets the user pick one,
 * edit one or add a new one. Most work is passed to an injected presenter, which calls back
 * through setTravelerList to redraw the rows. The host activity must implement
 * ITravelerPaymentNavController. Its isOnBookingScreen result, read in onCreateView, chooses
 * between a selectable booking list and a display-only list. That flag decides whether the add
 * button, row clicks, toolbar setup and screen tracking are turned on. onCreateView runs before
 * onActivityCreated and onStart, so the flag is set before they read it.
 */
package com.fenlario.common.traveler.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.common.Vertical;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.customview.MixedModeToolbar;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.traveler.api.ITravelerInfoListPresenter;
import com.fenlario.common.traveler.api.ITravelerInfoListView;
import com.fenlario.common.traveler.fragment.adapter.TravelerInfoListViewAdapter;
import com.fenlario.common.travelerpayment.api.ITravelerPaymentNavController;
import com.fenlario.common.validation.account.TravelerValidator;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.model.user.ICustomerProfile;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows the customer's travelers and lets them be selected, edited or added.
 */
public class TravelerInfoListFragmentMVP extends HwFragment implements ITravelerInfoListView,TravelerInfoListViewAdapter.OnTravelerListEditClickListener {
    public static final String TAG = TravelerInfoListFragmentMVP.class.getName();

    public static final String TRAVELER_INFO_EDIT_INDEX = "traveler_info_edit_index";

    @Inject
    ITravelerInfoListPresenter mTravelerInfoListPresenter;

    @Inject
    TravelerValidator mTravelerValidator;

    private ITravelerPaymentNavController mNavController;

    private LinearTravelerListView mLinearTravelerListView;

    private boolean mIsOnBookingScreen;

    private Vertical mVertical;
    private int mActionBarTitleId;
    private int mEnterTravelerInfoTextId;

    /**
     * Configures a new fragment with a vertical and two string resource ids, where an id of 0
     * means "keep the default". create writes them straight into the instance through the public
     * setters.
     */
    public static class TravelerInfoListFragmentMVPBuilder {

        private Vertical vertical;
        private int actionBarTitleId;
        private int enterTravelerInfoTextId;

        public TravelerInfoListFragmentMVPBuilder(Vertical vertical, int actionBarTitleId, int enterTravelerInfoTextId) {
            this.vertical = vertical;
            this.actionBarTitleId = actionBarTitleId;
            this.enterTravelerInfoTextId = enterTravelerInfoTextId;
        }

        public TravelerInfoListFragmentMVP create() {
            TravelerInfoListFragmentMVP fragment = new TravelerInfoListFragmentMVP();
            fragment.setVertical(vertical);
            fragment.setActionBarTitleId(actionBarTitleId);
            fragment.setEnterTravelerInfoTextId(enterTravelerInfoTextId);
            return fragment;
        }
    }

    /**
     * A title id of 0 leaves the toolbar as it is. Otherwise the activity layout must contain
     * R.id.toolbar as a MixedModeToolbar, or the cast or lookup fails.
     */
    private void setupActionBar() {
        if (mActionBarTitleId != 0) {
            IToolbar toolBar = ((MixedModeToolbar) getActivity().findViewById(R.id.toolbar)).getFixedToolbar(getClass().getSimpleName());
            toolBar.setToolbarTitle(getString(mActionBarTitleId));
            toolBar.displayHomeAsUp(getAppCompatActivity().getSupportActionBar(),R.drawable.ic_action_close);
        }
    }

    @Override
    public void omnitureOnScreenRender() {
        // Only the booking screen is tracked. A CAR vertical reports app mode "car", and any other
        // value, null included, reports "hotel".
        if (mIsOnBookingScreen) {
            if (mVertical == Vertical.CAR) {
                setOmnitureAppMode("car");
            } else {
                setOmnitureAppMode("hotel");
            }

            mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
            mTrackingHelper.track(getActivity());
            mTrackingHelper.clearVars(getActivity());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so mIsOnBookingScreen is already set here. The presenter gets
        // both the view and the nav controller before it can push a list.
        mNavController = (ITravelerPaymentNavController) getActivity();
        mTravelerInfoListPresenter.init(this, mNavController);
        if (mIsOnBookingScreen) {
            setupActionBar();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootview = inflater.inflate(R.layout.traveler_info_list_fragment_view_mvp, container, false);

        // The activity is cast here as well because onCreateView runs before onActivityCreated and
        // needs isOnBookingScreen right away.
        mNavController = (ITravelerPaymentNavController) getActivity();
        mIsOnBookingScreen = mNavController.isOnBookingScreen();
        TextView enterInfoButton = (TextView) rootview.findViewById(R.id.enter_traveler_info_text_view);

        if (!mIsOnBookingScreen) {
            // hide the button completely for display only screen
            enterInfoButton.setVisibility(View.GONE);
        } else {
            // Keeps the layout's own button text when no custom text id was supplied.
            if (mEnterTravelerInfoTextId != 0) {
                enterInfoButton.setText(getString(mEnterTravelerInfoTextId));
            }

            View.OnClickListener listener = v -> {
                if (mIsOnBookingScreen) {
                    mTrackingHelper.setEvar(getActivity(), 12,
                            getOmnitureAppState() + ":select-guest:add-guest");
                } else {
                    mTrackingHelper.setEvar(getActivity(), 12,
                            getOmnitureAppState() + ":enter-new-guest-info");
                }
                mTravelerInfoListPresenter.onEnterGuestInfoClicked();
            };
            enterInfoButton.setOnClickListener(listener);
        }

        // Row clicks are wired up only on the booking screen. On the display-only screen, tapping
        // a row does nothing, though each row's edit action still reaches onTravelerEditClick.
        mLinearTravelerListView = new LinearTravelerListView((LinearLayout)rootview.findViewById(R.id.travelerListView));
        if (mIsOnBookingScreen) {
            mLinearTravelerListView.setOnItemClickListener((parent, clickedView, position, id) -> {
                mTravelerInfoListPresenter.onTravelerClicked(position);
            });
            TextView selectInfoTextView = (TextView) rootview.findViewById(R.id.select_traveler_text_view);
            selectInfoTextView.setVisibility(View.VISIBLE);
            // Any vertical other than HOTEL, null included, gets the "select driver" prompt.
            selectInfoTextView.setText(mVertical==Vertical.HOTEL ? R.string.travelerinfo_travelerlist_select_guest :  R.string.travelerinfo_travelerlist_select_driver);
        } else {
            ((TextView) rootview.findViewById(R.id.onFileText)).setText(R.string.travelerinfo_travelerlist_on_file);
        }

        return rootview;
    }

    @Override
    public void onStart() {
        super.onStart();
        omnitureOnScreenRender();
    }

    @Override
    public void onTravelerEditClick(Integer pos) {
        // eVar 12 records where the edit started, for example "<appState>:select-guest:edit-guest"
        // while booking. The presenter then gets the row position.
        if (mIsOnBookingScreen) {
            mTrackingHelper.setEvar(getActivity(), 12,
                    getOmnitureAppState() + ":select-guest:edit-guest");
        } else {
            mTrackingHelper.setEvar(getActivity(), 12,
                    getOmnitureAppState() + ":edit-guest");
        }
        mTravelerInfoListPresenter.onEditButtonClicked(pos);
    }

    @Override
    public void setTravelerList(final List<Traveler> travelerList, final Traveler selectedTraveler) {
        // The presenter can call this while the fragment has no view, before onCreateView or after
        // the view is gone, so the update is dropped.
        if (getView() == null) {
            // no view to update
            return;
        }

        // A new adapter is built on each call, and LinearTravelerListView rebuilds every row from
        // it. The selected traveler and booking flag are passed in so the rows can reflect them.
        TravelerInfoListViewAdapter listAdapter =
                new TravelerInfoListViewAdapter(getActivity(), travelerList, this, selectedTraveler, mIsOnBookingScreen);
        mLinearTravelerListView.setAdapter(listAdapter);

        // Picks the header text from the vertical and whether the list is empty. For example, an
        // empty list on CAR shows driverinfo_no_driverlist_on_file, and three travelers on HOTEL
        // show travelerinfo_travelerlist_on_file.
        if (mVertical != null && mVertical.equals(Vertical.CAR))
        {
            if (travelerList.size() == 0) {
                ((TextView) getView().findViewById(R.id.onFileText)).setText(R.string.driverinfo_no_driverlist_on_file);
            } else {
                ((TextView) getView().findViewById(R.id.onFileText)).setText(R.string.driverinfo_driverlist_on_file);
            }
        }
        else {
            if (travelerList.size() == 0) {
                ((TextView) getView().findViewById(R.id.onFileText)).setText(R.string.travelerinfo_no_travelerlist_on_file);
            } else {
                ((TextView) getView().findViewById(R.id.onFileText)).setText(R.string.travelerinfo_travelerlist_on_file);
            }
        }

        // The empty-list explanation is shown only on the display-only screen. This method never
        // hides it again, but updateCustomerProfile does.
        if (!mIsOnBookingScreen) {
            if (travelerList.size() == 0) {
                // show empty guest list message
                getView().findViewById(R.id.select_traveler_text_view).setVisibility(View.VISIBLE);
                ((TextView) getView().findViewById(R.id.select_traveler_text_view)).setText(
                        R.string.travelerinfo_travelerlist_explain_empty_list);
            }
        }
    }

    public void updateCustomerProfile(final ICustomerProfile customerProfile) {
        // The presenter is null until injection has run, so calls made before then are ignored.
        if (mTravelerInfoListPresenter != null) {
            mTravelerInfoListPresenter.updateCustomerProfile(customerProfile);
            // The presenter gets the profile even when it is null. The explanation text is only
            // updated when there is a profile and a view to change.
            if (customerProfile != null && getView() != null) {
                if (customerProfile.getTravelers().size() == 0) {
                    // show empty guest list message
                    getView().findViewById(R.id.select_traveler_text_view).setVisibility(View.VISIBLE);
                    ((TextView) getView().findViewById(R.id.select_traveler_text_view)).setText(
                            R.string.travelerinfo_travelerlist_explain_empty_list);
                } else {
                    // INVISIBLE rather than GONE keeps the text view's space in the layout.
                    getView().findViewById(R.id.select_traveler_text_view).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public void freeResources() {
        /*
         * Hint the garbage collector to perform some clean up.
         */
        System.gc();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void reportOmniture(final int eVarNum, final String text) {
        // The text is appended straight after the app state, so callers supply their own leading
        // separator, for example ":edit-guest".
        mTrackingHelper.setEvar(getActivity(), eVarNum,
                getOmnitureAppState() + text);
    }

    public void setActionBarTitleId(final int actionBarTitleId) {
        mActionBarTitleId = actionBarTitleId;
    }

    public void setEnterTravelerInfoTextId(final int enterInfoTextId) {
        mEnterTravelerInfoTextId = enterInfoTextId;
    }

    public void setVertical(final Vertical vertical) {
        mVertical = vertical;
    }


    /**
     * LinearLayout based List for displaying a collection of Traveler's.
     */
    private static class LinearTravelerListView {

        private LinearLayout container;
        private TravelerInfoListViewAdapter adapter;
        private AdapterView.OnItemClickListener itemClickListener;

        LinearTravelerListView(LinearLayout container) {
            this.container = container;
        }

        /** Forwards an item click to the listener, if one is set */
        void dispatchItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(parent, view, position, id);
            }
        }

        /**
         * Clears old children first so repeated calls don't stack rows. getView gets a null
         * convertView, so each row is inflated fresh.
         */
        void setAdapter(TravelerInfoListViewAdapter adapter) {
            this.adapter = adapter;
            container.removeAllViews();
            for (int i = 0; i < adapter.getCount(); i++) {
                View v = adapter.getView(i, null, container);
                // Each click listener keeps its own copy of the loop index. A click on the third
                // row dispatches position 2.
                final int index = i;
                v.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Passes a null parent and view and an id of 0, so listeners may only rely
                        // on the position.
                        dispatchItemClick(null, null, index, 0L);
                    }
                });

                container.addView(v);
            }
        }

        /**
         * The listener is read when a click happens, so it can be set before or after setAdapter.
         */
        void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
            itemClickListener = listener;
        }

    }
}

/*
 * Shows a vertical list of RoomInfo entries and a done button, driven by an injected presenter.
 * Once the view exists, the fragment wires the list and the button. It then hands itself, its host
 * activity as navigation controller, and the data layer to the presenter. The view-interface
 * method setListViewAdapter builds the list adapter, and the button reads that adapter's checked
 * row.
 */
package com.fenlario.hotels.roomtype.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.common.api.response.details.RoomInfo;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.view.HwUDSButton;
import com.fenlario.hotels.roomtype.api.IRoomTypeSelectionDataLayer;
import com.fenlario.hotels.roomtype.api.IRoomTypeSelectionNavController;
import com.fenlario.hotels.roomtype.api.IRoomTypeSelectionPresenter;
import com.fenlario.hotels.roomtype.api.IRoomTypeSelectionView;
import com.fenlario.hotels.roomtype.fragment.adapter.RoomTypeSelectionRecyclerViewAdapter;
import com.fenlario.model.user.ICustomerProfile;

import java.util.List;

import javax.inject.Inject;

public class RoomTypeSelectionFragment extends HwFragment implements IRoomTypeSelectionView {
    @Inject
    IRoomTypeSelectionPresenter mPresenter;
    @Inject
    LocaleUtils mLocaleUtils;
    @Inject
    IRoomTypeSelectionDataLayer mRoomTypeSelectionDataLayer;
    @Inject
    ICustomerProfile mCustomerProfile;
    private RecyclerView mRoomTypeSelectionListView;
    private RoomTypeSelectionRecyclerViewAdapter mRoomTypeSelectionListViewAdapter;
    private HwUDSButton mActionButton;

    /**
     * Sets the tracking app state before track and clears the variables last, and runs again for
     * every recreated view.
     */
    @Override
    public void omnitureOnScreenRender() {
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter survives view recreation and is torn down only with the fragment itself.
        mPresenter.destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so view references are dropped here and reassigned by
        // the next onViewCreated.
        mRoomTypeSelectionListView = null;
        mActionButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.mRoomTypeSelectionListView = (RecyclerView) view.findViewById(R.id.typeSelectionListView);
        // Lets the RecyclerView skip re-measuring itself when adapter contents change.
        this.mRoomTypeSelectionListView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRoomTypeSelectionListView.setLayoutManager(layoutManager);

        this.mActionButton = (HwUDSButton) view.findViewById(R.id.action_button);
        // The tap reads the checked row from the adapter built in setListViewAdapter, so that
        // method must have run before the button is pressed.
        mActionButton.setOnClickListener(v -> {
            mTrackingHelper.setEvar(getActivity().getApplicationContext(), 12, getOmnitureAppState() + ":bottomnav:done");
            mPresenter.actionButtonClicked(mRoomTypeSelectionListViewAdapter.getCheckedPosition());
        });

        // The host activity is cast to the navigation controller, so a host that does not
        // implement it fails here with a ClassCastException; init runs only after the list and
        // button are wired.
        mPresenter.init(this, (IRoomTypeSelectionNavController) getActivity(), mRoomTypeSelectionDataLayer);
        omnitureOnScreenRender();
    }

    @Override
    public void setListViewAdapter(List<RoomInfo> typeList, int checkedPosition, boolean canSelect, boolean areIconsVisible) {
        // Each call replaces any earlier adapter with a fresh one, taking the user's logged-in
        // state as read at this moment.
        this.mRoomTypeSelectionListViewAdapter = new RoomTypeSelectionRecyclerViewAdapter(getActivity(), typeList, mLocaleUtils, mTrackingHelper, checkedPosition, getOmnitureAppState(), canSelect, mCustomerProfile.isUserLoggedIn(getActivity()));
        mRoomTypeSelectionListView.setAdapter(mRoomTypeSelectionListViewAdapter);
        // Brings the preselected row into view, e.g. position 7 in a ten-item list.
        mRoomTypeSelectionListView.scrollToPosition(checkedPosition);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_room_bed_type_selection, container, false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

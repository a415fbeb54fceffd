/*
 * Shows the bed types as a vertical list with one action button and leaves the decisions to an
 * injected presenter. Once the view exists, onViewCreated sets up the list and the button, then
 * hands the presenter this view, the host activity as nav controller, and the shared data layer.
 * The presenter fills the list through setListViewAdapter. A button click reports the adapter's
 * checked position to the presenter. The view fields are valid only between onViewCreated and
 * onDestroyView, while the presenter lives until onDestroy.
 */
package com.fenlario.hotels.roomtype.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotel.api.response.details.BedType;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;
import com.fenlario.hotels.roomtype.api.IBedTypeSelectionNavController;
import com.fenlario.hotels.roomtype.api.IBedTypeSelectionPresenter;
import com.fenlario.hotels.roomtype.api.IBedTypeSelectionView;
import com.fenlario.hotels.roomtype.api.IRoomTypeSelectionDataLayer;
import com.fenlario.hotels.roomtype.fragment.adapter.BedTypeSelectionRecyclerVIewAdapter;

import java.util.List;

import javax.inject.Inject;

public class BedTypeSelectionFragment extends HwFragment implements IBedTypeSelectionView {

    private RecyclerView mBedTypeSelectionListView;

    private TextView mActionButton;

    private BedTypeSelectionRecyclerVIewAdapter mBedTypeSelectionListViewAdapter;

    @Inject
    IBedTypeSelectionPresenter mPresenter;

    @Inject
    LocaleUtils mLocaleUtils;

    @Inject
    IRoomTypeSelectionDataLayer mDatalayer;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released with the fragment itself, not with its view, so it survives a
        // view being rebuilt.
        mPresenter.destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view hierarchy can be destroyed while the fragment remains, so these references are
        // cleared and are set again by the next onViewCreated.
        mBedTypeSelectionListView = null;
        mActionButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBedTypeSelectionListView = (RecyclerView) view.findViewById(R.id.typeSelectionListView);
        // to improve performance if changes in content do not change the layout size of the RecyclerView
        mBedTypeSelectionListView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mBedTypeSelectionListView.setLayoutManager(mLayoutManager);

        mActionButton = (TextView) view.findViewById(R.id.action_button);
        mActionButton.setText(R.string.bed_type_selection_action_button_text);
        mActionButton.setOnClickListener(view1 -> {
            // The adapter field is assigned only in setListViewAdapter, so a click depends on that
            // method having run first.
            int bedTypePositionToSend = mBedTypeSelectionListViewAdapter.getCheckedPosition();
            // A negative position means nothing is checked, for example -1, which is tagged as a
            // default selection. The position is passed on to the presenter unchanged either way.
            if(bedTypePositionToSend >= 0) {
                mTrackingHelper.setEvar(getActivity().getApplicationContext(), 12, getOmnitureAppState()+":bottomnav:done:UserSelection");
            } else {
                mTrackingHelper.setEvar(getActivity().getApplicationContext(), 12, getOmnitureAppState()+":bottomnav:done:DefaultSelection");
            }
            mPresenter.actionButtonClicked(bedTypePositionToSend);
        });

        // The cast requires the host activity to implement IBedTypeSelectionNavController, or it
        // throws ClassCastException. The call comes after the list view is set up, so a callback
        // into setListViewAdapter finds mBedTypeSelectionListView set.
        mPresenter.init(BedTypeSelectionFragment.this, (IBedTypeSelectionNavController) getActivity(), mDatalayer);

        omnitureOnScreenRender();
    }

    @Override
    public void setListViewAdapter(List<BedType> bedTypeList , HotelDetailSolution hotelDetailSolution, boolean isSelectable, int checkedPosition) {

        mBedTypeSelectionListViewAdapter = new BedTypeSelectionRecyclerVIewAdapter(getActivity(), bedTypeList, hotelDetailSolution, mLocaleUtils, mTrackingHelper, isSelectable, checkedPosition, getOmnitureAppState());

        mBedTypeSelectionListView.setAdapter(mBedTypeSelectionListViewAdapter);
        mBedTypeSelectionListView.scrollToPosition(checkedPosition < 0 ? 0 : checkedPosition);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attaching to the root because the fragment's returned view is attached
        // by the framework, not by the inflater.
        return inflater.inflate(R.layout.fragment_room_bed_type_selection, container, false);
    }

    @Override
    public void omnitureOnScreenRender() {
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }
}

/*
 * Hosts one fragment container that shows either a room-type or a bed-type selection screen.
 * setupActionBar chooses the screen from the injected data layer. createComponent fills
 * mRoomTypeSelectionDataLayer, and onCreate has it read the intent extras. The launch methods swap
 * the chosen fragment into the container. setActivityResult hands the data layer's booking object
 * back to the caller and closes the activity. Both back paths record omniture evar 12 before going
 * back.
 */
package com.fenlario.hotels.roomtype.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.hotels.details.R;
import com.fenlario.hotels.roomtype.api.IBedTypeSelectionNavController;
import com.fenlario.hotels.roomtype.api.IBedTypeSelectionView;
import com.fenlario.hotels.roomtype.api.IRoomTypeSelectionDataLayer;
import com.fenlario.hotels.roomtype.api.IRoomTypeSelectionNavController;
import com.fenlario.hotels.roomtype.api.IRoomTypeSelectionView;
import com.fenlario.hotels.roomtype.di.component.DaggerRoomTypeSelectionActivityComponent;
import com.fenlario.hotels.roomtype.fragment.BedTypeSelectionFragment;
import com.fenlario.hotels.roomtype.fragment.RoomTypeSelectionFragment;

import javax.inject.Inject;

import org.parceler.Parcels;

public class RoomTypeSelectionActivity extends HwFragmentActivity implements
        IRoomTypeSelectionNavController, IBedTypeSelectionNavController {

    /**
     * This field is null until createComponent runs. setupActionBar, onCreate and
     * setActivityResult all read it, so each depends on that injection having happened first.
     */
    @Inject
    IRoomTypeSelectionDataLayer mRoomTypeSelectionDataLayer;

    @Override
    public void createComponent() {
        DaggerRoomTypeSelectionActivityComponent.builder()
                .appSubcomponent(getActivitySubcomponent())
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();

        IToolbar toolbar = getFixedToolbar(this.getClass().getSimpleName());
        // The same close icon is applied both before and after the fragment is launched.
        final int icon = R.drawable.ic_action_close;
        toolbar.displayHomeAsUp(getSupportActionBar(), icon);
        // When this is true, room types are shown. Otherwise bed types are shown, with the title
        // chosen by a Leanplum flag.
        if(mRoomTypeSelectionDataLayer.isRoomTypeSelection()) {
            toolbar.setToolbarTitle(getString(R.string.action_bar_title_room_type));
            launchRoomTypeSelectionView();
        } else {
            // When the flag is set, the bed-type screen keeps the room-type title.
            if (LeanPlumVariables.HOTRATE_ROOM_BED_TYPES_VT) {
                toolbar.setToolbarTitle(getString(R.string.action_bar_title_room_type));
            } else {
                toolbar.setToolbarTitle(getString(R.string.action_bar_title_bed_type));
            }
            launchBedTypeSelectionView();
        }
        toolbar.displayHomeAsUp(getSupportActionBar(), icon);
    }

    @Override
    public void omnitureOnScreenRender() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data layer is initialised from the extras before the layout is set. If the intent
        // carries no extras, getExtras returns null and the data layer receives null.
        mRoomTypeSelectionDataLayer.initData(this, getIntent().getExtras());
        setContentView(R.layout.activity_room_type_selection);
    }

    @Override
    public void onBackPressed() {
        // Evar 12 is set to the active fragment's app state followed by ":androidnav:back" before
        // the screen is left.
        mTrackingHelper.setEvar(this, 12, getActiveFragmentOmnitureAppState() +
                ":androidnav:back");
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with no items added gives an empty options menu.
        return true;
    }

    @Override
    public boolean onFenlarioBackClicked() {
        mTrackingHelper.setEvar(this, 12, getActiveFragmentOmnitureAppState() +
                ":topnav:back");
        // Calls super.onBackPressed directly, so the ":androidnav:back" evar from this class's
        // onBackPressed is not recorded in addition to the ":topnav:back" one.
        super.onBackPressed();
        return true;
    }

    @Override
    public void setActivityResult(int resultCode) {
        // Sets RESULT_OK with the data layer's booking object, wrapped by Parcels under
        // BookingModel.KEY, and then finish() closes the screen.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BookingModel.KEY
                , Parcels.wrap(mRoomTypeSelectionDataLayer.getBookingDataObject()));
        intent.putExtras(bundle);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getFinishOldPageInAnim() {
        return R.anim.push_down_in;
    }

    @Override
    public int getFinishThisPageOutAnim() {
        return R.anim.push_down_out;
    }

    @Override
    public void launchBedTypeSelectionView() {
        // Reuses a fragment already registered under the tag, such as one restored by the fragment
        // manager, and creates a new one only if none exists.
        BedTypeSelectionFragment bedTypeFrag = (BedTypeSelectionFragment) getSupportFragmentManager()
                .findFragmentByTag(IBedTypeSelectionView.TAG);
        if (bedTypeFrag == null) {
            bedTypeFrag = new BedTypeSelectionFragment();
        }
        // replace removes whatever fragment is in fragment_container, so only one selection screen
        // is shown at a time.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, bedTypeFrag, IBedTypeSelectionView.TAG)
                .commit();
    }

    @Override
    public void launchRoomTypeSelectionView() {
        RoomTypeSelectionFragment roomTypeFrag = (RoomTypeSelectionFragment) getSupportFragmentManager()
                .findFragmentByTag(IRoomTypeSelectionView.TAG);
        if (roomTypeFrag == null) {
            roomTypeFrag = new RoomTypeSelectionFragment();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, roomTypeFrag, IRoomTypeSelectionView.TAG)
                .commit();
    }
}

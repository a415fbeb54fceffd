package com.fenlario.hotels.guestinfo.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.fenlario.api.response.hotel.login.LoginRS;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.hotels.R;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.guestinfo.fragment.HotelGuestInfoAddTravelerFragment;
import com.fenlario.hotels.guestinfo.fragment.HotelGuestListFragment;
import com.fenlario.hotels.model.booking.HotelBookingModel;

import javax.inject.Inject;

/**
 * Activity controller for the HotelGuestInfo module of the Hotels app.
 */
public class HotelGuestInfoActivity extends HwFragmentActivity implements HotelGuestListFragment.OnGuestListActionListener {

    @Inject
    HotelBookingModel bookingModel;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_guestinfo_activity);

        // Only add the first fragment if it hasn't been initialized.
        if (findViewById(R.id.guestinfo_fragment_container) != null) {
            // After a restore the fragment manager recreates the existing fragment, so adding
            // another here would duplicate it.
            if (savedInstanceState == null) {

                HwFragment firstFragment;
                String tag;
                // In guest mode the add-traveler fragment opens without the intent extras. Only
                // the guest list receives them.
                if(getIntent().getBooleanExtra("is_guest_mode", false) == true) {
                    // If we're in guestmode, open with AddTraveler fragment
                    firstFragment = createAddTravelerFragment();
                    tag = HotelGuestInfoAddTravelerFragment.class.getSimpleName();

                    getSupportFragmentManager().a()
                            .b(R.id.guestinfo_fragment_container, firstFragment, tag)
                            .a();
                } else {
                    // Create the GuestList Fragment and add it to the activity
                    // using a fragment transaction.

                    firstFragment = createGuestListFragment();
                    firstFragment.setArguments(getIntent().getExtras());
                    tag = HotelGuestListFragment.class.getSimpleName();

                    getSupportFragmentManager().a()
                            .b(R.id.guestinfo_fragment_container, firstFragment, tag)
                            .a();
                }
            }
        }
    }

    /**
     * Creates a new instance of the AddTravelerFragment.  Subclasses can override to
     * supply a different fragment for this activity.
     */
    protected HwFragment createAddTravelerFragment() {
        return new HotelGuestInfoAddTravelerFragment();
    }

    /**
     * Creates a new instance of the GuestListFragment.  Subclasses can override
     * to supply a different fragment for this activity.
     */
    protected HotelGuestListFragment createGuestListFragment() {
        return new HotelGuestListFragment();
    }

	/**
	 * Does nothing on this screen.
	 */
	@Override
	protected void onBookingCleared() {

	}

	@Override
	protected void onLoginSuccess(LoginRS loginResponseObj) {
		super.onLoginSuccess(loginResponseObj);

		// Once the superclass has handled the login, this screen closes.
		this.finish();
	}

	@Override
	public boolean handleBackNavigation() {
        trackingHelper.setVariable(this, 12, getOmniturePageName() + ":topnav:back");

        // Calls the superclass directly, skipping this class's onBackPressed override, which would
        // overwrite variable 12 with ":androidnav:back" and finish.
        super.onBackPressed();
        return true;
	}

    @Override
    public void onBackPressed() {
        trackingHelper.setVariable(this, 12, getOmniturePageName() + ":androidnav:back");
        // System back always closes the whole activity, including when an add-traveler fragment is
        // showing.
        this.finish();
    }

    @Override
    public int getEnterAnimation() {
        return R.anim.push_down_in;
    }

    @Override
    public int getExitAnimation() {
        return R.anim.push_down_out;
    }

    /**
     * Handles top nav action bar item selections.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        switch (item.getItemId()) {

            case R.id.action_cancel:
                trackingHelper.setVariable(this, 12, getOmniturePageName() + ":topnav:cancel");

                this.finish();
                handled = true;
                break;

            default:
                // If we didn't handle it, let super try.
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }
    @Override
    protected void onActionBarReset(String aTitleStr, String aSubTitleStr) {
        super.onActionBarReset(aTitleStr, aSubTitleStr);
        // Clears the stored payment after resetting state, then closes the screen.
        stateManager.reset();
        // Make sure we clear the payment assigned to the booking
		bookingModel.setPaymentMethod((PaymentMethod)null);

        this.finish();
    }

    private void replaceFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().a()
                .b(R.id.guestinfo_fragment_container, fragment, tag)
                .a((String) null).a();
    }
    /**
     * GuestList callbacks.
     */
    @Override
    public void onGuestSelected(Integer travelerNumber) {
        Fragment fragment = createAddTravelerFragment();

        // A null travelerNumber opens the fragment with no arguments, for a new traveler. For
        // example, 2 gives {traveler_number=2, omniture_app_mode_key="edit"}.
        if(travelerNumber != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("traveler_number", travelerNumber);
            bundle.putString("omniture_app_mode_key", "edit");
            // Arguments that open the fragment in edit mode.
            fragment.setArguments(bundle);
        }

        // Replace
        replaceFragment(fragment, HotelGuestInfoAddTravelerFragment.class.getSimpleName());
    }
}

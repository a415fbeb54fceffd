/*
 * Hosts the extend-stay flow in one activity that swaps three fragments in a single container
 * according to an EMS_MODE. The mode comes from saved state or the launching intent and is saved
 * again on each instance-state save. It is set by launchFragmentForMode, part of the
 * IExtendMyStayNavigator interface. The options screen stays off the back stack, so a back-stack
 * listener resets the mode to SELECTION whenever the stack empties. Back, up and error-dialog
 * paths pop the stack, or close the activity once it is empty, and back and up first record a
 * tracking variable.
 */
package com.fenlario.hotels.ems.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenlario.common.activity.HwFragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import com.fenlario.common.fragment.api.IHwAlertDialogListener;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.Notifier;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.ems.EMS_MODE;
import com.fenlario.hotels.ems.api.IExtendMyStayNavigator;
import com.fenlario.hotels.ems.di.component.DaggerExtendMyStayActivityComponent;
import com.fenlario.hotels.ems.fragment.ExtendMyStayNightsFragment;
import com.fenlario.hotels.ems.fragment.ExtendMyStayOptionsFragment;
import com.fenlario.hotels.ems.fragment.ExtendMyStayRoomsFragment;
import com.fenlario.hotels.tripdetails.activity.R;

public class ExtendMyStayActivity extends HwFragmentActivity implements IExtendMyStayNavigator {
	// --------------------------------------------
	// DATA MEMBERS
	// --------------------------------------------
	private final String TAG =  this.getClass().getCanonicalName();
	/**
	 * Screen currently shown; null until onCreate resolves it, and read back through
	 * getCurrentMode.
	 */
	private EMS_MODE mCurrentMode;

	// --------------------------------------------
	// METHODS
	// --------------------------------------------
	@Override
	protected boolean handleUpButton() {
		boolean upButtonHandled;

		// A pop shows the previous screen without leaving the activity; with nothing to pop, up
		// falls through to the base class.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			// if the back stack has fragment entries, pop the last entry to return to previous view
			getSupportFragmentManager().popBackStack();
			mTrackingHelper.setEvar(this, 12, getActiveFragmentOmnitureAppState() + ":topnav:back"); // the back button's omniture tracking (onFenlarioBackClicked would also close the screen)
			upButtonHandled = true;
		} else {
			upButtonHandled = super.handleUpButton();
		}

		return upButtonHandled;
	}
	
	@Override
	public void createComponent() {
		DaggerExtendMyStayActivityComponent
				.builder()
				.appSubcomponent(getActivitySubcomponent())
				.activity(this)
				.build()
				.inject(this);
	}



	@Override
	public boolean onFenlarioBackClicked() {
		// overriding this method so that we can set omniture options before we actually call it
		mTrackingHelper.setEvar(this, 12, getActiveFragmentOmnitureAppState() + ":topnav:back");

		return super.onFenlarioBackClicked();
	}

	@Override
	public void onBackPressed() {
		// Android back gets its own tracking suffix, set before super.onBackPressed pops the
		// fragment stack or finishes.
		mTrackingHelper.setEvar(this, 12, getActiveFragmentOmnitureAppState() + ":androidnav:back");

		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {

			// Saved state wins over the intent extra, so a recreated activity resumes the mode it
			// last saved rather than the one it was launched with; both use the same key.
			if(savedInstanceState != null && savedInstanceState.getSerializable("EMS_ITINERARY_KEY_ems_mode_key") != null)
				mCurrentMode = (EMS_MODE) savedInstanceState.getSerializable("EMS_ITINERARY_KEY_ems_mode_key");
			else if(getIntent() != null && getIntent().getExtras() != null) {
				mCurrentMode = (EMS_MODE) getIntent().getExtras().getSerializable("EMS_ITINERARY_KEY_ems_mode_key");
			}

			// A missing mode, or a value of the wrong type caught below, is only logged; onCreate
			// carries on with mCurrentMode null.
			if(mCurrentMode == null)
				handleNoMode();
		} catch (ClassCastException e) {
			handleNoMode();
		}

		super.onCreate(savedInstanceState);
		// Back or up from the rooms or nights screen pops it to the options, which no back stack
		// entry holds
		getSupportFragmentManager().addOnBackStackChangedListener(() -> {
			if (getSupportFragmentManager().getBackStackEntryCount() == 0)
				mCurrentMode = EMS_MODE.SELECTION;
		});

		// The layout must be set before launchFragmentForMode, because its transaction targets
		// ems_fragment_container inside this layout.
		setContentView(R.layout.ems_activity_layout);
		setupActionBarNow();

		// With a null mode, the switch in launchFragmentForMode throws NullPointerException, which
		// its catch turns into a log entry, so no fragment is placed.
		launchFragmentForMode(mCurrentMode);
	}

	@Override
	protected void onOptionMenuSignOutAction(String resultMessage, String userEmail) {
		super.onOptionMenuSignOutAction(resultMessage, userEmail);

		// Close out this activity for sign out
		finish();

		// go back to the home screen
		Intent intent = mActivityHelper.getHomeScreenActivityIntent(this);
		// FLAG_ACTIVITY_CLEAR_TOP brings an existing home activity to the front and removes the
		// activities above it in the task, instead of stacking a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		startActivity(intent);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// Stores the current mode under the key onCreate reads first; after the stack empties this
		// is SELECTION.
		savedInstanceState.putSerializable("EMS_ITINERARY_KEY_ems_mode_key", mCurrentMode);

		super.onSaveInstanceState(savedInstanceState);
	}


	@SuppressLint("CommitTransaction")
	@Override
	public void launchFragmentForMode(EMS_MODE mode) {
		try {
			FragmentManager fm = getSupportFragmentManager();
			Fragment frag = null;
			// Default tag belongs to the rooms screen, which the ROOM_EXTEND case uses without
			// reassigning.
			String fragTag = "EMS_RoomsFragment";
			Bundle extras = getIntent().getExtras();
			boolean addToBackstack = true;

			// The mode is recorded before the switch, so it changes even when no transaction
			// follows.
			mCurrentMode = mode;

			switch (mode) {
				case SELECTION:
					fragTag = "EMS_SelectionFragment";
					frag = fm.findFragmentByTag(fragTag);
					// Options view is never added to back stack
					addToBackstack = false;

					// Reuses a fragment the manager still holds under this tag, for example after
					// recreation, instead of building a new one from the intent extras.
					if (frag == null) {
						frag = new ExtendMyStayOptionsFragment();
						frag.setArguments(extras);
					}
					break;
				case ROOM_EXTEND:
					frag = fm.findFragmentByTag(fragTag);

					if (frag == null) {
						frag = new ExtendMyStayRoomsFragment();
						frag.setArguments(extras);
					} else {
						// A rooms fragment found by tag leads to a pop, or to finish when the
						// stack is empty, rather than a second copy.
						checkAndPopBackStack();
					} 
					break;
				case NIGHTS_BEFORE:
					// NIGHTS_BEFORE and NIGHTS_AFTER share one tag and fragment class, so moving
					// between them finds the existing fragment and pops instead of pushing.
					fragTag = "EMS_NightsFragment";
					frag = fm.findFragmentByTag(fragTag);

					if (frag == null) {
						frag = new ExtendMyStayNightsFragment();
						frag.setArguments(extras);
					} else {
						checkAndPopBackStack();
					} 
					break;
				case NIGHTS_AFTER:
					fragTag = "EMS_NightsFragment";
					frag = fm.findFragmentByTag(fragTag);

					if (frag == null) {
						frag = new ExtendMyStayNightsFragment();
						frag.setArguments(extras);
					} else {
						checkAndPopBackStack();
					} 
					break;
				default:
					handleNoMode();
					break;
			}

			// A fragment that is already added gets no transaction and only logs. Example:
			// ROOM_EXTEND while the rooms fragment is shown pops the stack, then reaches the else
			// branch.
			if (frag != null && fragTag != null && !frag.isAdded()) {
				// The cast assumes the manager hands out FragmentTransaction instances.
				FragmentTransaction transaction = fm.beginTransaction();

				// Animations are given in enter, exit, pop-enter, pop-exit order; replace removes
				// whatever the container held.
				transaction
						.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out2, R.anim.push_right_in, R.anim.push_right_out)
						.replace(R.id.ems_fragment_container, frag, fragTag);

				// Allow back navigation if addToBackstack
				if (addToBackstack) {
					// The entry is named by the tag, so popping it undoes this replace and brings
					// the prior fragment back.
					transaction.addToBackStack(fragTag);
				}

				transaction.commit();
			} else {
				handleNoMode();
			}
		} catch(NullPointerException npe) {
			handleNoMode();
		}
	}

	/**
	 * Static entry point the error dialog's listener uses to pop the stack or finish this
	 * activity.
	 */
	static void popBackStackFrom(ExtendMyStayActivity activity) {
		activity.checkAndPopBackStack();
	}



	/**
	 * Pops one entry when any exist; otherwise nothing is left to go back to inside the flow, so
	 * the activity closes. popBackStack is asynchronous, so later code in the same pass still sees
	 * the old count.
	 */
	private void checkAndPopBackStack() {
		if (getSupportFragmentManager().getBackStackEntryCount() > 0)
			getSupportFragmentManager().popBackStack();
		else
			finish();
	}


	/**
	 * Only logs; it neither finishes the activity nor changes the mode.
	 */
	private void handleNoMode() {
		Logger.e(TAG, "No EMS Fragment mode was provided");
	}

	// --------------------------------------------
	// INTERFACE ACCESSORS
	// --------------------------------------------
	@Override
	public EMS_MODE getCurrentMode() {
		return mCurrentMode;
	}

	@Override
	public void launchBookingView(Bundle itineraryToPurchaseBundle) {
		// The purchase bundle's entries are copied into the intent extras for the booking screen.
		Intent intent = mActivityHelper.getHotelOpaqueBookingActivityIntent(this);
		intent.putExtras(itineraryToPurchaseBundle);

		startActivity(intent);
	}

	// --------------------------------------------
	// INTERFACE METHODS
	// --------------------------------------------
	@Override
	public void handleError(ResultError resultError) {
		// Positive and cancel both go back one screen, or close the activity when the stack is
		// empty; the negative button leaves the current screen as it is.
		new Notifier(this, mTrackingHelper).show(resultError, new IHwAlertDialogListener() {
			
			@Override
			public void onPositiveButtonClicked() {
				popBackStackFrom(ExtendMyStayActivity.this);
			}
			
			@Override
			public void onNegativeButtonClicked() {
				
			}
			
			@Override
			public void onDialogCanceled() {
				popBackStackFrom(ExtendMyStayActivity.this);				
			}
		});
	}
	@Override
	public void omnitureOnScreenRender() {

	}

}

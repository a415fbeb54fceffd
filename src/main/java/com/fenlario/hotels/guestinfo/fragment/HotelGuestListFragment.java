/*
 * Shows the travelers of customerProfile as a list of rows, marks the selected one, and passes the
 * user's choice to the hosting activity. onAttach binds the activity as the
 * OnGuestListActionListener, and onCreateView builds the rows through populateGuestList and
 * createGuestView, giving each row two listeners. Tapping a name validates that traveler. A valid
 * traveler is stored in HotelBookingModel and the activity finishes, while an invalid one is sent
 * to the activity for editing by its index. The add button and the edit links also report to the
 * activity, with null meaning a new guest.
 */
package com.fenlario.hotels.guestinfo.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.common.logging.Logger;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.listeners.HwOnClickListener;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.validation.booking.TravelerValidator;

import java.util.List;

import javax.inject.Inject;

public class HotelGuestListFragment extends HwFragment {

	/*
	 * Objects
	 */

	@Inject
	Logger logger;
	@Inject
	ViewUtils viewUtils;
	@Inject
	HotelBookingModel bookingModel;
	@Inject
	TravelerValidator travelerValidator;

	// To communicate with the activity
	public interface OnGuestListActionListener {
		/**
		 * Receives a list index to edit that guest, or null to add a new one.
		 */
		void onGuestSelected(Integer position);
	}

	// Member variables
	private OnGuestListActionListener guestListener;
	/**
	 * This is filled by populateGuestList. TravelerClickListener looks up indexes in this same
	 * list, so it must match the rows shown.
	 */
	private List<Traveler> guests;

	/*
	 * Activity LifeCycle handlers
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onFragmentReady();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.hotel_guestinfo_guestlist_fragment,
				container, false);

		final String title = getActivity().getString(
				R.string.action_bar_title_guest_info);
		setActionBarTitle(title);

		final TextView addGuest = (TextView) view
				.findViewById(R.id.guestlist_guest_add);
		// A null position marks this as the add-guest action.
		addGuest.setOnClickListener(new GuestEditClickListener(null));

		populateGuestList(view, inflater);

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		reportOmniturePageView();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// ensure activities attach implements our callback
		try {
			// The activity must implement the callback. Otherwise the error is logged and
			// attaching fails with IllegalArgumentException, so the fragment never runs without a
			// listener.
			guestListener = (OnGuestListActionListener) activity;
		} catch (ClassCastException e) {
			logger.error("HotelGuestListFragment",
					"Activity doesn't implement listener", e);
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	protected void onFragmentReady() {
		super.onFragmentReady();
	}

	/*
	 * Private
	 */

	// Populate list with guests
	private LinearLayout populateGuestList(View fragmentView,
			LayoutInflater layoutInflater) {
		LinearLayout container = (LinearLayout) fragmentView
				.findViewById(R.id.guestlist_guest_container);
		// Clears old rows first so that calling this again does not duplicate guests.
		container.removeAllViews();
		// Now feed the list with guest data out of the profile
		guests = customerProfile.getTravelers();
		// A null traveler list leaves the container empty.
		if (guests != null) {
			// Each row keeps its index i, which its edit link later sends to the activity.
			for (int i = 0; i < guests.size(); i++) {
				container.addView(createGuestView(guests.get(i), i,
						layoutInflater));
			}
		}
		return container;
	}

	// Create view out of guest data and return it
	private View createGuestView(Traveler guest, Integer guestNumber,
			LayoutInflater layoutInflater) {
		View guestView = layoutInflater.inflate(
				R.layout.hotel_guestinfo_guest_listitem_layout, null, false);
		TextView guestImage = (TextView) guestView
				.findViewById(R.id.guestlist_guest_image);
		TextView guestName = (TextView) guestView
				.findViewById(R.id.guestlist_guest_name);
		TextView guestEdit = (TextView) guestView
				.findViewById(R.id.guestlist_guest_edit);

        viewUtils.setTextAndFont(getActivity(), guestImage, getString(R.string.traveler), "fenlario.ttf", false);

		guestName.setText(guest.getFirstName() + " " + guest.getLastName()); // use first + last-name
														// for list view
		guestName.setOnClickListener(new TravelerClickListener(guest));
		guestEdit.setOnClickListener(new GuestEditClickListener(guestNumber));

		// Display selected guest in different color too
		if (bookingModel.getSelectedTraveler() != null && bookingModel.getSelectedTraveler().equals(guest)
				|| bookingModel.getSelectedTraveler() == null && guestNumber == 0) {
			guestImage.setTextColor(getResources().getColor(
					R.color.fenlario_dark_gray_color));
			guestName.setTextColor(getResources().getColor(
					R.color.fenlario_dark_gray_color));
		}

		return guestView;
	}

	/**
	 * The page name and common variables are set before trackPageView so that the view is recorded
	 * with them. onStart calls this each time the fragment starts.
	 */
	public void reportOmniturePageView() {
		trackingHelper.setPageName(getActivity(), getOmnitureValue());
		trackingHelper.setCommonVariables(getActivity());
		trackingHelper.trackPageView(getActivity());
	}

	/*
	 * Action bar menu
	 */

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_cancel, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	/*
	 * Private inner classes
	 */

	// Listener class to send user to guest edit, or to add a guest if no position is given
	private class GuestEditClickListener extends HwOnClickListener<Integer> {

		public GuestEditClickListener(Integer data) {
			super(data);
		}

		@Override
		public void handleClick(Integer data) {
			if (data == null) {
				trackingHelper.trackLink(getActivity(), 12, getOmnitureValue() + ":select-guest:add-guest");
			} else {
				trackingHelper.trackLink(getActivity(), 12, getOmnitureValue() + ":select-guest:edit-guest");
			}
			// Passes null for the add button or the row's index for an edit link.
			guestListener.onGuestSelected(data);
		}
	}

	// Listener class to select a guest, or send user to guest edit if validation fails
	private class TravelerClickListener extends HwOnClickListener<Traveler> {

		public TravelerClickListener(Traveler traveler) {
			super(traveler);
		}

		@Override
		public void handleClick(Traveler traveler) {
			trackingHelper.trackLink(getActivity(), 12, getOmnitureValue() + ":select-guest:guest-select");
			// Only a traveler without validation errors is selected. On success the booking model
			// keeps that traveler and the activity closes.
			if (!travelerValidator.validate(traveler).hasErrors()) {
				bookingModel.setSelectedTraveler(traveler);
				getActivity().finish();
			} else {
				// indexOf matches by equals and yields -1 when the traveler is absent, in which
				// case the check below skips the callback.
				Integer guestNumber = guests.indexOf(traveler);
				if (guestNumber >= 0 && guestNumber < guests.size()) {
					guestListener.onGuestSelected(guestNumber);
				}
			}
		}
	}

}

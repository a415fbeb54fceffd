/*
 * Shows the add-to-my-stay options screen. It sets up the toolbar, hands the itinerary number from
 * the arguments to the injected presenter, and then acts as the view that the presenter calls
 * back. The presenter's calls draw the hotel summary, fill the terms bullet lists, and wire the
 * three option buttons. A click always sends a tracking value, and then either forwards the chosen
 * EMS_MODE to the presenter or shows a validation error when that option was disabled. The
 * presenter is released in onDestroy, and a screen view is tracked on every onResume.
 */
package com.fenlario.hotels.ems.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.custom.view.networkimage.HwImageLoader;
import com.fenlario.common.custom.view.networkimage.HwNetworkImageView;
import com.fenlario.common.customview.MixedModeToolbar;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.notification.Notifier;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.view.HwBulletPointView;
import com.fenlario.common.view.HwTextView;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.common.util.HotelViewUtils;
import com.fenlario.hotels.ems.EMS_MODE;
import com.fenlario.hotels.ems.api.IExtendMyStayNavigator;
import com.fenlario.hotels.ems.presenter.IExtendMyStayOptionsPresenter;
import com.fenlario.hotels.ems.view.IExtendMyStayOptionsView;

import java.util.Locale;

import javax.inject.Inject;

public class ExtendMyStayOptionsFragment extends HwFragment implements IExtendMyStayOptionsView {

    /**
     * Takes the start and end strings in that order, so "X" and "Y" display as "X - Y".
     */
    public static final String EMS_DATE_DISPLAY_FORMAT = "%s - %s";
    public static final String TAG = "EMS_SelectionFragment";

    /**
     * Set by ExtendMyStayOptionsFragment_MembersInjector.injectMTrackingHelper. Both the screen
     * tracking and the click listeners read this field.
     */
    @Inject
    IHwOmnitureHelper mTrackingHelper;

    /**
     * Needs package visibility so the members injector in this package can assign it. All user
     * choices are forwarded to this presenter.
     */
    @Inject
    IExtendMyStayOptionsPresenter mPresenter;

    /**
     * Must be an HwImageLoader at runtime, because showHotelInformation casts it to that class.
     */
    @Inject
    IHwImageLoader mImageLoader;

    /**
     * Builds the suffix that the click handler appends to the app state. For example, NIGHTS_AFTER
     * turns a state "S" into "S:options:extend-after". Any mode not listed adds nothing.
     */
    private String getOmnitureValueForMode(EMS_MODE mode) {
        switch (mode) {
            case NIGHTS_BEFORE:
                return ":options:extend-before";
            case NIGHTS_AFTER:
                return ":options:extend-after";
            case ROOM_EXTEND:
                return ":options:add-to-stay";
            default:
                return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void omnitureOnScreenRender() {
        mTrackingHelper.setAppState(getContext(), getOmnitureAppState());
        mTrackingHelper.track(getContext());
        mTrackingHelper.clearVars(getContext());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated with attachToRoot false; the fragment framework attaches it to
        // the container.
        View view = inflater.inflate(R.layout.ems_options_layout, container, false);
        // The toolbar belongs to the activity, so it can be configured before this fragment's view
        // exists. The activity must have an R.id.toolbar that is a MixedModeToolbar, or the cast
        // fails.
        setupActionBar();
        return view;
    }

    @Override
    public void onDestroy() {
        // The presenter is released after the base teardown, so it must not expect the fragment's
        // view to be usable at that point.
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        omnitureOnScreenRender();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        String itineraryNumber = "";
        if (bundle != null) {
            // A missing bundle or a missing key both leave the itinerary number as an empty
            // string, never null.
            itineraryNumber = bundle.getString("EMS_ITINERARY_KEY_ems_itinerary", "");
        }
        // The host activity must implement IExtendMyStayNavigator, or the cast throws. init runs
        // once the view exists, so presenter callbacks that look up views through getView() find
        // them.
        mPresenter.init(this, (IExtendMyStayNavigator) getActivity(), itineraryNumber);
    }

    public void setupActionBar() {
        // The simple class name is the key under which MixedModeToolbar hands out this screen's
        // fixed toolbar.
        String tag = this.getClass().getSimpleName();
        MixedModeToolbar toolbar = (MixedModeToolbar) getActivity().findViewById(R.id.toolbar);
        IToolbar managedToolbar = toolbar.getFixedToolbar(tag);
        managedToolbar.setToolbarTitle(getString(R.string.ems_add_to_my_stay_text));
        managedToolbar.displayHomeAsUp(getAppCompatActivity().getSupportActionBar(), R.drawable.ic_back_arrow);
    }

    @Override
    public void setupNightsAfterAction(boolean isActionEnabled) {
        View rootView = getView();
        if (rootView != null) {
            HwTextView nightsAfter = rootView.findViewById(R.id.nights_after);
            addClickListenerForAction(nightsAfter, EMS_MODE.NIGHTS_AFTER, isActionEnabled);
        }
    }

    @Override
    public void setupNightsBeforeAction(boolean isActionEnabled) {
        View rootView = getView();
        if (rootView != null) {
            HwTextView nightsBefore = rootView.findViewById(R.id.nights_before);
            addClickListenerForAction(nightsBefore, EMS_MODE.NIGHTS_BEFORE, isActionEnabled);
        }
    }

    @Override
    public void setupRoomsAction(boolean isActionEnabled) {
        View rootView = getView();
        if (rootView != null) {
            HwTextView extendRoom = rootView.findViewById(R.id.extend_room);
            addClickListenerForAction(extendRoom, EMS_MODE.ROOM_EXTEND, isActionEnabled);
        }
    }

    @Override
    public void showAddARoomTerms(String addARoomTerms) {
        View rootView = getView();
        if (rootView != null) {
            HwBulletPointView bulletPointLayout = rootView.findViewById(R.id.bullet_point_view_add_room);
            if (bulletPointLayout != null) {
                bulletPointLayout.setVisibility(View.VISIBLE);
            }
            populateBulletPointView(bulletPointLayout, addARoomTerms, null);
        }
    }

    @Override
    public void showAddNightsTerms(String addNightsTerms, String roomRestriction) {
        View rootView = getView();
        if (rootView != null) {
            HwBulletPointView bulletPointLayout = rootView.findViewById(R.id.bullet_point_view_add_night);
            if (bulletPointLayout != null) {
                bulletPointLayout.setVisibility(View.VISIBLE);
            }
            populateBulletPointView(bulletPointLayout, addNightsTerms, roomRestriction);
        }
    }

    /**
     * Adds one bullet per pipe-separated term and does nothing when the layout or the text is null
     * or empty. For example, "A|Two rooms max|B" with roomsCountText "two rooms max" becomes ["Two
     * rooms max", "A", "B"], and the first entry uses the black color. Because the match is
     * case-insensitive, the displayed text keeps the casing from the terms string. String.split
     * drops trailing empty terms but keeps empty ones in the middle, so "A||B" yields three
     * bullets.
     */
    private void populateBulletPointView(HwBulletPointView bulletPointLayout, String termsAndConditions, String roomsCountText) {
        if (bulletPointLayout != null && termsAndConditions != null && !termsAndConditions.isEmpty()) {
            String[] terms = termsAndConditions.split("\\|");
            if (terms == null) {
                return;
            }
            // split() takes a regex, so the "|" separator has to be escaped.

            // A term matching roomsCountText is moved to the top and highlighted
            int positionOfHighlightedTerm = -1;
            // Only the first match is moved, by swapping it with the entry at index 0. If nothing
            // matches, positionOfHighlightedTerm stays -1 and no bullet is highlighted.
            if (roomsCountText != null && !roomsCountText.isEmpty()) {
                for (int index = 0; index < terms.length; index++) {
                    String term = terms[index];
                    if (term.equalsIgnoreCase(roomsCountText)) {
                        positionOfHighlightedTerm = 0;
                        String temp = terms[0];
                        terms[0] = term;
                        terms[index] = temp;
                        break;
                    }
                }
            }

            for (int index = 0; index < terms.length; index++) {
                String term = terms[index];
                if (index == positionOfHighlightedTerm) {
                    bulletPointLayout.addBulletPoint(term, R.color.color__neutral__black);
                } else {
                    bulletPointLayout.addBulletPoint(term);
                }
            }
        }
    }

    @Override
    public void showHotelInformation(String title, String fromDate, String endDate, int quantity, int nights, int adults, int children, float rating, String reviews,
                                     String roomType, String imageUrl) {
        View rootView = getView();
        if (rootView != null) {
            HotelViewUtils.setStarRatingForView(rootView, R.id.ems_hotel_star_rating, rating);
            HwNetworkImageView hotelImage = rootView.findViewById(R.id.ems_hotel_image);
            HwTextView hotelTitle = rootView.findViewById(R.id.ems_hotel_title);
            HwTextView hotelDate = rootView.findViewById(R.id.ems_hotel_dates);
            HwTextView hotelConfig = rootView.findViewById(R.id.ems_hotel_stay_info);
            HwTextView roomDescription = rootView.findViewById(R.id.ems_hotel_room_info);
            hotelTitle.setText(title);
            // The date line is left as it is unless both dates are given.
            if (fromDate != null && endDate != null) {
                hotelDate.setText(String.format(Locale.US, EMS_DATE_DISPLAY_FORMAT, fromDate, endDate));
            }

            // The plural label is used only for counts above one, so zero takes the singular. For
            // example, quantity 2, nights 1, adults 2 and children 0 give "2 rooms, 1 night, 2
            // adults", with the labels taken from string resources.
            StringBuilder hotelConfigInfo = new StringBuilder();
            hotelConfigInfo.append(quantity);
            hotelConfigInfo.append(" ");
            hotelConfigInfo.append(quantity > 1 ? getString(R.string.rooms) : getString(R.string.room));
            hotelConfigInfo.append(", ");
            hotelConfigInfo.append(nights);
            hotelConfigInfo.append(" ");
            hotelConfigInfo.append(nights > 1 ? getString(R.string.nights) : getString(R.string.night));
            hotelConfigInfo.append(", ");
            hotelConfigInfo.append(adults);
            hotelConfigInfo.append(" ");
            hotelConfigInfo.append(adults > 1 ? getString(R.string.adults) : getString(R.string.adult));
            // The children part appears only when there is at least one child.
            if (children > 0) {
                hotelConfigInfo.append(", ");
                hotelConfigInfo.append(children);
                hotelConfigInfo.append(" ");
                hotelConfigInfo.append(children > 1 ? getString(R.string.children) : getString(R.string.child));
            }

            hotelConfig.setText(hotelConfigInfo.toString());

            StringBuilder hotelRooms = new StringBuilder();
            // If roomType is null or empty, the builder stays empty and the room line is hidden.
            if (roomType != null) {
                if (hotelRooms.length() > 0) {
                    hotelRooms.append(", ");
                }
                hotelRooms.append(roomType);
            }

            if (hotelRooms.length() > 0) {
                roomDescription.setText(hotelRooms.toString());
            } else {
                roomDescription.setVisibility(View.GONE);
            }

            // The default and error images are set before any URL, so they are in place when a
            // request starts or fails. No request is made when imageUrl is null.
            hotelImage.setImageLoader((HwImageLoader) mImageLoader);
            hotelImage.setDefaultImageResId(R.drawable.hotel_retail_default);
            hotelImage.setErrorImageResId(R.drawable.hotel_retail_default);
            if (imageUrl != null) {
                hotelImage.setImageUrl(imageUrl, (HwImageLoader) mImageLoader);
            }
        }
    }

    private void addClickListenerForAction(HwTextView optionAction, EMS_MODE mode, boolean isActionEnabled) {
        // The listener sends the tracking value on every click, whether or not the option is
        // enabled. Only enabled options reach the presenter; disabled ones show a validation error
        // carrying the code "77000" through a Notifier.
        if (optionAction != null) {
            optionAction.setOnClickListener(v -> {
                mTrackingHelper.setEvar(getContext(),
                        12,
                        getOmnitureAppState() + getOmnitureValueForMode(mode));
                if (isActionEnabled) {
                    mPresenter.handleOptionClick(mode);
                } else {
                    ResultError error = new ResultError();
                    error.setErrorType(ErrorType.VALIDATION);
                    error.rejectError("77000");
                    new Notifier(this, mTrackingHelper).show(error);
                }
            });
        }
    }
}

/*
 * Shows the user's booked reservations as one flat list built from the trip summaries held by
 * MyTripsSummaryDataObject. onCreate calls onFragmentReady, which runs loadTrips to flatten the
 * trips into reservations and tag each one with its trip's itinerary number. onCreateView inflates
 * the layout and the footer, and onActivityCreated then binds the list. MyTripsListViewAdapter
 * renders each row with labels chosen by product vertical, with dividers that group rows of one
 * itinerary, and with supplier phone links that open a dial dialog. When the user scrolls to the
 * end of a full page, the fragment asks the host activity for more trips; the activity must
 * implement both listener interfaces and call onMoreTripsLoaded or resetLoadMore afterwards.
 */
package com.fenlario.common.trips.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlario.api.response.booking.trip.ReservationSummary;
import com.fenlario.api.response.mytrips.summary.Supplier;
import com.fenlario.api.response.mytrips.summary.TripSummary;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.util.DateTimeFormatUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwDialogFragment;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class MyTripsFragment extends HwFragment {

    /**
     * Set by MyTripsFragment$$InjectAdapter. Both injected fields must be in place before
     * onCreate, because onFragmentReady uses them.
     */
    @Inject
    ViewUtils viewUtils;

    @Inject
    MyTripsSummaryDataObject summaryDataObject;

    private ListView listView;
    private TextView noTripsView;
    /**
     * The flattened reservations of every loaded trip. The adapter holds this same list instance,
     * so rows appended by loadTrips show up after notifyAdapterChanged.
     */
    private List<ReservationSummary> reservations;
    /**
     * Holds the result of the most recent getTripSummaries call; mayHaveMoreTrips reads its size.
     */
    private List<TripSummary> trips;
    /**
     * A loading footer that is attached to the list only while a further page is being fetched.
     */
    private View footerView;
    /**
     * Stops onScroll from sending another load-more request while one is still pending.
     */
    private boolean loadingMore = false;

    /**
     * Binds each ReservationSummary to a recycled row view. It reads the row before the current
     * one to decide which divider to show.
     */
    public class MyTripsListViewAdapter extends BaseAdapter {

        /**
         * These strings are resolved through the fragment when the adapter is constructed, so the
         * adapter must be created while the fragment is attached.
         */
        private final String carIcon = getString(R.string.my_trips_car_icon);
        private final String hotelIcon = getString(R.string.my_trips_hotel_icon);
        private final String flightIcon = getString(R.string.my_trips_flight_icon);
        private final String checkInText = getString(R.string.my_trips_check_in_text);
        private final String checkOutText = getString(R.string.my_trips_check_out_text);
        private final String pickUpText = getString(R.string.my_trips_pick_up_text);
        private final String dropOffText = getString(R.string.my_trips_drop_off_text);
        private final String departingText = getString(R.string.my_trips_departing_text);
        private final String returningText = getString(R.string.my_trips_returning_text);
        private final String notAvailableText = getString(R.string.fenlario_not_available_text);
        private final String multiSupplierText = getString(R.string.my_trips_multi_supplier_text);
        private final String supplierPhoneUnavailableText = getString(R.string.my_trips_supplier_phno_unavailable_text);
        private final String singleSupplierText = getString(R.string.my_trips_single_supplier_text);

        private LayoutInflater inflater = null;
        private final List<ReservationSummary> reservations;
        private final Typeface fenlarioFont;
        private final Typeface robotoMediumFont;
        private final Typeface robotoLightFont;
        private final Typeface robotoRegularFont;
        private final Typeface robotoBoldFont;
        /**
         * Recomputed from the previous row in every getView call, so it does not depend on the
         * order in which rows are drawn.
         */
        private long lastItineraryNumber = -1;

        public MyTripsListViewAdapter(Activity activity, List<ReservationSummary> reservations) {
            this.reservations = reservations;

            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            fenlarioFont = Typeface.createFromAsset(activity.getAssets(), "fonts/fenlario.ttf");
            robotoMediumFont = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Medium.ttf");
            robotoLightFont = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Light.ttf");
            robotoRegularFont = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Regular.ttf");
            robotoBoldFont = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Bold.ttf");
        }

        /**
         * Only Hotel and Car rows can be clicked (case ignored); every other vertical is treated
         * as a flight and is disabled. A null vertical would throw here.
         */
        @Override
        public boolean isEnabled(int pos) {
            ReservationSummary reservationSummary = (ReservationSummary) getItem(pos);
            return (reservationSummary.getProductVertical().equalsIgnoreCase("Hotel") ?
                    true : reservationSummary.getProductVertical().equalsIgnoreCase("Car"));
        }


        @Override
        public int getCount() {
            return reservations.size();
        }

        @Override
        public Object getItem(int position) {
            return reservations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder holder;

            if (view == null) {
                // Inflated without a parent. The view is created once and its holder is cached in
                // the tag, so later rows skip the findViewById lookups.
                view = inflater.inflate(R.layout.my_trips_reservation_list_item, null);
                holder = createViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            ((ViewGroup)view).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            ReservationSummary reservationSummary = reservations.get(position);
            String startDateText = "";
            String endDateText = "";
            String typeIconText = "";
            // Any vertical other than Hotel or Car gets the flight labels and icon.
            if (reservationSummary.getProductVertical().equalsIgnoreCase("Hotel")) {
                startDateText = checkInText;
                endDateText = checkOutText;
                typeIconText = hotelIcon;
            } else if (reservationSummary.getProductVertical().equalsIgnoreCase("Car")) {
                startDateText = pickUpText;
                endDateText = dropOffText;
                typeIconText = carIcon;
            } else {

                startDateText = departingText;
                endDateText = returningText;
                typeIconText = flightIcon;
            }

            setTextWithTypeface(holder.typeIcon, typeIconText, fenlarioFont);
            setTextWithTypeface(holder.startDateLabel, startDateText, robotoRegularFont);
            setTextWithTypeface(holder.endDateLabel, endDateText, robotoRegularFont);

            List<Supplier> suppliers = reservationSummary.getSupplier();
            // Uses the first supplier's name. A null name or a single space falls back to the
            // not-available text, so a name of " " displays as not available.
            String nameText = suppliers != null && !suppliers.isEmpty() ? suppliers.get(0).getName() : notAvailableText;
            if (nameText == null || nameText.equalsIgnoreCase(" ")) {
                nameText = notAvailableText;
            }
            setTextWithTypeface(holder.nameText, nameText, robotoBoldFont);
            bindDates(reservationSummary, holder);

            // getInformation() is assumed to be non-null. An empty or null status or confirmation
            // code is replaced with the not-available text.
            String statusText = reservationSummary.getInformation().getBookingStatus();
            if (statusText == null || statusText.equalsIgnoreCase("")){
                statusText = notAvailableText;
            }
            setTextWithTypeface(holder.statusValue, statusText, robotoRegularFont);
            String confirmationCodeText = reservationSummary.getInformation().getConfirmationCode();
            if (confirmationCodeText == null || confirmationCodeText.equalsIgnoreCase("")) {
                confirmationCodeText = notAvailableText;
            }
            setTextWithTypeface(holder.confirmationCodeValue, confirmationCodeText, robotoRegularFont);
            // Both dividers are hidden first because a recycled view may still show the divider
            // from its earlier row.
            holder.divider.setVisibility(View.GONE);
            holder.packageDivider.setVisibility(View.GONE);
            long currentItineraryNumber = reservationSummary.getFenlarioItineraryNumber();
            // Compares this row's itinerary with the previous row's. For itinerary numbers 5, 5,
            // 7: row 0 gets no divider, row 1 gets the package divider (same trip), and row 2 gets
            // the plain divider.
            lastItineraryNumber = (position == 0) ? -1 : MyTripsFragment.this.reservations.get(position - 1).getFenlarioItineraryNumber();
            if (lastItineraryNumber == currentItineraryNumber) {
                holder.packageDivider.setVisibility(View.VISIBLE);
            } else {
                if (position != 0) {
                    holder.divider.setVisibility(View.VISIBLE);
                }
            }
            // An itinerary number of zero or less is shown as not available.
            String itineraryText = currentItineraryNumber <= 0 ? notAvailableText : currentItineraryNumber + "";
            holder.itineraryValue.setText(itineraryText);
            setSupplierInfo(holder.phoneNumberText, reservationSummary);

            return view;
        }

        private void setTextWithTypeface(TextView textView, String text, Typeface typeface) {
            textView.setText(text);
            textView.setTypeface(typeface);
        }

        /**
         * With no suppliers, or a null list, the phone text is hidden. With one supplier, a single
         * link is shown when the phone number is non-empty. With several suppliers, one line is
         * built per supplier. Hidden views become visible again only inside setHtmlWithPhoneLinks.
         */
        private void setSupplierInfo(TextView textView, ReservationSummary reservationSummary) {
            String nameText = "";
            String phoneNumber = "";


            List<Supplier> suppliers = reservationSummary.getSupplier();
            if (suppliers != null) {
                String productVertical = reservationSummary.getProductVertical();

                if (suppliers.size() == 0) {
                    textView.setVisibility(View.GONE);
                } else if (suppliers.size() == 1) {
                    phoneNumber = suppliers.get(0).getPhoneNumber();
                    if (phoneNumber == null || phoneNumber.equals("")) {
                        textView.setVisibility(View.GONE);
                    } else {
                        String stringToConvert = singleSupplierText;
                        String theString;
                        try {
                            // The format receives the URL-encoded number for the link target and
                            // the raw number as the visible text. If encoding fails, the view is
                            // hidden.
                            theString = String.format(stringToConvert, URLEncoder.encode(phoneNumber, "UTF-8"), phoneNumber);
                            setHtmlWithPhoneLinks(textView, theString, productVertical);
                        } catch (Exception e) {
                            textView.setVisibility(View.GONE);
                        }

                    }
                } else {
                    String phoneText = "";
                    String stringToConvert = multiSupplierText;
                    String stringToConvert1 = supplierPhoneUnavailableText;

                    // Appends one formatted line for each supplier. Suppliers without a phone
                    // number use the unavailable template, which takes the name only.
                    for (int i = 0; i < suppliers.size(); i++) {
                        nameText = suppliers.get(i).getName();
                        phoneNumber = suppliers.get(i).getPhoneNumber();
                        //Phone available
                        if ((phoneNumber != null) && (!phoneNumber.equals(""))) {
                            try {
                                phoneText += String.format(stringToConvert, nameText, URLEncoder.encode(phoneNumber, "UTF-8"), phoneNumber);
                            } catch (Exception e) {
                                textView.setVisibility(View.GONE);
                            }
                        } else {
                            phoneText += String.format(stringToConvert1, nameText);
                        }
                    }
                    setHtmlWithPhoneLinks(textView, phoneText, productVertical);
                }
            } else {
                textView.setVisibility(View.GONE);
            }

        }

        /**
         * Parses the HTML text and replaces every URLSpan with a ClickableSpan over the same
         * range. Each new span decodes its link target back into a phone number and opens a
         * confirmation dialog that carries an ACTION_DIAL intent.
         */
        private void setHtmlWithPhoneLinks(TextView textView, String text, final String productVertical) {
            Spannable spannable = (Spannable) Html.fromHtml(new StringBuilder(text).toString());
            URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
            // Replace each link with a span that opens the contact dialog
            for (final URLSpan span : spans) {
                int start = spannable.getSpanStart(span);
                int end = spannable.getSpanEnd(span);
                // The original span is removed so that a tap runs the custom dialog instead of
                // following the URL directly.
                spannable.removeSpan(span);
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        try {
                            // The link target holds the URL-encoded number written by
                            // setSupplierInfo, so it is decoded before building the tel: URI.
                            String number = URLDecoder.decode(span.getURL(), "UTF-8");
                            String url = "tel:" + number;
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse(url));

                            // The title depends on an exact, case-sensitive match on "Car", unlike
                            // the checks elsewhere, which ignore case. Every other vertical gets
                            // the hotel contact title.
                            HwDialogFragment.newInstance(productVertical.equals("Car")
                                            ? R.string.car_contact_rental_agency
                                            : R.string.purchase_confirmation_contact_hotel,
                                    String.format(Locale.US, getString(R.string.contact_hotel_dialog_message_format), number),
                                    R.string.contact_hotel_dialog_positive,
                                    R.string.contact_hotel_dialog_negative,
                                    intent)
                                    .displayDialog((getActivity()
                                            .getSupportFragmentManager()), "hotel contact");

                            // Tracking slot 12 gets a value such as "<page>:Car:phone". The
                            // variables are cleared after sending so they do not carry over into
                            // the next tracked call.
                            trackingHelper.setEvar(getActivity(), 12, getOmnitureValue() + ":" + productVertical + ":phone");
                            trackingHelper.trackLink(getActivity());
                            trackingHelper.clearVars(getActivity());
                        } catch (Exception e) {
                        }
                    }
                }, start, end, 0);
            }

            // A LinkMovementMethod is required for ClickableSpans to receive taps in a TextView.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannable);
            textView.setAutoLinkMask(Linkify.WEB_URLS);
            textView.setLinksClickable(true);
            textView.setLinkTextColor(getResources().getColor(R.color.interaction_text_color));
            // Set to visible explicitly because a recycled row may have been hidden by
            // setSupplierInfo.
            textView.setVisibility(View.VISIBLE);
        }

        /**
         * Looks up every child view once per inflated row, so getView can reuse the references
         * through the holder.
         */
        private ViewHolder createViewHolder(View view) {
            ViewHolder holder = new ViewHolder();

            holder.divider = view.findViewById(R.id.my_trips_list_view_divider);
            holder.packageDivider = (RelativeLayout) view.findViewById(R.id.my_trips_list_view_package_divider);
            holder.typeIcon = (TextView) view.findViewById(R.id.my_trips_reservation_type_icon);
            holder.nameText = (TextView) view.findViewById(R.id.my_trips_reservation_name);
            holder.locationText = (TextView) view.findViewById(R.id.my_trips_reservation_location);
            holder.arrowIcon = (ImageView) view.findViewById(R.id.my_trips_right_arrow_icon);
            holder.startDateLabel = (TextView) view.findViewById(R.id.my_trips_reservation_start_date_text);
            holder.startDateValue = (TextView) view.findViewById(R.id.my_trips_reservation_start_date_value);
            holder.endDateLabel = (TextView) view.findViewById(R.id.my_trips_reservation_end_date_text);
            holder.endDateValue = (TextView) view.findViewById(R.id.my_trips_reservation_end_date_value);

            holder.statusValue = (TextView) view.findViewById(R.id.my_trips_reservation_status_value);
            holder.confirmationCodeValue = (TextView) view.findViewById(R.id.my_trips_reservation_confirmation_code_value);
            holder.itineraryValue = (TextView) view.findViewById(R.id.my_trips_reservation_fenlario_itinerary_value);

            holder.phoneNumberText = (TextView) view.findViewById(R.id.my_trips_reservation_phone_number_text);
            return holder;
        }

        /**
         * Hotels show dates without a time, a single location and the arrow. Other verticals show
         * dates with a time, an origin and destination built by formatLocation, and no arrow. Each
         * empty or null value falls back to the not-available text.
         */
        private void bindDates(ReservationSummary reservationSummary, ViewHolder holder) {
            String startDateText = "";
            String endDateText = "";
            String locationText = "";


            if (reservationSummary.getProductVertical().equalsIgnoreCase("Hotel")) {
                holder.arrowIcon.setVisibility(View.VISIBLE);
                // hotel
                startDateText = DateTimeFormatUtils.reformatDate(reservationSummary.getDuration().getStartDate(),
                        getString(R.string.api_date_format),
                        getString(R.string.week_month_day_year_format));
                endDateText = DateTimeFormatUtils.reformatDate(reservationSummary.getDuration().getEndDate(),
                        getString(R.string.api_date_format),
                        getString(R.string.week_month_day_year_format));
                locationText = reservationSummary.getLocation().getmOriginalLocation();
            } else {
                holder.arrowIcon.setVisibility(View.GONE);
                startDateText = DateTimeFormatUtils.reformatDate(reservationSummary.getDuration().getStartDate(),
                        getString(R.string.api_date_format),
                        getString(R.string.week_month_day_year_time_format));
                endDateText = DateTimeFormatUtils.reformatDate(reservationSummary.getDuration().getEndDate(),
                        getString(R.string.api_date_format),
                        getString(R.string.week_month_day_year_time_format));
                locationText = formatLocation(reservationSummary);
            }

            if (locationText == null || locationText.equalsIgnoreCase("")) {
                locationText = notAvailableText;
            }
            setTextWithTypeface(holder.locationText, locationText, robotoBoldFont);

            if ((startDateText == null) || (startDateText.equalsIgnoreCase(""))) {
                startDateText = notAvailableText;
            }
            if ((endDateText == null) || (endDateText.equalsIgnoreCase(""))) {
                endDateText = notAvailableText;
            }
            setTextWithTypeface(holder.startDateValue, startDateText, robotoRegularFont);
            setTextWithTypeface(holder.endDateValue, endDateText, robotoRegularFont);
        }

        /**
         * Returns one name when origin and destination match (ignoring case), for example "Paris"
         * and "paris" give "Paris"; otherwise it returns "Paris to Rome". A null origin would
         * throw.
         */
        private String formatLocation(ReservationSummary reservationSummary) {
            String startLocation = reservationSummary.getLocation().getmOriginalLocation();
            String endLocation = reservationSummary.getLocation().getDestinationLocation();
            if (startLocation.equalsIgnoreCase(endLocation)) {
                return startLocation;
            } else {
                return String.format("%s to %s", startLocation, endLocation);
            }
        }

        /**
         * Caches a row's child views in the row's tag, so findViewById runs only when a row is
         * first inflated.
         */
        private class ViewHolder {
            View divider;
            RelativeLayout packageDivider;
            TextView nameText;
            TextView typeIcon;
            TextView locationText;
            TextView startDateLabel;
            TextView startDateValue;
            TextView endDateLabel;
            TextView endDateValue;
            ImageView arrowIcon;
            TextView statusValue;
            TextView confirmationCodeValue;
            TextView itineraryValue;
            TextView phoneNumberText;
        }
    }

    /**
     * The host activity must implement this interface; the scroll listener casts getActivity() to
     * it without checking.
     */
    public static interface OnListViewScrollEndedListener {
        public void onListScrollEnded(ListView listView);
    }

    /**
     * Also cast from getActivity() without checking. The position it receives is an index into the
     * flattened reservations list.
     */
    public static interface OnTripSelectedListener {
        public void onTripSelected(int position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the reservations during onCreate, so they are ready before onActivityCreated binds
        // the list.
        onFragmentReady();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is non-null here because onCreateView has already returned the layout.
        populateList(getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_trips_fragment, container, false);
        setActionBarTitle();
        // The footer must exist before populateList, which attaches it and removes it again.
        createFooterView();
        return view;
    }

    private void createFooterView() {
        final LayoutInflater layoutInflater =
                (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent so the same view can be attached to and detached from the list
        // many times.
        footerView =  layoutInflater.inflate(R.layout.list_footer_view, null, false);
    }

    @Override
    protected void onFragmentReady() {
        super.onFragmentReady();

        viewUtils.setActionBarHomeEnabled(getActivity(), true);

        // Starts with a fresh list on each call, so loadTrips fills it from scratch.
        reservations = new ArrayList<ReservationSummary>();
        loadTrips();
    }

    private void setActionBarTitle() {
        setActionBarTitle(getActivity().getString(R.string.action_bar_title_my_trips));
    }

    /**
     * With no reservations, only the no-trips message is shown and listView stays null.
     */
    private void populateList(View view) {
        if (reservations.size() > 0) {
            listView = (ListView) view.findViewById(R.id.trips_summary_list_view);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only Hotel and Car taps are forwarded. The list has no header, so position
                    // maps directly into reservations.
                    if (reservations.get(position).getProductVertical().equalsIgnoreCase("Hotel")) {
                        ((OnTripSelectedListener) getActivity()).onTripSelected(position);
                    } else if (reservations.get(position).getProductVertical().equalsIgnoreCase("Car")) {
                        ((OnTripSelectedListener) getActivity()).onTripSelected(position);
                    }
                }
            });
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // More pages are requested only when the last load returned a full page.
                    if ((totalItemCount > 0) && (mayHaveMoreTrips())) {
                        // Triggers only when the last adapter item is visible and its bottom edge
                        // lies within the list's height, that is, when the list is scrolled to the
                        // very end.
                        if ((listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1) &&
                                (listView.getChildAt(listView.getChildCount() - 1).getBottom() <= listView.getHeight())) {
                            // onScroll fires repeatedly while the list is at the bottom, so the
                            // flag lets only the first call start a load.
                            if (!loadingMore) {
                                loadingMore = true;
                                // The footer is added as non-selectable so that taps on the
                                // loading indicator are ignored.
                                listView.addFooterView(footerView, null, false);
                                notifyAdapterChanged();
                                ((OnListViewScrollEndedListener) getActivity()).onListScrollEnded(listView);
                            }
                        }
                    }
                }
            });

            MyTripsListViewAdapter myTripsListViewAdapter = new MyTripsListViewAdapter(getActivity(), reservations);
            // The footer is added before setAdapter so that ListView wraps the adapter in a
            // HeaderViewListAdapter. The footer is then removed, but the wrapper stays, and
            // notifyAdapterChanged relies on that wrapper when it casts.
            listView.addFooterView(footerView);
            listView.setAdapter(myTripsListViewAdapter);
            listView.removeFooterView(footerView);
            notifyAdapterChanged();
        } else {
            noTripsView = (TextView) view.findViewById(R.id.no_trips_available_message);
            noTripsView.setVisibility(View.VISIBLE);
        }
    }

    // A full page of 10 trips means more may be available to load
    protected boolean mayHaveMoreTrips() {
        // For example, 20 trips gives true, while 15 or 0 give false.
        return ((trips.size() > 0) && (trips.size() % 10) == 0);
    }

    private void loadTrips() {

        // Replaces trips with the latest summaries; the reservations from every trip are then
        // appended to the shared list.
        trips = summaryDataObject.getTripSummaries();
        for (int i = 0; i < trips.size(); i++) {
            List<ReservationSummary> reservationSummaryList = trips.get(i).getReservation();
            for (int j = 0; j < reservationSummaryList.size(); j++) {
                // Stamps each reservation with its parent trip's itinerary number. The adapter
                // compares these numbers to draw package dividers.
                reservationSummaryList.get(j).setFenlarioItineraryNumber(trips.get(i).getItineraryNumber());
                reservations.add(reservationSummaryList.get(j));
            }
        }
        // Hands the same list instance back to the data object, so both sides see later appends.
        summaryDataObject.setReservationSummaries(reservations);
    }

    /**
     * Called by the host once the next page is in the data object. It appends the new page,
     * removes the footer and refreshes the list, and it clears the flag last so no new load starts
     * midway. It requires listView to have been set by populateList.
     */
    public void onMoreTripsLoaded() {

        loadTrips();
        listView.removeFooterView(footerView);
        notifyAdapterChanged();
        loadingMore = false;
    }

    /**
     * Clears a pending load without new data. It does nothing to the list when the list was never
     * created or has no footer attached.
     */
    public void resetLoadMore() {
        loadingMore = false;
        if ((listView != null) && (listView.getFooterViewsCount() > 0)) {
            listView.removeFooterView(footerView);
            notifyAdapterChanged();
        }
    }

    /**
     * Posts the refresh to the UI thread. It unwraps the HeaderViewListAdapter that was set up in
     * populateList and would fail on an unwrapped adapter.
     */
    private void notifyAdapterChanged() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((MyTripsListViewAdapter) (((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter())).notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onStart(){
       super.onStart();
       // Records a page view each time the fragment starts, including when it returns to the
       // foreground.
       trackPageView();
    }

    /**
     * Sets the page name, sends the state, then clears the variables so they do not leak into
     * later tracking calls.
     */
    public void trackPageView( ) {
        trackingHelper.setPageName(getActivity(), getOmnitureValue());
        trackingHelper.trackState(getActivity());
        trackingHelper.clearVars(getActivity());
    }
}

/*
 * Shows the customer profile's payment methods as rows so one can be chosen for the car booking,
 * or a card can be added or edited. onCreateView reads the booking data from the arguments,
 * falling back to an empty one, and builds the rows. onResume builds them again so changes made
 * while the fragment was hidden appear. Tapping a row stores the method only if the credit card
 * validator finds no errors, then sends the booking data back through the host activity's
 * FinishBookingFragmentCallback. The add container and each row's edit link both send the booking
 * data with an index key, which is null for a new card.
 */
package com.fenlario.cars.booking.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.cars.booking.activity.FinishBookingFragmentCallback;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.common.logging.Logger;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.listeners.HwOnClickListener;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.validation.booking.CreditCardValidator;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Car booking fragment that lists the payment methods to choose from.
 */
public class CarsPaymentListFragment extends HwFragment {
    /**
     * Refilled from the customer profile on every list build.
     */
    private List<PaymentMethod> payments;
    private CarBookingDataObject bookingData;
    private LinearLayout paymentContainer;

    @Inject ViewUtils viewUtils;
    @Inject Logger logger;
    @Inject CreditCardValidator creditCardValidator;

    /**
     * Holds the fully qualified class name,
     * "com.fenlario.cars.booking.fragment.CarsPaymentListFragment".
     */
    public static final String canonicalName = CarsPaymentListFragment.class.getCanonicalName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.payment_paymentlist_fragment, container, false);

        // Omniture metrics
        reportOmniturePageView();

        Bundle bundle = this.getArguments();
        if (null != bundle) {
            if (bundle.containsKey("CarBookingDataObject")) {
                // bookingData must be set before populatePaymentList runs below, because each row
                // reads its payment method for highlighting.
                bookingData = Parcels.unwrap(bundle.getParcelable(("CarBookingDataObject")));
            }
        }

        if (null == bookingData) {
            bookingData = new CarBookingDataObject();
        }

        this.setActionBarTitle(getActivity().getString(R.string.action_bar_title_payments));
        LinearLayout textView = (LinearLayout) root.findViewById(R.id. add_payment_container);
        // A null index marks the add-card path in PaymentEditListener.
        textView.setOnClickListener(new PaymentEditListener(null));

        populatePaymentList(root, inflater);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        HwFragmentActivity activity = (HwFragmentActivity) getActivity();
        activity.onFragmentResumed();
        // getView returns the root built in onCreateView, so the list is rebuilt in place. On
        // first display the rows are built here a second time, and removeAllViews keeps them from
        // doubling.
        populatePaymentList(this.getView(), getActivity().getLayoutInflater());
    }

    /**
     * Helper method to populate the payments list
     */
    private LinearLayout populatePaymentList (View root, LayoutInflater inflater) {
        paymentContainer = (LinearLayout) root.findViewById(R.id.paymentlist_payment_container);
        paymentContainer.removeAllViews();

        payments = customerProfile.getPaymentMethods();
        View item;

        // A null list from the profile leaves the container empty. Otherwise row i gets index i
        // for its edit link.
        if (null != payments) {
            for (int i = 0; i < payments.size(); i++) {
                item = createPaymentItemView(payments.get(i), i, inflater);
                paymentContainer.addView(item);
            }
        }
        return paymentContainer;
    }

    private class PaymentClickListener extends HwOnClickListener<PaymentMethod> {
        public PaymentClickListener(PaymentMethod method) {
            super(method);
        }

        @Override
        public void handleClick(PaymentMethod method) {
            // The select action is tracked before validation, so taps on invalid cards are counted
            // too.
            trackingHelper.trackAction(
                    getActivity()
                    , 12
                    , getOmniturePageName() + ":payment-info:select-payment");
            
            // only a valid card can be selected
            if (!creditCardValidator.validate(method).hasErrors()) {
                // this card has been selected, return selected data object to booking activity
                bookingData.setPaymentMethod(method);

                // A card with validation errors gets no response. Only a valid card reaches this
                // point, and it has just been stored on the fragment's booking data.
                Bundle bundle = new Bundle();
                bundle.putParcelable("CarBookingDataObject", Parcels.wrap(bookingData));

                ((FinishBookingFragmentCallback) getActivity()).onFragmentResult(bundle);
            }
        }
    }

    private class PaymentEditListener extends HwOnClickListener<Integer> {
        public PaymentEditListener(Integer index) {
            super(index);
        }

        @Override
        public void handleClick(Integer index) {
            Bundle bundle = new Bundle();

            if (null == index){
                trackingHelper.trackAction(
                        getActivity()
                        , 12
                        , getOmniturePageName() + ":payment-info:add-payment");

                // if index is null a new card is being added, we need to reset selected payment in booking data object
                CarBookingDataObject copy = Parcels.unwrap(Parcels.wrap(bookingData));
                // The bundle for a new card carries booking data with no payment method and a null
                // index key.
                copy.setPaymentMethod((PaymentMethod)null);
                bundle.putParcelable("CarBookingDataObject", Parcels.wrap(copy));
                bundle.putString("carPaymentInfoEditIndex", null);
            } else {
                trackingHelper.trackAction(
                        getActivity()
                        , 12
                        , getOmniturePageName() + ":payment-info:edit-payment");

                bundle.putParcelable("CarBookingDataObject", Parcels.wrap(bookingData));
                // Editing keeps the current selection and passes the row index as a string, so 1
                // becomes "1".
                bundle.putString("carPaymentInfoEditIndex", index.toString());
            }

            ((FinishBookingFragmentCallback) getActivity()).onFragmentResult(bundle);
        }
    }

    /**
     * Method to create a single payment row item view
     */
    private View createPaymentItemView (PaymentMethod method, Integer index, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.payment_paymentlist_item_layout, null, false);

        TextView numberTextView = (TextView) view.findViewById(R.id.paymentlist_payment_image);
        TextView paymentName = (TextView) view.findViewById(R.id.paymentlist_payment_name);
        TextView paymentEdit = (TextView) view.findViewById(R.id.paymentlist_payment_edit);

        viewUtils.setTextAndFont(getActivity(), numberTextView, getString(R.string.credit_card), "fenlario.ttf", false);

        paymentName.setText(method.toString());
        paymentName.setOnClickListener(new PaymentClickListener(method));

        paymentEdit.setOnClickListener(new PaymentEditListener(index));

        // A row is highlighted when its id equals the selected method's id. With nothing selected,
        // the first row is highlighted instead. Every other row keeps the layout's default color.
        if ((bookingData.getPaymentMethod() != null) && (bookingData.getPaymentMethod().getId().equals(method.getId()))) {
            numberTextView.setTextColor(getResources().getColor(R.color.fenlario_dark_gray_color));
            paymentName.setTextColor(getResources().getColor(R.color.fenlario_dark_gray_color));
        } else if ((null == bookingData.getPaymentMethod()) && index == 0) {
            numberTextView.setTextColor(getResources().getColor(R.color.fenlario_dark_gray_color));
            paymentName.setTextColor(getResources().getColor(R.color.fenlario_dark_gray_color));
        }

        return view;
    }

    /**
     * Report metrics to Omniture
     */
    public void reportOmniturePageView() {
        trackingHelper.setPageName(getActivity(), getOmniturePageName());
        trackingHelper.setCommonVariables(getActivity());
        trackingHelper.trackPageView(getActivity());
    }
}

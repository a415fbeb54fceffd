/*
 * Shows the customer's saved payment methods as rows, each with a select target and an edit
 * target, plus an add entry, and reports choices to the hosting activity. onAttach requires the
 * host to implement OnPaymentActionListener, which receives a null index for add and a list
 * position for edit. Tapping a row validates that card: a card with no errors is stored in
 * bookingModel and the activity finishes, otherwise its position goes to the listener as an edit.
 * Clicks and each start also set tracking values through trackingHelper.
 */
package com.fenlario.hotels.payment.fragment;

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
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.listeners.HwOnClickListener;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.validation.booking.CreditCardValidator;

import java.util.List;

import javax.inject.Inject;

public class HotelPaymentListFragment extends HwFragment {
    private OnPaymentActionListener listener;
    /**
     * Filled by addPaymentViews and later searched by PaymentMethodClickListener; null until the
     * view is first created, and still null if the profile returns none.
     */
    private List<PaymentMethod> paymentMethods;

    @Inject
    Logger logger;
    @Inject
    ViewUtils viewUtils;
    @Inject
    HotelBookingModel bookingModel;
    @Inject
    CreditCardValidator creditCardValidator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onFragmentReady();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen reports the page view again.
        reportOmniturePageView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = (View)inflater.inflate(R.layout.payment_paymentlist_fragment, container, false);
        setActionBarTitle(getActivity().getString(R.string.action_bar_title_payments));

        // set up listeners for all UI elements
        ((TextView)view.findViewById(R.id.paymentlist_payment_add)).setOnClickListener(new PaymentActionClickListener(null));

        // The add entry above passes a null index, which PaymentActionClickListener reports as
        // add-payment; the rows are rebuilt each time the view is created.
        addPaymentViews(view, inflater);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Checking here makes a wrong host fail at attach time instead of at the first click;
            // the ClassCastException is logged and rethrown wrapped in IllegalArgumentException.
            listener = (OnPaymentActionListener)activity;
        } catch (ClassCastException e) {
            logger.error("HotelPaymentListFragment", "Activity doesn't implement listener", e);
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    protected void onFragmentReady() {
        super.onFragmentReady();

    }

    private LinearLayout addPaymentViews(View view, LayoutInflater inflater) {
        LinearLayout container = (LinearLayout)view.findViewById(R.id.paymentlist_payment_container);
        // Clears old rows first so a repeated call does not duplicate them.
        container.removeAllViews();

        // show all entries
        paymentMethods = customerProfile.getPaymentMethods();
        // A null or empty list leaves the container with no rows.
        if (paymentMethods != null) {
            for (int i = 0; i < paymentMethods.size(); i++) {
                // The loop index becomes the row's edit index, so it matches the position in
                // paymentMethods; the third card, for example, gets index 2.
                container.addView(createPaymentView(paymentMethods.get(i), i, inflater));
            }
        }

        return container;
    }

    private View createPaymentView(PaymentMethod paymentMethod, Integer paymentIndex, LayoutInflater inflater) {
        // Inflated without a parent because addPaymentViews attaches it to the container.
        View view = inflater.inflate(R.layout.payment_paymentlist_item_layout, null, false);
        TextView image = (TextView)view.findViewById(R.id.paymentlist_payment_image);
        TextView name = (TextView)view.findViewById(R.id.paymentlist_payment_name);
        TextView edit = (TextView)view.findViewById(R.id.paymentlist_payment_edit);

        // The image slot is a TextView showing the credit_card string in the fenlario.ttf font.
        viewUtils.setTextAndFont(getActivity(), image, getString(R.string.credit_card), "fenlario.ttf", false);
        // The row label comes from PaymentMethod.toString().
        name.setText(paymentMethod.toString());

        // Tapping the name selects this card, while tapping edit sends only its index.
        name.setOnClickListener(new PaymentMethodClickListener(paymentMethod));
        edit.setOnClickListener(new PaymentActionClickListener(paymentIndex));

        // highlight the payment selected in the booking, or the first one if none is selected
        if ((bookingModel.getPaymentMethod() != null && bookingModel.getPaymentMethod().equals(paymentMethod)) ||
            (bookingModel.getPaymentMethod() == null && paymentIndex == 0)) {
            // With no payment in the booking only index 0 is darkened; with one set, every row
            // equal to it is darkened, and none if it matches no row.
            image.setTextColor(getResources().getColor(R.color.fenlario_dark_gray_color));
            name.setTextColor(getResources().getColor(R.color.fenlario_dark_gray_color));
        }

        return view;
    }

    /**
     * Interface used by parent activities to receive notification of actions taken on this screen.
     */
    public interface OnPaymentActionListener {
        /**
         * paymentIndex is null for add and the list position for edit.
         */
        void onPaymentAction(Integer paymentIndex);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_cancel, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Handles all clicks for individual payments
     */
    private class PaymentMethodClickListener extends HwOnClickListener<PaymentMethod> {
        public PaymentMethodClickListener(PaymentMethod paymentMethod) {
            super(paymentMethod);
        }

        @Override
        public void handleClick(PaymentMethod paymentMethod) {
            // Sets tracking variable 12 to the select-payment action before either branch runs.
            trackingHelper.setEvar(getActivity(), 12,
                    getOmnitureValue() + ":payment-info:select-payment");

            // if the credit card on which we just tapped validates locally then we
            // allow it to be saved to the booking model and then close the screen,
            // otherwise we send to the edit payment fragment
            if (!creditCardValidator.validate(paymentMethod).hasErrors()) {
                bookingModel.setPaymentMethod(paymentMethod);
                getActivity().finish();
            } else {
                // indexOf matches by equals and returns the first match or -1; the range check
                // drops -1, so a card no longer in the list triggers nothing.
                Integer paymentMethodIndex = paymentMethods.indexOf(paymentMethod);
                if (paymentMethodIndex >= 0 && paymentMethodIndex < paymentMethods.size()) {
                    listener.onPaymentAction(paymentMethodIndex);
                }
            }
        }
    }

    /**
     * Handles all clicks for adding and editing payments
     */
    private class PaymentActionClickListener extends HwOnClickListener<Integer> {
        public PaymentActionClickListener(Integer paymentIndex) {
            super(paymentIndex);
        }

        @Override
        public void handleClick(Integer paymentIndex) {
            // A null index comes only from the add entry; any number comes from an edit row.
            if (paymentIndex == null) {
                trackingHelper.setEvar(getActivity(), 12,
                        getOmnitureValue() + ":payment-info:add-payment");
            } else {
                trackingHelper.setEvar(getActivity(), 12,
                        getOmnitureValue() + ":payment-info:edit-payment");
            }

            // The listener gets the same value, so the host must treat null as add.
            listener.onPaymentAction(paymentIndex);
        }
    }

    public void reportOmniturePageView() {
        // Sets the app state, sends the track call, then clears the variables so they start empty
        // for the next event.
        trackingHelper.setAppState(getActivity(), getOmnitureValue());
        trackingHelper.track(getActivity());
        trackingHelper.clearVars(getActivity());
    }
}

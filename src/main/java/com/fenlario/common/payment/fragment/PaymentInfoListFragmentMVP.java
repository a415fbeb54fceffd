/*
 * Shows the user's saved payment methods as a vertical column of rows, with an add button and an
 * error banner, and sends screen and click events to the tracking helper. Instances are made
 * through the nested builder, which sets the vertical and the add-button text before any lifecycle
 * call. onCreateView reads the booking-screen flag from the host activity, which must implement
 * ITravelerPaymentNavController. onActivityCreated then passes this view and that activity to the
 * injected presenter. That flag decides the tracking names, whether the toolbar is set up and
 * whether rows can be selected.
 */
package com.fenlario.common.payment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.common.Vertical;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.customview.MixedModeToolbar;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.payment.api.IPaymentInfoListPresenter;
import com.fenlario.common.payment.api.IPaymentInfoListView;
import com.fenlario.common.payment.fragment.adapter.PaymentInfoListViewAdapter;
import com.fenlario.common.travelerpayment.api.ITravelerPaymentNavController;
import com.fenlario.common.validation.creditcard.CreditCardValidator;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.model.user.ICustomerProfile;

import java.util.List;

import javax.inject.Inject;

public class PaymentInfoListFragmentMVP extends HwFragment implements IPaymentInfoListView {

    public static final String TAG = PaymentInfoListFragmentMVP.class.getName();

    /**
     * A value of 0 leaves the add button with the text from its layout; any other value is read as
     * a string resource id.
     */
    private int mEnterPaymentInfoTextId;

    /**
     * Set in onCreateView, which the fragment lifecycle runs before onActivityCreated and onStart,
     * the methods that read it.
     */
    private boolean mIsOnBookingScreen;

    @Inject
    IPaymentInfoListPresenter mPaymentInfoListPresenter;
    private ITravelerPaymentNavController mNavController;
    /**
     * Stays null until onCreateView runs, so setPaymentList relies on its getView() check to avoid
     * using it early.
     */
    private LinearPaymentList mLinearPaymentListView;
    private View mPaymentErrorBanner;

    private Vertical mVertical;

    @Inject
    CreditCardValidator mCreditCardValidator;

    /**
     * Passes the vertical and button text id to a new fragment through setters, because the
     * fragment itself is created with the no-argument constructor.
     */
    public static class PaymentInfoListFragmentMVPBuilder {

        private Vertical vertical;
        private int enterPaymentInfoTextId;

        public PaymentInfoListFragmentMVPBuilder(Vertical vertical, int enterPaymentInfoTextId){
            this.vertical = vertical;
            this.enterPaymentInfoTextId = enterPaymentInfoTextId;
        }

        public PaymentInfoListFragmentMVP create(){
            PaymentInfoListFragmentMVP instance =  new PaymentInfoListFragmentMVP();
            instance.setVertical(vertical);
            instance.setEnterPaymentInfoTextId(enterPaymentInfoTextId);
            return instance;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        init();
    }

    private void setupActionBar(){
        // Needs the host activity's layout to contain a MixedModeToolbar with id toolbar, or the
        // next line fails on null.
        MixedModeToolbar toolbarAdapter =  getActivity().findViewById(R.id.toolbar);
        IToolbar iToolbar = toolbarAdapter.getFixedToolbar(this.getClass().getSimpleName());
        iToolbar.setToolbarTitle(this.getString(R.string.action_bar_title_payments));
        iToolbar.displayHomeAsUp(this.getAppCompatActivity().getSupportActionBar(), R.drawable.ic_action_close);
    }

    @Override public void omnitureOnScreenRender() {
        // Tracks only on the booking screen. The app mode is "car" for Vertical.CAR and "hotel"
        // for any other value, including a null vertical. The variables are cleared only after
        // track() sends them.
        if (mIsOnBookingScreen) {

            if (mVertical == Vertical.CAR) {
                setOmnitureAppMode("car");
            } else {
                setOmnitureAppMode("hotel");
            }

            mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
            mTrackingHelper.track(getActivity());

            mTrackingHelper.clearVars(getActivity());
        }
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fails with ClassCastException if the host activity does not implement
        // ITravelerPaymentNavController.
        mNavController = ((ITravelerPaymentNavController) getActivity());
        // Needs the injected presenter to be in place already, since it is used without a null
        // check.
        mPaymentInfoListPresenter.init(this, mNavController);
        if(mIsOnBookingScreen){
            setupActionBar();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.payment_paymentlist_fragment_mvp, container, false);


        mIsOnBookingScreen = ((ITravelerPaymentNavController) getActivity()).isOnBookingScreen();
        mPaymentErrorBanner = view.findViewById(R.id.credit_card_error_banner);
        TextView enterPaymentInfoButton = view.findViewById(R.id.paymentlist_payment_add);

        // Setting text from a 0 id would throw, so 0 keeps the layout's text.
        if(mEnterPaymentInfoTextId != 0) {
            enterPaymentInfoButton.setText(getString(mEnterPaymentInfoTextId));
        }

        enterPaymentInfoButton.setOnClickListener(v -> {
            if (mIsOnBookingScreen) {
                // Evar 12 gets the app state plus a suffix that depends on the screen. For a state
                // S, the booking screen sends "S:payment-info:add-payment", and the other screen
                // sends "S:enter-new-payment-info".
                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":payment-info:add-payment");
            } else {
                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":enter-new-payment-info");
            }
            mPaymentInfoListPresenter.onEnterPaymentInfoClicked();
        });

        mLinearPaymentListView = new LinearPaymentList(view.findViewById(R.id.paymentListView));

        // Only the booking screen installs a row listener, so selection works only there.
        // Elsewhere rows still get click handlers, but dispatchItemClick drops those clicks
        // because its listener is null.
        if(mIsOnBookingScreen) {
            mLinearPaymentListView.setItemClickListener((parent, row, position, id) -> {
                mPaymentInfoListPresenter.onPaymentClicked(position);
            });
        } else {
            TextView paymentListHint = view.findViewById(R.id.onFileText);
            paymentListHint.setText(R.string.paymentinfo_paymentlist_on_file);
        }

        return view;
    }

    /**
     * Only sets evar 12 with an edit-specific suffix; it does not call the presenter.
     */
    public void onPaymentEditClick(Integer position) {
        if (mIsOnBookingScreen) {
            mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":payment-info:edit-payment");
        } else {
            mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":edit-payment");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        omnitureOnScreenRender();
    }

    public void setPaymentList(List<PaymentMethod> paymentList, PaymentMethod selectedPayment, boolean editable) {
        // Without a view the call is ignored, so data pushed before onCreateView or after the view
        // is destroyed is lost.
        if(getView() == null) {
            return;
        }

        PaymentInfoListViewAdapter mPaymentDisplayAdapter =
                new PaymentInfoListViewAdapter(getActivity(),
                                       paymentList,
                                       mDeviceInfo,
                                       mCreditCardValidator,
                                       mPaymentInfoListPresenter,
                                       selectedPayment,
                                       mIsOnBookingScreen,
                                       editable);

        mLinearPaymentListView.setAdapter(mPaymentDisplayAdapter);

        // An empty list switches the hint to the no-payments text; otherwise the on-file text is
        // set, replacing any text set earlier.
        if(paymentList.size() == 0){
            ((TextView) getView().findViewById(R.id.onFileText)).setText(R.string.paymentinfo_no_paymentlist_on_file);
        } else {
            ((TextView) getView().findViewById(R.id.onFileText)).setText(R.string.paymentinfo_paymentlist_on_file);
        }

    }

    public void showPaymentErrorMessage(final String errorMessage){
        // A null message hides the banner; any other message, even an empty one, is shown.
        if(errorMessage != null){
            ((TextView) mPaymentErrorBanner.findViewById(R.id.credit_card_module_error)).setText(errorMessage);
            mPaymentErrorBanner.setVisibility(View.VISIBLE);
        } else{
            mPaymentErrorBanner.setVisibility(View.GONE);
        }
    }

    public void updateCustomerProfile(ICustomerProfile profile){
        // The presenter is null-checked, but the layout is updated whatever its state.
        if(mPaymentInfoListPresenter != null){
            mPaymentInfoListPresenter.updateCustomerProfile(profile);
        }

        updateLayoutForProfile(profile);
    }

    @Override
    public void updateLayoutForProfile(ICustomerProfile profile){
        if(profile != null && getView() != null){
            // INVISIBLE hides the prompt but keeps its space in the layout; nothing here shows it
            // again when the profile later becomes null.
            getView().findViewById(R.id.select_payment_text_view).setVisibility(View.INVISIBLE);
        }
    }

    public void freeResources(){
        //garbage collect
        System.gc();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override public void reportOmniture(int evar, String evarDetail) {
        // Prefixes the detail with the current app state, as the click handlers above do for evar
        // 12.
        mTrackingHelper.setEvar(getActivity(), evar, getOmnitureAppState() + evarDetail);
    }

    public void setEnterPaymentInfoTextId(final int textId) {
        mEnterPaymentInfoTextId = textId;
    }

    public void setVertical(Vertical vertical){
        this.mVertical = vertical;
    }

    /**
     * Puts every adapter row straight into a LinearLayout instead of a recycling list. A row click
     * is forwarded with a null parent and view and an id of 0, so only the position carries
     * meaning.
     */
    private static class LinearPaymentList {
        private LinearLayout listLayout;
        private PaymentInfoListViewAdapter adapter;
        private AdapterView.OnItemClickListener itemClickListener;

        LinearPaymentList(LinearLayout listLayout) {
            this.listLayout = listLayout;
        }

        void dispatchItemClick(AdapterView<?> parent, View view, final int position, long id) {
            // With no listener set, as happens off the booking screen, row clicks are ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(parent, view, position, id);
            }
        }

        void setAdapter(PaymentInfoListViewAdapter adapter) {
            this.adapter = adapter;
            // Clears the old rows first, so calling setAdapter again replaces the list instead of
            // adding to it.
            this.listLayout.removeAllViews();

            for (int i = 0; i < adapter.getCount(); i++) {
                // A null convertView makes the adapter build each row new; all rows are created at
                // once, none reused.
                View view = adapter.getView(i, null, listLayout);
                // Copies the loop index into a final local so each row's listener keeps its own
                // position.
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dispatchItemClick(null,  null, finalI, 0);
                    }
                });
                listLayout.addView(view);
            }
        }

        void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
    }
}

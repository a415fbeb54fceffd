/*
 * Backs a list of stored payment methods and builds one row per entry with a card-brand icon, a
 * display name, an edit action, and an optional check mark and warnings. getView reuses rows
 * through a ViewHolder kept in the view tag. It checks the row whose account number matches the
 * chosen payment method. Four China UnionPay checks then run in a fixed order, reading the
 * currency from IDeviceInfo and the booking state from the presenter, and the first match sets the
 * warning text. On the booking screen a blocked row is only greyed out; elsewhere its edit action
 * is removed, while unblocked rows may get an address warning from the CreditCardValidator.
 */
package com.fenlario.common.payment.fragment.adapter;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.payment.api.IPaymentInfoListPresenter;
import com.fenlario.common.payment.fragment.R;
import com.fenlario.common.validation.creditcard.CreditCardValidator;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.errors.ResultError;

import java.util.List;

public class PaymentInfoListViewAdapter extends BaseAdapter {
    /**
     * Loaded once in the constructor; the same Drawable object is set on every row of that brand.
     */
    private final Drawable PAYMENT_ICON;
    private final Drawable VISA_ICON;
    private final Drawable MC_ICON;
    private final Drawable AMEX_ICON;
    private final Drawable DISCOVER_ICON;
    private final Drawable UNIONPAY_ICON;

    /**
     * Caches a row's child views so that a recycled row skips the findViewById lookups.
     */
    private class ViewHolder {
        public View paymentContainer;
        CheckBox checkMark;
        ImageView paymentImage;
        TextView paymentName;
        TextView paymentEdit;
        View creditCardWarning;
        View addressWarning;
        TextView unionPayWarning;
    }

    private LayoutInflater mInflater = null;
    private Activity mActivity;
    private final List<PaymentMethod> mPaymentList;
    private final IDeviceInfo mDeviceInfo;
    private final CreditCardValidator mCreditCardValidator;
    private final IPaymentInfoListPresenter mPaymentInfoListPresenter;
    /**
     * The currently chosen method; null leaves every row unchecked. It is matched to rows by
     * account number, not by reference.
     */
    private final PaymentMethod mPaymentMethod;
    /**
     * True shows check marks and keeps blocked UnionPay rows editable but greyed; false hides
     * check marks and removes the edit listener from blocked rows.
     */
    private boolean mIsOnBookingScreen = true;
    /**
     * Selects which delete-fields flag getView reads for unblocked rows.
     */
    private boolean mIsHotel = false;

    /**
     * The list is stored as given, so getCount and getView read its current contents.
     */
    public PaymentInfoListViewAdapter(Activity activity, List<PaymentMethod> paymentList, IDeviceInfo deviceInfo, CreditCardValidator creditCardValidator, IPaymentInfoListPresenter paymentInfoListPresenter, PaymentMethod paymentMethod, boolean isBooking, boolean isHotel) {
        super();
        mActivity = activity;
        mPaymentInfoListPresenter = paymentInfoListPresenter;
        mPaymentList = paymentList;
        mInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDeviceInfo = deviceInfo;
        mCreditCardValidator = creditCardValidator;
        mPaymentMethod = paymentMethod;
        mIsOnBookingScreen = isBooking;
        mIsHotel = isHotel;
        PAYMENT_ICON = activity.getResources().getDrawable(R.drawable.ic_credit_card_generic);
        VISA_ICON = activity.getResources().getDrawable(R.drawable.ic_credit_card_visa);
        MC_ICON = activity.getResources().getDrawable(R.drawable.ic_credit_card_mastercard);
        AMEX_ICON = activity.getResources().getDrawable(R.drawable.ic_credit_card_americanexpress);
        DISCOVER_ICON = activity.getResources().getDrawable(R.drawable.ic_credit_card_discover);
        UNIONPAY_ICON = activity.getResources().getDrawable(R.drawable.ic_credit_card_china_unionpay);
    }

    /**
     * Runs only for newly inflated rows. The check mark is made non-clickable, so a tap on it does
     * not toggle it, and its state changes only through setPaymentCheck.
     */
    private ViewHolder initializeViewHolder(View view) {
        final ViewHolder holder = new ViewHolder();
        holder.paymentImage = (ImageView) view.findViewById(R.id.paymentlist_payment_image);
        holder.paymentName = (TextView) view.findViewById(R.id.paymentlist_payment_name);
        holder.paymentEdit = (TextView) view.findViewById(R.id.paymentlist_payment_edit);
        holder.creditCardWarning = view.findViewById(R.id.credit_cad_warning);
        holder.paymentContainer = view.findViewById(R.id.paymentlist_payment);
        holder.checkMark = (CheckBox) view.findViewById(R.id.check_mark);
        holder.checkMark.setClickable(false);
        holder.checkMark.setButtonDrawable(AppCompatResources.getDrawable(mActivity, R.drawable.checkbox_background));
        holder.addressWarning = view.findViewById(R.id.paymentlist_address_warning);
        holder.unionPayWarning = (TextView)view.findViewById(R.id.paymentlist_unionpay_warning);
        return holder;
    }

    /**
     * True when the device currency is CAD (any letter case) and the method has a non-empty
     * account number and the UnionPay card type. The && chain short-circuits, so "USD" returns
     * false before the payment is examined, and the null check guards the later calls.
     */
    private boolean isCADWithCardTypeIsChinaUnionPay(final PaymentMethod paymentMethod){
        if(mDeviceInfo.getCurrencyCode().equalsIgnoreCase("cad")
                && paymentMethod != null
                && !paymentMethod.getAccountNumber().isEmpty()
                && ((CreditCardDto) paymentMethod).getCardType() != null
                && ((CreditCardDto) paymentMethod).getCardType() == CreditCardDto.DtoCardType.CHINAUNIONPAY){
            return true;
        }
        return false;
    }

    /**
     * Needs a car booking with insurance added and a UnionPay card; getView tests it first, so its
     * message wins when the CAD check also matches.
     */
    private boolean isInsuranceSelectedAndCardTypeIsChinaUnionPay(final PaymentMethod paymentMethod){
        if(mPaymentInfoListPresenter.isCarVertical()
                && mPaymentInfoListPresenter.isInsuranceAdded()
                && paymentMethod != null
                && !paymentMethod.getAccountNumber().isEmpty()
                && ((CreditCardDto) paymentMethod).getCardType() != null
                && ((CreditCardDto) paymentMethod).getCardType() == CreditCardDto.DtoCardType.CHINAUNIONPAY){
            return true;
        }
        return false;
    }

    /**
     * Matches prepaid car bookings that are not opaque and are paid with a UnionPay card.
     */
    private boolean isPrepaidCarWithCardTypeIsChinaUnionPay(final PaymentMethod paymentMethod){
        if(mPaymentInfoListPresenter.isCarVertical()
                && !mPaymentInfoListPresenter.isOpaque()
                && mPaymentInfoListPresenter.isPrepaid()
                && paymentMethod != null
                && !paymentMethod.getAccountNumber().isEmpty()
                && ((CreditCardDto) paymentMethod).getCardType() != null
                && ((CreditCardDto) paymentMethod).getCardType() == CreditCardDto.DtoCardType.CHINAUNIONPAY){
            return true;
        }
        return false;
    }

    /**
     * Matches non-opaque car bookings whose vendor requires a payment method, with a UnionPay
     * card. getView tests it last, so a prepaid booking that also matches shows the prepaid
     * message instead.
     */
    private boolean isVendorRequiresPaymentWithCardTypeIsChinaUnionPay(final PaymentMethod paymentMethod){
        if(mPaymentInfoListPresenter.isCarVertical()
                && !mPaymentInfoListPresenter.isOpaque()
                && mPaymentInfoListPresenter.vendorRequiresPaymentMethod()
                && paymentMethod != null
                && !paymentMethod.getAccountNumber().isEmpty()
                && ((CreditCardDto) paymentMethod).getCardType() != null
                && ((CreditCardDto) paymentMethod).getCardType() == CreditCardDto.DtoCardType.CHINAUNIONPAY){
            return true;
        }
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // is attached as the tag; otherwise the holder from that earlier inflation is read back.
        if (convertView == null) {
            view = mInflater.inflate(R.layout.payment_list_item_layout_mvp, parent, false);
            holder = initializeViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // configure divider, it is only displayed after first list item
        View divider = view.findViewById(R.id.list_item_divider);
        if (position == 0) {
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        // Stays false for any row blocked by a UnionPay check, so only unblocked rows read the
        // delete-fields flags.
        boolean enableDeleteFields = false;
        final PaymentMethod payment = mPaymentList.get(position);

        // Every visible check mark is set explicitly because a recycled row may still carry the
        // checked state of the entry it showed before.
        if(mIsOnBookingScreen){
            holder.checkMark.setVisibility(View.VISIBLE);
            if(mPaymentMethod == null){
                setPaymentCheck(holder.checkMark, false);
            }else {
                if (mPaymentMethod != null && mPaymentMethod.getAccountNumber().equals(payment.getAccountNumber())) {
                    setPaymentCheck(holder.checkMark, true);
                } else {
                    setPaymentCheck(holder.checkMark, false);
                }
            }
        } else{
            holder.checkMark.setVisibility(View.GONE);
        }

        Drawable image = PAYMENT_ICON;
        // Uses exact class equality, not instanceof, so only plain CreditCardDto entries get a
        // brand icon. Subclasses, other payment methods, and card types missing from the switch
        // keep the generic icon.
        if (payment != null && payment.getClass().equals(CreditCardDto.class)) {
            CreditCardDto creditCardDto = (CreditCardDto)payment;
            CreditCardDto.DtoCardType cardType = creditCardDto.getCardType();
            if (cardType != null) {
                switch (cardType) {
                    case VISA:
                        image = VISA_ICON;
                        break;
                    case MASTERCARD:
                        image = MC_ICON;
                        break;
                    case AMERICANEXPRESS:
                        image = AMEX_ICON;
                        break;
                    case DISCOVER:
                        image = DISCOVER_ICON;
                        break;
                    case CHINAUNIONPAY:
                        image = UNIONPAY_ICON;
                        break;
                }
            }
        }
        setPaymentIcon(holder.paymentImage, image);
        setTextViewContent(holder.paymentName, payment.toString());
        boolean enabled = true;
        // The Discover warning can appear only for CAD currency with the CAD-warnings flag on. For
        // example, CAD with a Discover card shows it, and CAD with a Visa card hides it.
        if(mDeviceInfo.getCurrencyCode().equalsIgnoreCase("cad")){
            if(!payment.getAccountNumber().isEmpty() && ((CreditCardDto) payment).getCardType() != null){
                if(LeanPlumVariables.ENABLE_CAD_WARNINGS){
                    if(((CreditCardDto) payment).getCardType() == CreditCardDto.DtoCardType.DISCOVER){
                        holder.creditCardWarning.setVisibility(View.VISIBLE);
                    }else{
                        holder.creditCardWarning.setVisibility(View.GONE);
                    }
                }else{
                    holder.creditCardWarning.setVisibility(View.GONE);
                }
            }else{
                holder.creditCardWarning.setVisibility(View.GONE);
            }
        }

        // Reset first so a blocked UnionPay row never shows the address warning; only the final
        // branch may turn it on.
        holder.addressWarning.setVisibility(View.GONE);
        // Exactly one branch runs, tested in the order insurance, CAD, prepaid, vendor, and the
        // first match picks the message. For example, an insured car booking in CAD paid with
        // UnionPay shows the insurance message, not the CAD one.
        if(isInsuranceSelectedAndCardTypeIsChinaUnionPay(payment)){
            holder.unionPayWarning.setText(mActivity.getString(R.string.insurance_cannot_be_purchased_china_unionpay));
            holder.unionPayWarning.setVisibility(View.VISIBLE);
            if(mIsOnBookingScreen) {
                holder.paymentEdit.setTextColor(ContextCompat.getColor(mActivity,R.color.payment_disabled_text_color));
                holder.paymentName.setTextColor(ContextCompat.getColor(mActivity,R.color.payment_disabled_text_color));
            }else{
                enabled = false;
            }
        }else if(isCADWithCardTypeIsChinaUnionPay(payment)){
            holder.unionPayWarning.setText(mActivity.getString(R.string.unionpay_cad_error_list_item_text));
            holder.unionPayWarning.setVisibility(View.VISIBLE);
            if(mIsOnBookingScreen) {
                holder.paymentEdit.setTextColor(ContextCompat.getColor(mActivity,R.color.payment_disabled_text_color));
                holder.paymentName.setTextColor(ContextCompat.getColor(mActivity,R.color.payment_disabled_text_color));
            }else{
                enabled = false;
            }
        }else if(isPrepaidCarWithCardTypeIsChinaUnionPay(payment)) {
            holder.unionPayWarning.setText(mActivity.getString(R.string.prepaid_car_unionpay_prepaid_error));
            holder.unionPayWarning.setVisibility(View.VISIBLE);
            if(mIsOnBookingScreen) {
                holder.paymentEdit.setTextColor(ContextCompat.getColor(mActivity,R.color.payment_disabled_text_color));
                holder.paymentName.setTextColor(ContextCompat.getColor(mActivity,R.color.payment_disabled_text_color));
            }else{
                enabled = false;
            }
        }else if(isVendorRequiresPaymentWithCardTypeIsChinaUnionPay(payment)) {
            holder.unionPayWarning.setText(mActivity.getString(R.string.ace_car_union_pay_error));
            holder.unionPayWarning.setVisibility(View.VISIBLE);
            if(mIsOnBookingScreen) {
                holder.paymentEdit.setTextColor(ContextCompat.getColor(mActivity,R.color.payment_disabled_text_color));
                holder.paymentName.setTextColor(ContextCompat.getColor(mActivity,R.color.payment_disabled_text_color));
            }else{
                enabled = false;
            }
        } else {
            // No UnionPay block applies. On the booking screen the normal text colors are
            // restored, which a recycled greyed-out row would otherwise keep.
            holder.unionPayWarning.setVisibility(View.GONE);
            if(mIsOnBookingScreen) {
                holder.paymentEdit.setTextColor(ContextCompat.getColor(mActivity, R.color.edit_text_color));
                holder.paymentName.setTextColor(ContextCompat.getColor(mActivity, R.color.color__neutral__800));
            }
            if (mIsHotel){
                enableDeleteFields = LeanPlumVariables.ENABLE_DELETE_FIELDS_IN_CHECKOUT;
            } else {
                enableDeleteFields = LeanPlumVariables.ENABLE_DELETE_FIELDS_IN_CAR_CHECKOUT;
            }
            ResultError resultError = null;
            // The address is validated on the booking screen with insurance added, or whenever the
            // delete-fields flag is off. For example, with the flag on and no booking screen, no
            // validation runs and the warning stays hidden. Only CreditCardDto entries are
            // checked, with a null second argument.
            if ((mIsOnBookingScreen && mPaymentInfoListPresenter.isInsuranceAdded()) || !enableDeleteFields) {
                if (payment instanceof CreditCardDto) {
                  resultError = mCreditCardValidator.validateAddress((CreditCardDto) payment, null);
                }
            }
            if (resultError != null && resultError.hasErrors()) {
                holder.addressWarning.setVisibility(View.VISIBLE);
            } else {
                holder.addressWarning.setVisibility(View.GONE);
            }
        }

        // A disabled row gets a null listener because a recycled row may still hold one from an
        // enabled row. The lambda captures this row's position, so each bind installs a fresh
        // listener that reports the current index to the presenter.
        if(enabled) {
            holder.paymentEdit.setOnClickListener(v -> {
                if (mPaymentInfoListPresenter != null) {
                    mPaymentInfoListPresenter.onEditButtonClicked(position);
                }
            });
        } else{
            holder.paymentEdit.setOnClickListener(null);

        }
        return view;
    }

    private void setPaymentIcon(ImageView v, Drawable image) {
        v.setImageDrawable(image);
    }

    private void setPaymentCheck(CheckBox check, boolean selected) {
        check.setChecked(selected);
    }

    private void setTextViewContent(TextView v, String text) {
        v.setText(text);
    }

    @Override
    public int getCount() {
        // One row per list entry; an empty list gives an empty view.
        return mPaymentList.size();
    }

    @Override
    public Object getItem(int position) {
        return mPaymentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the index rather than the payment
        // method when the list changes.
        return position;
    }
}

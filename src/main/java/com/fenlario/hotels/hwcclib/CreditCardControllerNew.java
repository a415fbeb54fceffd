/*
 * The constructor gives each field a FieldCallback and attaches text watchers, so every edit flows
 * through onNumberChanged or the expiration and security code watchers and ends in
 * notifyIfComplete. A number edit re-detects the issuer, which resizes the security code filter,
 * and a full-length valid number moves focus on. Two flags, mHappyPathBroken and mDatePickerOpen,
 * gate every focus move. Loading from a model and restoring saved state both fill the fields
 * through setText, so they set the happy path broken first. Saved state holds only the three raw
 * field texts.
 */
package com.fenlario.hotels.hwcclib;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.fenlario.hotels.hwcclib.dialog.date.ExpirationPickerListener;
import com.fenlario.hotels.hwcclib.fields.editNew.CreditCardExpirationEditField;
import com.fenlario.hotels.hwcclib.fields.editNew.CreditCardNumberEditField;
import com.fenlario.hotels.hwcclib.fields.editNew.CreditCardSecurityCodeEditField;
import com.fenlario.hotels.hwcclib.fields.editNew.IValidatingEventCallback;
import com.fenlario.hotels.hwcclib.fields.editNew.ValidatingEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Ties the number, expiration and security code fields of CreditCardModuleNew together: it finds
 * the issuer as the number is typed, sizes the security code for it, moves focus on along the
 * "happy path" while the user types straight through, shows field errors and reports a complete
 * card to the listener.
 */
public class CreditCardControllerNew implements ExpirationPickerListener {

    /**
     * onCreditCardTypeChanged fires only when the detected issuer changes.
     * onCreditCardModelComplete fires after every edit that leaves all three fields valid, so it
     * can fire many times.
     */
    public interface CreditCardModelCompleteListener {
        void onCreditCardTypeChanged(CreditCardUtilities.CardIssuer cardIssuer);

        void onCreditCardModelComplete(CreditCardModel creditCardModel);
    }

    /**
     * Two-digit month and year, parsed and formatted with Locale.US so the result does not depend
     * on the device locale.
     */
    private static final String EXPIRATION_FORMAT = "MM/yy";
    /**
     * Keys under which the three raw field texts are written into the host's Bundle.
     */
    private static final String KEY_NUMBER = "hwcclib_number";
    private static final String KEY_EXPIRATION = "hwcclib_expiration";
    private static final String KEY_SECURITY_CODE = "hwcclib_security_code";

    private final Context mContext;
    private final CreditCardNumberEditField mNumberField;
    private final CreditCardExpirationEditField mExpirationField;
    private final CreditCardSecurityCodeEditField mSecurityCodeField;

    private CreditCardModelCompleteListener mListener;
    /**
     * It starts as INVALID, so the security code is capped at that issuer's length until a number
     * is typed. onNumberChanged compares against this value to detect a change.
     */
    private CreditCardUtilities.CardIssuer mCardIssuer = CreditCardUtilities.CardIssuer.INVALID;
    /**
     * The host, loadCreditCardInfoFromModel or a restore sets this. While it is true, advance
     * never moves focus.
     */
    private boolean mHappyPathBroken;
    /**
     * True while the expiration picker is open, so text callbacks do not move focus.
     * onExpirationDateSelected and onDialogPickerCanceled clear it.
     */
    private boolean mDatePickerOpen;

    public CreditCardControllerNew(Context context, CreditCardNumberEditField numberField,
                                   CreditCardExpirationEditField expirationField,
                                   CreditCardSecurityCodeEditField securityCodeField) {
        mContext = context;
        mNumberField = numberField;
        mExpirationField = expirationField;
        mSecurityCodeField = securityCodeField;

        // Each field gets its own callback, so onInvalid can tell by identity which check to run.
        mNumberField.setEventCallback(new FieldCallback(mNumberField));
        mExpirationField.setEventCallback(new FieldCallback(mExpirationField));
        mSecurityCodeField.setEventCallback(new FieldCallback(mSecurityCodeField));
        setSecurityCodeLength(mCardIssuer.getSecurityCodeLength());

        mNumberField.addTextChangedListener(new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable s) {
                onNumberChanged();
            }
        });
        mExpirationField.addTextChangedListener(new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable s) {
                // Focus moves to the security code only once the text parses as a date. A partial
                // entry such as "1" only rechecks completeness.
                if (getExpirationDate() != null) {
                    evaluateExpDate();
                    advance(mSecurityCodeField);
                }
                notifyIfComplete();
            }
        });
        mSecurityCodeField.addTextChangedListener(new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable s) {
                notifyIfComplete();
            }
        });
    }

    /**
     * Example: if the detected issuer's number length is 16, the 16th digit triggers a forced
     * check. If that check passes, focus moves to an empty expiration field. Length is counted on
     * getDigits(number), not the raw text.
     */
    private void onNumberChanged() {
        String number = mNumberField.getText().toString();
        CreditCardUtilities.CardIssuer issuer = CreditCardUtilities.getCardIssuer(number);
        if (issuer != mCardIssuer) {
            mCardIssuer = issuer;
            // The length filter changes only when the issuer changes, and it changes before the
            // listener hears about the new issuer.
            setSecurityCodeLength(issuer.getSecurityCodeLength());
            if (mListener != null) {
                mListener.onCreditCardTypeChanged(issuer);
            }
        }
        if (CreditCardUtilities.getDigits(number).length() >= issuer.getNumberLength()) {
            if (evaluateCreditCardNumber(true)) {
                advance(mExpirationField);
            }
        }
        // The completeness check runs on every number edit, even when the issuer did not change.
        notifyIfComplete();
    }

    /**
     * Focus moves on only while the user types the fields in order; an edit out of order breaks
     * the happy path until the host resets it.
     */
    private void advance(ValidatingEditText next) {
        // Only an empty next field takes focus, so correcting an earlier field never jumps past
        // text already entered.
        if (!mHappyPathBroken && !mDatePickerOpen && next.getText().length() == 0) {
            next.requestFocus();
        }
    }

    private void setSecurityCodeLength(int length) {
        // Replaces all of the security code field's filters with a single length cap.
        mSecurityCodeField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    private void notifyIfComplete() {
        if (mListener != null && isComplete()) {
            mListener.onCreditCardModelComplete(getCreditCardModel());
        }
    }

    /**
     * The number is reduced to its digits, and the issuer is the one last detected by
     * onNumberChanged.
     */
    private CreditCardModel getCreditCardModel() {
        return new CreditCardModel(CreditCardUtilities.getDigits(mNumberField.getText().toString()),
                getExpirationDate(), mSecurityCodeField.getText().toString(), mCardIssuer);
    }

    /**
     * The first day of the typed expiration month, or null when the text is not a valid MM/yy
     * date.
     */
    private Date getExpirationDate() {
        String text = mExpirationField.getText().toString();
        // Text that fails the shape regex never reaches the parser.
        if (!text.matches(CreditCardExpirationEditField.REGEX)) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(EXPIRATION_FORMAT, Locale.US);
            // Strict parsing rejects a month such as 13 instead of rolling it into January of the
            // next year. The parsed date is the first of the month at midnight. The two-digit year
            // is placed in the century window that SimpleDateFormat chooses around the current
            // time.
            format.setLenient(false);
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private boolean isExpirationValid() {
        Date expiration = getExpirationDate();
        if (expiration == null) {
            return false;
        }
        // Example: a card that expires this month parses to the first of this month at midnight,
        // which equals firstOfThisMonth, so before() is false and the card is valid. Last month's
        // date falls before it and fails.
        Calendar firstOfThisMonth = Calendar.getInstance();
        firstOfThisMonth.set(Calendar.DAY_OF_MONTH, 1);
        firstOfThisMonth.set(Calendar.HOUR_OF_DAY, 0);
        firstOfThisMonth.set(Calendar.MINUTE, 0);
        firstOfThisMonth.set(Calendar.SECOND, 0);
        firstOfThisMonth.set(Calendar.MILLISECOND, 0);
        // A card is good through the end of its expiration month.
        return !expiration.before(firstOfThisMonth.getTime());
    }

    private boolean isSecurityCodeValid() {
        String code = mSecurityCodeField.getText().toString();
        // The code must be all digits and exactly the issuer's length. With a length of 4, "123"
        // fails.
        return code.matches("[0-9]+") && code.length() == mCardIssuer.getSecurityCodeLength();
    }

    public boolean isComplete() {
        return CreditCardUtilities.isValidNumber(mNumberField.getText().toString())
                && isExpirationValid() && isSecurityCodeValid();
    }

    public CreditCardUtilities.CardIssuer getCardIssuer() {
        return mCardIssuer;
    }

    /**
     * An empty field is only flagged when forceValidation is set.
     */
    public boolean evaluateCreditCardNumber(boolean forceValidation) {
        boolean valid = CreditCardUtilities.isValidNumber(mNumberField.getText().toString());
        showResult(mNumberField, valid, forceValidation, R.string.hwcclib_invalid_card_number_error);
        return valid;
    }

    public boolean evaluateExpDate() {
        boolean valid = isExpirationValid();
        // Expiration is never forced, so an empty expiration gets no new error here.
        showResult(mExpirationField, valid, false, R.string.hwcclib_invalid_expiration_error);
        return valid;
    }

    public boolean evaluateSecurityCode(boolean forceValidation) {
        boolean valid = isSecurityCodeValid();
        showResult(mSecurityCodeField, valid, forceValidation, R.string.hwcclib_invalid_security_code_error);
        return valid;
    }

    /**
     * An invalid field that is empty and not forced keeps whatever error state it already had: the
     * error is neither cleared nor set.
     */
    private void showResult(ValidatingEditText field, boolean valid, boolean forceValidation, int errorRes) {
        if (valid) {
            field.clearErrors();
        } else if (forceValidation || field.getText().length() > 0) {
            field.setErrorState(mContext.getString(errorRes));
        }
    }

    public void setCreditCardModelCompleteListener(CreditCardModelCompleteListener listener) {
        mListener = listener;
    }

    public void setHappyPathBroken(boolean happyPathBroken) {
        mHappyPathBroken = happyPathBroken;
    }

    public void setDatePickerOpen(boolean datePickerOpen) {
        mDatePickerOpen = datePickerOpen;
    }

    public void loadCreditCardInfoFromModel(CreditCardModel model) {
        // Set before any setText, so the watchers that fire while the fields fill never move
        // focus.
        mHappyPathBroken = true;
        // The number is set first so its watcher sets the issuer and length filter before the
        // security code text goes in.
        mNumberField.setText(model.getCreditCardNumber());
        mSecurityCodeField.setText(model.getSecurityCode());
        if (model.getExpirationDate() != null) {
            // The expiration goes through the picker path, which formats it as MM/yy and clears
            // mDatePickerOpen.
            onExpirationDateSelected(model.getExpirationDate());
        }
    }

    @Override
    public void onExpirationDateSelected(Date expirationDate) {
        // Cleared before setText, so the expiration watcher's advance can still move focus to an
        // empty security code field.
        mDatePickerOpen = false;
        mExpirationField.setText(new SimpleDateFormat(EXPIRATION_FORMAT, Locale.US).format(expirationDate));
        evaluateExpDate();
    }

    @Override
    public void onDialogPickerCanceled() {
        mDatePickerOpen = false;
    }

    @Override
    public void onDestroy() {
        // Dropping the listener stops completion callbacks. The text watchers stay attached.
        mListener = null;
    }

    public void onSaveInstanceState(Bundle outState) {
        // Raw texts are saved rather than a model, so partial input survives.
        outState.putString(KEY_NUMBER, mNumberField.getText().toString());
        outState.putString(KEY_EXPIRATION, mExpirationField.getText().toString());
        outState.putString(KEY_SECURITY_CODE, mSecurityCodeField.getText().toString());
    }

    public void onRestoreSavedInstanceState(Bundle inState) {
        // The presence of KEY_NUMBER marks a bundle written by onSaveInstanceState. The other two
        // keys are read without a check.
        if (inState != null && inState.containsKey(KEY_NUMBER)) {
            mHappyPathBroken = true;
            // The number goes first so the issuer and the security code length are set before that
            // code is restored.
            mNumberField.setText(inState.getString(KEY_NUMBER));
            mExpirationField.setText(inState.getString(KEY_EXPIRATION));
            mSecurityCodeField.setText(inState.getString(KEY_SECURITY_CODE));
        }
    }

    /**
     * Shows or clears a field's error as ValidatingEditText reports it on losing focus.
     */
    private final class FieldCallback implements IValidatingEventCallback {
        private final ValidatingEditText mField;

        FieldCallback(ValidatingEditText field) {
            mField = field;
        }

        @Override
        public void onInvalid(boolean isEmpty) {
            // Fields are matched by identity, and any field other than the number or the
            // expiration is treated as the security code.
            if (mField == mNumberField) {
                // Passing false means a field left empty gets no new error.
                evaluateCreditCardNumber(false);
            } else if (mField == mExpirationField) {
                evaluateExpDate();
            } else {
                evaluateSecurityCode(false);
            }
        }

        @Override
        public void onValid() {
            // The regex only checks the shape; the controller's checks decide the error.
            onInvalid(false);
        }

        @Override
        public void clearErrorState() {
            mField.clearErrors();
        }
    }

    /**
     * Empty before and on-change methods, so the watchers above override only afterTextChanged.
     */
    private abstract static class AfterTextChanged implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}

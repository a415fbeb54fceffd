package com.fenlario.hotels.hwcclib;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.fenlario.hotels.hwcclib.dialog.date.ExpirationPickerListener;
import com.fenlario.hotels.hwcclib.fields.editNew.CreditCardExpirationEditField;
import com.fenlario.hotels.hwcclib.fields.editNew.CreditCardNumberEditField;
import com.fenlario.hotels.hwcclib.fields.editNew.CreditCardSecurityCodeEditField;
import com.fenlario.hotels.hwcclib.fields.editNew.ValidatingEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Drives the three card fields of CreditCardModuleNew: it follows the issuer as the number is
 * typed, checks each field, moves the focus on while the entry goes straight through (the "happy
 * path") and hands a CreditCardModel to its listener once all three fields are valid.
 */
public class CreditCardControllerNew implements ExpirationPickerListener {

    /**
     * Told when the card's issuer changes and each time the three fields together make a valid
     * card.
     */
    public interface CreditCardModelCompleteListener {
        void onCreditCardModelComplete(CreditCardModel creditCardModel);

        void onCreditCardTypeChanged(CreditCardUtilities.CardIssuer cardIssuer);
    }

    private static final String EXPIRATION_FORMAT = "MM/yy";
    private static final String KEY_NUMBER = "credit_card_number";
    private static final String KEY_EXPIRATION = "credit_card_expiration";
    private static final String KEY_SECURITY_CODE = "credit_card_security_code";
    private static final String KEY_HAPPY_PATH_BROKEN = "credit_card_happy_path_broken";

    private final Context mContext;
    private final CreditCardNumberEditField mNumber;
    private final CreditCardExpirationEditField mExpiration;
    private final CreditCardSecurityCodeEditField mSecurityCode;
    private CreditCardModelCompleteListener mListener;
    private CreditCardUtilities.CardIssuer mCardIssuer = CreditCardUtilities.CardIssuer.INVALID;
    private boolean mHappyPathBroken;

    public CreditCardControllerNew(Context context, CreditCardNumberEditField number,
                                   CreditCardExpirationEditField expiration,
                                   CreditCardSecurityCodeEditField securityCode) {
        mContext = context;
        mNumber = number;
        mExpiration = expiration;
        mSecurityCode = securityCode;
        mNumber.addTextChangedListener(new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable s) {
                onNumberChanged();
            }
        });
        mExpiration.addTextChangedListener(new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!mHappyPathBroken && isExpirationDateValid()) {
                    mSecurityCode.requestFocus();
                }
                notifyIfComplete();
            }
        });
        mSecurityCode.addTextChangedListener(new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable s) {
                notifyIfComplete();
            }
        });
    }

    public void setCreditCardModelCompleteListener(CreditCardModelCompleteListener listener) {
        mListener = listener;
    }

    /** Once the user goes back to a field, the focus no longer moves on by itself. */
    public void setHappyPathBroken(boolean happyPathBroken) {
        mHappyPathBroken = happyPathBroken;
    }

    public CreditCardUtilities.CardIssuer getCardIssuer() {
        return mCardIssuer;
    }

    private void onNumberChanged() {
        CreditCardUtilities.CardIssuer issuer = CreditCardUtilities.getCardIssuer(mNumber.getText());
        if (issuer != mCardIssuer) {
            mCardIssuer = issuer;
            mSecurityCode.setMaxLength(CreditCardUtilities.getSecurityCodeLength(issuer));
            if (mListener != null) {
                mListener.onCreditCardTypeChanged(issuer);
            }
        }
        if (!mHappyPathBroken && isCreditCardValid()) {
            mExpiration.requestFocus();
        }
        notifyIfComplete();
    }

    private void notifyIfComplete() {
        if (mListener != null && isComplete()) {
            mListener.onCreditCardModelComplete(new CreditCardModel(
                    CreditCardUtilities.getDigits(mNumber.getText()), getExpirationDate(),
                    mSecurityCode.getText().toString(), mCardIssuer));
        }
    }

    public boolean isCreditCardValid() {
        return CreditCardUtilities.isValidCardNumber(mNumber.getText());
    }

    /** A well-formed MM/yy whose month has not ended yet. */
    public boolean isExpirationDateValid() {
        Date expiration = getExpirationDate();
        if (expiration == null) {
            return false;
        }
        Calendar endOfMonth = Calendar.getInstance();
        endOfMonth.setTime(expiration);
        endOfMonth.add(Calendar.MONTH, 1);
        return Calendar.getInstance().before(endOfMonth);
    }

    /** As many digits as the issuer prints. */
    public boolean isSecurityCodeValid() {
        String code = mSecurityCode.getText().toString();
        return code.length() == CreditCardUtilities.getSecurityCodeLength(mCardIssuer)
                && code.equals(CreditCardUtilities.getDigits(code));
    }

    public boolean isComplete() {
        return isCreditCardValid() && isExpirationDateValid() && isSecurityCodeValid();
    }

    /** The first day of the typed month, or null while the text is not a month. */
    public Date getExpirationDate() {
        String text = mExpiration.getText().toString();
        if (!text.matches("(0[1-9]|1[0-2])/[0-9]{2}")) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(EXPIRATION_FORMAT, Locale.US);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Shows or clears the number's error; an empty field is left alone unless forced. */
    public void evaluateCreditCardNumber(boolean forceValidation) {
        evaluate(mNumber.getText().length() == 0, forceValidation, isCreditCardValid(), mNumber,
                R.string.hwcclib_invalid_card_number);
    }

    public void evaluateExpDate() {
        evaluate(mExpiration.getText().length() == 0, false, isExpirationDateValid(), mExpiration,
                R.string.hwcclib_invalid_expiration_date);
    }

    public void evaluateSecurityCode(boolean forceValidation) {
        evaluate(mSecurityCode.getText().length() == 0, forceValidation, isSecurityCodeValid(), mSecurityCode,
                R.string.hwcclib_invalid_security_code);
    }

    private void evaluate(boolean empty, boolean force, boolean valid,
                          ValidatingEditText field, int errorResId) {
        if (valid || (empty && !force)) {
            field.clearErrors();
        } else {
            field.setErrorState(mContext.getString(errorResId));
        }
    }

    @Override
    public void onExpirationDateSelected(Date expirationDate) {
        mExpiration.setText(new SimpleDateFormat(EXPIRATION_FORMAT, Locale.US).format(expirationDate));
    }

    @Override
    public void onDialogPickerCanceled() {
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_NUMBER, mNumber.getText().toString());
        outState.putString(KEY_EXPIRATION, mExpiration.getText().toString());
        outState.putString(KEY_SECURITY_CODE, mSecurityCode.getText().toString());
        outState.putBoolean(KEY_HAPPY_PATH_BROKEN, mHappyPathBroken);
    }

    public void onRestoreSavedInstanceState(Bundle inState) {
        if (inState == null || !inState.containsKey(KEY_NUMBER)) {
            return;
        }
        mHappyPathBroken = true;
        mNumber.setText(inState.getString(KEY_NUMBER));
        mExpiration.setText(inState.getString(KEY_EXPIRATION));
        mSecurityCode.setText(inState.getString(KEY_SECURITY_CODE));
        mHappyPathBroken = inState.getBoolean(KEY_HAPPY_PATH_BROKEN);
    }

    private abstract static class AfterTextChanged implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}

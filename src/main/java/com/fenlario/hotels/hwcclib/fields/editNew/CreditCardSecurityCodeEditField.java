package com.fenlario.hotels.hwcclib.fields.editNew;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;

import com.fenlario.hotels.hwcclib.filter.SecurityCodeInputFilter;

/**
 * The security code field of the card entry module: three digits, four for American Express.
 * CreditCardControllerNew sets the length for the card's issuer.
 */
public class CreditCardSecurityCodeEditField extends ValidatingEditText {

    public CreditCardSecurityCodeEditField(final Context context) {
        super(context, "[0-9]{3,4}");
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setMaxLength(4);
    }

    /** Takes at most the given number of digits. */
    public void setMaxLength(int maxLength) {
        setFilters(new InputFilter[]{new SecurityCodeInputFilter(maxLength)});
    }
}

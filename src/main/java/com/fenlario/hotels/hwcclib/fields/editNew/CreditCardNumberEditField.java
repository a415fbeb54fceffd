package com.fenlario.hotels.hwcclib.fields.editNew;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;

/**
 * The card number field of the card entry module: digits only, up to the longest number an issuer
 * issues (19). CreditCardControllerNew checks the issuer and the check digit.
 */
public class CreditCardNumberEditField extends ValidatingEditText {

    public CreditCardNumberEditField(final Context context) {
        super(context, "[0-9]{13,19}");
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
    }
}

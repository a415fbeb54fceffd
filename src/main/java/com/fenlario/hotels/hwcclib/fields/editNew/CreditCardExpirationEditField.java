/*
 * A card expiration field that hands its validating parent a month/year pattern and asks for a
 * date keyboard.
 */
package com.fenlario.hotels.hwcclib.fields.editNew;

import android.content.Context;
import android.text.InputType;

/**
 * Card expiration entry of CreditCardModuleNew; CreditCardControllerNew checks and formats it.
 */
public class CreditCardExpirationEditField extends ValidatingEditText {

    /**
     * The pattern is a two-digit month from 01 to 12, a slash, then two year digits, so 09/27 fits
     * and 13/27 and 9/27 do not.
     */
    public static final String REGEX = "(0[1-9]|1[0-2])/[0-9]{2}";

    public CreditCardExpirationEditField(final Context context) {
        super(context, REGEX);
        setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
    }
}

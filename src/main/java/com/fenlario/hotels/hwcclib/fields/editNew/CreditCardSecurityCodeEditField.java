package com.fenlario.hotels.hwcclib.fields.editNew;

import android.content.Context;
import android.text.InputType;

/**
 * Card security code entry of CreditCardModuleNew; CreditCardControllerNew checks and formats it.
 */
public class CreditCardSecurityCodeEditField extends ValidatingEditText {

    public static final String REGEX = "[0-9]{3,4}";

    public CreditCardSecurityCodeEditField(final Context context) {
        super(context, REGEX);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }
}

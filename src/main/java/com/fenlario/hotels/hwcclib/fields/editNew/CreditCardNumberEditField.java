package com.fenlario.hotels.hwcclib.fields.editNew;

import android.content.Context;
import android.text.InputType;

/**
 * Card number entry of CreditCardModuleNew; CreditCardControllerNew checks and formats it.
 */
public class CreditCardNumberEditField extends ValidatingEditText {

    public static final String REGEX = "[0-9]{13,19}";

    public CreditCardNumberEditField(final Context context) {
        super(context, REGEX);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}

package com.fenlario.hotels.hwcclib.fields.editNew;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;

/**
 * The expiration field of the card entry module, written MM/yy (March 2027 is "03/27").
 * CreditCardControllerNew also rejects a month that has passed.
 */
public class CreditCardExpirationEditField extends ValidatingEditText {

    public CreditCardExpirationEditField(final Context context) {
        super(context, "(0[1-9]|1[0-2])/[0-9]{2}");
        setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
    }
}

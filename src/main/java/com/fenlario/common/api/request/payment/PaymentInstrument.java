/*
 * Groups a HotDollars element with one payment card into a PaymentInstrument element.
 */
package com.fenlario.common.api.request.payment;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementUnion;
import org.simpleframework.xml.Root;

@Root
public class PaymentInstrument {

    /**
     * Required by default, so Simple XML expects a HotDollars child both when writing and when
     * reading.
     */
    @Element(name = "HotDollars")
    private HotDollars hotDollars;

    /**
     * The union picks the element name from the runtime class: a NewPaymentCard is written as
     * NewPaymentCard and a PaymentCardOnAccount as PaymentCardOnAccount, and reading maps each
     * name back to its class. A plain PaymentCard instance matches neither entry.
     */
    @ElementUnion({
            @Element(name = "NewPaymentCard", type = NewPaymentCard.class),
            @Element(name = "PaymentCardOnAccount", type = PaymentCardOnAccount.class)
    })
    private PaymentCard paymentCard;

    public PaymentInstrument() {
    }

    public PaymentInstrument(HotDollars hotDollars, PaymentCard paymentCard) {
        this.hotDollars = hotDollars;
        this.paymentCard = paymentCard;
    }

    public HotDollars getHotDollars() {
        return hotDollars;
    }

    public PaymentCard getPaymentCard() {
        return paymentCard;
    }

    public void setHotDollars(HotDollars hotDollars) {
        this.hotDollars = hotDollars;
    }

    public void setPaymentCard(PaymentCard paymentCard) {
        this.paymentCard = paymentCard;
    }


}

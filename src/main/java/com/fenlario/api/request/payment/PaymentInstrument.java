/*
 * Builds the payment part of a request from a HotDollars flag element and one card. Simple XML
 * picks the card's element name from the card's runtime class.
 */
package com.fenlario.api.request.payment;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementUnion;
import org.simpleframework.xml.Root;

@Root
public class PaymentInstrument {

  @Element(name = "HotDollars")
  private HotDollars hotDollars;

  /**
   * A NewPaymentCard is written as NewPaymentCard and a PaymentCardOnAccount as
   * PaymentCardOnAccount. On read, the tag name decides which subclass is built.
   */
  @ElementUnion({
      @Element(name = "NewPaymentCard", type = NewPaymentCard.class),
      @Element(name = "PaymentCardOnAccount", type = PaymentCardOnAccount.class)})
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

  public void setHotDollars(HotDollars hotDollars) {
    this.hotDollars = hotDollars;
  }

  public PaymentCard getPaymentCard() {
    return paymentCard;
  }

  public void setPaymentCard(PaymentCard paymentCard) {
    this.paymentCard = paymentCard;
  }

}

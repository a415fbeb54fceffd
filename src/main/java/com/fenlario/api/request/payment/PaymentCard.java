/*
 * Holds the card fields that both kinds in PaymentInstrument's card union inherit. Simple XML
 * writes them as two attributes plus a CardHolderInfo child element.
 */
package com.fenlario.api.request.payment;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

public class PaymentCard {

  /**
   * These are protected so subclasses such as PaymentCardOnAccount can assign them directly in
   * their constructors.
   */
  @Attribute
  protected boolean addNewCard;

  @Attribute
  protected String cardNickName;

  /**
   * The Java field name differs in case from the tag, so the annotation's name fixes the XML
   * element as CardHolderInfo.
   */
  @Element(name = "CardHolderInfo")
  protected CardHolderInfo cardholderInfo;

  public boolean isAddNewCard() {
    return addNewCard;
  }

  public void setAddNewCard(boolean addNewCard) {
    this.addNewCard = addNewCard;
  }

  public String getCardNickName() {
    return cardNickName;
  }

  public void setCardNickName(String cardNickName) {
    this.cardNickName = cardNickName;
  }

  public CardHolderInfo getCardholderInfo() {
    return cardholderInfo;
  }

  public void setCardholderInfo(CardHolderInfo cardholderInfo) {
    this.cardholderInfo = cardholderInfo;
  }
}

/*
 * Simple XML maps this class to an element with one boolean attribute, applyHotDollars;
 * PaymentInstrument nests it under the HotDollars element name.
 */
package com.fenlario.api.request.payment;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root
public class HotDollars {

  @Attribute
  private boolean applyHotDollars;

  /**
   * The empty constructor leaves the flag false until it is set.
   */
  public HotDollars() {
  }

  public HotDollars(boolean applyHotDollars) {
    this.applyHotDollars = applyHotDollars;
  }

  public boolean isApplyHotDollars() {
    return applyHotDollars;
  }

  public void setApplyHotDollars(boolean applyHotDollars) {
    this.applyHotDollars = applyHotDollars;
  }

}

/*
 * Packs the booking flags that State reads into the bits of one int, with read, set and chainable
 * "with" methods over that int. A new instance is 0: car vertical, retail, not signed in, and
 * every other flag false. Car versus hotel and retail versus opaque each share a single bit, so
 * choosing one always means the opposite reading is false. The raw int can be saved with
 * getParamValue and restored with setParamValue.
 */
package com.fenlario.car.traveler.statemachine;

public class StateParam {

    /**
     * Bit positions 0 to 8 in mParamValue; with a 32-bit int, positions must stay below 32, since
     * Java masks shift counts so 1 << 32 equals 1 << 0.
     */
    private final static int IS_SIGNED_IN_FLAG = 0;
    private final static int IS_HOTEL_VERTICAL_FLAG = 1;
    private final static int IS_OPAQUE_FLAG = 2;
    private final static int IS_TRAVELER_INFO_VALID_FLAG = 3;
    private final static int IS_PAYMENT_INFO_VALID_FLAG = 4;
    private final static int IS_ADD_INSURANCE_VISITED_FLAG = 5;
    private final static int IS_ADD_INSURANCE_SELECTED_FLAG = 6;
    private final static int VENDOR_REQUIRES_PAYMENT_METHOD_FLAG = 7;
    private final static int IS_PAYMENT_ADDRESS_VALID_FLAG = 8;

    public StateParam () {
    }

    @Override
    public String toString () {
        // Lists seven flags with a trailing ", "; the vendor-payment and payment-address bits are
        // not shown.
        String str = "";

        str = str + "Signed in: " + isSignedIn() + ", ";
        str = str + "Hotel vertical: " + isHotelVertical() + ", ";
        str = str + "Opaque: " + isOpaque() + ", ";
        str = str + "TI valid: " + isTravelerInfoValid() + ", ";
        str = str + "PI valid: " + isPaymentInfoValid() + ", ";
        str = str + "AI visited: " + isAddInsuranceVisited() + ", ";
        str = str + "AI selected: " + isAddInsuranceSelected() + ", ";

        return str;
    }

    public String toStringShort () {
        String str = "";

        // Boolean.toString gives "true" or "false", so substring(0,1) gives "t" or "f". A value of
        // 9 (bits 0 and 3) prints SI:t,Ver:f,Op:f,TI:t and then f for the rest; the
        // payment-address bit is not shown.
        str = str + "SI:" + Boolean.toString(isSignedIn()).substring(0,1) + ",";
        str = str + "Ver:" + Boolean.toString(isHotelVertical()).substring(0,1) + ",";
        str = str + "Op:" + Boolean.toString(isOpaque()).substring(0,1) + ",";
        str = str + "TI:" + Boolean.toString(isTravelerInfoValid()).substring(0,1) + ",";
        str = str + "PI:" + Boolean.toString(isPaymentInfoValid()).substring(0,1) + ",";
        str = str + "AIv:" + Boolean.toString(isAddInsuranceVisited()).substring(0,1) + ",";
        str = str + "AIs:" + Boolean.toString(isAddInsuranceSelected()).substring(0,1) + ",";
        str = str + "VPM:" + Boolean.toString(vendorRequiresPaymentMethod()).substring(0,1);

        return str;
    }

    public static boolean getBitIntValue (int i, int bit) {
        // Example: i = 40 (101000), bit 3 gives 40 & 8 = 8, true; bit 4 gives 0, false.
        return ( ( i & ( 1 << bit ) ) != 0 );
    }
    public static int setBitIntValue (int i, int bit) {
        return  setBitIntValue(i, bit, true);
    }
    public static int setBitIntValue (int i, int bit, boolean value) {
        // Sets or clears one bit and returns the new int, leaving the argument as it was. Example:
        // i = 5 (101), bit 1 true gives 7 (111); bit 2 false gives 1 (001).
        return (value ? ( i | ( 1 << bit ) ) : ( i & ~( 1 << bit )));
    }

    /**
     * The only state; every accessor below reads or rewrites these bits.
     */
    private int mParamValue = 0;

    public int getParamValue() {
        return mParamValue;
    }
    public boolean isAddInsuranceSelected() {
        return getBitIntValue(mParamValue, IS_ADD_INSURANCE_SELECTED_FLAG);
    }
    public boolean isAddInsuranceVisited() {
        return getBitIntValue(mParamValue, IS_ADD_INSURANCE_VISITED_FLAG);
    }
    public boolean isCarVertical() {
        // Car is simply "hotel bit clear", so it is true by default and false after
        // setHotelVertical.
        return !getBitIntValue(mParamValue, IS_HOTEL_VERTICAL_FLAG);
    }
    public boolean isHotelVertical() {
        return getBitIntValue(mParamValue, IS_HOTEL_VERTICAL_FLAG);
    }
    public boolean isOpaque() {
        return getBitIntValue(mParamValue, IS_OPAQUE_FLAG);
    }
    public boolean isPaymentAddressValid() {
        return getBitIntValue(mParamValue, IS_PAYMENT_ADDRESS_VALID_FLAG);
    }
    public boolean isPaymentInfoValid() {
        return getBitIntValue(mParamValue, IS_PAYMENT_INFO_VALID_FLAG);
    }
    public boolean isRetail() {
        // Retail is the inverse of the opaque bit, so isRetail and isOpaque always disagree.
        return !getBitIntValue(mParamValue, IS_OPAQUE_FLAG);
    }
    public boolean isSignedIn() { return getBitIntValue (mParamValue, IS_SIGNED_IN_FLAG); }
    public boolean isTravelerInfoValid() {
        return getBitIntValue(mParamValue, IS_TRAVELER_INFO_VALID_FLAG);
    }
    /**
     * The set* methods for single flags only turn a bit on; nothing but setParamValue turns it off
     * again.
     */
    public void setAddInsuranceSelected() {
        mParamValue = setBitIntValue(mParamValue, IS_ADD_INSURANCE_SELECTED_FLAG);
    }
    public void setAddInsuranceVisited() {
        mParamValue = setBitIntValue(mParamValue, IS_ADD_INSURANCE_VISITED_FLAG);
    }
    public void setCarVertical() {
        // Clears the hotel bit instead of setting a separate one; setRetail below clears the
        // opaque bit in the same way.
        mParamValue = setBitIntValue(mParamValue, IS_HOTEL_VERTICAL_FLAG, false);
    }
    public void setHotelVertical() {
        mParamValue = setBitIntValue(mParamValue, IS_HOTEL_VERTICAL_FLAG);
    }
    public void setOpaque() {
        mParamValue = setBitIntValue(mParamValue, IS_OPAQUE_FLAG);
    }
    /**
     * Replaces every flag at once. For example, 24 sets only traveler-valid (bit 3) and
     * payment-valid (bit 4).
     */
    public void setParamValue(int paramValue) {
        mParamValue = paramValue;
    }
    public void setPaymentAddressValid() {
        mParamValue = setBitIntValue(mParamValue, IS_PAYMENT_ADDRESS_VALID_FLAG);
    }
    public void setPaymentInfoValid() {
        mParamValue = setBitIntValue(mParamValue, IS_PAYMENT_INFO_VALID_FLAG);
    }
    public void setRetail() {
        mParamValue = setBitIntValue(mParamValue, IS_OPAQUE_FLAG, false);
    }
    public void setSignedIn() { mParamValue = setBitIntValue(mParamValue, IS_SIGNED_IN_FLAG); }
    public void setTravelerInfoValid() {
        mParamValue = setBitIntValue(mParamValue, IS_TRAVELER_INFO_VALID_FLAG);
    }
    public void setVendorRequiresPaymentMethod() {
        mParamValue = setBitIntValue(mParamValue, VENDOR_REQUIRES_PAYMENT_METHOD_FLAG);
    }
    public boolean vendorRequiresPaymentMethod() {
        return getBitIntValue(mParamValue, VENDOR_REQUIRES_PAYMENT_METHOD_FLAG);
    }

    // Chainable setters
    public StateParam withAddInsuranceSelected() {
        // The with* methods change this same instance and return it, so a chain such as new
        // StateParam().withSignedIn().withTravelerInfoValid() builds one object without copying.
        this.setAddInsuranceSelected();
        return this;
    }
    public StateParam withAddInsuranceVisited() {
        this.setAddInsuranceVisited();
        return this;
    }
    public StateParam withCarVertical() {
        this.setCarVertical();
        return this;
    }
    public StateParam withHotelVertical() {
        this.setHotelVertical();
        return this;
    }
    public StateParam withOpaque() {
        this.setOpaque();
        return this;
    }
    public StateParam withPaymentAddressValid() {
        this.setPaymentAddressValid();
        return this;
    }
    public StateParam withPaymentInfoValid() {
        this.setPaymentInfoValid();
        return this;
    }
    public StateParam withRetail() {
        this.setRetail();
        return this;
    }
    public StateParam withSignedIn() {
        this.setSignedIn();
        return this;
    }
    public StateParam withTravelerInfoValid() {
        this.setTravelerInfoValid();
        return this;
    }
    public StateParam withVendorRequiresPaymentMethod() {
        this.setVendorRequiresPaymentMethod();
        return this;
    }

}

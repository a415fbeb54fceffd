/*
 * Holds one discount or coupon record's values as plain fields with getters and setters, and
 * serves as an IResponse whose id is widened from int to long. Two helpers derive state:
 * isCurrencyCodeSupported accepts only a USD discount on a USD device, and isExpired compares the
 * current time with endDateTime. The fields are protected so the parcel wrapper in the same
 * package reads and writes them directly.
 */
package com.fenlario.transfer;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.IDeviceInfo;

import java.util.Date;

public class DiscountCodeDTO implements IResponse{
    
    /**
     * Any field added, removed or renamed here must also be changed in the parcel wrapper's write
     * and read, at the same position in both.
     */
    protected double amount;
    protected String amountCurrencyCode;
    protected String couponCode;
    protected String description;
    protected String discountCode;
    protected String discountErrorText;
    protected String discountErrorType;
    protected boolean dismissed;
    /**
     * Compared with Date.getTime() in isExpired, so this must be epoch milliseconds; the default 0
     * makes a new DTO count as expired.
     */
    protected long endDateTime;
    protected String hotDollarCode;
    protected int id;
    protected String issueDate;
    protected double minSpend;
    protected String minSpendCurrencyCode;
    protected double percent;
    protected String reason;
    protected long startDateTime;
    protected String statusCodeCategory;
    protected String validFor;
    
    
    /**
     * Comparison is case-insensitive: a device "usd" with a discount "USD" gives true, while a
     * device "EUR" with a discount "EUR" gives false.
     */
    public boolean isCurrencyCodeSupported(IDeviceInfo deviceInfo) {
        
        // A null discount currency returns false before equalsIgnoreCase is called on it; the
        // device's currency code is used without a check, so it must be non-null.
        if(getAmountCurrencyCode()== null)
            return false;
        if(deviceInfo.getCurrencyCode().equalsIgnoreCase("USD") && 
                getAmountCurrencyCode().equalsIgnoreCase("USD"))
            return true;
        //we care if it is a USD discount and we are in the US. 
        else
            return false;
    }

    public double getAmount() {
        return amount;
    }

    public String getAmountCurrencyCode() {
        return amountCurrencyCode;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public String getDiscountErrorText() {
        return discountErrorText;
    }

    public String getDiscountErrorType() {
        return discountErrorType;
    }

    public long getEndDateTime() {
        return endDateTime;
    }

    public String getHotDollarCode() {
        return hotDollarCode;
    }

    /**
     * The int id is widened to long to satisfy IResponse.
     */
    @Override
    public long getId() {
        return id;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public double getMinSpend() {
        return minSpend;
    }

    public String getMinSpendCurrencyCode() {
        return minSpendCurrencyCode;
    }

    public double getPercent() {
        return percent;
    }

    public String getReason() {
        return reason;
    }

    public long getStartDateTime() {
        return startDateTime;
    }

    public String getStatusCodeCategory() {
        return statusCodeCategory;
    }

    public String getValidFor() {
        return validFor;
    }

    public boolean isDismissed() {
        return dismissed;
    }
    
    public boolean isExpired() {
        // Strictly greater, so a discount still counts as valid in the exact millisecond of
        // endDateTime: endDateTime 1000 with now 1000 gives false, while now 1001 gives true.
        return (new Date().getTime() > endDateTime);                
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountCurrencyCode(String amountCurrencyCode) {
        this.amountCurrencyCode = amountCurrencyCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public void setDiscountErrorText(String discountErrorText) {
        this.discountErrorText = discountErrorText;
    }

    public void setDiscountErrorType(String discountErrorType) {
        this.discountErrorType = discountErrorType;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    public void setEndDateTime(long endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setHotDollarCode(String hotDollarCode) {
        this.hotDollarCode = hotDollarCode;
    }

    /**
     * Takes an int while getId returns long, so ids outside the int range cannot be stored.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setMinSpend(double minSpend) {
        this.minSpend = minSpend;
    }

    public void setMinSpendCurrencyCode(String minSpendCurrencyCode) {
        this.minSpendCurrencyCode = minSpendCurrencyCode;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStartDateTime(long startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setStatusCodeCategory(String statusCodeCategory) {
        this.statusCodeCategory = statusCodeCategory;
    }

    public void setValidFor(String validFor) {
        this.validFor = validFor;
    }
}

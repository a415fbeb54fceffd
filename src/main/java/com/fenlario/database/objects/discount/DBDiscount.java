package com.fenlario.database.objects.discount;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Holds the current discount. The fixed primary key limits the table to one row.
 */
@DatabaseTable(tableName = "discountCode")
public class DBDiscount {
    /**
     * Declared with id = true, not generatedId, so the key is whatever the field holds. The
     * constructor pins it to 0, so every instance targets the same row. Saving a second discount
     * overwrites or collides with the first, depending on which DAO call is used.
     */
    @DatabaseField(columnName = "id", id = true)
    protected final int id;
    /**
     * Amount and minimum spend are doubles paired with separate currency-code columns. An unset
     * amount reads back as 0.
     */
    @DatabaseField(columnName = "amount")
    protected double amount;
    /**
     * Keep this spelling exactly. It matches AMOUNT_CURRENCY_CODE_NAME and the stored column, and
     * changing either one alone breaks reads of existing rows.
     */
    @DatabaseField(columnName = "amount_crrency_code")
    protected String amountCurrencyCode;
    @DatabaseField(columnName = "coupon_code")
    protected String couponCode;
    @DatabaseField(columnName = "description")
    protected String description;
    @DatabaseField(columnName = "discount_code")
    protected String discountCode;
    @DatabaseField(columnName = "discount_code_error_text")
    protected String discountErrorText;
    @DatabaseField(columnName = "discount_code_error_type")
    protected String discountErrorType;
    /**
     * Defaults to false, so a discount saved without this flag reads back as not dismissed.
     */
    @DatabaseField(columnName = "dismissed")
    protected boolean dismissed;
    /**
     * Start and end are plain longs, with no check here that the start comes before the end.
     */
    @DatabaseField(columnName = "end_date_time")
    protected long endDateTime;
    @DatabaseField(columnName = "hot_dollar_code")
    protected String hotDollarCode;
    @DatabaseField(columnName = "issue_date")
    protected String issueDate;
    @DatabaseField(columnName = "min_spend_amount")
    protected double minSpend;
    @DatabaseField(columnName = "min_spend_currency_code")
    protected String minSpendCurrencyCode;
    /**
     * Stored as a double with no range check, so values above 100 or below 0 are kept as given.
     */
    @DatabaseField(columnName = "percent")
    protected double percent;
    @DatabaseField(columnName = "reason")
    protected String reason;
    @DatabaseField(columnName = "start_date_time")
    protected long startDateTime;
    @DatabaseField(columnName = "status_code_category")
    protected String statusCodeCategory;
    @DatabaseField(columnName = "valid_for")
    protected String validFor;

    /**
     * The annotations above spell column names as literals rather than using these constants. A
     * column rename must change both places by hand to stay consistent.
     */
    private static final String ID_NAME = "id";
    private static final String AMOUNT_NAME = "amount";
    private static final String AMOUNT_CURRENCY_CODE_NAME = "amount_crrency_code";
    private static final String COUPON_CODE_NAME = "coupon_code";
    private static final String DESCRIPTION_NAME = "description";
    private static final String DISCOUNT_CODE_NAME = "discount_code";
    private static final String DISCOUNT_CODE_ERROR_TEXT_NAME = "discount_code_error_text";
    private static final String DISCOUNT_CODE_ERROR_TYPE_NAME = "discount_code_error_type";
    private static final String DISMISSED_NAME = "dismissed";
    private static final String END_DATE_TIME_NAME = "end_date_time";
    private static final String HOT_DOLLAR_CODE_NAME = "hot_dollar_code";
    private static final String ISSUE_DATE_NAME = "issue_date";
    private static final String MIN_SPEND_AMOUNT_NAME = "min_spend_amount";
    private static final String MIN_SPEND_CURRENCY_CODE_NAME = "min_spend_currency_code";
    private static final String PERCENT_NAME = "percent";
    private static final String REASON_NAME = "reason";
    private static final String STATUS_CODE_CATEGORY_NAME = "status_code_category";
    private static final String START_DATE_TIME_NAME = "start_date_time";
    private static final String VALID_FOR_NAME = "valid_for";

    /**
     * ORMLite needs a no-argument constructor to build rows on read. This is the only constructor,
     * so every instance starts with id 0.
     */
    public DBDiscount() {
        this.id = 0;// fixed id rather than an auto-incrementing one
    }

    /**
     * Gets the discount amount
     * 
     * @return discount amount
     */
    public double getAmount() {
        return amount;
    }

    /**
     * Retrieves the currency code associated with the discount amount
     *
     * @return currency code
     */
    public String getAmountCurrencyCode() {
        return amountCurrencyCode;
    }

    /**
     * Gets the coupon code
     * 
     * @return coupon code
     */
    public String getCouponCode() {
        return couponCode;
    }

    /**
     * Gets the discount description
     * 
     * @return discount description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Gets the discount code
     * 
     * @return discount code
     */
    public String getDiscountCode() {
        return discountCode;
    }

    /**
     * Gets the discount error text
     * 
     * @return discount error text
     */
    public String getDiscountErrorText() {
        return discountErrorText;
    }

    /**
     * Gets the discount error type
     * 
     * @return discount error type
     */
    public String getDiscountErrorType() {
        return discountErrorType;
    }

    /**
     * End date of discount
     *
     * @return discount end date time
     */
    public long getEndDateTime() {
        return endDateTime;
    }

    /**
     * Gets the hot dollar code
     * 
     * @return hot dollar code
     */
    public String getHotDollarCode() {
        return hotDollarCode;
    }

    /**
     * Gets the id
     * 
     * @return discount id, always 0
     */
    public int getId() {
        // Returns the literal 0, not the field, so the result stays 0 even if a loaded row carried
        // another key.
        return 0;
    }

    /**
     * Gets the issue date
     *
     * @return issue date
     */
    public String getIssueDate() {
        return issueDate;
    }

    /**
     * Gets the minimum spend
     * 
     * @return minimum spend
     */
    public double getMinSpend() {
        return minSpend;
    }

    /**
     * Retrieves the currency code associated with the minimum spend
     *
     * @return currency code
     */
    public String getMinSpendCurrencyCode() {
        return minSpendCurrencyCode;
    }

    /**
     * Gets the percent rate
     * 
     * @return discount percent
     */
    public double getPercent() {
        return percent;
    }

    /**
     * Gets the reason
     * 
     * @return reason
     */
    public String getReason() {
        return reason;
    }

    /**
     * Start date of discount
     *
     * @return discount start date time
     */
    public long getStartDateTime() {
        return startDateTime;
    }

    /**
     * Gets the status code category
     * 
     * @return status code category
     */
    public String getStatusCodeCategory() {
        return statusCodeCategory;
    }

    /**
     * Gets the valid for string
     * 
     * @return valid for
     */
    public String getValidFor() {
        return validFor;
    }

    /**
     * Gets whether the discount was dismissed
     *
     * @return dismissed boolean
     */
    public boolean isDismissed() {
        return dismissed;
    }

    /**
     * Sets the discount amount
     * 
     * @param amount discount amount
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Sets the currency code associated with the discount amount
     *
     * @param amountCurrencyCode currency code
     */
    public void setAmountCurrencyCode(String amountCurrencyCode) {
        this.amountCurrencyCode = amountCurrencyCode;
    }

    /**
     * Sets the coupon code
     * 
     * @param couponCode coupon code
     */
    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * Sets the description
     * 
     * @param description description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Sets the discount code
     * 
     * @param discountCode discount code
     */
    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    /**
     * Sets the discount error text
     * 
     * @param discountErrorText discount error text
     */
    public void setDiscountErrorText(String discountErrorText) {
        this.discountErrorText = discountErrorText;
    }

    /**
     * Sets the discount error type
     * 
     * @param discountErrorType discount error type
     */
    public void setDiscountErrorType(String discountErrorType) {
        this.discountErrorType = discountErrorType;
    }

    /**
     * Sets whether the discount was dismissed
     *
     * @param dismissed dismissed boolean
     */
    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    /**
     * Sets the end date of the discount
     *
     * @param endDate date of discount
     */
    public void setEndDateTime(long endDate) {
        // The value is stored as given, with no check against startDateTime.
        this.endDateTime = endDate;
    }

    /**
     * Sets the hot dollar code
     * 
     * @param hotDollarCode hot dollar code
     */
    public void setHotDollarCode(String hotDollarCode) {
        this.hotDollarCode = hotDollarCode;
    }

    /**
     * Sets the issue date
     * 
     * @param issueDate issue date
     */
    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    /**
     * Sets the minimum spend
     * 
     * @param minSpend minimum spend
     */
    public void setMinSpend(double minSpend) {
        this.minSpend = minSpend;
    }

    /**
     * Sets the currency code associated with the minimum spend
     *
     * @param currencyCode currency code
     */
    public void setMinSpendCurrencyCode(String currencyCode) {
        this.minSpendCurrencyCode = currencyCode;
    }

    /**
     * Sets the percent rate
     * 
     * @param percent discount percent
     */
    public void setPercent(double percent) {
        this.percent = percent;
    }

    /**
     * Sets the reason
     * 
     * @param reason reason
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Sets the start date of the discount
     *
     * @param startDate date of discount
     */
    public void setStartDateTime(long startDate) {
        this.startDateTime = startDate;
    }

    /**
     * Sets the status code category
     * 
     * @param statusCodeCategory status code category
     */
    public void setStatusCodeCategory(String statusCodeCategory) {
        this.statusCodeCategory = statusCodeCategory;
    }

    /**
     * Sets the valid for string
     * 
     * @param validFor valid for
     */
    public void setValidFor(String validFor) {
        this.validFor = validFor;
    }
}

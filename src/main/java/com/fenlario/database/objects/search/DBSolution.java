/*
 * Holds common search-result columns: name, value, rate type, result id, distance text, a previous
 * price, and several price-change and deal flags. The class carries no @DatabaseTable, so ORMLite
 * applies these column mappings in the tables of classes that extend it, together with the
 * generated id. Every accessor reads or writes one field with no checks.
 */
package com.fenlario.database.objects.search;

import com.j256.ormlite.field.DatabaseField;

public class DBSolution {


    public static final String SOLUTION_NAME_FIELD_NAME = "solution_name";
    public static final String BEST_VALUE_FIELD_NAME = "result_value";
    public static final String HW_REF_NUMBER_FIELD_NAME = "hw_ref_number";
    public static final String RATE_TYPE_FIELD_NAME = "rate_type";
    public static final String RESULT_ID_FIELD_NAME = "result_id";
    public static final String DISTANCE_INFO_FIELD_NAME = "distance_info";
    public static final String IS_DEAL_FIELD_NAME = "is_deal";
    public static final String IS_PARTICIPATING_IN_SALE_FIELD_NAME = "is_participating_in_sale";
    public static final String IS_LOWER_PRICE_FIELD_NAME = "is_lower_price";
    public static final String IS_HIGHER_PRICE_FIELD_NAME = "is_higher_price";
    public static final String PREVIOUS_PRICE_FIELD_NAME = "previous_price";
    public static final String SUPER_SAVINGS_FLAG_FIELD_NAME = "super_savings_flag";

    @DatabaseField(generatedId = true)
    protected int id;

    @DatabaseField(columnName = HW_REF_NUMBER_FIELD_NAME)
    protected String mHwRefNumber;

    /**
     * This flag is independent of mIsLowerPrice: both are stored as given, so any mix of true and
     * false can be saved.
     */
    @DatabaseField(columnName = IS_HIGHER_PRICE_FIELD_NAME)
    protected boolean mIsHigherPrice;

    @DatabaseField(columnName = IS_LOWER_PRICE_FIELD_NAME)
    protected boolean mIsLowerPrice;

    /**
     * The false initializer matches the boolean default, so a solution never marked as a deal is
     * saved as false.
     */
    @DatabaseField(columnName = IS_DEAL_FIELD_NAME)
    protected boolean mIsDeal = false;

    /**
     * This is a primitive float, so a previous price that was never set is saved as 0.0 rather
     * than NULL.
     */
    @DatabaseField(columnName = PREVIOUS_PRICE_FIELD_NAME)
    protected float mPreviousPrice;

    @DatabaseField(columnName = SOLUTION_NAME_FIELD_NAME)
    protected String mSolutionName;

    /**
     * This is stored in column result_value, a name not built from the field, so raw queries must
     * use BEST_VALUE_FIELD_NAME.
     */
    @DatabaseField(columnName = BEST_VALUE_FIELD_NAME)
    protected float mBestValue;

    @DatabaseField(columnName = RATE_TYPE_FIELD_NAME)
    protected String mRateType;

    /**
     * This result id is a string kept separate from the generated integer id, and no code here
     * links the two.
     */
    @DatabaseField(columnName = RESULT_ID_FIELD_NAME)
    protected String mResultID;

    @DatabaseField(columnName = DISTANCE_INFO_FIELD_NAME)
    protected String mDistanceInfo;

    /**
     * Like the other flags, this is stored as a non-null boolean column that defaults to false.
     */
    @DatabaseField(columnName = SUPER_SAVINGS_FLAG_FIELD_NAME)
    protected boolean mSuperSavingsFlag;

    public float getBestValue() {
        return mBestValue;
    }

    public String getDistanceInfo() {
        return mDistanceInfo;
    }

    public String getHwRefNumber() {
        return mHwRefNumber;
    }

    public int getId() {
        return id;
    }

    public float getPreviousPrice() {
        return mPreviousPrice;
    }

    public String getRateType() {
        return mRateType;
    }

    public String getResultID() {
        return mResultID;
    }

    public String getSolutionName() {
        return mSolutionName;
    }

    /**
     * The getters and setters drop the Is prefix of the field names. ORMLite reads the fields
     * themselves, so these method names do not affect the columns.
     */
    public boolean isDeal() {
        return mIsDeal;
    }

    public boolean isHigherPrice() {
        return mIsHigherPrice;
    }

    public boolean isLowerPrice() {
        return mIsLowerPrice;
    }

    public boolean isSuperSavingsFlag() {
        return mSuperSavingsFlag;
    }

    public void setBestValue(final float bestValue) {
        this.mBestValue = bestValue;
    }

    public void setDeal(final boolean isDeal) {
        this.mIsDeal = isDeal;
    }

    public void setDistanceInfo(final String distanceInfo) {
        this.mDistanceInfo = distanceInfo;
    }

    public void setHigherPrice(final boolean isHigherPrice) {
        this.mIsHigherPrice = isHigherPrice;
    }

    public void setHwRefNumber(final String hwRefNumber) {
        this.mHwRefNumber = hwRefNumber;
    }

    public void setLowerPrice(final boolean isLowerPrice) {
        this.mIsLowerPrice = isLowerPrice;
    }

    public void setPreviousPrice(final float previousPrice) {
        this.mPreviousPrice = previousPrice;
    }

    public void setRateType(final String rateType) {
        this.mRateType = rateType;
    }

    public void setResultID(final String resultID) {
        this.mResultID = resultID;
    }

    public void setSolutionName(final String solutionName) {
        this.mSolutionName = solutionName;
    }

    public void setSuperSavingsFlag(final boolean superSavingsFlag) {
        this.mSuperSavingsFlag = superSavingsFlag;
    }
}

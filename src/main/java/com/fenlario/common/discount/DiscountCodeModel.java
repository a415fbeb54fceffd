package com.fenlario.common.discount;

import com.fenlario.database.query.IQuery;
import com.fenlario.model.IModel;

/**
 * Carries an encrypted discount code to validate and a retry count; no database query backs it.
 */
public class DiscountCodeModel implements IModel {

    /**
     * Retry count used by the single-argument constructor.
     */
    public static final int DEFAULT_NUMBER_RETRY = 3;

    private String mEncryptedDiscountCode;
    private int mNumberRetries;

    /**
     * Constructs a {@code DiscountCodeModel} object with {@code encryptedDiscountCode}. Uses {@code DEFAULT_NUMBER_RETRY} as the
     * default value.
     * 
     * @param encryptedDiscountCode The encrypted discount code to validate.
     */
    public DiscountCodeModel(String encryptedDiscountCode) {
        this(encryptedDiscountCode, DEFAULT_NUMBER_RETRY);
    }

    /**
     * Constructs a {@code DiscountCodeModel} object with {@code encryptedDiscountCode} and {@code numberRetries}.
     * 
     * @param encryptedDiscountCode The encrypted discount code to validate.
     * @param numberRetries The number of retries.
     */
    public DiscountCodeModel(String encryptedDiscountCode, int numberRetries) {
        mEncryptedDiscountCode = encryptedDiscountCode;
        // Stored as given; zero or negative counts are not rejected.
        mNumberRetries = numberRetries;
    }

    /**
     * Gets the encrypted discount code to validate.
     * 
     * @return The encrypted discount code to validate.
     */
    public String getEncryptedDiscountCode() {
        return mEncryptedDiscountCode;
    }

    /**
     * Gets the number of retries.
     * 
     * @return The number of retries.
     */
    public int getNumberRetries() {
        return mNumberRetries;
    }

    /**
     * Always null, since this model has no query behind it.
     */
    @Override
    public IQuery getQuery() {
        return null;
    }

    /**
     * Sets the encrypted discount code to validate.
     * 
     * @param encryptedDiscountCode The encrypted discount code to validate.
     */
    public void setEncryptedDiscountCode(String encryptedDiscountCode) {
        mEncryptedDiscountCode = encryptedDiscountCode;
    }

    /**
     * Sets the number of retries.
     * 
     * @param numberRetries The number of retries.
     */
    public void setNumberRetries(int numberRetries) {
        mNumberRetries = numberRetries;
    }

    /**
     * The query is discarded, so getQuery keeps returning null.
     */
    @Override
    public void setQuery(IQuery query) {
    }
}

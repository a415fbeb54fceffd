package com.fenlario.common.util;

import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;

import java.util.Arrays;
import java.util.List;

/**
 * Utility class for helper methods around Error handling
 */
public class APIUtils
{
    private static final String TAG = "ApiUtils";

    /**
     * Lists from Arrays.asList are fixed-size, so add or remove throws; edit the literals. Only
     * membership is tested, so order does not matter.
     */
    private static final List<String> PAYMENT_METHOD_ERROR_LIST = Arrays.asList(new String[] {
    		"3006",
    		"3004", 
    		"3007",
    		"3000",
    		"30705", 
    		"30700", 
    		"30300",
    		"30330",
    		"30315",
    		"30320", 
    		"30203", 
    		"30212", 
    		"30210", 
    		"30215", 
    		"30207",
    		"30220",
    		"30205",
    		"3005",
    		"30310",
    		});

    private static final List<String> AVS_ERROR_LIST = Arrays.asList(new String[] {
    	    "30265",
    	    "30275",
    	    "30250",
    	    "30270",
    	    "30255",
    	    "30260",
    	    });

    /**
     * Holds the same codes as CAR_INVENTORY_ERROR_LIST; changing one does not change the other.
     */
    private static final List<String> INVENTORY_ERROR_LIST = Arrays.asList(new String[] {
    	    "1028",
    	    "1019",
    	    "1026",
    	    "3003",
    	    "3018",
    	    });

    private static final List<String> BOOKING_PROCESSING_ERROR_LIST = Arrays.asList(new String[] {
    	    "1024",  
    	    });

    private static final List<String> BOOKING_PAYMENT_TOKEN_ERROR_LIST = Arrays.asList(new String[] {
    	    "3047",  
    	    "3048",
    	    "50007",
    	    "50006",
    	    });

    private static final List<String> ACCESS_TOKEN_ERROR_LIST = Arrays.asList(new String[] {
    	    "1005",  
    	    });

    private static final List<String> CAR_INVENTORY_ERROR_LIST = Arrays.asList(new String[] {
    	    "1028",  
    	    "1019",  
    	    "1026",  
    	    "3003",  
    	    "3018",
    	    });

    private static final List<String> UNKNOWN_ERROR_LIST = Arrays.asList(new String[] {
    	    "1001",  
    	    "1011",  
    	    });

    private static final List<String> COUPON_ERROR_LIST = Arrays.asList(new String[] {
    	    "3010",
    	    "3011",
    	    "3012",
    	    "3013",
    	    "3014",
    	    "3015",
    	    "3016",
    	    "3022",  
    	    });

    /**
     * Checked by isCouponError, so these codes also count as booking processing errors.
     */
    private static final List<String> DISCOUNT_ERROR_LIST = Arrays.asList(new String[] {
    	    "3035",  
    	    "3034",  
    	    "459",  
    	    });

    private static final List<String> DUPLICATE_BOOKING_ERROR_LIST = Arrays.asList(new String[] {
    	    "3019",  
    	    });

    // Car specific payment errors
    private static final List<String> CAR_PAYMENT_METHOD_ERROR_LIST = Arrays.asList(new String[] {
    	    "3004",  
    	    "3006",  
    	    "3007",  
    	    "30705", 
    	    "30203",
    	    });

    /**
     * 30700 is also in PAYMENT_METHOD_ERROR_LIST.
     */
    private static final List<String> CAR_PAYMENT_METHOD_NOT_EXCEPTED_ERROR_LIST = Arrays.asList(new String[] {
    	    "30700", 
	    });

    // API Login/User Account Creation specific errors
    private static final List<String> CREATE_ACCOUNT_ERROR_LIST = Arrays.asList(new String[] {
    	    "50003", 
    	    "50001", 
    	    "50004", 
    	    "50002", 
            "1020",
            "1006",
	    });
    
    private static final List<String> CREATE_ACCOUNT_VERIFY_EMAIL_ERROR_LIST = Arrays.asList(new String[] {
    	    "1034"
	    });

    // No network available
	private static final List<String> NO_NETWORK_AVAILABLE_ERROR_LIST = Arrays.asList(new String[] {
			"70010"
		});

    /**
     * Finds and returns the first matching error of the given error type.
     * @param error            The error object under test
     * @param errorTypeCodes   The list of error codes to check on behalf of the error object under test
     * @return                 The matching error of the given error type
     */
    private static HwError getErrorOfType(ResultError error, List<String> errorTypeCodes) {
        // Returns the first error, in the result's order, whose code is in the list; null for a
        // null result, null error list or no match.
        HwError matchedError = null;

        if ( (error == null) || (error.getErrors() == null) ) {
            return matchedError;
        }

        // for each of our errors, check if it is of the given type
        for (HwError next : error.getErrors() ) {
            String errorCode = next.getErrorCode();
            if ( errorTypeCodes.contains(errorCode) ) {
                // we found a match and done
                matchedError = next;
                break;
            }
        }
        return matchedError;
    }

	/**
	 * Checks if the given error occurred during the booking processing.
	 * @param error The error being checked
	 * @return      true if the given error occurred during booking processing
	 */
	public static boolean isBookingProcessingError(ResultError error) {
		// Also true for any coupon or discount code, since isCouponError is included.
		return isKnownError(error, BOOKING_PROCESSING_ERROR_LIST) || isCouponError(error);
	}

	/**
	 * Checks if the given error occurred during coupon processing.
	 * @param error The error being checked
	 * @return      true if the given error occurred during coupon processing
	 */
	public static boolean isCouponError(ResultError error) {
		return isKnownError(error, COUPON_ERROR_LIST) || isKnownError(error, DISCOUNT_ERROR_LIST);
	}

	/**
	 * Checks if the given error occurred during account creation.
	 * @param error The error being checked
	 * @return      true if the given error occurred during account creation.
	 */
	public static boolean isCreateAccountError(HwError error) {
		// Tests a single error rather than scanning a result.
		return CREATE_ACCOUNT_ERROR_LIST.contains(error.getErrorCode());
	}

	/**
	 * Checks if the given error occurred during account creation.
	 * @param error The error being checked
	 * @return      true if the given error occurred during account creation.
	 */
    public static boolean isCreateAccountError(ResultError error) {
        return isKnownError(error, CREATE_ACCOUNT_ERROR_LIST);
    }

	/**
	 * Checks if the error is something due to an account verification problem
	 * @param error   The error being checked
	 * @return        True if it is something due to an account verification problem
	 */
    public static boolean isCreateAccountVerifyEmailError(ResultError error) {
        return isKnownError(error, CREATE_ACCOUNT_VERIFY_EMAIL_ERROR_LIST);
    }

    /**
     * Checks if the given error occurred during payment processing.
     * @param error The error being checked
     * @return      true if the given error occurred during payment processing
     */
    public static boolean isPaymentError(ResultError error) {
        // True when any error in the result has a code in the credit card or AVS list; null input
        // gives false.
        boolean isPaymentError = false;

        if ( (error == null) || (error.getErrors() == null) ) {
            return isPaymentError;
        }

        // check all our errors to see if they are payment related
        for (HwError next : error.getErrors() ) {
            String errorCode = next.getErrorCode();
            if ( isCreditCardError(errorCode) || isAVS_Error(errorCode) ) {
                // get out of here!
                isPaymentError = true;
                break;
            }
        }
        return isPaymentError;
    }

    /**
     * Checks whether the given error code belongs to a set of known credit card payment errors.
     * @param errorCode   Error code being checked
     * @return            True if it is a known credit card payment error
     */
    public static boolean isCreditCardError(final String errorCode) {
        return PAYMENT_METHOD_ERROR_LIST.contains(errorCode);
    }

    /**
     * Checks if the error is related to the AVS System
     * @param errorCode  The error code being checked
     * @return           true if this code represents an AVS system error
     */
    public static boolean isAVS_Error(final String errorCode) {
        return AVS_ERROR_LIST.contains(errorCode);
    }

    /**
     * Checks if the given error is related to inventory.
     * @param error  the error being checked
     * @return       True if the error matches a known inventory error
     */
    public static boolean isInventoryError(ResultError error) {
        return isKnownError(error, INVENTORY_ERROR_LIST);
    }

    /**
     * Checks if the given error is related to car inventory.
     * @param error  the error being checked
     * @return       True if the error matches a known car inventory error
     */
    public static boolean isCarInventoryError(ResultError error) {
        return isKnownError(error, CAR_INVENTORY_ERROR_LIST);
    }

    /**
     * Checks if the given error is a token error relative to the booking.
     * @param error The error being checked
     * @return      true if the error is a payment token booking error
     */
    public static boolean isPaymentTokenError(ResultError error) {
        return isKnownError(error, BOOKING_PAYMENT_TOKEN_ERROR_LIST);
    }

	/**
	 * Checks if the given error is a token error relative to the booking.
	 * @param errorCode The error code being checked
	 * @return      true if the error is a payment token booking error
	 */
	public static boolean isPaymentTokenError(final String errorCode) {
		return BOOKING_PAYMENT_TOKEN_ERROR_LIST.contains(errorCode);
	}

    /**
     * Checks if the given error is something to do with the access token
     * @param error  the error being checked
     * @return       True if the error matches a known access token error
     */
    public static boolean isAccessTokenError(ResultError error) {
        return isKnownError(error, ACCESS_TOKEN_ERROR_LIST);
    }

    /**
     * Checks if the given error is a wrong payment type for a car booking
     * @param error  the error being checked
     * @return       True if this is a wrong payment method
     */
    public static boolean isCarPaymentMethodError(ResultError error) {
        return isKnownError(error, CAR_PAYMENT_METHOD_ERROR_LIST);
    }
    
    /**
     * Checks if the given error is a payment method not accepted for a car booking
     * @param error  the error being checked
     * @return       True if this is a payment method not accepted for a car booking
     */
    public static boolean isCarPaymentMethodNotExceptedError(ResultError error) {
        return isKnownError(error, CAR_PAYMENT_METHOD_NOT_EXCEPTED_ERROR_LIST);
    }

    public static boolean isDuplicateBookingError(ResultError error) {
        return isKnownError(error, DUPLICATE_BOOKING_ERROR_LIST);
    }

    public static HwError getDuplicateBookingError(ResultError error) {
        return getErrorOfType(error, DUPLICATE_BOOKING_ERROR_LIST);
    }

    /**
     * True on the first error whose code is in the list; false for a null result or null error
     * list. A null code matches nothing, as no list holds null.
     */
    private static boolean isKnownError(ResultError error, List<String> inventoryErrorList) {
        if ((error == null) || (error.getErrors() == null)) {
            return false;
        }

        for (HwError next : error.getErrors()) {
            String errorCode = next.getErrorCode();
            if (inventoryErrorList.contains(errorCode)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks if the given error is an unknown API error
     * @param error The error object under test
     * @return      true if an unknown API error is present
     */
    public static boolean isUknownAPIError(ResultError error) {
        return isKnownError(error, UNKNOWN_ERROR_LIST);
    }
    
	/**
	 * Checks if the error is a no network available error
	 * @param error  The error being checked
	 * @return       True if it is a no network available error
	 */
	public static boolean isNoNetworkAvailableError(ResultError error) {
		return isKnownError(error, NO_NETWORK_AVAILABLE_ERROR_LIST);
	}

    /**
     * Compares codes with the decimal text of the status, so 404 matches only an error code of
     * exactly "404".
     */
    public static boolean isHttpStatus(ResultError error, int httpStatusCode) {
        boolean isSpecificError = false;

        if ( (error == null) || (error.getErrors() == null) ) {
            return isSpecificError;
        }

        // check all our errors for the given status code
        for (HwError next : error.getErrors() ) {
            String errorCode = next.getErrorCode();
            if ( errorCode.equals(String.valueOf(httpStatusCode)) ) {
                // get out of here!
                isSpecificError = true;
                break;
            }
        }
        return isSpecificError;
    }
}

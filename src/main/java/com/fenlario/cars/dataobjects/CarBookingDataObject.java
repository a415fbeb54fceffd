/*
 * Holds the state of one car booking in progress: the chosen CarSolution, traveler, credit card
 * payment, coupon and discount codes, account-creation choices, insurance choice and cost, and two
 * string-keyed metadata maps. Most methods are plain getters and setters over protected fields,
 * which the Parcelable helper in this package reads and writes directly. Both payment setters
 * accept only CreditCardDto or null. The opaque, retail and selected-result-ID answers come from
 * the stored CarSolution, not from fields of their own.
 */
package com.fenlario.cars.dataobjects;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.car.api.response.search.RentalAgencies;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.response.coupon.CouponValidationRS;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.dataObjects.user.CustomerAccountModel;
import com.fenlario.dataObjects.user.Traveler;

import java.util.Map;

public class CarBookingDataObject implements CarBookingModel
{

	/**
	 * Selected car result; isOpaque, isRetail and getSelectedResultID all read from it.
	 */
	protected CarSolution mCarSolution;
	protected Traveler mTraveler;
	protected CreditCardDto mPaymentMethod;
	protected String mNonceToken;
	/**
	 * Carried through parceling, while getSelectedResultID takes its value from mCarSolution
	 * instead of from this field.
	 */
	protected String mSelectedResultID;
	protected CouponValidationRS mCouponValidationRS;
	protected String mCouponCode;
	protected boolean mShouldSavePaymentInfo;
	protected boolean mIsAcceptedDepositTerms;
	protected String mDiscountCode;
	protected boolean mShouldCreateAccount;
	protected CustomerAccountModel mCustomerAccountModel;
	protected Map<String, RentalAgencies> mRentalAgencyInfoMetadataMap;
	protected Map<String, String> mAirportInfoMetadataMap;
	protected boolean mIsInsuranceSelected;
	protected boolean mIsInsuranceVisited;
	/**
	 * Stays 0 until setInsuranceTotalCost is called and is not changed by setInsuranceSelected.
	 */
	protected float insuranceTotalCost;
	protected boolean mIsCreateAccountFilledInTravelerFragment;
	protected boolean mIsCreateAccountFilledInPaymentFragment;

	@Override
	public void copyPaymentMethod(PaymentMethod paymentMethod)
	{
		// Holds its own new CreditCardDto, filled by copy, instead of the caller's object, unlike
		// setPaymentMethod. Any other non-null PaymentMethod type throws RuntimeException, and
		// null clears the payment.
		if (paymentMethod instanceof CreditCardDto)
		{
			mPaymentMethod = new CreditCardDto();
			mPaymentMethod.copy((CreditCardDto) paymentMethod);
		}
		else if (paymentMethod != null)
		{
			throw new RuntimeException("Unsupported Payment Method");
		}
		else
		{
			mPaymentMethod = null;
		}

	}

	@Override
	public void invalidateCoupon()
	{
		// Clears the entered code and its validation result together, so neither is left from a
		// dropped coupon.
		setCouponCode(null);
		setCoupon(null);
	}

	@Override
	public void setPaymentMethod(PaymentMethod paymentMethod)
	{
		// Keeps the caller's CreditCardDto by reference; any other non-null type throws
		// RuntimeException, and null clears the payment.
		if (paymentMethod instanceof CreditCardDto)
		{
			mPaymentMethod = (CreditCardDto) paymentMethod;
		}
		else if (paymentMethod != null)
		{
			throw new RuntimeException("Unsupported Payment Method");
		}
		else
		{
			mPaymentMethod = null;
		}

	}

	@Override
	public CreditCardDto getPaymentMethod()
	{
		return mPaymentMethod;
	}

	@Override
	public CarSolution getSelectedSolution()
	{
		return mCarSolution;
	}

	@Override
	public void setSelectedSolution(CarSolution mCarSolution)
	{
		this.mCarSolution = mCarSolution;
	}

	@Override
	public void clearState()
	{

	}

	public Map<String, String> getAirportInfoMetadataMap()
	{
		return mAirportInfoMetadataMap;
	}

	@Override
	public CouponValidationRS getCoupon()
	{
		return mCouponValidationRS;
	}

	@Override
	public String getCouponCode()
	{
		return mCouponCode;
	}

	@Override
	public CustomerAccountModel getCustomerAccountModel()
	{
		return mCustomerAccountModel;
	}

	public String getDiscountCode()
	{
		return mDiscountCode;
	}

	public float getInsuranceTotalCost()
	{
		return insuranceTotalCost;
	}

	@Override
	public String getNonceToken()
	{
		return mNonceToken;
	}

	public Map<String, RentalAgencies> getRentalAgencyInfoMetadataMap()
	{
		return mRentalAgencyInfoMetadataMap;
	}

	@Override
	public String getSelectedResultID()
	{
		// Needs a selected solution first: with mCarSolution null this call throws
		// NullPointerException.
		return mCarSolution.getResultID();
	}

	@Override
	public boolean getShouldCreateAccount()
	{
		return mShouldCreateAccount;
	}

	@Override
	public boolean getShouldSavePaymentInfo()
	{
		return mShouldSavePaymentInfo;
	}

	@Override
	public Traveler getTraveler()
	{
		return mTraveler;
	}

	@Override
	public Vertical getvertical()
	{
		// Fixed value: every instance reports the CAR vertical.
		return Vertical.CAR;
	}

	@Override
	public boolean isAcceptedDepositTerms()
	{
		return mIsAcceptedDepositTerms;
	}

	@Override
	public boolean isCreateAccountFilledInPaymentFragment()
	{
		return mIsCreateAccountFilledInPaymentFragment;
	}

	@Override
	public boolean isCreateAccountFilledInTravelerFragment()
	{
		return mIsCreateAccountFilledInTravelerFragment;
	}

	@Override
	public boolean isInsuranceSelected()
	{
		return mIsInsuranceSelected;
	}

	@Override
	public boolean isInsuranceVisited()
	{
		return mIsInsuranceVisited;
	}

	@Override
	public boolean isOpaque()
	{
		// Passes the stored solution, which may still be null, to the static check on CarSolution.
		return CarSolution.isOpaqueSolution(mCarSolution);
	}

	@Override
	public boolean isRetail()
	{
		return CarSolution.isRetailSolution(mCarSolution);
	}

	@Override
	public void setAcceptedDepositTerms(boolean isAcceptedDepositTerms)
	{
		this.mIsAcceptedDepositTerms = isAcceptedDepositTerms;
	}

	public void setAirportInfoMetadataMap(Map<String, String> airportInfoMetadataMap)
	{
		// Keeps the caller's map instance, so later edits to that map show through the getter and
		// in parceling.
		this.mAirportInfoMetadataMap = airportInfoMetadataMap;
	}

	@Override
	public void setCoupon(CouponValidationRS couponData)
	{
		mCouponValidationRS = couponData;
	}

	@Override
	public void setCouponCode(String mCouponCode)
	{
		this.mCouponCode = mCouponCode;
	}

	@Override
	public void setCustomerAccountModel(CustomerAccountModel model)
	{
		mCustomerAccountModel = model;
	}

	public void setDiscountCode(String discountCode)
	{
		this.mDiscountCode = discountCode;
	}

	@Override
	public void setInsuranceSelected(boolean insuranceSelected)
	{
		this.mIsInsuranceSelected = insuranceSelected;
	}

	public void setInsuranceTotalCost(float insuranceTotalCost)
	{
		this.insuranceTotalCost = insuranceTotalCost;
	}

	@Override
	public void setInsuranceVisited(boolean insuranceVisited)
	{
		this.mIsInsuranceVisited = insuranceVisited;
	}

	@Override
	public void setIsCreateAccountFilledInPaymentFragment(boolean isCreateAccountFilledInPaymentFragment)
	{
		this.mIsCreateAccountFilledInPaymentFragment = isCreateAccountFilledInPaymentFragment;

	}

	@Override
	public void setIsCreateAccountFilledInTravelerFragment(boolean isCreateAccountFilledInTravelerFragment)
	{
		this.mIsCreateAccountFilledInTravelerFragment = isCreateAccountFilledInTravelerFragment;
	}

	@Override
	public void setNonceToken(String nonceToken)
	{
		this.mNonceToken = nonceToken;
	}

	public void setRentalAgenciesInfoMetadataMap(Map<String, RentalAgencies> rentalAgencyInfoMetadataMap)
	{
		// Keeps the caller's map by reference; note that the getter is named
		// getRentalAgencyInfoMetadataMap.
		this.mRentalAgencyInfoMetadataMap = rentalAgencyInfoMetadataMap;
	}

	@Override
	public void setShouldCreateAccount(boolean shouldCreateAccount)
	{
		this.mShouldCreateAccount = shouldCreateAccount;
	}

	@Override
	public void setShouldSavePaymentInfo(boolean shouldSavePaymentInfo)
	{
		this.mShouldSavePaymentInfo = shouldSavePaymentInfo;

	}

	@Override
	public void setTraveler(Traveler mTraveler)
	{
		this.mTraveler = mTraveler;
	}

}

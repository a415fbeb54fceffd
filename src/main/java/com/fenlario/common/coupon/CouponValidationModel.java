/*
 * Carries the inputs for checking a coupon: the coupon string, driver details, hotel guest list,
 * search result reference and vertical. Every value is set and read through plain accessors, and
 * none is checked here.
 */
package com.fenlario.common.coupon;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.request.customer.DriverInfo;
import com.fenlario.common.api.request.customer.GuestInfo;
import com.fenlario.common.api.request.search.SearchResultReference;
import com.fenlario.model.HwModel;

import java.util.List;

public class CouponValidationModel extends HwModel {
	private String mCoupon;
	private DriverInfo mDriverInfo;
	private List<GuestInfo> mGuestInfoList;
	private SearchResultReference mSearchResultReference;
	private Vertical mVertical;

	/**
	 * Only the device info is needed up front; it goes to HwModel, and every other field stays
	 * null until its setter is called.
	 */
	public CouponValidationModel(IDeviceInfo deviceInfo){
		super(deviceInfo);
	}

	public String getCoupon(){
		return mCoupon;
	}
	public DriverInfo getDriverInfo(){
		return mDriverInfo;
	}

	public List<GuestInfo> getHotelGuests() {
		return mGuestInfoList;
	}
	public SearchResultReference getSearchResultReference(){
		return mSearchResultReference;
	}
	
	public Vertical getVertical(){
		return mVertical;
	}
	
	public void setCoupon(String coupon){
		this.mCoupon = coupon;
	}
	
	public void setDriverInfo(DriverInfo driverInfo){
		this.mDriverInfo = driverInfo;
	}
	
	/**
	 * Stores the caller's list reference directly, so later changes to that list show through
	 * getHotelGuests.
	 */
	public void setHotelGuests(List<GuestInfo> guestInfoList){
		this.mGuestInfoList = guestInfoList;
	}
	
	public void setSearchResultReference(SearchResultReference searchResultReference){
		this.mSearchResultReference = searchResultReference;
	}
	
	public void setVertical(Vertical vertical){
		this.mVertical = vertical;
	}
}

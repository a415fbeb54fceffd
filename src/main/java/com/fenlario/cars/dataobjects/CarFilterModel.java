/*
 * Holds a user's car search filter choices and maps raw API strings to the labels shown as filter
 * options. The choices are a sort option, an accepted card type, rental agencies, car types,
 * airport codes, pick-up locations, payment types and pick-up wait times. Static helpers turn a
 * solution type, wait time or pick-up description into label text, returning an empty string when
 * nothing matches. Callers edit the collections through add, remove, clear and set methods, but
 * only clearFilters and copy push the model to subscribers of its observable, so other edits stay
 * silent until one of those runs. The agency and car type sets hold "all-agencies" and
 * "all-car-types" as their reset state.
 */
package com.fenlario.cars.dataobjects;

import android.text.TextUtils;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.cars.comparator.CarSolutionComparator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class CarFilterModel implements ICarFilterModel {

    /**
     * Field initializers run before this body, so both sets already exist when the "all" entries
     * are added; a new model starts in the same state that clearFilters(true) produces.
     */
    @Inject
    public CarFilterModel() {

        mCarTypeNameList.add("all-car-types");
        mRentalAgencyList.add("all-agencies");
        if (mCarFilterModelObservable.hasObservers()) {
            mCarFilterModelObservable.onNext(this);
        }

    }

    /**
     * Sub Enums
     */
    public enum CarSizeItemCheckedState {
        CHECKED,
        UNCHECKED,
        PARTIAL_CHECKED
    }

    public enum FilterType {
        AIRPORT_PICKUP_LOCATION,
        PAYMENT_TYPE,
        PICKUP_WAIT_TIME,
        INCLUDE_AIRPORT
    }

    /**
     * Pairs the wait-time text carried by an API response with the shorter label shown as a filter
     * option.
     */
    public enum CarPickupWaitTimeForFilters {

        NO_WAIT_TIME("I didn't have to wait", "No wait"),
        UNDER_5MIN("1-5 min", "Short wait");

        public final String waitTimeApiVal;
        public final String waitTimeFilterVal;

        private CarPickupWaitTimeForFilters(String waitTimeApiVal, String waitTimeFilterVal) {
            this.waitTimeApiVal = waitTimeApiVal;
            this.waitTimeFilterVal = waitTimeFilterVal;
        }
    }

    /**
     * Pairs each pick-up description from the API with a location label; several descriptions
     * share one label, so both "Off Airport" shuttle entries collapse into "Off airport".
     */
    public enum CarPickupDescForFilters {

        IN_TERMINAL("In Terminal", "In Terminal"),
        COUNTER_IN_AIRPORT("Counter in airport; Shuttle to car", "On airport"),
        ON_AIRPORT_SHUTTLE("On Airport - Shuttle to Vendor", "On airport"),
        OFF_AIRPORT_SHUTTLE("Off Airport - Shuttle to Vendor", "Off airport"),
        OFF_AIRPORT_DOUBLE_SHUTTLE("Off Airport - Double Shuttle to Vendor", "Off airport");

        public final String pickupDescApiVal;
        public final String pickupDescFilterVal;

        private CarPickupDescForFilters(String pickupDescApiVal, String pickupDescFilterVal) {
            this.pickupDescApiVal = pickupDescApiVal;
            this.pickupDescFilterVal = pickupDescFilterVal;
        }
    }

    /**
     * Labels for the two payment filter options, returned by getCarPaymentTypeFilterText.
     */
    public enum CarPaymentTypeFilterText {

        PAY_NOW_AND_SAVE("Pay now and save"),
        PAY_AT_PICK_UP("Pay at pick-up");

        public final String paymentTypeText;

        private CarPaymentTypeFilterText(String paymentTypeText) {
            this.paymentTypeText = paymentTypeText;
        }
    }

    /**
     * Starts at RECOMMENDED; clearFilters restores this value only when its argument is true.
     */
    protected CarSolutionComparator.CarViewSortOptions mSortOption = CarSolutionComparator.CarViewSortOptions.RECOMMENDED;
    /**
     * Set-backed, so adding an agency already present has no effect.
     */
    protected Set<String> mRentalAgencyList = new HashSet<String>();
    protected Set<String> mCarTypeNameList = new HashSet<String>();
    protected CarSolution.AcceptedCardType mAcceptedCardType = CarSolution.AcceptedCardType.CREDIT_CARD;
    /**
     * These lists keep insertion order and duplicates; a remove call drops only the first matching
     * entry.
     */
    protected List<String> mAirportCodeList = new ArrayList<String>();
    protected List<String> mPickUpLocationList = new ArrayList<String>();
    protected List<String> mPaymentTypeList = new ArrayList<String>();
    protected List<String> mPickUpWaitTimeList = new ArrayList<String>();
    // Emits this model to its observers whenever the filters are reset or copied
    BehaviorSubject<ICarFilterModel> mCarFilterModelObservable = BehaviorSubject.create();

    /**
     * Maps a car solution type to its payment type filter text.
     */
    public static String getCarPaymentTypeFilterText(CarSolution.CarSolutionType carSolutionType) {

        // Checked before the type itself, so a type whose rateTypeValue is null or empty yields ""
        // even if it is listed below.
        if (TextUtils.isEmpty(carSolutionType.rateTypeValue)) {
            return "";
        }
        String paymentTypeVal = "";

        // Prepaid and opaque rates map to "Pay now and save" and the four pay-later rates to "Pay
        // at pick-up"; RETAIL_PROMO, for example, gives "Pay at pick-up", and any unlisted type
        // keeps "".
        if (carSolutionType.equals(CarSolution.CarSolutionType.PREPAID_RETAIL_RATE) ||
                carSolutionType.equals(CarSolution.CarSolutionType.OPAQUE_AIRPORT_RATE) ||
                carSolutionType.equals(CarSolution.CarSolutionType.OPAQUE_LOCAL_RATE)) {
            paymentTypeVal = CarPaymentTypeFilterText.PAY_NOW_AND_SAVE.paymentTypeText;
        } else if (carSolutionType.equals(CarSolution.CarSolutionType.POSTPAID_CCR_RATE) ||
                carSolutionType.equals(CarSolution.CarSolutionType.RETAIL_RATE) ||
                carSolutionType.equals(CarSolution.CarSolutionType.MOBILE_RETAIL_RATE) ||
                carSolutionType.equals(CarSolution.CarSolutionType.RETAIL_PROMO)) {
            paymentTypeVal = CarPaymentTypeFilterText.PAY_AT_PICK_UP.paymentTypeText;
        }
        return paymentTypeVal;
    }

    /**
     * Maps a pickup wait time API value to its filter text.
     */
    public static String getCarPickUpWaitTimeFilterText(String pickupWaitTime) {

        String pickupWaitTimeStr = "";

        // Matching is exact and case-sensitive, and pickupWaitTime must be non-null because equals
        // is called on it: "1-5 min" yields "Short wait", while "6-10 min" matches neither branch
        // and returns "".
        if (pickupWaitTime.equals(CarPickupWaitTimeForFilters.NO_WAIT_TIME.waitTimeApiVal)) {
            pickupWaitTimeStr = CarPickupWaitTimeForFilters.NO_WAIT_TIME.waitTimeFilterVal;
        } else if (pickupWaitTime.equals(CarPickupWaitTimeForFilters.UNDER_5MIN.waitTimeApiVal)) {
            pickupWaitTimeStr = CarPickupWaitTimeForFilters.UNDER_5MIN.waitTimeFilterVal;
        }

        return pickupWaitTimeStr;
    }


    /**
     * Maps a pickup description API value to its location filter text.
     */
    public static String getCarPickupLocationFilterText(String pickupDescrType) {

        // TextUtils.isEmpty treats both null and "" as empty, so unlike the wait-time mapper this
        // one accepts null.
        if (TextUtils.isEmpty(pickupDescrType)) {
            return "";
        }


        String pickupLocationStr = "";

        if (pickupDescrType.equals(CarPickupDescForFilters.IN_TERMINAL.pickupDescApiVal)) {
            pickupLocationStr = CarPickupDescForFilters.IN_TERMINAL.pickupDescFilterVal;

        } else if (pickupDescrType.equals(CarPickupDescForFilters.COUNTER_IN_AIRPORT.pickupDescApiVal) ||
                pickupDescrType.equals(CarPickupDescForFilters.ON_AIRPORT_SHUTTLE.pickupDescApiVal)) {
            // The counter-in-airport and on-airport shuttle descriptions share the label "On
            // airport".
            pickupLocationStr = CarPickupDescForFilters.COUNTER_IN_AIRPORT.pickupDescFilterVal;

        } else if (pickupDescrType.equals(CarPickupDescForFilters.OFF_AIRPORT_SHUTTLE.pickupDescApiVal) ||
                pickupDescrType.equals(CarPickupDescForFilters.OFF_AIRPORT_DOUBLE_SHUTTLE.pickupDescApiVal)) {
            // Both off-airport shuttle descriptions share the label "Off airport".
            pickupLocationStr = CarPickupDescForFilters.OFF_AIRPORT_SHUTTLE.pickupDescFilterVal;
        }

        return pickupLocationStr;
    }

    /**
     * Method which creates the Id for Size Filter list.
     */
    public static String getSizeFilterIdFromTag(String str) {
        // Lowercases with the device's default locale, then turns each slash and space into an
        // underscore, so "SUV/Van Full" becomes "suv_van_full". Letters whose case rules differ
        // between locales can lower differently on different devices.
        String id = str.toLowerCase(Locale.getDefault()).replace("/", "_").replace(" ", "_");
        return id;
    }

    /**
     * Resets filter
     */
    @Override
    public void clearFilters(boolean defaultSort) {
        // With defaultSort false the current sort option survives the reset, and every other
        // filter still returns to its starting value.
        if (defaultSort) {
            mSortOption = CarSolutionComparator.CarViewSortOptions.RECOMMENDED;
        }
        mAcceptedCardType = CarSolution.AcceptedCardType.CREDIT_CARD;
        // Each set is cleared and then refilled with its "all" entry, so after a reset it holds
        // exactly one element.
        mRentalAgencyList.clear();
        mRentalAgencyList.add("all-agencies");
        mAirportCodeList.clear();
        mCarTypeNameList.clear();
        mCarTypeNameList.add("all-car-types");
        mPickUpLocationList.clear();
        mPaymentTypeList.clear();
        mPickUpWaitTimeList.clear();

        // The subject emits only while someone is subscribed.
        if (mCarFilterModelObservable.hasObservers()) {
            mCarFilterModelObservable.onNext(this);
        }
    }

    /**
     * Output order is fixed as In Terminal, On airport, Off airport, and each label appears at
     * most once even when both of its API values are present. An empty input set gives an empty
     * list. {"Off Airport - Shuttle to Vendor", "In Terminal"} gives ["In Terminal", "Off
     * airport"].
     */
    @Override
    public List<String> convertPickupDescriptionSetToFilterList(Set<String> pickupDescriptionApiValList) {

        List<String> pickupDescrListList = new ArrayList<String>();

        if (pickupDescriptionApiValList.contains(CarPickupDescForFilters.IN_TERMINAL.pickupDescApiVal)) {
            pickupDescrListList.add(CarPickupDescForFilters.IN_TERMINAL.pickupDescFilterVal);
        }

        if (pickupDescriptionApiValList.contains(CarPickupDescForFilters.COUNTER_IN_AIRPORT.pickupDescApiVal) ||
                pickupDescriptionApiValList.contains(CarPickupDescForFilters.ON_AIRPORT_SHUTTLE.pickupDescApiVal)) {
            pickupDescrListList.add(CarPickupDescForFilters.ON_AIRPORT_SHUTTLE.pickupDescFilterVal);
        }

        if (pickupDescriptionApiValList.contains(CarPickupDescForFilters.OFF_AIRPORT_SHUTTLE.pickupDescApiVal) ||
                pickupDescriptionApiValList.contains(CarPickupDescForFilters.OFF_AIRPORT_DOUBLE_SHUTTLE.pickupDescApiVal)) {
            pickupDescrListList.add(CarPickupDescForFilters.OFF_AIRPORT_SHUTTLE.pickupDescFilterVal);
        }
        return pickupDescrListList;
    }

    /**
     * Copies contents rather than references: each collection is cleared and refilled from the
     * source's getters, so later edits to the source's collections do not reach this model.
     * Subscribers are notified once, after every field has been copied.
     */
    @Override
    public void copy(ICarFilterModel copyModel) {

        mRentalAgencyList.clear();
        mRentalAgencyList.addAll(copyModel.getRentalAgencyNameList());
        mAirportCodeList.clear();
        mAirportCodeList.addAll(copyModel.getAirportCodeList());
        mSortOption = copyModel.getSortOption();
        mAcceptedCardType = copyModel.getAcceptedCardType();
        mCarTypeNameList.clear();
        mCarTypeNameList.addAll(copyModel.getSelectedCarTypeNameList());
        mPickUpLocationList.clear();
        mPickUpLocationList.addAll(copyModel.getPickupLocationFilterList());
        mPaymentTypeList.clear();
        mPaymentTypeList.addAll(copyModel.getPaymentTypeFilterList());
        mPickUpWaitTimeList.clear();
        mPickUpWaitTimeList.addAll(copyModel.getPickUpWaitTimeFilterList());

        if (mCarFilterModelObservable.hasObservers()) {
            mCarFilterModelObservable.onNext(this);
        }

    }

    /**
     * Replaces the airport list with the given items in their order, keeping any duplicates, and
     * emits no event.
     */
    @Override
    public void selectAllAirports(List<String> airportList) {
        clearAirportCode();
        for (String item : airportList) {
            addAirportCode(item);
        }
    }

    /**
     * Replaces the payment types in the same way that selectAllAirports replaces airports.
     */
    @Override
    public void selectAllPaymentTypeFilterList(List<String> paymentTypeList) {
        clearPaymentTypeList();
        for (String item : paymentTypeList) {
            addPaymentType(item);
        }
    }

    @Override
    public void selectAllPickupLocationFilterList(List<String> pickupLocationList) {
        clearPickUpLocationList();
        for (String item : pickupLocationList) {
            addPickUpLocation(item);
        }
    }

    /**
     * Appends with no duplicate check, so one code can appear twice, and removeAirportCode then
     * takes out one copy per call.
     */
    @Override
    public void addAirportCode(String airportCode) {
        mAirportCodeList.add(airportCode);
    }

    /**
     * Set-backed, so a name already present is ignored.
     */
    @Override
    public void addCarTypeName(String carTypeName) {
        mCarTypeNameList.add(carTypeName);
    }

    @Override
    public void addPaymentType(String paymentType) {
        mPaymentTypeList.add(paymentType);
    }

    @Override
    public void addPickUpLocation(String locationDesc) {
        mPickUpLocationList.add(locationDesc);
    }

    @Override
    public void addPickUpWaitTimeFilter(String pickupTimeFilter) {
        mPickUpWaitTimeList.add(pickupTimeFilter);
    }

    @Override
    public void addRentalAgencyName(String rentalAgencyName) {
        mRentalAgencyList.add(rentalAgencyName);
    }

    @Override
    public void clearAirportCode() {
        mAirportCodeList.clear();
    }

    /**
     * Unlike clearFilters, this leaves the set empty, with no "all-agencies" entry added back.
     */
    @Override
    public void clearCarRentalAgencyList() {
        mRentalAgencyList.clear();
    }

    /**
     * Unlike clearFilters, this leaves the set empty, with no "all-car-types" entry added back.
     */
    @Override
    public void clearCarTypeNameList() {
        mCarTypeNameList.clear();
    }

    @Override
    public void clearPaymentTypeList() {
        mPaymentTypeList.clear();
    }

    @Override
    public void clearPickUpLocationList() {
        mPickUpLocationList.clear();
    }

    @Override
    public void clearPickUpWaitTimeFilterList() {
        mPickUpWaitTimeList.clear();
    }

    @Override
    public CarSolution.AcceptedCardType getAcceptedCardType() {
        return mAcceptedCardType;
    }

    /**
     * Returns the live list, not a copy, so a caller that mutates it changes this model's filters
     * directly and no event is emitted.
     */
    @Override
    public List<String> getAirportCodeList() {
        return mAirportCodeList;
    }

    /**
     * Typed as Observable, which offers subscription but no onNext to callers.
     */
    @Override
    public Observable<ICarFilterModel> getCarFilterModelObservable() {
        return mCarFilterModelObservable;
    }

    @Override
    public List<String> getPaymentTypeFilterList() {
        return mPaymentTypeList;
    }

    @Override
    public List<String> getPickUpWaitTimeFilterList() {
        return mPickUpWaitTimeList;
    }

    @Override
    public List<String> getPickupLocationFilterList() {
        return mPickUpLocationList;
    }

    @Override
    public Set<String> getRentalAgencyNameList() {
        return mRentalAgencyList;
    }

    @Override
    public Set<String> getSelectedCarTypeNameList() {
        return mCarTypeNameList;
    }

    @Override
    public CarSolutionComparator.CarViewSortOptions getSortOption() {
        return mSortOption;
    }

    @Override
    public void removeAirportCode(String airportCode) {
        mAirportCodeList.remove(airportCode);
    }

    @Override
    public void removeCarTypeName(String carTypeName) {
        mCarTypeNameList.remove(carTypeName);
    }

    @Override
    public void removePaymentType(String paymentType) {
        mPaymentTypeList.remove(paymentType);
    }

    @Override
    public void removePickUpLocation(String locationDesc) {
        mPickUpLocationList.remove(locationDesc);
    }

    @Override
    public void removePickUpWaitTimeFilter(String pickupTimeFilter) {
        mPickUpWaitTimeList.remove(pickupTimeFilter);
    }

    @Override
    public void removeRentalAgencyName(String rentalAgencyName) {
        mRentalAgencyList.remove(rentalAgencyName);
    }

    @Override
    public void setAcceptedCardType(CarSolution.AcceptedCardType mAcceptedCardType) {
        this.mAcceptedCardType = mAcceptedCardType;
    }

    /**
     * Stores the given list itself, so the caller and the model share it afterwards, and later add
     * or clear calls here alter the caller's list too.
     */
    @Override
    public void setAirportCodeList(List<String> mAirportCodeList) {
        this.mAirportCodeList = mAirportCodeList;
    }

    /**
     * The given set is shared in the same way and replaces the current agencies, including any
     * "all-agencies" entry.
     */
    @Override
    public void setRentalAgencyCodeList(Set<String> mRentalAgencyList) {
        this.mRentalAgencyList = mRentalAgencyList;
    }

    @Override
    public void setSortOption(CarSolutionComparator.CarViewSortOptions mSortOption) {
        this.mSortOption = mSortOption;
    }

}

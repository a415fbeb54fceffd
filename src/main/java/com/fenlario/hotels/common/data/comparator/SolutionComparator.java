/*
 * Orders hotel and car search solutions for list sorting, using a criterion and a direction given
 * either directly or through a ViewSortOptions preset. The raw compare entry point casts both
 * arguments to Solution and hands them to compareSolutions. That method puts deals ahead of
 * everything else and otherwise compares one float field chosen by the criterion. Some criteria
 * cast to HotelSolution and others to CarSolution, so a comparator must only be used on a list of
 * the matching kind.
 */
package com.fenlario.hotels.common.data.comparator;

import com.fenlario.api.response.car.details.CarSolution;
import com.fenlario.api.response.details.Solution;
import com.fenlario.api.response.hotel.details.HotelSolution;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Comparator;
import java.util.Locale;

public class SolutionComparator implements Comparator {
	public enum SortType { ASCENDING, DESCENDING }

    public enum Criterion {
        PRICE,
        STAR_RATING,
        BEST_VALUE,
        DISTANCE,
        RECOMMENDATION_PERCENT,
        TOTAL_PRICE,
        LOCATION
    }

    /**
     * Presets that pair a criterion and a direction with a sort key string read through
     * getSortValue; the constructor taking a preset copies only its criterion and direction.
     */
    public enum ViewSortOptions {
    	
    	PRICE_ASCENDING(0, Criterion.PRICE, SortType.ASCENDING, "s-price-asc"),
        PRICE_DESCENDING(1, Criterion.PRICE, SortType.DESCENDING, "s-price-desc"),
        STAR_RATING_ASCENDING(2, Criterion.STAR_RATING, SortType.ASCENDING, "s-star-asc"),
        STAR_RATING_DESCENDING(3, Criterion.STAR_RATING, SortType.DESCENDING, "s-star-desc"),
        BEST_VALUE_DESCENDING(4, Criterion.BEST_VALUE, SortType.ASCENDING, "s-value-asc"),
        DISTANCE_ASCENDING(5, Criterion.DISTANCE, SortType.ASCENDING, "s-distance-asc"),
    	CARS_TOTAL_PRICE_ASCENDING(6, Criterion.TOTAL_PRICE, SortType.ASCENDING, "s-totalprice-asc"),
        CARS_LOCATION_ASCENDING(7, Criterion.LOCATION, SortType.ASCENDING, "s-location-asc");
    	
        
        private int index;
        private Criterion criterion;
        private SortType sortType;
        private String sortValue;
        
        ViewSortOptions(int index, Criterion criterion, SortType sortType, String sortValue){
        	this.index = index;
            this.criterion = criterion;
            this.sortType = sortType;
            this.sortValue = sortValue;
        }

        public Criterion getCriterion(){ return criterion; }
        public SortType getSortType(){ return sortType; }
        public String getSortValue(){ return sortValue; }
    }

    private final SortType sortType;
    private final Criterion criterion;
    //Initializing private variable for use in formatting car distance for compare.
    private DecimalFormat distanceFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));

    @Override
    public int compare(Object lhs, Object rhs){
        return compareSolutions((Solution)lhs, (Solution)rhs);
    }

    public SolutionComparator(SortType sortType, Criterion criterion){
        this.sortType = sortType;
        this.criterion = criterion;
    }
    
    public SolutionComparator(ViewSortOptions opt){
    	this(opt.getSortType(), opt.getCriterion());
    }

    /*
     * return positive number if the solution represented by lhs sorts after solution represented by rhs
     * return negative number if the solution represented by lhs sorts before solution represented by rhs
     * return 0 if the solution represented by lhs sorts the same as the solution represented by rhs
     */
    public int compareSolutions(Solution lhs, Solution rhs){
        // Sign multiplier applied to every criterion result: 1 keeps the natural ascending order
        // and -1 flips it for DESCENDING.
        int val = sortType == SortType.ASCENDING ? 1 : -1;

        int diff = 0;

        //Deals always sort ahead of other solutions.
        if (lhs.isDeal()){
            // Deal results are not multiplied by val, so deals lead in both directions; two deals
            // compare equal here.
            diff = rhs.isDeal() ? 0 : Integer.MIN_VALUE + 1;
        }else if(rhs.isDeal()){
            diff = Integer.MAX_VALUE;
        }
        else{
            // The default branch handles PRICE and RECOMMENDATION_PERCENT by average nightly
            // price; its position among the cases does not affect which case matches.
            switch(criterion) {
            case STAR_RATING:
                // STAR_RATING and DISTANCE cast to HotelSolution, so any other solution type
                // throws ClassCastException here.
                diff = Float.compare(((HotelSolution) lhs).getStarRating(), ((HotelSolution) rhs).getStarRating()) * val;
                break;
            case DISTANCE:
                diff = Float.compare(((HotelSolution) lhs).getDistanceFromSearchLocation(), ((HotelSolution) rhs).getDistanceFromSearchLocation()) * val;
                break;
            case BEST_VALUE:
                diff = Float.compare(lhs.getBestValue(), rhs.getBestValue()) * val;
                break;
            default:
                diff = Float.compare(lhs.getCharges().getAveragePricePerNight(), rhs.getCharges().getAveragePricePerNight()) * val;
                break;
            case TOTAL_PRICE:
            	// TOTAL_PRICE and LOCATION cast to CarSolution and compare the total from the car
            	// charge summary.
            	diff = Float.compare(((CarSolution)lhs).getCarSummaryOfCharges().getTotal(), ((CarSolution)rhs).getCarSummaryOfCharges().getTotal()) * val;
            	break;
            case LOCATION:
            	// Distances are rounded to one decimal before comparing, and the US symbols
            	// guarantee a dot that Float.valueOf can parse; for example 1.24 and 1.16 both
            	// become 1.2 and count as equal.
            	diff = Float.compare(Float.valueOf((distanceFormat.format(((CarSolution)lhs).getPickupLocation().getDistanceFromAddress()))),Float.valueOf((distanceFormat.format(((CarSolution)rhs).getPickupLocation().getDistanceFromAddress())))) * val;
            	// Pickup locations at the same rounded distance fall back to total price, sorted
            	// in the same direction.
            	if(diff == 0) diff = Float.compare(((CarSolution)lhs).getCarSummaryOfCharges().getTotal(), ((CarSolution)rhs).getCarSummaryOfCharges().getTotal()) * val;
            	break;
            }
        }
        return diff;
    }
}

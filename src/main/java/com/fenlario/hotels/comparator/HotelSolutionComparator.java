/*
 * Orders hotel solutions for result lists by one criterion and one direction, both fixed at
 * construction. A HotelViewSortOptions constant bundles a criterion, a direction and a string key,
 * and the constructors unpack it into final fields. compare works out an ascending result for the
 * criterion and multiplies it by plus or minus one for the direction. Savings is the exception: it
 * returns its own fixed order.
 */
package com.fenlario.hotels.comparator;

import com.fenlario.hotel.api.response.details.HotelSolution;

import java.text.DecimalFormat;
import java.util.Comparator;

public class HotelSolutionComparator implements Comparator<HotelSolution> {

    public enum Criterion {
        PRICE,
        STAR_RATING,
        BEST_VALUE,
        DISTANCE,
        TRIP_ADVISOR_RATING,        
        SAVINGS,
        EXPEDIA_GUEST_RATING
    }

    public enum SortType {
        ASCENDING,
        DESCENDING
    }

    /**
     * Each constant pairs a criterion with a direction and a string key, which getOmnitureValue
     * returns.
     */
    public enum HotelViewSortOptions {
        PRICE_ASCENDING (Criterion.PRICE, SortType.ASCENDING, "s-price-asc"),
        PRICE_DESCENDING (Criterion.PRICE, SortType.DESCENDING, "s-price-desc"),
        STAR_RATING_ASCENDING (Criterion.STAR_RATING, SortType.ASCENDING, "s-star-asc"),
        STAR_RATING_DESCENDING (Criterion.STAR_RATING, SortType.DESCENDING, "s-star-desc"),
        BEST_VALUE_DESCENDING (Criterion.BEST_VALUE, SortType.ASCENDING, "s-value-asc"),
        DISTANCE_ASCENDING (Criterion.DISTANCE, SortType.ASCENDING, "s-distance-asc"),
        SAVINGS_DESCENDING (Criterion.SAVINGS, SortType.DESCENDING, "s-savings-desc");

        HotelViewSortOptions (Criterion criterion, SortType sortType, String omnitureValue) {
            this.criterion = criterion;
            this.sortType = sortType;
            this.omnitureValue = omnitureValue;
        }

        private Criterion criterion;
        private SortType sortType;
        private String omnitureValue;

        public Criterion getCriterion() {
            return criterion;
        }

        public SortType getSortType() {
            return sortType;
        }

        public String getOmnitureValue() {
            return omnitureValue;
        }
    }
    
 	private DecimalFormat mFloatUpToOneDecimalFormat = new DecimalFormat("#.#");
    private final SortType mSortType;
    private final Criterion mCriterion;
    private final boolean mIsExactDistance;

    /**
     * The constructors without the distance flag pass false, so distance sorting then always uses
     * the distance from the search location.
     */
    public HotelSolutionComparator(HotelViewSortOptions options) {
        this(options.getSortType(), options.getCriterion(), false);
    }
    
    public HotelSolutionComparator(HotelViewSortOptions options, boolean isExactDistance) {
        this(options.getSortType(), options.getCriterion(), isExactDistance);
    }

    public HotelSolutionComparator(SortType sortType, Criterion criterion) {
        this(sortType, criterion, false);
    }

    public HotelSolutionComparator(SortType sortType, Criterion criterion, boolean isExactDistance) {
        mSortType = sortType;
        mCriterion = criterion;
        mIsExactDistance = isExactDistance;
    }

    @Override
    public int compare(HotelSolution lhs, HotelSolution rhs) {
        // This multiplier is applied to the ascending result: 1 keeps it and -1 reverses it, so a
        // price result of -1 becomes 1 under DESCENDING.
        int rhsPos = mSortType == SortType.ASCENDING ? 1 : -1;

        int result = 0;

        switch (mCriterion) {
            case PRICE:
                // Both solutions must have non-null charges here, as in the default case.
                result = Float.compare(lhs.getCharges().getAveragePricePerNight(), rhs.getCharges().getAveragePricePerNight());
                break;
            case BEST_VALUE:
                result = Float.compare(lhs.getBestValue(), rhs.getBestValue());
                break;
            case DISTANCE:
                // Exact distances are used only when the flag is set and both are positive.
                // Otherwise both sides fall back to the search-location distance, so the two
                // measures are never mixed in one comparison.
                if (mIsExactDistance && lhs.getExactDistanceToHotel() > 0 && rhs.getExactDistanceToHotel() > 0) {
                    float lhsExact = Math.abs(lhs.getExactDistanceToHotel() - 0f) <= 0.001f ?
                            Float.MAX_VALUE : lhs.getExactDistanceToHotel();
                    
                    float rhsExact = Math.abs(rhs.getExactDistanceToHotel() - 0f) <= 0.001f ?
                            Float.MAX_VALUE : rhs.getExactDistanceToHotel();
                    
                    result = Float.compare(lhsExact, rhsExact);
                } else {
                    float lhsValue = lhs.getDistanceFromSearchLocation();
                    float rhsValue = rhs.getDistanceFromSearchLocation();
                    result = Float.compare(lhsValue, rhsValue);
                }
                // Returns with the direction already applied, which has the same effect as
                // breaking to the final return.
                return result * rhsPos;
            case STAR_RATING:
                result = Float.compare(lhs.getStarRating(), rhs.getStarRating());
                break;
            case SAVINGS:
                // Savings order does not depend on the sort type
            	boolean isLhsOpaque = lhs.isOpaqueSolution();
            	boolean isRhsOpaque = rhs.isOpaqueSolution();
            	
            	// Non-opaque solutions sort after opaque ones and compare equal to each other.
            	if (!isLhsOpaque && !isRhsOpaque) {
                    return 0;
                } else if (!isLhsOpaque && isRhsOpaque) {
                    return 1;
                } else if (isLhsOpaque && !isRhsOpaque) {
                    return -1;
                } else {
                	Integer leftSavings = lhs.getCharges().getPercentageSavings();
                    Integer rightSavings = rhs.getCharges().getPercentageSavings();

                    // Between two opaque solutions, known percentages come before unknown ones and
                    // higher ones before lower. For example, 30 against 20 gives
                    // -Integer.compare(30, 20) = -1, so 30 sorts first. Two unknowns are ordered
                    // by ascending best value.
                    if (leftSavings == null && rightSavings == null) {
                        // Treat each opaque item lacking a % value independently.
                        return Float.compare(lhs.getBestValue(), rhs.getBestValue());
                    } else if (leftSavings != null && rightSavings == null) {
                        // Items with actual % values should prioritize over opaque hotels
                        // of unknown %. Display items with % first.
                        return -1;
                    } else if (leftSavings == null && rightSavings != null) {
                        // We need to prioritize real % values over unknowns.
                        return 1;
                    } else if (leftSavings == rightSavings) {
                        // Consider opaque hotels with the same savings % equal and break the tie.
                        return Float.compare(lhs.getBestValue(), rhs.getBestValue());
                    } else {
                        // Higher savings first
                        return -Integer.compare(leftSavings, rightSavings);
                    }
                }
            // The two criteria with no case of their own end up here and sort by average nightly
            // price.
            default:
            	result = Float.compare(lhs.getCharges().getAveragePricePerNight(), rhs.getCharges().getAveragePricePerNight());
                break;
        }

        return result * rhsPos;
    }
}

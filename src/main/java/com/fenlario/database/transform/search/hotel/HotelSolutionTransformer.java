/*
 * Converts a single hotel search result between the API HotelSolution and DBHotelSolution,
 * flattening list and coordinate fields into delimited strings for storage and splitting some of
 * them back on read. transformToDb copies the scalar flags, prices, ratings and distances
 * directly. It then builds strings for the lat/long, one image URL, the amenity and sanitation
 * amenity codes, the badge codes and the review vibes, using the Delimiters constants and the
 * vibesListToString helper. transformToRs copies the scalars back and rebuilds the image list,
 * lat/long, badges and vibes from their strings. Both methods return a new object, which is empty
 * when the argument is null.
 */
package com.fenlario.database.transform.search.hotel;

import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.details.AmenityCode;
import com.fenlario.common.util.Delimiters;
import com.fenlario.database.objects.search.hotel.DBHotelSolution;
import com.fenlario.database.transform.ITransformer;
import com.fenlario.hotel.api.response.details.Badge;
import com.fenlario.hotel.api.response.details.HotelSolution;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HotelSolutionTransformer implements ITransformer<DBHotelSolution, HotelSolution> {

    /**
     * Joins the review vibes with the delimiter placed only between entries, so ["quiet",
     * "central"] with delimiter D gives "quietDcentral" with no trailing D. It returns an empty
     * string when the list is null or empty, and transformToDb takes that as the signal to leave
     * the DB field unset. The argument itself must be non-null because its getter is called
     * unconditionally.
     */
    public String vibesListToString(HotelSolution hotelSolution, final String delimiter) {
        StringBuilder vibesList = new StringBuilder();

        List<String> hotelReviewVibes = hotelSolution.getHotelReviewVibes();
        if (hotelReviewVibes != null && hotelReviewVibes.size() > 0) {

            for (int i = 0; i < hotelReviewVibes.size(); i++) {
                vibesList.append(hotelReviewVibes.get(i));
                if (i < hotelReviewVibes.size() - 1) {
                    vibesList.append(delimiter);
                }
            }
            return vibesList.toString();
        }

        return "";
    }

    @Override
    public DBHotelSolution transformToDb(HotelSolution hotelSolution) {
        DBHotelSolution dbHotelSolution = new DBHotelSolution();
        // Every step below is skipped for a null solution, so the returned DB object keeps its
        // constructor defaults.
        if (hotelSolution != null) {
            dbHotelSolution.setBestValue(hotelSolution.getBestValue());
            dbHotelSolution.setDealAppeal(hotelSolution.getDealAppeal());
            dbHotelSolution.setDeal(hotelSolution.isDeal());
            dbHotelSolution.setDistanceFromSearchLocation(hotelSolution.getDistanceFromSearchLocation());
            dbHotelSolution.setDistanceFromUser(hotelSolution.getDistanceFromUser());
            dbHotelSolution.setDistanceInfo(hotelSolution.getDistanceInfo());
            dbHotelSolution.setHigherPrice(hotelSolution.isHigherPrice());
            dbHotelSolution.setHwRefNumber(hotelSolution.getHwRefNumber());
            dbHotelSolution.setHotelName(hotelSolution.getHotelName());
            dbHotelSolution.setLevelOfOpacity(hotelSolution.getLevelOfOpacity());
            dbHotelSolution.setLowerPrice(hotelSolution.isLowerPrice());
            dbHotelSolution.setNeighborhoodId(hotelSolution.getNeighborhoodId());
            dbHotelSolution.setNightFallDeal(hotelSolution.isNightFallDeal());
            dbHotelSolution.setDealOfDay(hotelSolution.isDealOfDay());
            dbHotelSolution.setNumberOfBookingsIn24Hrs(hotelSolution.getNumberOfBookingsIn24Hrs());
            dbHotelSolution.setOpacity(hotelSolution.getOpacity());
            dbHotelSolution.setPartnerHotelId(hotelSolution.getPartnerHotelId());
            dbHotelSolution.setPreviousPrice(hotelSolution.getPreviousPrice());
            dbHotelSolution.setResortFee(hotelSolution.hasResortFee());
            dbHotelSolution.setRateType(hotelSolution.getRateType());
            dbHotelSolution.setResultID(hotelSolution.getResultID());
            dbHotelSolution.setStarRating(hotelSolution.getStarRating());
            dbHotelSolution.setSolutionName(hotelSolution.getSolutionName());
            dbHotelSolution.setSuperSavingsFlag(hotelSolution.isSuperSavingsFlag());
            dbHotelSolution.setExactDistanceToHotel(hotelSolution.getExactDistanceToHotel());
            dbHotelSolution.setExpediaAverageOverallSatisfaction(hotelSolution.getExpediaAverageOverallSatisfaction());
            dbHotelSolution.setExpediaReviewCount(hotelSolution.getExpediaReviewCount());
            dbHotelSolution.setBedTypes(hotelSolution.hasBedTypes());

            // Lat/long is stored as one string: Float.toString of the latitude, the LAT_LNG
            // delimiter, then the longitude. For latitude 37.5 and longitude -122.25 that is
            // "37.5", the delimiter, then "-122.25". A null LatLong leaves the DB field unset.
            if (hotelSolution.getHotelLatLong() != null) {
                LatLong hotelLatLong = hotelSolution.getHotelLatLong();
                String latLongString = Float.toString(hotelLatLong.getLatitude());
                latLongString = latLongString.concat(Delimiters.LAT_LNG.value);
                latLongString = latLongString.concat(Float.toString(hotelLatLong.getLongitude()));
                dbHotelSolution.setHotelLatLong(latLongString);
            }

            // Only one image URL is stored. With two or more URLs the second one (index 1) is
            // kept, with exactly one the first is kept, and with a null or empty list none is
            // stored; for ["a", "b", "c"] the DB gets "b".
            List<String> imageUrlList = hotelSolution.getImageUrlList();
            if (imageUrlList != null && !imageUrlList.isEmpty()) {
                if (imageUrlList.size() > 1) {
                    dbHotelSolution.setImageURL(imageUrlList.get(1));
                } else {
                    dbHotelSolution.setImageURL(imageUrlList.get(0));
                }
            }

            // Amenities
            StringBuilder dbStr = new StringBuilder();
            // Amenity codes are joined with the AMENITY delimiter, skipping null or empty codes,
            // and the delimiter goes after each kept code whose index is not the last. So codes
            // ["A", "", "B"] give A, the delimiter, then B. The list's size() is called directly,
            // so getAmenityCodeList must return a non-null list here.
            for (int i = 0; i < hotelSolution.getAmenityCodeList().size(); i++) {
                AmenityCode amenityCode = hotelSolution.getAmenityCodeList().get(i);
                if (amenityCode.getCode() != null && !amenityCode.getCode().isEmpty()) {
                    dbStr.append(amenityCode.getCode());
                    if (i < hotelSolution.getAmenityCodeList().size() - 1) {
                        dbStr.append(Delimiters.AMENITY.value);
                    }
                }
            }
            dbHotelSolution.setAmenityCodeList(dbStr.toString());

            // Sanitation Amenities
            dbStr = new StringBuilder();
            // Sanitation amenity codes follow the same joining and skipping rule as the amenity
            // codes above, into their own DB field.
            for (int i = 0; i < hotelSolution.getSanitationAmenityCodeList().size(); i++) {
                AmenityCode amenityCode = hotelSolution.getSanitationAmenityCodeList().get(i);
                if (amenityCode.getCode() != null && !amenityCode.getCode().isEmpty()) {
                    dbStr.append(amenityCode.getCode());
                    if (i < hotelSolution.getSanitationAmenityCodeList().size() - 1) {
                        dbStr.append(Delimiters.AMENITY.value);
                    }
                }
            }
            dbHotelSolution.setSanitationAmenityCodeList(dbStr.toString());

            // Badge
            List<Badge> badgeList = hotelSolution.getBadges();
            // Badge codes are joined with the BADGE delimiter between entries; a null or empty
            // badge list leaves the DB badge field unset rather than storing an empty string.
            if (badgeList != null && badgeList.size() > 0) {
                StringBuilder badgesString = new StringBuilder();
                for (int i = 0; i < badgeList.size(); i++) {
                    badgesString.append(badgeList.get(i).getCode());
                    if (i < badgeList.size() - 1) {
                        badgesString.append(Delimiters.BADGE.value);
                    }
                }
                dbHotelSolution.setBadgeList(badgesString.toString());
            }

            // Vibes
            String vibesString = vibesListToString(hotelSolution, Delimiters.VIBES.value);
            if (!vibesString.isEmpty()) {
                dbHotelSolution.setHotelReviewVibes(vibesString);
            }
        }

        return dbHotelSolution;
    }

    @Override
    public HotelSolution transformToRs(DBHotelSolution dbHotelSolution) {
        HotelSolution hotelSolution = new HotelSolution();
        // A null DB record yields an empty HotelSolution.
        if (dbHotelSolution != null) {
            hotelSolution.setBestValue(dbHotelSolution.getBestValue());
            hotelSolution.setDealAppeal(dbHotelSolution.getDealAppeal());
            hotelSolution.setIsDeal(dbHotelSolution.isDeal());
            hotelSolution.setDistanceFromSearchLocation(dbHotelSolution.getDistanceFromSearchLocation());
            hotelSolution.setExactDistanceToHotel(dbHotelSolution.getExactDistanceToHotel());
            hotelSolution.setExpediaAverageOverallSatisfaction(dbHotelSolution.getExpediaAverageOverallSatisfaction());
            hotelSolution.setExpediaReviewCount(dbHotelSolution.getExpediaReviewCount());
            hotelSolution.setDistanceFromUser(dbHotelSolution.getDistanceFromUser());
            hotelSolution.setDistanceInfo(dbHotelSolution.getDistanceInfo());
            hotelSolution.setHigherPrice(dbHotelSolution.isHigherPrice());
            hotelSolution.setHwRefNumber(dbHotelSolution.getHwRefNumber());
            hotelSolution.setHotelName(dbHotelSolution.getHotelName());
            hotelSolution.setLevelOfOpacity(dbHotelSolution.getLevelOfOpacity());
            hotelSolution.setLowerPrice(dbHotelSolution.isLowerPrice());
            hotelSolution.setNeighborhoodId(dbHotelSolution.getNeighborhoodId());
            hotelSolution.setNightFallDeal(dbHotelSolution.isNightFallDeal());
            hotelSolution.setDealOfDay(dbHotelSolution.isDealOfDay());
            hotelSolution.setNumberOfBookingsIn24Hrs(dbHotelSolution.getNumberOfBookingsIn24Hrs());
            hotelSolution.setOpacity(dbHotelSolution.getOpacity());
            hotelSolution.setPartnerHotelId(dbHotelSolution.getPartnerHotelId());
            hotelSolution.setPreviousPrice(dbHotelSolution.getPreviousPrice());
            hotelSolution.setResortFee(dbHotelSolution.isResortFee());
            hotelSolution.setRateType(dbHotelSolution.getRateType());
            hotelSolution.setResultID(dbHotelSolution.getResultID());
            hotelSolution.setStarRating(dbHotelSolution.getStarRating());
            hotelSolution.setSolutionName(dbHotelSolution.getSolutionName());
            hotelSolution.setSuperSavingsFlag(dbHotelSolution.isSuperSavingsFlag());
            hotelSolution.setBedTypes(dbHotelSolution.hasBedTypes());

            // Rebuilds the image list from the one stored URL, so a solution that had several
            // images comes back with a single-element, fixed-size list.
            if (dbHotelSolution.getImageURL() != null) {
                hotelSolution.setImageUrlList(Arrays.asList(dbHotelSolution.getImageURL()));
            }

            // Reverses the lat/long encoding. String.split treats the LAT_LNG delimiter as a
            // regular expression, and the stored value must contain both parts as parseable
            // floats, as transformToDb writes it.
            if (dbHotelSolution.getHotelLatLong() != null) {
                String x[] = dbHotelSolution.getHotelLatLong().split(Delimiters.LAT_LNG.value);
                LatLong hotelLatLong = new LatLong();
                hotelLatLong.setLatitude(Float.parseFloat(x[0]));
                hotelLatLong.setLongitude(Float.parseFloat(x[1]));
                hotelSolution.setHotelLatLong(hotelLatLong);
            }

            // A non-null badge string always produces a badge list, which is empty when the string
            // is empty. Otherwise the string is split on commas and each piece becomes a Badge
            // with only its code set.
            if (dbHotelSolution.getBadgeList() != null) {
                List<Badge> badgeList = new ArrayList<>();
                String badgesList = dbHotelSolution.getBadgeList();
                if (badgesList != null && !badgesList.isEmpty()) {
                    String[] badges = badgesList.split(",");
                    for (String code : badges) {
                        Badge badge = new Badge();
                        badge.setCode(code);
                        badgeList.add(badge);
                    }
                }
                hotelSolution.setBadges(badgeList);
            }

            // Splits the vibes string on the VIBES delimiter, which String.split takes as a
            // regular expression, into a fixed-size list; split drops trailing empty entries.
            if (dbHotelSolution.getHotelReviewVibes() != null) {
                hotelSolution.setHotelReviewVibes(Arrays.asList(
                        dbHotelSolution.getHotelReviewVibes().split(Delimiters.VIBES.value)));
            }
        }

        return hotelSolution;
    }

}

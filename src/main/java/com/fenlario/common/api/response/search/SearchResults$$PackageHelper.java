/*
 * Gives static get and set access to the five protected fields of SearchResults for code that is
 * handed a results object and must move its values without calling its accessors. Each method
 * touches the field directly, which works because it shares the package. Getters read a field as
 * it stands, and setters overwrite it.
 */
package com.fenlario.common.api.response.search;

public class SearchResults$$PackageHelper {

    public static String accessSearchResults$FG$mDealStatus(SearchResults results) {
        return results.mDealStatus;
    }

    public static String accessSearchResults$FG$mResultsTotalOpaque(SearchResults results) {
        return results.mResultsTotalOpaque;
    }

    public static String accessSearchResults$FG$mResultsTotalRetail(SearchResults results) {
        return results.mResultsTotalRetail;
    }

    public static SearchCriteria accessSearchResults$FG$mSearchCriteria(SearchResults results) {
        return results.mSearchCriteria;
    }

    /**
     * The id is a primitive long, so an instance whose id was never set reads back as 0 here, not
     * null.
     */
    public static long accessSearchResults$FG$mSearchID(SearchResults results) {
        return results.mSearchID;
    }

    /**
     * Writing the field directly skips setDealStatus, so a subclass override of that setter does
     * not run; the same holds for every setter here.
     */
    public static void accessSearchResults$FS$mDealStatus(SearchResults results, String dealStatus) {
        results.mDealStatus = dealStatus;
    }

    public static void accessSearchResults$FS$mResultsTotalOpaque(SearchResults results, String resultsTotalOpaque) {
        results.mResultsTotalOpaque = resultsTotalOpaque;
    }

    public static void accessSearchResults$FS$mResultsTotalRetail(SearchResults results, String resultsTotalRetail) {
        results.mResultsTotalRetail = resultsTotalRetail;
    }

    /**
     * Stores the given criteria reference as is, so the results object and the caller then share
     * one instance.
     */
    public static void accessSearchResults$FS$mSearchCriteria(SearchResults results, SearchCriteria searchCriteria) {
        results.mSearchCriteria = searchCriteria;
    }

    public static void accessSearchResults$FS$mSearchID(SearchResults results, long searchID) {
        results.mSearchID = searchID;
    }
}

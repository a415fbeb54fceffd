/*
 * A completion callback for the search-history fetches, with SUCCESS and ERROR as its defined
 * result codes.
 */
package com.fenlario.common.recentsearch;

public interface IRecentSearchUpdateListener {

    int SUCCESS = 0;
    int ERROR = 1;

    void updateCompleted(int resultCode);

}

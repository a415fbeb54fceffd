/*
 * Read-only contract that exposes two integers, a summary count and a summary index.
 */
package com.fenlario.mytrips.summary.model.search;

public interface MyTripsSummaryModel {
    int getSummaryCount();
    int getSummaryIndex();
}

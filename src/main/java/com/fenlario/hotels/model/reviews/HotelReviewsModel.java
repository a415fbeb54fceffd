/*
 * Getters and setters for a hotel name and a reviews page number and page count.
 */
package com.fenlario.hotels.model.reviews;

public interface HotelReviewsModel {
    String getHotelName();
    void setHotelName(String hotelName);
    void setPageNumber(int pageNumber);
    int getPageNumber();
    void setPageCount(int pageCount);
    int getPageCount();
}

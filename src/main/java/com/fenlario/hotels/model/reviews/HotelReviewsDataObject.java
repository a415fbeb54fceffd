/*
 * Holds the hotel name and paging position used for reviews, as plain fields with no checks. The
 * page number and count start at 0 and are never compared with each other here.
 */
package com.fenlario.hotels.model.reviews;

public class HotelReviewsDataObject implements HotelReviewsModel {
    
    private String hotelName;
    private int pageNumber;
    private int pageCount;

    @Override
    public String getHotelName() {
        return hotelName;
    }

    @Override
    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    @Override
    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    @Override
    public int getPageCount() {
        return pageCount;
    }

    @Override
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}

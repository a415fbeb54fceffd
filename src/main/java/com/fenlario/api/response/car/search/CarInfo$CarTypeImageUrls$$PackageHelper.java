/*
 * Static getters and setters for the two protected URL fields of CarInfo.CarTypeImageUrls, taking
 * the target as the first argument. Each call reads or assigns the field directly with no checks,
 * so a null instance throws NullPointerException.
 */
package com.fenlario.api.response.car.search;

public class CarInfo$CarTypeImageUrls$$PackageHelper {
    public static String accessCarInfo$CarTypeImageUrls$FG$mLargeImageUrl(CarInfo.CarTypeImageUrls urls) {
        return urls.mLargeImageUrl;
    }

    public static String accessCarInfo$CarTypeImageUrls$FG$mSmallImageUrl(CarInfo.CarTypeImageUrls urls) {
        return urls.mSmallImageUrl;
    }

    public static void accessCarInfo$CarTypeImageUrls$FS$mLargeImageUrl(CarInfo.CarTypeImageUrls urls,
            String largeImageUrl) {
        urls.mLargeImageUrl = largeImageUrl;
    }

    public static void accessCarInfo$CarTypeImageUrls$FS$mSmallImageUrl(CarInfo.CarTypeImageUrls urls,
            String smallImageUrl) {
        urls.mSmallImageUrl = smallImageUrl;
    }
}

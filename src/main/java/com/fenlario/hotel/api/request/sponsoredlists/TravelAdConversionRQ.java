/*
 * Sends booking details (hotel, dates, room and guest counts, prices, booking ids and currency) as
 * a GET query to the UserConversion endpoint. Callers store values through the with-methods, then
 * beamTravelAdConfirmation picks a host by environment and builds the query with buildQueryMap. It
 * queues the call with Retrofit and reports only the status outcome to the listener. The
 * with-methods just store values; the transaction id is reduced to digits and the region defaulted
 * while the map is built.
 */
package com.fenlario.hotel.api.request.sponsoredlists;

import android.text.format.DateFormat;

import com.fenlario.common.Configuration;
import com.fenlario.common.EnvironmentEnum;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Reports a completed booking. withTransactionId is required because buildQueryMap calls methods
 * on transactionId. Other fields are left out when unset, except destRegion.
 */
public class TravelAdConversionRQ
{

    public interface TravelAdConversionService
    {
        // NOTE: not expecting any response data so specifying Java type 'Void' for the return
        @Headers("Content-Type: application/json")
        @GET("/TravelAdsService/v4/Hotels/UserConversion")
        Call<Void> beam(@QueryMap Map<String, Object> var1);
    }

    private Retrofit mRetrofit;
    private TravelAdConversionService mService;
    private TravelAdConversionListener mListener;

    /**
     * Starts as an empty string, so the fallback region in buildQueryMap applies when
     * withDestRegion is never called.
     */
    private String destRegion = "";

    private String hotelId;

    /**
     * Date of arrival, MM-dd-yyyy
     */
    private String checkIn;

    /**
     * Date of departure, MM-dd-yyyy
     */
    private String checkOut;

    // Number of rooms for the booking
    private Integer rooms;

    // Number of adult guests
    private Integer adults;

    // Number of child guests
    private Integer children;

    private String userId;

    /**
     * Zero-padded user ID, repeated twice
     */
    private String userGuid;

    private String transactionId;

    private String hotelPrice;

    private String totalPrice;

    private String bookingItemIds;

    private String currency;

    private static final String culture = (Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());

    private static final String pageName = "Confirmation";

    private static final String domain = "vacation.travelsite.example";

    private static final String userAgent = "Mozilla/5.0 (Linux; Android 8.0.0; SM-N950U) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.80 Mobile Safari/537.36";

    private static final String userIP = "127.0.0.1";

    public interface TravelAdConversionListener
    {
        void onResults();

        void onError(String msg);
    }

    public TravelAdConversionRQ withCurrency(String currencyCode)
    {
        currency = currencyCode;
        return this;
    }

    public TravelAdConversionRQ withHotelId(String hotelId)
    {
        this.hotelId = hotelId;
        return this;
    }

    /**
     * Kept as two-digit month, two-digit day and four-digit year joined by hyphens, the same form
     * checkOut uses.
     */
    public TravelAdConversionRQ withCheckIn(Date checkIn)
    {
        DateFormat df = new DateFormat();
        this.checkIn = df.format("MM-dd-yyyy", checkIn).toString();
        return this;
    }

    public TravelAdConversionRQ withCheckOut(Date checkOut)
    {
        DateFormat df = new DateFormat();
        this.checkOut = df.format("MM-dd-yyyy", checkOut).toString();
        return this;
    }

    public TravelAdConversionRQ withRooms(int rooms)
    {
        this.rooms = rooms;
        return this;
    }

    public TravelAdConversionRQ withAdults(int adults)
    {
        this.adults = adults;
        return this;
    }

    public TravelAdConversionRQ withChildren(int children)
    {
        this.children = children;
        return this;
    }

    /**
     * userId keeps the raw value, while userGuid is the id left-padded with zeros to 16 characters
     * and then doubled. For example, "7" becomes fifteen zeros and "7", written twice, 32
     * characters. A null id throws when length() is read.
     */
    public TravelAdConversionRQ withUserId(String userId)
    {
        this.userId = userId;
        if(userId.length() < 16)
        {
            while(userId.length() < 16)
            {
                userId = "0" + userId;
            }
        }
        this.userGuid = userId + userId;
        return this;
    }

    public TravelAdConversionRQ withTransactionId(String transactionId)
    {
        this.transactionId = transactionId;
        return this;
    }

    public TravelAdConversionRQ withHotelPrice(String hotelPrice)
    {
        this.hotelPrice = hotelPrice;
        return this;
    }

    public TravelAdConversionRQ withTotalPrice(String totalPrice)
    {
        this.totalPrice = totalPrice;
        return this;
    }

    public TravelAdConversionRQ withBookingItemIds(String bookingItemIds)
    {
        this.bookingItemIds = bookingItemIds;
        return this;
    }

    /**
     * Null or an empty string here is replaced by the fixed fallback region when the query is
     * built.
     */
    public TravelAdConversionRQ withDestRegion(String destRegionId)
    {
        this.destRegion = destRegionId;
        return this;
    }

    /**
     * Returns true once the request is queued, never false. testVersionOverride is sent as
     * testVersion, and null leaves that key out.
     */
    public boolean beamTravelAdConfirmation(String testVersionOverride, TravelAdConversionListener data)
    {
        mListener = data;

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(new OkHttpClient());
        builder.addConverterFactory(JacksonConverterFactory.create());

        // Only PRODUCTION uses RELEASE_HOST; every other environment, SPOOFER included, goes to
        // DEBUG_HOST.
        if(Configuration.currentEnvironment.environmentEnum != EnvironmentEnum.PRODUCTION)
        {
            builder.baseUrl(DEBUG_HOST);
        }
        else
        {
            builder.baseUrl(RELEASE_HOST);
        }

        mRetrofit = builder.build();

        mService = mRetrofit.create(TravelAdConversionService.class);

        Map<String, Object> params = buildQueryMap(testVersionOverride);

        // enqueue returns at once, and one of the two callbacks below reports the outcome later.
        mService.beam(params).enqueue(new Callback<Void>()
        {

            @Override
            public void onResponse(Call<Void> call, Response<Void> response)
            {
                if(mListener != null)
                {
                    if(!response.isSuccessful())
                    {
                        // The service returns Void, so only the status is checked; a non-2xx reply
                        // becomes "HTTP " plus the code.
                        mListener.onError("HTTP " + response.code());
                        return;
                    }
                    // Exceptions thrown by the listener's onResults are swallowed without logging.
                    try
                    {
                        mListener.onResults();
                    }
                    catch(Exception e)
                    {
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t)
            {
                // Network errors and request-building errors reach onError here; with no listener
                // they are dropped.
                if(mListener != null)
                {
                    t.printStackTrace();
                    mListener.onError(t.getMessage());
                }
            }
        });

        return true;
    }


    private Map<String, Object> buildQueryMap(String testVersionOverride)
    {

        Map<String, Object> queryMap = new HashMap<>();

        queryMap.put("domain", domain);
        queryMap.put("culture", culture);

        queryMap.put("currency", currency);
        queryMap.put("pageName", pageName);
        // Null and empty both count as unset, so destRegion is always sent, as either the stored
        // id or the fixed fallback.
        if(destRegion != null && !destRegion.isEmpty())
        {
            queryMap.put("destRegion", destRegion);
        }
        else
        {
            queryMap.put("destRegion", "G-00000");
        }

        queryMap.put("hotelId", hotelId);
        queryMap.put("checkIn", checkIn);
        queryMap.put("checkOut", checkOut);
        queryMap.put("rooms", rooms);
        queryMap.put("adults", adults);
        queryMap.put("children", children);

        queryMap.put("userId", userId);
        queryMap.put("userGuid", userGuid);

        queryMap.put("userIP", userIP);
        queryMap.put("userAgent", userAgent);

        // Only the digits of the transaction ID are sent
        if(transactionId.matches("[0-9]+"))
        {
            queryMap.put("transactionId", transactionId);
        }
        else
        {
            // Removes every non-digit, e.g. "TX-123-45" becomes "12345"; an id with no digits
            // becomes an empty string, which is not null and so is still sent.
            queryMap.put("transactionId", transactionId.replaceAll("[^0-9]",""));
        }

        queryMap.put("hotelPrice", hotelPrice);
        queryMap.put("totalPrice", totalPrice);

        queryMap.put("bookingItemIds", bookingItemIds);
        queryMap.put("testVersion", testVersionOverride);

        // Retrofit rejects null query values, so every entry still null, such as an unset price or
        // count, is dropped here.
        queryMap.values().removeAll(Collections.singleton(null));

        return queryMap;
    }

    /**
     * Chosen by environment in beamTravelAdConfirmation; the UserConversion path is appended to
     * whichever is picked.
     */
    private static final String RELEASE_HOST = "https://travelads.koddi.com";
    private static final String DEBUG_HOST = "https://dev2.travelhook.com";
}

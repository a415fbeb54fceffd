/*
 * Fetches sponsored hotel listings from an ads service. Callers chain the with-methods to store
 * formatted values, then call readSponsoredListings. That method picks a host by environment,
 * merges those values with fixed constants into a query map through buildQueryMap, and queues a
 * Retrofit GET. The parsed SponsoredListings, or an error text, reaches the listener later.
 * Nothing is sent before readSponsoredListings runs, and each run builds a fresh Retrofit client.
 */
package com.fenlario.hotel.api.request.sponsoredlists;

import android.text.format.DateFormat;

import com.fenlario.common.Configuration;
import com.fenlario.common.EnvironmentEnum;
import com.fenlario.hotel.api.response.sponsoredlists.SponsoredListings;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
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

public class SponsoredListingRQ
{

    public interface SponsoredListingsService
    {
        @Headers("Content-Type: application/json")
        @GET("/TravelAdsService/v4/Hotels/WinningTravelAds")
        Call<SponsoredListings> fetch(@QueryMap Map<String, Object> var1);
    }

    private Retrofit mRetrofit;
    private SponsoredListingsService mService;
    private SponsoredListingListener mListener;

    private Integer maxRequested;
    private Boolean tac = false;

    private static final Boolean userAuthenticated = true;

    private static final Boolean enableLinkOffAds = false;

    private static final String domain = "vacation.travelsite.example";

    /**
     * Fixed once when the class loads, from the default locale's language and country, e.g.
     * "en-US"; a locale without a country gives "en-".
     */
    private static final String culture = (Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());

    // Zero-padded user ID, repeated twice
    private String userGuid;

    private String userId;

    private static final String pageName = "Hotel-Search-Mixed";

    // List of hotels to get ads for, comma separated
    private String destHotels;

    private static final String userIP = "127.0.0.1";

    private static final String userAgent = "Mozilla/5.0 (Linux; Android 8.0.0; SM-N950U) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.80 Mobile Safari/537.36";


    private Integer rooms;

    private Integer adults;

    private Integer children;

    private String checkIn;

    private String checkOut;

    private static final String deviceType = "Mobile-Phone";

    private String slots;

    public interface SponsoredListingListener
    {
        void onResults(SponsoredListings sponsoredListing);

        void onError(String msg);
    }

    /**
     * The id must be non-null, since length() is read. userId keeps the raw value, and only the
     * local copy is left-padded with zeros to 16 characters, e.g. "123" gets thirteen zeros.
     * userGuid is that padded string twice, 32 characters long. Ids of 16 or more characters are
     * doubled as they are.
     */
    public SponsoredListingRQ withUserId(String userId)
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

    /**
     * Joins the ids with commas and no spaces, e.g. 101 and 202 give "101,202". An empty list
     * yields an empty string, which is not null, so destHotels is still sent with an empty value.
     */
    public SponsoredListingRQ withDestHotels(List<Long> destHotels)
    {
        StringBuilder hotels = new StringBuilder();

        for(int i = 0; i < destHotels.size(); i++)
        {
            if(i != 0)
                hotels.append(",");
            hotels.append(String.valueOf(destHotels.get(i)));
        }
        this.destHotels = hotels.toString();
        return this;
    }

    public SponsoredListingRQ withRooms(int rooms)
    {
        this.rooms = rooms;
        return this;
    }

    public SponsoredListingRQ withAdults(int adults)
    {
        this.adults = adults;
        return this;
    }

    public SponsoredListingRQ withChildren(int children)
    {
        this.children = children;
        return this;
    }

    /**
     * Stored as two-digit month, two-digit day and four-digit year joined by hyphens; checkOut
     * uses the same form.
     */
    public SponsoredListingRQ withCheckIn(Date checkIn)
    {
        DateFormat df = new DateFormat();
        this.checkIn = df.format("MM-dd-yyyy", checkIn).toString();
        return this;
    }

    public SponsoredListingRQ withCheckOut(Date checkOut)
    {
        DateFormat df = new DateFormat();
        this.checkOut = df.format("MM-dd-yyyy", checkOut).toString();
        return this;
    }

    /**
     * maxRequested keeps the given number, while slots gets one name per slot, lettered from A and
     * capped at 26. So 3 gives the pattern above, and 30 sends maxRequested 30 with only HSR_A to
     * HSR_Z. Zero or less leaves slots empty.
     */
    public SponsoredListingRQ withMaxRequested(int maxRequested)
    {
        this.maxRequested = maxRequested;

        StringBuilder pattern = new StringBuilder();

        // HSR_A,HSR_B,HSR_C
        int c = 'A';
        for(int i = 0; i < maxRequested && i < 26 ; i++)
        {
            if(i != 0)
                pattern.append(",");
            pattern.append("HSR_");
            pattern.append((char) (c + i));
        }

        this.slots = pattern.toString();
        return this;
    }

    /**
     * Queries the data as per its currently set request parameters
     */
    public boolean readSponsoredListings(String testVersion, SponsoredListingListener data)
    {
        // The listener is held in a field, so calling again before a reply arrives makes the
        // earlier request report to the newer listener.
        mListener = data;

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(new OkHttpClient());
        builder.addConverterFactory(JacksonConverterFactory.create());

        // Only PRODUCTION reaches RELEASE_HOST; every other environment value goes to DEBUG_HOST.
        if(Configuration.currentEnvironment.environmentEnum != EnvironmentEnum.PRODUCTION)
        {
            builder.baseUrl(DEBUG_HOST);
        }
        else
        {
            builder.baseUrl(RELEASE_HOST);
        }

        mRetrofit = builder.build();

        mService = mRetrofit.create(SponsoredListingsService.class);

        Map<String, Object> params = buildQueryMap(testVersion);

        mService.fetch(params).enqueue(new Callback<SponsoredListings>() {

            @Override
            public void onResponse(Call<SponsoredListings> call, Response<SponsoredListings> response) {

                if(mListener != null) {
                    // A non-2xx status becomes text such as "HTTP 404 Not Found" and skips
                    // onResults.
                    if(!response.isSuccessful()) {
                        mListener.onError("HTTP " + response.code() + " " + response.message());
                        return;
                    }
                    // Exceptions thrown by the listener's onResults are caught and printed here;
                    // onError calls have no such guard.
                    try {
                        mListener.onResults(response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            @Override
            public void onFailure(Call<SponsoredListings> call, Throwable t) {

                if(mListener != null) {
                    t.printStackTrace();
                    mListener.onError(t.getMessage());
                }
            }
        });

        // True only means the call was queued; failures still arrive through onError.
        return true;
    }

    private void notifyResults(SponsoredListings s)
    {
        mListener.onResults(s);
    }


    /**
     * destHotels, userGuid, userId, checkIn, checkOut and slots go in unchanged, and are left out
     * if their with-method was never called.
     */
    private Map<String, Object> buildQueryMap(String testVersion)
    {
        Map<String, Object> queryMap = new HashMap<>();

        queryMap.put("domain", domain);
        queryMap.put("culture", culture);

        queryMap.put("userGuid", userGuid);
        queryMap.put("userId", userId);

        queryMap.put("userIP", userIP);
        queryMap.put("userAgent", userAgent);

        queryMap.put("userAuthenticated", new Boolean(userAuthenticated));

        queryMap.put("pageName", pageName);
        queryMap.put("destHotels", destHotels);

        queryMap.put("rooms", new Integer(rooms));
        queryMap.put("adults", new Integer(adults));
        queryMap.put("children", new Integer(children));
        queryMap.put("checkIn", checkIn);
        queryMap.put("checkOut", checkOut);
        queryMap.put("deviceType", deviceType);
        queryMap.put("slots", slots);
        queryMap.put("maxRequested",  new Integer(maxRequested));

        queryMap.put("enableLinkOffAds", new Boolean(enableLinkOffAds));

        queryMap.put("tac", new Boolean(tac));

        queryMap.put("testVersion", testVersion);

        // Retrofit rejects a query map that holds a null value, so entries that are still null are
        // dropped before the map is returned.
        queryMap.values().removeAll(Collections.singleton(null));

        return queryMap;
    }


    /**
     * Base URLs picked in readSponsoredListings; the service's endpoint path is appended to
     * whichever one is chosen.
     */
    private static final String RELEASE_HOST = "https://travelads.koddi.com";
    private static final String DEBUG_HOST = "https://dev2.travelhook.com";

}

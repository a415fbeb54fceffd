/*
 * Reports a booking confirmation page view as a GET to the /travel path, carrying room and guest
 * counts, a padded user GUID and fixed page and device labels. Callers set values through the
 * with-methods, then beamTravelAdConfirmation chooses one of three hosts by environment. It builds
 * the query through buildQueryMap and queues the call with Retrofit. No reply body is read; the
 * listener learns only whether the status was 2xx or the call failed.
 */
package com.fenlario.hotel.api.request.sponsoredlists;

import com.fenlario.common.Configuration;
import com.fenlario.common.EnvironmentEnum;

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

public class TravelAdConfirmationBeamRQ
{

    public interface TravelAdConfirmationBeamService
    {
        // NOTE: not expecting any response data so specifying Java type 'Void' for the return
        @Headers("Content-Type: application/json")
        @GET("/travel")
        Call<Void> beam(@QueryMap Map<String, Object> var1);
    }

    private Retrofit mRetrofit;
    private TravelAdConfirmationBeamService mService;
    private TravelAdConfirmationBeamListener mListener;

    /**
     * Zero-padded user ID, repeated twice
     */
    private String publisherUserGuid;

    // Number of rooms for the booking
    private Integer rooms;

    // Number of adult guests
    private Integer adults;

    // Number of child guests
    private Integer children;

    private static final String expediaPageName = "page.Hotels.Checkout.Confirmation";
    private static final String culture = (Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());

    private static final String publisher = "travelsite";
    private static final String pageName = "Confirmation";
    private static final String deviceType = "Mobile-Phone";
    private static final Boolean tac = new Boolean(false);
    private static final String domain = "vacation.travelsite.example";

    public interface TravelAdConfirmationBeamListener
    {
        void onResults();

        void onError(String msg);
    }

    public TravelAdConfirmationBeamRQ withRooms(int rooms)
    {
        this.rooms = rooms;
        return this;
    }

    public TravelAdConfirmationBeamRQ withAdults(int adults)
    {
        this.adults = adults;
        return this;
    }

    public TravelAdConfirmationBeamRQ withChildren(int children)
    {
        this.children = children;
        return this;
    }

    /**
     * Unlike the other request classes, only the padded form is kept. The id is left-padded with
     * zeros to 16 characters and then doubled, e.g. "42" becomes fourteen zeros and "42", written
     * twice. A null id throws when length() is read.
     */
    public TravelAdConfirmationBeamRQ withUserId(String userId)
    {
        publisherUserGuid = userId;
        if(publisherUserGuid.length() < 16)
        {
            while(publisherUserGuid.length() < 16)
            {
                publisherUserGuid = "0" + publisherUserGuid;
            }
        }
        publisherUserGuid = publisherUserGuid + publisherUserGuid;
        return this;
    }

    /**
     * Returns true once the request is queued, and the outcome comes later through the listener.
     * Room and guest counts not set through the with-methods are left out of the query.
     */
    public boolean beamTravelAdConfirmation(TravelAdConfirmationBeamListener data)
    {
        mListener = data;

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(new OkHttpClient());
        builder.addConverterFactory(JacksonConverterFactory.create());

        // SPOOFER gets its own host, every other non-production environment goes to DEBUG_HOST,
        // and only PRODUCTION reaches RELEASE_HOST.
        if(Configuration.currentEnvironment.environmentEnum != EnvironmentEnum.PRODUCTION)
        {
            if(Configuration.currentEnvironment.environmentEnum == EnvironmentEnum.SPOOFER)
            {
                builder.baseUrl(SPOOFER_HOST);
            }
            else
            {
                builder.baseUrl(DEBUG_HOST);
            }
        }
        else
        {
            builder.baseUrl(RELEASE_HOST);
        }

        mRetrofit = builder.build();

        mService = mRetrofit.create(TravelAdConfirmationBeamService.class);

        Map<String, Object> params = buildQueryMap();

        // enqueue returns at once; one of the two callbacks below reports the outcome later.
        mService.beam(params).enqueue(new Callback<Void>()
        {

            @Override
            public void onResponse(Call<Void> call, Response<Void> response)
            {
                if(mListener != null)
                {
                    if(!response.isSuccessful())
                    {
                        // Only the numeric code is reported, e.g. "HTTP 500", without the reason
                        // phrase.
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
                // Network errors, and errors Retrofit meets while building the request, arrive
                // here; with no listener they are dropped.
                if(mListener != null)
                {
                    t.printStackTrace();
                    mListener.onError(t.getMessage());
                }
            }
        });

        return true;
    }


    /**
     * Fixed labels are always present and counts only when set. No null filter runs over the map,
     * so each value that could be null is either guarded or must be set beforehand.
     */
    private Map<String, Object> buildQueryMap()
    {

        Map<String, Object> queryMap = new HashMap<>();

        queryMap.put("domain", domain);

        // "en-US"
        queryMap.put("culture", culture);

        queryMap.put("publisher", publisher);

        queryMap.put("pageName", pageName);

        if(rooms != null)
        {
            queryMap.put("rooms", rooms);
        }

        // Added with no null check, so withUserId must run before beaming; Retrofit rejects a null
        // query value, and the listener then receives onError.
        queryMap.put("publisherUserGuid", publisherUserGuid);
        if(adults != null)
        {
            queryMap.put("adults", adults);
        }
        if(children != null)
        {
            queryMap.put("children", children);
        }

        queryMap.put("deviceType", deviceType);

        queryMap.put("expediaPageName", expediaPageName);

        queryMap.put("tac", tac);

        return queryMap;
    }

    /**
     * Chosen by environment in beamTravelAdConfirmation; the /travel path is appended to whichever
     * is picked.
     */
    private static final String RELEASE_HOST = "https://beam.koddi.com";
    private static final String DEBUG_HOST   = "https://dev2.travelhook.com";
    private static final String SPOOFER_HOST = "https://spoofer.travelsite.example";
}

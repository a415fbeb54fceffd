/*
 * Reports an ad click by filling the placeholders of an ad-supplied URL template and firing a
 * plain OkHttp GET at the result, then telling the listener how it went. Callers store the
 * template, tracking data, slots, rank and position through the with-methods before calling
 * beamTravelAdClicked.
 */
package com.fenlario.hotel.api.request.sponsoredlists;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;
import retrofit2.Retrofit;

public class TravelAdClickedBeamRQ
{

    public interface TravelAdClickedBeamService
    {
        // NOTE: not expecting any response data so specifying Java type 'Void' for the return
        @Headers("Content-Type: application/json")
        @GET("/TravelAdsService/v4/Hotels/TravelAdClickRedirect")
        retrofit2.Call<Void> beam(@QueryMap Map<String, Object> var1);
    }

    private Retrofit mRetrofit;
    private TravelAdClickedBeamService mService;
    private TravelAdClickedBeamListener mListener;

    // slots
    private String slots;

    // tracking data
    private String trackingData;

    // position
    private Integer position;

    private Integer rank;

    private String urlPattern;

    public interface TravelAdClickedBeamListener
    {
        void onResults();

        void onError(String msg);
    }

    public TravelAdClickedBeamRQ withUrl(String ad_click_url)
    {
        urlPattern = ad_click_url;
        return this;
    }

    /**
     * Only showType becomes rank; rankingType is not stored.
     */
    public TravelAdClickedBeamRQ withRank(int showType, int rankingType)
    {
        this.rank = new Integer(showType);
        return this;
    }

    public TravelAdClickedBeamRQ withTrackingData(String track)
    {
        trackingData = track;
        return this;
    }

    public TravelAdClickedBeamRQ withSlots(String hs_slots)
    {
        slots = hs_slots;
        return this;
    }

    public TravelAdClickedBeamRQ withPosition(int position)
    {
        this.position = new Integer(position);
        return this;
    }

    public boolean beamTravelAdClicked(TravelAdClickedBeamListener data)
    {
        mListener = data;

        // With no template, nothing is queued and the listener is never called, though it has
        // already been stored.
        if(urlPattern == null || urlPattern.isEmpty())
        {
            return false;
        }

        // String.replace throws on a null replacement, so withTrackingData and withSlots must run
        // first, while an unset rank or position becomes the text "null". For example,
        // "r=[rank]&p=[position]" with rank 2 and position 5 gives "r=2&p=5", and
        // [testVersionOverride] is removed.
        String url;
        OkHttpClient client = new OkHttpClient.Builder().build();

        // Fill in the placeholders of the URL template
        url = urlPattern.replace("[trackingData]", trackingData)
            .replace("[rank]", String.valueOf(rank))
            .replace("[testVersionOverride]", "")
            .replace("[slots]", slots)
            .replace("[position]",  String.valueOf(position));

        // OkHttp throws IllegalArgumentException here if the filled template is not a valid http
        // or https URL, before anything is queued.
        Request req = new Request.Builder().url(url).build();

        // OkHttp runs these callbacks on its own background thread, not the Android main thread.
        client.newCall(req).enqueue(new Callback()
        {
            @Override
            public void onResponse(Call call, Response response)
            {
                // The body is never read, so the response is closed first to free the connection;
                // its status code stays readable.
                response.close();
                if(mListener != null)
                {
                    if(!response.isSuccessful())
                    {
                        mListener.onError("HTTP " + response.code());
                        return;
                    }
                    // Exceptions from onResults are swallowed without logging.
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
            public void onFailure(Call call, IOException e)
            {
                call.cancel();
                if(mListener != null)
                {
                    e.printStackTrace();
                    mListener.onError(e.getMessage());
                }
            }
        });

        return true;
    }

}

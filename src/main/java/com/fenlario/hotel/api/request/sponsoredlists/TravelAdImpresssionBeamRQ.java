/*
 * Reports an ad impression by filling the placeholders of an ad-supplied URL template and firing a
 * plain OkHttp GET at the result, then telling the listener how it went. Callers store the
 * template, tracking data, slots, rank and position through the with-methods before calling
 * beamTravelAdImpression.
 */
package com.fenlario.hotel.api.request.sponsoredlists;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TravelAdImpresssionBeamRQ
{
    private TravelAdImpressionBeamListener mListener;

    // slots
    private String slots;

    // tracking data
    private String trackingData;

    // position
    private Integer position;

    private Integer rank;

    private String urlPattern;

    public interface TravelAdImpressionBeamListener
    {
        void onResults();

        void onError(String msg);
    }

    public TravelAdImpresssionBeamRQ withUrl(String ad_click_url)
    {
        urlPattern = ad_click_url;
        return this;
    }

    /**
     * Only showType becomes rank; rankingType is not stored.
     */
    public TravelAdImpresssionBeamRQ withRank(int showType, int rankingType)
    {
        this.rank = new Integer(showType);
        return this;
    }

    public TravelAdImpresssionBeamRQ withTrackingData(String track)
    {
        trackingData = track;
        return this;
    }

    public TravelAdImpresssionBeamRQ withSlots(String hs_slots)
    {
        slots = hs_slots;
        return this;
    }

    public TravelAdImpresssionBeamRQ withPosition(int position)
    {
        this.position = new Integer(position);
        return this;
    }

   public boolean beamTravelAdImpression(TravelAdImpressionBeamListener data)
    {
        mListener = data;

        // With no template, nothing is queued and the listener is never called, though it has
        // already been stored.
        if(urlPattern == null || urlPattern.isEmpty())
        {
            return false;
        }

        // String.replace throws on a null replacement, so withTrackingData and withSlots must run
        // first. An unset rank or position becomes the text "null", and [testVersionOverride] is
        // removed.
        String url;
        OkHttpClient client = new OkHttpClient.Builder().build();

        // Fill in the placeholders of the URL template
        url = urlPattern.replace("[trackingData]", trackingData)
            .replace("[rank]", String.valueOf(rank))
            .replace("[testVersionOverride]", "")
            .replace("[slots]", slots)
            .replace("[position]", String.valueOf(position));

        Request req = new Request.Builder().url(url).build();

        // OkHttp runs these callbacks on its own background thread, not the Android main thread.
        client.newCall(req).enqueue(new Callback()
        {
            @Override
            public void onResponse(Call call, Response response)
            {
                // Only the body is closed, which frees the connection; the status code and success
                // flag stay readable.
                response.body().close();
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

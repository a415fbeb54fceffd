package com.fenlario.common.api.response.radius;

import bf.c_2;
import bf.n_2;

import com.fenlario.api.response.IResponse;

@n_2(name="ImpactRadiusResponse")
public class RadiusConversionsRS implements IResponse
{
    @c_2(name="Message", required=false)
    protected String message;

    @c_2(name="QueuedUri", required=false)
    protected String queuedUri;

    /**
     * Unlike the other two fields, status has no required=false, and it is the only field with a
     * getter.
     */
    @c_2(name="Status")
    protected String status;

    public RadiusConversionsRS()
    {
    }

    @Override
    public long getId()
    {
        // This always returns -1, whatever the payload.
        return -1;
    }

    public String getStatus()
    {
        return status;
    }
}

/*
 * Binds an XML reply through Simple XML, keeping the message, queued URI and status as raw
 * strings; only the status has a getter.
 */
package com.fenlario.common.api.response.radius;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.fenlario.api.response.IResponse;

@Root(name="ImpactRadiusResponse")
public class RadiusConversionsRS implements IResponse
{
    @Element(name="Message", required=false)
    protected String message;

    @Element(name="QueuedUri", required=false)
    protected String queuedUri;

    /**
     * Required by Simple XML's default, so a reply without a Status element fails to bind.
     */
    @Element(name="Status")
    protected String status;

    public RadiusConversionsRS()
    {
    }

    @Override
    public long getId()
    {
        // Fixed -1 for every instance.
        return -1;
    }

    public String getStatus()
    {
        return status;
    }
}

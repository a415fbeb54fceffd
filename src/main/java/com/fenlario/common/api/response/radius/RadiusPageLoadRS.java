/*
 * Binds a JSON page-load reply: click id, landing page and session start as strings, plus errors
 * and warnings that both use the RadiusErrors shape, with unknown keys ignored.
 */
package com.fenlario.common.api.response.radius;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.IResponse;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RadiusPageLoadRS implements IResponse
{
    @JsonProperty("clickId")
    protected String clickId;

    @JsonProperty("landingPage")
    protected String landingPage;

    @JsonProperty("sessionStart")
    protected String sessionStart;

    @JsonProperty("errors")
    protected RadiusErrors mErrors;

    @JsonProperty("warnings")
    protected RadiusErrors mWarnings;

    public RadiusPageLoadRS()
    {
    }

    public String getClickId()
    {
        return clickId;
    }

    public RadiusErrors getErrors()
    {
        return mErrors;
    }

    @Override
    public long getId()
    {
        // Fixed -1 for every instance, as in RadiusConversionsRS.
        return -1;
    }

    public String getLandingPage()
    {
        return landingPage;
    }

    /**
     * Returns the raw "sessionStart" text; no date parsing happens here.
     */
    public String getSessionStartDate()
    {
        return sessionStart;
    }
}

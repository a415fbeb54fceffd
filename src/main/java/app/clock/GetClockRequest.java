/*
 * Builds a GetClock request aimed at one brand and turns the server's JSON reply into a body
 * holding the server's current time.
 */
package app.clock;

import org.json.JSONObject;

import app.responses.GetClockResponse;
import socket.Clock;
import socket.EventBus;

/**
 * Asks the server for its time over the brand's socket.
 */
public class GetClockRequest extends Clock<GetClockResponse.Body, GetClockRequest> {

    public GetClockRequest(EventBus connectionController, String url, String brandId) {
        setTargetId(brandId);
    }

    @Override
    public String getMethodName() {
        return "GetClock";
    }

    @Override
    protected GetClockResponse.Body parseResponse(JSONObject body) {
        // A reply without a numeric currentTime gives 0, which is what optLong returns by default.
        return new GetClockResponse.Body(body.optLong("currentTime"));
    }
}

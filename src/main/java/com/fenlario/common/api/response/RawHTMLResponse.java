package com.fenlario.common.api.response;

import com.fenlario.api.response.IResponse;

/**
 * An HTML page returned as it is, such as the privacy legal text.
 */
public class RawHTMLResponse implements IResponse {

    protected long id;
    protected String response;

    @Override
    public long getId() {
        return id;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}

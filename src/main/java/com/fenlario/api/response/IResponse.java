package com.fenlario.api.response;

/**
 * Interface for api responses.
 */
public interface IResponse {
    /**
     * The id is a primitive long, so it is never null.
     */
    public long getId();
}

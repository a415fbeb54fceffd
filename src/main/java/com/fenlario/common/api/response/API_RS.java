/*
 * Adds two error checks to IResponse: a boolean flag and the raw, untyped error list.
 */
package com.fenlario.common.api.response;

import com.fenlario.api.response.IResponse;

import java.util.List;

public interface API_RS extends IResponse {
    public boolean hasErrors();
    public List getErrorList();
}

/*
 * Empty response type; its only member reports an id of zero.
 */
package com.fenlario.common.api.response.uhs;

import com.fenlario.api.response.IResponse;

public class HideUserHistoryRS implements IResponse {
    @Override
    public long getId() {
        return 0;
    }
}

/*
 * An `IModel` with no fields and a private constructor, so `new` cannot be used from outside the
 * class; its query getter returns null and its setter ignores its input.
 */
package com.fenlario.common.api.request.customer;

import com.fenlario.database.query.IQuery;
import com.fenlario.model.IModel;

public class CCPALegalRQ implements IModel {

    private CCPALegalRQ() {
    }

    @Override
    public IQuery getQuery() {
        return null;
    }

    @Override
    public void setQuery(IQuery query) {
    }
}

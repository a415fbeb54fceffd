/*
 * Carries one persisted email address for price alerts, read and written through getPersistedEmail
 * and setPersistedEmail over the field mEmail, and implements IModel.
 */
package com.fenlario.mytrips.tripwatcher;

import com.fenlario.database.query.IQuery;
import com.fenlario.model.IModel;

public class PriceAlertPersistedEmailModel implements IModel
{

    private String mEmail;

    public String getPersistedEmail()
    {
        return mEmail;
    }

    @Override
    public IQuery getQuery()
    {
        return null;
    }

    public void setPersistedEmail(final String email)
    {
        mEmail = email;
    }

    @Override
    public void setQuery(final IQuery query)
    {

    }

}

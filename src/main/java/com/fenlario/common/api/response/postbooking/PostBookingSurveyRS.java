/*
 * Response with no fields of its own; it always reports id 0, no errors, and a null error list.
 */
package com.fenlario.common.api.response.postbooking;

import com.fenlario.common.api.response.API_RSAdapter;

import java.util.List;

public class PostBookingSurveyRS extends API_RSAdapter
{
    public PostBookingSurveyRS()
    {
    }

    @Override
    public long getId()
    {
        return 0;
    }

    @Override
    public List getErrorList()
    {
        // Null, not an empty list, so callers must check before iterating.
        return null;
    }

    @Override
    public boolean hasErrors()
    {
        return false;
    }
}

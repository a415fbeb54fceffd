/*
 * Groups the errors in one response into field-level and unclassified lists, filled by Jackson or
 * built up through the add methods. Both lists start null and are created on the first add, so a
 * reader must expect null when nothing was added or sent. Setters replace a list outright.
 */
package com.fenlario.hotel.api.response.ems;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExtendMyStayErrorCollection {

    @JsonProperty("fieldInvalidErrors")
    protected List<FieldInvalidErrors> mFieldInvalidErrorsList;

    @JsonProperty("unclassifiedErrors")
    protected List<UnclassifiedErrors> mUnclassifiedErrorsList;

    public void addFieldInvalidError(FieldInvalidErrors error) {
        // A null error is dropped rather than stored, so this path never puts a null into the
        // list.
        if (error == null) {
            return;
        }
        // The list is created only when needed; if one was already set through the setter or by
        // Jackson, the error is appended to that same list object.
        if (mFieldInvalidErrorsList == null) {
            mFieldInvalidErrorsList = new ArrayList<FieldInvalidErrors>();
        }
        mFieldInvalidErrorsList.add(error);
    }

    public void addUnclassifiedError(UnclassifiedErrors error) {
        if (error == null) {
            return;
        }
        // Same lazy creation as the field-error list, kept separately so each list can be null on
        // its own.
        if (mUnclassifiedErrorsList == null) {
            mUnclassifiedErrorsList = new ArrayList<UnclassifiedErrors>();
        }
        mUnclassifiedErrorsList.add(error);
    }

    public List<FieldInvalidErrors> getFieldInvalidErrorsList() {
        return mFieldInvalidErrorsList;
    }

    public List<UnclassifiedErrors> getUnclassifiedErrorsList() {
        return mUnclassifiedErrorsList;
    }

    public void setFieldInvalidErrorsList(List<FieldInvalidErrors> fieldInvalidErrorsList) {
        this.mFieldInvalidErrorsList = fieldInvalidErrorsList;
    }

    public void setUnclassifiedErrorsList(List<UnclassifiedErrors> unclassifiedErrorsList) {
        this.mUnclassifiedErrorsList = unclassifiedErrorsList;
    }
}

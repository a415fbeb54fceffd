/*
 * Abstract base for review requests that adds two integer elements, Index and Length, to
 * AbstractAPI_RQ; both are zero until set, and subclasses supply the rest of the request.
 */
package com.fenlario.common.api.request.reviews;

import org.simpleframework.xml.Element;

import com.fenlario.common.api.request.AbstractAPI_RQ;

public abstract class Reviews extends AbstractAPI_RQ{

    @Element(name = "Index")
    private int mIndex;

    @Element(name = "Length")
    private int mLength;

    public int getIndex() {
        return mIndex;
    }

    public int getLength() {
        return mLength;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public void setLength(int length) {
        mLength = length;
    }
}

/*
 * This abstract request extends AbstractAPI_RQ with two int child elements, Index and Length. Both
 * are 0 until set and, being primitives, are always written.
 */
package com.fenlario.api.request.reviews;

import com.fenlario.api.request.AbstractAPI_RQ;

import org.simpleframework.xml.Element;

public abstract class Reviews extends AbstractAPI_RQ {

    @Element(name = "Index")
    private int mIndex;
    @Element(name = "Length")
    private int mLength;

    public void setIndex(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setLength(int length) {
        mLength = length;
    }

    public int getLength() {
        return mLength;
    }
}

/*
 * Implemented by types that each supply one string value through getOmnitureValue.
 */
package com.fenlario.hotels.common.omniture;

public interface OmnitureAttributes
{
    public abstract String getOmnitureValue();
}

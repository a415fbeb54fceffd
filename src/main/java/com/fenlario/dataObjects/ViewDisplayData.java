/*
 * Mutable holder for one text value, which is null until set.
 */
package com.fenlario.dataObjects;

public final class ViewDisplayData
{
    private String text;

    public String getText()
    {
        return text;
    }

    public void setText(final String text)
    {
        this.text = text;
    }

}

/*
 * Parses an optional JSON style object into display settings for a structured-content element:
 * bold, italic, size, text colour, background and border. The constructor first applies defaults
 * through resetDefaults, then overrides each field that the JSON supplies in a readable form.
 * Getters expose the results.
 */
package com.evdedex.messaging.structuredcontent.model.elements.basic;

import android.graphics.Color;

import org.json.JSONException;
import org.json.JSONObject;

public class ElementStyle {
    public enum ElementSize { small, medium, large }
    ElementSize size;
    boolean bold = false;
    boolean italic = false;
    Integer color = null;

    int backgroundColor;

    /**
     * Null means no border colour or radius was given.
     */
    Integer borderColor;
    Integer borderRadius;

    public ElementStyle(JSONObject data) throws JSONException {
        resetDefaults();

        if (data != null) {
            bold = data.optBoolean("bold", false);
            italic = data.optBoolean("italic", false);

            try {
                // A missing key, or a string that Color.parseColor cannot read, leaves color null.
                color = Color.parseColor(data.getString("color"));
            } catch (IllegalArgumentException | JSONException e) {}

            try {
                // Unlike color, an absent or unreadable background falls back to white.
                backgroundColor = Color.parseColor(data.getString("background-color"));
            } catch (IllegalArgumentException | JSONException e) {
                backgroundColor = Color.WHITE;
            }

            try {
                borderColor = Color.parseColor(data.getString("border-color"));
            } catch (IllegalArgumentException | JSONException e) {}

            try {
                // A missing or non-numeric value leaves the radius null.
                borderRadius = data.getInt("border-radius");
            } catch (JSONException e) {}


            try {
                // Lower-casing lets "Large" match large; an absent or unknown size yields small.
                size = ElementSize.valueOf(data.getString("size").toLowerCase());
            } catch (IllegalArgumentException | JSONException e) {
                size = ElementSize.small;
            }
        }
    }

    protected void resetDefaults() {
        bold = false;
        italic = false;
        backgroundColor = Color.WHITE;
        borderColor = null;
        size = ElementSize.small;
        borderRadius = null;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public Integer getBorderColor() {
        return borderColor;
    }

    public Integer getBorderRadius() {
        return borderRadius;
    }

    public ElementSize getSize() {
        return size;
    }

    public Integer getColor() {
        return color;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isItalic() {
        return italic;
    }
}

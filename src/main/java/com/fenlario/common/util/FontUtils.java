/*
 * Caches Typeface objects in a static map keyed by font name, filled by loadFonts and read by
 * getTypeface. getTypeface reduces a path such as "font/lato_bold.ttf" to its base name before a
 * second lookup. For a name it still cannot find, it creates the default normal typeface and
 * caches it under that name, so later calls return the same object until loadFonts replaces it.
 */
package com.fenlario.common.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontUtils
{
    private static Map<String, Typeface> mTypefaceMap = new HashMap<String, Typeface>();

    public static final String LATO_BOLD = "lato_bold";
    public static final String LATO_REGULAR = "lato_regular";

    public static final String FONT_PATH_FORMAT = "font/%s";
    public static final String FONT_PATH_FORMAT_EXT = "font/%s.%s";

    public static Typeface getTypeface(Context context, String fontName)
    {
        Typeface typeface = null;
        if (fontName == null || fontName.isEmpty())
        {
            return typeface;
        }
        if (mTypefaceMap.containsKey(fontName))
        {
            typeface = mTypefaceMap.get(fontName);
        }
        else
        {
            // Only a name containing '/' is reduced: "font/lato_bold.ttf" has '/' at 4 and ".ttf"
            // at 14, giving substring(5, 14) = "lato_bold". A name without '/' keeps any ".ttf"
            // suffix as its key.
            int index = fontName.lastIndexOf('/');
            if (index >= 0 && index < fontName.length())
            {
                int pos = fontName.lastIndexOf(".ttf");
                if (pos > 0)
                {
                    fontName = fontName.substring(index + 1, pos);
                }
                else
                {
                    fontName = fontName.substring(index + 1);
                }
                if (mTypefaceMap.containsKey(fontName))
                {
                    typeface = mTypefaceMap.get(fontName);
                    return typeface;
                }
            }
            typeface = Typeface.create((Typeface)null, Typeface.NORMAL);
            if (typeface != null)
            {
                mTypefaceMap.put(fontName, typeface);
            }
        }
        return typeface;
    }

    public static void loadFonts(String fontName, Typeface typeface)
    {
        if (typeface != null)
        {
            mTypefaceMap.put(fontName, typeface);
        }
    }
}

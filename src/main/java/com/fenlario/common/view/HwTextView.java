/*
 * An AppCompatTextView that applies a named font and turns a leading or trailing icon character
 * into a compound drawable. init reads the fontFamily attribute and falls back to DEFAULT_FONT
 * when it is absent. It then runs any text supplied from XML through setTextViewContent. That
 * method checks the first character, then the last, for a code from U+E000 to U+EFFF. It looks up
 * a drawable named from that character's four hex digits and places it on the left or right,
 * removing the character from the text.
 */
package com.fenlario.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenlario.common.ui.R;
import com.fenlario.common.util.FontUtils;

public class HwTextView extends AppCompatTextView {

    /**
     * Used when fontFamily is missing or empty.
     */
    public static final String DEFAULT_FONT = "lato_regular";

    public HwTextView(Context context) {
        super(context);
        init(context, null);
    }

    public HwTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HwTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        String fontName = null;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextAppearance);
            fontName = a.getString(R.styleable.TextAppearance_android_fontFamily);
            a.recycle();
        }

        if (fontName == null || fontName.isEmpty()) {
            fontName = DEFAULT_FONT;
        }

        // A failed font lookup is printed and ignored, so the view keeps its inherited typeface.
        try {
            setTypeface(FontUtils.getTypeface(context, fontName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Glyph handling runs on XML text here, once; later plain setText calls bypass it, so
        // callers must use setTextViewContent.
        setTextViewContent(context, getText().toString());
    }

    private Drawable setGlyphDrawable(Context context,char glyph){
        String iconCharacter = "";
        String icon_font_code = "0123456789abcdef";
        iconCharacter += icon_font_code.charAt((glyph >> 12) & 0x000f);
        iconCharacter += icon_font_code.charAt((glyph >>  8) & 0x000f);
        iconCharacter += icon_font_code.charAt((glyph >>  4) & 0x000f);
        iconCharacter += icon_font_code.charAt((glyph      ) & 0x000f);

        String identifier = "font_icon_" + iconCharacter;
        int id = context.getResources().getIdentifier(identifier,"drawable",context.getPackageName());
        Drawable d = null;
        if(id == 0){
            Bitmap b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            d = new BitmapDrawable(context.getResources(), b);
        }
        else {
            // mutate gives this drawable its own state, so the tint below does not leak to other
            // users of the resource.
            d = context.getResources().getDrawable(id, null).mutate();
        }
        Rect bounds = new Rect();
        bounds.left = 0;
        bounds.top = 0;
        // Bounds form a square as wide as the current text size in pixels, and the tint uses the
        // current text color; both are captured now, so later size or color changes do not update
        // the drawable.
        bounds.right = (int)getTextSize();
        bounds.bottom = (int)getTextSize();

        d.setBounds(bounds);

        d.setTint(getCurrentTextColor());
        return d;
    }

    public void setTextViewContent(Context context,String text2append){
        if ((text2append==null)||(text2append.length()<=0)) {
            return;
        }
        char firstChar = text2append.charAt(0);
        // Masking keeps only the top nibble, so the test matches U+E000 through U+EFFF.
        if ((char)(firstChar & 0xF000) == 0xE000) {
            Drawable d = setGlyphDrawable(context,firstChar);
            setCompoundDrawables(d, null, null, null);

            if (text2append.length() > 1) {
                setText(text2append.substring(1));
            }
            else {
                setText("");
            }
        } else {
            char lastChar = text2append.charAt(text2append.length() - 1);
            if ((char)(lastChar & 0xF000) == 0xE000) {
                Drawable d = setGlyphDrawable(context,lastChar);

                setCompoundDrawables(null, null, d, null);
                // The glyph goes in the right drawable slot, and the last character is
                // dropped from the text.
                setText(text2append.substring(0, text2append.length() - 1));
            } else {
                setText(text2append);
            }
        }
    }

}

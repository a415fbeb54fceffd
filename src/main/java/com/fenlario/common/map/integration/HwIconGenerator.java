package com.fenlario.common.map.integration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Draws map pin icons: the content view (by default one text view) over a bubble background,
 * rendered to a bitmap. A style number picks the bubble color and the text appearance; style 3 is
 * a pin's background, 5 a selected pin's, any other a plain white bubble.
 */
public class HwIconGenerator {

    protected Context mContext;
    protected View mContentView;
    protected TextView mTextView;

    public HwIconGenerator(Context context) {
        init(context);
    }

    protected void init(Context context) {
        mContext = context;
        mTextView = new TextView(context);
        // a laid-out view reads its layout params when its text changes, so the next icon's setText needs them
        mTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mContentView = mTextView;
    }

    /**
     * The text of the icon goes into the view's text_marker text view, if it has one.
     */
    public void setContentView(View contentView) {
        mContentView = contentView;
        View textView = contentView.findViewById(R.id.text_marker);
        mTextView = textView instanceof TextView ? (TextView) textView : null;
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        (mContentView != null ? mContentView : mTextView).setPadding(left, top, right, bottom);
    }

    public void setStyle(int style) {
        setBackgroundStyle(style);
        if (mTextView != null) {
            mTextView.setTextAppearance(getTextStyle(style));
        }
    }

    public void setBackgroundStyle(int style) {
        MapBubbleDrawable bubbleDrawable = new MapBubbleDrawable(mContext);
        bubbleDrawable.setBubbleColor(ContextCompat.getColor(mContext, getStyleColorId(style)));
        setBackground(bubbleDrawable);
    }

    protected void setBackground(Drawable drawable) {
        mContentView.setBackground(drawable);
    }

    protected int getStyleColorId(int style) {
        switch (style) {
            case 3:
                return R.color.color__brand__1;
            case 5:
                return R.color.color__brand__2;
            default:
                return R.color.color__neutral__white;
        }
    }

    protected int getTextStyle(int style) {
        switch (style) {
            case 3:
            case 5:
                return R.style.heading_200__neutral__white;
            default:
                return R.style.heading_200__neutral__800;
        }
    }

    /**
     * Title style 10 is set in the medium face, every other text in the regular one.
     */
    public static String getTypefaceFamily(int textStyle) {
        return textStyle == 10 ? "sans-serif-medium" : "sans-serif";
    }

    public Bitmap makeIcon(CharSequence text) {
        if (mTextView != null) {
            mTextView.setText(text);
        }
        return makeIcon();
    }

    /**
     * The title, then the text on a second line when there is one; style 0 leaves a part plain.
     */
    public Bitmap makeIcon(String title, String text, int titleStyle, int textStyle) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        appendStyled(sb, title, titleStyle);
        if (!TextUtils.isEmpty(text)) {
            sb.append('\n');
            appendStyled(sb, text, textStyle);
        }
        return makeIcon(sb);
    }

    private void appendStyled(SpannableStringBuilder sb, String part, int style) {
        int start = sb.length();
        sb.append(part == null ? "" : part);
        if (style != 0) {
            sb.setSpan(new TypefaceSpan(getTypefaceFamily(style)), start, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.setSpan(new TextAppearanceSpan(mContext, getTextStyle(style)), start, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    public Bitmap makeIcon() {
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = Math.max(1, mContentView.getMeasuredWidth());
        int height = Math.max(1, mContentView.getMeasuredHeight());
        mContentView.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        mContentView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
